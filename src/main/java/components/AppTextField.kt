/*
 * Draws a form field from the caller's state. The field keeps no text of its own, so the text
 * shown changes only when the caller passes a new value after onValueChange reports an edit. The
 * error flag drives the outline, the trailing icon and the line beneath together.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

/**
 * An outlined form field with its label; while isError is set it shows the error icon and, when
 * not empty, the error text under the field. The IME action runs onImeAction.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    textStyle: TextStyle,
    singleLine: Boolean,
    maxLines: Int,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    isError: Boolean,
    errorText: String,
    enabled: Boolean,
    errorIcon: Painter
) {
    // The caller's modifier sizes the whole column, while the field itself fills the column's
    // width.
    Column(modifier = modifier) {
        // A KeyboardActions built from one lambda runs onImeAction for whichever action the
        // keyboard sends, not only for imeAction.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle,
            label = { Text(text = label) },
            trailingIcon = if (isError) ({ Icon(painter = errorIcon, contentDescription = null) }) else null,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions { onImeAction() },
            singleLine = singleLine,
            maxLines = maxLines
        )
        if (isError && errorText.isNotEmpty()) {
            // The error line uses a fixed 12 sp size and the theme's error colour, and ignores
            // textStyle.
            Text(text = errorText, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
    }
}
