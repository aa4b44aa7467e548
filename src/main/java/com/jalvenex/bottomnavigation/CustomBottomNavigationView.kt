/*
 * Runs tabbed navigation over several graphs in one container. setup finds or adds one
 * NavHostFragment per graph, tagged by its index, adds a menu item per graph keyed by the graph
 * id, and leaves only the first host attached. Selecting an item swaps hosts, reselecting returns
 * that tab to its start, and a deep link in the intent may switch tabs. The returned LiveData
 * holds the controller of the tab in front.
 */
package com.jalvenex.bottomnavigation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Menu
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvenex.R

/**
 * The main screen's bottom bar: one tab per navigation graph, each tab with its own NavHostFragment
 * (and so its own back stack) in the same container; the selected tab's controller is published.
 */
class CustomBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {

    /** Dark icons are tinted black; otherwise the icons keep their own colours. */
    fun setDarkIcon(dark: Boolean) {
        itemIconTintList = if (dark) ColorStateList.valueOf(Color.BLACK) else null
    }

    /** The colour of the circle behind the selected tab's icon. */
    fun setCircleColor(color: Int) {
        isItemActiveIndicatorEnabled = true
        itemActiveIndicatorColor = ColorStateList.valueOf(color)
    }

    fun setup(navGraphIds: List<Int>, fragmentManager: FragmentManager, containerId: Int, intent: Intent): LiveData<NavController> {
        val selectedController = MutableLiveData<NavController>()
        val tagOfGraph = HashMap<Int, String>()
        var firstGraphId = 0
        navGraphIds.forEachIndexed { index, navGraphRes ->
            val tag = "bottomNavigation#$index"
            // Looking up the tag first reuses a host that the FragmentManager restored, so a
            // recreated screen does not add a second one.
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
                ?: NavHostFragment.create(navGraphRes).also {
                    fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
                }
            val graph = host.navController.graph
            if (index == 0) firstGraphId = graph.id
            tagOfGraph[graph.id] = tag
            // Items are keyed by graph id so the listeners can map an item back to its tag; a
            // missing item gets the graph label, or an empty title, and a placeholder icon.
            if (menu.findItem(graph.id) == null) {
                menu.add(Menu.NONE, graph.id, index, graph.label ?: "").setIcon(R.drawable.views_placeholder_icon)
            }
            val transaction = fragmentManager.beginTransaction()
            // With three graphs, index 0 ends attached and primary, so it receives back presses,
            // while indexes 1 and 2 stay detached until chosen.
            if (index == 0) transaction.attach(host).setPrimaryNavigationFragment(host) else transaction.detach(host)
            transaction.commitNow()
            if (index == 0) selectedController.value = host.navController
        }
        setOnItemSelectedListener { item ->
            val selectedTag = tagOfGraph[item.itemId] ?: return@setOnItemSelectedListener false
            val selected = fragmentManager.findFragmentByTag(selectedTag) as NavHostFragment
            val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
            // Detached hosts keep their fragment state and back stack while only the chosen tab
            // shows its view.
            tagOfGraph.values.filter { it != selectedTag }.forEach { tag ->
                fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
            }
            transaction.attach(selected).setPrimaryNavigationFragment(selected).commitNow()
            selectedController.value = selected.navController
            true
        }
        setOnItemReselectedListener { item ->
            val host = fragmentManager.findFragmentByTag(tagOfGraph[item.itemId]) as NavHostFragment?
            host?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
        }
        // A deep link in the starting intent selects the tab whose graph handles it.
        tagOfGraph.forEach { (graphId, tag) ->
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment
            // Setting selectedItemId runs the selection listener above, so both listeners must be
            // registered before this loop; the check skips the tab already shown.
            if (host.navController.handleDeepLink(intent) && selectedItemId != graphId) selectedItemId = graphId
        }
        return selectedController
    }
}
