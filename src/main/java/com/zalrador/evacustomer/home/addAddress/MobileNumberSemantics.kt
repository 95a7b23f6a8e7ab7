/*
 * Compose semantics block that sets the test tag "etMobileNumber" so UI tests can locate this
 * field.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object MobileNumberSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "etMobileNumber"
    }
}
