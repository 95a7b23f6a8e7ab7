/*
 * Receives bottom-navigation item selections and forwards each one to handleNavItemSelected, along
 * with the fragment manager, fragment table, shared Ref holders and the selected item.
 */
package app.res

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class NavItemSelectedListener(val fragmentManager: FragmentManager, val fragments: SparseArray<Fragment>, val currentFragment: Ref.ObjectRef<Fragment>, val selectedTag: String, val firstSelection: Ref.BooleanRef, val lifecycleOwner: androidx.lifecycle.MutableLiveData<androidx.navigation.NavController>): BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The Boolean from the handler is returned to BottomNavigationView, which shows the item as
     * selected only when it is true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = handleNavItemSelected(fragmentManager, fragments, currentFragment, selectedTag, firstSelection, lifecycleOwner, item)
}
