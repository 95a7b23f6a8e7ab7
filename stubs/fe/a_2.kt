// Stand-in for an icon asset of the maker's design system (Vitamin compose, obfuscated to
// fe.a_2; not served here): the star, as the order card's delivery-feedback mark uses it.
package fe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField
    val a: ImageVector = Icons.Filled.Star
}
