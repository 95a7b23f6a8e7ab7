/*
 * Holds the address header rendering as a stored composable lambda.
 */
package address2

import androidx.compose.runtime.Composable

object ManageAddressComposables {

    val composableContent: @Composable () -> Unit = {
        ManageAddressContent.renderContent()
    }
}
