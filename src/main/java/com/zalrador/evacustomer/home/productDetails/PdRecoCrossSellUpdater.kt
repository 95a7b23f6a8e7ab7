/*
 * Builds a cross-sell PdReco from a recommendation list, titled by the first personalised
 * recommendation in the response. It stores that PdReco on the product view model only when the
 * list has items, but always posts it to the view along with the items passed in at construction.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

internal class PdRecoCrossSellUpdater(
    private val response: PersoRecoResponse?,
    private val presenter: ProductDetailsPresenter,
    private val items: ArrayList<HomePageResponse.ModelCard>?,
) : (ArrayList<HomePageResponse.ModelCard>?) -> Unit {
    override fun invoke(list: ArrayList<HomePageResponse.ModelCard>?) {
        // A null response or an empty persoReco list gives an empty title.
        val reco = PdReco(response?.persoReco?.firstOrNull()?.title ?: "", list)
        if (!list.isNullOrEmpty()) {
            presenter.productViewModel?.recoCrossSell = reco
        }
        presenter.view.postRecoData(items, reco)
    }
}
