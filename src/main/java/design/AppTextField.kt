/*
 * Wraps the Material 3 OutlinedTextField with the app font as the default style and a text label.
 * The field keeps no text state of its own: it shows value and reports each edit through
 * onValueChange. The caller must store the new string and pass it back, or the text does not
 * change.
 */
package design

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType

/** The app's own font (res/font), regular and bold. */
val AppFontFamily = FontFamily(
    Font(R.font.font_regular, FontWeight.Normal),
    Font(R.font.font_bold, FontWeight.Bold)
)

/** A labelled, outlined text field; inputType picks the keyboard. */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = TextStyle(fontFamily = AppFontFamily),
    isError: Boolean = false,
    singleLine: Boolean = false,
    inputType: KeyboardType = KeyboardType.Text,
    label: String
) {
    // inputType sets only the keyboard type. A textStyle passed in replaces the default whole,
    // dropping AppFontFamily unless it sets the font itself.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        label = { Text(text = label) },
        isError = isError,
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(keyboardType = inputType)
    )
}
