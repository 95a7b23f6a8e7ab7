package app.home2

class ArticleItemAccessor(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Reads the item and reports no content type for it
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index even though the value is discarded.
        items[index]
        return null
    }
}
