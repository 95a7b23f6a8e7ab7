/*
 * Fills a store picker from the locally cached city list, and falls back to a repository fetch
 * when that list is empty. loadCachedStores reads the cities; if there are none, loadStores
 * fetches stores and saveStores inserts them, then calls loadCachedStores(true) again so the view
 * is filled from the newly cached data. loadStoresByCity lists one city's stores, with distances
 * taken from cached coordinates. Every subscription is registered through addDisposables, and load
 * states reach the view on the UI scheduler.
 */
package app.store.select

import app.analytics.util.AppUtils
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.entity.Store
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Date

class SelectStorePresenter(
    view: SelectStoreView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository) : BasePresenter<SelectStoreView, CustomerRepository>(view, repository) {

    var searchText: String? = null
    var selectedStore: Store? = null

    /**
     * The one-item Observable hops to the UI scheduler because callers can run on an io thread,
     * such as the doOnSubscribe in saveStores, which sits above subscribeOn.
     */
    private fun showViewState(loadState: LoadState) {
        addDisposables(Observable.just(loadState)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer, { throwable ->
                    Timber.tag("SelectStorePresenter").e(throwable, "L:44")
                }))
    }

    private fun loadStores() {
        // A null or empty result shows progress and is not saved; only a non-empty list goes on to
        // saveStores.
        val disposables: Disposable = repository.getCountryStates()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    showViewState(LoadState.LOADING)
                }
                .doOnError({
                    showViewState(LoadState.ERROR)
                })
                .doOnSuccess {
                    showViewState(LoadState.COMPLETE)
                }
                .subscribe({ storeList ->
                    if (storeList != null && storeList.isNotEmpty()) {
                        saveStores(storeList)
                    } else {
                        view.showProgress()
                    }
                }, { throwable ->
                    Timber.tag("SelectStorePresenter").e(throwable, "L:107")
                    view.showProgress()
                })
        addDisposables(disposables)
    }

    private fun saveStores(storeList: List<Store>) {
        // Each store is stamped with the current time just before it is inserted.
        storeList.forEach { it.lastModified = Date() }
        val disposables = Completable.fromAction {
            repository.insertStores(storeList)
        }.doOnSubscribe {
            showViewState(LoadState.LOADING)
        }.doOnError {
            showViewState(LoadState.ERROR)
        }.doOnComplete {
            showViewState(LoadState.COMPLETE)
        }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // This runs only after the insert completes, so the city lookup sees the
                    // stores that were just saved.
                    repository.clearSession()
                    loadCachedStores(true)
                }, { throwable ->
                    Timber.tag("SelectStorePresenter").e(throwable, "L:127")
                    view.showProgress()
                })
        addDisposables(disposables)
    }

    fun loadCachedStores(isLoadWithStoreAddress: Boolean) {
        // Only a non-empty city list reaches the view. An empty one starts a fetch, while an error
        // just shows progress and fetches nothing.
        val disposables = repository.getAllStoreCities()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ cityList ->
                    if (cityList != null && cityList.isNotEmpty()) {
                        view.showCityList(cityList as ArrayList<String>, isLoadWithStoreAddress)
                    } else {
                        loadStores()
                    }
                }, {
                    view.showProgress()
                })
        addDisposables(disposables)
    }

    fun loadStoresByCity(cityName: String) {
        val listFinally = ArrayList<Store>()
        val disposables = repository.getStoresByCity(cityName)
                .map { stores ->
                    if (stores.isEmpty()) {
                        return@map stores as ArrayList<Store>
                    }

                    val latSt = repository.getPinCodeCache()
                    val latUser = if (latSt.isEmpty()) 0.0 else repository.getPinCodeCache().toDouble()

                    val lngSt = repository.getCachedToken()
                    val lngUser = if (lngSt.isEmpty()) 0.0 else repository.getCachedToken().toDouble()

                    stores.forEach {

                        // Distance is only set when the user's location is known
                        if (latSt.isNotEmpty() && lngSt.isNotEmpty()) {
                            val distance = AppUtils.distanceKm(latUser, lngUser, it.gpsLatitude, it.gpsLongitude)
                            it.distance = distance
                        }
                        listFinally.add(it)
                    }
                    // The order comes from Store's own natural ordering.
                    listFinally.sort()
                    listFinally
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ stores ->
                    view.showStores(stores)
                }, {
                    // Null tells the view that loading failed, as distinct from an empty list when
                    // the city has no stores.
                    view.showStores(null)
                })
        addDisposables(disposables)

    }

    companion object {
        const val PAGE_SIZE = 8
    }

}
