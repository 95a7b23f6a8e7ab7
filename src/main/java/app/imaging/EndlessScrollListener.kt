package app.imaging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener : RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 4
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true

    private var layoutManager: RecyclerView.LayoutManager

    /**
     * Staggered grids report one last position per span; the largest is taken, and an empty array
     * counts as position 0.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        if (lastVisibleItemPositions.isNotEmpty()) {
            lastVisibleItemPositions.sort()
            maxSize = lastVisibleItemPositions[lastVisibleItemPositions.size - 1]
        }
        return maxSize
    }

    /**
     * Only a LinearLayoutManager can be passed in, though onScrolled also checks for the grid
     * layout managers.
     */
    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        // Offsets count from 0, so the last item of 20 is 19 and 19 + 4 > 20 starts a load; on a
        // list shorter than the threshold, the first scroll loads more.
        val totalItemCount = layoutManager.itemCount


        if (layoutManager is StaggeredGridLayoutManager) {
            var lastVisibleItemPositions =
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions)
        } else if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition =
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }


        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            this.currentPage = 0
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
