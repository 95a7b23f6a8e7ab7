package theme

import androidx.compose.ui.graphics.Color

/** Colour references of the order-history cards, after the app's colour resources. */
object Refs {
    val N_DARK = Color(0xFF000000)
    val N_LIGHT = Color(0xFF9E9E9E)
    val N = Color(0xFF9E9E9E)
    val NEUTRAL_WHITE = Color(0xFFFFFFFF)
    val SURFACE_LIGHT = Color(0xFFFFFFFF)
    val PRIMARY_PEACEFUL = Color(0xFF0082C3)
    /** Success: the delivered mark. */
    val S = Color(0xFF2E7D32)
    /** Error: the cancelled-status banner. */
    val E = Color(0xFFD32F2F)
}
