package ui.border

import o0.d3_2
import o2.i_2

class BorderWidths(
    noneInit: i_2,
    sInit: i_2,
    mInit: i_2,
    mainInit: i_2
) {

    private val noneState = d3_2.i(
        noneInit
    )
    /**
     * Each width is read from its own state holder, so readers see the current value rather than a
     * copy.
     */
    val noneWidth: i_2 get() = noneState.value

    private val sState = d3_2.i(sInit)
    val sWidth: i_2 get() = sState.value

    private val mState = d3_2.i(mInit)
    val mWidth: i_2 get() = mState.value

    private val mainState = d3_2.i(
        mainInit
    )
    val mainWidth: i_2 get() = mainState.value
}
