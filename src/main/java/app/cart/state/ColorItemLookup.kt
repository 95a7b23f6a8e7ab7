/*
 * Returns null for every index after reading colors[index], which throws when index is out of
 * range.
 */
package app.cart.state

import com.zalrador.evacustomer.common.data.dto.product.PdColorVm

class ColorItemLookup(
    private val colors: List<PdColorVm>
) : Function1<Int, Any?>
{
    override fun invoke(index: Int): Any? {
        val item = colors[index]
        return null
    }
}
