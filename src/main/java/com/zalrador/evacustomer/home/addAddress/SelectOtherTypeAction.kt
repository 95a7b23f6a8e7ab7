package com.zalrador.evacustomer.home.addAddress

import o0.p1_2

// kotlin.jvm.functions.Function0<Unit>
internal class SelectOtherTypeAction(
    private val homeSelected: p1_2<Boolean>,
    private val officeSelected: p1_2<Boolean>,
    private val otherSelected: p1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectOtherType()
    }

    /**
     * Keeps the type flags mutually exclusive: Other becomes true, and Home and Office are always
     * cleared together.
     */
    fun selectOtherType() {
        homeSelected.value = false
        officeSelected.value = false
        otherSelected.value = true
    }
}
