// Stand-in for the maker's design-system buttons (Vitamin, not served here): the label button, its
// colours and defaults, and the primary button's defaults, drawn with Material's Button; only the
// members the app uses.
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object PrimaryButtonDefaults {
    @Composable
    fun colors(): ButtonColors = ButtonDefaults.buttonColors()

    fun textStyle(): TextStyle = TextStyle.Default
}

class LabelButtonColors(val backgroundColor: Color, val contentColor: Color)

object LabelButtonDefaults {
    val textStyle: TextStyle = TextStyle.Default
    val shape: Shape = RoundedCornerShape(percent = 50)
    val border: BorderStroke = BorderStroke(1.dp, Color.Black)

    // A label button lies flat.
    @Composable
    fun style(): ButtonElevation = ButtonDefaults.elevation(0.dp, 0.dp)
}

@Composable
fun LabelButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LabelButtonDefaults.textStyle,
    border: BorderStroke? = null,
    colors: LabelButtonColors,
    style: ButtonElevation? = null,
    shape: Shape = LabelButtonDefaults.shape,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = style,
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.backgroundColor,
            contentColor = colors.contentColor
        )
    ) {
        Text(text = text, style = textStyle)
    }
}

/** The design system's button styles; only the outlined one is used (wishlist page). */
object WonderButtonStyle {
    @Composable
    fun outlined(): ButtonColors = ButtonDefaults.outlinedButtonColors()
}
