package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces an AlbumViewModel, not an auth repository, from one ViewAllAlbumRepository lookup; the
 * second argument is unused.
 */
final class AuthRepositoryFactory extends Lambda<app.ui.albums.AlbumViewModel>
        implements Function2<jr.Scope, gr.a_2, app.ui.albums.AlbumViewModel> {

    public static final AuthRepositoryFactory instance = new AuthRepositoryFactory();

    @Override
    public final app.ui.albums.AlbumViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.ui.albums.AlbumViewModel(
            (app.ui.albums.ViewAllAlbumRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.ui.albums.ViewAllAlbumRepository.class), null, null)
        );
    }

    AuthRepositoryFactory() {
        super(2);
    }
}
