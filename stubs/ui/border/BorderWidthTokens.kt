// Stand-in for the Vitamin design system's border width tokens (the maker's design system, not
// served here): one token per width of BorderWidths.
package ui.border

interface BorderWidthToken

enum class BorderWidthTokens : BorderWidthToken {
    None,
    S,
    M,
    Main,
}
