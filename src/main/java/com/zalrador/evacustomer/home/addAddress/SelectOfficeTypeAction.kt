package com.zalrador.evacustomer.home.addAddress

import o0.p1_2

// kotlin.jvm.functions.Function0<Unit>
internal class SelectOfficeTypeAction(
    private val homeSelected: p1_2<Boolean>,
    private val officeSelected: p1_2<Boolean>,
    private val otherSelected: p1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectOfficeType()
    }

    /**
     * Keeps the type flags mutually exclusive: Office becomes true, and Home and Other are always
     * cleared together.
     */
    fun selectOfficeType() {
        homeSelected.value = false
        officeSelected.value = true
        otherSelected.value = false
    }
}
