/*
 * Selects the other address type by setting otherSelected and clearing the home and office flags,
 * so after each call only otherSelected of the three shared states is true.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function0<Unit>
internal class SelectOtherTypeAction(
    private val homeSelected: MutableState<Boolean>,
    private val officeSelected: MutableState<Boolean>,
    private val otherSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectOtherType()
    }

    fun selectOtherType() {
        homeSelected.value = false
        officeSelected.value = false
        otherSelected.value = true
    }
}
