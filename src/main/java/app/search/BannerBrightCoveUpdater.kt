/*
 * Takes BrightCove responses, drops the nulls, attaches the rest to every banner and passes the
 * banners to the presenter's view.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

internal class BannerBrightCoveUpdater(
    private val banners: ArrayList<CategoryBanner>?,
    private val presenter: RecentSearchPresenter
) : (List<BrightCoveResponse?>) -> Unit {
    override fun invoke(list: List<BrightCoveResponse?>) {
        val positions = list.filterNotNull()
        // Each banner gets its own ArrayList copy; with null banners nothing is assigned, yet
        // updateVideos still runs, and the view must be a FacetGroups or the cast throws.
        banners?.forEach { it.brightCoveResponse = ArrayList(positions) }
        (presenter.view as FacetGroups).updateVideos(banners)
    }
}
