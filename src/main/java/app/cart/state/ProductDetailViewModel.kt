package app.cart.state

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.util.Result2
import app.checkout.CustomerRepository
import app.home.productToPdVm
import app.home.toArrayList
import app.res.AppDispatchers
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URLEncoder

/**
 * View model of AddToCartBottomSheet: loads the product cards of the model codes the sheet is
 * opened with, keeps the chosen colour and size, and adds the chosen size to the cart through
 * CustomerRepository.addToCartBottomSheet. The delivery mode comes back from EvviNixBottomSheet
 * as an ACTION_UPDATE_CART event on AddToCartTracker.
 */
class ProductDetailViewModel(
    private val repository: CustomerRepository,
    private val dispatcher: AppDispatchers
) : BaseViewModel() {

    enum class LoadState { Waiting, Loading, Error, Completed }

    /** How the sheet treats the loaded product; None once the sheet consumed the mode. */
    enum class AddMode { None, OpenDialog, OutOfStock, AddDirectly }

    data class ShoppingOptionsState(val showShoppingOptions: Boolean = false)

    private val loadState = MutableStateFlow(LoadState.Waiting)
    val loadStateFlow: StateFlow<LoadState>
        get() = loadState

    // true while the product cards load
    private val store = MutableStateFlow(false)
    val storeFlow: StateFlow<Boolean>
        get() = store

    private val variant = MutableStateFlow(ProductCardUIState())
    val variantFlow: StateFlow<ProductCardUIState>
        get() = variant

    private val evviNix = MutableStateFlow(ShoppingOptionsState())
    val evviNixFlow: StateFlow<ShoppingOptionsState>
        get() = evviNix

    var addMode = AddMode.OpenDialog
    var directAddEnabled = false
    var selectedArticle = PdArticleVm()
    var isAddedToCart = false

    private var articles: ArrayList<PdArticleVm>? = null
    private var trackerEvents: Disposable? = null

    override fun getRepository() = repository

    /** The e-mail the notify and shopping-options sheets are opened with. */
    fun getCartToken(): String = repository.getEmail()

    fun getCountryCode(): String = repository.getCountryCode()

    /**
     * Starts a fresh add: nothing added yet, and the delivery mode chosen on the shopping-options
     * sheet (ACTION_UPDATE_CART) adds the selected size.
     */
    fun onSheetCreated() {
        isAddedToCart = false
        loadState.value = LoadState.Waiting
        trackerEvents?.dispose()
        trackerEvents = AddToCartTracker.getInstance().getEvents().subscribe { event ->
            if (event.event == "ACTION_UPDATE_CART") {
                addSelectedArticle(event.args?.getBoolean("extra_takeaway_available") ?: false)
            }
        }
    }

    /** Loads the product cards of the model codes. */
    fun setFulfillmentOptionResponse(modelCodes: ArrayList<String>?) {
        if (modelCodes.isNullOrEmpty()) {
            variant.value = ProductCardUIState(isError = true)
            return
        }
        store.value = true
        runWithDispatchers(dispatcher) {
            repository.streamProductsByList(modelCodes).collect { result ->
                when (result) {
                    is Result2.Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val groups = result.data as? ArrayList<ArrayList<ProductResponseData>?>
                        // The cards' stock is the catalogue's own (showStock): the sheet fetches no stock picture.
                        val products = groups?.mapNotNull { it?.productToPdVm(modelCodes.first(), null, null, null, showStock = true) }?.toArrayList() ?: ArrayList()
                        products.firstOrNull()?.let { applyAddMode(it) }
                        variant.value = ProductCardUIState(productCardDataList = products)
                    }
                    is Result2.Error -> variant.value = ProductCardUIState(isError = true)
                }
                store.value = false
            }
        }
    }

    /**
     * Out of stock only matters on the direct-add path; a single article there is added without
     * the card.
     */
    private fun applyAddMode(product: PdVm) {
        val list = sortArticles(product)
        addMode = when {
            directAddEnabled && list.orEmpty().none { it.isItemStockAvailable } -> AddMode.OutOfStock
            directAddEnabled && list?.size == 1 -> AddMode.AddDirectly
            else -> AddMode.OpenDialog
        }
        if (addMode == AddMode.AddDirectly) list?.first()?.let { selectedArticle = it }
    }

    fun sortArticles(product: PdVm?): List<PdArticleVm>? = product?.articles?.sortedBy { it.itemOrder }

    fun selectColor(modelId: String, context: Context) {
        setFulfillmentOptionResponse(arrayListOf(modelId))
    }

    fun setIndianSize(indianSize: Boolean) {
        variant.value = variant.value.copy(isIndianBrandSize = indianSize)
    }

    fun getItemLabelOrDefault(article: PdArticleVm, showLabel: Boolean): String =
        if (showLabel && variant.value.isIndianBrandSize) article.itemLabelIndian ?: article.itemLabel ?: ""
        else article.itemLabel ?: ""

    fun openSizeGuide(modelId: String, sizeGuide: String, context: Context, visible: Boolean) {
        if (!visible) return
        val url = "https://www.store.example/product-size-guide/$modelId?url=${URLEncoder.encode(sizeGuide, "UTF-8")}"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun selectSize(index: Int, article: PdArticleVm) {
        selectedArticle = article
        variant.value = variant.value.copy(sizeSelection = index, sizeErrorMessage = "")
    }

    fun onArticleClicked(article: PdArticleVm) {
        selectedArticle = article
    }

    /** Without a size picker the first article in stock is the one added. */
    fun setArticles(list: ArrayList<PdArticleVm>?) {
        articles = list
        list?.let { selectedArticle = it.firstOrNull { article -> article.isItemStockAvailable } ?: it.first() }
    }

    private fun hasSelection(): Boolean =
        variant.value.sizeSelection != -1 || articles != null || addMode != AddMode.OpenDialog

    /** Logged in: asks for the delivery mode first, once a size is chosen. */
    fun loadShoppingOptions() {
        if (hasSelection()) evviNix.value = ShoppingOptionsState(true)
        else variant.value = variant.value.copy(sizeErrorMessage = "size")
    }

    fun resetShoppingOptions() {
        evviNix.value = ShoppingOptionsState(false)
    }

    fun consumeAddMode() {
        addMode = AddMode.None
    }

    /** Logged out: adds the chosen size for delivery. */
    fun addToCart() {
        if (hasSelection()) addSelectedArticle(false)
        else variant.value = variant.value.copy(sizeErrorMessage = "size")
    }

    fun addToCartDirectly(isLoggedIn: Boolean) {
        addSelectedArticle(false)
    }

    private fun addSelectedArticle(takeaway: Boolean) {
        val product = variant.value.productCardDataList.firstOrNull()
        val basicDetails = product?.basicDetails
        val isDecathlon = basicDetails?.isDecathlonProduct ?: true
        val cart = CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = listOf(
                CartLine(
                    itemCode = if (isDecathlon) selectedArticle.itemId else selectedArticle.skuArticleId,
                    lineType = if (takeaway) "TAKEAWAY" else "DELIVERY",
                    modelCode = basicDetails?.modelId,
                    quantity = 1L,
                    sellerId = basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
                    isDecathlon = isDecathlon
                )
            ),
            channel = "ANDROID",
            postalCode = repository.getUserPincode(),
            title = basicDetails?.productName,
            price = selectedArticle.actualPrice,
            size = selectedArticle.itemLabel
        )
        loadState.value = LoadState.Loading
        runWithDispatchers(dispatcher) {
            repository.addToCartBottomSheet(cart, repository.cache.getString("carId")).collect { result ->
                when (result) {
                    is Result2.Success -> {
                        isAddedToCart = true
                        if (repository.cache.getString("carId").isBlank())
                            repository.saveCartId((result.data as? AddToCartResponse)?.cartId ?: "")
                        cartCount().emit((result.data as? AddToCartResponse)?.totalLineCount ?: 0)
                        loadState.value = LoadState.Completed
                    }
                    is Result2.Error -> loadState.value = LoadState.Error
                }
            }
        }
    }

    fun clearVariants() {
        variant.value = ProductCardUIState()
        trackerEvents?.dispose()
    }
}
