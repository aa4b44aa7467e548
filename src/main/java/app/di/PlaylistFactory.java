/*
 * Koin definition registered under app.episodes.EpisodeViewModel. invoke resolves the unqualified
 * ShowPlayerRepository from the calling scope and passes it to a new EpisodeViewModel each time
 * the type is requested.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class PlaylistFactory extends Lambda<app.episodes.EpisodeViewModel>
        implements Function2<Scope, ParametersHolder, app.episodes.EpisodeViewModel> {

    public static final PlaylistFactory instance = new PlaylistFactory();

    @Override
    public final app.episodes.EpisodeViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.episodes.EpisodeViewModel(
            (app.repository.ShowPlayerRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ShowPlayerRepository.class), null, null)
        );
    }

    PlaylistFactory() {
        // Arity 2 matches the scope and parameters that Function2 receives.
        super(2);
    }
}
