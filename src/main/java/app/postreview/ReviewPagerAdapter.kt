/*
 * Supplies exactly two review pages to a pager. Position 0 builds the first page with pageArg, and
 * any other position builds the second page.
 */
package app.postreview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import review.PostReviewFirstFragment
import review.PostReviewSecondFragment

/**
 * Passing 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
class ReviewPagerAdapter(fm: FragmentManager, private val pageArg : String?) : FragmentStatePagerAdapter(fm, 1) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        if (position == 0)
            return PostReviewFirstFragment.newInstance(pageArg)

        return PostReviewSecondFragment.newInstance()
    }
}
