/*
 * Requests further pages as the list nears its end, counting pages up on one tab and down on the
 * other. On each scroll it reads the item count and the last visible position from the layout
 * manager. It resets its page and tracking when the count shrinks and clears the loading flag once
 * items arrive. It then calls onLoadMore when the last visible position comes within
 * visibleThreshold of the end. The page direction comes from ReviewListDialog.selectedTab, and on
 * tab 1 the page starts at ReviewListDialog.totalPages; both are read at construction and on
 * reset.
 */
package app.reviews

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.tracker.ReviewListDialog

abstract class PaginationScrollListener(
    layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {
    private val layoutManager: RecyclerView.LayoutManager = layoutManager
    private var loading = true
    private var previousTotal = 0
    private var currentPage = 0

    init {
        if (ReviewListDialog.selectedTab == 0)
            currentPage = 0
        else if (ReviewListDialog.selectedTab == 1)
            currentPage = ReviewListDialog.totalPages
    }

    abstract fun onLoadMore(current_page: Int, totalItemCount: Int, view: RecyclerView?)

    private fun findMaxValue(positions: IntArray): Int {
        var maxValue = 0
        if (positions.isNotEmpty()) {
            positions.sort()
            maxValue = positions[positions.size - 1]
        }
        return maxValue
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition: Int = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> findMaxValue(
                layoutManager.findLastVisibleItemPositions(
                    null
                )
            )

            else -> 0
        }
        if (totalItemCount < this.previousTotal) {
            this.currentPage = if (ReviewListDialog.selectedTab == 1) ReviewListDialog.totalPages else 0
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // While loading, any count above previousTotal minus 2 counts as arrived: with
        // previousTotal 20, a count of 19 already clears the flag.
        if (loading && totalItemCount + 2 > this.previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            if (ReviewListDialog.selectedTab == 0) {
                this.currentPage++
                onLoadMore(this.currentPage, totalItemCount, view)
                loading = true
            } else if (ReviewListDialog.selectedTab == 1) {
                // Post-decrement passes the current page and then lowers it, so with totalPages 5
                // the calls get 5, then 4, then 3. Tab 0 increments first, so its calls get 1, 2,
                // 3.
                onLoadMore(this.currentPage--, totalItemCount, view)
                loading = true
            }

        }
    }
}
