/*
 * Holds the button-label renderer as a reassignable composable lambda whose default delegates to
 * SelectStoreButtonLabel.
 */
package selectstore

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object SelectStoreComposables {

    var renderButtonLabel: @Composable (RowScope) -> Unit =
        { button ->
            SelectStoreButtonLabel.renderButtonLabel(button)
        }
}
