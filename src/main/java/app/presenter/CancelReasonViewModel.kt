/*
 * Holds a CancelReasonUiState flow and a reason list for the cancel-reason screen, both private
 * and never written here; only the repository is exposed, through getRepository.
 */
package app.presenter

import app.checkout.CustomerRepository
import app.res.AppDispatchers
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CancelReasonViewModel(
    private val repository: CustomerRepository,
    private val dispatcher: AppDispatchers
) : BaseViewModel() {

    companion object

    private val uiState = MutableStateFlow(CancelReasonUiState())


    private var reasons = ArrayList<CancelReason>()


    override fun getRepository(): CustomerRepository = repository
}
