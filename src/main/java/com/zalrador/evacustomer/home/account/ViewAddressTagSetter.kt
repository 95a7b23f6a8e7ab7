/*
 * Function object that sets the Compose semantics test tag "viewAddress", letting UI tests find
 * the address view.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ViewAddressTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "viewAddress"
    }
}
