/*
 * Mutable per-mode state: strings default to empty, and the list and configuration default to new
 * instances.
 */
package app.exchange

import com.zalrador.evacustomer.common.data.dto.refundMode.BreakUpAmountList

data class RefundModeUiState(
  val mode: String = "",
  val title: String = "",
  val subTitle: String = "",
  var isSelected: Boolean = false,
  var errorMessage: String? = null,
  var alertMessage: String? = null,
  var breakUpAmountList: ArrayList<BreakUpAmountList>? = ArrayList(),
  var configuration: Configuration? = Configuration()
)
