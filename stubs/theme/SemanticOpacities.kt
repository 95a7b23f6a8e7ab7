// Stand-in for the Vitamin design system's opacity tokens and their semantic set (the maker's
// design system, not served here): one token per opacity that theme.resolveOpacity reads.
package theme

interface SemanticToken

enum class OpacityLevel : SemanticToken {
    None,
    Xs,
    S,
    M,
    L,
    Full,
}

interface SemanticOpacities {
    fun none(): Float
    fun xs(): Float
    fun s(): Float
    fun m(): Float
    fun l(): Float
    fun full(): Float
}
