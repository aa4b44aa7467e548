/*
 * Bridges app code to the media session run by PlayerService: the constructor connects a
 * MediaBrowserCompat, and once the connection succeeds a MediaControllerCompat is built and
 * stored. Commands go through withTransportControls, which drops them while no controller exists.
 * Session callbacks map playback states and metadata back into LiveData for the UI to observe. The
 * playback state starts as PREPARING and becomes STOP on connection or ERROR on failure. Several
 * methods branch on that state: outside PLAY and PAUSE, next and previous only move the published
 * current item, and skipToIndex makes no transport call in PREPARING.
 */
package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvenex.player.ContentType2;
import com.jalvenex.player.PlayerModels;
import com.jalvenex.player.PlayerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import timber.log.Timber;

final class MediaPlayerController implements PlayerModels {

	private final Context context;

	private final MediaBrowserCompat browser;

	/**
	 * One instance is kept so the browser and onSessionDestroyed report connection loss through
	 * the same handler.
	 */
	private final MediaPlayerController.BrowserConnectionCallback callback = new MediaPlayerController.BrowserConnectionCallback();

	/**
	 * Null until BrowserConnectionCallback.onConnected runs; every command and query here checks
	 * for that and does nothing, or returns a default, while it is null.
	 */
	private MediaControllerCompat controller;

	/**
	 * Read through getCurrentState, which treats an unset value as PREPARING, so the state
	 * branches never see null.
	 */
	private final MutableLiveData<PlayerModels.PlaybackState> playerStateLive = new MutableLiveData<>();

	private final MutableLiveData<PlayerModels.PlayerTrack> currentItemLive = new MutableLiveData<>();

	/**
	 * The shown code only sets this to false in the constructor; getFlagLiveData hands it out as
	 * mutable for others to change.
	 */
	private final MutableLiveData<Boolean> flagLive = new MutableLiveData<>();

	private final MutableLiveData<List<PlayerModels.PlayerTrack>> playlistLive = new MutableLiveData<>();

	/**
	 * Local copy of the last mode sent to the session; it is only updated when a controller
	 * exists.
	 */
	private int repeatMode;

	/**
	 * Plain copy of the playlist used for index lookups; playlistLive is only updated when a
	 * non-null list is given, so after setPlaylistItems(null) the two differ.
	 */
	private List<PlayerModels.PlayerTrack> playlist;


	public MediaPlayerController(Context appContext) {

		super();

		this.context = appContext;

		// The ComponentName points the browser at PlayerService; connect is asynchronous and its
		// outcome arrives on callback.
		this.browser = new MediaBrowserCompat(appContext, new ComponentName(appContext, PlayerService.class),
			this.callback, (Bundle) null);
		this.browser.connect();

		// The UI sees PREPARING until onConnected replaces it with STOP.
		this.playerStateLive.setValue(PlayerModels.PlaybackState.PREPARING);
		this.flagLive.setValue(Boolean.FALSE);
	}

	/**
	 * The static accessors let the nested action and callback classes reach private state of the
	 * outer instance.
	 */
	public static final Context getContext(MediaPlayerController $this) {
		return $this.context;
	}

	public static final MediaBrowserCompat getBrowser(MediaPlayerController $this) {
		return $this.browser;

	}

	public static final MediaPlayerController.BrowserConnectionCallback getCallback(MediaPlayerController $this) {
		return $this.callback;
	}

	public static final PlayerModels.PlaybackState getPlayerState(MediaPlayerController $this) {
		return $this.getCurrentState();
	}

	public static final MutableLiveData<List<PlayerModels.PlayerTrack>> getPlaylistLive(MediaPlayerController $this) {
		return $this.playlistLive;
	}

	public static final MutableLiveData<PlayerModels.PlayerTrack> getCurrentItemLive(MediaPlayerController $this) {
		return $this.currentItemLive;
	}

	public static final MutableLiveData<PlayerModels.PlaybackState> getPlayerStateLive(MediaPlayerController $this) {
		return $this.playerStateLive;
	}

	public static final void setController(MediaPlayerController $this, MediaControllerCompat controller) {
		$this.controller = controller;
	}

	/**
	 * Runs the action immediately on the current transport controls, or skips it when not yet
	 * connected; a command issued before connection is lost, not queued.
	 */
	private final void withTransportControls(Function1<? super MediaControllerCompat.TransportControls, Unit> action) {
		MediaControllerCompat controller = this.controller;
		if (controller != null) {
			MediaControllerCompat.TransportControls controls = controller.getTransportControls();
			action.invoke(controls);
		}

	}

	private final PlayerModels.PlaybackState getCurrentState() {
		PlayerModels.PlaybackState state = playerStateLive.getValue();
		return state == null ? PlayerModels.PlaybackState.PREPARING : state;
	}

	public void play() {
		this.withTransportControls(MediaPlayerController.PlayAction.INSTANCE);
	}

	/**
	 * When the session is STOP, playing resumes from a media id instead of calling play, since a
	 * stopped session has nothing loaded; in every other state it sends plain play.
	 */
	public void playFirstTrack() {
		class PlayFirstTrackAction extends Lambda implements Function1 {

			PlayFirstTrackAction() {
				super(1);
			}

			public final void run(MediaControllerCompat.TransportControls controls) {
				// The state is read when the action runs, not when playFirstTrack was called; both
				// happen on the same call here.
				if (PlayerModels.PlaybackState.STOP == MediaPlayerController.getPlayerState(MediaPlayerController.this)) {

					PlayerModels.PlayerTrack currentItem = MediaPlayerController.this.getCurrentItemLiveData().getValue();

					String mediaId;
					// Falls back to the first playlist entry when there is no current media id
					if (currentItem == null || (mediaId = currentItem.getId()) == null) {
						// Example: no current item and a playlist of [a, b] gives mediaId "a"; a
						// null or empty playlist leaves it null and only a warning is logged.
						List<PlayerModels.PlayerTrack> items = MediaPlayerController.this.getPlaylistItems();
						if (items != null) {
							PlayerModels.PlayerTrack firstItem = (PlayerModels.PlayerTrack) CollectionsKt.getOrNull(items, 0);
							if (firstItem != null) {
								mediaId = firstItem.getId();
							} else {
								mediaId = null;
							}
						} else {
							mediaId = null;
						}
					}

					if (mediaId != null) {
						MediaPlayerController.this.playMediaId(mediaId);
					} else {
						Timber.w("Player: Empty playlist");
					}
				} else {
					controls.play();
				}

			}

			@Override
			public Object invoke(Object arg) {
				this.run((MediaControllerCompat.TransportControls) arg);
				return Unit.INSTANCE;
			}
		}

		this.withTransportControls((Function1) (new PlayFirstTrackAction()));
	}

	@Override
	public void playMediaId(String mediaId) {
		this.withTransportControls((Function1) ((new MediaPlayerController.PlayFromMediaIdAction(mediaId))));
	}

	/**
	 * Selects the track at index and asks the session to play it, with how it is asked depending
	 * on the state.
	 */
	@Override
	public void skipToIndex(int index) {

		class SkipToIndexAction extends Lambda implements Function1 {

			SkipToIndexAction() {
				super(1);
			}

			public final void run(MediaControllerCompat.TransportControls controls) {

				// An index outside the playlist throws from items.get, which is caught and only
				// logged, so nothing is published or sent.
				try {
					List items = MediaPlayerController.this.getPlaylistItems();
					if (items != null && items.size() > 0) {
						// The current item is published before any transport call, so observers
						// see the new selection even in PREPARING, where no further call
						// is made.
						MediaPlayerController.getCurrentItemLive(MediaPlayerController.this).setValue((PlayerModels.PlayerTrack) items.get(index));
						Bundle bundle = null;
						// The needSeekTo flag is sent in PLAY, PAUSE and ERROR; in STOP the bundle
						// stays null.
						if (MediaPlayerController.getPlayerState(MediaPlayerController.this) != PlayerModels.PlaybackState.STOP) {
							bundle = new Bundle();
							bundle.putBoolean("needSeekTo", true);
						}
						switch (MediaPlayerController.getPlayerState(MediaPlayerController.this)) {
							// While playing, the selected item plays in place of the current one.
							case PLAY:
							case PAUSE:
								controls.playFromMediaId(((PlayerModels.PlayerTrack) items.get(index)).getId(), bundle);
								break;
							// ERROR and STOP both prepare before playing, so the session loads the
							// item before play is requested.
							case ERROR:
								controls.prepareFromMediaId(((PlayerModels.PlayerTrack) items.get(index)).getId(), bundle);
								controls.playFromMediaId(((PlayerModels.PlayerTrack) items.get(index)).getId(), bundle);
								break;
							case STOP:
								controls.prepareFromMediaId(((PlayerModels.PlayerTrack) items.get(index)).getId(), bundle);
								controls.playFromMediaId(((PlayerModels.PlayerTrack) items.get(index)).getId(), bundle);
								break;
							default:
								break;
						}
					}
				} catch (Exception e) {
					Timber.d("...player index Position-- " + index);
					Timber.d("...player index error " + e);
					Timber.d("...player index error message " + e.getMessage());
				}

			}

			@Override
			public Object invoke(Object arg) {
				this.run((MediaControllerCompat.TransportControls) arg);
				return Unit.INSTANCE;
			}
		}

		this.withTransportControls((Function1) (new SkipToIndexAction()));
	}

	@Override
	public LiveData<List<PlayerModels.PlayerTrack>> getPlaylistLiveData() {
		return playlistLive;
	}

	/**
	 * Returns only tracks whose type is ContentType2.Episode, as a new list; a null or empty
	 * playlist gives an empty list, never null.
	 */
	@Override
	public List<PlayerModels.PlayerTrack> getEpisodes() {
		Collection<PlayerModels.PlayerTrack> items = getPlaylistItems();
		if (items == null || items.isEmpty()) {
			return new ArrayList<PlayerModels.PlayerTrack>();
		}

		Iterable<PlayerModels.PlayerTrack> playlist = getPlaylistItems();
		List<PlayerModels.PlayerTrack> episodes;
		if (playlist != null) {
			Collection<PlayerModels.PlayerTrack> destination = new ArrayList<>();
			int index = 0;
			// Example: tracks [episode, other, episode] give a two-item list in playlist order.
			for (PlayerModels.PlayerTrack track : playlist) {
				int nextIndex = index + 1;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				if (track.getTrackType() == ContentType2.Episode) {
					destination.add(track);
				}
				index = nextIndex;
			}
			episodes = CollectionsKt.toList(destination);
		} else {
			episodes = null;
		}
		return episodes;
	}

	@Override
	public LiveData<PlayerModels.PlaybackState> getPlayerStateLiveData() {
		return playerStateLive;
	}

	@Override
	public void prepare() {
		this.withTransportControls(MediaPlayerController.PrepareAction.INSTANCE);
	}

	/**
	 * ERROR goes the same way as STOP, so a failed session restarts from the current or first
	 * track instead of resuming.
	 */
	@Override
	public void togglePlayPause() {

		// PREPARING is a no-op here.
		switch (this.getCurrentState()) {
			case PLAY:
				this.pause();
				break;
			case PAUSE:
				this.play();
				break;
			case ERROR:
			case STOP:
				this.playFirstTrack();
				break;
			default:
				break;
		}

	}

	@Override
	public LiveData<PlayerModels.PlayerTrack> getCurrentItemLiveData() {
		return currentItemLive;
	}

	/**
	 * Returns 0 when stopped, when not connected or when the session has no playback state yet;
	 * otherwise the session's last reported position, which the shown code does not advance by
	 * elapsed time.
	 */
	@Override
	public long getCurrentPosition() {
		long position = 0L;
		if (this.getCurrentState() != PlayerModels.PlaybackState.STOP) {
			MediaControllerCompat mediaController = this.controller;
			if (mediaController != null) {
				PlaybackStateCompat state = mediaController.getPlaybackState();
				if (state != null) {
					position = state.getPosition();
				}
			}
		}

		return position;
	}

	@Override
	public int getRepeatMode() {
		return repeatMode;
	}


	@Override
	public MutableLiveData<Boolean> getFlagLiveData() {

		return flagLive;
	}

	@Override
	public List<PlayerModels.PlayerTrack> getPlaylistItems() {
		return playlist;
	}

	/**
	 * Replaces the playlist, keeps the current selection if its id is still present, publishes the
	 * list and then syncs the session.
	 */
	@Override
	public void setPlaylistItems(List<PlayerModels.PlayerTrack> items) {
		playlist = items;

		PlayerModels.PlayerTrack current = currentItemLive.getValue();
		String currentMediaId = current != null ? current.getId() : null;

		PlayerModels.PlayerTrack new2Select = null;

		// Looks for the first track whose id equals the current id; with no current item the id is
		// null, so a track with a null id would match.
		if (items != null) {

			Iterator<PlayerModels.PlayerTrack> iterator = items.iterator();
			while (true) {
				Object element;
				while (true) {
					if (iterator.hasNext()) {
						element = iterator.next();
						if (!Intrinsics.areEqual(
							((PlayerModels.PlayerTrack) element).getId(),
							currentMediaId)) {
							continue;
						}
					} else {
						element = null;
					}

					break;
				}

				new2Select = (PlayerModels.PlayerTrack) element;
				break;
			}

		}
		if (new2Select != null) {
			// Compares with equals, so an equal track does not cause a second notification to
			// observers.
			if (!Intrinsics.areEqual(new2Select, this.currentItemLive.getValue())) {
				this.currentItemLive.setValue(new2Select);
			}
		} else {
			MutableLiveData<PlayerModels.PlayerTrack> itemLive = this.currentItemLive;
			PlayerModels.PlayerTrack firstItem;
			if (items != null) {
				firstItem = (PlayerModels.PlayerTrack) CollectionsKt.getOrNull(items, 0);
			} else {
				firstItem = null;
			}

			// When the old media id is not in the new list, the selection is replaced by the first
			// item; an empty or null list publishes nothing, as every observer expects a track.
			if (firstItem != null) itemLive.setValue(firstItem);
		}

		// The current item is published before the playlist, so observers of currentItemLive may
		// see the new item while playlistLive still holds the old list.
		if (items != null) {
			this.playlistLive.setValue(items);
		}

		class SetPlaylistItemsAction extends Lambda implements Function1 {

			SetPlaylistItemsAction() {
				super(1);
			}

			/**
			 * Runs after the selection above, so it acts on the newly chosen track.
			 */
			public final void run(MediaControllerCompat.TransportControls controls) {
				PlayerModels.PlayerTrack currentTrack = MediaPlayerController.getCurrentItemLive(MediaPlayerController.this).getValue();
				String tickerId = currentTrack != null ? currentTrack.getId() : null;
				if (tickerId != null) {
					Bundle bundle = null;
					if (MediaPlayerController.getPlayerState(MediaPlayerController.this) != PlayerModels.PlaybackState.STOP) {
						bundle = new Bundle();
						bundle.putBoolean("needSeekTo", true);
					}
					// In PAUSE the selected track is played with needSeekTo; in STOP it is only
					// prepared, with a null bundle; in PLAY, ERROR and PREPARING nothing is sent.
					switch (MediaPlayerController.getPlayerState(MediaPlayerController.this)) {
						case PAUSE:
							controls.playFromMediaId(tickerId, bundle);
							break;
						case STOP:
							controls.prepareFromMediaId(tickerId, bundle);
							break;
						default:
							break;
					}
				} else {
					// No selectable track left, so the session is told to stop.
					controls.stop();
				}

			}

			@Override
			public Object invoke(Object arg) {
				this.run((MediaControllerCompat.TransportControls) arg);
				return Unit.INSTANCE;
			}
		}

		this.withTransportControls((Function1) (new SetPlaylistItemsAction()));
	}

	@Override
	public void pause() {
		this.withTransportControls(MediaPlayerController.PauseAction.INSTANCE);
	}

	/**
	 * Returns -1 when stopped or when no controller or metadata exists; otherwise the duration the
	 * session put under the standard METADATA_KEY_DURATION key.
	 */
	@Override
	public long getDuration() {
		long duration = -1L;
		if (this.getCurrentState() != PlayerModels.PlaybackState.STOP) {
			MediaControllerCompat mediaController = this.controller;
			if (mediaController != null) {
				MediaMetadataCompat metadata = mediaController.getMetadata();
				if (metadata != null) {
					duration = metadata.getLong("android.media.metadata.DURATION");
				}
			}
		}

		return duration;
	}

	/**
	 * Speed goes as a custom "speed" session command, so it only takes effect if the service
	 * handles that command name; nothing is sent when not connected.
	 */
	@Override
	public void setSpeed(float speed) {
		MediaControllerCompat mediaController = this.controller;
		if (mediaController != null) {
			Bundle bundle = new Bundle();
			bundle.putFloat("speed", speed);
			mediaController.sendCommand("speed", bundle, null);
		}

	}

	/**
	 * In PLAY or PAUSE the session skips itself; in any other state only the published selection
	 * moves, with no transport call.
	 */
	@Override
	public void next() {
		PlayerModels.PlaybackState state = this.playerStateLive.getValue();
		if (state == null) {
			state = PlayerModels.PlaybackState.PREPARING;
		}

		if (state != PlayerModels.PlaybackState.PLAY && state != PlayerModels.PlaybackState.PAUSE) {

			List<PlayerModels.PlayerTrack> list = this.getPlaylistItems();

			if (list != null && !list.isEmpty()) {
				PlayerModels.PlayerTrack currentItem = (PlayerModels.PlayerTrack) this.getCurrentItemLiveData().getValue();
				// A current item not found in the playlist gives -1 and nothing changes.
				int indexItem = -1;
				List<PlayerModels.PlayerTrack> items = this.getPlaylistItems();
				if (items != null) {
					indexItem = CollectionsKt.indexOf(items, currentItem);
				}


				int indexOfCurrent = indexItem;
				if (indexItem != -1) {
					int nextIndex;
					List<PlayerModels.PlayerTrack> items2 = this.getPlaylistItems();
					// Wraps around to the first item after the last one
					if (indexOfCurrent == (items2 != null ? items2.size() - 1 : -1)) {
						nextIndex = 0;
					} else {
						nextIndex = indexOfCurrent + 1;
					}

					indexOfCurrent = nextIndex;
					PlayerModels.PlayerTrack track = null;

					MutableLiveData<PlayerModels.PlayerTrack> currentItemLive = this.currentItemLive;
					List<PlayerModels.PlayerTrack> items3 = this.getPlaylistItems();
					if (items3 != null) {
						track = (PlayerModels.PlayerTrack) items3.get(indexOfCurrent);
					}

					currentItemLive.setValue(track);
				}
			}

		} else {
			this.withTransportControls(MediaPlayerController.SkipToNextAction.INSTANCE);
		}

	}

	/**
	 * Mirrors next: the session skips while playing or paused, otherwise only the published
	 * selection moves.
	 */
	@Override
	public void previous() {

		PlayerModels.PlaybackState state = this.playerStateLive.getValue();
		if (state == null) {
			state = PlayerModels.PlaybackState.PREPARING;
		}
		if (state != PlayerModels.PlaybackState.PLAY && state != PlayerModels.PlaybackState.PAUSE) {
			List<PlayerModels.PlayerTrack> items = this.getPlaylistItems();
			if (items != null) {
				// Only a playlist with more than one item can step back
				List<PlayerModels.PlayerTrack> candidates = items.size() > 1 ? items : null;

				if (candidates != null) {
					PlayerModels.PlayerTrack currentItem = (PlayerModels.PlayerTrack) this.getCurrentItemLiveData().getValue();
					if (currentItem != null) {
						Integer position = candidates.indexOf(currentItem);
						if (position.intValue() == -1) {
							position = null;
						}
						PlayerModels.PlayerTrack previousItem = null;
						if (position != null) {
							int index = position.intValue();
							// Wraps around to the last item before the first one
							previousItem = candidates.get((index == 0 ? candidates.size() : index) - 1);
						}

						if (previousItem != null) {
							this.currentItemLive.setValue(previousItem);
						}
					}
				}
			}

		} else {
			this.withTransportControls(MediaPlayerController.SkipToPreviousAction.INSTANCE);
		}
	}

	/**
	 * Reports the session volume as a rounded percentage of its maximum.
	 */
	@Override
	public int getVolumePercent() {

		MediaControllerCompat mediaController = this.controller;
		float total = -1.0F;
		MediaControllerCompat.PlaybackInfo info;
		float buff1;
		if (mediaController != null && (info = mediaController.getPlaybackInfo()) != null) {
			buff1 = (float) info.getCurrentVolume();
		} else {
			buff1 = -1.0F;
		}

		mediaController = this.controller;
		if (mediaController != null) {
			MediaControllerCompat.PlaybackInfo info2 = mediaController.getPlaybackInfo();
			if (info2 != null) {
				total = (float) info2.getMaxVolume();
			}
		}

		// Example: volume 7 of a maximum 15 gives 7 / 15 * 100 = 46.67, rounded to 47.
		return MathKt.roundToInt(buff1 / total * 100.0F);
	}

	@Override
	public void seekTo(long position) {
		this.withTransportControls((Function1) (new SeekAction(position)));
	}

	/**
	 * Sent as the custom "repeat_mode" command; without a controller both the command and the
	 * local field update are skipped, so getRepeatMode keeps the old value.
	 */
	@Override
	public void setRepeatMode(int mode) {
		MediaControllerCompat mediaController = this.controller;
		if (mediaController != null) {
			this.repeatMode = mode;
			Bundle bundle = new Bundle();
			bundle.putInt("repeat_mode", mode);
			mediaController.sendCommand("repeat_mode", bundle, null);
		}

	}

	@Override
	public void stop() {
		this.withTransportControls(MediaPlayerController.StopAction.INSTANCE);
	}

	/** The session seeks by its own increment (30 s, set by PlayerService). */
	@Override
	public void rewind() {
		this.withTransportControls(controls -> {
			controls.rewind();
			return Unit.INSTANCE;
		});
	}

	/**
	 * Like rewind, the step size is decided by the session, not passed from here.
	 */
	@Override
	public void fastForward() {
		this.withTransportControls(controls -> {
			controls.fastForward();
			return Unit.INSTANCE;
		});
	}


	/**
	 * Each action class wraps one transport call as a one-argument Kotlin function; invoke casts
	 * the argument and returns Unit so withTransportControls can run it.
	 */
	static final class StopAction extends Lambda implements Function1 {

		public static final MediaPlayerController.StopAction INSTANCE = new MediaPlayerController.StopAction();

		StopAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.stop();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}


	/**
	 * Holds the target position, so a new instance is made per seekTo call instead of a shared
	 * INSTANCE.
	 */
	static final class SeekAction extends Lambda implements Function1 {

		private final long position;

		SeekAction(long position) {
			super(1);
			this.position = position;
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.seekTo(this.position);
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}

	static final class PauseAction extends Lambda implements Function1 {

		public static final MediaPlayerController.PauseAction INSTANCE = new MediaPlayerController.PauseAction();

		PauseAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.pause();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}


	/**
	 * Plays with a null extras bundle, so no needSeekTo flag is sent, unlike skipToIndex.
	 */
	static final class PlayFromMediaIdAction extends Lambda implements Function1 {

		private final String mediaId;

		PlayFromMediaIdAction(String mediaId) {
			super(1);
			this.mediaId = mediaId;
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.playFromMediaId(this.mediaId, (Bundle) null);
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}


	static final class PlayAction extends Lambda implements Function1 {

		public static final MediaPlayerController.PlayAction INSTANCE = new MediaPlayerController.PlayAction();

		PlayAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.play();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}

	static final class PrepareAction extends Lambda implements Function1 {

		public static final MediaPlayerController.PrepareAction INSTANCE = new MediaPlayerController.PrepareAction();

		PrepareAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.prepare();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}

	static final class SkipToNextAction extends Lambda implements Function1 {

		public static final MediaPlayerController.SkipToNextAction INSTANCE = new MediaPlayerController.SkipToNextAction();

		SkipToNextAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.skipToNext();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}

	static final class SkipToPreviousAction extends Lambda implements Function1 {

		public static final MediaPlayerController.SkipToPreviousAction INSTANCE = new MediaPlayerController.SkipToPreviousAction();

		SkipToPreviousAction() {
			super(1);
		}

		public final void run(MediaControllerCompat.TransportControls controls) {
			controls.skipToPrevious();
		}

		@Override
		public Object invoke(Object arg) {
			this.run((MediaControllerCompat.TransportControls) arg);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Registered on each new controller in onConnected; it turns session metadata and state
	 * changes into updates of the LiveData fields.
	 */
	private final class ControllerCallback extends MediaControllerCompat.Callback {

		public ControllerCallback() {
			super();
		}

		@Override
		public void onMetadataChanged(MediaMetadataCompat metadata) {

			PlayerModels.PlayerTrack metadata2Update = null;
			// Matches against playlistLive, not the playlist field, so a track is only found if it
			// was published by setPlaylistItems.
			Iterable<PlayerModels.PlayerTrack> tracks = MediaPlayerController.getPlaylistLive(MediaPlayerController.this).getValue();
			if (tracks != null) {
				for (PlayerModels.PlayerTrack it : tracks) {
					String mediaId = it.getId();
					MediaDescriptionCompat description = metadata != null ? metadata.getDescription() : null;
					// Null metadata or a null media id compares as null, which only matches a
					// track whose own id is null.
					if (Intrinsics.areEqual(mediaId, description != null ? description.getMediaId() : null)) {
						metadata2Update = it;
						break;
					}
				}
			}

			if (metadata2Update != null && !Intrinsics.areEqual(metadata2Update, MediaPlayerController.getCurrentItemLive(MediaPlayerController.this).getValue())) {
				MediaPlayerController.getCurrentItemLive(MediaPlayerController.this).setValue(metadata2Update);
			}

		}

		@Override
		public void onPlaybackStateChanged(PlaybackStateCompat state) {

			// The codes are PlaybackStateCompat constants: 0 none and 1 stopped map to STOP, 2
			// paused to PAUSE, 3 playing to PLAY, 7 error to ERROR; any other code, such as
			// buffering, leaves the state unchanged.
			int stateCode = state.getState();
			PlayerModels.PlaybackState playbackState = null;
			switch (stateCode) {
				case 2:
					playbackState = PlayerModels.PlaybackState.PAUSE;
					break;
				case 3:
					playbackState = PlayerModels.PlaybackState.PLAY;
					break;
				case 0:
				case 1:
					playbackState = PlayerModels.PlaybackState.STOP;
					break;
				case 7:
					playbackState = PlayerModels.PlaybackState.ERROR;
			}


			if (playbackState != null) {
				boolean changed;
				label34:
				{
					PlayerModels.PlaybackState newState = playbackState;
					PlayerModels.PlaybackState currentState = (PlayerModels.PlaybackState) MediaPlayerController.getPlayerStateLive(MediaPlayerController.this).getValue();
					boolean differs;
					// Enum identity decides the change, so observers are only notified when the
					// state actually differs.
					if (newState == currentState) {
						differs = false;
					} else {
						differs = true;
					}

					if (differs) {
						changed = true;
						break label34;
					}

					changed = false;
				}

				if (changed) {
					PlayerModels.PlaybackState update = playbackState;
					if (update != null) {
						MediaPlayerController.getPlayerStateLive(MediaPlayerController.this).setValue(update);
					}
				}
			}


		}

		@Override
		public void onSessionDestroyed() {
			// Routes this callback to the browser callback's onConnectionFailed, which publishes ERROR.
			MediaPlayerController.getCallback(MediaPlayerController.this).onConnectionFailed();
		}
	}

	private final class BrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
		public BrowserConnectionCallback() {
			super();
		}

		@Override
		public void onConnected() {

			// The session token is only valid after connection, which is why the controller is
			// created here and not in the constructor.
			MediaControllerCompat mediaController = new MediaControllerCompat(getContext(MediaPlayerController.this), getBrowser(MediaPlayerController.this).getSessionToken());
			mediaController.registerCallback(new MediaPlayerController.ControllerCallback());
			setController(MediaPlayerController.this, mediaController);
			// STOP marks a connected but idle session, which togglePlayPause and playFirstTrack
			// treat as the cue to start from a media id.
			getPlayerStateLive(MediaPlayerController.this).setValue(PlayerModels.PlaybackState.STOP);

		}

		@Override
		public void onConnectionSuspended() {
			// Both suspension and failure map to ERROR, which togglePlayPause treats like STOP.
			getPlayerStateLive(MediaPlayerController.this).setValue(PlayerModels.PlaybackState.ERROR);
		}

		@Override
		public void onConnectionFailed() {
			getPlayerStateLive(MediaPlayerController.this).setValue(PlayerModels.PlaybackState.ERROR);
		}
	}
}
