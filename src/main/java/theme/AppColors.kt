package theme

import androidx.compose.ui.graphics.Color

/** Colours of the "sold and fulfilled by" seller tag. */
object AppColors {
    fun tagBackground(): Color = Color(0xFFEEEEEE)

    fun tagText(): Color = Color(0xFF212121)
}
