/*
 * Shows the user's wish list in a fragment whose Compose grid splits in-stock cards from
 * out-of-stock cards and loads more pages as the end of the grid scrolls into view. All data and
 * flags come from the WishlistViewModel exposed as presenter, and composables read its lists while
 * they compose. Fetches start from fragment callbacks: view creation, a successful login, retry
 * and paging. onViewCreated clears the data, fetches, sets the image request sizes from screen
 * density, starts event collection tied to the lifecycle and then sets the Compose content.
 * Product-detail navigation and toolbar changes are posted as events on shared buses, not
 * performed here.
 */
package com.zalrador.evacustomer.wishlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.wishlist.WishListCard
import app.wishlist.WishlistViewModel
import app.productcart.WishlistItemDialog
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import kotlinx.coroutines.launch
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.ui.binding.ComposeLayoutBinding
import resources.R
import analytics2.AnalyticsEvent
import analytics.TrackingEvent
import analytics2.AnalyticsEvent2
import app.wonder.WonderTheme
import app.productcards.CommonText
import app.productcards.LinkButton
import app.productcards.LottieWishListPageError
import app.productcards.PrimaryButton
import app.productcards.ProductImageWishList
import app.productcards.appFontFamily
import buttons.WonderButtonStyle
import images.imageSizeOf
import theme.BorderGrey

class NewWishListFragment : com.zalrador.evacustomer.BaseFragment2() {
    /**
     * Set only between onCreateView and onDestroyView, and cleared afterwards so the destroyed
     * view is not kept; every use therefore goes through a safe call.
     */
    private var binding: ComposeLayoutBinding? = null
    /**
     * Replaced on each showProductBottomSheet call, so it refers only to the most recently shown
     * sheet.
     */
    var productBottomSheet: NotifyMeBottomSheet? = null
    /**
     * Replaced on each showMoveToCartSheet call, so it refers only to the most recently shown
     * sheet.
     */
    var moveToCartSheet: WishlistItemDialog? = null
    lateinit var impressionTracker: ImpressionTracker
    /**
     * Built lazily by the fragment-scoped viewModels delegate from viewModelFactory, so it
     * outlives configuration changes and is the one instance all composables reach through
     * presenter.
     */
    private val viewModel: WishlistViewModel by viewModels { viewModelFactory }

    /**
     * Holds the screen density truncated to an integer once onViewCreated runs; the initial 1
     * applies only before that.
     */
    private var gridColumns = 1
    /**
     * Pixel width requested for in-stock card images, 168 times the density factor; for example,
     * density 2.625 truncates to 2, giving 336.
     */
    private var cardWidthPx = 1
    /**
     * Always equal to the width, so in-stock images are requested square.
     */
    private var cardHeightPx = 1

    /**
     * Chooses between the empty page and the two-section grid, and triggers paging from the grid's
     * scroll position.
     */
    @Composable
    private fun RenderWishListItems() {
        // Remembered so the scroll position survives recomposition; the derived paging flag below
        // reads its layout info.
        val gridState = rememberLazyStaggeredGridState()
        // True once the end of the grid has been scrolled into view
        val shouldLoadMore by remember {
            // derivedStateOf re-evaluates when layout info changes but notifies readers only when
            // the boolean flips, so scrolling does not recompose or relaunch the effect on every
            // frame.
            derivedStateOf {
                val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
                // Nothing visible gives false. The out-of-stock header and cards count toward
                // totalItemsCount, so with 10 items in total, paging fires once index 9 is
                // visible.
                lastVisibleItem != null && lastVisibleItem.index >= gridState.layoutInfo.totalItemsCount - 1
            }
        }
        // Keyed on the boolean, so the effect restarts only when it changes and a load is tried
        // once per switch to true, not repeatedly while the end stays visible.
        LaunchedEffect(shouldLoadMore) {
            if (shouldLoadMore) {
                loadNextPage()
            }
        }

        // Both lists are read from presenter on each composition; the empty page appears only when
        // neither has items.
        if (presenter.getSelectedItems().isEmpty() && presenter.getOutOfStockItems().isEmpty()) {
            WishListEmptyPage()
        } else {
            // Adaptive fits as many columns of at least 150dp as the width allows; a 360dp-wide
            // screen gets 2 columns of 180dp.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Adaptive(150.dp),
                state = gridState
            ) {
                // In-stock cards come first, and their indices count from 0 within this list.
                val wishListItem = presenter.getSelectedItems()
                itemsIndexed(wishListItem) { index, modelItem ->
                    WishListItemView(index, modelItem)
                }
                // The header and the out-of-stock section are emitted only when that list has
                // items.
                if (presenter.getOutOfStockItems().size > 0) {
                    // The FullLine span stretches the header across every column, so it separates
                    // the two sections instead of sitting in one cell.
                    item(span = StaggeredGridItemSpan.FullLine) {
                        OutOfStockHeader()
                    }
                    val outOfStockWishListITems = presenter.getOutOfStockItems()
                    // The index restarts at 0 here, so it is a position within the out-of-stock
                    // list, not within the grid.
                    itemsIndexed(outOfStockWishListITems) { index, modelItem ->
                        WishListOutOfStockItemView(modelItem, index)
                    }
                }
            }
        }
    }

    /**
     * Sets the toolbar title.
     * @param appTitle title of the screen
     */
    private fun updateToolbarTitle(appTitle: String?) {
        // The fragment does not change the toolbar itself; it posts an update_toolbar flow event
        // carrying the title and the wishlist nav id for whichever subscriber handles it.
        val bundle = Bundle()
        bundle.putString("toolbarTitle", appTitle)
        bundle.putInt("extra_tag", R.id.nav_wishlist)
        PurchaseFlowEventBus.getInstance()
            .post(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
    }

    /**
     * Used for every fetch: the first load, paging, retry and the refetch after login. Guests get
     * the guest list and signed-in users fetchWishList(true); no page number is passed, so any
     * page comes from presenter state.
     */
    private fun getWishList() {
        if (!presenter.isLoggedIn()) {
            presenter.fetchGuestWishList()
        } else {
            presenter.fetchWishList(true)
        }
    }

    /**
     * Requests the next page only when no load is running and pages remain. With current 2 of 3 it
     * asks for page 3; with 3 of 3 it does nothing. The loading flag is set before the fetch so
     * another trigger during the request is ignored; it is cleared outside this method.
     */
    private fun loadNextPage() {
        if (!presenter.getPageLoading().value && presenter.getCurrentPage() < presenter.getTotalPages()) {
            presenter.setPageLoading(true)
            val presenter = presenter
            // The page is advanced before the fetch so that getWishList works on the new page
            // value.
            presenter.setCurrentPage(presenter.getCurrentPage() + 1)
            getWishList()
        }
    }

    /**
     * Skips empty input so no empty removal is sent; all given cards go into one request, so
     * Remove All makes one call.
     */
    private fun removeOutOfStockItems(wishListDataOutOFStock: ArrayList<WishListCard>) {
        if (wishListDataOutOFStock.isNotEmpty()) {
            presenter.removeFromWishList(presenter.buildRemoveRequest(wishListDataOutOFStock))
        }
    }

    /**
     * Stops at once when offline; otherwise it logs product-selected, product-click and
     * banner-click events, then posts navigation to the product detail and a wishlist-icon update.
     */
    fun openProductDetail(
        pageToLandOn: String,
        data: String,
        bannerType: String,
        bannerName: String,
        creativeSlot: Int,
        price: Int,
        oldPrice: Int,
        stickerType: String,
        rating: String,
        promotionId: String,
        floorHeading: String?,
        parentPosition: Int,
        analytics: Analytics,
        discountPercent: Int,
        brand: String
    ) {
        // Returns before any tracking, so a tap that cannot navigate logs no analytics.
        if (!presenter.isNetworkAvailable()) {
            showToast(R.string.md_no_internet)
            return
        }

        // Null when the incoming shoppingToolType is null or blank. Otherwise it depends on
        // bannerType: productCarousel with creativeSlot 3 and data M123 gives "tg-HomePage -
        // position-3 - M123", and persoZalteRix falls back to an empty middle part when the value
        // is null.
        var shoppingToolValue: String? = analytics.shoppingToolType?.takeIf { it.isNotBlank() }?.let {
            when (bannerType) {
                "persoZalteRix" -> {
                    "HomePage - ${analytics.shoppingToolValue ?: ""} - $data"
                }
                "productCarousel", "productCollage" -> "tg-HomePage - position-$creativeSlot - $data"

                else -> analytics.shoppingToolValue
            }
        }

        // Shadows the parameter and copies only three fields; from here on, analytics means this
        // object, which goes into the navigation bundle.
        val analytics = Analytics(
            shoppingToolType = analytics.shoppingToolType,
            shoppingToolValue = shoppingToolValue,
            productAvailable = analytics.productAvailable
        )

        // A separate object for product tracking, with the screen name fixed to the wishlist and
        // prices sent as strings.
        val productAnalytics = Analytics(
            productName = bannerName,
            itemID = data,
            itemBrandName = brand,
            screenName = "Wishlist Page",
            index = creativeSlot,
            slashedPrice = oldPrice.toString(),
            sellingPrice = price.toString(),
            floorHeading = floorHeading
        )
        trackEvent(AnalyticsEvent.productSelected(productAnalytics))

        // The discount sent is the absolute difference, not discountPercent; oldPrice 1999 and
        // price 1499 give "500".
        logFirebaseEvent(
            AnalyticsEvent2.productClick(
                data,
                bannerName,
                itemBrand = brand,
                price = price.toString(),
                index = creativeSlot,
                discount = (oldPrice - price).toString(),
                itemCategory = floorHeading
            )
        )

        // creativeSlot is reported as the banner position and parentPosition as the floor
        // position.
        logAnalytics(
            AnalyticsEvent2.bannerClickEvent(
                bannerType,
                floorHeading,
                pageToLandOn,
                data,
                bannerName,
                bannerPosition = creativeSlot,
                floorPosition = parentPosition
            )
        )

        // The page name falls back to bannerType when floorHeading is null.
        val bundle = Bundle().apply {
            putString("extra_model_code", data)
            putBoolean("extra_clear_stack", false)
            putString("EXTRA_PAGE_NAME", floorHeading ?: bannerType)
            putString("EXTRA_SCREEN_NAME", "HomePage")
            putParcelable("EXTRA_ST_ANALYTICS", analytics)
        }

        // Navigation is posted first, then the wishlist-icon update, both on the home bus, so
        // subscribers receive them in that order.
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_WISHLIST_ICON"))
    }

    /**
     * Draws a divider only when in-stock cards sit above it, then the section title and a Remove
     * All button.
     */
    @Composable
    fun OutOfStockHeader() {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (presenter.getSelectedItems().isNotEmpty()) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 1.dp)
                        .padding(top = 4.dp),
                    color = colorResource(R.color.divider_grey)
                )
            }
            Row(modifier = Modifier.padding(top = 10.dp, bottom = 10.dp)) {
                CommonText(
                    Modifier
                        .semantics { heading() }
                        .padding(start = 12.dp, top = 12.dp)
                        .weight(1f),
                    stringResource(R.string.txt_out_of_stock).toUpperCase(LocaleList.current),
                    14.sp
                )
                // The text and this spacer share the width left after the button equally, because
                // each has weight 1f.
                Spacer(modifier = Modifier.weight(1f))
                LinkButton(
                    Modifier
                        .padding(end = 12.dp)
                        .semantics { role = Role.Button },
                    stringResource(R.string.txt_remove_all).toUpperCase(LocaleList.current),
                    colors = WonderButtonStyle.outlined(),
                    onClick = {
                        removeOutOfStockItems(presenter.getOutOfStockWishListData())
                    }
                )
            }
        }
    }

    /**
     * Fills the page with a white panel over the list, showing an animation and a message chosen
     * by network availability at composition time, plus a retry button.
     */
    @Composable
    fun WishListAPIError(uiState: State<Boolean>) {
        WonderTheme {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding()
                        .background(Color.White)
                ) {
                    Column {
                        // The not-found animation is shown when the network is up, and the
                        // connection animation when it is not.
                        LottieWishListPageError(
                            if (presenter.isNetworkAvailable()) {
                                "404_not_found.json"
                            } else {
                                "internet_error.json"
                            }
                        )
                        // The network check runs again here, so the message matches the animation
                        // only if connectivity did not change between the two calls.
                        val message = if (presenter.isNetworkAvailable()) {
                            stringResource(R.string.not_found_data)
                        } else {
                            stringResource(R.string.md_something_went_wrong)
                        }
                        Text(
                            text = message,
                            modifier = Modifier.padding(16.dp, 56.dp, 16.dp, 16.dp),
                            fontSize = 18.sp,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                        // Retry goes through getWishList, so it uses the guest or signed-in path
                        // as appropriate.
                        PrimaryButton(
                            Modifier
                                .padding(top = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            stringResource(R.string.txt_retry).toUpperCase(LocaleList.current),
                            colors = WonderButtonStyle.outlined(),
                            onClick = {
                                getWishList()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Guests see a login prompt, and signed-in users see an extra line and a continue-browsing
     * button.
     */
    @Composable
    fun WishListEmptyPage() {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterHorizontally)
            ) {
                // heightIn and widthIn set only minimum sizes; the 230dp top padding sits inside
                // them and pushes the image down.
                Image(
                    painter = painterResource(R.drawable.ic_empty_wishlist),
                    contentDescription = stringResource(R.string.wishlist_empty_image),
                    modifier = Modifier
                        .heightIn(min = 210.dp)
                        .widthIn(min = 230.dp)
                        .padding(top = 230.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit
                )
                // The main message depends on the login state.
                val wishListDesc = if (presenter.isLoggedIn()) {
                    stringResource(R.string.wishlist_loggedIn_desc)
                } else {
                    stringResource(R.string.wishlist_empty)
                }
                Text(
                    text = wishListDesc,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    fontSize = 18.sp,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
                // The second, smaller line appears only for signed-in users.
                if (presenter.isLoggedIn()) {
                    Text(
                        text = stringResource(R.string.wishlist_desc),
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        fontSize = 12.sp,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val buttonText = if (presenter.isLoggedIn()) {
                    stringResource(R.string.md_continue_browsing).toUpperCase(LocaleList.current)
                } else {
                    stringResource(R.string.txt_login).toUpperCase(LocaleList.current)
                }
                // The login state is checked again at click time, not taken from composition.
                PrimaryButton(
                    Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    buttonText,
                    colors = WonderButtonStyle.outlined(),
                    onClick = {
                        if (!presenter.isLoggedIn()) {
                            // Launched with LOGIN_REQUEST so that onActivityResult can match the
                            // result and refetch the list.
                            startActivityForResult(
                                LoginActivity.buildIntent(
                                    context,
                                    false,
                                    screenName = "Wishlist Page"
                                ), LOGIN_REQUEST
                            )
                        } else {
                            // Signed-in users leave by a back press; nothing happens when the
                            // fragment has no activity.
                            activity?.onBackPressed()
                        }
                    }
                )
            }
        }
    }

    /**
     * The in-stock card appends a size query to the image URL: density factor 3 gives
     * "?f=504x504". A null URL becomes an empty string, so only the query is sent.
     */
    @Composable
    fun WishListItemView(index: Int, modelCard: WishListCard) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .border(1.dp, BorderGrey, RectangleShape)
        ) {
            ProductImageWishList(
                (modelCard.imageUrl ?: "") + "?f=" + cardHeightPx + "x" + cardWidthPx,
                modelCard.productName,
                modelCard.price,
                modelCard.strikeOutAmount,
                modelCard.discountPercentage,
                modelCard.averageRating,
                modelCard.productDescription,
                modelCard.stickerImage,
                ratingCount = modelCard.rating,
                showWishListIcon = true,
                imageSize = imageSizeOf(cardHeightPx, cardWidthPx),
                modelCode = modelCard.modelId,
                contentScale = ContentScale.Crop,
                onAction = ItemActionHandler(modelCard, this@NewWishListFragment, index),
                onClick = {
                    showProductBottomSheet(modelCard, false, childFragmentManager)
                }
            )
        }
    }

    /**
     * The out-of-stock card uses the raw image URL without a size query, a fixed 500 by 500 image
     * size, no average rating and the isOutOfStock flag.
     */
    @Composable
    fun WishListOutOfStockItemView(modelCard: WishListCard, index: Int) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .border(1.dp, BorderGrey, RectangleShape)
        ) {
            ProductImageWishList(
                modelCard.imageUrl ?: "",
                modelCard.productName,
                modelCard.price,
                modelCard.strikeOutAmount,
                modelCard.discountPercentage,
                brandName = modelCard.productDescription,
                stickerText = modelCard.stickerImage,
                ratingCount = modelCard.rating,
                showWishListIcon = true,
                imageSize = imageSizeOf(500, 500),
                modelCode = modelCard.modelId,
                isOutOfStock = true,
                contentScale = ContentScale.Crop,
                onAction = ItemActionListener(modelCard, this@NewWishListFragment, index),
                onClick = {
                    showProductBottomSheet(modelCard, true, childFragmentManager)
                }
            )
        }
    }

    /**
     * collectAsState subscribes to the UI-state flow while WishListPage is in composition and
     * recomposes it on each new value.
     */
    @Composable
    fun WishListPage() {
        val uiState = presenter.getUiStateFlow().collectAsState()
        // The overlay is composed after the list inside the same theme, so it is drawn on top of
        // the list while the error state is true.
        WonderTheme(false) {
            RenderWishListItems()
            if (uiState.value) {
                WishListAPIError(uiState)
            }
        }
    }

    // Public, as the first commit's getPresenter(): the page's collectors read it.
    public override val presenter: WishlistViewModel get() = viewModel

    /**
     * Reads the stored user email and pincode from the repository cache, builds the sheet with the
     * wishlist deep-link type and shows it under the sheet's own tag.
     */
    fun showProductBottomSheet(wishlistModelCard: WishListCard, shouldMoveToReco: Boolean, childFragmentManager: FragmentManager) {
        productBottomSheet = NotifyMeBottomSheet.newInstance(
            presenter.getRepository().cache.getString("UserEmail"),
            wishlistModelCard.artId,
            presenter.getRepository().cache.getString("userPincode"),
            wishlistModelCard.modelId, wishlistModelCard.productName, "",
            deepLinkUriType = "wishlist",
            isSizesVisible = shouldMoveToReco
        )
        productBottomSheet?.show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    /**
     * Opens the move-to-cart dialog for one model. The flag defaults to true and is overwritten
     * only when productResponse is present; the collection id is the model id as a string, and the
     * analytics object is empty.
     */
    fun showMoveToCartSheet(modelInfoList: ModelInfoList, position: Int, childFragmentManager: FragmentManager) {
        val analytics = Analytics()
        var isDecathlonModel = true

        if (modelInfoList.productResponse != null) {
            isDecathlonModel = modelInfoList.productResponse?.isDecathlonProduct!!
        }

        val wishlistCollectionId = modelInfoList.modelId.toString()

        moveToCartSheet = WishlistItemDialog.newInstance(
            wishlistCollectionId,
            "Wishlist",
            analytics,
            position,
            modelInfoList,
            isDecathlonModel
        )
        moveToCartSheet?.show(childFragmentManager, "MoveToCartBottomSheet")
    }

    /**
     * Refetches only for a successful result of this fragment's login request; a cancelled login
     * leaves the list as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST) {
            getWishList()
        }
    }

    /**
     * Subscribes to events and initialises the list before any view exists, and repeats both on
     * every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.subscribeToEvents()
        setRetainSession(true)
        presenter.initWishList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, so recreating only the view does not log a second
        // screen view.
        val event = AnalyticsEvent2.screenViewEvent("Wishlist")
        logAnalytics(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = ComposeLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbarTitle(activity?.getString(R.string.title_wishlist))
        // The data is cleared before the fetch, so the new request starts from an empty state.
        presenter.resetWishListData()
        getWishList()
        // Image request size scales with the screen density
        gridColumns = AppUtils.getDensity(context).toInt()
        cardWidthPx = gridColumns * 168
        cardHeightPx = gridColumns * 168
        // Launched in the view lifecycle scope so it ends with the view. repeatOnLifecycle runs
        // the block each time the lifecycle reaches STARTED and cancels it when the lifecycle
        // drops below.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two calls run in sequence, so observeWishlistEvents starts only after the
                // launch object, built with this fragment and run in the repeating scope, returns.
                WishListLaunchCoroutine(this@NewWishListFragment)(this)
                presenter.observeWishlistEvents()
            }
        }
        // Content is set last, so the first composition already sees the computed image sizes and
        // a fetch in progress.
        binding?.composeView?.setContent {
            WishListPage()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise a return from the login screen.
         */
        private const val LOGIN_REQUEST = 9
    }
}
