// Stand-in for the maker's design-system compose button (Vitamin, shrunk to package `be`, not
// served here): the filled button with its text and its default colours, drawn with Material 3's
// Button; only the members the app uses.
package be

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AppButtonDefaults {
    @Composable
    fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors()
}

@Composable
fun AppButton(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text = text)
    }
}
