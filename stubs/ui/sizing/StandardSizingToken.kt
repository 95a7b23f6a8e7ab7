// Stand-in for the Vitamin design system's sizing tokens (the maker's design system, not served
// here): one token per size of SemanticSizings, smallest first.
package ui.sizing

interface SizingToken

enum class StandardSizingToken : SizingToken {
    _3xs,
    _2xs,
    _Xs,
    _S,
    _M,
    _L,
    _Xl,
    _2xl,
    _3xl,
    _4xl,
    _5xl,
    _AccessibilityTouchSize,
}
