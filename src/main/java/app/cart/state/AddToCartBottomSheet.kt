/*
 * Shows a bottom sheet where the user picks a color and size for a product and adds it to the
 * cart, with all data coming from flows on ProductDetailViewModel. onViewCreated reads the
 * arguments built by newInstance, passes the model codes to the view model and mounts two
 * composables. renderProductCard draws the card, buttons and loaders from variantFlow, storeFlow,
 * loadStateFlow and evviNixFlow. renderCartResult watches loadStateFlow for a finished or failed
 * add. Both paths end in refreshAndDismiss, which clears the variants, posts wishlist or cart
 * refresh events depending on two argument flags, and closes the sheet.
 */
package app.cart.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.analytics.util.AnimatedApiLoader
import app.analytics.util.ProductCardImage
import app.analytics.util.ApiLoaderForBottomSheet
import app.analytics.util.MainButton as ActionButton
import app.data.NotifyBottomSheet
import evvinix.EvviNixBottomSheet
import app.ui.binding.ComposeImageBinding
import app.wishlist.WishlistEventBus
import app.wishlist.WishlistEventBus.WishlistEvent
import com.zalrador.evacustomer.BaseBottomSheetFragment2
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToCartBottomSheet : BaseBottomSheetFragment2() {

    /**
     * Obtained with viewModels, so the view model is scoped to this fragment: it survives
     * configuration changes but not the sheet's removal.
     */
    override val viewModel: ProductDetailViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView. Its image view is the tap target that dismisses the sheet; it starts
     * GONE and becomes visible only when the full card is drawn in OpenDialog mode.
     */
    private var binding: ComposeImageBinding? = null
    /**
     * Read from "extra_hide_color_section". When true it hides the color picker, skips the success
     * toast, is copied into viewModel.directAddEnabled, and lets refreshAndDismiss post a wishlist
     * refresh after a successful add. It is a plain field, not Compose state, so changing it later
     * does not trigger recomposition.
     */
    private var hideColorSection = false
    /**
     * Read from "EXTRA_CART_PAGE_ONLY". When true it adds CartItemDetails under the price and
     * makes refreshAndDismiss post a cart refresh after a successful add.
     */
    private var cartPageOnly = false

    /**
     * Chosen by resolveButtonAction from article stock and the product's notify flag; it selects
     * which block is drawn at the bottom of the card.
     */
    enum class ButtonAction { Notify, Discontinued, AddToCart }

    /**
     * Shared by the size selector's per-article notify callback and the Notify button. It opens
     * NotifyBottomSheet with the cart token and country code from the view model plus the values
     * passed in; callers pass empty strings for missing fields.
     */
    private val notifyCallback =
        { artId: String, artName: String, message: String, productName: String, modelID: String ->
            NotifyBottomSheet
                .newInstance(viewModel.getCartToken(), artId, viewModel.getCountryCode(), artName, message, productName, modelID)
                .show(childFragmentManager, "NotifyBottomSheet")
        }

    /**
     * Reacts to the outcome of an add. Completed shows a success toast (except in the
     * hideColorSection flow) and then dismisses. Error shows the generic error toast and
     * dismisses. Every other load state draws nothing here.
     */
    @Composable
    private fun renderCartResult() {
        val state = viewModel.loadStateFlow.collectAsState().value
        when (state) {
            ProductDetailViewModel.LoadState.Completed -> {
                if (!hideColorSection) {
                    showToast(stringResource(R.string.cart_added), R.drawable.ic_success, true)
                }
                refreshAndDismiss()
            }
            ProductDetailViewModel.LoadState.Error -> {
                showToast(stringResource(R.string.error_generic), R.drawable.ic_error, false)
                refreshAndDismiss()
            }
            else -> {}
        }
    }

    @Composable
    fun renderProductCard() {
        // Collected with an initial value of false, so the card path is taken until storeFlow
        // emits true.
        val showViewCart = viewModel.storeFlow.collectAsState(false).value
        // Kept as State rather than unwrapped, because CartItemDetails receives the State itself.
        val data = viewModel.variantFlow.collectAsState()
        // Only the first product card is used. An empty list becomes null, so every value below
        // falls back to an empty string, an empty list or false.
        val productList = data.value.productCardDataList.ifEmpty { null }
        val product = productList?.first()
        val productImage = product?.imageHeader?.imageList?.firstOrNull()?.url ?: ""
        val brandName = product?.brand?.uppercase() ?: ""
        val productName = product?.basicDetails?.productName ?: ""
        val colorList = product?.colors ?: arrayListOf()
        // True when no article has stock, and also when the product or its articles are missing.
        // For example, three articles all unavailable gives true; a null product makes the chain
        // null, and null == null gives true.
        val noStockAvailable = product?.articles?.firstOrNull { it.isItemStockAvailable } == null
        val modelId = product?.basicDetails?.modelId ?: ""
        val sizeGuide = product?.sizeGuide ?: ""
        val indianSize = product?.indianSize ?: false

        // Computed from the raw list on every recomposition, before any of the branches below
        // choose what to draw.
        val buttonAction = resolveButtonAction(data.value.productCardDataList)
        val loadState by viewModel.loadStateFlow.collectAsState()
        val shoppingOptions = viewModel.evviNixFlow.collectAsState()

        Box(Modifier.fillMaxWidth().background(Color.Transparent)) {
            // While storeFlow is true, only the animated loader in the final else branch is drawn.
            if (!showViewCart) {
                // A variant load error skips the card entirely and falls through to the error
                // toast and dismissal further down.
                if (!data.value.isError) {
                    if (data.value.productCardDataList.isNotEmpty()) {
                        if (viewModel.addMode == ProductDetailViewModel.AddMode.OpenDialog) {
                            // Set during composition, so the dismissing overlay appears only once
                            // the card is actually shown.
                            binding?.image?.visibility = View.VISIBLE
                            Box(contentAlignment = Alignment.Center) {
                                Column(
                                    Modifier
                                        .background(Color.White)
                                        .padding(start = 4.dp, top = 16.dp)
                                ) {
                                    Row(Modifier.padding(start = 8.dp).wrapContentSize()) {
                                        ProductCardImage(
                                            productImage,
                                            Modifier.size(70.dp).height(75.dp),
                                            ContentScale.Crop
                                        )
                                        Spacer(Modifier.padding(6.dp))
                                        Column {
                                            ProductTitle(brandName, productName)
                                            Spacer(Modifier.padding(4.dp))
                                            ProductPrice(product)
                                            if (cartPageOnly) {
                                                Spacer(Modifier.padding(4.dp))
                                                CartItemDetails(viewModel, data)
                                            }
                                        }
                                    }

                                    Spacer(Modifier.padding(8.dp))

                                    // The picker needs at least two colors. Choosing one passes
                                    // its model id and the context to selectColor.
                                    if (colorList.isNotEmpty() && colorList.size > 1 && !hideColorSection) {
                                        Column {
                                            SectionTitle(stringResource(R.string.color).uppercase())
                                            Spacer(Modifier.padding(6.dp))
                                            ColorSelector(colorList) { modelID ->
                                                viewModel.selectColor(modelID, requireContext())
                                            }
                                        }
                                        Spacer(Modifier.padding(12.dp))
                                    }

                                    // Null when the product is missing or has no articles. In that
                                    // case neither the size selector nor setArticles runs.
                                    val articleList = product?.articles?.takeIf { it.isNotEmpty() }
                                    if (articleList != null) {
                                        articleList.forEach { it.isItemStockAvailable }
                                        // Size selection is only offered when there is more than one article
                                        if (colorList.size > 0 && articleList.size > 1) {
                                            Row(
                                                Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                SectionTitle(stringResource(R.string.size).uppercase())
                                                Spacer(Modifier.padding(6.dp))
                                                val sizeOptions = listOf(
                                                    stringResource(R.string.indian_size).uppercase(),
                                                    stringResource(R.string.international_size).uppercase()
                                                )
                                                // The size system toggle appears only when the
                                                // product sets indianSize. Index 0 is the Indian
                                                // entry in sizeOptions, so tapping it passes true to
                                                // setIndianSize.
                                                if (indianSize) {
                                                    SizeSystemToggle(
                                                        sizeOptions,
                                                        colorResource(R.color.toggle_selected),
                                                        colorResource(R.color.white)
                                                    ) { index ->
                                                        viewModel.setIndianSize(index == 0)
                                                    }
                                                }
                                                Spacer(Modifier.padding(4.dp))
                                                Row(
                                                    Modifier.fillMaxWidth().padding(end = 10.dp),
                                                    horizontalArrangement = Arrangement.End,
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    // Receives noStockAvailable as its second argument.
                                                    // On click it forwards the model id, the size guide
                                                    // value, the context and the current result of
                                                    // isAliveAndVisible to openSizeGuide.
                                                    SizeGuideButton(stringResource(R.string.size_guide), noStockAvailable) {
                                                        viewModel.openSizeGuide(
                                                            modelId,
                                                            sizeGuide,
                                                            requireContext(),
                                                            isAliveAndVisible()
                                                        )
                                                    }
                                                }
                                            }
                                            Spacer(Modifier.padding(4.dp))
                                            // Selecting a size goes to selectSize. The per-article
                                            // callback opens the notify sheet for that exact
                                            // article. The current selection comes from
                                            // sizeSelection, and the trailing lambda forwards
                                            // article clicks to onArticleClicked.
                                            SizeSelector(
                                                product,
                                                requireContext(),
                                                { index, article -> viewModel.selectSize(index, article) },
                                                viewModel,
                                                { article ->
                                                    val message = getRecommendationTitle(product)
                                                    notifyCallback(
                                                        article.itemId ?: "",
                                                        article.itemLabel ?: "",
                                                        message,
                                                        product?.basicDetails?.productName ?: "",
                                                        product?.basicDetails?.modelId ?: ""
                                                    )
                                                },
                                                data.value.sizeSelection,
                                            ) { viewModel.onArticleClicked(it) }
                                        } else {
                                            // With no selector shown, for example a product with a
                                            // single article, the articles go straight to the view
                                            // model. This call repeats on every recomposition of
                                            // this branch.
                                            viewModel.setArticles(product?.articles?.takeIf { it.isNotEmpty() })
                                        }
                                    }

                                    Spacer(Modifier.padding(2.dp))

                                    // The color prompt takes priority: nothing in stock with more
                                    // than one color asks for another color. Otherwise the size
                                    // error shows only when sizeErrorMessage is non-empty and
                                    // something is in stock. The shown text always comes from
                                    // resources; only the message's emptiness matters.
                                    if (noStockAvailable && colorList.size > 1) {
                                        Spacer(Modifier.padding(4.dp))
                                        ErrorText(stringResource(R.string.select_color))
                                    } else if (data.value.sizeErrorMessage.isNotEmpty() && !noStockAvailable) {
                                        Spacer(Modifier.padding(4.dp))
                                        ErrorText(stringResource(R.string.size_error))
                                    }

                                    Spacer(Modifier.padding(8.dp))

                                    when (buttonAction) {
                                        ButtonAction.AddToCart -> {
                                            val buttonColors = ButtonDefaults.buttonColors(
                                                backgroundColor = colorResource(R.color.button_primary)
                                            )
                                            Column(Modifier.fillMaxWidth().padding(end = 8.dp)) {
                                                // The label reflects login state at composition
                                                // time; the click handler checks login again when
                                                // tapped.
                                                val buttonText = if (viewModel.isLoggedIn())
                                                    stringResource(R.string.add_to_cart).uppercase()
                                                else stringResource(R.string.login_to_add).uppercase()
                                                ActionButton(
                                                    buttonText,
                                                    buttonColors,
                                                    R.color.white,
                                                    colorResource(R.color.button_primary)
                                                ) {
                                                    // A logged-in user goes through loadShoppingOptions,
                                                    // whose result later appears through evviNixFlow.
                                                    // Otherwise addToCart is called.
                                                    if (viewModel.isLoggedIn()) viewModel.loadShoppingOptions()
                                                    else viewModel.addToCart()
                                                }
                                            }
                                        }
                                        // A discontinued product gets a plain label instead of a
                                        // button.
                                        ButtonAction.Discontinued -> {
                                            Column(
                                                Modifier.fillMaxWidth(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Spacer(Modifier.padding(4.dp))
                                                DiscontinuedText(stringResource(R.string.discontinued).uppercase())
                                                Spacer(Modifier.padding(8.dp))
                                            }
                                        }
                                        ButtonAction.Notify -> {
                                            val buttonColors = ButtonDefaults.buttonColors(
                                                backgroundColor = colorResource(R.color.white)
                                            )
                                            Column(Modifier.fillMaxWidth().padding(end = 8.dp)) {
                                                ActionButton(
                                                    stringResource(R.string.notify_me).uppercase(),
                                                    buttonColors,
                                                    R.color.text_primary,
                                                    colorResource(R.color.button_border)
                                                ) {
                                                    // No size has been chosen on this path, so the first
                                                    // article's id and label identify the request.
                                                    val message = getRecommendationTitle(product)
                                                    val article = product?.articles?.firstOrNull()
                                                    notifyCallback(
                                                        article?.itemId ?: "",
                                                        article?.itemLabel ?: "",
                                                        message,
                                                        product?.basicDetails?.productName ?: "",
                                                        product?.basicDetails?.modelId ?: ""
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    Spacer(Modifier.padding(10.dp))
                                }

                                // Loader
                                if (loadState == ProductDetailViewModel.LoadState.Loading) {
                                    // Drawn inside the same centered Box after the card, so it
                                    // covers the card while an add is loading.
                                    ApiLoaderForBottomSheet(true)
                                }

                                // resetShoppingOptions is called right after show. Without it, a
                                // recomposition that still saw showShoppingOptions as true would
                                // open a second sheet.
                                if (shoppingOptions.value.showShoppingOptions) {
                                    // This branch was entered with addMode equal to OpenDialog, so
                                    // closeDialog is false here unless addMode has changed since
                                    // that check.
                                    val directAdd = viewModel.addMode == ProductDetailViewModel.AddMode.AddDirectly
                                    // Missing seller data falls back to true for the product flag
                                    // and to a fixed seller id string.
                                    EvviNixBottomSheet.newInstance(
                                        viewModel.getCartToken(),
                                        viewModel.selectedArticle,
                                        product?.basicDetails?.isDecathlonProduct ?: true,
                                        product?.basicDetails?.productName ?: "",
                                        product?.basicDetails?.modelId ?: "",
                                        product?.basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
                                        closeDialog = directAdd
                                    ).show(childFragmentManager, "EvviNixBottomSheet")
                                    viewModel.resetShoppingOptions()
                                }
                            }
                        } else if (viewModel.addMode == ProductDetailViewModel.AddMode.OutOfStock) {
                            // An out-of-stock mode never draws the card; it shows a toast and
                            // closes.
                            showToast(stringResource(R.string.out_of_stock), R.drawable.ic_error, true)
                            refreshAndDismiss()
                        } else if (viewModel.addMode == ProductDetailViewModel.AddMode.AddDirectly) {
                            // AddDirectly never draws the card. A logged-in user sees a loader
                            // while Loading and jumps to shopping options on Waiting; any other
                            // state draws nothing.
                            if (viewModel.isLoggedIn()) {
                                if (loadState == ProductDetailViewModel.LoadState.Loading) {
                                    AnimatedApiLoader()
                                } else if (loadState == ProductDetailViewModel.LoadState.Waiting) {
                                    // Captured before consumeAddMode runs, so the sheet receives
                                    // the mode as it was when this branch was entered, which is
                                    // true here.
                                    val directAdd = viewModel.addMode == ProductDetailViewModel.AddMode.AddDirectly
                                    viewModel.consumeAddMode()
                                    viewModel.loadShoppingOptions()
                                    EvviNixBottomSheet.newInstance(
                                        viewModel.getCartToken(),
                                        viewModel.selectedArticle,
                                        product?.basicDetails?.isDecathlonProduct ?: true,
                                        product?.basicDetails?.productName ?: "",
                                        product?.basicDetails?.modelId ?: "",
                                        product?.basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
                                        true,
                                        directAdd
                                    ).show(childFragmentManager, "EvviNixBottomSheet")
                                }
                            } else {
                                // A logged-out user gets a loader and an immediate direct add.
                                // isLoggedIn() is false on this branch, so false is what
                                // addToCartDirectly receives.
                                AnimatedApiLoader()
                                viewModel.consumeAddMode()
                                viewModel.addToCartDirectly(viewModel.isLoggedIn())
                            }
                        }
                    }
                } else {
                    showToast(stringResource(R.string.error_generic), R.drawable.ic_error, false)
                    refreshAndDismiss()
                }
            } else {
                AnimatedApiLoader()
            }
        }
    }

    /**
     * Uses the view model's sorted articles for the first product. A null or empty result means
     * Discontinued. If every article is out of stock, the result is Notify when product.notify is
     * true and Discontinued otherwise. Any article in stock gives AddToCart. For example, two
     * unavailable articles with notify true gives Notify, but if one is available the result is
     * AddToCart whatever notify says.
     */
    private fun resolveButtonAction(productData: ArrayList<PdVm>): ButtonAction {
        val product = productData.getOrNull(0)
        val articlesList = viewModel.sortArticles(product)

        if (articlesList.isNullOrEmpty()) return ButtonAction.Discontinued

        val allUnavailable = articlesList.all { !it.isItemStockAvailable }
        return when {
            allUnavailable && product?.notify == true -> ButtonAction.Notify
            allUnavailable -> ButtonAction.Discontinued
            else -> ButtonAction.AddToCart
        }
    }

    /**
     * Launched on a new scope with the main dispatcher, so callers inside composition return at
     * once and the work runs on a later main-thread turn. The steps run in order: clear the
     * variants, post the refresh events, then dismiss.
     */
    private fun refreshAndDismiss() {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.clearVariants()

            // Wishlist refresh runs only in the hideColorSection flow, and only after a successful
            // add. It copies the original position (0 if absent) and the wishlist data into a new
            // bundle under the same keys.
            if (hideColorSection) {
                if (viewModel.isAddedToCart) {
                    val wishlistBundle = Bundle().apply {
                        putInt("Wishlist_position", arguments?.getInt("Wishlist_position") ?: 0)
                        putParcelable("Wishlist_data", arguments?.getParcelable("Wishlist_data"))
                    }
                    WishlistEventBus.getInstance().setInstance(
                        WishlistEvent("ACTION_REFRESH_WISHLIST", wishlistBundle)
                    )
                }
            }

            // The cart refresh event carries no payload; only the event name is sent.
            if (cartPageOnly && viewModel.isAddedToCart) {
                com.zalrador.evacustomer.purchaseflow.cart.CartEventBus.getInstance()
                    .setInstance(com.zalrador.evacustomer.purchaseflow.cart.CartEventBus.Event("ACTION_REFRESH_CART", null))
            }

            // Allowing state loss lets the dismissal go ahead even when the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Checks only that the fragment is not being removed and not detached; actual visibility is
     * not checked.
     */
    private fun isAliveAndVisible(): Boolean = !isRemoving && !isDetached

    /**
     * Only the first recommendation entry is used. A blank or missing title, or empty recoData,
     * gives recommended_items. A title containing "similar" in any case gives similar_items, and
     * any other title gives recommended_items. For example, "Similar picks" with data gives
     * similar_items, but the same title with empty recoData gives recommended_items.
     */
    private fun getRecommendationTitle(productListing: PdVm?): String {
        if (productListing
                ?.reco?.getOrNull(0)?.title.isNullOrBlank() ||
            productListing
                ?.reco?.getOrNull(0)?.recoData.isNullOrEmpty()
        ) return requireContext().resources.getString(R.string.recommended_items)

        return if (productListing
                ?.reco?.getOrNull(0)?.title?.contains("similar", true) == true
        ) {
            requireContext().resources.getString(R.string.similar_items)
        } else {
            requireContext().resources.getString(R.string.recommended_items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so onViewCreated and the composables can reach the overlay image and
        // the ComposeView.
        binding = ComposeImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // This cast throws ClassCastException if the dialog is not a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // The sheet opens fully expanded, and skipping the collapsed state means dragging it down
        // hides it instead of stopping at a peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSkipCollapsed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told about the new sheet before any content is mounted or arguments
        // are read.
        viewModel.onSheetCreated()

        // The overlay stays hidden until renderProductCard draws the card; tapping it dismisses
        // through the same path as a completed add.
        binding?.image?.visibility = View.GONE
        binding?.image?.setOnClickListener { refreshAndDismiss() }

        binding?.composeView?.setContent {
            renderProductCard()
            renderCartResult()
        }

        // Without arguments, the flags stay false and no model codes are sent, so the content
        // depends only on whatever state the view model already holds.
        if (arguments != null) {
            hideColorSection = requireArguments().getBoolean("extra_hide_color_section", false)
            cartPageOnly = requireArguments().getBoolean("EXTRA_CART_PAGE_ONLY", false)
            // directAddEnabled always mirrors hideColorSection.
            viewModel.directAddEnabled = hideColorSection

            // Depending on isFragmentReady, either the model code list (possibly null) is passed
            // on, or an error message is emitted instead of loading.
            if (isFragmentReady()) {
                viewModel.setFulfillmentOptionResponse(
                    requireArguments().getStringArrayList("extra_modelCodes")
                )
            } else {
                viewModel.emitErrorMessage(getString(R.string.error_try_again))
            }
        }
    }

    /**
     * Builds the argument bundle that onViewCreated and refreshAndDismiss read back. The keys must
     * match exactly, including their mixed casing. For example, newInstance(codes,
     * hideColorSection = true, position = 3) later sends position 3 back in the wishlist refresh
     * event.
     */
    companion object Factory {
        fun newInstance(
            variantIds: ArrayList<String>?,
            hideColorSection: Boolean = false,
            position: Int = 0,
            wishlistData: ModelInfoList? = null,
            cartOnly: Boolean = false,
        ) = AddToCartBottomSheet().apply {
            arguments = Bundle().apply {
                putStringArrayList("extra_modelCodes", variantIds)
                putBoolean("extra_hide_color_section", hideColorSection)
                putInt("Wishlist_position", position)
                putParcelable("Wishlist_data", wishlistData)
                putBoolean("EXTRA_CART_PAGE_ONLY", cartOnly)
            }
        }
    }
}
