// Stand-in for the maker's design-system button defaults (Vitamin, not served here): the text style
// and colours its buttons take by default, from Material's own defaults.
package designsystem

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object AppButtonDefaults {
    @Composable
    fun textStyle(): TextStyle = LocalTextStyle.current

    @Composable
    fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors()
}
