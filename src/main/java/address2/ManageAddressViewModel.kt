/*
 * Drives the manage-address screen: each public method runs one repository request as an RxJava
 * chain, converts the returned data models into view models, and publishes the outcome through the
 * shared state flow. handleState from the base class reports Loading, Completed and Error around
 * every request. Every successful result replaces state with a new ManageAddressUiState instead of
 * editing the previous one. Each subscription is handed to addDisposables.
 */
package address2

import app.checkout.CustomerRepository
import app.res.ResourceIds2
import app.user.profile.UserProfileUpdate
import analytics2.TrackingEvent
import rx.SchedulerProvider
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.Result2
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.MarkAddressDefaultRequest
import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class ManageAddressViewModel(private val repository: CustomerRepository, private val schedulers: SchedulerProvider) :
    BaseViewModel() {

    override fun getRepository(): CustomerRepository = repository

    /**
     * Each successful call overwrites this wholesale, so any field not set by withAddressList or
     * withNoAddress goes back to the ManageAddressUiState default.
     */
    val state: MutableStateFlow<ManageAddressUiState> =
        MutableStateFlow(ManageAddressUiState())

    fun loadAddress(addressId: String) {

        // Sends the id to repository.deleteAddress and treats the returned list as the new address
        // list. Because observeOn comes first, doOnError, doOnSuccess and both subscribe callbacks
        // run on the main thread, while subscribeOn moves the request itself onto the io
        // scheduler.
        val disposable = repository.deleteAddress(addressId)
            .map { transformDataModelListIntoViewModelList(it) }
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .doOnSubscribe { handleState(LoadState.Loading) }
            .doOnError { handleState(LoadState.Error) }
            .doOnSuccess { handleState(LoadState.Completed) }
            .subscribe({
                // A null or empty list, for example after the last address is removed, switches
                // the screen to the no-address state instead of showing an empty list.
                if (!it.isNullOrEmpty()) {
                    state.value = ManageAddressUiState().withAddressList(it)
                } else {
                    state.value = ManageAddressUiState().withNoAddress()
                }
            }, {
                // A failure first reports LoadState.Error through doOnError and then this
                // resource-based message; state keeps its previous value.
                handleState(Result2.Error(ResourceIds2.MSG_ERROR_ADDRESS_UPDATE))
                Timber.tag(TAG).e(it, "L:43")
            })
        addDisposables(disposable)
    }

    fun loadAddresses() {

        val disposable = repository
            .getCatalogueModeAndroid()
            .map { transformDataModelListIntoViewModelList(it) }
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .doOnSubscribe { handleState(LoadState.Loading) }
            .doOnError { handleState(LoadState.Error) }
            .doOnSuccess { handleState(LoadState.Completed) }
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    state.value = ManageAddressUiState().withAddressList(it)
                } else {
                    state.value = ManageAddressUiState().withNoAddress()
                }
            }, {
                // Unlike the other two methods, a failed fetch shows the no-address state rather
                // than an error message.
                state.value = ManageAddressUiState().withNoAddress()
                Timber.tag(TAG).e(it, "L:101")
            })
        addDisposables(disposable)

    }

    fun markAddressDefault(addressId: String, selectedAddress: CommonAddressViewModel) {
        val disposable = repository.makeAddressDefault(addressId, MarkAddressDefaultRequest(true))
            .map { transformDataModelListIntoViewModelList(it) }
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .doOnSubscribe { handleState(LoadState.Loading) }
            .doOnError { handleState(LoadState.Error) }
            .doOnSuccess { handleState(LoadState.Completed) }
            .subscribe({
                // An empty result leaves the current list untouched, yet the profile update and
                // tracking event below are still emitted.
                if (!it.isNullOrEmpty()) {
                    //Update user selected address list
                    state.value = ManageAddressUiState().withAddressList(it)
                }
                //Update user selected address
                runBlock {
                    // Broadcasts the caller's selectedAddress, not an entry from the server list,
                    // so addressId and selectedAddress must describe the same address.
                    userProfileUpdates().emit(UserProfileUpdate.addressUpdate(selectedAddress))
                }
                runBlock {
                    // Tracking receives only the pin code and city of the selected address.
                    loggedEvents().emit(
                        TrackingEvent.defaultAddress(
                            selectedAddress.pinCode,
                            selectedAddress.city
                        )
                    )
                }

            }, {
                handleState(Result2.Error(ResourceIds2.MSG_ERROR_ADDRESS_UPDATE))
                Timber.tag(TAG).e(it, "L:71")
            })
        addDisposables(disposable)
    }

    companion object {
        /**
         * Tag used for every Timber error logged by this class.
         */
        val TAG = "ManageAddressViewModel"
    }
}
