/*
 * Draw callback passed as onDraw for in-stock article cells. It uses the same geometry as
 * GrayBorderDrawer and differs only in its color, which is white with alpha 0.
 */
package app.home2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object WhiteBorderDrawer : (DrawScope) -> Unit {
    // Diagonal line from the top-left to the bottom-right corner
    private fun drawWhiteBorder(canvas: DrawScope) {
        val pad = canvas.run { 0.dp.toPx() }
        val strokeWidth = canvas.run { 2.dp.toPx() }
        val color = Color(red = 1f, green = 1f, blue = 1f, alpha = 0f)
        // The end point follows canvas.size, so in the 60dp by 44dp canvas the line spans that
        // whole area whatever the label width.
        canvas.drawLine(
            color = color,
            start = Offset(pad, 0f),
            end = Offset(canvas.size.width, canvas.size.height),
            strokeWidth = strokeWidth
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawWhiteBorder(drawScope)
    }
}
