/*
 * Function object that sets the Compose semantics test tag "viewOrderAndReturn", letting UI tests
 * find the orders and returns view.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ViewOrderAndReturnTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "viewOrderAndReturn"
    }
}
