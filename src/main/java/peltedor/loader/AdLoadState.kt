/*
 * Holds the mutable state that ad load listeners share and lock on: the ad template, the story
 * list, an index window, the pending group ids, the loaded ad views and two callbacks.
 */
package peltedor.loader

import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.data.PeltedorGroupItem

internal class AdLoadState(
    val onAdRequest: (PeltedorGroupItem) -> Unit,
    val onAdLoad: (PeltedorGroupItem, PeltedorGroupItem) -> Unit,
) {
    var adGroup: com.fentavio.peltedor.data.AdTemplate? = null
    var storyList: List<PeltedorGroupItem> = emptyList()
    var startIndex: Int = -1
    var endIndex: Int = -1
    var loadedIds: MutableList<Int> = mutableListOf()
    var adViews: MutableList<PeltedorAdView> = mutableListOf()

    /**
     * Removes the ids of storyList entries from startIndex up to but not including endIndex. For
     * start 2 and end 5 it removes the ids at 2, 3 and 4, and it does nothing when start is not
     * below end.
     */
    fun removeLoadedIds(startIndex: Int, endIndex: Int) {
        var i = startIndex
        if (i < endIndex) {
            while (true) {
                val nextIndex = i + 1
                loadedIds.remove(storyList[i].id)
                if (nextIndex >= endIndex) {
                    break
                }
                i = nextIndex
            }
        }
    }
}
