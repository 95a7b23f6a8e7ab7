/*
 * Holds four radius sizes as Compose snapshot state, each read-only property starting from the
 * matching constructor argument.
 */
package app.ui.radius

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class SemanticBorderRadius(
    main: Dp,
    small: Dp,
    medium: Dp,
    full: Dp,
) {
    val full by mutableStateOf(full)
    val medium by mutableStateOf(medium)
    val main by mutableStateOf(main)
    val small by mutableStateOf(small)
}
