/*
 * Holds data for one sport entry: text, a count, untyped item and tag lists, and a category.
 */
package sport

import com.zalrador.evacustomer.common.data.entity.SportCategory

class SportItem(
    val title: String? = null,
    val subtitle: String? = null,
    val count: Int,
    val items: ArrayList<*>? = null,
    val category: SportCategory? = null,
    val tags: ArrayList<*>? = null,
)
