/*
 * Holds four border widths, each in its own Compose mutable state read through a getter, so
 * composables that read a width track that state.
 */
package ui.border

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class BorderWidths(
    noneInit: Dp,
    sInit: Dp,
    mInit: Dp,
    mainInit: Dp
) {

    private val noneState = mutableStateOf(
        noneInit
    )
    val noneWidth: Dp get() = noneState.value

    private val sState = mutableStateOf(sInit)
    val sWidth: Dp get() = sState.value

    private val mState = mutableStateOf(mInit)
    val mWidth: Dp get() = mState.value

    private val mainState = mutableStateOf(
        mainInit
    )
    val mainWidth: Dp get() = mainState.value
}
