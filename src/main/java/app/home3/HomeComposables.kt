/*
 * Supplies a reusable composable lambda for a button's row content that draws one text label,
 * styled from string and colour resources.
 */
package app.home3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import app.res.ResourceIds

object HomeComposables {
    // Label shown inside a button's row content
    fun getContent(): @Composable RowScope.() -> Unit {
        // Each call returns a new lambda. The string and colour are resolved when it is composed,
        // and the 10 sp size follows the user's font scale.
        return {
            Text(
                text = stringResource(ResourceIds.buttonLabel),
                color = colorResource(id = ColorIds.buttonLabelColor),
                fontSize = 10.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.Default
            )
        }
    }
}
