/*
 * Compose semantics block that sets the test tag "tvAvedAddressAs" so UI tests can locate this
 * view.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object SavedAsSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "tvAvedAddressAs"
    }
}
