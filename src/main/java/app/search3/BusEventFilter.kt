/*
 * Forwards each received bus event to the presenter's filterBusEvents.
 */
package app.search3

import com.zalrador.evacustomer.home.AlgoliaBus.AlgoliaEvents

class BusEventFilter(private val receiver: SearchPresenter) : (AlgoliaEvents) -> Unit {
    override fun invoke(p1: AlgoliaEvents) {
        receiver.filterBusEvents(p1)
    }
}
