/*
 * Compose semantics block that sets the test tag "etAddressDetails" so UI tests can find this
 * address-details field.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object AddressDetailsSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "etAddressDetails"
    }
}
