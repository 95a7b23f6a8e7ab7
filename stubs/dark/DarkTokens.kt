// Stand-in for the maker's design-system dark token set (Wonder theme, not served here): plain
// Material defaults (the compose material library served here) and empty holders.
package dark

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import tokens.WonderBorderWidths
import tokens.WonderElevations
import tokens.WonderSizings
import tokens.WonderSpacing

@Composable
fun darkBorderRadius(): Shapes = Shapes()

@Composable
fun darkBorderWidths(): WonderBorderWidths = WonderBorderWidths()

@Composable
fun darkElevations(): WonderElevations = WonderElevations()

@Composable
fun darkColors(): Colors = androidx.compose.material.darkColors()

@Composable
fun darkSizings(): WonderSizings = WonderSizings()

@Composable
fun darkSpacing(): WonderSpacing = WonderSpacing()

@Composable
fun darkTypography(): Typography = Typography()
