/*
 * Presents one purchase-history order. It fetches seller information, and return-policy settings
 * together with the order's store, from the repository. The work runs on the io scheduler and
 * results reach the ContentView on the main thread. Each subscription goes to addDisposables so
 * the base presenter holds it. The nested function objects act as the flatMap, zip, map and error
 * steps of these chains. toBilledItems separately turns the order lines that were not returned
 * into BilledItem records.
 */
package purchasehistory

import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import app.purchase.history.PurchaseHistoryMapper
import rx.SchedulerProvider
import app.session.BasePresenter
import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.entity.Store
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher
import timber.log.Timber

class PurchaseHistoryPresenter(
        view: ContentView, repository: CustomerRepository,
        private val schedulers: SchedulerProvider
) : BasePresenter<ContentView, CustomerRepository>(view, repository) {

    /**
     * Wraps seller parsing in a Flowable so it can be the flatMap step after getSellerInformation;
     * parsing runs only when that inner Flowable is subscribed.
     */
    object SellerInfoLoader : Function1<CDAArray, Publisher<out Any>> {
        override fun invoke(sellerEntries: CDAArray) = Flowable.fromCallable { parseSellerInformation(sellerEntries) }
    }


    object StorePairer : Function2<String, Store, Pair<String, Store>> {
        override fun invoke(settingsJson: String, store: Store): Pair<String, Store> {
            return settingsJson to store
        }
    }

    object ErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            Timber.d(throwable)
        }
    }

    /**
     * Joins the zipped settings and store with the order part split by PurchaseHistoryMapper. The
     * first value is cast to String before Gson parses it, and a new Gson is built on every call.
     */
    class SettingsTripleMapper(private val orderPart: PhOrderPartViewModelNew) :
            Function1<Pair<out Any, Store>, Triple<GenericAppSettingResponse, Store, Any>> {
        override fun invoke(settingsAndStore: Pair<out Any, Store>): Triple<GenericAppSettingResponse, Store, Any> {
            return Triple(
                    Gson().fromJson(settingsAndStore.first as String, GenericAppSettingResponse::class.java),
                    settingsAndStore.second,
                    PurchaseHistoryMapper.splitOrderPart(orderPart)
            )
        }
    }

    /**
     * Keeps input order, so an input that is empty or fully returned yields an empty list. ean,
     * height, width and length get fixed strings rather than order-line data.
     */
    fun toBilledItems(orderLines: ArrayList<PhOrderLineViewModelNew>): ArrayList<BilledItem> {
        //Just include the items that were not returned
        val notReturnedLines = orderLines.filter {
            !it.isReturned
        }
        val billedItemList = arrayListOf<BilledItem>()
        notReturnedLines.forEach { orderLine ->
            val item = BilledItem()
            item.modelID = orderLine.modelId
            item.sellerDetail = orderLine.sellerDetail
            item.imageURL = orderLine.productImage
            item.title = orderLine.productName
            item.size = orderLine.size
            item.ean = "E"
            item.weight = orderLine.weight
            item.additionalWeight = orderLine.additionalWeight.toString()
            item.additionalShippingCost = orderLine.additionalShippingFee.toString()
            item.height = "1"
            item.width = "1"
            item.length = "1"
            item.artID = orderLine.itemCode
            item.price = orderLine.sellingPrice
            item.quantity = orderLine.qty
            item.deliveryDate = orderLine.deliveryDate
            billedItemList += item
        }
        return billedItemList
    }

    fun loadSellerInformation(sellerId: String) {
        val subscription  = repository
                .getSellerInformation(sellerId)
                .flatMap(SellerInfoLoader)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // The result is cast to SellerInformation; on failure ErrorLogger only logs,
                    // and the view gets no callback.
                    view.showSellerInformation(it as SellerInformation)
                }, ErrorLogger)
        addDisposables(subscription)
    }

    fun loadReturnPolicy(orderPartViewModel: PhOrderPartViewModelNew) {

        // The store location depends on the order type; lockers have none
        val locationId: String? = when (orderPartViewModel.orderType) {
            "TAKEAWAY" -> {
                orderPartViewModel.locationId
            }
            "LOCKER" -> {
                null
            }
            else -> {
                orderPartViewModel.pickupLocationId
            }
        }
        // Waits for both the return-within settings and the store. When the location id is null or
        // blank, an empty Store is emitted directly without querying the repository.
        val settingsSubscription = Single.zip(
                repository.getReturnWithin(),
                (if (locationId == null || locationId.isNullOrBlank()) {
                    Single.just(Store())
                } else {
                    repository.getStore(locationId)
                }), StorePairer)
                .map(SettingsTripleMapper(orderPartViewModel))
                .map { t -> if (t.first.dateWithIn != null && t.first.newPolicyReturn != null) t.first.description.toLong(); t }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // The policy is shown only when dateWithIn and newPolicyReturn are both
                    // non-null; otherwise zeros and an empty date go out with the store and lines.
                    if (it.first.dateWithIn != null && it.first.newPolicyReturn != null) {
                        val dateWithIn = it.first.dateWithIn!!
                        val policyReturnInt = it.first.newPolicyReturn!!.toInt()
                        view.showStoreDetails(it.first.description.toLong(), policyReturnInt, dateWithIn, it.second, it.third as ArrayList<PhOrderLineViewModelNew>)
                    } else {
                        view.showStoreDetails(0, 0, "", it.second, it.third as ArrayList<PhOrderLineViewModelNew>)
                    }
                }, {
                    Timber.d(it)
                    // Any failure in the chain, including a cast or number parse, is logged, and
                    // the view receives zeros with no store and no lines.
                    view.showStoreDetails(0, 0, "", null, null)
                })
        addDisposables(settingsSubscription)
    }


}
