// Stand-in for the maker's design-system ShapeTheme (not served here): the Material 3 default
// button shape (fully rounded corners), the only shape the app reads.
package shapetheme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object ShapeTheme {
    val buttonShape: Shape = RoundedCornerShape(percent = 50)
}
