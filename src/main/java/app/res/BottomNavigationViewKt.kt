package app.res

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.R
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Manages the various graphs needed for a [BottomNavigationView].
 *
 * @param navGraphIds List of ids referencing navigation graphs to use in the BottomNavigationView.
 * @param fragmentManager The FragmentManager being used by your Activity.
 * @param containerId Id of the resource the [NavHostFragment]s are placed in.
 * @param intent Intent that started this Activity.
 * @return LiveData holding the navigation controller of the currently selected item. It changes
 * when a new navigation item is selected.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected controlled
    val selectedNavController = MutableLiveData<NavController>()

    // Stays 0 when navGraphIds is empty, so the first-tag lookup below then finds nothing.
    var firstFragmentGraphId = 0

    // First create a NavHostFragment for each NavGraph ID
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = tagForIndex(index)

        // Find or create the Navigation host fragment
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id

        // Only the graph at index 0 is recorded as the first graph. Its tag is the home entry that
        // every other selection returns to.
        if (index == 0) {
            firstFragmentGraphId = graphId
        }

        // Save to the map
        graphIdToTagMap.put(graphId, fragmentTag)

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update livedata with the selected graph
            selectedNavController.setValue(navHostFragment.navController)
            // The selected host is flagged as primary only when it is also the first graph.
            attachFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            // Hosts that are not selected stay added but detached, so each keeps its own state
            // until it is shown again.
            detachFragment(fragmentManager, navHostFragment)
        }
    }

    // Now connect selecting an item with swapping Fragments
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // This compares tags. If selectedItemId matches no graph, selectedItemTag is null and this is
    // false unless firstFragmentTag is also null.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    // When a navigation item is selected
    setOnNavigationItemSelectedListener { item ->

        item.bundle().let {
            // Every footer tap is reported, including taps refused below.
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_FOOTER_SELECTED", it))
        }

        // Don't do anything if the state is state has already been saved.
        if (fragmentManager.isStateSaved) {
            // Returning false rejects the selection.
            false
        } else {
            // An item id missing from the map gives a null tag, which is then compared like any
            // other.
            graphIdToTagMap.get(item.itemId)
                .let { newlySelectedItemTag ->
                    if (selectedItemTag != newlySelectedItemTag) {
                        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                        // The cast throws if no fragment carries the new tag.
                        val selectedFragment = fragmentManager
                            .findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                        // Exclude the first fragment tag because it's always in the back stack.
                        if (firstFragmentTag != newlySelectedItemTag) {
                            // Commit a transaction that cleans the back stack and adds the first
                            // fragment to it, creating the fake behavior.
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                            R.anim.nav_default_enter_anim,
                                            R.anim.nav_default_exit_anim,
                                            R.anim.nav_default_pop_enter_anim,
                                            R.anim.nav_default_pop_exit_anim
                                    )
                                    .attach(selectedFragment)
                                    .setPrimaryNavigationFragment(selectedFragment)
                                    .apply {
                                        // Detach the first fragment once for every other item
                                        graphIdToTagMap.forEach { _, fragmentTagForItem ->
                                            if (fragmentTagForItem != newlySelectedItemTag) {
                                                // One detach is queued per other tag. With three
                                                // graphs and index 2 selected, tags 0 and 1 queue
                                                // two. The !! throws if the first host is gone.
                                                detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                                            }
                                        }
                                    }
                                    .addToBackStack(firstFragmentTag)
                                    .setReorderingAllowed(true)
                                    .commit()
                        }

                        // Update the selected item tag.
                        selectedItemTag = newlySelectedItemTag
                        // Kept in step with selectedItemTag so the back-stack listener can tell
                        // whether the first graph is showing.
                        isOnFirstFragment = selectedItemTag == firstFragmentTag
                        // Emitted only when the tag actually changes.
                        selectedNavController.setValue(selectedFragment.navController)
                        true
                    } else {
                        // The tag is unchanged, so nothing is swapped and nothing is emitted.
                        false
                    }
                }
        }
    }

    // Reselecting an item returns to the start destination of its graph
    setupItemReselected(graphIdToTagMap, fragmentManager)

    // Handle deep link
    setupDeepLinks(navGraphIds, fragmentManager, containerId, intent)

    // Finally, ensure that we update our BottomNavigationView when the back stack changes
    fragmentManager.addOnBackStackChangedListener {
        // If another graph is showing and the first tag has left the back stack, the selection
        // moves back to the first graph. The !! needs at least one graph.
        if (!isOnFirstFragment &&
                !fragmentManager.hasBackStackEntry(firstFragmentTag!!)
        ) {
            selectedItemId = firstFragmentGraphId
        }

        // Reset the graph if there is no current destination.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }
    // This is the same object updated when the initial selection is made and on each switch.
    return selectedNavController
}

    /**
     * Hosts already added by setupWithNavController are found by tag here rather than created
     * again.
     */
    private fun BottomNavigationView.setupDeepLinks(
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent
    ) {
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = tagForIndex(index)

            // Find or create the Navigation host fragment
            val navHostFragment = obtainNavHostFragment(
                fragmentManager,
                fragmentTag,
                navGraphId,
                containerId
            )

            // Handle Intent
            // todo: Check if we need to run this on every ControllerCreated
            if (navHostFragment.navController.handleDeepLink(intent) &&
                    selectedItemId != navHostFragment.navController.graph.id
            ) {
                // If several graphs accept the intent, the last one in navGraphIds ends up
                // selected.
                selectedItemId = navHostFragment.navController.graph.id
            }
        }
    }

/**
 * Reselecting leaves the selected tag as it is and acts only on that graph's controller.
 */
private fun BottomNavigationView.setupItemReselected(
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager
) {
    setOnNavigationItemReselectedListener { item ->
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        // The cast throws for an item id that is not in the map.
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag)
                as NavHostFragment
        val navController = selectedFragment.navController
        // Pop back to the start destination of the graph
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

/**
 * Looking the host up by tag first means a fragment the FragmentManager already holds is reused,
 * not added twice.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // If the Nav Host fragment exists, return it
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    // Otherwise, create it and return it.
    val navHostFragment = NavHostFragment.create(navGraphId)
    // The host is added under fragmentTag, which is the tag the lookup above searches for.
    fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()
    return navHostFragment
}

/**
 * Only the item id goes into the analytics bundle.
 */
private fun MenuItem.bundle(): Bundle {
    val bundle = Bundle()
    bundle.putInt("EXTRA_ITEM_ID", this.itemId)
    return bundle
}

/**
 * Detaches a NavHostFragment.
 */
private fun detachFragment(fragmentManager: FragmentManager, fragment: NavHostFragment) {
    fragmentManager.beginTransaction().detach(fragment).commitNow()
}

/**
 * Attaches a NavHostFragment and optionally makes it the primary navigation fragment.
 */
private fun attachFragment(
    fragmentManager: FragmentManager,
    fragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
            .attach(fragment)
            .apply {
                if (isPrimaryNavFragment) {
                    // Make sure the primary nav fragment is the current Fragment
                    setPrimaryNavigationFragment(fragment)
                }
            }
            .commitNow()
}

/**
 * Find the tag associated with a certain index.
 */
private fun tagForIndex(index: Int) = "bottomNavigation#$index"

/**
 * Checks whether the back stack has an entry with the given name.
 */
private fun FragmentManager.hasBackStackEntry(tag: String): Boolean {
    (0 until backStackEntryCount).forEach {
        // The scan stops at the first entry whose name matches. An empty back stack returns false.
        if (getBackStackEntryAt(it).name == tag) {
            return true
        }
    }
    return false
}
