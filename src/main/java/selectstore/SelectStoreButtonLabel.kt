/*
 * Renders the select-store button label: a string resource in upper case, at 16sp in the
 * sans-serif font family.
 */
package selectstore

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material.Text
import java.util.Locale
import androidx.compose.ui.unit.sp
import resources.ResourceIds
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource

object SelectStoreButtonLabel {

    @Composable
    fun renderButtonLabel(button: RowScope) {

        // Using Locale.ROOT keeps the upper-casing the same whatever language the device uses,
        // avoiding mappings such as the Turkish dotless i.
        Text(
            text = stringResource(ResourceIds.lblButton005)
                .uppercase(Locale.ROOT),
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif
        )
    }
}
