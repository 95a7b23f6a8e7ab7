// Stand-in for the maker's design-system app button (Vitamin, not served here): the button with
// its colours and defaults (flat outlined and raised filled styles, selected colours, fully
// rounded shape), drawn with Material's Button; only the members the app uses.
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class AppButtonColors(val backgroundColor: Color, val contentColor: Color)

object AppButtonDefaults {
    val shape: Shape = RoundedCornerShape(percent = 50)

    // An outlined button lies flat; a filled one is raised.
    @Composable
    fun outlinedStyle(): ButtonElevation = ButtonDefaults.elevation(0.dp, 0.dp)

    @Composable
    fun filledStyle(): ButtonElevation = ButtonDefaults.elevation()

    @Composable
    fun selectedColors(): AppButtonColors =
        AppButtonColors(MaterialTheme.colors.primary, MaterialTheme.colors.onPrimary)
}

@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    style: ButtonElevation? = null,
    colors: AppButtonColors? = null,
    textStyle: TextStyle = TextStyle.Default,
    shape: Shape = AppButtonDefaults.shape,
    border: BorderStroke? = null,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = style,
        shape = shape,
        border = border,
        colors = if (colors == null) ButtonDefaults.buttonColors() else ButtonDefaults.buttonColors(
            backgroundColor = colors.backgroundColor,
            contentColor = colors.contentColor
        )
    ) {
        Text(text = text, style = textStyle)
    }
}
