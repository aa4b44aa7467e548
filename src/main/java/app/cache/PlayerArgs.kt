package app.cache

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The player screen's arguments, read from the keys that PlayerFragmentDirections writes: episode
 * slug, show slug and the position to resume at (0 when absent).
 */
data class PlayerArgs(
    val episodeSlug: String? = null,
    val showSlug: String? = null,
    val resumePosition: Long = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerArgs {
            bundle.classLoader = PlayerArgs::class.java.classLoader
            return PlayerArgs(
                bundle.getString("epiUniqueSlug"),
                bundle.getString("shwUniqueSlug"),
                bundle.getLong("playHeadPos", 0)
            )
        }
    }
}
