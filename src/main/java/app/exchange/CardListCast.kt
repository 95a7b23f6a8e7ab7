/*
 * Casts instead of copying, so any Collection that is not an ArrayList throws ClassCastException.
 */
package app.exchange

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementThankYouResponse.ValueContent

internal object CardListCast : Function1<Collection<ValueContent>, ArrayList<ValueContent>> {
    override fun invoke(modelCards: Collection<ValueContent>): ArrayList<ValueContent> {
        return modelCards as ArrayList<ValueContent>
    }
}
