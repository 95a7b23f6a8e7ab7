// Stand-in for the Vitamin design system's border radius tokens (the maker's design system, not
// served here): one token per radius of SemanticBorderRadius.
package app.ui.radius

interface BorderRadiusToken

enum class BorderRadiusSize : BorderRadiusToken {
    Main,
    S,
    M,
    Full,
}
