package ui.sizing

import androidx.compose.runtime.SnapshotStateKt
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
   * that token. Getters cast the held value back to Dp and read k(), so whatever is stored here
   * must stay an Dp.
   */
  private val threeXSmallState = SnapshotStateKt.i(Dp.c(threeXSmall), null, 2, null)
  private val twoXSmallState = SnapshotStateKt.i(Dp.c(twoXSmall), null, 2, null)
  private val xSmallState = SnapshotStateKt.i(Dp.c(xSmall), null, 2, null)
  private val smallState = SnapshotStateKt.i(Dp.c(small), null, 2, null)
  private val mediumState = SnapshotStateKt.i(Dp.c(medium), null, 2, null)
  private val largeState = SnapshotStateKt.i(Dp.c(large), null, 2, null)
  private val xLargeState = SnapshotStateKt.i(Dp.c(xLarge), null, 2, null)
  private val twoXLargeState = SnapshotStateKt.i(Dp.c(twoXLarge), null, 2, null)
  private val threeXLargeState = SnapshotStateKt.i(Dp.c(threeXLarge), null, 2, null)
  private val fourXLargeState = SnapshotStateKt.i(Dp.c(fourXLarge), null, 2, null)
  private val fiveXLargeState = SnapshotStateKt.i(Dp.c(fiveXLarge), null, 2, null)
  /**
   * The accessibility touch size lives beside the scale tokens but sits outside the 3xs to 5xl
   * ladder, so do not treat it as one more step in that ordering.
   */
  private val accessibilityTouchSizeState = SnapshotStateKt.i(Dp.c(accessibilityTouchSize), null, 2, null)

  /** The 3xs sizing. */
  val threeXSmall: Float
    get() = (this.threeXSmallState.getValue_2() as Dp).k()
  /** The 2xs sizing. */
  val twoXSmall: Float
    get() = (this.twoXSmallState.getValue_2() as Dp).k()
  /** The xs sizing. */
  val xSmall: Float
    get() = (this.xSmallState.getValue_2() as Dp).k()
  /** The s sizing. */
  val small: Float
    get() = (this.smallState.getValue_2() as Dp).k()
  /** The m sizing. */
  val medium: Float
    get() = (this.mediumState.getValue_2() as Dp).k()
  /** The l sizing. */
  val large: Float
    get() = (this.largeState.getValue_2() as Dp).k()
  /** The xl sizing. */
  val xLarge: Float
    get() = (this.xLargeState.getValue_2() as Dp).k()
  /** The 2xl sizing. */
  val twoXLarge: Float
    get() = (this.twoXLargeState.getValue_2() as Dp).k()
  /** The 3xl sizing. */
  val threeXLarge: Float
    get() = (this.threeXLargeState.getValue_2() as Dp).k()
  /** The 4xl sizing. */
  val fourXLarge: Float
    get() = (this.fourXLargeState.getValue_2() as Dp).k()
  /** The 5xl sizing. */
  val fiveXLarge: Float
    get() = (this.fiveXLargeState.getValue_2() as Dp).k()
  /** The accessibility touch size sizing. */
  val accessibilityTouchSize: Float
    get() = (this.accessibilityTouchSizeState.getValue_2() as Dp).k()
}
