package app.presenter

/**
 * Defaults describe a state with no error and nothing loaded or selected.
 */
data class CancelReasonUiState(
    val isError: Boolean = false,
    val cancelReason: List<CancelReason> = emptyList(),
    val selectionList: List<String> = emptyList()
)
