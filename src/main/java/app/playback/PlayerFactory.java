package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the [MediaPlayerController] for the lazy delegate of [PlayerFacade],
 * using the application context stored there.
 */
final class PlayerFactory extends Lambda<MediaPlayerController> implements Function0<MediaPlayerController> {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    @Override
    public final MediaPlayerController invoke() {
        // Runs once, inside the lazy delegate's lock, and needs PlayerFacade.initialize to have
        // run first.
        return new MediaPlayerController(PlayerFacade.getApplicationContext(PlayerFacade.INSTANCE));
    }

    PlayerFactory() {
        super(0);
    }
}
