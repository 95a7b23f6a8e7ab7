/*
 * Draw callback passed as onDraw for out-of-stock article cells. Each call strokes one line along
 * the diagonal of the drawing area in a fixed color, which is opaque because the Color constructor
 * defaults alpha to 1.
 */
package app.home2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object GrayBorderDrawer : (DrawScope) -> Unit {
    // Diagonal line from the top-left to the bottom-right corner
    private fun drawGrayBorder(canvas: DrawScope) {
        // Converting 0.dp gives 0 px at any density, so the line starts exactly at the top-left
        // corner.
        val pad = canvas.run { 0.dp.toPx() }
        // The stroke width scales with density, so 2.dp becomes 6 px at density 3.
        val strokeWidth = canvas.run { 2.dp.toPx() }
        val color = Color(red = 0.88235295f, green = 0.8784314f, blue = 0.8745098f)
        canvas.drawLine(
            color = color,
            start = Offset(pad, 0f),
            end = Offset(canvas.size.width, canvas.size.height),
            strokeWidth = strokeWidth
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawGrayBorder(drawScope)
    }
}
