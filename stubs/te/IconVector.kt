// Stand-in for the maker's design-system icon vector (Vitamin compose, shrunk name `te.b_2` in the
// maker's code; not served here): hands back the icon's vector as it is.
package te

import androidx.compose.ui.graphics.vector.ImageVector

object IconVector {
    fun vector(icon: ImageVector): ImageVector = icon
}
