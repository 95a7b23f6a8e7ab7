package com.zalrador.evacustomer.home.categories

import androidx.fragment.app.viewModels
import com.zalrador.evacustomer.BaseFragment2

/**
 * Root of the categories tab (ViewIds.categoriesFragment). Dagger's injector sets the view model
 * factory and the analytics bus; the presenter is the category view model.
 */
class CategoriesFragment : BaseFragment2() {
    private val viewModel: CategoryViewModel by viewModels { viewModelFactory }

    override val presenter: CategoryViewModel
        get() = viewModel
}
