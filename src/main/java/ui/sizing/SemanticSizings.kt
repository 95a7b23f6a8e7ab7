package ui.sizing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/**
 * Storage for all sizing values defined as semantic sizing tokens, each held in observable state.
 */
class SemanticSizings(
  threeXSmall: Float,
  twoXSmall: Float,
  xSmall: Float,
  small: Float,
  medium: Float,
  large: Float,
  xLarge: Float,
  twoXLarge: Float,
  threeXLarge: Float,
  fourXLarge: Float,
  fiveXLarge: Float,
  accessibilityTouchSize: Float
) {

  /**
   * Each token gets its own state holder, so a change to one token's value only touches readers of
   * that token. Getters read the value of the held Dp, so whatever is stored here
   * must stay an Dp.
   */
  private val threeXSmallState = mutableStateOf(Dp(threeXSmall))
  private val twoXSmallState = mutableStateOf(Dp(twoXSmall))
  private val xSmallState = mutableStateOf(Dp(xSmall))
  private val smallState = mutableStateOf(Dp(small))
  private val mediumState = mutableStateOf(Dp(medium))
  private val largeState = mutableStateOf(Dp(large))
  private val xLargeState = mutableStateOf(Dp(xLarge))
  private val twoXLargeState = mutableStateOf(Dp(twoXLarge))
  private val threeXLargeState = mutableStateOf(Dp(threeXLarge))
  private val fourXLargeState = mutableStateOf(Dp(fourXLarge))
  private val fiveXLargeState = mutableStateOf(Dp(fiveXLarge))
  /**
   * The accessibility touch size lives beside the scale tokens but sits outside the 3xs to 5xl
   * ladder, so do not treat it as one more step in that ordering.
   */
  private val accessibilityTouchSizeState = mutableStateOf(Dp(accessibilityTouchSize))

  /** The 3xs sizing. */
  val threeXSmall: Float
    get() = this.threeXSmallState.value.value
  /** The 2xs sizing. */
  val twoXSmall: Float
    get() = this.twoXSmallState.value.value
  /** The xs sizing. */
  val xSmall: Float
    get() = this.xSmallState.value.value
  /** The s sizing. */
  val small: Float
    get() = this.smallState.value.value
  /** The m sizing. */
  val medium: Float
    get() = this.mediumState.value.value
  /** The l sizing. */
  val large: Float
    get() = this.largeState.value.value
  /** The xl sizing. */
  val xLarge: Float
    get() = this.xLargeState.value.value
  /** The 2xl sizing. */
  val twoXLarge: Float
    get() = this.twoXLargeState.value.value
  /** The 3xl sizing. */
  val threeXLarge: Float
    get() = this.threeXLargeState.value.value
  /** The 4xl sizing. */
  val fourXLarge: Float
    get() = this.fourXLargeState.value.value
  /** The 5xl sizing. */
  val fiveXLarge: Float
    get() = this.fiveXLargeState.value.value
  /** The accessibility touch size sizing. */
  val accessibilityTouchSize: Float
    get() = this.accessibilityTouchSizeState.value.value
}
