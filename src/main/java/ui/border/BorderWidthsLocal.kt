/*
 * Exposes a static composition local for BorderWidths whose default throws, so reading it without
 * a provider fails. It also maps each border width token to its width, sending unknown tokens to
 * the width of the first entry in BorderWidthTokens.values().
 */
package ui.border

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

private val LocalBorderWidths: ProvidableCompositionLocal<BorderWidths> = staticCompositionLocalOf(
    MissingBorderWidthsProvider
)

val localBorderWidths: ProvidableCompositionLocal<BorderWidths> get() = LocalBorderWidths

fun BorderWidths.widthFor(
    token: BorderWidthToken
): Dp = when (token) {
    BorderWidthTokens.None -> noneWidth
    BorderWidthTokens.S -> sWidth
    BorderWidthTokens.M -> mWidth
    BorderWidthTokens.Main -> mainWidth
    else -> {
        // unknown tokens fall back to the first declared token
        widthFor(BorderWidthTokens.values().first())
    }
}

private object MissingBorderWidthsProvider :
    () -> BorderWidths {
    override fun invoke(): BorderWidths =
        error("No SemanticBorderWidths provided")
}
