package stock

import app.checkout.CustomerRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import rx.SchedulerProvider

/**
 * Loads the stock of every collect store for one fulfiller request; the repository comes before
 * the schedulers, as PresenterFactory passes them.
 */
class StoreStockPresenter(
    view: StoreStockView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<StoreStockView, CustomerRepository>(view, repository) {

    /**
     * A null fulfiller makes no request. The collect options come sorted by lead time.
     */
    fun loadStoreStock(fulfiller: Fulfiller?) {
        if (fulfiller == null) return
        repository.getFulfillerLeadTime(fulfiller)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { loadStateConsumer.accept(LoadState.LOADING) }
            .doOnError { loadStateConsumer.accept(LoadState.ERROR) }
            .doOnSuccess { loadStateConsumer.accept(LoadState.COMPLETE) }
            .subscribe({ view.showStock(it) }, { timber.log.Timber.d(it) })
            .also { addDisposable(it) }
    }
}
