package sections

import androidx.fragment.app.Fragment

/**
 * A home section screen. Only its listener is used: the host activity implements it and opens
 * the search tab for the screen.
 */
abstract class SectionFragment : Fragment() {

    interface SectionListener {
        fun openSearch()
    }
}
