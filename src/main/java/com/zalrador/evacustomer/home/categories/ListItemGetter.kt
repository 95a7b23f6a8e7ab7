package com.zalrador.evacustomer.home.categories

class ListItemGetter(
    private val items: List<*>
) : (Int) -> Any? {
    // Reads the item at the index, but no item gets its own content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list.
        items[index]
        return null
    }
}
