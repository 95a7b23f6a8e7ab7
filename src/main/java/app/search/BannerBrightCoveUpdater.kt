package app.search

import com.zalrador.evacustomer.common.data.dto.CategoryBanner

/**
 * Copies the non-null positions into each banner, then shows them.
 */
internal class BannerBrightCoveUpdater(
    private val banners: ArrayList<CategoryBanner>?,
    private val presenter: RecentSearchPresenter
) : (List<PositionData?>) -> Unit {
    override fun invoke(list: List<PositionData?>) {
        // Null entries are dropped before the list is copied into every banner.
        val positions = list.filterNotNull()
        // Each banner gets its own list copy, so later changes to one banner's list do not affect
        // the others.
        banners?.forEach { it.brightCoveResponse = ArrayList(positions) }
        (presenter.view as FacetGroups).showBanners(banners)
    }
}
