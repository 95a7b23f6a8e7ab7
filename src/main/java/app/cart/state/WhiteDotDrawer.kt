/*
 * Used as the onDraw of in-stock cells, it draws the same 2dp corner-to-corner line as
 * GrayDotDrawer.
 */
package app.cart.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Diagonal line across the item box, fully transparent for items in stock.
object WhiteDotDrawer : Function1<DrawScope, Unit>
{
    override fun invoke(canvas: DrawScope) {
        // Zero alpha makes the stroke invisible whatever its RGB values, so in-stock cells keep
        // the same canvas without a visible line.
        val color = Color(1f, 1f, 1f, 0f)
        val width = canvas.size.width
        val height = canvas.size.height
        val offsetX = with(canvas) { 0.dp.toPx() }
        val strokeWidth = with(canvas) { 2.dp.toPx() }

        canvas.drawLine(
            color = color,
            start = Offset(offsetX, 0f),
            end = Offset(width, height),
            strokeWidth = strokeWidth
        )
    }
}
