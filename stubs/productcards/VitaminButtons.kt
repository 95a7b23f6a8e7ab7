// Stand-in for the maker's design-system primary button (Vitamin, not served here): a plain
// Material button showing the text, with only the parameters the app passes.
package productcards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

@Composable
fun vitaminPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String? = null,
    shape: Shape = RoundedCornerShape(percent = 50),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textStyle: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        shape = shape,
        colors = colors
    ) {
        Text(text = text, style = textStyle)
    }
}
