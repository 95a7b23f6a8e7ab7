/*
 * Function object that sets the Compose semantics test tag "viewOptIn", letting UI tests find the
 * opt-in view.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ViewOptInTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "viewOptIn"
    }
}
