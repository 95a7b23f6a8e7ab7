/*
 * Composable theme root that picks the dark or light variant of every design-token group from one
 * flag and passes all seven groups to ProvideWonderTokens, which then wraps the content.
 */
package app.wonder

import androidx.compose.runtime.Composable
import appearance.isSystemDarkTheme
import dark.darkBorderRadius
import dark.darkBorderWidths
import dark.darkColors
import dark.darkElevations
import dark.darkSizings
import dark.darkSpacing
import dark.darkTypography
import light.lightBorderRadius
import light.lightBorderWidths
import light.lightColors
import light.lightElevations
import light.lightSizings
import light.lightSpacing
import light.lightTypography
import tokens.ProvideWonderTokens

/**
 * darkTheme defaults to the system setting, so callers pass it only to force a mode; because one
 * flag drives every branch, the token groups are always all dark or all light.
 */
@Composable
fun WonderTheme(
    darkTheme: Boolean = isSystemDarkTheme(),
    content: @Composable () -> Unit
) {
    val borderRadius = if (darkTheme) darkBorderRadius()
    else lightBorderRadius()
    val borderWidths = if (darkTheme) darkBorderWidths()
    else lightBorderWidths()
    val elevations = if (darkTheme) darkElevations()
    else lightElevations()
    val colors = if (darkTheme) darkColors()
    else lightColors()
    val sizings = if (darkTheme) darkSizings()
    else lightSizings()
    val spacing = if (darkTheme) darkSpacing()
    else lightSpacing()
    val typography = if (darkTheme) darkTypography()
    else lightTypography()

    ProvideWonderTokens(
        borderRadius = borderRadius,
        borderWidths = borderWidths,
        elevations = elevations,
        colors = colors,
        sizings = sizings,
        spacing = spacing,
        typography = typography,
        content = content
    )
}
