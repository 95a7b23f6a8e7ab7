// Stand-in for the maker's design-system light token set (Wonder theme, not served here): plain
// Material defaults (the compose material library served here) and empty holders.
package light

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import tokens.WonderBorderWidths
import tokens.WonderElevations
import tokens.WonderSizings
import tokens.WonderSpacing

@Composable
fun lightBorderRadius(): Shapes = Shapes()

@Composable
fun lightBorderWidths(): WonderBorderWidths = WonderBorderWidths()

@Composable
fun lightElevations(): WonderElevations = WonderElevations()

@Composable
fun lightColors(): Colors = androidx.compose.material.lightColors()

@Composable
fun lightSizings(): WonderSizings = WonderSizings()

@Composable
fun lightSpacing(): WonderSpacing = WonderSpacing()

@Composable
fun lightTypography(): Typography = Typography()
