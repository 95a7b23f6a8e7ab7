package evvinix

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.BaseViewModel

/**
 * View model of EvviNixBottomSheet. The sheet reads nothing from it beyond what
 * BaseBottomSheetFragment2 collects; the chosen option goes out through AddToCartTracker.
 */
class EvviNixViewModel(
    private val repository: CustomerRepository
) : BaseViewModel() {

    override fun getRepository() = repository
}
