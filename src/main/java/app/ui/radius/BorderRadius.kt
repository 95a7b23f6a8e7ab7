/*
 * Resolves radius tokens to Dp values from the SemanticBorderRadius provided through
 * LocalBorderRadius; reading it without a provider throws.
 */
package app.ui.radius

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

val LocalBorderRadius = staticCompositionLocalOf<SemanticBorderRadius> {
    error("No SemanticBorderRadius provided")
}

/**
 * Any token other than the four listed sizes falls back to the first BorderRadiusSize entry.
 */
fun SemanticBorderRadius.resolve(token: BorderRadiusToken): Dp = when (token) {
    BorderRadiusSize.Main -> main
    BorderRadiusSize.S -> small
    BorderRadiusSize.M -> medium
    BorderRadiusSize.Full -> full
    else -> resolve(BorderRadiusSize.values().first())
}
