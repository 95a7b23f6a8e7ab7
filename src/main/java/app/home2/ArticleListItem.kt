/*
 * Renders one article cell for a lazy row: a bordered 44dp box with the article's label, drawn
 * differently for in-stock and out-of-stock articles, and a small caption below it. Selection is
 * held in the shared MutableIntState. A tap runs ArticleSelectAction, which writes the tapped
 * index and reports the article and product through onSelect. Reading that state during
 * composition recolors the selected cell when the state changes. When selectedList holds exactly
 * one entry, an in-stock article is drawn as selected and reported through onSelect with false,
 * without any tap.
 */
package app.home2

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import androidx.compose.material.ContentAlpha
import app.res.ColorIds
import app.res.ResourceIds2

/**
 * One instance serves every article cell, and every cell shares selectedIndex, product, onSelect
 * and selectedList, so only the index differs between calls to composeArticle.
 */
class ArticleListItem(
    private val articles: List<PdArticleVm>,
    private val context: Context,
    private val selectedIndex: MutableIntState,
    private val product: PdVm?,
    private val onSelect: (PdArticleVm, PdVm, Boolean) -> Unit,
    private val selectedList: ArrayList<PdVm>
) {
    
    @Composable
    fun composeArticle(scope: LazyItemScope, index: Int) {
        // articles[index] throws IndexOutOfBoundsException for an index outside the list, so
        // callers must pass indices from 0 to articles.size - 1.
        val article = articles[index]
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click handler is on the Row that wraps both stock branches, so tapping an
            // out-of-stock cell also updates the selection and calls onSelect with true.
            Row(
                modifier = Modifier
                    .animateContentSize()
                    .clickable(
                        onClick = ArticleSelectAction(
                            selectedIndex = selectedIndex,
                            index = index,
                            product = product,
                            onSelect = onSelect,
                            article = article
                        )
                    )
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (article.isItemStockAvailable) {
                    // With a single candidate product the article is reported as chosen
                    // automatically, with false marking it as not user-initiated; this runs
                    // when the article or product changes.
                    if (selectedList.size == 1)
                        LaunchedEffect(article, product) {
                            product?.let { onSelect.invoke(article, it, false) }
                        }

                    // Reading selectedIndex.value here makes the cell recompose when the selection
                    // changes. For example, with the state at 2 only index 2 gets the selected
                    // background, while with the state at -1 and one entry in selectedList every
                    // in-stock cell does.
                    val bgColor = if ((selectedIndex.value != -1 &&
                            selectedIndex.value == index)
                        || selectedList.size == 1
                    )
                        ColorIds.selectedBackground
                    else
                        ColorIds.unselectedBackground

                    Box(
                        modifier = Modifier
                            .background(colorResource(bgColor))
                            .wrapContentWidth()
                            .height(44.dp)
                            .border(
                                width = 1.dp,
                                color = colorResource(ColorIds.sizeBorder),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The canvas is composed before the label inside the Box, so the label
                        // sits on top of the diagonal line.
                        Canvas(
                            modifier = Modifier.width(60.dp).height(44.dp),
                            onDraw = WhiteBorderDrawer
                        )
                        // If the label is null, the in-stock box shows only its background, border
                        // and canvas.
                        article.itemLabel?.let { itemLabel ->
                            RobotoCondensedWithFontWeight(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(start = 10.dp, end = 10.dp),
                                itemLabel,
                                14.sp,
                                ColorIds.textPrimary,
                                FontWeight.Normal,
                                alpha = ContentAlpha.medium
                            )
                        }
                    }
                } else {
                    // Out-of-stock cells always use the unselected background and the outline
                    // border, ignoring both selectedIndex and the single-entry rule.
                    Box(
                        modifier = Modifier
                            .background(colorResource(ColorIds.unselectedBackground))
                            .wrapContentWidth()
                            .height(44.dp)
                            .border(
                                width = 1.dp,
                                color = colorResource(ColorIds.outline),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Canvas(
                            modifier = Modifier.width(60.dp).height(44.dp),
                            onDraw = GrayBorderDrawer
                        )
                        // Unlike the in-stock branch, this branch replaces a null label with fixed
                        // text and draws the label at ContentAlpha.high instead of medium.
                        RobotoCondensedWithFontWeight(
                            Modifier
                                .wrapContentWidth()
                                .padding(start = 10.dp, end = 10.dp),
                            article.itemLabel ?: "Size selection",
                            14.sp,
                            ColorIds.textPrimary,
                            FontWeight.Normal,
                            alpha = ContentAlpha.high
                        )
                    }
                }
            }
            // Every cell gets this caption. A stockWarehouse of 3 yields the low-stock message
            // formatted with 3, while 0 or 6 yields an empty string. The accent color and
            // strike-through apply only when the article is out of stock and notify is true, and a
            // null notify counts as false.
            RobotoCondensedWithFontWeight(
                Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .wrapContentWidth(),
                if (article.stockWarehouse in 1..5)
                    context.getString(ResourceIds2.lowStockMessage, article.stockWarehouse)
                else "",
                9.sp,
                if (!article.isItemStockAvailable && article.notify == true)
                    ColorIds.accent
                else
                    ColorIds.textSecondary,
                FontWeight.Normal,
                style = if (!article.isItemStockAvailable && article.notify == true)
                    TextStyle(textDecoration = TextDecoration.LineThrough)
                else
                    TextStyle(textDecoration = TextDecoration.None)
            )
        }
    }
}
