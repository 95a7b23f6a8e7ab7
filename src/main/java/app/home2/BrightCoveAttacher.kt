/*
 * Gives every category banner card the loaded BrightCove responses, then asks the presenter's view
 * to show those cards.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class BrightCoveAttacher(
    private val cards: ArrayList<HomePageResponse.CategoryBannerCard>?,
    private val presenter: HomePresenter,
) : (List<BrightCoveResponse?>) -> Unit {
    override fun invoke(responses: List<BrightCoveResponse?>) {
        // Null entries are dropped, so each card holds only non-null responses, each card in its
        // own ArrayList copy.
        val loaded = responses.filterNotNull()
        cards?.forEach { card ->
            card.brightCoveResponse = ArrayList(loaded)
        }
        // Still runs when cards is null, so the view receives null in that case.
        presenter.getView().showCategoryBanners(cards)
    }
}
