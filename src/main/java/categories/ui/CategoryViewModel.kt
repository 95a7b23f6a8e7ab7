/*
 * Loads navigation entries from the repository, turns each one into a CategoryDataInfo, stores it
 * in CategoryStore and copies its contents into two state flows. categoryState carries the list
 * and an error flag; clickState carries the same list plus the chosen main category index, which
 * only the click methods change. selectFirstCategory rebuilds both flows from the first stored
 * category, so it depends on loadCategories having stored one.
 */
package categories.ui

import androidx.lifecycle.viewModelScope
import app.checkout.CustomerRepository
import app.home2.parseCategoryDataInfo
import rx.SchedulerProvider
import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.home.categories.CategoryDataInfo
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CategoryViewModel(
    private val repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    private val mutableCategoryState = MutableStateFlow(CategoryUIState())
    private val mutableClickState = MutableStateFlow(LiCategoryUIState())

    val categoryState: StateFlow<CategoryUIState>
        get() = mutableCategoryState

    val clickState: StateFlow<LiCategoryUIState>
        get() = mutableClickState

    override fun getRepository(): CustomerRepository {
        return repository
    }

    fun selectFirstCategory() {
        // With an empty store, categories[0] throws, so this must run only after at least one
        // category has been added.
        viewModelScope.launch(Dispatchers.b()) {
            val categories = CategoryStore.getCategories()
            mutableClickState.value = clickState.value.copy(
                categoryList = categories[0].contents, isError = false)
            mutableCategoryState.value = mutableCategoryState.value.copy(
                categoryList = categories[0].contents, isError = false)
        }
    }

    fun loadCategories() {
        // Loading is set before subscribing; Completed or Error is then set by the subscriber
        // callbacks.
        setLoadState(LoadState.Loading)
        try {
            val disposable = repository.getNavigationEntries()
                .flatMap { CategoryArrayMapper.toObservable(it) }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe({
                    it?.let { categoryDataInfo ->
                        CategoryStore.addCategory(categoryDataInfo)
                        mutableClickState.value = clickState.value.copy(
                            categoryList = categoryDataInfo.contents, isError = false)
                        mutableCategoryState.value = mutableCategoryState.value.copy(
                            categoryList = categoryDataInfo.contents, isError = false)
                    }
                    // Runs for every emitted item, so the state is Completed after the first item
                    // even if more arrive.
                    setLoadState(LoadState.Completed)
                }, {
                    setLoadState(LoadState.Error)
                    // Only categoryState gets the error flag; clickState keeps its last values.
                    mutableCategoryState.value = mutableCategoryState.value.copy(isError = true)
                })
            addDisposables(disposable)
        } catch (e: Exception) {
            // Catches only exceptions thrown while the chain is built; errors during loading go to
            // the error callback above.
            mutableCategoryState.value = mutableCategoryState.value.copy(isError = true)
        }
    }

    fun clearMainCategoryClick() {
        viewModelScope.launch(Dispatchers.b()) {
            // Skips the update when no list is loaded or nothing is selected, leaving clickState
            // untouched.
            if (clickState.value.categoryList.isNotEmpty() && clickState.value.mainCategoryClick != 0) {
                mutableClickState.value = clickState.value.copy(
                    categoryList = clickState.value.categoryList,
                    isError = false,
                    mainCategoryClick = 0
                )
            }
        }
    }

    fun setMainCategoryClick(mainCategoryClick: Int) {
        viewModelScope.launch(Dispatchers.b()) {
            // The index is stored unchecked, so any Int is accepted.
            mutableClickState.value = clickState.value.copy(
                categoryList = clickState.value.categoryList,
                isError = false,
                mainCategoryClick = mainCategoryClick
            )
        }
    }

    private object CategoryArrayMapper {
        /**
         * fromCallable defers parsing until flatMap subscribes and routes any exception from
         * parseCategoryDataInfo to the subscriber's error callback.
         */
        fun toObservable(cdaArray: CDAArray): Flowable<CategoryDataInfo> {
            return Flowable.fromCallable { toCategory(cdaArray) }
        }

        private fun toCategory(category: CDAArray): CategoryDataInfo {
            return parseCategoryDataInfo(category)
        }
    }
}
