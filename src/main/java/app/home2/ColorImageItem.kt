/*
 * Renders one color swatch in a lazy row as an 80dp cropped image taken from the first entry of
 * the color's image list. The border uses the accent color when the swatch's index matches the
 * shared selection. A tap runs SelectItemAction, which writes the index into that state and then
 * passes it to onSelect.
 */
package app.home2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import app.res.ColorIds
import app.analytics.util.ViewUtils

class ColorImageItem(
    private val colorList: List<PdColorVm>,
    private val onSelect: (Int) -> Unit,
    private val selectedIndex: MutableIntState
) {
    
    @Composable
    fun composeItem(scope: LazyItemScope, index: Int) {
        val productColor = colorList[index]
        // A null or empty imageList, or a null url on the first image, yields a null imageUrl,
        // which is passed to ProductCardImageView unchanged.
        val imageUrl = productColor.imageList?.takeIf { it.isNotEmpty() }?.get(0)?.url
        ViewUtils.w("imageUrl ---- $imageUrl")
        // The click action is remembered with index and onSelect as keys, so the same instance is
        // reused across recompositions until one of them changes. selectedIndex is not a key.
        ProductCardImageView(
            imgLink = imageUrl,
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp)
                .width(80.dp)
                .height(80.dp)
                .clickable(
                    onClick = remember(index, onSelect) { SelectItemAction(selectedIndex, index, onSelect) }
                )
                .border(
                    width = 1.dp,
                    color = colorResource(if(selectedIndex.value == index) ColorIds.accent else ColorIds.outline),
                    shape = RectangleShape
                ),
            contentScale = ContentScale.Crop
        )
    }
}
