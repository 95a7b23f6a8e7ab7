package app.productcards

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon drawn from its vector in the given tint. */
@Composable
fun customIcon(icon: ImageVector, contentDescription: String?, tint: Color) {
    Icon(imageVector = icon, contentDescription = contentDescription, tint = tint)
}
