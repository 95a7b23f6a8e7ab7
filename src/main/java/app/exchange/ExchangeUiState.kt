package app.exchange

import my.i0_2

data class ExchangeUiState(
  val version: Int = 0,
  val refundModeArray: List<RefundModeUiState> = emptyList()
) {
  /**
   * Wraps a copy, so later changes to this instance do not reach the state.
   */
  fun toState() = i0_2.a(copy())
  fun update(version: Int, array: List<RefundModeUiState>): ExchangeUiState {
    return copy(version = version, refundModeArray = array)
  }
}
