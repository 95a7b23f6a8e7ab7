/*
 * Function object that sets the Compose semantics test tag "txvAbout", letting UI tests find the
 * About text.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object AboutTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "txvAbout"
    }
}
