/*
 * Exposes one shared player object whose every playback call, query and live-data getter forwards
 * to a controller that is created lazily on first use. initialize must run before the first
 * forwarded call, because the factory that builds the controller reads the stored application
 * context and fails when it is unset. The controller is built once under synchronization, so later
 * calls from any thread reach the same instance. The alias getters and actions near the end return
 * or do whatever the interface member they wrap does, so screens using either name see the same
 * data.
 */
package app.playback;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvenex.player.PlayerModels;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * A facade class that provides a simplified interface to the [MediaPlayerController]
 * for the application. It uses a lazy delegate to instantiate the player and requires
 * the application's context to be initialized.
 */
public final class PlayerFacade implements PlayerModels {
    /**
     * Set only by initialize, and it holds the application-wide context rather than the caller's
     * context, so an activity passed in is not retained by this static field.
     */
    private static Context applicationContext;

    // Lazily initializes the MediaPlayerController only when it's first needed.
    private static final Lazy<MediaPlayerController> playerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            PlayerFactory.INSTANCE);

    public static final PlayerFacade INSTANCE = new PlayerFacade();

    private PlayerFacade() {
    }

    /**
     * Initializes the PlayerController with the application context.
     * This must be called once before any other methods are used.
     *
     * @param context The application context.
     */
    public static final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any context may be passed and its application context is kept. Calling this again
        // replaces the stored value, but a controller already created keeps the context it was
        // built with, since the factory reads the field only once.
        Context applicationContext2 = context.getApplicationContext();
        // Fails fast if no application context is returned, so the field is never assigned null
        // here.
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        applicationContext = applicationContext2;
    }

    @Override
    public void playMediaId(String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        getDelegate().playMediaId(mediaId);
    }

    @Override
    public void skipToIndex(int startIndex) {
        getDelegate().skipToIndex(startIndex);
    }

    @Override
    public LiveData<List<PlayerTrack>> getPlaylistLiveData() {
        return getDelegate().getPlaylistLiveData();
    }

    @Override
    public List<PlayerTrack> getEpisodes() {
        return getDelegate().getEpisodes();
    }

    @Override
    public LiveData<PlaybackState> getPlayerStateLiveData() {
        return getDelegate().getPlayerStateLiveData();
    }

    @Override
    public void prepare() {
        getDelegate().prepare();
    }

    @Override
    public void togglePlayPause() {
        getDelegate().togglePlayPause();
    }

    @Override
    public long getCurrentPosition() {
        return getDelegate().getCurrentPosition();
    }

    @Override
    public int getRepeatMode() {
        return getDelegate().getRepeatMode();
    }

    @Override
    public LiveData<PlayerTrack> getCurrentItemLiveData() {
        return getDelegate().getCurrentItemLiveData();
    }

    @Override
    public MutableLiveData<Boolean> getFlagLiveData() {
        return getDelegate().getFlagLiveData();
    }

    @Override
    public List<PlayerTrack> getPlaylistItems() {
        return getDelegate().getPlaylistItems();
    }

    @Override
    public void setPlaylistItems(List<PlayerTrack> value) {
        // The list is handed to the controller as given; no copy is made in this class.
        getDelegate().setPlaylistItems(value);
    }

    @Override
    public void pause() {
        getDelegate().pause();
    }

    @Override
    public long getDuration() {
        return getDelegate().getDuration();
    }

    @Override
    public void setSpeed(float speed) {
        getDelegate().setSpeed(speed);
    }

    @Override
    public void next() {
        getDelegate().next();
    }

    @Override
    public void previous() {
        getDelegate().previous();
    }

    @Override
    public int getVolumePercent() {
        return getDelegate().getVolumePercent();
    }

    @Override
    public void seekTo(long positionInMs) {
        getDelegate().seekTo(positionInMs);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        getDelegate().setRepeatMode(repeatMode);
    }

    @Override
    public void stop() {
        getDelegate().stop();
    }

    @Override
    public void rewind() {
        getDelegate().rewind();
    }

    @Override
    public void fastForward() {
        getDelegate().fastForward();
    }

    // The names the screens use for the members above.
    public LiveData<PlayerTrack> getCurrentTrack() {
        return getCurrentItemLiveData();
    }

    /**
     * Returns the same live data as getCurrentTrack, since both forward through
     * getCurrentItemLiveData.
     */
    public LiveData<PlayerTrack> getPlayerLiveData() {
        return getCurrentItemLiveData();
    }

    public LiveData<PlaybackState> getPlaybackState() {
        return getPlayerStateLiveData();
    }

    // The player's one flag (ad shown, auto-play pending, loading, seek pending, expanded).
    public MutableLiveData<Boolean> getAdFlag() {
        return getFlagLiveData();
    }

    public MutableLiveData<Boolean> getPlayerLoading() {
        return getFlagLiveData();
    }

    public MutableLiveData<Boolean> getSeekPending() {
        return getFlagLiveData();
    }

    public MutableLiveData<Boolean> getPlayerExpanded() {
        return getFlagLiveData();
    }

    public MutableLiveData<Boolean> playerControl() {
        return getFlagLiveData();
    }

    /**
     * These screen-facing actions add no logic of their own, so the null check on mediaId still
     * happens in playMediaId.
     */
    public void playTrack(String mediaId) {
        playMediaId(mediaId);
    }

    public void playTrackAt(int index) {
        skipToIndex(index);
    }

    public void togglePlayback() {
        togglePlayPause();
    }

    /**
     * Each call reads the lazy value: the first one runs the factory and later ones return the
     * stored controller without running it again.
     */
    private PlayerModels getDelegate() {
        return playerLazy.getValue();
    }

    /**
     * Read by the factory when the controller is first created; it throws an
     * uninitialized-property error when initialize has not run, which is how a forwarded call made
     * too early shows up.
     */
    public static final Context getApplicationContext(PlayerFacade $this) {
        Context context = applicationContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        }
        return context;
    }
}
