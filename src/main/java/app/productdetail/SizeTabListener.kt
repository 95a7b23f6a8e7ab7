package app.productdetail

import com.google.android.material.tabs.TabLayout

/**
 * Keeps the adapter's size label style in step with the selected tab.
 */
class SizeTabListener(private val adapter: SizeAdapter?) : TabLayout.OnTabSelectedListener {
    // The first tab switches the adapter to Indian size labels
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Any tab other than the first switches labels off the Indian style.
        if (tab != null) {
            adapter?.setUseIndianLabel(tab.position == 0)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
