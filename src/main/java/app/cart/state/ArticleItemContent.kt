/*
 * Renders one article cell of a lazy row: a bordered 44dp box holding a diagonal-line canvas and a
 * label, with a small caption underneath. In-stock articles get a box whose background shows
 * whether the cell is selected, judged from the shared selectedIndex ref or from selectedArticles
 * holding exactly one entry. Out-of-stock articles get a box with a disabled border and dimmed
 * text. A tap writes the cell's index into the shared Ref.IntRef before calling onSelected, so the
 * caller and the other cells read the new index. The caption shows a low-stock count, or an
 * underlined notify label whose tap calls onOutOfStock.
 */
package app.cart.state

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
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
import kotlin.jvm.internal.Ref
import resources.AppColors
import resources.AppStrings
import widgets.AppWidgets
import android.content.Context

/**
 * selectedIndex is a mutable holder shared with the caller and read by every cell; -1 counts as no
 * selection.
 */
class ArticleItemContent(
    private val articles: List<PdArticleVm>,
    private val selectedArticles: ArrayList<PdArticleVm>,
    private val onSingleSelected: (PdArticleVm) -> Unit,
    private val selectedIndex: Ref.IntRef,
    private val notifyFlag: Boolean,
    private val viewModel: ProductDetailViewModel,
    private val context: Context,
    private val onSelected: (Int, PdArticleVm) -> Unit,
    private val showLabel: Boolean,
    private val onOutOfStock: (PdArticleVm) -> Unit
) {
    @Composable
    fun drawArticleItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within articles, or this throws IndexOutOfBoundsException.
        val articleVm = articles[index]
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (articleVm.isItemStockAvailable) {
                // This runs during composition, so it fires again on every recomposition of each
                // in-stock cell while selectedArticles has exactly one entry.
                if (selectedArticles.size == 1)
                    onSingleSelected.invoke(articleVm)
                // && binds tighter than ||. With selectedIndex 2, only cell 2 is highlighted; with
                // exactly one selected article, every in-stock cell is highlighted whatever the
                // index.
                val isSelected = selectedIndex.element != -1 && selectedIndex.element == index || selectedArticles.size == 1
                // Both branches attach the same click handler and differ only in background colour
                // and in the order of clickable and background.
                Box(
                    modifier = (if (isSelected)
                        Modifier
                            .clickable {
                                if (articleVm.isItemStockAvailable || viewModel.directAddEnabled) {
                                    // The ref is updated first, so onSelected receives the same
                                    // value that the other cells will compare against.
                                    selectedIndex.element = index
                                    onSelected(selectedIndex.element, articleVm)
                                }
                            }
                            .background(colorResource(id = AppColors.selectedBackground))
                    else
                        Modifier
                            .background(colorResource(id = AppColors.itemBackground))
                            .clickable {
                                if (articleVm.isItemStockAvailable || viewModel.directAddEnabled) {
                                    selectedIndex.element = index
                                    onSelected(selectedIndex.element, articleVm)
                                }
                            })
                        .wrapContentWidth()
                        .height(44.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = AppColors.border),
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 60x44dp canvas sits behind the centred label and draws an invisible line
                    // here, so in-stock cells keep the same layout as out-of-stock ones.
                    Canvas(
                        modifier = Modifier.width(60.dp).height(44.dp),
                        onDraw = WhiteDotDrawer
                    )
                    // Full alpha marks the label as available; the out-of-stock branch uses
                    // ContentAlpha.disabled.
                    AppWidgets.AppText(
                        text = viewModel.getItemLabelOrDefault(articleVm, showLabel),
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        textSize = 14.sp,
                        textColor = AppColors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        alpha = ContentAlpha.high
                    )
                }
            } else {
                // Out-of-stock cells always use itemBackground and the disabled border colour, so
                // they are never highlighted, even when their index equals selectedIndex.
                Box(
                    modifier = Modifier
                        .clickable {
                            // For an out-of-stock article a tap selects it only when
                            // directAddEnabled is set; otherwise it does nothing.
                            if (articleVm.isItemStockAvailable || viewModel.directAddEnabled) {
                                selectedIndex.element = index
                                onSelected(selectedIndex.element, articleVm)
                            }
                        }
                        .background(colorResource(id = AppColors.itemBackground))
                        .wrapContentWidth()
                        .height(44.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = AppColors.borderDisabled),
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The visible gray diagonal marks the article as unavailable.
                    Canvas(
                        modifier = Modifier.width(60.dp).height(44.dp),
                        onDraw = GrayDotDrawer
                    )
                    AppWidgets.AppText(
                        text = viewModel.getItemLabelOrDefault(articleVm, showLabel),
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        textSize = 14.sp,
                        textColor = AppColors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        alpha = ContentAlpha.disabled
                    )
                }
            }
            // The caption switches to its notify form only when the article is out of stock,
            // notifyFlag and directAddEnabled are both false, and notify is exactly true; a null
            // notify counts as not true. The text, colour and underline below all test that same
            // condition.
            AppWidgets.AppText(
                modifier = Modifier
                    .clickable {
                        // Taps on the caption act only for out-of-stock articles, so low-stock
                        // captions ignore clicks.
                        if (!articleVm.isItemStockAvailable) {
                            onOutOfStock(articleVm)
                        }
                    }
                    .padding(start = 4.dp, top = 4.dp)
                    .wrapContentHeight(),
                text = if (articleVm.isItemStockAvailable || notifyFlag || viewModel.directAddEnabled || articleVm.notify != true) {
                    // The range is inclusive: a stock of 3 gives lowStockCount formatted with 3,
                    // while 0 or 6 gives an empty caption. Out-of-stock articles that fail the
                    // notify test also land here.
                    if (articleVm.stockWarehouse in 1..5)
                        context.getString(AppStrings.lowStockCount, articleVm.stockWarehouse)
                    else
                        ""
                } else {
                    // The notify label is shown in the accent colour and underlined, which sets it
                    // apart as the tappable caption.
                    context.getString(AppStrings.notifyLabel)
                },
                textSize = 9.sp,
                textColor = if (articleVm.isItemStockAvailable || notifyFlag || viewModel.directAddEnabled || articleVm.notify != true) {
                    AppColors.stockText
                } else {
                    AppColors.accent
                },
                fontWeight = FontWeight.Normal,
                style = if (articleVm.isItemStockAvailable || notifyFlag || viewModel.directAddEnabled || articleVm.notify != true) {
                    TextStyle(textDecoration = TextDecoration.None)
                } else {
                    TextStyle(textDecoration = TextDecoration.Underline)
                }
            )
        }
    }
}
