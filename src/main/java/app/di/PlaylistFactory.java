package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces an EpisodeViewModel from one ShowPlayerRepository lookup; the second argument is
 * unused.
 */
final class PlaylistFactory extends Lambda<app.episodes.EpisodeViewModel>
        implements Function2<jr.Scope, gr.a_2, app.episodes.EpisodeViewModel> {

    public static final PlaylistFactory instance = new PlaylistFactory();

    @Override
    public final app.episodes.EpisodeViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.episodes.EpisodeViewModel(
            (app.repository.ShowPlayerRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ShowPlayerRepository.class), null, null)
        );
    }

    PlaylistFactory() {
        super(2);
    }
}
