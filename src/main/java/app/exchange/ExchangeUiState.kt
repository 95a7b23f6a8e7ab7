/*
 * Immutable UI state holding a version and the refund modes.
 */
package app.exchange

import kotlinx.coroutines.flow.MutableStateFlow

data class ExchangeUiState(
  val version: Int = 0,
  val refundModeArray: List<RefundModeUiState> = emptyList()
) {
  /**
   * Wraps a copy, so later copies of this state do not reach the flow.
   */
  fun toState() = MutableStateFlow(copy())
  fun update(version: Int, array: List<RefundModeUiState>): ExchangeUiState {
    return copy(version = version, refundModeArray = array)
  }
}
