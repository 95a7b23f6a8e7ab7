/*
 * Composable pieces of the add-to-cart product card: title, price, size and quantity summary,
 * colour and size rows, size-system toggle, size-guide link, and error and discontinued labels.
 * Every text is drawn through CondensedText with fixed font sizes and colour resources. The colour
 * and size rows are LazyRows whose cells are drawn by ColorItemContent and ArticleItemContent,
 * with ColorItemLookup and ArticleItemLookup as the content type. SizeSelector takes its article
 * order from ProductDetailViewModel.sortArticles, and CartItemDetails reads the view model's
 * selectedArticle.
 */
package app.cart.state

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.util.CondensedText
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import kotlin.jvm.internal.Ref

// Pieces of AddToCartBottomSheet's product card.

@Composable
fun ProductTitle(brandName: String, productName: String) {
    // Bold brand above the name; the name may wrap to two lines and is cut after that.
    Column {
        CondensedText(text = brandName, fontSize = 14.sp, colorRes = R.color.text_primary, fontWeight = FontWeight.Bold)
        CondensedText(text = productName, fontSize = 12.sp, colorRes = R.color.text_primary, fontWeight = FontWeight.Normal, maxLines = 2)
    }
}

/** Price of the first article; the price before discount is struck through when higher. */
@Composable
fun ProductPrice(product: PdVm?) {
    // A null product, a null article list or an empty list all leave article null.
    val article = product?.articles?.firstOrNull()
    // With no article the price falls back to 0.0, so the row reads ₹0.
    val price = article?.actualPrice ?: 0.0
    Row {
        // toLong drops the fraction rather than rounding, so 499.99 shows as ₹499.
        CondensedText(text = "₹" + price.toLong(), fontSize = 14.sp, colorRes = R.color.text_primary, fontWeight = FontWeight.Bold)
        // Only a strictly higher earlier price is shown: 799.0 against 999.0 gives ₹799 then ₹999
        // struck through, while equal prices show one figure.
        if (article != null && article.priceOnlineBeforeDiscount > price) {
            CondensedText(
                modifier = Modifier.padding(start = 6.dp),
                text = "₹" + article.priceOnlineBeforeDiscount.toLong(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}

/** On the cart page: the size the line was added with and its quantity. */
@Composable
fun CartItemDetails(viewModel: ProductDetailViewModel, data: State<ProductCardUIState>) {
    // The label, empty if null, then two spaces and the quantity: label M with quantity 2 reads "M
    // x2".
    CondensedText(
        text = (viewModel.selectedArticle.itemLabel ?: "") + "  x" + data.value.quantitySelection,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}

@Composable
fun SectionTitle(text: String) {
    CondensedText(modifier = Modifier.padding(start = 8.dp), text = text, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun ColorSelector(colors: ArrayList<PdColorVm>, onColorSelected: (String) -> Unit) {
    // One ColorItemContent serves every cell; each cell passes its LazyItemScope and index to
    // drawColorItem.
    val content = ColorItemContent(colors, onColorSelected)
    LazyRow {
        // ColorItemLookup maps a cell index to its content type so the LazyRow can reuse cells of
        // the same type.
        items(colors.size, contentType = ColorItemLookup(colors)) { index -> content.drawColorItem(this, index) }
    }
}

/** Two-way switch between the size systems; reports the tapped index. */
@Composable
fun SizeSystemToggle(options: List<String>, selectedColor: Color, unselectedColor: Color, onSelected: (Int) -> Unit) {
    // The highlight is kept only by this composable and starts at index 0 whatever system the
    // caller is using; it resets if the toggle leaves the composition.
    var selected by remember { mutableStateOf(0) }
    Row {
        options.forEachIndexed { index, option ->
            CondensedText(
                modifier = Modifier
                    .background(if (index == selected) selectedColor else unselectedColor)
                    .clickable {
                        // The local highlight changes before the caller hears of the tap, so the
                        // tapped option shows as selected whatever the caller does.
                        selected = index
                        onSelected(index)
                    }
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                text = option,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/** Greyed out and not clickable when no article has stock. */
@Composable
fun SizeGuideButton(text: String, disabled: Boolean, onClick: () -> Unit) {
    // Disabling swaps in a bare Modifier instead of a clickable one, and the underline stays in
    // both states.
    CondensedText(
        modifier = if (disabled) Modifier else Modifier.clickable { onClick() },
        text = text,
        fontSize = 12.sp,
        colorRes = if (disabled) R.color.divider_grey else R.color.colorPrimary,
        fontWeight = FontWeight.Normal,
        textStyle = TextStyle(textDecoration = TextDecoration.Underline)
    )
}

@Composable
fun SizeSelector(
    product: PdVm?,
    context: Context,
    onSelected: (Int, PdArticleVm) -> Unit,
    viewModel: ProductDetailViewModel,
    onOutOfStock: (PdArticleVm) -> Unit,
    selectedSize: Int,
    onSingleSelected: (PdArticleVm) -> Unit
) {
    // Articles in itemOrder order; a null product or article list gives an empty row.
    val articles = viewModel.sortArticles(product).orEmpty()
    // The in-stock subset goes to ArticleItemContent alongside the full list, which still gets one
    // cell per article.
    val inStock = ArrayList(articles.filter { it.isItemStockAvailable })
    // The selected index is boxed in an IntRef so all cells share one mutable value; it is rebuilt
    // from selectedSize on every recomposition.
    val selectedIndex = Ref.IntRef().apply { element = selectedSize }
    // notify != true holds when notify is null or false, while indianSize counts only when it is
    // exactly true.
    val content = ArticleItemContent(
        articles, inStock, onSingleSelected, selectedIndex, product?.notify != true, viewModel,
        context, onSelected, product?.indianSize == true, onOutOfStock
    )
    LazyRow {
        items(articles.size, contentType = ArticleItemLookup(articles)) { index -> content.drawArticleItem(this, index) }
    }
}

@Composable
fun ErrorText(text: String) {
    // Accent colour with the same 8dp start indent as SectionTitle.
    CondensedText(modifier = Modifier.padding(start = 8.dp), text = text, fontSize = 12.sp, colorRes = R.color.accent, fontWeight = FontWeight.Normal)
}

@Composable
fun DiscontinuedText(text: String) {
    // Same grey as a disabled size-guide link, but bold and at 14sp.
    CondensedText(text = text, fontSize = 14.sp, colorRes = R.color.divider_grey, fontWeight = FontWeight.Bold)
}
