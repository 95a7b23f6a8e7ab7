/*
 * Adds category info to CategoryStore and skips the call for null, so the store only receives
 * non-null entries.
 */
package com.zalrador.evacustomer.home

import com.zalrador.evacustomer.home.categories.CategoryDataInfo
import categories.ui.CategoryStore

internal object CategorySaver : (CategoryDataInfo?) -> Unit {
    override fun invoke(categoryDataInfo: CategoryDataInfo?) {
        if (categoryDataInfo != null) {
            CategoryStore.addCategory(categoryDataInfo)
        }
    }
}
