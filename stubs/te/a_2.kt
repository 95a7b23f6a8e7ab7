// Stand-in for the maker's design-system icon painter (Vitamin compose, obfuscated to te.a_2; not
// served here): paints the icon's vector.
package te

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object a_2 {
    @Composable
    fun a(icon: ImageVector): Painter = rememberVectorPainter(icon)
}
