/*
 * Handles one floor: passes the response with a single-element list holding that floor to
 * applyPersoRecoTitles, then returns presenter.buildPersoIds for the response with the
 * "RecentlyViewed" label.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class RecentlyViewedFloorLoader(
    private val floor: HomePageResponse.PersoZalteRix,
    private val presenter: HomePresenter,
) : (PersoRecoResponse) -> String {
    override fun invoke(response: PersoRecoResponse): String {
        applyPersoRecoTitles(response, listOf(floor))
        return presenter.buildPersoIds(response, "RecentlyViewed")
    }
}
