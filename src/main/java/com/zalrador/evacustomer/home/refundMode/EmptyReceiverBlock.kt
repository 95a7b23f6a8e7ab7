package com.zalrador.evacustomer.home.refundMode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Leaves the receiver untouched, for slots that require a block.
 */
internal object EmptyReceiverBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
