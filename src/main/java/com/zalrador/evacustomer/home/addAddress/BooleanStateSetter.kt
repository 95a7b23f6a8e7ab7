/*
 * Checked-change callback that stores each boolean it receives directly into the held
 * MutableState.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
