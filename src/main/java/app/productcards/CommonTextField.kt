/*
 * Wraps Material 3 TextField as a controlled field: the caller holds the text and gets every edit
 * through onValueChange, keyboardType and imeAction are copied onto the default KeyboardOptions,
 * and the Done key calls onDone. While isError is true, supportingText appears under the field.
 */
package app.productcards

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * onDone defaults to EmptyFunctionAction, so pressing Done does nothing unless a handler is
 * passed.
 */
@Composable
public fun CommonTextField(
  value: String,
  onValueChange: (String) -> Unit,
  label: String,
  modifier: Modifier = Modifier,
  textStyle: TextStyle,
  singleLine: Boolean = false,
  maxLines: Int,
  keyboardType: KeyboardType,
  imeAction: ImeAction,
  onDone: () -> Unit = EmptyFunctionAction,
  isError: Boolean,
  supportingText: String,
  enabled: Boolean = true,
  icon: ImageVector? = null,
) {
  // All three container colours use the same value, so the background does not change with focus
  // or enabled state.
  TextField(
    value = value,
    onValueChange = { newValue -> onValueChange(newValue) },
    modifier = modifier,
    enabled = enabled,
    textStyle = textStyle,
    label = {
      // The label text is only shown while the field is empty.
      if (value.length == 0) {
        Text(text = label, style = TextStyle(color = Color.c()))
      }
    },
    trailingIcon = {
      if (isError && icon != null) {
        // The icon is drawn only when isError is true and an icon was passed; an icon alone shows
        // nothing.
        customIcon(icon = icon, contentDescription = "Checked", tint = MaterialTheme.colorScheme.d())
      }
    },
    supportingText = {
      if (isError) {
        Text(text = supportingText, color = MaterialTheme.colorScheme.d())
      }
    },
    isError = isError,
    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction),
    keyboardActions = KeyboardActions(onDone = { onDone() }),
    singleLine = singleLine,
    maxLines = maxLines,
    colors = TextFieldDefaults.colors(
      focusedContainerColor = Color.f(),
      unfocusedContainerColor = Color.f(),
      disabledContainerColor = Color.f(),
    ),
  )
}
