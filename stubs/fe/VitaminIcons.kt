// Stand-in for the icon assets of the maker's design system (Vitamin compose, shrunk name `fe.a_2`
// in the maker's code; not served here): the star, as the order card's delivery-feedback mark uses it.
package fe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object VitaminIcons {
    @JvmField
    val star: ImageVector = Icons.Filled.Star
}
