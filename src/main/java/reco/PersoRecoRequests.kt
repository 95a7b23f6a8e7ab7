package reco

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest

/**
 * The cart page's recommendation request: one "cart" floor for the store and the cart id.
 */
fun buildPersoRecoRequest(storeNumber: Int, cartId: String?): ArrayList<PersoRecoRequest> {
    return arrayListOf(PersoRecoRequest(floorType = "cart", pinCode = storeNumber, cartId = cartId))
}
