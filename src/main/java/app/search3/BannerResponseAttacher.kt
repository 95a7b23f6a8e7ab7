/*
 * Copies BrightCove video responses onto every category banner, then asks the presenter's view to
 * show the banners.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

internal class BannerResponseAttacher(
    private val banners: ArrayList<CategoryBanner>?,
    private val presenter: SearchPresenter
) : (List<BrightCoveResponse?>?) -> Unit {
    override fun invoke(brightCoveResponses: List<BrightCoveResponse?>?) {
        // A null list throws NullPointerException here, while null entries inside the list are
        // dropped.
        val safeResponses = brightCoveResponses!!.filterNotNull()

        // Each banner gets its own new list, so no two banners share one mutable list.
        banners?.forEach { it.brightCoveResponse = ArrayList(safeResponses) }

        presenter.view.showBanners(banners)
    }
}
