/*
 * Delegates to buildModelCodePair, turning a nullable recommendation response into a pair of a
 * nullable String and that response; INSTANCE is shared.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import app.home2.buildModelCodePair

internal class PersoRecoPairMapper : (PersoRecoResponse?) -> Pair<String?, PersoRecoResponse?> {
    companion object {
        val INSTANCE = PersoRecoPairMapper()
    }

    override fun invoke(response: PersoRecoResponse?): Pair<String?, PersoRecoResponse?> {
        return buildModelCodePair(response)
    }
}
