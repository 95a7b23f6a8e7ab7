// Stand-in for the maker's design-system compose buttons (Vitamin, shrunk to package `be`, not served
// here): the primary (PrimaryButton) and secondary (SecondaryButton) buttons, their icon side
// (IconSide), elevation (ButtonElevation) and defaults (VitaminButtonDefaults: text style, elevation,
// padding, colours), drawn with Material's Button and OutlinedButton; only the members the app uses.
// Shrunk names in the maker's code: `be.f_2`, `be.g_2`, `be.e_2`, `be.d_2` and `be.b_2`.
package be

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Side of the text the icon sits on. */
enum class IconSide { START }

/** Button elevation. */
class ButtonElevation(val elevation: Dp)

/** Button defaults. */
object VitaminButtonDefaults {
    /** Button text style. */
    @Composable
    fun textStyle(): TextStyle = LocalTextStyle.current

    /** Default elevation. */
    fun elevation(): ButtonElevation = ButtonElevation(2.dp)

    /** Default padding. */
    fun contentPadding(): PaddingValues = ButtonDefaults.ContentPadding

    /** The primary button's colours. */
    @Composable
    fun primaryColors(): ButtonColors = ButtonDefaults.buttonColors()
}

/** Primary button. */
object PrimaryButton {
    @Composable
    fun Draw(
        text: String,
        modifier: Modifier,
        icon: Painter?,
        iconSide: IconSide,
        colors: TextStyle,
        elevation: ButtonElevation,
        padding: PaddingValues,
        onClick: () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = elevation.elevation),
            contentPadding = padding
        ) {
            if (icon != null) Icon(painter = icon, contentDescription = null)
            Text(text = text, style = colors)
        }
    }
}

/** Secondary button. */
object SecondaryButton {
    @Composable
    fun Draw(
        text: String,
        modifier: Modifier,
        icon: Painter?,
        iconSide: IconSide,
        colors: TextStyle,
        elevation: ButtonElevation,
        padding: PaddingValues,
        onClick: () -> Unit
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = elevation.elevation),
            contentPadding = padding
        ) {
            if (icon != null) Icon(painter = icon, contentDescription = null)
            Text(text = text, style = colors)
        }
    }
}
