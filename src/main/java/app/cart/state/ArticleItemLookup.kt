/*
 * Returns null for every index after reading articles[index], which throws when index is out of
 * range.
 */
package app.cart.state

import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm

class ArticleItemLookup(
    private val articles: List<PdArticleVm>
) : Function1<Int, Any?>
{
    override fun invoke(index: Int): Any? {
        val item = articles[index]
        return null
    }
}
