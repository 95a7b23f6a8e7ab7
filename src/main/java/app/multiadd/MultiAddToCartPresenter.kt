/*
 * Shows a group of products with their stock, tracks which of them the user has picked, and adds
 * the picked ones to a cart in one request. loadStockPictures must succeed first: it fetches the
 * product groups and a stock picture together, keeps both, and fills selectedProducts. refreshItem
 * rebuilds one entry from those stored groups, and addToCart validates the picks against
 * articleMap before posting a CreateCart. After a successful add, the presenter stores the cart id
 * and refreshes the cart count. Load states go to the base presenter through emitState.
 */
package app.multiadd

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import app.checkout.CustomerRepository
import app.home.applyStockToAll
import app.home.toArrayList
import app.home.toPdVmList
import app.res.R
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Single
import io.reactivex.Observable
import timber.log.Timber

class MultiAddToCartPresenter constructor(
    view: ComboView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
) : BasePresenter<ComboView, CustomerRepository>(view, repository) {

    companion object{
        const val MAX_SELECTED = 8
    }

    /**
     * Written only by loadStockPictures; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fulfillmentOptionResponse: FulfillmentOptionResponse
    /**
     * Replaced on each successful load; refreshItem converts its entries again rather than calling
     * the repository.
     */
    private var productGroups: ArrayList<ArrayList<ProductResponseData>> = arrayListOf()
    /**
     * Its order matches the positions the view uses; each item's isSelected flag decides whether
     * it counts toward the cart lines, countSelected and getSelectedTotal.
     */
    private val selectedProducts: ArrayList<PdVm> = arrayListOf()
    /**
     * Keyed by position in selectedProducts; nothing in this class writes to it, yet validation
     * requires its size to equal countSelected().
     */
    val articleMap = hashMapOf<Int, PdArticleVm>()


    private fun fetchCartCount() {
        // Skips the network call and reports 0 only when there is no session and no stored cart
        // id; otherwise it fetches with whatever id is stored.
        if (!isSessionActive && repository.cache.getString("carId").isBlank()){
            view.onCartCountChanged(0)
            return
        }
        val disposable = repository.getCartById(repository.cache.getString("carId"))
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnError { emitState(LoadState.ERROR) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .subscribe({ response ->
                response?.let {
                    view.onCartCountChanged(it.totalLineCount)
                }
            }, { Timber.d(it) })
        addDisposables(disposable)
    }

    /**
     * Flattens every article id of every group into one request for the stored pincode; a null
     * list gives an empty id list, and a non-numeric id makes toInt throw, which fails the calling
     * stream.
     */
    private fun buildStockRequest(productList: ArrayList<ArrayList<ProductResponseData>>?): MultiProductStockPictureRequest{
        val pincode  = repository.cache.getString("userPincode")
        val artIds = arrayListOf<Int>()
        productList?.forEach {list->
            list?.forEach { article ->
                article.articleIds?.forEach {
                    artIds.add(it.toInt())
                }
            }
        }
        return MultiProductStockPictureRequest(
            pincode ,
            artIds
        )
    }


    private fun buildCreateCartRequest(): CreateCart {
        // A userId above -1 marks the cart as takeaway and adds a catchment of that user id and
        // the customer id; otherwise the lines are sent as delivery with no catchment.
        val isTakeaway = userId > -1L
         var catchment: Catchment? = null
        if (isTakeaway)
            catchment = Catchment(userId.toString(), customerId)
        val pincode = repository.cache.getString("userPincode")
        val lines = buildCartLines(isTakeaway)
        return CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = lines,
            catchment = catchment,
            channel = "ANDROID",
            postalCode = pincode
        )
    }

    private fun buildCartLines(isTakeaway: Boolean): ArrayList<CartLine> {
        val lines = arrayListOf<CartLine>()

        (0 until selectedProducts.size).forEach { i ->
            val product = selectedProducts[i]
            // Defaults to true when basicDetails is null, which selects itemId rather than
            // skuArticleId.
            val isOwnBrand: Boolean = product.basicDetails?.isDecathlonProduct ?: true
            val id = when (isOwnBrand) {
                // i counts every product, selected or not, so a selected product at position 2
                // reads articleMap[2]; a missing entry yields a null itemCode.
                true -> articleMap[i]?.itemId
                false -> articleMap[i]?.skuArticleId
            }
            if (product.isSelected){
                lines.add(
                    CartLine(
                        itemCode = id,
                        lineType = if (isTakeaway) "TAKEAWAY" else "DELIVERY",
                        modelCode = product.basicDetails?.modelId,
                        quantity = 1,
                        null,
                        sellerId = product.basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
                        isOwnBrand
                    )
                )
            }
        }
        return lines
    }

    // Returns true when the add-to-cart request must not go ahead.
    private fun validateAddRequest(qty: Int, from: String?): Boolean {
        // The returned flag means "blocked": true stops the add. The checks run in order, and the
        // first one to fail shows its message.
        var isValid = false
        if (!view.isNetworkAvailable){
            view.showToastRes(R.string.please_connect_w_n)
            isValid = true
            return isValid
        }
        if (selectedProducts.isEmpty()){
            view.showToastRes(R.string.p_first)
            isValid = true
            return isValid
        }
        // qty is the minimum number of picks; with qty 2 and one product selected, this check
        // blocks the add.
        if (countSelected() < qty) {
            if (from == "Multi add to cart")
                view.showMinimumError(R.string.atleast2_products, qty)
            else
                view.showMinimumError(R.string.please_select_to_buy, qty)
            isValid = true
            return isValid
        }
        // With qty 2, three products selected and two articles chosen, the sizes differ. The
        // "Multi add to cart" path then passes 0 instead of qty to the message.
        if (articleMap.size != countSelected()) {
            if (from == "Multi add to cart" && countSelected() > 1)
                view.showMinimumError(R.string.you_have_to_select_all, 0)
            else
                view.showMinimumError(R.string.you_have_to_select_all, qty)
            isValid = true
            return isValid
        }
        return isValid
    }

    private fun logError(throwable:Throwable){
        Timber.tag("MltiAddToCartPresenter").e(throwable, "L:170")
    }

    /**
     * Each call subscribes a one-item Observable that delivers the state to loadStateConsumer on
     * the main scheduler, and adds that subscription to the disposables.
     */
    private fun emitState(loadState: LoadState) {
        addDisposables(
            Observable.just(loadState)
                .observeOn(schedulers.main)
                .subscribe(loadStateConsumer, { logError(it) })
        )
    }


    /**
     * When the network is available but the list is null or empty, nothing is fetched and the
     * loading state is left unchanged.
     */
    fun loadStockPictures(productGroups: ArrayList<String>?) {
        if (!view.isNetworkAvailable){
            view.showToastRes(R.string.cash_on_pickups)
        }else {
            if (!productGroups.isNullOrEmpty()) {
                // The stock request is built from the fetched products, so the two calls run one
                // after the other. The zip just pairs the products with the stock picture.
                val disposable = repository
                    .getProductsByList(productGroups)
                    .flatMap { responseData ->
                        Single.zip(
                            Single.just(responseData),
                            repository.getProductPictures(buildStockRequest(responseData)),
                            { products, pictures -> Pair(products, pictures) }
                        )
                    }.map {
                        // Both stored fields are written here on the io scheduler, before the
                        // result reaches the main thread.
                        this@MultiAddToCartPresenter.productGroups = it.first
                        val productList: ArrayList<PdVm> = it.first.toPdVmList()
                        this@MultiAddToCartPresenter.fulfillmentOptionResponse = it.second
                        productList.applyStockToAll(it.second)
                    }.subscribeOn(schedulers.io)
                    .observeOn(schedulers.main)
                    .subscribe({ list ->
                        if (!list.isNullOrEmpty()) {
                            // The selection is replaced wholesale; articleMap is not cleared, so
                            // old position keys stay.
                            selectedProducts.clear()
                            selectedProducts.addAll(list)
                            view.setLoading(false)
                            view.showProducts(list)
                        } else {
                            view.setLoading(false)
                        }
                    }, {
                        Timber.d("Check Data $it")
                        view.setLoading(false)
                        view.onError(R.string.something_went)
                    })

                addDisposables(disposable)
            }

        }
    }

    fun countSelected(): Int {
        var cnt = 0
        selectedProducts.forEach { if (it.isSelected) cnt++ }
        return cnt
    }

    /**
     * fulfillmentOptionResponse is lateinit and only set once loadStockPictures succeeds; calling
     * this earlier fails the stream and reaches its error handler.
     */
    fun refreshItem(globalCode: String?, position: Int, qty: Int) {
        // The list is built on the calling thread when this line runs. fulfillmentOptionResponse
        // is read only inside flatMap, so an unset value fails the stream instead of throwing
        // here.
        val disposable =
            Single.just(productGroups.toPdVmList(globalCode))
            .flatMap { Single.just(it.applyStockToAll(fulfillmentOptionResponse)) }
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe(
                {
                    if (it.isEmpty())
                        view.showToastMessage("Something went wrong!!")
                    else {
                        // Only the first converted product is used; position must already exist in
                        // selectedProducts.
                        selectedProducts[position] = it.first()
                        view.onColorSelected(it.first(), position, qty)
                    }
                }, {
                    view.onError(R.string.something_went)
                    logError(it)
                })
        addDisposables(disposable)
    }

    fun getSelectedTotal(): Double {
        var totalPrice = 0.0
        // Unselected items are skipped and a missing price adds 0. For example, selected prices of
        // 10.0 and null give 10.0.
        selectedProducts.forEach { if (it.isSelected) totalPrice += it.basicDetails?.price ?: 0.0 }
        return totalPrice
    }

    fun addToCart(analytics: Analytics?, screen: String?, from: String?, qty: Int) {
        // Validation shows its own message, so a blocked add simply returns.
        val isInvalid = validateAddRequest(qty, from)

        if (!isInvalid) {
            val cartRequest = buildCreateCartRequest()

            // The stored cart id is sent even when it is blank.
            val disposable = repository.addToCart(cartRequest,repository.cache.getString("carId"))
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main)
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe({
                    // A response with status false and no error message shows nothing to the user.
                    if (it.status) {
                        view.trackEvent(
                            AnalyticsEvent.multiAddToCart(
                                (selectedProducts.filter { it.isSelected }).toArrayList(),
                                getSelectedTotal()
                            )
                        )
                        view.sendEvent(AnalyticsEvent2.factory.cartViewed(
                            (selectedProducts.filter { it.isSelected }).toArrayList()))
                        // The analytics key always gets the returned id, or an empty string when
                        // it is null.
                        repository.cache.put(
                            UserCache("carId_analytics", it.cartId ?: "")
                        )
                        // An existing cart id is kept; the returned id is stored only when none
                        // exists yet.
                        if (repository.cache.getString("carId").isBlank())
                        repository.cache.put(
                            UserCache("carId", it.cartId ?: "")
                        )
                        // The cart id is now usually stored, so the count is fetched from the
                        // repository rather than set to 0.
                        fetchCartCount()
                    } else {
                        it.errorDetails?.errorMessage?.let { error ->
                            view.onError(error)
                        }
                    }
                }, {
                    view.onError(R.string.something_went)
                    // Network or parsing failures end here, while status false is handled in the
                    // success branch above.
                    Timber.e(it, "L:182")
                })
            addDisposables(disposable)
        }
    }

}
