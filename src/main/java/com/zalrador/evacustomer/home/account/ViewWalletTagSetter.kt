/*
 * Function object that sets the Compose semantics test tag "viewWallet", letting UI tests find the
 * wallet view.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ViewWalletTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "viewWallet"
    }
}
