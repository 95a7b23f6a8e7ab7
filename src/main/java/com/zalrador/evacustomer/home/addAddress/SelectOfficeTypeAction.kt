/*
 * Selects the office address type by setting officeSelected and clearing the home and other flags,
 * so after each call only officeSelected of the three shared states is true.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function0<Unit>
internal class SelectOfficeTypeAction(
    private val homeSelected: MutableState<Boolean>,
    private val officeSelected: MutableState<Boolean>,
    private val otherSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectOfficeType()
    }

    fun selectOfficeType() {
        homeSelected.value = false
        officeSelected.value = true
        otherSelected.value = false
    }
}
