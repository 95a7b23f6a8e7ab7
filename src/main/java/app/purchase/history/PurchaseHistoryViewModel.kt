/*
 * Drives a purchase history screen by holding one UI state in a StateFlow and replacing it with
 * modified copies on each change. loadPurchaseHistory either republishes what it already has,
 * keeps the current list on screen, or resets the screen before fetching. A fetch builds a request
 * whose date range comes from the selected filter's title, and PurchaseHistoryCollector turns the
 * response into a filter list (a month entry plus one entry per year) and order view models.
 * Seller information takes a similar route, except that its Success payload is an RxJava Flowable
 * that gets subscribed to. The filter ArrayList inside the state is edited in place (clear,
 * addAll, isSelected), so those edits change the currently published state object before it is
 * republished.
 */
package app.purchase.history

import app.analytics.util.DateFactory
import app.analytics.util.Result2
import app.checkout.CustomerRepository
import app.home.toArrayList
import app.home2.parseSellerInformation
import app.preferences.GeneralPreferences
import app.res.AppDispatchers
import app.res.UserCacheManager
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.Flowable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

class PurchaseHistoryViewModel(
    private val repository: CustomerRepository,
    private val dispatcher: AppDispatchers,
    private var appPreferences: GeneralPreferences,
    private var cache: UserCacheManager,
    private var apiService: ApiService,
    private var cdaClient: CDAClient
) : BaseViewModel() {

    companion object

    /**
     * Single source of UI state; copy() carries over the same list references, so a list changed
     * in place is shared by the old and new state values.
     */
    private val uiState = MutableStateFlow(PurchaseHistoryUiState())
    /**
     * Snapshot of the filter list taken when a response has no first order date, and put back when
     * orders arrive but no filters were built.
     */
    private var purchaseHistoryList: ArrayList<PhFilter> = ArrayList()

    fun getUiState(): StateFlow<PurchaseHistoryUiState> = uiState

    override fun getRepository(): CustomerRepository = repository

    /**
     * Replaces the five list and flag fields in one assignment; seller fields and any others are
     * carried over unchanged.
     */
    private val filterUpdater: (
        ArrayList<PhViewModelNew>,
        ArrayList<PhFilter>,
        Boolean,
        Boolean,
        Boolean
    ) -> Unit = { historyItems, filters, isError, showNoItem, isApiExecuted ->
        uiState.value = uiState.value.copy(
            purchaseHistoryList = historyItems,
            phFilterList = filters,
            isError = isError,
            showNoItem = showNoItem,
            isApiExecuted = isApiExecuted
        )
    }

    /**
     * Three paths: a non-empty list without forceRefresh republishes the cached list and returns
     * with no request; isToggle keeps the current list visible while fetching; otherwise lists are
     * emptied and flagged as error and no-item before the fetch.
     */
    fun loadPurchaseHistory(forceRefresh: Boolean, month: String?, isToggle: Boolean) {
        if (uiState.value.purchaseHistoryList.isNotEmpty() && !forceRefresh) {
            var isApiExecuted = true
            uiState.value = uiState.value.copy(
                purchaseHistoryList = uiState.value.purchaseHistoryList,
                phFilterList = uiState.value.phFilterList,
                isError = false,
                showNoItem = true,
                isApiExecuted = isApiExecuted
            )
            return
        } else if (isToggle) {
            // continue
        } else {
            var showNoItem = true
            var isError = true
            var emptyFilters: ArrayList<PhFilter> = ArrayList()
            var emptyHistory: ArrayList<PhViewModelNew> = ArrayList()
            filterUpdater(emptyHistory, emptyFilters, isError, showNoItem, isError)
        }

        // The request and collection run inside the block passed to runWithDispatchers from
        // BaseViewModel.
        runWithDispatchers(dispatcher) {
            var filterTitle: Any
            val request = PurchaseHistoryRequest()
            try {
                // A null title (nothing selected) becomes an empty string through orEmpty.
                val title = getSelectedFilterTitle()
                filterTitle = title.orEmpty()
            } catch (e: Exception) {
                filterTitle = 0
            }

            val dateRange = DateFactory.getDateRangeFor(filterTitle as String)
            // When DateFactory yields no range, the request keeps whatever start and end dates
            // PurchaseHistoryRequest starts with.
            if (dateRange != null) {
                request.startDate = dateRange.first
                request.endDate = dateRange.second
            }

            // Each emission of the repository flow is handled by a collector bound to this call's
            // month label.
            repository.fetchPurchaseHistory(request)
                .collect(PurchaseHistoryCollector(month))
        }
    }

    /**
     * Returns the title of the first selected filter, or null when the list is empty or nothing is
     * selected.
     */
    fun getSelectedFilterTitle(): String? {
        for (item in uiState.value.phFilterList) {
            if (item.isSelected) {
                return item.title
            }
        }
        return null
    }

    private inner class PurchaseHistoryCollector(val month: String?) : FlowCollector<Result2> {
        override suspend fun emit(value: Result2) {
            handleResult(value)
        }

        suspend fun handleResult(result: Result2) {
            when {
                // A failed fetch empties both lists and marks the screen as error and no-item.
                result is Result2.Error -> {
                    var showNoItem = true
                    var isError = true
                    var emptyFilters: ArrayList<PhFilter> = ArrayList()
                    var emptyHistory: ArrayList<PhViewModelNew> = ArrayList()
                    handleState(LoadState.Error)
                    filterUpdater(emptyHistory, emptyFilters, isError, showNoItem, isError)
                    handleState(LoadState.Error)
                }
                result is Result2.Success -> {
                    // Data that is not a PurchaseHistoryResponse, or is null, leaves the state
                    // untouched.
                    val response = result.data as? PurchaseHistoryResponse
                    if (response != null) {
                        try {
                            val firstOrderedDateForApi = response.firstOrderedDate
                            // With no first order date, the current filters are saved into the
                            // field and then cleared in place, which also empties the list held by
                            // the published state.
                            if (firstOrderedDateForApi == null || firstOrderedDateForApi.isBlank()) {
                                purchaseHistoryList = uiState.value.phFilterList.toArrayList()
                                uiState.value.phFilterList.clear()
                            }

                            // Whole months from the first order date, parsed with this timestamp
                            // pattern, up to now.
                            val monthsOfHistory = DateFactory.monthsBetween(
                                response.firstOrderedDate,
                                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                Date()
                            )

                            var newFilterlist: ArrayList<PhFilter> = ArrayList()
                            // Two to six months of history give only the month filter; zero or one
                            // month gives no filter at all.
                            if (monthsOfHistory in 2..6) {
                                val phFilter = PhFilter(itemId = 0, order = 1, title = month)
                                newFilterlist.add(phFilter)
                            }

                            // More than six months adds the month filter with order 1, then one
                            // filter per year.
                            if (monthsOfHistory > 6) {
                                val phFilter = PhFilter(itemId = 0, order = 1, title = month)
                                newFilterlist.add(phFilter)

                                val firstOrderYear = DateFactory.parseYear(
                                    response.firstOrderedDate,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                                )
                                val currentYear = DateFactory.yearOf(Date())
                                if (firstOrderYear != null && currentYear != null) {
                                    var year: Int = currentYear
                                    // one filter per year, from the current year back to the first order's year
                                    if (firstOrderYear <= year) {
                                        // position starts at 1 and is incremented before use, so
                                        // years get order 2, 3, and so on after the month entry.
                                        // Example: current year Y and first order year Y-2 add Y,
                                        // Y-1 and Y-2 with orders 2, 3 and 4.
                                        var position = 1
                                        while (true) {
                                            // Non-positive years are skipped but still counted
                                            // down; the loop ends at firstOrderYear, which the
                                            // enclosing check guarantees is reached.
                                            if (year > 0) {
                                                position++
                                                val filter = PhFilter(itemId = year, order = position, title = year.toString())
                                                newFilterlist.add(filter)
                                            }
                                            if (year == firstOrderYear) {
                                                break
                                            }
                                            year = year - 1
                                        }
                                    }
                                }
                            }

                            // Orders without a first order date and no filters built at all: the
                            // saved snapshot is restored into the state list, and that same list
                            // becomes newFilterlist.
                            if (response.firstOrderedDate == null &&
                                !response.orders.isNullOrEmpty() &&
                                uiState.value.phFilterList.isEmpty() &&
                                newFilterlist.isEmpty()
                            ) {
                                uiState.value.phFilterList.addAll(purchaseHistoryList)
                                newFilterlist = uiState.value.phFilterList
                            }

                            // map using PurchaseHistoryMapper
                            val purchaseHistoryList = PurchaseHistoryMapper
                                .toViewModelList(response.orders)
                            val pair = Pair(purchaseHistoryList, newFilterlist)

                            // A new list, so the published state differs from the one it replaces.
                            val orders = ArrayList(pair.first!!)

                            // Fetched filters are appended only when the state list holds exactly
                            // one entry, as it does after selectFilter. With any other size,
                            // newFilterlist is not published, and filterUpdater gets the state's
                            // existing list.
                            if (uiState.value.phFilterList.size == 1) {
                                uiState.value.phFilterList.addAll(pair.second!!)
                            }

                            // Success publishes no error, showNoItem true and isApiExecuted true.
                            filterUpdater(orders, uiState.value.phFilterList, false, true, true)
                            handleState(LoadState.Completed)

                        } catch (e: Exception) {
                            var showNoItem = true
                            var isError = true
                            var emptyFilters: ArrayList<PhFilter> = ArrayList()
                            var emptyHistory: ArrayList<PhViewModelNew> = ArrayList()
                            filterUpdater(emptyHistory, emptyFilters, isError, showNoItem, isError)
                            handleState(LoadState.Error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches seller details and hands each emission to a new SellerInfoCollector.
     */
    fun loadSellerInformation(sellerId: String) {
        runWithDispatchers(dispatcher) {
            repository.fetchSellerInformation(sellerId)
                .collect(SellerInfoCollector())
        }
    }

    private inner class SellerInfoCollector : FlowCollector<Result2> {
        override suspend fun emit(value: Result2) {
            handleSellerResult(value)
        }

        suspend fun handleSellerResult(result: Result2) {
            when {
                result is Result2.Error -> {
                    uiState.value = uiState.value.copy(showSellerInfo = false, sellerInfo = null)
                    handleState(LoadState.Error)
                }
                result is Result2.Success -> {
                    // Generic types are erased, so at runtime the safe cast checks only that the
                    // data is a Flowable, not what it emits.
                    @Suppress("UNCHECKED_CAST")
                    val observable = result.data as? Flowable<CDAArray>
                    // Each parsed CDAArray shows the seller info; an error in the stream hides it
                    // and clears sellerInfo.
                    if (observable != null) {
                        (observable.flatMap { cdaArray ->
                            Flowable.just(parseSellerInformation(cdaArray))
                        })?.subscribe(
                            { sellerInfo ->
                                uiState.value = uiState.value.copy(
                                    showSellerInfo = true,
                                    sellerInfo = sellerInfo
                                )
                                handleState(LoadState.Completed)
                            },
                            { throwable ->
                                uiState.value = uiState.value.copy(showSellerInfo = false, sellerInfo = null)
                                handleState(LoadState.Error)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets only the seller fields; the filter and order lists stay as they are.
     */
    fun clearFilters() {
        uiState.value = uiState.value.copy(
            showSellerInfo = false,
            sellerInfo = null
        )
    }

    /**
     * Replaces the whole filter list with a one-item list, which is the size that lets the next
     * successful fetch append its filters.
     */
    fun selectFilter(filter: PhFilter) {
        uiState.value = uiState.value.copy(
            phFilterList = arrayListOf(filter)
        )
    }

    /**
     * Flags in place every filter whose title equals the given one, so a null title selects
     * filters with a null title, then republishes the same list object.
     */
    fun selectFilterByTitle(title: String?) {
        for (item in uiState.value.phFilterList) {
            item.isSelected = item.title == title
        }
        uiState.value = uiState.value.copy(phFilterList = uiState.value.phFilterList)
    }

    /**
     * Sets showNoItem directly from the argument.
     */
    fun setShowNoItem(loading: Boolean) {
        uiState.value = uiState.value.copy(showNoItem = loading)
    }
}
