/*
 * Koin definition that builds an app.ui.albums.AlbumViewModel from a ViewAllAlbumRepository, which
 * it resolves from the calling scope by type alone, with no qualifier or parameters.
 * ModuleDeclarations registers it under the AlbumViewModel class, so requesting AlbumViewModel
 * runs this invoke.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class AuthRepositoryFactory extends Lambda<app.ui.albums.AlbumViewModel>
        implements Function2<Scope, ParametersHolder, app.ui.albums.AlbumViewModel> {

    public static final AuthRepositoryFactory instance = new AuthRepositoryFactory();

    @Override
    public final app.ui.albums.AlbumViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.ui.albums.AlbumViewModel(
            (app.ui.albums.ViewAllAlbumRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.ui.albums.ViewAllAlbumRepository.class), null, null)
        );
    }

    AuthRepositoryFactory() {
        super(2);
    }
}
