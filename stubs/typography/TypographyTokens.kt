// Stand-in for the Vitamin design system's typography tokens (the maker's design system, not served
// here): one token per style of SemanticTypography, in its order.
package typography

interface TypographyToken

enum class TypographyTokens : TypographyToken {
    Overline,
    TitleS,
    TitleM,
    TitleL,
    TitleXl,
    SubtitleL,
    SubtitleM,
    BodyL,
    BodyM,
    BodyS,
    Caption,
    ButtonLabelS,
    ButtonLabelM,
}
