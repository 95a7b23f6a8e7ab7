/*
 * Exposes SemanticSizings through a static composition local whose default throws, and maps each
 * standard sizing token to its Float value.
 */
package ui.sizing

import androidx.compose.runtime.staticCompositionLocalOf

val defaultSizingsProvider = staticCompositionLocalOf(MissingSizingsProvider)

/**
 * Each standard token reads its own property, and through it that token's own state holder, so a
 * reader observes only the token it asked for.
 */
fun SemanticSizings.resolveSize(token: SizingToken): Float {
  return when (token) {
    StandardSizingToken._3xs -> threeXSmall
    StandardSizingToken._2xs -> twoXSmall
    StandardSizingToken._Xs -> xSmall
    StandardSizingToken._S -> small
    StandardSizingToken._M -> medium
    StandardSizingToken._L -> large
    StandardSizingToken._Xl -> xLarge
    StandardSizingToken._2xl -> twoXLarge
    StandardSizingToken._3xl -> threeXLarge
    StandardSizingToken._4xl -> fourXLarge
    StandardSizingToken._5xl -> fiveXLarge
    StandardSizingToken._AccessibilityTouchSize -> accessibilityTouchSize
    // Any other token falls back to the first standard token.
    else -> resolveSize(StandardSizingToken.values().first())
  }
}
