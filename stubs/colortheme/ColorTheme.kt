// Stand-in for the maker's design-system ColorTheme (not served here): plain colours from the
// Material 3 baseline light scheme, only the palette roles the app reads.
package colortheme

import androidx.compose.ui.graphics.Color

object ColorTheme {
    val palette: Palette = Palette()

    class Palette {
        // Material 3 onSurface
        val titleText: Color = Color(0xFF1C1B1F)
        // Material 3 onSurfaceVariant
        val bodyText: Color = Color(0xFF49454F)
        // Material 3 primary
        val linkText: Color = Color(0xFF6750A4)
    }
}
