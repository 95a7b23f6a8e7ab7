/*
 * Receives FragmentManager back-stack change events and forwards each one to
 * handleBackStackChanged, together with the values it was built with.
 */
package app.res

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class FragmentBackStackListener(val isFirst: Ref.BooleanRef, val fragmentManager: FragmentManager, val tag: String, val bottomNav: BottomNavigationView, val lastIndex: Ref.IntRef, val lifecycleOwner: androidx.lifecycle.MutableLiveData<androidx.navigation.NavController>): FragmentManager.OnBackStackChangedListener {

    /**
     * The Ref holders are passed as they are, so the handler can change values that its creator
     * also reads.
     */
    override fun onBackStackChanged() = handleBackStackChanged(isFirst, fragmentManager, tag, bottomNav, lastIndex, lifecycleOwner)
}
