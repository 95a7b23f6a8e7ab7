/*
 * Immutable state of the cancel-reason screen; the defaults describe an empty screen without an
 * error.
 */
package app.presenter

import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason

data class CancelReasonUiState(
    val isError: Boolean = false,
    val cancelReason: List<CancelReason> = emptyList(),
    val selectionList: List<String> = emptyList()
)
