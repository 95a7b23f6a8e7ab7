package typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** [CompositionLocal] used to provide and access [SemanticTypography] throughout the tree. */
public val LocalSemanticTypography: ProvidableCompositionLocal<SemanticTypography> =
    staticCompositionLocalOf { error("No SemanticTypography provided") }

/**
 * Resolve a [TextStyle] for the given [TypographyToken] from this [SemanticTypography].
 * Tokens without a matching style resolve as the first [TypographyTokens] entry.
 */
public fun SemanticTypography.resolveStyle(
    token: TypographyToken,
): TextStyle =
    when (token) {
        // Each token maps to the property of the same name. A token with no branch here goes to
        // the else path and renders in the style of the first TypographyTokens entry instead of
        // failing, so a new token needs its own branch.
        TypographyTokens.Overline -> overline
        TypographyTokens.TitleS -> titleS
        TypographyTokens.TitleM -> titleM
        TypographyTokens.TitleL -> titleL
        TypographyTokens.TitleXl -> titleXl
        TypographyTokens.SubtitleL -> subtitleL
        TypographyTokens.SubtitleM -> subtitleM
        TypographyTokens.BodyL -> bodyL
        TypographyTokens.BodyM -> bodyM
        TypographyTokens.BodyS -> bodyS
        TypographyTokens.Caption -> caption
        TypographyTokens.ButtonLabelS -> buttonLabelS
        TypographyTokens.ButtonLabelM -> buttonLabelM
        else -> resolveStyle(TypographyTokens.values().first())
    }
