// Stand-in for the maker's design-system icon lookup (Vitamin compose, obfuscated to te.b_2; not
// served here): hands back the icon's vector as it is.
package te

import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    fun a(icon: ImageVector): ImageVector = icon
}
