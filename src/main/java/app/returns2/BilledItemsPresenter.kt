/*
 * Keeps the bill's items for a returns screen, the quantity the user picked to return for each
 * item, and a return-allowed flag, and loads a seller's policy for the view. updateBilledItems
 * replaces the list, and itemsToReturn and totalQuantityToReturn rebuild their results from it on
 * every read. loadSellerInfo fetches seller entries on the io scheduler, parses them, and reports
 * load states and the result on the UI scheduler. Each subscription goes to addDisposables.
 */
package app.returns2

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.BilledItem
import app.checkout.CartRepository
import app.home2.parseSellerInformation
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import io.reactivex.Flowable
import io.reactivex.Observable
import rx.SchedulerProvider
import org.reactivestreams.Publisher
import timber.log.Timber

class BilledItemsPresenter(
    view: BilledItemsView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<BilledItemsView, CartRepository>(view, repository) {

    companion object

    val billedItems: ArrayList<BilledItem> = ArrayList()
    var selectedPosition: Int = -1

    private var returnAllowed = true

    val isReturnAllowed: Boolean
        get() = returnAllowed

    val itemsToReturn: ArrayList<BilledItem>
        get() {
            val items = ArrayList<BilledItem>()
            billedItems.forEach { item ->
                if (item.quantityToReturn > 0) {
                    items.add(item)
                }
            }
            return items
        }

    val totalQuantityToReturn: Int
        get() {
            var totalQty = 0
            // Only positive quantities are added, so quantities 2, 0 and 1 give 3.
            billedItems.forEach { item ->
                if (item.quantityToReturn >= 1) totalQty += item.quantityToReturn
            }
            return totalQty
        }

    fun loadSellerInfo(sellerId: String) {
        val disposable =
            repository.getSellerInformation(sellerId)
                .flatMap(SellerInfoMapper)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitViewState(LoadState.LOADING) }
                .doOnError { emitViewState(LoadState.ERROR) }
                .subscribe({
                    emitViewState(LoadState.COMPLETE)
                    view.showSellerPolicy(it)
                }, ErrorIgnorer)
        addDisposables(disposable)
    }

    fun resetReturnSelections() {
        billedItems.forEach {
            // Items stay in the list with their selections cleared, so itemsToReturn becomes empty
            // and the total becomes 0.
            it.quantityToReturn = 0
            it.returnReason = null
            it.returnComments = null
        }
    }

    fun updateBilledItems(
        billedItemList: ArrayList<BilledItem>,
        returnAllowed: Boolean?
    ) {
        billedItems.clear()
        billedItems.addAll(billedItemList)
        // A null flag counts as allowed.
        this.returnAllowed = returnAllowed ?: true
    }

    private fun emitViewState(state: LoadState) {
        // doOnSubscribe runs on the thread that subscribes, so the state is moved to the UI
        // scheduler before it reaches loadStateConsumer.
        val disposable = Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer, {
                Timber.tag("ViewBilledItemsPrsentr").d(it)
            })
        addDisposables(disposable)
    }

    private object SellerInfoMapper : (CDAArray) -> Publisher<SellerInformation> {
        /**
         * fromCallable runs the parse only when flatMap subscribes, so a parse exception becomes
         * an error in the stream.
         */
        override fun invoke(sellerEntries: CDAArray): Publisher<SellerInformation> = sellerEntries.toFlowable()

        private fun CDAArray.toFlowable() = Flowable.fromCallable { fetchSellerInfo() }

        private fun CDAArray.fetchSellerInfo() = parseSellerInformation(this)

    }

    private object ErrorIgnorer : (Throwable) -> Unit {
        /**
         * Passing a consumer keeps RxJava from treating the error as unhandled.
         */
        override fun invoke(throwable: Throwable) {
            // errors are ignored here
        }
    }
}
