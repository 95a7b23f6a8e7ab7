package ui.border

import o0.b2_2
import o0.w_2
import o2.i_2

/**
 * Reading this local with no BorderWidths provided throws, rather than falling back to default
 * widths.
 */
private val LocalBorderWidths: b2_2 = w_2.e(
    MissingBorderWidthsProvider
)

val localBorderWidths: b2_2 get() = LocalBorderWidths

/**
 * Tokens outside the four listed ones resolve to the width of the first declared token.
 */
fun BorderWidths.widthFor(
    token: BorderWidthToken
): i_2 = when (token) {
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
