/*
 * Draws one colour swatch of a lazy row as a 46dp cropped remote image of the colour's first
 * picture. The swatch is outlined in the accent colour when the colour is enabled. Tapping it sets
 * the flag and passes the colour's modelId to onColorSelected.
 */
package app.cart.state

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import resources.AppColors
import widgets.AppWidgets

class ColorItemContent(
    private val colors: List<PdColorVm>,
    private val onColorSelected: (String) -> Unit
) {
    @Composable
    fun drawColorItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val colorVm = colors[index]
        // imageUrl ends up null when imageList is null or empty, or when its first entry has no
        // url.
        val images = colorVm.imageList?.takeIf { it.isNotEmpty() }
        val imageUrl = images?.get(0)?.url
        AppWidgets.RemoteImage(
            model = imageUrl,
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp)
                .size(46.dp)
                .clickable {
                    // The flag is set on the shared PdColorVm, and other colours are not cleared
                    // here; a colour whose modelId is null is still flagged but triggers no
                    // callback.
                    colorVm.isEnabled = true
                    colorVm.modelId?.let { onColorSelected(it) }
                }
                .border(
                    width = 1.dp,
                    color = if (colorVm.isEnabled)
                        colorResource(id = AppColors.accent)
                    else
                        colorResource(id = AppColors.borderDisabled),
                    shape = RectangleShape
                ),
            contentScale = ContentScale.Crop
        )
    }
}
