// Stand-in for the sign-in SDK's VitaminTheme option (the maker's design system, not served here):
// the theme the SDK's screens and custom tab follow.
package options

enum class VitaminTheme {
    WONDER,
    LEGACY
}
