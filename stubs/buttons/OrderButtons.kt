// Stand-in for the maker's design-system buttons (Vitamin, not served here) the order history
// uses: the outlined rounded-corner button, the filled button and their shared styles, drawn with
// Material's buttons; only the members the app uses.
package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shape, text style and colours the order-history buttons share. */
object ButtonStyles {
    val shape: Shape = RoundedCornerShape(4.dp)
    val textStyle = TextStyle(fontSize = 14.sp)

    @Composable
    fun appearance(): ButtonColors = ButtonDefaults.outlinedButtonColors()
}

/** An outlined button with rounded corners showing its text. */
@Composable
fun RoundedCornerButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonStyles.shape,
    textStyle: TextStyle = ButtonStyles.textStyle,
    appearance: ButtonColors = ButtonStyles.appearance(),
    onClick: () -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, shape = shape, colors = appearance) {
        Text(text = text, style = textStyle)
    }
}

/** A filled (enabled) button showing its text. */
@Composable
fun ActiveFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonStyles.shape,
    textStyle: TextStyle = ButtonStyles.textStyle,
    appearance: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, shape = shape, colors = appearance) {
        Text(text = text, style = textStyle)
    }
}
