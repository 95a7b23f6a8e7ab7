package evvinix

import androidx.compose.ui.graphics.painter.Painter

/**
 * One shopping option row of EvviNixBottomSheet: its title, description and icon.
 */
data class EvviNixItem(
    val title: String,
    val description: String,
    val icon: Painter
)
