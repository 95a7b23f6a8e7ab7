// Stand-in for the maker's design-system token provider (Wonder theme, not served here): plain,
// it provides no token set to the content and shows the content as it is. The token sets are
// Material defaults (colours, typography, shapes) or the plain holders below, which no caller reads.
package tokens

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

class WonderBorderWidths
class WonderElevations
class WonderSizings
class WonderSpacing

@Composable
fun ProvideWonderTokens(
    borderRadius: Shapes,
    borderWidths: WonderBorderWidths,
    elevations: WonderElevations,
    colors: Colors,
    sizings: WonderSizings,
    spacing: WonderSpacing,
    typography: Typography,
    content: @Composable () -> Unit
) {
    content()
}
