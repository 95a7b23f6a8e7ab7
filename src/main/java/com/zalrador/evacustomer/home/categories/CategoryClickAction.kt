/*
 * Click callback that reports the model's position in the category list; indexOf gives -1 when the
 * model is absent.
 */
package com.zalrador.evacustomer.home.categories

internal class CategoryClickAction(
    private val onClick: (Int) -> Unit,
    private val categories: ArrayList<CategoriesModel>,
    private val model: CategoriesModel
) : () -> Unit {
    override fun invoke() {
        onClick(categories.indexOf(model))
    }
}
