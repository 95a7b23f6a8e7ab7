/*
 * Applies recommendation ranks from a PersoRecoResponse to the model cards through
 * applyPersoRecoRanks.
 */
package app.search3

import app.home2.applyPersoRecoRanks
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse

private class ModelCardsMerger(
    private val response: PersoRecoResponse
) : (Collection<Any?>) -> ArrayList<Any?> {
    override fun invoke(modelCards: Collection<Any?>): ArrayList<Any?> {
        // The input must really be an ArrayList, or this cast throws ClassCastException.
        return applyPersoRecoRanks(modelCards as ArrayList<Any>, response) as ArrayList<Any?>
    }
}
