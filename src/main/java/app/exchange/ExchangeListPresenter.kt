/*
 * Loads exchange cards from the repository off the UI thread and sends their values to the view.
 */
package app.exchange

import rx.SchedulerProvider
import app.checkout.CustomerRepository
import app.res.R
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementThankYouResponse

class ExchangeListPresenter(view: ReplacementThankYouView, private val schedulers: SchedulerProvider, repository: CustomerRepository) : BasePresenter<ReplacementThankYouView, CustomerRepository>(view, repository) {

    private var cards: ArrayList<String?> = ArrayList()
    var query: String = ""
    fun loadCards() {
        // Without a network, the view gets the no-network error and no request is made.
        if (!view.isNetworkAvailable()) {
            view.onError(R.string.err__no_network_error)
            return
        }
        // The cast throws for a non-ArrayList collection, and Rx routes that exception to the
        // error callback, which shows the server error.
        val multiple = repository.getExchangeThankYou()
            .map { modelCards: Collection<ReplacementThankYouResponse.ValueContent> ->
                modelCards as ArrayList<ReplacementThankYouResponse.ValueContent>
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

        // The subscription is registered so the base presenter can dispose it.
        addDisposables(
            multiple.subscribe(
                { modelCards ->
                    if (modelCards != null && modelCards.isNotEmpty()) {
                        // The list is cleared before each load so earlier cards are replaced.
                        cards.clear()
                        // For example, two cards with values "A" and "B" leave cards as ["A",
                        // "B"].
                        modelCards.forEach { modelCard ->
                            cards.add(modelCard.value)
                        }
                        // A null or empty result skips this, so the view keeps whatever it last
                        // showed.
                        view.showEligibleItems(cards)
                    }
                },
                { view.onError(R.string.error__server_error) }
            )
        )
    }
}
