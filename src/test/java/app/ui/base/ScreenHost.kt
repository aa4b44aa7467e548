package app.ui.base

import android.os.Bundle
import android.os.Looper
import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.download.ui.DownloadFragment
import app.like.LikeFragment
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.player.PlayerModels
import com.jalvenex.player.PlayerService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one library screen the way MainActivity does for it (progress bar, the playlist hand-off),
 * with the playback service bound as the system would bind it.
 */
class ScreenHost : AppCompatActivity(), BaseFragment.ProgressBarHost,
    DownloadFragment.OnFragmentInteractionListener, LikeFragment.PlaybackHost {
    var handed: List<PlayerModels.PlayerTrack>? = null
    var handedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun setProgressVisibility(progress: Int) {}

    override fun onPlayerDataSet(mPlaylist: List<PlayerModels.PlayerTrack>, position: Int, adsList: List<Advertisement>) {
        handed = mPlaylist
        handedIndex = position
    }

    override fun setPlayerVisible(isVisible: Boolean) {}

    companion object {
        fun show(fragment: Fragment): ScreenHost {
            val app = RuntimeEnvironment.getApplication()
            val service = Robolectric.buildService(PlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, PlayerService::class.java), service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
            )
            val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            idle()
            return host
        }

        /** Lets the main looper and the backend calls run for a while. */
        fun idle() = repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(50)
        }
    }
}
