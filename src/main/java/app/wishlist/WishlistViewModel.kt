/*
 * Backs the wish list page. It fetches the signed-in user's wishlist page by page over Rx and
 * turns each model into a WishListCard, split into in-stock and out-of-stock Compose state lists.
 * Removals call the delete-all endpoint, prune the local lists and raise statusToast. Wishlist bus
 * events are bridged by subscribeToEvents into a shared flow that observeWishlistEvents collects,
 * either to reload from page one or to send a notify-me request. Similar products travel from
 * loadSimilarProducts through PersoRecoCollector and fetchPersoReco to setSimilarProduct, which
 * raises recoDialog. The page reads the MutableStateFlow flags and resets them.
 */
package app.wishlist

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import com.zalrador.evacustomer.wishlist.request.Review
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import rx.SchedulerProvider
import timber.log.Timber
import wishlist.WishlistRequest
import java.util.Locale
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.home2.buildPersoRecoMap
import app.result.Result2
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse

/**
 * The repository supplies the API service, cache and user identity. The schedulers run requests on
 * io and deliver results on ui, so every list and flag here is written on the ui scheduler.
 */
class WishlistViewModel(
    private val repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    override fun getRepository(): CustomerRepository = repository

    /**
     * In-stock cards gathered across every loaded page. loadWishlistItems appends to this list,
     * and selectedItems is assigned this same list, so the two share one instance.
     */
    private val similarCards = ArrayList<WishListCard>()
    /**
     * Out-of-stock counterpart of similarCards, shared in the same way with outOfStockItems.
     */
    private val similarModelCards = ArrayList<WishListCard>()

    // Read by the fragment's composition, so every assignment is a snapshot write that recomposes
    // the grid.
    @get:JvmName("selectedItemsState") @set:JvmName("selectedItemsState")
    private var selectedItems: ArrayList<WishListCard> by mutableStateOf(ArrayList(), neverEqualPolicy())
    /**
     * Out-of-stock state list. It is assigned similarModelCards after each load or removal, so it
     * is the same instance.
     */
    @get:JvmName("outOfStockItemsState") @set:JvmName("outOfStockItemsState")
    private var outOfStockItems: ArrayList<WishListCard> by mutableStateOf(ArrayList(), neverEqualPolicy())
    /**
     * Raw out-of-stock entries of the last loaded page only. Each load replaces it, while the card
     * lists accumulate. Removals prune it by model id.
     */
    private var outOfStockSelection = ArrayList<ModelInfoList>()
    /**
     * Page state that is read here only through apiErrorState. A load failure sets the error flag,
     * and a successful load clears it.
     */
    private val uiState = MutableStateFlow(WishListPageUiState())
    private var loadState: LoadState = LoadState.Loading
    /**
     * Eagerly keeps the derived flag current from creation in viewModelScope, starting at false
     * before any request.
     */
    private val apiErrorState: StateFlow<Boolean> =
        uiState.map { it.showLineAPIError }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Set false at the end of every fetch, on success and on error alike.
     */
    private val pageLoading = MutableStateFlow(false)
    /**
     * One-based page index that fetchWishList sends as a string. Only page 1 refreshes the card
     * balance and totalPages.
     */
    private var currentPage = 1
    /**
     * Taken from the first page's pageCount. It stays 1 when that is missing or not a number: "4"
     * gives 4, "x" gives 1.
     */
    private var totalPages = 1
    /**
     * Kept so that a later subscribeToEvents can dispose the previous subscription first.
     */
    private var eventsDisposable: Disposable? = null
    /**
     * Has no replay. tryEmit succeeds while the 8-slot buffer has room. With no collector, an
     * event is simply dropped, and with a full buffer tryEmit returns false and the event is lost.
     */
    private val wishlistEvents = MutableSharedFlow<WishlistEventBus.WishlistEvent>(extraBufferCapacity = 8)

    /** True asks the wish list page to show currentReco's products in a sheet; the page resets it. */
    val recoDialog = MutableStateFlow(false)

    /** The recommendation floor (title and products) the sheet shows. */
    var currentReco: PdReco? = null

    /** The product whose first recommendation a notify-me result offers; nothing on the page sets it yet. */
    private var pdVm: PdVm? = null
    fun getPdVm(): PdVm? = pdVm

    /** The analytics of the last notify-me, which its notify_me event carries. */
    private var analytics: Analytics? = null
    fun getAnalytics(): Analytics? = analytics

    fun setAnalytics(analytics: Analytics?) {
        this.analytics = analytics
    }

    /** True asks the wish list page to save wishlistModels; the page resets it. */
    val statusToast = MutableStateFlow(false)
    /**
     * The same flow as statusToast, exposed as read-only.
     */
    fun firstState(): StateFlow<Boolean> = statusToast

    /** The model ids of the wishlist as the server last returned them. */
    var wishlistModels = ArrayList<String>()

    private val loadFailure = MutableStateFlow(false)
    /**
     * Returned as the mutable flow so the page can reset it.
     */
    fun loadFailure(): MutableStateFlow<Boolean> = loadFailure

    /** True when a remove from the wishlist failed; the page shows it and resets it. */
    private val removeFailure = MutableStateFlow(false)
    /**
     * Returned mutable so the page can reset it after showing the failure.
     */
    fun removeFailure(): MutableStateFlow<Boolean> = removeFailure

    fun getSelectedItems(): ArrayList<WishListCard> = selectedItems

    fun getOutOfStockItems(): ArrayList<WishListCard> = outOfStockItems

    /**
     * Returns the same list as getOutOfStockItems.
     */
    fun getOutOfStockWishListData(): ArrayList<WishListCard> = outOfStockItems

    /**
     * Exposed mutable. fetchWishList and fetchGuestWishList clear it when they finish.
     */
    fun getPageLoading(): MutableStateFlow<Boolean> = pageLoading

    fun setPageLoading(loading: Boolean) {
        pageLoading.value = loading
    }

    /** Whether the last wishlist request failed, for the page's API-error view. */
    fun getUiStateFlow(): StateFlow<Boolean> = apiErrorState

    fun getCurrentPage(): Int = currentPage

    /**
     * fetchWishList requests whichever page is set here. Only a value of 1 makes it update the
     * card balance and totalPages.
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Stays 1 until a first page has loaded.
     */
    fun getTotalPages(): Int = totalPages

    /**
     * Resets only the page state and loadState. Unlike resetWishListData, it leaves the cards and
     * paging untouched.
     */
    fun initWishList() {
        uiState.value = WishListPageUiState()
        loadState = LoadState.Loading
    }

    /** Empties the cards and starts again from the first page. */
    fun resetWishListData() {
        // The lists are cleared in place because selectedItems and outOfStockItems may still point
        // at them. They are then replaced with fresh lists so composition sees empty lists.
        similarCards.clear()
        similarModelCards.clear()
        selectedItems = ArrayList()
        outOfStockItems = ArrayList()
        outOfStockSelection = ArrayList()
        // Going back to page 1 makes the next fetch refresh the card balance and page count.
        currentPage = 1
        totalPages = 1
    }

    /** A guest has no wishlist on the server, so the page shows its empty (login) state. */
    fun fetchGuestWishList() {
        // Going through loadWishlistItems with two empty lists sets the state flags and loadState
        // exactly as an empty server response would.
        loadWishlistItems(ArrayList(), ArrayList())
        pageLoading.value = false
    }

    /**
     * Fetches the current page of the signed-in user's wishlist and splits it into in-stock and
     * out-of-stock cards; the first page also stores the wishlist count and the page total.
     */
    fun fetchWishList(stockCheck: Boolean) {
        // apiKey carries the gender value. A missing customer id is sent as an empty string, and
        // the page number is sent as text.
        val disposable = repository.apiService.getWishListedProductCard(
            apiKey = repository.getGender(),
            refreshToken = repository.getLoginAuthToken(),
            customerId = repository.getCustomerId() ?: "",
            pinCode = repository.getUserPincode(),
            stockCheck = stockCheck,
            page = currentPage.toString()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ cards: List<GetWishListedProductCardData>? ->
                val card = cards?.firstOrNull()
                // Only the first element of the response is used. A null or empty response gives a
                // null card, so the balance becomes 0 and totalPages becomes 1.
                if (currentPage == 1) {
                    // The balance counts every model id the server lists, not only this page's
                    // cards. For example, 12 ids give 12.
                    repository.setCardBalance(card?.modelIdsList?.size ?: 0)
                    totalPages = card?.pageCount?.toIntOrNull() ?: 1
                }
                // A null model list yields no cards. Copying it means the filters below work on a
                // private list.
                val infos = ArrayList(card?.modelInfoList.orEmpty())
                // stockAvailability true goes to the in-stock list and false goes to the
                // out-of-stock list. An entry with null stockAvailability or no productResponse
                // lands in neither list and is not shown.
                loadWishlistItems(
                    ArrayList(infos.filter { it.productResponse?.stockAvailability == true }),
                    ArrayList(infos.filter { it.productResponse?.stockAvailability == false })
                )
                pageLoading.value = false
            }, { err ->
                Timber.tag("WishListViewModel").e(err, "getWishList")
                // The error raises apiErrorState to true. Cards already loaded are left as they
                // are.
                uiState.value = WishListPageUiState().copy(showLineAPIError = true)
                loadState = LoadState.Error
                pageLoading.value = false
            })
        // Registered with the base view model, which owns the subscription's lifetime.
        addDisposables(disposable)
    }

    /** Request that removes the given cards' models from the "primary" wishlist. */
    fun buildRemoveRequest(cards: ArrayList<WishListCard>): WishlistRequest =
        WishlistRequest(repository.getCustomerId(), "primary", cards.map { it.modelId })

    /**
     * The response's modelIdList is the remaining wishlist, and the balance is set to its size.
     * The local lists are pruned by the requested ids: removing [A, B] from cards A, B, C leaves
     * C.
     */
    fun removeFromWishList(request: WishlistRequest) {
        val disposable = repository.apiService.removeAllFromWishlist(
            AppUtils.buildApiUrl("/wishlist/api/v6/deleteAll", 1).toString(),
            repository.getGender(),
            repository.getLoginAuthToken(),
            request
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                repository.setCardBalance(response.modelIdList.size)
                // A null id list removes nothing locally.
                val removed = request.modelIdList.orEmpty()
                similarCards.removeAll { it.modelId in removed }
                similarModelCards.removeAll { it.modelId in removed }
                outOfStockSelection.removeAll { it.modelId in removed }
                // removeAll changes the lists in place, which snapshot state cannot observe.
                // Reassigning them, with neverEqualPolicy, tells composition about the pruning.
                selectedItems = similarCards
                outOfStockItems = similarModelCards
                // Replaced from the server's answer, so the list reflects the server rather than
                // the local lists.
                wishlistModels = ArrayList(response.modelIdList)
                statusToast.value = true
            }, { err ->
                Timber.tag("WishListViewModel").e(err, "removeAllFromWishListFromProductCard")
                // On failure the local lists stay unchanged, and the page shows the failure and
                // resets it.
                removeFailure.value = true
            })
        addDisposables(disposable)
    }

    /** A card's heart (CLOSE): removes its model as removeFromWishList removes a list of them. */
    fun removeItem(item: ModelInfoList, index: Int, outOfStock: Boolean) =
        removeFromWishList(WishlistRequest(repository.getCustomerId(), "primary", listOfNotNull(item.modelId)))

    /** The last "similar" recommendation response, which PersoRecoCollector passes to fetchPersoReco. */
    var persoRecoResponse: PersoRecoResponse? = null

    /** A card's "similar" (SIMILAR): the model's "similar" recommendation floor, taken by PersoRecoCollector. */
    fun loadSimilarProducts(modelId: String) {
        setLoading(true)
        // Asks for one "similar" floor. A model id that is not numeric is sent with a null
        // modelCode.
        val disposable = repository.getCartItemsWithToken(
            arrayListOf(PersoRecoRequest(floorType = "similar", modelCode = modelId.toIntOrNull())), isLoggedIn())
            .map<Result2> { Result2.Success(it, "success") }
            .onErrorReturn { Result2.Error(null, it.message ?: "") }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { result -> runBlock { PersoRecoCollector(this).emit(result) } }
        addDisposables(disposable)
    }

    /** The model codes of the response's floors, comma-joined, for the model card query. */
    fun getPersoRecoTitles(response: PersoRecoResponse?): String? =
        buildPersoRecoMap(response)?.values?.joinToString(",") { it.first.orEmpty() }

    /** The model cards of the codes, under the first floor's title, for the page's reco sheet. */
    fun fetchPersoReco(modelCodes: String?, response: PersoRecoResponse?) {
        // Only the first emission of getModelCards is used. A stream that completes without an
        // item fails, and the error path closes the sheet through setSimilarProduct(null). Null
        // codes are sent as an empty string.
        val disposable = repository.getModelCards(modelCodes.orEmpty()).firstOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ cards -> setSimilarProduct(PdReco(response?.persoReco?.firstOrNull()?.title, ArrayList(cards))) },
                { err -> Timber.tag("WishListViewModel").e(err, "fetchPersoReco"); setSimilarProduct(null) })
        addDisposables(disposable)
    }

    /** Offers the products in the reco sheet (RecoDialogCollector); null or none offers nothing. */
    fun setSimilarProduct(reco: PdReco?) {
        // The reco is stored before the flag is raised, so the page finds currentReco set when
        // recoDialog turns true.
        currentReco = reco
        // A null reco, or one with null or empty recoData, gives false. Only one or more products
        // give true.
        recoDialog.value = !reco?.recoData.isNullOrEmpty()
    }

    /** Passes the wishlist bus events on to observeWishlistEvents. */
    fun subscribeToEvents() {
        // Disposing first means repeated calls do not forward each bus event twice.
        eventsDisposable?.dispose()
        // tryEmit does not suspend, which lets the Rx callback hand events into the flow directly.
        eventsDisposable = WishlistEventBus.getInstance().events().subscribe { wishlistEvents.tryEmit(it) }
        // Registering it with the base view model makes the subscription end with the view model's
        // other disposables.
        eventsDisposable?.let { addDisposables(it) }
    }

    /** A moved-to-cart or view-similar update reloads the list from its first page. */
    suspend fun observeWishlistEvents() {
        // Suspends for as long as the calling coroutine lives. Events reach it only after
        // subscribeToEvents has run, and events emitted before collection starts are dropped.
        // Event names that are not listed are ignored.
        wishlistEvents.collect { event ->
            when (event.event) {
                "ACTION_REFRESH_WISHLIST", "ACTION_AFTER_UPDATING_VIEW_SIMILAR" -> {
                    // Resetting first sets page 1 and empties the lists, so the fetch rebuilds
                    // them instead of appending to stale cards.
                    resetWishListData()
                    if (isLoggedIn()) fetchWishList(true) else fetchGuestWishList()
                }
                "ACTION_NOTIFY" -> event.args?.let { notifyUser(it) }
            }
        }
    }

    /**
     * The notify-me sheet's request (ACTION_NOTIFY): the article with the e-mail and pincode from the
     * sheet (the stored ones when absent) and the stored surname (null when blank); NotifyCollector
     * takes the result.
     */
    fun notifyUser(args: Bundle) {
        // An empty or blank surname is sent as null.
        val lastName = repository.cache.getString("SurName").takeIf { it.isNotBlank() }
        // Bundle.getString uses the default only when the key is absent or mapped to null, so an
        // empty value from the sheet is sent as it is. A missing article id becomes an empty
        // string.
        val request = NotifyMeRequest(args.getString("extra_art_id", ""), "ANDROID",
            args.getString("extra_email", repository.cache.getString("UserEmail")),
            args.getString("extra_pincode", repository.cache.getString("userPincode")), "3.30.3", lastName)
        // Each result of getNotified goes to a NotifyCollector that also receives the sheet's
        // arguments.
        runOnIo { repository.getNotified(request).collect(NotifyCollector(this, args)) }
    }

    /**
     * A null review or a null count yields an empty string.
     */
    private fun formatReview(review: Review?): String =
        review?.count?.let { ViewUtils.formatReviewCount(it.toDouble()) } ?: ""

    /**
     * Appends to the accumulated card lists without clearing them, so successive pages add up. A
     * fresh list needs resetWishListData first.
     */
    private fun loadWishlistItems(
        wislistResponse: ArrayList<ModelInfoList>,
        wishListOutOfStock: ArrayList<ModelInfoList>
    ) {
        // Entries without a productResponse are skipped.
        for (modelInfo in wislistResponse) {
            modelInfo.productResponse?.let { productResponse ->
                val imageUrl = productResponse.images[0].url
                // A negative final price shows no text: -1 gives "".
                val formattedFinalPrice = productResponse.priceForFront?.finalPrice
                    ?.takeIf { it >= 0 }
                    ?.let { it -> AppUtils.formatRupees(it) } ?: ""
                // The slashed price is only shown when there is a discount
                val formattedSlashedPrice = productResponse.priceForFront?.slashedPrice
                    ?.takeIf { (productResponse.priceForFront?.discountPercentage ?: 0) > 0 }
                    ?.let { it -> "${AppUtils.formatRupees(it.toDouble())}" } ?: ""
                // For example, 25 gives "25% Off", while 0 or a missing value gives "".
                val discountText = productResponse.priceForFront?.discountPercentage
                    ?.takeIf { it > 0 }
                    ?.let { String.format(Locale.getDefault(), "%d%% Off", it) } ?: ""
                // The first article's id, or "" when the list is null or empty.
                val articleId = productResponse.articles
                    .takeIf { it != null && it.size > 0 }
                    ?.let { it -> "${it[0].articleId}" } ?: ""
                val reviewText = formatReview(productResponse.review)
                val modelId = modelInfo.modelId.toString()
                val modelDisplayName = productResponse.brand ?: ""
                val brandName = productResponse.description?.productName ?: ""
                // A missing final price gives 0.
                val productPrice = productResponse.priceForFront?.finalPrice?.toInt() ?: 0
                // This flag and the two "not available" flags below all come from
                // stockAvailability. A null value makes all three false.
                val isStockAvailable = productResponse.stockAvailability == true
                val stickerText = productResponse.priceForFront?.sticker?.name ?: ""
                // A sticker without a name still sets this flag, with empty sticker text.
                val isStickerExist = productResponse.priceForFront?.sticker != null
                val isStockNotAvailable = productResponse.stockAvailability == false
                val isStockNotification = productResponse.stockNotification?.notify == true
                val isOutOfStock = productResponse.stockAvailability == false
                val discountPercentage = productResponse.priceForFront?.discountPercentage ?: 0
                // mrp is filled even without a discount, unlike formattedSlashedPrice. A slashed
                // price of 1999 with 0% discount gives mrp 1999 and empty formatted text.
                val mrp = productResponse.priceForFront?.slashedPrice?.toInt() ?: 0
                val show = productResponse.showProduct
                val averageRating = productResponse.review?.averageRating.toString()
                val isDecathlon = productResponse.isDecathlonProduct
                val stockAv = productResponse.stockAvailability == true
                // The arguments are positional, so their order must match WishListCard's
                // constructor exactly.
                val wishListCard = WishListCard(
                    modelId,
                    imageUrl,
                    modelDisplayName,
                    brandName,
                    formattedFinalPrice,
                    productPrice,
                    formattedSlashedPrice,
                    isStockAvailable,
                    stickerText,
                    isStickerExist,
                    isStockNotAvailable,
                    isStockNotification,
                    isOutOfStock,
                    reviewText.toString(),
                    discountText,
                    discountPercentage,
                    mrp,
                    show,
                    averageRating,
                    articleId,
                    isDecathlon,
                    stockAv
                )
                // Appended after any cards from earlier pages.
                similarCards.add(wishListCard)
            }
        }
        // This loop repeats the in-stock card building step by step, so any change to card fields
        // must be made in both loops.
        for (outOfStock in wishListOutOfStock) {
            outOfStock.productResponse?.let { productResponse ->
                val imageUrl = productResponse.images[0].url
                val formattedFinalPrice = productResponse.priceForFront?.finalPrice
                    ?.takeIf { it >= 0 }
                    ?.let { it -> AppUtils.formatRupees(it) } ?: ""
                val formattedSlashedPrice = productResponse.priceForFront?.slashedPrice
                    ?.takeIf { (productResponse.priceForFront?.discountPercentage ?: 0) > 0 }
                    ?.let { it -> "${AppUtils.formatRupees(it.toDouble())}" } ?: ""
                val discountText = productResponse.priceForFront?.discountPercentage
                    ?.takeIf { it > 0 }
                    ?.let { String.format(Locale.getDefault(), "%d%% Off", it) } ?: ""
                val articleId
                = productResponse.articles
                    .takeIf { it != null && it.size > 0 }
                    ?.let { it -> "${it[0].articleId}" } ?: ""
                val reviewText = formatReview(productResponse.review)
                val modelId = outOfStock.modelId.toString()
                val modelDisplayName = productResponse.brand ?: ""
                val brandName = productResponse.description?.productName ?: ""
                val productPrice = productResponse.priceForFront?.finalPrice?.toInt() ?: 0
                val isStockAvailable = productResponse.stockAvailability == true
                val stickerText = productResponse.priceForFront?.sticker?.name ?: ""
                val isStickerExist = productResponse.priceForFront?.sticker != null
                val isStockNotAvailable = productResponse.stockAvailability == false
                val isStockNotification = productResponse.stockNotification?.notify == true
                val isOutOfStock = productResponse.stockAvailability == false
                val discountPercentage = productResponse.priceForFront?.discountPercentage ?: 0
                val mrp = productResponse.priceForFront?.slashedPrice?.toInt() ?: 0
                val show = productResponse.showProduct
                val averageRating = productResponse.review?.averageRating.toString()
                val isDecathlon = productResponse.isDecathlonProduct
                val stockAv = productResponse.stockAvailability == true
                val wishListCard = WishListCard(
                    modelId,
                    imageUrl,
                    modelDisplayName,
                    brandName,
                    formattedFinalPrice,
                    productPrice,
                    formattedSlashedPrice,
                    isStockAvailable,
                    stickerText,
                    isStickerExist,
                    isStockNotAvailable,
                    isStockNotification,
                    isOutOfStock,
                    reviewText.toString(),
                    discountText,
                    discountPercentage,
                    mrp,
                    show,
                    averageRating,
                    articleId,
                    isDecathlon,
                    stockAv
                )
                // Appended after out-of-stock cards from earlier pages.
                similarModelCards.add(wishListCard)
            }
        }
        // The same list instances are reassigned. neverEqualPolicy still treats each write as a
        // change, so composition sees the appended cards.
        selectedItems= similarCards
        outOfStockItems= similarModelCards
        // Holds only this call's out-of-stock entries, unlike the card lists, which keep earlier
        // pages.
        outOfStockSelection= wishListOutOfStock
        // Sets isDataUpdated to true. Setting showLineAPIError to false clears an earlier error in
        // apiErrorState.
        uiState.value = WishListPageUiState().copyWithDefaults(
            showLineAPIError = false,
            showLayoutWhenDataIsEmpty = false,
            showWishListData = false,
            isRemoveAllCard = false,
            isDataUpdated = true,
            isCardRemoved = false,
            isNotifyUser = false
        )
        // Marked completed after every successful load, including the guest's empty one.
        loadState = LoadState.Completed
    }
}
