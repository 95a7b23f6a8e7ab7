/*
 * Builds two badge labels with one rounded bottom corner each, plus a triangle drawn on a canvas.
 * Each badge clips its box, fills it with a theme colour and centres bold condensed text. The
 * count badge also lays a triangle, coloured BadgeColor by default, into its bottom-end corner,
 * sized to the badge height.
 */
package app.productcards

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.BadgeColor
import theme.CountBadgeColor

@Composable
fun BottomEndRounded(
    modifier: Modifier = Modifier,
    text:String="ExploreAll",
    color:Color=Color.Black
) {
    // The shape takes corners in the order top-start, top-end, bottom-end, bottom-start, so only
    // bottom-end is rounded. Clipping comes before the background so the fill follows that curve.
    // No size is set here, so the caller's modifier or the text decides it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(0.dp, 0.dp, 15.dp, 0.dp))
            .background(BadgeColor)
            , contentAlignment = Alignment.BottomEnd
    ){
        // Aligning the child to Center overrides the box's BottomEnd alignment for this text.
        RobotoCondensedBoldDescribed(
            modifier=Modifier.align(Alignment.Center),
            text = text,
            fontSize = 14.sp,
            color =color )
    }

}
@Composable
fun BottomStartRounded(
    modifier: Modifier = Modifier,
    text:String="2,123",
    height:Int=40
) {
    // The width is fixed at 200dp, and the height comes from the parameter, for example 40 gives
    // 40dp.
    Box(
        modifier = modifier
            .width(200.dp)
            .height(height.dp)
            .clip(RoundedCornerShape(0.dp, 0.dp, 0.dp, 15.dp))
            .background(CountBadgeColor)
        , contentAlignment = Alignment.BottomEnd
    ){
        RobotoCondensedBoldDescribed(
                    modifier=Modifier.align(Alignment.Center),
                    text = text,
                    fontSize = 16.sp,
                )
                // This is a square with the badge's own height, placed at bottom-end by the box's
                // alignment, so it fills the full height at the right edge.
                TriangleShape(Modifier.size(height.dp))
    }

}
@Composable
fun TriangleShape(
    modifier: Modifier = Modifier,
    color:Color=BadgeColor
) {
    Canvas(
        modifier = modifier
   ) {
        // Only the width is read, so the triangle keeps its intended shape only on a square
        // canvas.
        val side = size.width
        // Create the triangular path
        val path = Path().apply {
            // With side 40px, the points are (40,0), (40,40) and (20,40), which makes a right
            // angle at the bottom-right corner. Filling the open path closes it back to the start.
            moveTo(side, 0f)
            lineTo(side, side)
            lineTo(side / 2, side)
        }
        // Draw the triangle with the specified color
        drawPath(
            path = path,
            color = color
        )
    }
}
