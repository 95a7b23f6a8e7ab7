/*
 * Supplies a two-page pager in which each page is a new ReviewListFragment.
 */
package app.reviews

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.tracker.ReviewListFragment

class ReviewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = ReviewListFragment()
}
