/*
 * A function object that filters model cards against the stored list using CardFilter.
 */
package app.wishlist

import eo.CardFilter

class FilterCardsLambda(private val list: ArrayList<*>) :
    (Collection<*>) -> ArrayList<*> {

    override fun invoke(modelCards: Collection<*>): ArrayList<*> {
        // The cast throws ClassCastException unless the collection is an ArrayList.
        return CardFilter.filter(modelCards as ArrayList<*>, list)
    }
}
