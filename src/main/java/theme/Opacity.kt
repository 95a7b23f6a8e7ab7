/*
 * Compose access to the current SemanticOpacities and a mapping from each OpacityLevel token to
 * its opacity value.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local whose default throws, so reading it without a provider higher in the composition
 * crashes.
 */
private val localSemanticOpacities = staticCompositionLocalOf<SemanticOpacities> {
    error("No SemanticOpacities provided")
}

fun getLocalSemanticOpacities() = localSemanticOpacities

/**
 * Any token that is not one of the six listed levels resolves as the first declared OpacityLevel.
 */
fun SemanticOpacities.resolveOpacity(token: SemanticToken): Float =
    when (token) {
        OpacityLevel.None -> none()
        OpacityLevel.Xs -> xs()
        OpacityLevel.S -> s()
        OpacityLevel.M -> m()
        OpacityLevel.L -> l()
        OpacityLevel.Full -> full()
        else -> resolveOpacity(OpacityLevel.values().first())
    }
