package editcart

import android.os.Bundle
import app.checkout.CartRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLine
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus
import com.zalrador.evacustomer.purchaseflow.cart.CartPresenter
import common.StringIds
import rx.SchedulerProvider

/**
 * Holds the state of the edit sheet for one cart line: the line as loaded, the chosen size, the
 * quantity and the line type, and saves them to the cart.
 */
class EditCartPresenter(
    view: EditCartView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<EditCartView, CartRepository>(view, repository) {

    /** The cart line being edited, as last loaded. */
    var cartProducts: CartItem.CartProducts? = null

    /** The store the shopper is inside; null outside a store. */
    var store: Store? = null

    private var selectedArticle: CartItem.CartOtherArticleInfo? = null
    private var quantity = 1
    private var lineType: String? = null

    fun loadStore() {
        val storeId = getRepository().getInsideStoreId()
        if (storeId < 0) {
            return
        }
        addDisposables(getRepository().getStoreById3(storeId.toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ store = it }, { timber.log.Timber.d(it) }))
    }

    /**
     * Loads the line and shows it with its sizes, the line's own size selected.
     */
    fun loadProduct(cartLineId: String?) {
        cartLineId ?: return
        getView().setProgressVisible(true)
        addDisposables(getRepository().getEditCartItem(cartLineId)
            .map(CartPresenter.SplitCartLineMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ product ->
                getView().setProgressVisible(false)
                cartProducts = product
                quantity = product.quantity
                lineType = product.lineType
                val articles = product.otherArticleList ?: ArrayList()
                val selectedPosition = articles.indexOfFirst { it.itemCode == product.itemCode }
                selectedArticle = articles.getOrNull(selectedPosition)
                getView().bindCartProducts(product)
                getView().showArticles(articles, selectedPosition)
                getView().onArticlesLoaded(articles)
            }, {
                getView().setProgressVisible(false)
                getView().showErrorRes(StringIds.errorMessage)
            }))
    }

    /** A new size starts again at quantity 1. */
    fun selectSize(size: CartItem.CartOtherArticleInfo, position: Int) {
        selectedArticle = size
        quantity = 1
    }

    fun increaseQuantity() {
        if (quantity < availableQuantity()) {
            onQuantityChanged(quantity + 1)
        }
    }

    fun decreaseQuantity() {
        if (quantity > 1) {
            onQuantityChanged(quantity - 1)
        }
    }

    fun onQuantityChanged(quantity: Int) {
        this.quantity = quantity
        getView().showQuantityAndPrice(quantity, selectedArticle?.finalPrice ?: cartProducts?.finalPrice ?: 0.0)
    }

    fun onLineTypeChanged(lineType: String) {
        this.lineType = lineType
    }

    /**
     * Saves the chosen size, quantity and line type to the cart line; the cart reloads and the
     * sheet closes.
     */
    fun splitCart() {
        val product = cartProducts ?: return
        val cartLine = UpdateCartLine(product.isDecathlon, product.sellerDetail?.sellerId, quantity,
            product.cartLineId, selectedArticle?.itemCode ?: product.itemCode, lineType)
        getView().setProgressVisible(true)
        addDisposables(getRepository().updateCartItemDetails(UpdateCartItemRequest(cartLine, "ANDROID", "3.30.3"))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                getView().setProgressVisible(false)
                CartEventBus.getInstance().post(CartEventBus.Event("ACTION_REFRESH_CART"))
                PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("go_back", null))
            }, {
                getView().setProgressVisible(false)
                getView().showErrorRes(StringIds.errorMessage)
            }))
    }

    /**
     * The sheet's remove action: the cart removes the line (its ACTION_REMOVE_ITEM) and the sheet
     * closes.
     */
    fun onBackClicked() {
        val args = Bundle()
        args.putParcelable("EXTRA_CART_PRODUCT_ITEM", cartProducts)
        CartEventBus.getInstance().post(CartEventBus.Event("ACTION_REMOVE_ITEM", args))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("go_back", null))
    }

    private fun availableQuantity(): Int =
        selectedArticle?.availableQuantity ?: cartProducts?.availableQuantity ?: 0
}
