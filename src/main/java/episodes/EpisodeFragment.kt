package episodes

import androidx.fragment.app.Fragment

/**
 * An episode list screen. Only its listener is used: the host activity implements it and answers
 * back presses for the screen.
 */
abstract class EpisodeFragment : Fragment() {

    interface EpisodeListListener {
        /** True when the host handled the back press. */
        fun handleBackPressed(): Boolean
    }
}
