/*
 * Pairs a text with style values and index ranges for its normal and bold parts.
 */
package app.textstyle

data class NormalBoldText(val text: String, val normalStyle: Int, val startIndexNrml: Int,
                          val endIndexNrml: Int, val boldStyle: Int, val startIndexBold: Int,
                          val endIndexBold: Int)
