package presentation

import app.checkout.CartRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.AddressChoiceType
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import com.zalrador.evacustomer.common.data.dto.address.AddressType
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressCartRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.transformSplitFulfillerToViewModel
import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressLoader
import res.StringIds
import retrofit2.HttpException
import rx.SchedulerProvider
import timber.log.Timber

/**
 * Presenter of the address step (AddressChoiceFragment): the customer's saved addresses with the
 * chosen shipping and billing ones, the choice sent to the cart, then the cart's shipping choices
 * for the shipping address; in cancellation, the replacement service for the chosen address.
 */
class AddressChoicePresenter(
    view: AddressChoiceView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<AddressChoiceView, CartRepository>(view, repository), AddressLoader {

    /** Set once an address was picked on this screen. */
    var isInitialized = false
    var selectedShippingAddressId: String = ""
    var selectedShippingAddressName: String = ""
    var selectedBillingAddressId: String = ""
    var selectedBillingAddressName: String = ""
    var deliveryMode: String = ""
    var bothAddressSame = true
    var addressList: ArrayList<CommonAddressViewModel>? = null
    private var canProceed = false

    val selectedShippingAddress: CommonAddressViewModel?
        get() = addressList?.firstOrNull { it.addressId == selectedShippingAddressId }

    val selectedBillingAddress: CommonAddressViewModel?
        get() = addressList?.firstOrNull { it.addressId == selectedBillingAddressId }

    fun getCanProceed() = canProceed

    fun setCanProceed(value: Boolean) {
        canProceed = value
    }

    /** An address saved to the cart elsewhere (the add/edit screen) reloads the list. */
    fun subscribeHomeEvents() {
        HomeAnalytics.getInstance().events()
            .observeOn(schedulers.ui())
            .subscribe({
                if (it.event == "ADDRESS_UPDATED") loadInitialAddresses()
            }, { Timber.tag("AddressChoicePresenter").d(it) })
            .let { addDisposables(it) }
    }

    override fun loadInitialAddresses() {
        val disposable = getRepository().getSavedAddresses()
            .map { transformDataModelListIntoViewModelList(it) ?: ArrayList() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ list ->
                addressList = list
                // Without a choice from the arguments, the default address (else the first) is
                // taken for shipping, and for billing too when both are the same.
                if (selectedShippingAddressId.isBlank()) {
                    (list.firstOrNull { it.defaultAddress } ?: list.firstOrNull())?.addressId?.let {
                        selectedShippingAddressId = it
                    }
                }
                if (selectedBillingAddressId.isBlank() || bothAddressSame) {
                    selectedBillingAddressId = selectedShippingAddressId
                }
                showAddresses()
            }, {
                Timber.tag("AddressChoicePresenter").d(it)
                addressList = ArrayList()
                showAddresses()
            })
        addDisposable(disposable)
    }

    /** The list and selection the add/edit screen returned. */
    fun applyAddressChooser(chooser: AddressChooser) {
        addressList = chooser.addressList?.toCollection(ArrayList())
        val id = chooser.selectedAddressId ?: ""
        if (chooser.type == AddressType.BILLING && !bothAddressSame) {
            selectedBillingAddressId = id
        } else {
            selectedShippingAddressId = id
            if (bothAddressSame) selectedBillingAddressId = id
        }
        showAddresses()
    }

    private fun showAddresses() {
        // The step's "Deliver to" line reads the chosen addresses' names.
        selectedShippingAddress?.addressName?.let { selectedShippingAddressName = it }
        selectedBillingAddress?.addressName?.let { selectedBillingAddressName = it }
        getView().onAddressTypesLoaded(
            arrayListOf(AddressChoiceType(viewType = 57, addressList = addressList, isBothAddressSame = bothAddressSame))
        )
    }

    /**
     * Confirm: a shipping address (and a billing one when they differ) must be chosen; the choice
     * is sent to the cart, and the cart's shipping choices for it are loaded.
     */
    fun validateAndProceed() {
        val billingId = if (bothAddressSame) selectedShippingAddressId else selectedBillingAddressId
        if (selectedShippingAddressId.isBlank() || billingId.isBlank()) {
            getView().showDismissableDialog()
            return
        }
        val request = listOf(
            UpdateAddressCartRequest("BILLING", billingId),
            UpdateAddressCartRequest("SHIPPING", selectedShippingAddressId)
        )
        val disposable = getRepository().getItemsStockStatus(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { getView().setLoadingVisible(true) }
            .subscribe({
                getView().setLoadingVisible(false)
                fetchFulfilmentOptions(getView().getOrderSummary())
            }, {
                getView().setLoadingVisible(false)
                Timber.tag("AddressChoicePresenter").d(it)
                getView().showErrorRes(StringIds.errorMessage)
            })
        addDisposable(disposable)
    }

    fun fetchFulfilmentOptions(orderSummary: CartItem.OrderSummary?) = loadSplitFulfilmentOptions(orderSummary)

    /**
     * The cart's shipping choices at the shipping address's pincode; a failed request shows the
     * choice section's error card with the HTTP code, which the card's retry reports back.
     */
    fun loadSplitFulfilmentOptions(orderSummary: CartItem.OrderSummary?) {
        val shipping = selectedShippingAddress
        val request = FulfillmentOptionRequest(null, null, null, shipping?.pinCode)
        val disposable = getRepository().getFulfilmentLeadTime(request)
            .map { transformSplitFulfillerToViewModel(it as SplitFulfilmentOptionsResponse, orderSummary, shipping?.fullAddress) ?: Pair(ArrayList(), null) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ (choices, maxLeadHours) ->
                canProceed = true
                getView().onAddressTypesLoaded(arrayListOf(AddressChoiceType(viewType = 73, shippingChoices = choices)))
                getView().onStoreDataReady(shipping?.pinCode, shipping?.city, selectedBillingAddress?.city, shipping?.firstName, maxLeadHours ?: -1)
            }, {
                Timber.tag("AddressChoicePresenter").d(it)
                val code = (it as? HttpException)?.code() ?: -1
                getView().onAddressTypesLoaded(arrayListOf(AddressChoiceType(viewType = 73, errorCode = code)))
            })
        addDisposable(disposable)
    }

    /** The headers of the shipping choices, in their order. */
    fun collectHeaders(choices: ArrayList<SplitFulfilmentViewModel>): List<String> = choices.mapNotNull { it.header }

    /** Cancellation: whether the order part can be replaced at the chosen address's pincode. */
    fun requestReplacementService(reasonId: Int, orderPartId: String, pinCode: String, position: Int) {
        val request = ReplacementServiceRequest(isAddressChange = true, orderPartId = orderPartId, postalCode = pinCode, reasonId = reasonId)
        val disposable = getRepository().getReplacementService(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                getView().onServiceResponse(it as ReplacementServiceResponse, position)
            }, {
                Timber.tag("AddressChoicePresenter").d(it)
                getView().onServiceResponse(ReplacementServiceResponse(status = false), position)
            })
        addDisposable(disposable)
    }
}
