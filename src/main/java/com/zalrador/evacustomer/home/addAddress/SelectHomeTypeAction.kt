/*
 * Selects the home address type by setting homeSelected and clearing the office and other flags,
 * so after each call only homeSelected of the three shared states is true.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function0<Unit>
internal class SelectHomeTypeAction(
    private val homeSelected: MutableState<Boolean>,
    private val officeSelected: MutableState<Boolean>,
    private val otherSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectHomeType()
    }

    fun selectHomeType() {
        homeSelected.value = true
        officeSelected.value = false
        otherSelected.value = false
    }
}
