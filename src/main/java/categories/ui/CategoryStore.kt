/*
 * Appends categories to a private list and publishes that list through Holder, which getCategories
 * reads.
 */
package categories.ui

import com.zalrador.evacustomer.home.categories.CategoryDataInfo

object CategoryStore {

    // Shared list that readers of the categories get.
    object Holder {
        var categories : List<CategoryDataInfo> = ArrayList()
    }

    private var categories : MutableList<CategoryDataInfo> = ArrayList()

    fun addCategory(walletDataInfo: CategoryDataInfo) {
        categories.add(walletDataInfo)
        // Holder gets the same list instance, so earlier readers also see later adds.
        Holder.categories = categories
    }

    fun getCategories(): List<CategoryDataInfo> {
        return Holder.categories
    }
}
