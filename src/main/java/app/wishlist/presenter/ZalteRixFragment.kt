/*
 * Bottom-sheet dialog that shows a horizontal carousel of model cards passed in through its
 * arguments. newInstance packs the title, a caller tag and the cards; onCreate reads the title,
 * and onViewCreated reads the cards and wires the adapter, spacing and impression tracking. Item
 * clicks of type "p" report the click to two analytics calls and then post navigation and
 * icon-refresh events on the HomeAnalytics bus. Wishlist taps add through the presenter or start
 * login, and the back icon posts an icon update before dismissing. The binding, selectedArticles
 * and trackedViews fields are shared by these callbacks.
 */
package app.wishlist.presenter

import app.home3.PersoRecoAdapter2
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.state.AddToCartBottomSheet
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import app.ui.binding.ShimmerListBinding8
import app.wishlist.WishlistEventBus
import app.imaging.ImageLoader
import java.util.WeakHashMap
import kotlin.math.roundToInt
import listeners.HomePageListener
import listeners.ItemClickListener
import app.res.DimenIds
import app.res.ResourceIds2
import app.res.ThemeIds
import tracing.ClickTracer
import analytics2.AnalyticsEvent2
import analytics2.AnalyticsEvent
import app.ui.SpacingItemDecoration
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker

class ZalteRixFragment : BaseBottomSheetFragment<WishlistPresenter>(), HomePageListener, SimilarProductsView,
    ItemClickListener {
    /**
     * Read from the arguments in onCreate, shown as the heading, and replaced by fallbacks for the
     * adapter and the impression page type when null.
     */
    private var title: String? = null
    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through safe calls, so
     * callbacks arriving without a view do nothing.
     */
    private var binding: ShimmerListBinding8? = null
    /**
     * Assigned in onViewCreated only when the list view exists; refreshFloor uses it unguarded, so
     * that must not run earlier.
     */
    private lateinit var recoAdapter: PersoRecoAdapter2
    /**
     * Not assigned in this class; it must be set before the impression posted in onViewCreated
     * runs.
     */
    lateinit var impressionTracker: ImpressionTracker

    /**
     * Starts empty and is replaced only by a non-empty argument list; the same instance feeds the
     * adapter and every impression publish.
     */
    private var selectedArticles: ArrayList<HomePageResponse.ModelCard> = ArrayList()
    /**
     * Shared by every impression publish from this fragment, so whatever the tracker records in it
     * persists across scrolls.
     */
    private val trackedViews = WeakHashMap<Int, Boolean>()
    /**
     * Handed to the adapter; opens the add-to-cart sheet for one model code when online, otherwise
     * shows a no-connection toast.
     */
    private val onAddToCart: (String) -> Unit = { modelCode ->
        if (isNetworkAvailable()) {
            val modelCodes = ArrayList<String>()
            modelCode.let { modelCodes.add(it) }

            // Shown on childFragmentManager, so the sheet is owned by this fragment.
            AddToCartBottomSheet.newInstance(modelCodes)
                .show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showToastRes(ResourceIds2.noInternetConnection)
        }
    }

    override fun onItemsLoaded(colorProducts: ArrayList<*>?) {
    }

    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?
    ) {
        // With a session, adds the card only if its code is not already in the locally saved
        // wishlist; without one, starts login with request code 9.
        if (presenter.isSessionActive) {
            // Null when the fragment is detached, and then nothing is added; a non-empty result
            // means the code is already saved, so the tap is ignored.
            val selectedWishlists =
                context?.let { context ->
                    AppUtils.loadWishlistModelCodes(context).filter { code ->
                        code == wishlistModelCard.modelcode
                    }
                }
            if (selectedWishlists != null && selectedWishlists.isEmpty())
                presenter.addToWishlist(
                    ArrayList<String>().apply {
                        // A null model code yields an empty list.
                        wishlistModelCard.modelcode?.let { code ->
                            add(code)
                        }

                    },
                    analytics)
        } else {
            startActivityForResult(
                LoginActivity.buildIntent(context, false, screenName = "Product Page"),
                9
            )
        }
    }

    override fun onItemClick(
        pageToLandOn: String?,
        data: String?,
        bannerType: String,
        bannerName: String?,
        creativeSlot: Int,
        price: String?,
        oldPrice: String?,
        stickerType: String?,
        rating: String?,
        promotionId: String?,
        floorHeading: String?,
        parentPosition: Int,
        discountPercent: String?,
        parentCategoryName: String?,
        analytics: Analytics?,
        brand: String?,
        page: String?,
        sportSubCategory: String?,
        sportCategory: String?,
        sportName: String?,
        isZalteRix: Boolean?,
        floorName: String?
    ) {
        // Filled only in the "p" branch; any other landing type, including null, leaves it unused
        // and the click does nothing.
        val bundle = Bundle()
        when (pageToLandOn) {
            // "p" opens the product page
            "p" -> {
                // The value is built only when a tool type is present, e.g. value "Y" and data
                // "M1" give "ViewSimilarPopup - Y - M1"; a blank or missing type leaves it null.
                val zalteRixAnalytics =
                    Analytics(
                        shoppingToolType = analytics?.shoppingToolType,
                        shoppingToolValue = if (analytics?.shoppingToolType?.isNotBlank() == true) {
                            "ViewSimilarPopup - ${analytics?.shoppingToolValue ?: ""} - $data"
                        } else {
                            null
                        }
                    )
                // A null, empty or unparsable price counts as 0; e.g. old "1299" and price "999"
                // give 300. With no old price, the discount is 0.
                val oldPriceValue = oldPrice?.toDoubleOrNull() ?: 0.0
                // roundToInt rounds ties up, e.g. 100.5 minus 50 gives 51; a missing price with
                // old price 500 gives 500, and a price above the old price gives a negative
                // result.
                val discountPrice = (if (oldPriceValue > 0.0) oldPriceValue - (price?.toDoubleOrNull() ?: 0.0) else 0.0).roundToInt()
                // Used as the tracked floor heading, the click event's column position and the
                // page-name extra.
                val pageName = floorHeading ?: bannerType
                // The same click is reported twice: as productSelected here and as a product-click
                // event below carrying the rounded discount as text.
                trackEvent(
                    AnalyticsEvent.productSelected(Analytics(
                        productName = bannerName,
                        itemID = data,
                        itemBrandName = brand,
                        screenName = "Product Page",
                        categoryName = sportCategory,
                        index = creativeSlot,
                        slashedPrice = oldPrice,
                        sellingPrice = price,
                        floorHeading = pageName
                    )))
                sendEvent(AnalyticsEvent2.createProductClickEvent(
                    name = bannerName,
                    modelCode = data,
                    price = price,
                    position = creativeSlot,
                    delId = discountPrice.toString(),
                    columnPosition = pageName
                ))

                bundle.putString("extra_model_code", data)
                bundle.putString("EXTRA_PAGE_NAME", pageName)
                bundle.putParcelable("EXTRA_ST_ANALYTICS", zalteRixAnalytics)

                // Navigation goes through the shared HomeAnalytics bus, followed by cart and then
                // wishlist icon refresh events.
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL",
                        bundle))
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("UPDATE_WISHLIST_ICON"))
            }
        }
    }

    /**
     * Same arguments as the idle-scroll handler, with "persoZalteRix" as page type when there is
     * no title.
     */
    private fun trackImpressions() {
        sendImpression(
            binding?.itemList,
            selectedArticles,
            null,
            trackedViews,
            title ?: "persoZalteRix",
            "persoZalteRix"
        )
    }

    private fun sendImpression(
        recyclerView: RecyclerView?,
        modelCards: ArrayList<HomePageResponse.ModelCard>?,
        productCollage: ArrayList<HomePageResponse.SubFloor>?,
        trackedViews: WeakHashMap<Int, Boolean>,
        pageType: String,
        bannerType: String
    ) {
        // A null list or layout manager gives null positions, which fall back to 0; an empty list
        // reports -1 (NO_POSITION), which passes through unchanged.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        val fVP = layoutManager?.findFirstVisibleItemPosition()
        val lVP = layoutManager?.findLastVisibleItemPosition()
        val first = fVP ?: 0 // Set 0 (first) if fVP is null
        val last = lVP ?: 0 // Set 0 (last) if lVP is null
        impressionTracker.publish(
            ImpressionModel(
                layoutManager = layoutManager,
                firstVisibleItemPosition = first,
                lastVisibleItemPosition = last,
                pageType = pageType,
                bannerType = bannerType,
                trackedViews = trackedViews,
                modelCards = modelCards as ArrayList<HomePageResponse.ModelCard?>?,
                productCollage = productCollage
            )
        )
    }

    override fun setProgressVisible(active: Boolean) {
        if (active) {
            binding?.lottieView?.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE blocks all touches on the host window, so each show must be
            // paired with a hide or the activity stays untouchable.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding?.lottieView?.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Persists the list that the wishlist-icon handler reads to skip duplicates; nothing is saved
     * while detached.
     */
    override fun updateWishlist(modelIDList: ArrayList<String>) {
        context?.let { context ->
            AppUtils.saveWishlistModels(modelIDList, context)
        }
    }

    override fun refreshFloor() {
        // Only a caller tagged "WishlistFragment" gets the view-similar update event; the toast
        // and redraw happen for every caller.
        if (arguments?.getString("extra_type_class", null) == "WishlistFragment") {
            WishlistEventBus.getInstance()
                .post(WishlistEventBus.WishlistEvent("ACTION_AFTER_UPDATING_VIEW_SIMILAR", null))
        }
        // resources throws if the fragment is detached.
        showToastMessage(resources.getString(ResourceIds2.wishlistUpdated))
        recoAdapter.notifyDataSetChanged() // Refreshing the carousel.
    }

    /**
     * Returns the result of ClickTracer.enter; finally guarantees exit runs even when
     * notifyAndDismiss throws.
     */
    private fun handleBackClick(view: View?) = ClickTracer.enter(view).also {
        try {
            notifyAndDismiss(view)
        } finally {
            ClickTracer.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.dialogTheme)
        arguments?.let {
            title = it.getString("title", null)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, since the fragment manager adds the returned view itself.
        binding = ShimmerListBinding8.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        /**
         * A tag of "WishlistFragment" switches refreshFloor and notifyAndDismiss to wishlist
         * behaviour. Cards are stored as Parcelables and read back as ModelCard, so callers must
         * pass ModelCard items.
         */
        fun newInstance(
            title: String?,
            extraTypeClass: String?,
            selectedArticles: ArrayList<Parcelable>?
        ): ZalteRixFragment {
            val bundle = Bundle().apply {
                putString("title", title)
                putString("extra_type_class", extraTypeClass)
                putParcelableArrayList("EXTRA_ARTICLE_SELECTED", selectedArticles)
            }
            return ZalteRixFragment().also { it.arguments = bundle }
        }
    }

    private fun notifyAndDismiss(view: View?) {
        // Without arguments no event is posted; dismissAllowingStateLoss still dismisses even
        // after the state has been saved.
        arguments?.let {
            if (it.getString("extra_type_class", null) == "WishlistFragment") {
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("UPDATE_WISHLIST_ICON"))
            } else {
                HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    /**
     * Fires on every view teardown, including dismissals through notifyAndDismiss, which may
     * already have posted the same event.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HomeAnalytics.getInstance()
            .post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val extras = it.getParcelableArrayList<HomePageResponse.ModelCard>(
                "EXTRA_ARTICLE_SELECTED"
            )
            // A missing or empty list keeps the initial empty list, so the adapter never receives
            // null.
            if (!extras.isNullOrEmpty()) {
                selectedArticles = extras
            }
        }
        // Spacing dimensions are truncated to whole pixels.
        context?.let { context ->
            binding?.itemList?.addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimension(DimenIds.itemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.edgeSpacing).toInt()
                ))

        }
        binding?.itemList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.itemList?.let { recycler ->
            val context = recycler.context
            val glideRequestManager = ImageLoader.with(recycler)
            // This fragment serves as both listeners; the title falls back to an empty string here
            // but to "persoZalteRix" for impressions.
            recoAdapter = PersoRecoAdapter2(context,
                glideRequestManager,
                this, this, selectedArticles, title ?: "", 0, "", onAddToCart)
            recycler.adapter = recoAdapter
        }
        // Posted so the first impression runs after layout, when the visible positions are known.
        binding?.itemList?.post { trackImpressions() }
        // Re-applies item offsets after the decoration is added.
        binding?.itemList?.invalidateItemDecorations()
        binding?.itemList?.let { recycler -> binding?.horizontalList?.attachRecyclerView(recycler) }
        binding?.itemList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Impressions are measured only when scrolling settles, once per scroll rather
                // than per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendImpression(binding?.itemList,
                        selectedArticles,
                        null,
                        trackedViews,
                        title ?: "persoZalteRix",
                        "persoZalteRix")
                }
            }
        })

        // The shimmer is hidden at once because the cards come from the arguments, with no load to
        // wait for.
        binding?.loadingShimmer?.visibility = View.GONE
        binding?.titleView?.setText(title ?: "")
        binding?.icon?.visibility = View.VISIBLE
        binding?.separator?.visibility = View.VISIBLE
        // The back icon posts the icon update and dismisses through handleBackClick.
        binding?.icon?.setOnClickListener { view -> handleBackClick(view) }
    }
}
