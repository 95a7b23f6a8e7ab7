/*
 * Keyboard-action callback that ignores its scope and does nothing when triggered.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.foundation.text.KeyboardActionScope

internal object EmptyReceiverBlock : (KeyboardActionScope) -> Unit {
    override fun invoke(semantics: KeyboardActionScope) {
    }
}
