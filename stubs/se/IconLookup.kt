// Stand-in for the maker's design-system icon lookup (Vitamin compose, shrunk name `se.b_2` in the
// maker's code; not served here): hands back the icon's vector as it is.
package se

import androidx.compose.ui.graphics.vector.ImageVector

object IconLookup {
    fun icon(icon: ImageVector): ImageVector = icon
}
