/*
 * Function object that sets the Compose semantics test tag "viewMyProfile", letting UI tests find
 * the profile view.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ViewMyProfileTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "viewMyProfile"
    }
}
