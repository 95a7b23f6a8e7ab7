/*
 * Builds a PincodePresenter from an AddressSelectionView, CustomerRepository and
 * SchedulerProvider; the presenter takes the repository second and the schedulers last, unlike
 * this method's parameters.
 */
package location

import rx.SchedulerProvider
import app.checkout.CustomerRepository
import address.pincode.AddressSelectionView
import address.pincode.PincodePresenter

class LocationPresenterFactory {

    fun createPresenter(
        selectLocationView: AddressSelectionView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): PincodePresenter {
        return PincodePresenter(
            selectLocationView,
            repository,
            schedulersFacade
        )
    }
}
