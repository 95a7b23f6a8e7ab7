// Stand-in for the maker's design-system icon painter (Vitamin compose, shrunk name `te.a_2` in the
// maker's code; not served here): paints the icon's vector.
package te

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object IconPainter {
    @Composable
    fun painter(icon: ImageVector): Painter = rememberVectorPainter(icon)
}
