package com.zalrador.evacustomer.home.refundMode

import e0.v_2

/**
 * Leaves the receiver untouched, for slots that require a block.
 */
internal object EmptyReceiverBlock : (v_2) -> Unit {
    override fun invoke(semantics: v_2) {
    }
}
