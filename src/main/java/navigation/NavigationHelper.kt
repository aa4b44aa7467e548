package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * `NavigationHelper[fragment]`, with NavHostFragment imported as NavigationHelper: the fragment's
 * NavController.
 */
operator fun NavHostFragment.Companion.get(fragment: Fragment): NavController = findNavController(fragment)
