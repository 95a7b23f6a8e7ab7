/*
 * Used as a Canvas onDraw: draws a 2dp line from the top-left corner to the bottom-right corner in
 * a fixed opaque colour.
 */
package app.cart.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Gray diagonal line that strikes through an out-of-stock item.
object GrayDotDrawer : Function1<DrawScope, Unit>
{


    override fun invoke(canvas: DrawScope) {
        val color = Color(0.88235295f, 0.8784314f, 0.8745098f)
        val width = canvas.size.width
        val height = canvas.size.height
        // 0.dp converts to 0px, so the line starts at the left edge.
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
