/*
 * Function object that turns the stored login state into an IntOffset by calling the fragment's
 * static computeOffsetY.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetProvider(private val loginState: State<*>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // invoke only forwards to getOffset, so both return the same offset.
        val offsetInPx = getOffset(density)
        return offsetInPx
    }

    fun getOffset(density: Density): IntOffset {
        val packedOffset = HomeUserAccountFragment.computeOffsetY(loginState)
        return packedOffset
    }
}
