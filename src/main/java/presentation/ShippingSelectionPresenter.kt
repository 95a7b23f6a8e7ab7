/*
 * Drives the shipping-selection step of checkout. It turns the chosen ShippingOptions entry into a
 * ShippingSelection, sends it to the cart repository and reports the outcome to the view.
 * submitShippingSelection calls buildSplitShipment first, and that call also refills the
 * maxLeadHours field, which the success callback later passes to the view. Load states reach the
 * view through emitState on the main scheduler, and each subscription is handed to addDisposables.
 * The find and getOrderSummary2 helpers only read the list they are given.
 */
package presentation

import app.checkout.CartRepository
import app.res.ResourceIds
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import model.ShippingSelection
import com.zalrador.evacustomer.common.data.dto.cart.AddMultipleFulfilmentToCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.SplitFulfilmentItem
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import io.reactivex.Observable
import rx.SchedulerProvider
import timber.log.Timber

class ShippingSelectionPresenter (
    view: ShippingSelectionView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<ShippingSelectionView, CartRepository>(view, repository) {
    companion object {
        private const val TAG: String = "ShippingSelectedPrstr"
    }

    /**
     * Largest leadHours collected by buildSplitShipment. It is reset at the start of each build, so
     * it reflects only the latest selection.
     */
    private var maxLeadHours: Int = 0

    /**
     * Used as the error handler of the cart request in submitShippingSelection. It only logs, so
     * the view learns of a failure through the ERROR load state alone.
     */
    private val errorLogger = object : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.tag(TAG).e(throwable, "L:71")
        }
    }

    private fun logError(throwable: Throwable) {
        Timber.tag(TAG).e(throwable, "L:32")
    }

    /**
     * Wraps one state in an Observable so that loadStateConsumer runs on the main scheduler,
     * whatever thread calls this.
     */
    private fun emitState(state: LoadState) {
        val disposable = Observable.just(state)
            .observeOn(schedulers.mainScheduler())
            .subscribe(loadStateConsumer, { logError(it) })
        addDisposables(disposable)
    }

    /**
     * Keeps a running maximum. Starting from 0, hours 5 and then 3 leave 5. Null maps to -1, so a
     * missing value, or any value not above the current maximum, changes nothing.
     */
    private fun updateMaxLeadHours(newValue: Int?) {
        val maxHours = newValue ?: -1
        if (maxHours > maxLeadHours) maxLeadHours = newValue ?: -1
    }

    /**
     * The selection is built before any check. An empty item list or a missing network shows an
     * error and returns before a request is made.
     */
    fun submitShippingSelection(shippingOptions: ArrayList<ShippingOptions>?, selectedIndex: Int, discountOptions: Double?) {
        val selectedOption = buildSplitShipment(shippingOptions, selectedIndex)
        if(selectedOption.fulfilmentItems.isEmpty()) {
            view.showErrorRes(ResourceIds.emptyShippingOptions)
            return
        }

        if(!view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds.shippingUnavailable)
            return
        }

        // The request carries a catchment only when userId is above -1; otherwise catchment is
        // null.
        val catchment = if (userId > -1) Catchment(catchmentId = memberName, catchmentType = customerId) else null
        val shipments = AddMultipleFulfilmentToCartRequest(
            catchment = catchment,
            splitFulfilments = selectedOption.fulfilmentItems
        )
        val disposable = repository.addFulfilmentsToCart(shipments)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnComplete { emitState(LoadState.COMPLETE) }
            .doOnError{ emitState(LoadState.ERROR) }
            .subscribe(
                 { view.onShippingChosen(discountOptions, selectedOption.shippingTypes,
                     selectedOption.leadTimes, selectedOption.fulfilmentNames, maxLeadHours) },
                errorLogger
            )
        addDisposables(disposable)
    }

    /**
     * Collects data from every fulfilment option of the selected entry. A null list or an entry
     * without options yields no items and empty strings. A selectedIndex outside the list throws.
     */
    fun buildSplitShipment(shippingOptions: ArrayList<ShippingOptions>?,
                           selectedIndex:Int): ShippingSelection {
        val fulfilmentItems = ArrayList<SplitFulfilmentItem>()
        val shippingTypes = ArrayList<String?>()
        val leadTimes = ArrayList<String?>()
        val fulfilmentNames = ArrayList<String?>()
        // Reset here so the maximum reflects only this selection.
        maxLeadHours = 0
        if (shippingOptions?.get(selectedIndex)?.fullfillmentOptions.orEmpty().isNotEmpty()) {
            shippingOptions?.get(selectedIndex)?.fullfillmentOptions?.forEach {
                val items = mutableListOf<String>()
                it.orderPart?.forEach { orderPart ->
                    if(!orderPart.itemId.isNullOrBlank()) {
                        items.add(orderPart.itemId!!)
                    }
                }
                // An option is sent only when its id is not blank. It must also have at least one
                // non-blank itemId, unless its id is "DRP", which is sent even with an empty item
                // list.
                if(it.fulfilmentOptionId == "DRP" || items.isNotEmpty()) {
                    if(!it.fulfilmentOptionId.isNullOrBlank()) {
                        fulfilmentItems.add(SplitFulfilmentItem(it.fulfilmentOptionId, items))
                    }
                }

                if (!it.shippingType.isNullOrBlank())
                    shippingTypes.add(it.shippingType ?: "")

                // Lead time of the store (55), locker (56) or home delivery (3) view, else the option's own
                if (it.viewType == 55 && !it.store?.leadTimePreText.isNullOrBlank() && !it.store?.leadTime.isNullOrBlank()) {
                    // Prefix and text are concatenated, so "Ready in " and "2 days" give "Ready in
                    // 2 days". Only the first matching branch adds a lead time, and its leadHours
                    // feeds updateMaxLeadHours.
                    leadTimes.add("${it.store?.leadTimePreText ?: ""}${it.store?.leadTime ?: ""}")
                    updateMaxLeadHours(it.store?.leadHours)
                } else if (it.viewType == 56 && !it.splitLocker?.leadTimePreText.isNullOrBlank() && !it.splitLocker?.leadTime.isNullOrBlank()) {
                    leadTimes.add("${it.splitLocker?.leadTimePreText ?: ""}${it.splitLocker?.leadTime ?: ""}")
                    updateMaxLeadHours(it.splitLocker?.leadHours)
                } else if (it.viewType == 3 && !it.homeDelivery?.leadTimePreText.isNullOrBlank() && !it.homeDelivery?.leadTime.isNullOrBlank()) {
                    leadTimes.add("${it.homeDelivery?.leadTimePreText ?: ""}${it.homeDelivery?.leadTime ?: ""}")
                    updateMaxLeadHours(it.homeDelivery?.leadHours)
                } else if (!it.leadTimePreText.isNullOrBlank() && !it.leadTime.isNullOrBlank()) {
                    leadTimes.add("${it.leadTimePreText ?: ""}${it.leadTime ?: ""}")
                    updateMaxLeadHours(it.leadHours)
                }

                if (!it.fulfilmentOptionName.isNullOrBlank())
                    fulfilmentNames.add(it.fulfilmentOptionName ?: "")

            }
        }
        // distinct keeps the first occurrence in order before joining, so shipping types A, B, A
        // become "A | B".
        return ShippingSelection(
            fulfilmentItems,
            shippingTypes.distinct().joinToString(" | "),
            leadTimes.distinct().joinToString( " | "),
            fulfilmentNames.distinct().joinToString( " | ")
        )
    }

    /**
     * Returns the index of the first entry that holds a locker option whose lockerId, as text,
     * equals lockerId. It returns -1 when no entry matches and null when the list is null.
     */
    fun findLockerIndex(lockerId: String, shippingOptions: ArrayList<ShippingOptions>?): Int? {
        return shippingOptions?.indexOfFirst { option ->
            option.fullfillmentOptions?.firstOrNull {
                it.splitLocker != null && (it.splitLocker?.lockerId?.toString()?:"") == lockerId
            } != null
        }
    }

    /**
     * Works like findLockerIndex, but matches on storeId, with a null storeId compared as an empty
     * string.
     */
    fun findStoreIndex(storeId: String, shippingOptions: ArrayList<ShippingOptions>?): Int? {
        return shippingOptions?.indexOfFirst { option ->
            option.fullfillmentOptions?.firstOrNull {
                it.store != null && (it.store?.storeId?:"") == storeId
            } != null
        }
    }

    /**
     * Returns the summary of the first option in the selected entry that carries one. It returns
     * null when the list, entry or options are missing. An out-of-range index throws.
     */
    fun getOrderSummary2(selectedIndex: Int, shippingOptions: ArrayList<ShippingOptions>?): CartItem.OrderSummary? {
        return shippingOptions?.get(selectedIndex)?.fullfillmentOptions?.firstOrNull {
            it.orderSummary != null
        }?.orderSummary
    }
}
