/*
 * Passes the response and all given floors to applyPersoRecoTitles first, then returns the string
 * presenter.buildPersoIds builds from that response with the "PersoReco" label.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class PersoRecoLoader(
    private val floors: List<HomePageResponse.PersoZalteRix>,
    private val presenter: HomePresenter,
) : (PersoRecoResponse) -> String {
    override fun invoke(response: PersoRecoResponse): String {
        applyPersoRecoTitles(response, floors)
        return presenter.buildPersoIds(response, "PersoReco")
    }
}
