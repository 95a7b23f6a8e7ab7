/*
 * Wraps Material 3's Checkbox, passing the checked state and change callback through unchanged.
 */
package checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** The app's checkbox. */
@Composable
fun AppCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange)
}
