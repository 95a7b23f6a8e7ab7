package ui.sizing

import o0.d3_2
import o2.i_2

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
   * that token. Getters cast the held value back to i_2 and read k(), so whatever is stored here
   * must stay an i_2.
   */
  private val threeXSmallState = d3_2.i(i_2.c(threeXSmall), null, 2, null)
  private val twoXSmallState = d3_2.i(i_2.c(twoXSmall), null, 2, null)
  private val xSmallState = d3_2.i(i_2.c(xSmall), null, 2, null)
  private val smallState = d3_2.i(i_2.c(small), null, 2, null)
  private val mediumState = d3_2.i(i_2.c(medium), null, 2, null)
  private val largeState = d3_2.i(i_2.c(large), null, 2, null)
  private val xLargeState = d3_2.i(i_2.c(xLarge), null, 2, null)
  private val twoXLargeState = d3_2.i(i_2.c(twoXLarge), null, 2, null)
  private val threeXLargeState = d3_2.i(i_2.c(threeXLarge), null, 2, null)
  private val fourXLargeState = d3_2.i(i_2.c(fourXLarge), null, 2, null)
  private val fiveXLargeState = d3_2.i(i_2.c(fiveXLarge), null, 2, null)
  /**
   * The accessibility touch size lives beside the scale tokens but sits outside the 3xs to 5xl
   * ladder, so do not treat it as one more step in that ordering.
   */
  private val accessibilityTouchSizeState = d3_2.i(i_2.c(accessibilityTouchSize), null, 2, null)

  /** The 3xs sizing. */
  val threeXSmall: Float
    get() = (this.threeXSmallState.getValue_2() as i_2).k()
  /** The 2xs sizing. */
  val twoXSmall: Float
    get() = (this.twoXSmallState.getValue_2() as i_2).k()
  /** The xs sizing. */
  val xSmall: Float
    get() = (this.xSmallState.getValue_2() as i_2).k()
  /** The s sizing. */
  val small: Float
    get() = (this.smallState.getValue_2() as i_2).k()
  /** The m sizing. */
  val medium: Float
    get() = (this.mediumState.getValue_2() as i_2).k()
  /** The l sizing. */
  val large: Float
    get() = (this.largeState.getValue_2() as i_2).k()
  /** The xl sizing. */
  val xLarge: Float
    get() = (this.xLargeState.getValue_2() as i_2).k()
  /** The 2xl sizing. */
  val twoXLarge: Float
    get() = (this.twoXLargeState.getValue_2() as i_2).k()
  /** The 3xl sizing. */
  val threeXLarge: Float
    get() = (this.threeXLargeState.getValue_2() as i_2).k()
  /** The 4xl sizing. */
  val fourXLarge: Float
    get() = (this.fourXLargeState.getValue_2() as i_2).k()
  /** The 5xl sizing. */
  val fiveXLarge: Float
    get() = (this.fiveXLargeState.getValue_2() as i_2).k()
  /** The accessibility touch size sizing. */
  val accessibilityTouchSize: Float
    get() = (this.accessibilityTouchSizeState.getValue_2() as i_2).k()
}
