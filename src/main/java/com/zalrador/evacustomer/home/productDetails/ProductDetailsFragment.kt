/*
 * Renders one product's detail screen and handles what the user does on it. The fragment is the
 * view of a ProductDetailsPresenter. The presenter calls back methods such as showVariantOptions,
 * postFulfillmentResponse and showStore, and the fragment draws the result into a
 * ProductDetailBinding or hands section data to the ProductDetailsFragment2 adapter. Clicks from
 * the adapter, which gets this fragment as its listener, come back here. They turn into presenter
 * calls, bottom sheets, tracking events, or navigation actions posted on the HomeAnalytics bus.
 * The fragment's arguments Bundle is shared state: variant, colour and product clicks rewrite it,
 * and showRetry reads it again to load the product.
 */
package com.zalrador.evacustomer.home.productDetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdSellerDetail
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.view.layoutmanager.WrapperLayoutManager
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.review.postReview.PostReviewActivity
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.gson.Gson
import com.yellowmessenger.ymchat.YMChat
import com.yellowmessenger.ymchat.YMConfig
import javax.inject.Inject
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.ViewUtils
import app.analytics2.SearchManager
import com.zalrador.evacustomer.BuildConfig
import app.res.ColorIds
import app.res.ResourceIds2
import app.res.DrawableIds
import app.StringIds
import databinding.ProductDetailBinding
import analytics2.AnalyticsEvent
import analytics2.FbAnalyticsEvent
import tracking.FirebaseEvents
import analytics2.TrackingEvent
import app.imaging.ImageLoader
import app.cart.state.AddToCartBottomSheet
import app.multiadd.ComboDialog
import app.articleselect.ArticleSelectDialog
import app.analytics.tracker.ReviewListDialog
import app.checkout.CustomerRepository
import app.productdetail.ProductSizeSheet
import app.returnpolicy.SellerInfoSheet
import app.selrevio.SelreVioFragment
import app.wishlist.presenter.ZalteRixFragment
import app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment
import bottomsheet.AxioBottomSheetV2
import promotion.PromotionBottomSheet
import listeners.HomePageListener
import listeners.ItemClickListener
import kotlin.math.roundToInt

/**
 * Acts as the presenter's view and as every click listener the adapter needs. Because of this, the
 * adapter and the presenter both call back into this one object, and those callbacks can arrive in
 * any order.
 */
class ProductDetailsFragment : BaseFragment<ProductDetailsPresenter>(),
    ProductDetailsView, ItemClickListener, ProductDetailsFragment2.ProductDetailsListener, HomePageListener {

    /**
     * Holds the Handler that posts the delayed recommendation sheet. A new one replaces it on each
     * showPersoReco call. onPause and updateAddToCartLabel clear its pending callbacks.
     */
    private var handler: Handler? = null

    @Inject
    lateinit var algoliaManager: SearchManager

    @Inject
    lateinit var ymConfig: YMConfig

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    @Inject
    lateinit var gsn: Gson

    companion object

    /**
     * Index of view type 113 in the adapter's list, found in showVariantOptions. It stays -1 until
     * that runs or when the type is absent, and showStore scrolls to it only when it is above 0.
     */
    private var reviewSectionPosition: Int = -1
    /**
     * These three fields are set together by onSizeSelected. showStore reads them only for the
     * add-to-cart tracking event, so they keep the last size picked.
     */
    private var selectedModelCode: String? = null
    private var selectedProductName: String? = null
    private var selectedItemLabel: String? = null
    private var ribbonList: List<RibbonData>? = null
    /**
     * Keeps the root view after the first inflate so onCreateView can return it again. onDestroy
     * drops it.
     */
    private var cachedView: View? = null
    private var vibrator: Vibrator? = null
    private var productAdapter: ProductDetailsFragment2? = null
    /**
     * Set once in createBinding. Every access in this class goes through a safe call, so a missing
     * binding turns each UI step into a no-op rather than a crash.
     */
    private var binding: ProductDetailBinding? = null
    /**
     * Held so showPersoReco can dismiss the sheet when a later recommendation list comes back
     * empty.
     */
    private var recoBottomSheet: ZalteRixAddToCartBottomSheetDialogFragment? = null
    /**
     * Starts from the EXTRA_ST_ANALYTICS argument in showRetry. buildAnalytics rebuilds it,
     * keeping its shopping-tool fields, and getAnalytics and several tracking calls read it.
     */
    private var stAnalytics: Analytics? = null
    /**
     * Mirrors the wishlist icon's state as set by showLabel. The wishlist button uses it to choose
     * between adding the product and opening the wishlist page.
     */
    private var inWishlist = false
    /**
     * One of "Out of Stock", "In Stock" or "Partially available", written by updateStockUi. It is
     * also copied into the product's stockPicture and used as itemVariant in buildAnalytics.
     */
    private var stockStatus: String? = null
    /**
     * The star filter for reviews: 1 to 5, or null for all. onWishlistClick sets it, and it is
     * passed to loadRatings and to the adapter's setItems.
     */
    private var sortOrder: Int? = null
    /**
     * Set by showAddToCartPopup. updateAddToCartLabel uses it to pick the singular or plural
     * "added to cart" text.
     */
    private var multiProductAdded = false
    private var pendingLoad = true
    /**
     * Registered when the field is initialised, because the Activity Result API needs registration
     * before the fragment reaches the created state. Calling it later, for example from a click,
     * would throw.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLoginResult(it)
    }
    /**
     * Cleared when onCreateView returns the cached view, so onViewCreated does not run setupViews
     * a second time on the same view.
     */
    private var needsInit = true

    /**
     * Handed to the adapter in onAttach. Each call opens the add-to-cart sheet for a one-item list
     * holding that model code, or shows the offline snackbar instead.
     */
    private val addToCartCallback: (String) -> Unit = { modelCode ->
        if (isNetworkAvailable()) {
            val list = arrayListOf(modelCode)
            AddToCartBottomSheet.newInstance(list).show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(StringIds.no_internet_connection)
        }
    }

    /**
     * Runs once per created view. The presenter loads start data, ribbons and the checkout summary
     * first. showRetry then starts the product load from the arguments, and only after that are
     * the list and buttons set up.
     */
    private fun setupViews() {
        presenter.start()
        presenter.loadRibbons()
        presenter.loadCheckOutSummary()
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "REMOVE_TUTORIALS", data = null))
        showRetry()

        // An item view cache of 10 and no item animator keep the rows from being rebound or
        // animated when the adapter updates sections one by one.
        binding?.imageList?.layoutManager = WrapperLayoutManager(context)
        binding?.imageList?.setItemViewCacheSize(10)
        binding?.imageList?.setItemAnimator(null)
        binding?.countText?.let { btn ->
            ViewUtils.setTextAndRefresh(btn, presenter.isLoggedIn)
        }
        binding?.countText?.setOnClickListener { v -> onPrimaryButtonClick(v) }
        binding?.chatBot?.setOnClickListener { v -> onChatButtonClick(v) }
        // The banner frame starts fully transparent, and no code here makes it visible again.
        binding?.bannerFrame?.alpha = 0f
        // Whether the ribbon is currently shown. It is set to false only when a fade-out ends and
        // to true only when a fade-in ends, so each fade can start only from the opposite state.
        var animateAlpha = true
        binding?.imageList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Impressions are tracked only once scrolling stops, for the range of rows then on
            // screen. Rows passed over during a fling are not counted.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val firstPos = layoutManager?.findFirstVisibleItemPosition()?.takeIf { it > -1 } ?: -1
                        val lastPos = layoutManager?.findLastVisibleItemPosition()?.takeIf { it > -1 } ?: -1
                        if (firstPos > -1 && lastPos > -1) {
                            productAdapter?.trackImpressions(firstPos, lastPos, getTrackerClientId(), presenter.cardNumber)
                        }
                    }
                    // Starting a drag hides the soft keyboard, which may still be open from the
                    // pin-code field in the list.
                    RecyclerView.SCROLL_STATE_DRAGGING -> AppUtils.hideKeyboard(context, binding?.imageList)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The ribbon fades out on the first downward scroll and fades back in only once
                // the user has scrolled up to the top. For example, dy = 12 with the ribbon shown
                // fades it from 1 to 0 over 300 ms. After that, a scroll with dy = -8 restores it
                // only if row 0 is fully visible.
                when {
                    dy > 0 && animateAlpha -> {
                        ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 1f, 0f).apply {
                            duration = 300
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    animateAlpha = false
                                }
                            })
                            start()
                        }
                    }
                    // A cast result of null skips the fade-in, because the position comparison is
                    // then false.
                    dy < 0 -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 && !animateAlpha) {
                            ObjectAnimator.ofFloat(binding?.ribbonView, "alpha", 0f, 1f).apply {
                                duration = 300
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        animateAlpha = true
                                    }
                                })
                                start()
                            }
                        }
                    }
                }
            }
        })
        setupWishlistButton()

    }

    /**
     * A logged-out user gets the empty heart drawn at once. The click handler checks the session
     * again on each tap, so logging in later changes what a tap does without re-running this
     * setup.
     */
    private fun setupWishlistButton() {
        if (!presenter.isSessionActive) {
            binding?.iconImage?.setBackgroundResource(DrawableIds.ic_wishlist_empty)
        }
        binding?.iconImage?.let { icon ->
            ViewUtils.setDebouncedClickListener(icon) {
                if (presenter.isSessionActive) {
                    if (!inWishlist) {
                        // Adds the product with an empty source, position 0 and empty type, plus
                        // freshly built analytics. The icon is updated later through showLabel or
                        // showErrorWithCode.
                        presenter.getProductCode()?.let { code ->
                            presenter.addToWishlist(code, "", 0, "", buildAnalytics())
                        }
                    } else {
                        HomeAnalytics.getInstance()
                            .post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_WISHLIST_PAGE", data = null))
                    }
                } else {
                    // Opens login with request code 9. The result comes back through the
                    // platform's onActivityResult and not through loginLauncher, so onLoginResult
                    // does not see it.
                    startActivityForResult(
                        LoginActivity.buildIntent(context, false, screenName = "Product Page"),
                        9
                    )
                }
            }
        }
    }

    /**
     * Picks the action by comparing the button's current text, ignoring case, with the localised
     * labels. So the text set by updateStockUi and ViewUtils.setTextAndRefresh is what decides
     * notify-me, go-to-cart or add-to-cart.
     */
    private fun onPrimaryButtonClick(view: View) {
        val buttonTextStr = binding?.countText?.text.toString()
        when {
            buttonTextStr.equals(getString(StringIds.notify_me), true) ||
                    buttonTextStr.equals(getString(StringIds.out_of_stock), true) -> {
                val product = presenter.getProduct()
                val firstArticle = product?.articles?.firstOrNull()
                // The notify-me sheet is prefilled with the first article only, even when the
                // product has several sizes.
                showNotifyMe(firstArticle?.itemId, firstArticle?.itemLabel)
            }

            buttonTextStr.equals(getString(StringIds.go_to_cart), true) ||
                    buttonTextStr.equals(getString(StringIds.view_cart), true) -> {
                val homeAnalytics = HomeAnalytics.getInstance()
                homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_CART"))
                homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
                // Refreshes the button label half a second after the navigation requests, on a
                // fresh main-thread Handler. onPause does not cancel this one.
                Handler(Looper.getMainLooper()).postDelayed({ updateButtonState() }, 500L)
            }

            else -> presenter.loadStoreInfo()
        }
    }

    private fun updateButtonState() {
        // Returns quietly when the binding or button is gone.
        ViewUtils.setTextAndRefresh(binding?.countText ?: return, presenter.isLoggedIn)
    }

    private fun onChatButtonClick(v: View) {
        openChatBot()
    }

    /**
     * Shown only while the fragment and its root view are visible, so a delayed post that fires
     * after the screen is hidden does nothing.
     */
    private fun showPersoRecoSheet(
        persoRecoResponse: PersoRecoResponse?,
        persoRecoCode: String?,
        listOfProducts: ArrayList<HomePageResponse.ModelCard>,
    ) {
        if (isVisible && binding?.root?.isVisible == true) {
            recoBottomSheet = ZalteRixAddToCartBottomSheetDialogFragment.newInstance(
                persoRecoResponse, persoRecoCode, presenter.getProduct()?.basicDetails?.productName,
                presenter.getProductCode(), listOfProducts
            )
            recoBottomSheet?.show(
                childFragmentManager,
                ZalteRixAddToCartBottomSheetDialogFragment.getTag()
            )
        }

    }

    /**
     * Asks the presenter to fetch recommendations for the given codes. The response is expected
     * back through the view callbacks and not returned here.
     */
    private fun showPersoReco(persoRecoResponse: PersoRecoResponse?, persoRecoCode: String?) {
        presenter.loadRecommendationsByCode(persoRecoCode, persoRecoResponse)
    }

    /**
     * isResumed is required because showing a dialog fragment after the state has been saved would
     * throw.
     */
    private fun showSimilarProducts(title: String?, recoData: ArrayList<HomePageResponse.ModelCard>?) {
        if (isAdded && isResumed) {
            ZalteRixFragment.newInstance(title, "ProductDetailsFragment", recoData as ArrayList<Parcelable>?)
                .show(childFragmentManager, "SimilarProductsBottomSheetDialogFragment")
        }
    }

    /**
     * Sets the button, colours and stockStatus from the article list. For example, with 3
     * articles, 3 out of stock gives "Out of Stock", 1 out of stock gives "Partially available",
     * and 0 gives "In Stock". The blocked app setting is applied last, so it wins over an enabled
     * in-stock button.
     */
    private fun updateStockUi(productViewModel: PdVm) {
        ViewUtils.showViews(this@ProductDetailsFragment, binding?.priceLayout)
        val articles = presenter.getArticles()
        when {
            // Must come first: for an empty list the out-of-stock count (0) equals the size (0),
            // so the next branch would wrongly treat the product as fully out of stock.
            articles.isNullOrEmpty() -> {
                setViewsVisibility(View.GONE, binding?.iconImage)
                // The button is enabled only when notify is exactly true. A null notify disables
                // it, like false does.
                binding?.countText?.isEnabled = productViewModel.notify == true
                binding?.countText?.text =
                    productViewModel.txtDiscontinued.orEmpty()

                context?.let { context ->
                    if (productViewModel.notify == false) {
                        binding?.countText?.let {
                            it.backgroundTintList = ContextCompat.getColorStateList(
                                context,
                                ColorIds.primary
                            )
                        }
                    } else {
                        binding?.countText?.background = ContextCompat.getDrawable(
                            context,
                            ColorIds.primary
                        )
                        binding?.divider?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.primary
                            )
                        )
                        this@ProductDetailsFragment.context?.let { context ->
                            binding?.countText?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    ColorIds.button_text
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Counts the articles whose isItemStockAvailable is false. Only a count equal to
                // the list size means nothing can be bought.
                val outOfStockCount = articles.count { !it.isItemStockAvailable }
                when (outOfStockCount) {
                    articles.size -> {
                        stockStatus = "Out of Stock"
                        presenter.getProduct()?.stockPicture = stockStatus
                        binding?.countText?.isEnabled = productViewModel.notify == true
                        // The wishlist icon is hidden only for a fully out-of-stock product that
                        // cannot take a notify request.
                        if (productViewModel.notify == false) {
                            setViewsVisibility(View.GONE, binding?.iconImage)
                        }

                        binding?.countText?.text = if (productViewModel.notify == true) {
                            getString(StringIds.notify_me)

                        } else {
                            getString(StringIds.out_of_stock)
                        }

                        context?.let { context ->
                            if (productViewModel.notify == false) {
                                binding?.priceLayout?.background = ContextCompat.getDrawable(
                                    context, DrawableIds.bg_out_of_stock)
                                binding?.countText?.backgroundTintList =
                                ContextCompat.getColorStateList(context, ColorIds.button_text)
                                binding?.detailLayout?.background = null
                                binding?.countText?.setTextColor(ContextCompat.getColor(context, ColorIds.out_of_stock_text))
                            }
                        else{
                            binding?.detailLayout?.background = ContextCompat.getDrawable(context, DrawableIds.bg_out_of_stock)
                                binding?.countText?.setTextColor(ContextCompat.getColor(context, ColorIds.out_of_stock_text))
                            }
                        }


                    }
                    else -> {

                        binding?.priceLayout?.background = null
                        setViewsVisibility(View.VISIBLE, binding?.iconImage)
                        stockStatus = "In Stock"

                        // Both in-stock cases set stockStatus first. The partial case then
                        // overwrites it before it is copied into the product.
                        if (outOfStockCount == 0) {
                            presenter.getProduct()?.stockPicture = stockStatus
                        } else {
                            stockStatus = "Partially available"
                            presenter.getProduct()?.stockPicture = stockStatus
                        }

                        binding?.countText?.isEnabled = true
                        binding?.countText?.alpha = 1.0f
                        binding?.countText?.let { btn ->
                            ViewUtils.setTextAndRefresh(btn, presenter.isLoggedIn)
                        }
                        context?.let { context ->
                            binding?.divider?.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    ColorIds.primary
                                )
                            )
                            binding?.detailLayout?.background = ContextCompat.getDrawable(context, DrawableIds.bg_in_stock)
                            setButtonTextColor(context)
                        }
                    }
                }
            }
        }

        // The store label shows only for products opened by barcode while logged in. Its text is
        // filled only when a session key exists, and otherwise the label keeps its previous text.
        if (hasEanCode() && presenter.isLoggedIn) {
            ViewUtils.showViews(this@ProductDetailsFragment, binding?.labelText)

            if (presenter.sessionKey != null) {
                // Pushes the button text to the top so the store label fits under it. The else
                // branch recentres it.
                binding?.countText?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                binding?.labelText?.text = getString(StringIds.available_at_store, presenter.getStoreName())
            }
        } else {
            binding?.countText?.gravity = Gravity.CENTER
            ViewUtils.hideViews(this@ProductDetailsFragment, binding?.labelText)
        }

        // Does nothing when the presenter has no app settings yet. showAppSettings applies the
        // same block once the settings arrive.
        presenter.getAppSettings()?.let { settings ->
            context?.let { context ->
                if (settings.blocked) {
                    binding?.countText?.isEnabled = false
                    binding?.countText?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.blocked_button
                        )
                    )
                    binding?.divider?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.blocked_divider
                        )
                    )
                }
            }
        }
    }
    /**
     * Only the text colour changes here. The background comes from the detailLayout drawable set
     * just before.
     */
    private fun setButtonTextColor(context: Context) {
        binding?.countText?.let { btn ->
            btn.setTextColor(ContextCompat.getColor(context, ColorIds.button_text))
        }
    }
    /**
     * Updates the button toast first, because that call clears pending callbacks on the current
     * handler. The new handler created afterwards then posts the sheet for 1.8 s later. An empty
     * list instead dismisses any sheet already open.
     */
    override fun showPersoReco(listOfProducts: ArrayList<HomePageResponse.ModelCard>, recoResponse: PersoRecoResponse?, modelCodes: String?) {
        updateAddToCartLabel()
    if (listOfProducts.isNotEmpty()) {
         handler = Handler(Looper.getMainLooper())
         handler?.postDelayed({ showPersoRecoSheet(recoResponse, modelCodes, listOfProducts) }, 1800)
    } else {
         recoBottomSheet?.dismissAllowingStateLoss()
    }
}
    /**
     * Shows a bold "added" toast only while the button still reads one of the two add-to-cart
     * labels. For example, multiProductAdded true and logged in give the items_added_to_cart_store
     * text, and neither flag gives item_added_to_cart.
     */
    private fun updateAddToCartLabel() {
        val buttonTextStr = binding?.countText?.text.toString()

        val buttonText = when {
            multiProductAdded &&
                    presenter.isLoggedIn -> getString(StringIds.items_added_to_cart_store)

            multiProductAdded -> getString(StringIds.items_added_to_cart)

            presenter.isLoggedIn -> getString(StringIds.item_added_to_cart_store)

            else -> getString(StringIds.item_added_to_cart)
        }

        if (buttonTextStr.equals(getString(StringIds.add_to_cart), true) ||
            buttonTextStr.equals(getString(StringIds.add_to_cart_store), true)
        ) {
            showBoldToast(buttonText, true, 150)
            // Drops every pending post on the handler, including a recommendation sheet that was
            // still waiting.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The pattern alternates off and on times in milliseconds: three 30 ms pulses 80 ms apart,
     * starting at once, with -1 meaning no repeat. Devices below API 26 use the older array
     * overload.
     */
    private fun vibrate() {
        if (vibrator?.hasVibrator() == true) {
            val pattern = longArrayOf(0, 30, 80, 30, 80, 30)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, -1))
            else {
                vibrator?.vibrate(pattern, -1)
            }
        }
    }

    /**
     * Only a successful login from openChatBot refreshes the chat bot status. A cancelled login
     * leaves it as it was.
     */
    private fun onLoginResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            presenter.updateChatBotStatus()
        }
    }

    /**
     * Inflates without attaching to the container, as onCreateView must return a detached root.
     */
    private fun createBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Hides the action layout that onNotify showed, and shows the similar-products sheet only when
     * call is true.
     */
    private fun hideLoaderAndShowSimilar(call: Boolean, title: String?, recoData: ArrayList<HomePageResponse.ModelCard>?) {
        binding?.actionLayout?.visibility = View.GONE

        if (call) {
            showSimilarProducts(title, recoData)
        }
    }

    /**
     * Rebuilds stAnalytics from the current product while keeping the shopping-tool fields from
     * the previous value. Prices are truncated to whole numbers, so price 999.9 and slashed price
     * 1499.0 give a discount of "500". Without a product it returns the old value unchanged.
     */
    private fun buildAnalytics(): Analytics? {
        presenter.getProduct()?.let { product ->
            val price = product.basicDetails?.price?.toInt() ?: 0
            val slashedPrice = product.basicDetails?.slashedPrice?.toInt() ?: 0
            val discountPrice = slashedPrice - price

            stAnalytics = Analytics(
                itemID = product.basicDetails?.modelId,
                itemBrandName = product.brand,
                productName = product.basicDetails?.productName,
                itemVariant = stockStatus,
                price = product.basicDetails?.price ?: 0.0,
                categoryName = product.categoryName,
                discount = discountPrice.toString(),
                slashedPrice = product.basicDetails?.slashedPrice?.toInt().toString(),
                screenName = "Product_Details",
                shoppingToolDetail = stAnalytics?.shoppingToolDetail,
                shoppingToolValue = stAnalytics?.shoppingToolValue,
                shoppingToolType = stAnalytics?.shoppingToolType,
                isDecathlon = product.basicDetails?.isDecathlonProduct,
                sellerDetail = product.basicDetails?.sellerDetail?.sellerName
            )
        }
        return stAnalytics
    }

    /**
     * Decides between adding directly and asking for a size. A store is present when currentStore
     * is non-null, and only then can takeaway be on or the size dialog appear.
     */
    override fun showStore(articles: java.util.ArrayList<*>?, currentStore: Store?) {
        // A reply can arrive after the fragment is leaving, and showing a dialog or changing the
        // cart then is skipped.
        if (isRemoving || isDetached) return

        var takeAwayAvailable = false
        var showDialog = false
        if (currentStore != null) {
            showDialog = true
            takeAwayAvailable = currentStore.sngTakeaway
        }

        if (!articles.isNullOrEmpty()) {
            // A single article with no takeaway option is added at once, with no dialog. The page
            // name is copied from the arguments so the cart can record the source.
            if (articles.size == 1 && !takeAwayAvailable) {
                val bundle = Bundle().apply {
                    putParcelable(
                        "EXTRA_ARTICLE_SELECTED",
                        articles[0] as Parcelable
                    )
                    putBoolean("extra_takeaway_available", false)
                    putString(
                        "EXTRA_ADD_TO_CART_PAGE_NAME",
                        arguments?.getString("EXTRA_PAGE_NAME")
                    )
                }
                presenter.addToCart(bundle)
                trackEvent(
                    FirebaseEvents.addToCartEvent(
                        selectedModelCode,
                        selectedProductName,
                        selectedItemLabel
                    )
                )
            } else if (showDialog) {
                // With several articles, or with takeaway on, a size sheet lists the articles. The
                // flag for the partner store defaults to true when absent. With several articles
                // and no current store, neither branch runs.
                ArticleSelectDialog.newInstance(
                    modelCode = presenter.getProduct()?.basicDetails?.modelId,
                    productName = presenter.getProduct()?.basicDetails?.productName,
                    articles = articles as ArrayList<PdArticleVm>,
                    takeawayAvailable = takeAwayAvailable,
                    insideStore = showDialog,
                    partnerStore = presenter.getProduct()?.basicDetails?.isDecathlonProduct ?: true,
                    sizeGuideLink = presenter.getProduct()?.sizeGuide
                ).show(childFragmentManager, "SizeSelectBottomSheetDialogFragment")
            }
        } else {
            // With no articles a snackbar shows, and the list jumps to the review section when one
            // was found after the first row.
            showSnackbarRes(StringIds.no_sizes_available)
            if (reviewSectionPosition > 0) {
                ViewUtils.scrollToPositionSmooth(binding?.imageList ?: return,
                    reviewSectionPosition)
            }
        }
    }


    /**
     * Passes both lists straight to the adapter, which decides what to draw.
     */
    override fun postRecoData(recoData: ArrayList<HomePageResponse.ModelCard>?, recoCrossSellData: PdReco?) {
        productAdapter?.setRecoData(recoData, recoCrossSellData)
    }

    /**
     * Gives haptic feedback and records the search conversion for the product's query and index.
     * It then either loads recommendations or just shows the added toast.
     */
    override fun showAddToCartPopup(isMultiProductAdded: Boolean) {
        vibrate()
        this.multiProductAdded = isMultiProductAdded
        algoliaManager.trackConversion(
            presenter.getProduct()?.queryId, presenter.getProduct()?.algoliaIndexName,
            presenter.getProduct()?.basicDetails?.modelId
        )
        // When getPair is null, or its second value is null, the inner lets yield null and run
        // falls back to updateAddToCartLabel. Only a non-null response goes through showPersoReco,
        // whose later callback updates the label.
        presenter.getPair()?.let { pair ->
            pair.second?.let { response ->
                showPersoReco(response as PersoRecoResponse?, pair.first as String?)
            }
        } ?: run {
            updateAddToCartLabel()
        }

        // After an item is added, the store label is hidden and the button text centred again.
        binding?.labelText?.let { label ->
            if (label.isVisible) {
                binding?.labelText?.visibility = View.GONE
                binding?.countText?.gravity = Gravity.CENTER
            }
        }
    }
    /**
     * Builds the address with %s%d from a fixed base and the review id, then opens it outside the
     * app.
     */
    override fun onIndexSelected(reviewId: Int?) {
        var url = String.format("%s%d", "https://reviews.example/en_IN/review/abuse/shop/", reviewId)
        openExternalUrl(url)
    }

    /**
     * Refreshes the one adapter row at that position and type, then shows the added-to-wishlist
     * toast with image.
     */
    override fun showErrorWithCode(position: Int, type: String) {
        productAdapter?.notifyItemChangedByType(position, type)
        var message = resources.getString(StringIds.added_to_wishlist)
        customWishlistAddedToastMessageWithImage(message, true)
    }

    /**
     * Updating ratings also re-sends the three product-view events in refreshProductData.
     */
    override fun showRatings(ratings: RatingResponse) {
        productAdapter?.updateRatings(ratings)
        refreshProductData()
    }

    override fun onAskQuestionClick() {
        presenter.getProduct()?.let { productViewModel ->
            // Send "Write a Review" tracking event
            sendTrackedEvent(
                TrackingEvent.interestedInPostingReview(
                    productViewModel.basicDetails?.modelId,
                    productViewModel.basicDetails?.productName,
                    productViewModel.categoryName,
                    productViewModel.brand
                )
            )

            // Start PostReviewActivity
            startActivity(
                PostReviewActivity.createIntent(
                    context,
                    productViewModel.basicDetails?.modelId,
                    productViewModel.basicDetails?.productName,
                    productViewModel.categoryName
                )
            )
        }

    }

    override fun showFrequentlyBought(pdfb: PdFrequentlyBought?) {
        productAdapter?.updateFrequentlyBought(pdfb)
    }

    /**
     * Reopens the detail screen on the chosen variant by reusing this fragment's own arguments.
     * Removing the barcode and shopping-tool keys stops the old entry's values from carrying over
     * to the new model.
     */
    override fun onVariantSelected(selectedColor: String, currentSize: String, modelId: String, color: String) {
        val bundle = arguments
        bundle?.apply {
            putString("extra_model_code", modelId)
            putString(
                "EXTRA_SHOPPING_TOOL_TYPE",
                "Colorama"
            )
            putParcelable(
                "EXTRA_ST_ANALYTICS", Analytics(
                    shoppingToolType = "Colorama",
                    shoppingToolValue = modelId
                )
            )
            remove("extra_ean_code")
            remove("EXTRA_SHOPPING_TOOL_VALUE")
            remove("EXTRA_SHOPPING_TOOL_SUB_VALUE")
        }
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_PRODUCT_DETAIL", data = arguments))
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }


    /**
     * Sends the click event, then shows the sheet, which is skipped unless the fragment is
     * resumed.
     */
    override fun onFilterApplied(title: String?, recoData: ArrayList<*>?) {
        trackEvent(FirebaseEvents.similarProductsClickEvent(presenter.getProduct()?.basicDetails?.productName.orEmpty()))
        showSimilarProducts(title, recoData as ArrayList<HomePageResponse.ModelCard>?)
    }

    /**
     * Sends the same product view to three trackers, each with the page name, screen name or auth
     * token it takes.
     */
    fun refreshProductData() {
        logFirebaseEvent(FirebaseEvents.viewItemEvent(presenter
            .getProduct(), arguments?.getString (
            "EXTRA_PAGE_NAME"), presenter.authToken))
        sendTrackedEvent(TrackingEvent.productDetails(presenter
            .getProduct(), arguments?.getString("EXTRA_SCREEN_NAME"), presenter.authToken, presenter.userId))
        trackEvent(AnalyticsEvent.productViewed(presenter
            .getProduct()))
    }

    /**
     * Opens the notify-me sheet from the given bundle and the cached email and pincode, with the
     * size picker hidden. showNotifyMe opens the same sheet with sizes visible.
     */
    override fun readArguments(arguments: Bundle) {
        val dialog = NotifyMeBottomSheet.newInstance(
            (presenter.getRepository() as CustomerRepository).cache.getString("UserEmail"),
            arguments.getString("extra_art_id"),
            (presenter.getRepository() as CustomerRepository).cache.getString("userPincode"),
            arguments.getString("extra_model_code"),
            arguments.getString("EXTRA_PRODUCT_NAME"),
            arguments.getString("EXTRA_ARTICLE_SELECTED"),
            deepLinkUriType = arguments.getString("EXTRA_DEEP_LINK_URI_TYPE"),
            isSizesVisible = false
        )
        dialog.show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    /**
     * Nothing changes unless shouldShow is true. A blocked setting disables the main button and
     * tints it and the divider with the blocked colours, and otherwise both get the primary
     * colour.
     */
    override fun showAppSettings(genericAppSettingResponse: GenericAppSettingResponse) {
        if (!genericAppSettingResponse.shouldShow) return

        binding?.noticeView?.visibility = View.VISIBLE
        binding?.countText?.isEnabled = !genericAppSettingResponse.blocked

        binding?.noticeView?.let { noticeView ->
            noticeView.showNotice(genericAppSettingResponse, true)
        }

        context?.let { ctx ->
            if (genericAppSettingResponse.blocked) {
                binding?.countText?.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, ColorIds.blocked_button)
                )
                binding?.divider?.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, ColorIds.blocked_divider)
                )
            } else {
                 ViewUtils.logDebug("123 generic")
                binding?.countText?.background = ContextCompat.getDrawable(
                    ctx, ColorIds.primary
                )

                binding?.divider?.setBackgroundColor(
                    ContextCompat.getColor(ctx, ColorIds.primary)
                )
            }
        }
    }


    /**
     * Sends the share events and then opens the system share chooser with a text holding the
     * product's QR-code URL.
     */
    override fun hideLoader() {

        val firstArticle = presenter.getProduct()?.basicDetails?.productName
        val modelId = presenter.getProduct()?.basicDetails?.modelId

        trackEvent(
            FirebaseEvents.shareEvent(
                firstArticle,
                modelId
            )
        )

        sendTrackedEvent(
            TrackingEvent.productShared(
                presenter.getProduct()?.basicDetails?.modelId,
                presenter.getProduct()?.basicDetails?.productName
            )
        )

        // With no product code or no hosting activity, the events are still sent but no chooser
        // opens.
        presenter.getProductCode()?.let { code ->
            activity?.let { act ->
                val url = AppUtils.getQrCodeUrl(code)
                ShareCompat.IntentBuilder.from(act)
                    .setType("text/plain")
                    .setText(getString(StringIds.share_product_text, url))
                    .startChooser()
            }
        }
    }


    /**
     * Empty lists are ignored so the adapter keeps whatever promise rows it already has.
     */
    override fun showRecommendations(promiseSections: ArrayList<PromiseSection>) {
        if (promiseSections.isNotEmpty()) {
            productAdapter?.updateAddOnPromises(promiseSections)
        }
    }

    /**
     * A null or empty list leaves the seller promise rows as they are.
     */
    override fun showAttributes(promiseSections: ArrayList<PromiseSection>?) {
        if (!promiseSections.isNullOrEmpty()) {
            productAdapter?.updateSellerPromises(promiseSections)
        }
    }

    /**
     * Only records the model code in the arguments, which showRetry and showNotifyMe read later.
     * Nothing happens without arguments.
     */
    override fun showDeliveryMessage(modelCode: String?) {
        val bundle = arguments
        bundle?.putString("extra_model_code", modelCode)
    }

    /**
     * The event always uses the presenter's product, while the sheet opens only for the productVm
     * passed in.
     */
    override fun onPromotionsItemOrViewMoreClick(productVm: PdVm?, modelIds: ArrayList<*>?) {
        trackEvent(
            FirebaseEvents.offersClickEvent(
                productVm = presenter.getProduct(),
                analytics = stAnalytics,
                searchKey = presenter.authToken,
                sortBy = null,
                categoryKey = presenter.memberName,
                screenName = "Product_Details",
                locationSource = (presenter.getRepository() as CustomerRepository)
                    .cache
                    .getString("locationSrc")
            )
        )
        productVm?.let {
            val offersSheet =
                PromotionBottomSheet.create(it, this)
            offersSheet.show(childFragmentManager, "ProductOffersBottomSheetFragment")
        }
    }

    /**
     * Shows the colour picker built from the given model cards, or an error when there are none.
     * The list is cast without a check, so its elements must be ModelCard objects.
     */
    override fun showSizeOptions(options: List<*>) {
        val colorProducts = options as List<HomePageResponse.ModelCard>?
        if (!colorProducts.isNullOrEmpty()) {
            // Each card becomes one DSMColors entry with its model code, colour options and image,
            // in the same order.
            val dsmColors = colorProducts.mapTo(ArrayList<DSMColors>()) { modelCard ->
                DSMColors().apply {
                    modelId = modelCard.modelcode
                    colorCode = modelCard.colourOptions
                    image = modelCard.imageMediaUrl
                }
            }

            SelreVioFragment.newInstanceWithDsmColors(dsmColors)
                .show(childFragmentManager, SelreVioFragment.getTag())
        } else {
            showErrorMessage(getString(StringIds.no_colors_available))
        }
    }


    override fun showChooseResponse(data: ChooseResponse?) {
        ViewUtils.logDebug(">>> got dy data $data")
    }

    override fun showSpecs(recentData: ArrayList<PdReco>?) {
        productAdapter?.updateRecoSections(recentData)
    }

    override fun applyArticles(recoData: ArrayList<PdReco>) {
        productAdapter?.updateRecoCards(recoData)
    }

    override fun showLegalDetails(legalDetails: ProductLegalDetails?) {
        productAdapter?.updateLegalDetails(legalDetails)
    }

    /**
     * Shows the action layout for 2 seconds, then hides it and, when asked, opens the
     * similar-products sheet. The post is tied to the view, so it only runs while that view is
     * attached.
     */
    override fun onNotify(callSimilarProduct: Boolean, title: String?, recoData: ArrayList<HomePageResponse.ModelCard>?) {
        binding?.actionLayout?.visibility = View.VISIBLE
        binding?.actionLayout?.postDelayed({
            hideLoaderAndShowSimilar(callSimilarProduct, title, recoData)
        }, 2000)
    }

    override fun scrollToPosition(prodDetailsPosition: Int) {
        binding?.imageList?.scrollToPosition(prodDetailsPosition)
    }

    override fun setFavourite(isVisible: Boolean) {
        binding?.chatBot?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Needs a network and a session. The user data and product id go into the chat config payload.
     * Without a session, login is started, and a successful result later updates the chat bot
     * status.
     */
    fun openChatBot() {
        if (!isNetworkAvailable()) {
            showSnackbarRes(StringIds.no_internet_connection)
            return
        }
        if (presenter.isSessionActive) {

            val payloadMap = HashMap<String, Any?>()

            payloadMap["name"] = presenter.userName
            payloadMap["email"] = presenter.getRepository().getUserEmail()
            payloadMap["phone"] = presenter.getRepository().getUserMobile()
            payloadMap["loyaltyId"] = presenter.cardNumber
            payloadMap["location"] = presenter.authToken
            payloadMap["productId"] = presenter.getProduct()?.basicDetails?.modelId

            // The payload must be set before the config is handed to the chat singleton and the
            // chat starts, so the session opens with this user's data.
            ymConfig.payload = payloadMap
            YMChat.getInstance().config = ymConfig
            val firstArticle = presenter.getProduct()?.basicDetails
            context?.let { YMChat.getInstance().startChatbot(it) }
            trackEvent(
                FirebaseEvents.chatBotClickEvent(
                    productName = firstArticle?.productName,
                    modelCode = firstArticle?.modelId,
                    screenName = "Product_Details",
                    category = presenter.getProduct()?.categoryName
                )
            )
        } else {
            presenter.setVisible(true)
            val intent = LoginActivity.buildIntent(context, false)
            loginLauncher.launch(intent)
        }
    }
    /**
     * Reads the model code before the network check. Offline, it shows a snackbar and, when logged
     * in, logs the no-internet event. Online, it opens the size sheet.
     */
    override fun showBottomSheet() {
        val modelId = presenter.getModelCode()
        if (!isNetworkAvailable()) {
            showSnackbarRes(StringIds.no_internet_connection)
            if (presenter.isLoggedIn) {
                trackEvent(FirebaseEvents.noInternetEvent(presenter.memberName, null))
            }
        } else {
            ProductSizeSheet.newInstance(modelId)
                .show(childFragmentManager, "MoveToCartBottomSheet")

        }
    }

    override fun hideShimmer() {
        productAdapter?.removeEmptySections()
    }

     /**
      * Loads seller details only when a seller id is present. The result is expected in
      * showSellerInfo.
      */
     override fun onSellerDetailClick(seller: PdSellerDetail?) {
       seller?.sellerId?.let {
          presenter.loadSeller(it)
    }
    }

    override fun showAxioEmi(emiTenure: Int) {
        AxioBottomSheetV2.newInstance(emiTenure)
            .show(childFragmentManager, "AxioBottomSheet")
    }

     /**
      * Hides the keyboard and turns browsing on before checking delivery for the pin code. With no
      * product loaded, neither the event nor the check runs.
      */
     override fun checkPinCode(pinCode: String) {
        AppUtils.hideKeyboard(context, binding?.imageList)
        presenter.setBrowsingEnabled(true)
        presenter.getProduct()?.let {
            sendTrackedEvent(
                TrackingEvent.deliveryCheck(
                    it.basicDetails?.modelId,
                    it.basicDetails?.productName,
                    it.categoryName,
                    pinCode
                )
            )
            presenter.checkPinCodeDelivery(
                pinCode,
                it.basicDetails?.isDecathlonProduct ?: true
            )
        }
    }

    /**
     * Turns the chosen label into sort, order and star filter. For example, the newest label gives
     * sort createdAt and order des, while the four-star label gives empty sort and order with
     * sortOrder 4. An unmatched label keeps the previous sortOrder.
     */
    override fun onWishlistClick(sortText: String) {
        var sort = ""
        var order = ""

        when (sortText) {
            getString(StringIds.sort_newest) -> {
                sort = "createdAt"
                order = "des"
                sortOrder = null
            }
            getString(StringIds.sort_most_useful) -> {
                sort = "utility"
                sortOrder = null
            }
            getString(StringIds.all_ratings) ->  sortOrder  = null
            getString(StringIds.five_star) -> sortOrder = 5
            getString(StringIds.four_star) -> sortOrder = 4
            getString(StringIds.three_star) -> sortOrder = 3
            getString(StringIds.two_star) -> sortOrder = 2
            getString(StringIds.one_star) -> sortOrder = 1
        }
        presenter.setPageType(sortText)
        presenter.loadRatings(sort, order, true, sortOrder)
    }
    /**
     * Wishlist taps on recommendation cards in the list. Logged-out users are sent to login with
     * request code 9, like the main wishlist button.
     */
    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?,
    ) {
        if (presenter.isSessionActive) {
            val wishlistModels: List<String>? = context?.let { ctx ->
                AppUtils.loadWishlistModelCodes(ctx).filter { code -> code == wishlistModelCard.modelcode }
            }

            // The filtered list is empty only when the card's code is not yet in the saved
            // wishlist. Without a context the list is null and nothing is added.
            if (wishlistModels != null && wishlistModels.isEmpty()) {
                val codes = ArrayList<String>().apply {
                    wishlistModelCard.modelcode?.let { add(it) }
                }
                // Sets screenName on the caller's analytics object itself before passing it on.
                analytics?.screenName = "HomePage"
                presenter.addToWishlist(
                    wishlistModelCard.modelcode.toString(), "extra_persoReco", position,
                    type, analytics
                )
            }
        } else {
          startActivityForResult(
                LoginActivity.buildIntent(
                    context,
                    false,
                    screenName = "Product Page"),
                9
            )
        }
    }

    /**
     * Logs the gallery event, then asks for the full-screen image dialog at the tapped position.
     * The list is cast so it can go into the bundle, so its items must be Parcelable.
     */
    override fun onGalleryItemClick(imageList: ArrayList<*>, position: Int) {
        presenter.getProduct()?.let {
            trackEvent(
                FirebaseEvents.imageGalleryEvent(
                    it.basicDetails?.productName
                )
            )
        }
        val bundle = Bundle().apply {
            putParcelableArrayList("extra_original_image_urls", imageList as ArrayList<out Parcelable>)
            putInt("extra_position", position)
        }
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_ALL_IMAGE_DIALOG", data = bundle))
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }

    override fun setQuantity(reviewId: Int) {
        productAdapter?.refreshSection(reviewId)
    }

    /**
     * Routes a list or ribbon tap by pageToLandOn: youtube, c for category, p for product, and web
     * or page for content pages. Any other code does nothing, and so does any tap while offline.
     */
    override fun onItemClick(
        pageToLandOn: String?, data: String?, bannerType: String,
        bannerName: String?, creativeSlot: Int, price: String?, oldPrice: String?,
        stickerType: String?, rating: String?, promotionId: String?,
        floorHeading: String?, parentPosition: Int, discountPercent: String?,
        parentCategoryName: String?, analytics: Analytics?, brand: String?, page: String?,
        sportSubCategory: String?, sportCategory: String?, sportName: String?,
        isZalteRix: Boolean?, floorName: String?) {
            val bundle = Bundle()
            val code = pageToLandOn
            if (!isNetworkAvailable()) {
                showSnackbarRes(StringIds.no_internet_connection)
            } else {
                when (code) {
                    "youtube" -> {
                        data?.let { url ->
                            bundle.putString("extra_youtube_url", url)
                            val homeAnalytics = HomeAnalytics.getInstance()
                            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_YOUTUBE_PLAYER", data = bundle))
                            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
                            }
                        }
                    "c" -> {
                        data?.let { id ->
                            bundle.putString("extra_cat_id", id)
                            bundle.putParcelable("EXTRA_ST_ANALYTICS", analytics)
                            val homeAnalytics = HomeAnalytics.getInstance()
                            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_ALGOLIA_PRODUCTS", data = bundle))
                            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
                        }

                    }
                    "p" -> {
                        // The shopping-tool value is kept only when a shopping-tool type is
                        // present. For example, bannerType productCarousel, creativeSlot 2 and
                        // data M1 give "tg-Product_Details - position-2 - M1".
                        val analyticsTool = (if (analytics?.shoppingToolType.isNullOrBlank()) null else {
                            val shoppingToolValue = when (bannerType) {
                                "productCarousel", "productCollage" -> {
                                    "tg-Product_Details - position-$creativeSlot - $data"
                                }
                                "persoZalteRix" -> {
                                    "Product_Details - ${analytics?.shoppingToolValue ?: ""} - $data"
                                }
                                else -> {
                                    analytics?.shoppingToolValue
                                }
                            }
                            shoppingToolValue

                        })
                        // Built from the analytics parameter before the local declaration below
                        // hides it.
                        val shoppingToolAnalytics = Analytics(
                            shoppingToolType = analytics?.shoppingToolType,
                            shoppingToolValue = analyticsTool
                        )
                        // Both price strings are parsed as decimals, and a missing or unparsable
                        // one counts as 0. For example, an old price of "1499" and a price of "999"
                        // give a discount of 500. With no old price, the discount is 0.
                        val oldPriceValue = oldPrice?.toDoubleOrNull() ?: 0.0
                        val discount = (if (oldPriceValue > 0.0) oldPriceValue - (price?.toDoubleOrNull() ?: 0.0) else 0.0).roundToInt()


                        // The floor heading names the list when present, and otherwise the banner
                        // type does. The same rule is repeated for listName and the page name
                        // below.
                        val finalScreenName = if (floorHeading == null) bannerType else floorHeading
                        // From here on, analytics means this new local object and not the
                        // parameter.
                        val analytics = Analytics(
                            productName = bannerName,
                            itemID = data,
                            screenName = "Product Page",
                            itemBrandName = brand,
                            slashedPrice = oldPrice,
                            categoryName = sportCategory,
                            sellingPrice = price,
                            floorHeading = finalScreenName,
                            index = creativeSlot
                        )

                        trackEvent(AnalyticsEvent.productSelected(analytics))

                        logFirebaseEvent(FirebaseEvents.selectItemEvent(
                            data,
                            bannerName,
                            parentCategoryName,
                            brand,
                            price,
                            creativeSlot,
                            discount = discount.toString(),
                            listName = if (floorHeading == null) bannerType else floorHeading,
                            sportCategory = sportCategory,
                            sportSubCategory = sportSubCategory))
                        // Only a true isZalteRix adds the extra click event. Both null and false
                        // skip it.
                        if (isZalteRix == true) {
                            logFirebaseEvent(
                                FirebaseEvents.zalteRixClickEvent(
                                    "Product Page",
                                    floorHeading,
                                    presenter.cardNumber,
                                    presenter.memberId
                                )
                            )
                        }

                        // Opens the tapped product by rewriting this fragment's arguments and
                        // posting them with the navigation action. The old barcode is removed and
                        // a clear-stack flag is set.
                        arguments?.putString("EXTRA_SCREEN_NAME", "Product_Details")
                        arguments?.putString("EXTRA_PAGE_NAME", if (floorHeading == null) bannerType else floorHeading)
                        arguments?.putString("extra_model_code", data)
                        arguments?.remove("extra_ean_code")
                        arguments?.putBoolean("extra_clear_stack", true)
                        arguments?.putParcelable("EXTRA_ST_ANALYTICS", shoppingToolAnalytics)
                        val homeAnalytics = HomeAnalytics.getInstance()
                        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_PRODUCT_DETAIL", data = arguments))
                        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
                    }

                    "web", "page" -> {
                        data?.let { slug ->
                            bundle.putString("slug", slug)
                            bundle.putString("EXTRA_PAGE_TYPE", code)
                            val homeAnalytics = HomeAnalytics.getInstance()
                            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_SOLVOVAN", data = bundle))
                            // For "web" and "page" links, both post NAVIGATE_TO_SOLVOVAN, but only
                            // "page" also refreshes the cart icon.
                            if (code == "page") {
                                homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Stores the chosen size for the add-to-cart event in showStore and re-checks delivery for it.
     * A null articleId reaches the presenter as the text "null".
     */
    override fun onSizeSelected(modelCode: String?, productName: String?, itemLabel: String?, articleId: String?) {
        selectedModelCode = modelCode
        selectedProductName = productName
        selectedItemLabel = itemLabel
        presenter.setSelectedModelCode(articleId.toString())
        presenter.getProduct()?.let { product ->
            trackEvent(FirebaseEvents.sizeSelectEvent(productName, itemLabel))
            trackEvent(AnalyticsEvent.productSizeSelected(product, itemLabel))
            presenter.checkPinCodeDeliveryWithLoading(
                presenter.authToken,
                product.basicDetails?.isDecathlonProduct ?: true
            )
            // The item label becomes the presenter's source id, the same setter showRetry feeds
            // with the model size argument.
            presenter.setSourceId(itemLabel)
        }
    }

    /**
     * Cast without a check, so every element must be a PromotionData.
     */
    override fun showOffers(promotions: ArrayList<*>) {
        productAdapter?.setPromotions(promotions as ArrayList<PromotionData>)
    }

    /**
     * Saves the model ids as the local wishlist list, which showLabel and the card wishlist
     * handler later read.
     */
    override fun showImages(modelIDList: ArrayList<String>) {
        context?.let { AppUtils.saveWishlistModels(modelIDList, it) }
    }

    override fun onSearchClick(title: String?) {
        presenter.getProduct()?.let {
            sendTrackedEvent(
                TrackingEvent.productInformation(
                    it.basicDetails?.modelId,
                    it.basicDetails?.productName,
                    it.categoryName,
                    title
                )
            )
        }
    }

    override fun showSellerInfo(sellerInfo: SellerInformation) {
        SellerInfoSheet.newInstance(sellerInfo, false)
            .show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    /**
     * Clears the screen, points the arguments at the chosen colour's model code, then reloads.
     * showEmptyState has to run first, as it also drops the barcode and store keys that showRetry
     * would otherwise use.
     */
    override fun onColorSelected(modelId: String?) {
        showEmptyState()
        trackEvent(FirebaseEvents.colorSelectEvent(modelId))
        arguments?.apply {
            putString("extra_model_code", modelId)
            putString("EXTRA_SHOPPING_TOOL_TYPE", "Colorama")
            putParcelable(
                "EXTRA_ST_ANALYTICS", Analytics(
                    shoppingToolType = "Colorama",
                    shoppingToolValue = modelId
                )
            )
            remove("extra_ean_code")
            remove("EXTRA_SHOPPING_TOOL_VALUE")
            remove("EXTRA_SHOPPING_TOOL_SUB_VALUE")
        }
        showRetry()
    }

    /**
     * Keeps the list and shows the ribbon. Closing it tells the presenter and stores the dismissal
     * in AppUtils before hiding the view.
     */
    fun showRibbons(ribbonList: List<RibbonData>) {
        this.ribbonList = ribbonList
        binding?.ribbonView?.visibility = View.VISIBLE
        binding?.ribbonView?.showRibbons(context, ribbonList, object : RibbonView.RibbonClickListener {
            override fun onCloseClicked() {
                presenter.dismissRibbon()
                AppUtils.setRibbonDismissed(true)
                binding?.ribbonView?.visibility = View.GONE
            }

            override fun onRibbonClicked(pageType: String?, id: String?) {
                // A ribbon tap reuses the list router with empty or null extras. For page type p
                // this gives bannerType "", slot 0 and no floor heading, so the page name sent is
                // "".
                onItemClick(pageType, id, "", null, 0, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, false, null)
            }
        })
    }

    override fun showWebContent(webContent: PdWebContent?) {
        productAdapter?.setWebContent(webContent)
    }

    /**
     * Jumps straight to the offers row, without animation, and sends the same offers event as the
     * promotions sheet.
     */
    override fun onRatingClick(offerPosition: Int) {
        binding?.imageList?.scrollToPosition(offerPosition)
        trackEvent(
            FirebaseEvents.offersClickEvent(
                productVm = presenter.getProduct(),
                analytics = stAnalytics,
                searchKey = presenter.authToken,
                sortBy = null,
                categoryKey = presenter.memberName,
                screenName = "Product_Details",
                locationSource = (presenter.getRepository() as CustomerRepository)
                    .cache
                    .getString("locationSrc")
            )
        )
    }

    /**
     * Blanks the title and hides the list, price bar and notice, then resets the adapter. When the
     * screen was opened by barcode or store, those keys are also dropped, so the next load uses
     * the plain model path.
     */
    override fun showEmptyState() {
        binding?.chatBot?.visibility = View.GONE
        binding?.titleText?.text = ""
        ViewUtils.hideViews(
            this@ProductDetailsFragment,
            binding?.priceLayout, binding?.imageList, binding?.noticeView
        )
        productAdapter?.reset()
        if (hasEntryArgs()) {
            ViewUtils.hideViews(this@ProductDetailsFragment, binding?.labelText)
            binding?.countText?.gravity = Gravity.CENTER
            arguments?.let { bundle ->
                bundle.remove("extra_ean_code")
                bundle.remove("extra_store_id")
            }
        }
    }

    /**
     * Drives only the loader view. The list visibility is handled by the other state methods.
     */
    override fun setRefreshing(show: Boolean) {
        binding?.loaderView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Syncs the heart icon and inWishlist with the saved wishlist codes. The toast shows only when
     * asked and the code is in the list. Without a context, neither the icon nor the flag changes.
     */
    override fun showLabel(modelCode: String?, isMessageShow: Boolean) {
        val wishlistModels = context?.let { AppUtils.loadWishlistModelCodes(it) }
        if (wishlistModels != null) {
            val selected: Boolean
            if (wishlistModels.contains(modelCode)) {
                if (isMessageShow) {
                    val message = resources.getString(StringIds.added_to_wishlist)
                    customWishlistAddedToastMessageWithImage(message, true)
                }
                binding?.iconImage?.setBackgroundResource(DrawableIds.ic_wishlist_filled)
                selected = true
                binding?.iconImage?.isSelected = true
            } else {
                binding?.iconImage?.setBackgroundResource(DrawableIds.ic_wishlist_empty)
                selected = false
                binding?.iconImage?.isSelected = false
            }
            inWishlist = selected
        }
    }

    /**
     * Redraws the stock state from the presenter's product, not from pdvm, and logs the loaded
     * event. It then passes pdvm's delivery service to the adapter and refreshes articles unless
     * enableSetArticle is true.
     */
    override fun postFulfillmentResponse(pdvm: PdVm?, enableSetArticle: Boolean) {
        presenter.getProduct()?.let { product ->
            updateStockUi(product)
            trackEvent(
                FirebaseEvents.productLoadedEvent(
                    product,
                    presenter.authToken,
                    (presenter.getRepository() as CustomerRepository).cache.getString("locationSrc")
                )
            )
        }
        productAdapter?.updateDeliveryService(pdvm?.deliveryService)
        if (!enableSetArticle) {
            productAdapter?.updateArticles(pdvm, presenter.getSortOrder().toString())
        }
    }

    override fun showTranslatedReview(tranlatedTitle: String, translatedText: String, reviewId: Int, answer: String) {
        productAdapter?.onAnswerSelected(tranlatedTitle, translatedText, reviewId, answer)
    }

    /**
     * Offline, it shows a snackbar and, for logged-in users, the no-internet event, then stops.
     * Online, it logs the section click and asks for the review screen for the chart's model.
     */
    override fun onCompareChartClick(compareChart: CompareChart) {
        if (!isNetworkAvailable()) {
            showSnackbarRes(StringIds.no_internet_connection)
            if (presenter.isLoggedIn) {
                trackEvent(FirebaseEvents.noInternetEvent(presenter.memberName, null))
            }
            return
        }
        presenter.getProduct()?.let {
            trackEvent(
                FirebaseEvents.productSectionClickEvent(
                    it.categoryName,
                    compareChart?.compareCards?.name ?: "",
                    compareChart?.compareCards?.idDataApp,
                    presenter.cardNumber,
                    presenter.memberId,
                    getTrackerClientId()
                )
            )
        }
        val bundle = Bundle()
        bundle.putString("extra_model_code", compareChart?.compareCards?.idDataApp)
        bundle.putString("extra_selected_review_title", compareChart?.compareCards?.name)
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_REVIEW", data = bundle))
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }

    override fun updatePersoZalteRix() {
        productAdapter?.refreshProductSection()
    }

    /**
     * Shows the no-internet view in place of the price bar, list and chat button, and stops the
     * loader.
     */
    override fun showNoInternet() {
        setRefreshing(false)
        setViewsVisibility(View.VISIBLE, binding?.noInternetView)
        setViewsVisibility(View.GONE, binding?.priceLayout, binding?.imageList)
        binding?.chatBot?.visibility = View.GONE
    }

    override fun onReviewExpanded(reviewId: String?) {
        productAdapter?.refreshReviewSection()
    }

    /**
     * Opens notify-me for one article, using the cached email and pincode and the model code from
     * the arguments, with the size picker shown.
     */
    override fun showNotifyMe(artId: String?, artName: String?) {
        val email = (presenter.getRepository() as CustomerRepository).cache.getString("UserEmail")
        val pincode = (presenter.getRepository() as CustomerRepository).cache.getString("userPincode")
        val dialog = NotifyMeBottomSheet.newInstance(
            email,
            artId,
            pincode,
            arguments?.getString("extra_model_code"),
            presenter.getProduct()?.basicDetails?.productName,
            artName,
            deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE"),
            isSizesVisible = true
        )
        dialog.show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    override fun showTabs(decaTabsModel: DecaTabsModel) {
        productAdapter?.updateDecaTabs1(decaTabsModel)
    }

    /**
     * Returns the injected Gson so the presenter can parse through the view.
     */
    override fun getGson(): Gson {
        return gsn
    }

    /**
     * Sends two events: one with the tapped tab name and one product-information event. Neither is
     * sent when no product is loaded.
     */
    override fun onTabSelected(tabName: String) {
        presenter.getProduct()?.let {
            trackEvent(
                FirebaseEvents.tabClickEvent(
                    it.categoryName,
                    it.basicDetails?.productName,
                    it.basicDetails?.modelId,
                    presenter.cardNumber,
                    presenter.memberId,
                    getTrackerClientId(),
                    tabName
                )
            )
            sendTrackedEvent(
                TrackingEvent.productInformation(
                    it.basicDetails?.modelId,
                    it.basicDetails?.productName,
                    it.categoryName,
                    "Reviews"
                )
            )
        }
    }

    /**
     * The events need a loaded product, but the player is requested even without one.
     */
    override fun onVideoClick(videoUrl: String?) {
        presenter.getProduct()?.let {
            trackEvent(FirebaseEvents.videoClickEvent(it.basicDetails?.productName))
            sendTrackedEvent(
                TrackingEvent.videoViewed(
                    it.basicDetails?.modelId,
                    it.basicDetails?.productName
                )
            )
        }
        val bundle = Bundle()
        bundle.putString("EXTRA_VIDEO_URL", videoUrl)
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_VIDEO_PLAYER", data = bundle))
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }

    /**
     * Called when the product has loaded. Model details are requested before the guard, so they
     * are fetched even when the screen then falls back to the no-internet view.
     */
    override fun showVariantOptions(productViewModel: PdVm, viewTypeList: java.util.ArrayList<Int>) {

        presenter.loadModelDetails(activity?.applicationContext, presenter.getProduct()?.basicDetails?.modelId ?: "")
        setRefreshing(false)

        val variantID = productViewModel.basicDetails?.modelId
        val defaultVariant = productViewModel.moreDetails?.desc1

        // A blank model id, or a desc1 equal to "0" ignoring case, is treated as a failed load.
        if (variantID.isNullOrBlank() || "0".equals(defaultVariant, ignoreCase = true)) {
            showNoInternet()
            return
        }

        // Update chat bot status
        presenter.updateChatBotStatus()

        binding?.titleText?.text = productViewModel.basicDetails?.productName

        // Update stock UI
        updateStockUi(productViewModel)

        // Log event
        trackEvent(
            FirebaseEvents.productViewEvent(
                productViewModel.basicDetails?.productName.orEmpty(),
                productViewModel.basicDetails?.modelId ?: ""
            )
        )
        onOpenLink(
            FbAnalyticsEvent.contentView(
                productViewModel.basicDetails?.productName.orEmpty(),
                productViewModel.basicDetails?.modelId.orEmpty()
            )
        )

        // Update RecyclerView
        binding?.imageList?.apply {
            visibility = View.VISIBLE
            // Items are set on the adapter before it is attached, so the first layout already has
            // all sections.
            productAdapter?.setItems(
                viewTypeList,
                productViewModel,
                presenter.isLoggedIn,
                presenter.isReviewsLoaded,
                sortOrder
            )
            adapter = productAdapter
        }

        // Store review section position for later use
        reviewSectionPosition = viewTypeList.indexOf(113)
    }


    /**
     * Scrolls with zero offset so the review section's top lines up with the top of the list.
     */
    override fun onReviewPageChanged(reviewsPosition: Int) {
        presenter.getProduct()?.let { product ->
            val productName = product.basicDetails?.productName
            trackEvent(FirebaseEvents.reviewsClickEvent(productName))
        }
        val layoutManager = binding?.imageList?.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            reviewsPosition, 0
        )
    }



    /**
     * The chat button's look depends on the session and on takeaway availability at the time of
     * the call.
     */
    override fun showChatBot(chatBotDetail: ChatBotDetail) {
        binding?.chatBot?.show(
            chatBotDetail,
            ImageLoader.with(requireContext()),
            presenter.isSessionActive,
            presenter.isTakeawayAvailable()
        )
    }

    /**
     * Asks for the store stock list, passing the presenter's default fulfiller.
     */
    override fun onAddressClick() {
        if (!isNetworkAvailable()) {
            showSnackbarRes(StringIds.no_internet_connection)
            return
        }
        val bundle = Bundle().apply {
            putParcelable("extra_default_fulfiller", presenter.buildFulfiller())
        }

        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_TO_VIEW_ALL_STORE_STOCK_CHECK", data = bundle))
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }




    override fun getAnalytics(): Analytics? {
        return stAnalytics
    }

    /**
     * A null review id shows a generic error toast, and otherwise that user's review is loaded.
     */
    override fun onSectionSelected(reviewId: Int?) {
        reviewId?.let { id ->
            presenter.loadUserReview(id.toString())
        } ?: showToastMessage(getString(StringIds.something_went_wrong))
    }

    /**
     * Creates a tracker, picking its id from the debug flag, and reads its client id field. It
     * returns null when the fragment has no activity.
     */
    fun getTrackerClientId(): String? {
        return activity?.let { act ->
            GoogleAnalytics.getInstance(act)
                .newTracker(if (BuildConfig.DEBUG_BUILD) "YOUR_DEBUG_GA_TRACKING_ID" else "YOUR_GA_TRACKING_ID")
                .get("&cid")
        }
    }

    /**
     * Hides any keyboard left open by the previous screen. A failure there is ignored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { ctx ->
            view?.let { view ->
                try {
                AppUtils.hideKeyboard(ctx, view)
                } catch (
                    e: Exception
                ) {
                }
            }
        }
    }

    /**
     * Builds the adapter here, before any view exists, with this fragment as every listener.
     * isAddToCartEnabled takes presenter.isReviewsLoaded as it is at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        productAdapter = ProductDetailsFragment2(
            context = context,
            glideRequests = ImageLoader.with(context),
            listener = this,
            recoAdapterClickListener = this,
            clickHandler = this,
            impressionTracker = impressionTracker,
            isAddToCartEnabled = presenter.isReviewsLoaded,
            onProductToAddToCart = addToCartCallback
        )

        // A missing or failing vibrator service leaves vibrator null, and vibrate then does
        // nothing.
        try {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        } catch (e: Exception) {
        }
    }


    /**
     * Subscribes to product events before any view is built, and logs the screen view once per
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.subscribeToProductEvents()
        presenterReleasedOnDetach = true

        trackEvent(FirebaseEvents.screenViewEvent("Product_Details"))
    }

    /**
     * Returns the cached root when present and detaches it from its old parent first, because a
     * view with a parent cannot be added again. Only the first call inflates and caches.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return cachedView?.also { view ->
            needsInit = false
            (view.parent as? ViewGroup)?.removeView(view)
        } ?: createBinding(inflater, container).also {
            cachedView = it
        }
    }

    /**
     * Disposes the adapter and releases the cached view, so a new instance will inflate again.
     */
    override fun onDestroy() {
        super.onDestroy()
        productAdapter?.dispose()
        cachedView = null
    }

    /**
     * Cancels a pending recommendation sheet so it cannot try to show while paused.
     */
    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }
    /**
     * Re-checks the wishlist icon each time the screen returns, without a toast, as the wishlist
     * may have changed elsewhere.
     */
    override fun onResume() {
        super.onResume()
        showLabel(presenter.getProductCode(), false)
    }

    /**
     * Skipped when the view came from the cache, since its listeners and load were set up already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsInit) {
            setupViews()
        }
    }


    /**
     * Empty or null links are ignored. Otherwise a link click is logged when a product is loaded,
     * and the URL is opened.
     */
    override fun onLinkClick(webUrl: String?) {
        if (!webUrl.isNullOrEmpty()) {
            presenter.getProduct()?.let {
                trackEvent(
                    FirebaseEvents.webLinkClickEvent(
                        it.basicDetails?.productName
                    )
                )
            }
            openExternalUrl(webUrl)
        }
    }

    /**
     * The Promo type logs the promo add-to-cart event, and every other type logs the multi-add
     * event. Both then open the combo sheet for the base product and the given model ids.
     */
    override fun onMultiAddToCartClick(
        modelIds: ArrayList<*>,
        addToCartType: String,
        promotionData: PromotionData?,
    ) {
        if (addToCartType == "Promo") {
            trackEvent(
                FirebaseEvents.promoAddToCartEvent(
                    item = presenter.getProduct(),
                    analytics = stAnalytics,
                    searchKey = presenter.authToken,
                    sortBy = null,
                    categoryKey = presenter.memberName,
                    screenName = "Product_Details",
                    locationSource = (presenter.getRepository() as CustomerRepository)
                        .cache
                        .getString("locationSrc"),
                    moduleName = presenter.getProduct()?.frequentlyBought?.title
                )
            )
        } else {
            trackEvent(
                FirebaseEvents.multiAddToCartEvent(
                    eventName = "multi_add_to_cart_click",
                    baseSkusProductTitle = presenter.getProduct()?.basicDetails?.productName,
                    trackerClientId = getTrackerClientId(),
                    loyaltyId = presenter.cardNumber,
                    moduleName = presenter.getProduct()?.frequentlyBought?.title,
                    moduleType = "discounted",
                    hasQuantity = false
                )
            )
        }
        // The model id list is cast without a check, so its elements must be strings.
        val comboDialog = ComboDialog.newInstance(
            presenter.getProduct()?.basicDetails?.modelId,
            modelIds as ArrayList<String>,
            "p",
            stAnalytics,
            addToCartType,
            promotionData,
            presenter.getProduct()?.basicDetails?.productName
        )
        comboDialog.show(childFragmentManager, "MultiProductAddToCartBottomSheet")
    }

    /**
     * Sends 1 for like and 0 otherwise. A null review id shows the generic error toast.
     */
    override fun onSectionToggled(reviewId: Int?, isLike: Boolean) {
        reviewId?.let { id ->
            presenter.loadUserReviews(id.toString(), if (isLike) 1 else 0)
        } ?: showToastMessage(getString(StringIds.something_went_wrong))
    }

    override fun onCouponClick(title: String?) {
        presenter.getProduct()?.let {
            sendTrackedEvent(
                TrackingEvent.productInformation(
                    it.basicDetails?.modelId,
                    it.basicDetails?.productName,
                    it.categoryName,
                    title
                )
            )
        }
    }

    override fun showDecaTabsData(decaTabsModel: DecaTabsModel) {
        productAdapter?.updateDecaTabs2(decaTabsModel)
    }

    /**
     * Posts a share request on the product event bus. The product id passed in is not used.
     */
    override fun onShareClick(productId: String) {
        ProductEventBus.getInstance().post(ProductEventBus.ProductEvents("ACTION_SHARE", null))
    }

    /**
     * Passes the count on through the bus, inside a bundle under cart_count.
     */
    override fun setSelectedPosition(cartCount: Int) {
        val bundle = Bundle().apply {
            putInt("cart_count", cartCount)
        }
        val homeAnalytics = HomeAnalytics.getInstance()
        homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_COUNT", data = bundle))
    }

    /**
     * Logs a videos-tab event and a product-information event labelled Videos.
     */
    override fun onChatClick() {
        trackEvent(
            FirebaseEvents.videosTabEvent(
                presenter.getProduct()?.basicDetails?.productName.orEmpty(),
                presenter.getProduct()?.basicDetails?.modelId ?: ""
            )
        )
        sendTrackedEvent(
            TrackingEvent.productInformation(
                presenter.getProduct()?.basicDetails?.modelId,
                presenter.getProduct()?.basicDetails?.productName,
                presenter.getProduct()?.categoryName,
                "Videos"
            )
        )
    }

    /**
     * Each of these three checks returns false when the fragment has no arguments.
     */
    fun hasEanCode(): Boolean {
        return arguments?.containsKey("extra_ean_code") ?: false
    }

    fun hasStoreId(): Boolean {
        return arguments?.containsKey("extra_store_id") ?: false
    }

    fun hasEntryArgs(): Boolean {
        return hasEanCode() || hasStoreId()
    }

    /**
     * Starts or restarts the product load from the arguments. The barcode path also sets the
     * source from the model size, and a store id makes the presenter fetch that store first.
     * Without arguments the no-internet view shows, and the wishlist is reloaded for logged-in
     * users either way.
     */
    override fun showRetry() {
        val bundle = arguments
        if (bundle != null) {
            if (hasEanCode() && presenter.isLoggedIn) {
                presenter.setSourceId(bundle.getString("extra_model_size", ""))
            }
            presenter.setSelectedModelId(bundle.getString("extra_model_code"))
            presenter.setQuery(bundle.getString("extra_ean_code"))
            stAnalytics =
                bundle.getParcelable<Analytics>("EXTRA_ST_ANALYTICS")

            val storeId = bundle.getString("extra_store_id")
            if (storeId.isNullOrBlank()) {
                presenter.loadPimModelCard(
                    bundle.getString("extra_algolia_query_id"),
                    bundle.getString("extra_algolia_index_name")
                )
            } else {
                presenter.fetchStore(
                    storeId,
                    bundle.getString("extra_algolia_query_id"),
                    bundle.getString("extra_algolia_index_name")
                )
            }
        } else {
            showNoInternet()
        }
        if (presenter.isLoggedIn) {
            presenter.loadWishList()
        }
    }

    /**
     * Opens the reviews sheet for the current product code. Product name, category and brand are
     * added only when a product is loaded.
     */
    override fun onMoreDetailsClick() {
        if (!isNetworkAvailable()) {
            showSnackbarRes(StringIds.no_internet_connection)
            if (presenter.isLoggedIn) {
                trackEvent(FirebaseEvents.noInternetEvent(presenter.memberName, null))
            }
        } else {
            val bundle = Bundle()
            presenter.getProduct()?.let {
                trackEvent(
                    FirebaseEvents.productSectionClickEvent(
                        it.categoryName,
                        it.basicDetails?.productName ?: "",
                        it.basicDetails?.modelId ?: "",
                        presenter.cardNumber,
                        presenter.memberId,
                        getTrackerClientId()
                    )
                )

                bundle.putString("EXTRA_PRODUCT_NAME", it.basicDetails?.productName)
                bundle.putString("EXTRA_CATEGORY_NAME", it.categoryName)
                bundle.putString("EXTRA_BRAND", it.brand)

            }
            bundle.putString("extra_model_code", presenter.getProductCode())
            ReviewListDialog.newInstance(bundle).show(
                childFragmentManager,
                "FragmentReviewsBottomSheet"
            )


            val homeAnalytics = HomeAnalytics.getInstance()
            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
        }
    }

     /**
      * Starts a collection search for the tapped item, passing on this screen's source argument.
      * An empty string does nothing.
      */
     override fun onBrandClick(floorItem: String) {
        if (!floorItem.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("extra_search_query", floorItem)
                putString("source", arguments?.getString("source"))
                putString("EXTRA_COLLECTION_CLICKED", floorItem)
                putString("EXTRA_ITEM_LIST_NAME", "Collection Search")
            }
            val homeAnalytics = HomeAnalytics.getInstance()
            homeAnalytics.post(HomeAnalytics.HomeEvent(action = "NAVIGATE_RECENT_SEARCH", data = bundle))
        }
    }

    /**
     * Undoes showNoInternet, apart from the chat button, which stays hidden until setFavourite or
     * showChatBot shows it.
     */
    override fun hideNoInternet() {
        setViewsVisibility(View.GONE, binding?.noInternetView)
        setViewsVisibility(View.VISIBLE, binding?.priceLayout, binding?.imageList)
    }

    /**
     * Reuses the recommendation flow with the presenter's stored response and no model codes. An
     * empty list dismisses any open sheet.
     */
    override fun showBanners(banners: ArrayList<*>) {
        showPersoReco(banners as ArrayList<HomePageResponse.ModelCard>, presenter.getPersoRecoResponse(), null)
    }

    override fun showDeliveryEstimate(startDate: String, endDate: String, days: Int, message: String) {
        // The presenter sends no delivery estimate; the delivery section shows the fulfilment options.
    }

    /**
     * Both features are reported as always on for this screen.
     */
    override fun isLegalMetrologyEnabled(): Boolean = true

    override fun isPersoRecoEnabled(): Boolean = true

    /**
     * Reads the live icon visibility, which updateStockUi hides for products that cannot be
     * bought.
     */
    override fun isWishListVisible(): Boolean = binding?.iconImage?.isVisible == true

    /**
     * Reads the button's enabled state, which updateStockUi and showAppSettings set.
     */
    override fun canAddToCart(): Boolean = binding?.countText?.isEnabled == true

    /**
     * Only asks for the cart icon to refresh. The count itself arrives through
     * setSelectedPosition.
     */
    override fun refreshCart() {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent(action = "UPDATE_CART_ICON"))
    }

    /**
     * The recommendations are only logged, not shown.
     */
    override fun showWeldeVexRecos(recos: HashMap<Int, ArrayList<Any>>) {
        ViewUtils.logDebug(">>> got dy recos $recos")
    }

    /**
     * Passes null to the adapter's reco-card update, while the list overload passes the
     * presenter's data.
     */
    override fun applyArticles() {
        productAdapter?.updateRecoCards(null)
    }

    /**
     * Uses the recommendations stored on the current product, or null when no product is loaded.
     */
    override fun updateRecommendations() {
        productAdapter?.updateRecoCards(presenter.getProduct()?.reco)
    }

    override fun showNoRecommendations() {
        productAdapter?.removeRecommendationSections()
    }

    /**
     * The pin code is not used. A fixed message says no delivery date is available.
     */
    override fun notifyStatus(pinCode: String) {
        showErrorMessage(getString(ResourceIds2.deliveryDateUnavailable))
    }

    /**
     * Shows the server's detail text as it is.
     */
    override fun notifyStatus(pinCode: String, detail: String) {
        showErrorMessage(detail)
    }

    override fun onPinCodeUpdated(pinCode: String) {
        // The delivery section is refreshed by the fulfilment response that follows.
    }

    /**
     * Opens seller details for the product's own seller. Nothing happens when any part of that
     * chain is null.
     */
    override fun onReturnPolicyClick() {
        presenter.getProduct()?.basicDetails?.sellerDetail?.sellerId?.let { presenter.loadSeller(it) }
    }

    override fun onSellerClick(sellerId: String?) {
        sellerId?.let { presenter.loadSeller(it) }
    }

    /**
     * Opens the size guide link only when the product has one.
     */
    override fun onSizeGuideClick() {
        presenter.getProduct()?.sizeGuide?.let { openExternalUrl(it) }
    }

    // No row of the adapter sends these.
    override fun onImageIndexChanged(index: Int) {}

    override fun onHelpfulClick(reviewId: String) {}

    override fun onOptionSelected(position: Int) {}

    override fun onAttributeClick(name: String, type: String) {}

    override fun onItemsLoaded(imageList: ArrayList<*>) {}
}
