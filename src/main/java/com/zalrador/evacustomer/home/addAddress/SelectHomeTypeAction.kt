package com.zalrador.evacustomer.home.addAddress

import o0.p1_2

// kotlin.jvm.functions.Function0<Unit>
internal class SelectHomeTypeAction(
    private val homeSelected: p1_2<Boolean>,
    private val officeSelected: p1_2<Boolean>,
    private val otherSelected: p1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectHomeType()
    }

    /**
     * Keeps the three type flags mutually exclusive: Home becomes true, and the other two are
     * always cleared in the same call.
     */
    fun selectHomeType() {
        homeSelected.value = true
        officeSelected.value = false
        otherSelected.value = false
    }
}
