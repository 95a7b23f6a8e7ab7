/*
 * Acts as a draw lambda that paints a thumb rectangle against the canvas's right edge, reading
 * height and vertical offset from state each time it draws.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class CanvasIndicatorDrawer(
    private val color: Color,
    private val indicatorWidth: Int,
    private val thumbSizeState: State<Float>,
    private val scrollRatioState: State<Float>
) : (DrawScope) -> Unit {
    fun drawIndicator(drawScope: DrawScope) {
        drawScope.drawRect(
            color = color,
            topLeft = Offset(
                x = drawScope.size.width - indicatorWidth,
                y = scrollRatioState.value
            ),
            size = Size(
                width = indicatorWidth.toFloat(),
                height = thumbSizeState.value
            )
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawIndicator(drawScope)
    }
}
