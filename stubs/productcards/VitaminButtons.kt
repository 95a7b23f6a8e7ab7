// Stand-in for the maker's design-system primary button (Vitamin, not served here): a plain
// Material button showing the text, with only the parameters the app passes.
package productcards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun vitaminPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = RoundedCornerShape(percent = 50),
    onClick: () -> Unit
) {
    Button(onClick = onClick, modifier = modifier, shape = shape) {
        Text(text = text)
    }
}
