/*
 * Click handler for one article cell: it stores its index as the shared selection, then reports
 * the article with the product and true. When the product is null, only the index changes.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import androidx.compose.runtime.MutableIntState

class ArticleSelectAction(
    private val selectedIndex: MutableIntState,
    private val index: Int,
    private val product: PdVm?,
    private val onSelect: (PdArticleVm, PdVm, Boolean) -> Unit,
    private val article: PdArticleVm,
) : () -> Unit {
    private fun selectArticle() {
        selectedIndex.intValue = index
        product?.let { onSelect(article, it, true) }
    }

    override fun invoke() {
        selectArticle()
    }
}
