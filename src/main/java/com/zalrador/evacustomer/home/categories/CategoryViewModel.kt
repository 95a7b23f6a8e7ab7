/*
 * Holds the category screen's UI state in a StateFlow for views to observe. filterOutBanners
 * replaces the list with the given node's direct children that have a non-null content type
 * without "Banner"; the other two methods change the click index or scroll flag and keep the list.
 * Each update sets isError to false.
 */
package com.zalrador.evacustomer.home.categories

import app.checkout.CustomerRepository
import app.home.toArrayList
import com.zalrador.evacustomer.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CategoryViewModel(private val repository: CustomerRepository) : BaseViewModel() {

    override fun getRepository(): CustomerRepository {
        return repository
    }

    data class CategoryUIState(
        val categoryList: ArrayList<CategoriesModel> = arrayListOf(),
        val isError: Boolean = false,
        val mainCategoryClick:Int=0,
        val enableScrollWhenRightSideClicked:Boolean = false
    )

    private val state = MutableStateFlow(CategoryUIState())
    val getState: StateFlow<CategoryViewModel.CategoryUIState>
        get() = state
    private var mainCategoryClick: Int = 0
    fun filterOutBanners(categoriesModel: CategoriesModel){
        val categoryList:ArrayList<CategoriesModel> = arrayListOf()
        categoriesModel.contents.map {
            // Children with a null content type are dropped too, and the check is case-sensitive,
            // so "banner" is kept.
            if(it.contentTypeValue != null){
                if(!(it.contentTypeValue.contains("Banner")))
                    categoryList.add(it)
            }
        }
        state.value = state.value.copy(categoryList = categoryList.toArrayList(), isError = false)
    }
    fun updateScrollWhenRightSideClicked(enableScrollWhenRightSideClicked:Boolean){
        // Uses the stored mainCategoryClick, so the index from the last setMainCategoryClick stays
        // with the new scroll flag.
        state.value = state.value.copy(categoryList = state.value.categoryList, isError = false, mainCategoryClick = mainCategoryClick, enableScrollWhenRightSideClicked = enableScrollWhenRightSideClicked)
    }
    fun setMainCategoryClick(mainCategoryClick: Int){
        this.mainCategoryClick = mainCategoryClick
        state.value = state.value.copy(categoryList = state.value.categoryList, isError = false, mainCategoryClick = mainCategoryClick)
    }
}
