/*
 * Compose semantics block that sets the test tag "chkDefault" so UI tests can locate this
 * checkbox.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object DefaultCheckSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "chkDefault"
    }
}
