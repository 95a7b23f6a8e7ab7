/*
 * Shows a bottom sheet of recommended product cards after an add-to-cart, built from the arguments
 * that newInstance stores. onCreateView inflates the layout and arranges for the sheet to open
 * expanded. onViewCreated then shows a shimmer, and showProducts replaces it with a horizontal
 * list driven by PersoRecoAdapter2. Impressions are published once after the first layout and
 * again each time scrolling stops, and both paths share presenter.viewCache as the map of views
 * already tracked. Card taps, wishlist taps and the cart buttons post HomeAnalytics events or
 * presenter calls, and the cart buttons then dismiss the sheet.
 */
package app.wishlist.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.SpacingItemDecoration
import app.res.DimenIds
import app.res.ResourceIds2
import app.res.ThemeIds
import listeners.HomePageListener
import listeners.ItemClickListener
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.styleText
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import app.ui.binding.ProgressLayoutBinding
import app.resources2.BottomSheetIds
import app.imaging.ImageLoader
import tracing.ClickTracer
import app.cart.state.AddToCartBottomSheet
import app.home3.PersoRecoAdapter2
import java.util.WeakHashMap
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * Passes itself to the adapter as both the item listener and the home page listener, and sends
 * wishlist work to its WishlistPresenter.
 */
class ZalteRixAddToCartBottomSheetDialogFragment:
    BaseBottomSheetFragment<WishlistPresenter>(),
    WishlistView,
    ItemClickListener,
    HomePageListener
{

    // Set in onCreateView. Every access uses safe calls, so view updates made before that point,
    // or after the view is gone, do nothing.
    private var binding: ProgressLayoutBinding? = null
    // Assigned only in showProducts, so any use before showProducts has run would throw.
    private lateinit var recoAdapter: PersoRecoAdapter2
    @Inject
    lateinit var impressionTracker: ImpressionTracker


    // Handed to the adapter as its add-to-cart callback. With a network, it wraps the card's model
    // code in a one-element list and opens AddToCartBottomSheet as a child fragment. Without one,
    // it shows a snackbar instead.
    private val addToCartListener: (String) -> Unit = { it ->
        if (isNetworkAvailable()) {
            val modelCodes = ArrayList<String>()
            modelCodes.add(it)

            AddToCartBottomSheet.newInstance(
                modelCodes
            ).show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(ResourceIds2.addToCartError)
        }
    }



    // Builds one ImpressionModel from the currently visible range. If the RecyclerView is null or
    // has no LinearLayoutManager, both positions fall back to 0 and the layout manager is null.
    // trackedViews is the shared presenter.viewCache, which showProducts clears.
    private fun trackImpression(
        recyclerView: RecyclerView?,
        modelCards: ArrayList<HomePageResponse.ModelCard>,
        trackedViews: WeakHashMap<Int, Boolean>,
        pageType: String
    ) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val first = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val last = layoutManager?.findLastVisibleItemPosition() ?: 0

        val model = ImpressionModel(
            layoutManager = layoutManager,

            firstVisibleItemPosition = first,
            lastVisibleItemPosition = last,

            trackedViews = trackedViews,

            pageType = pageType,
            modelCards = modelCards as ArrayList<HomePageResponse.ModelCard?>,
            bannerType = "persoZalteRix"
        )

        impressionTracker.publish(model)
    }




    // Left empty, so item-loaded callbacks have no effect on this sheet.
    override fun onItemsLoaded(colorProducts: ArrayList<*>?) {}



    // Hides the header before dismissing. dismissAllowingStateLoss does not throw if the host's
    // state is already saved.
    fun hideAndDismiss(){
        binding?.headerInclude?.root?.visibility = View.GONE
        dismissAllowingStateLoss()
    }


    companion object {

        /**
         * getTag exposes this fixed string, so callers can show and find the sheet under one tag.
         */
        private val TAG = "ZalteRixAddToCartBottomSheetDialogFragment"
        fun getTag(): String {
            return TAG
        }

        /**
         * The argument keys used here must match the ones read back in onViewCreated and
         * showProducts.
         */
        fun newInstance(
            persoReco: PersoRecoResponse?,
            modelCodes: String?,
            productName: String?,
            modelCode: String?,
            listOfProducts: ArrayList<HomePageResponse.ModelCard>
        ): ZalteRixAddToCartBottomSheetDialogFragment {
            val args = Bundle()
            args.putParcelable("extra_persoReco", persoReco)
            args.putString("extra_modelCodes", modelCodes)
            args.putString("EXTRA_PRODUCT_NAME", productName)
            args.putString("extra_model_code", modelCode)
            args.putParcelableArrayList("ListOfProduct", listOfProducts)
            return ZalteRixAddToCartBottomSheetDialogFragment().apply { arguments = args }
        }

    }

    // Delegates to AppUtils with the current context and does nothing while the fragment is
    // detached.
    override fun saveWishlistModels(modelIDList: ArrayList<String>) {
        context?.let { AppUtils.saveWishlistModels(modelIDList, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is applied when the dialog is created.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Expansion has to wait until the dialog is shown, because only then does the sheet
        // container exist to be looked up.
        dialog?.setOnShowListener { dialog ->
            expandBottomSheet(dialog)
        }




        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = ProgressLayoutBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every way the sheet can close, so the cart badge is refreshed even when no
        // button was tapped.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productName = arguments?.getString("EXTRA_PRODUCT_NAME")
        val modelCode = arguments?.getString("extra_model_code")


        // Product name and code come from the arguments, and either may be null.
        sendEvent(

            AnalyticsEvent2.productPopupShown(productName ,modelCode , "AddToCartPopUp")
        )

        // Starts in the loading state, with the header visible, the shimmer running and the list
        // indicator hidden. showProducts reverses this.
        binding?.headerInclude?.run {
            placeholderBinding.run {
                setViewsVisibility(View.GONE, textSubtitle, slantLayout, dividerView)
            }
            root.visibility = View.VISIBLE
            horizontalList.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
            recyclerList.run {
                // trackImpression needs a LinearLayoutManager to read visible positions.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Spacing comes from dimension resources, and toInt truncates the pixel values.
                addItemDecoration(SpacingItemDecoration(context.resources.getDimension(
                    DimenIds.itemSpacing).toInt(), context.resources.getDimension(DimenIds.itemPadding).toInt()))
            }


        }


        val bundle = arguments
        if (bundle != null){
            val persoReco: PersoRecoResponse? = bundle.getParcelable("extra_persoReco")
            val productList: ArrayList<HomePageResponse.ModelCard>? = bundle.getParcelableArrayList("ListOfProduct")
            // With no product list, the shimmer keeps running and no adapter is set.
            productList?.let {
                showProducts(it)
            }
            // The title shows only when the first recommendation has a non-blank title. A null
            // response or an empty list hides it.
            binding?.headerInclude?.placeholderBinding?.textTitle?.visibility =
                if (persoReco?.persoReco?.firstOrNull()?.title.isNullOrBlank()) View.GONE else View.VISIBLE
            binding?.headerInclude?.placeholderBinding?.textTitle
                ?.styleText(size = 16)
            binding?.headerInclude?.placeholderBinding?.textTitle?.text =
                persoReco?.persoReco?.firstOrNull()?.title
        } else {
            hideAndDismiss()
        }

        // The label is chosen by login state when the view is created and is not updated later.
        binding?.subtitleText?.text = getString(if (presenter.isSessionActive) ResourceIds2.continueLabelLoggedIn else ResourceIds2.continueLabelLoggedOut)

        binding?.buttonRow?.setOnClickListener { view->
            onGoToCartClicked(view)
        }

        binding?.iconView?.setOnClickListener { view ->
            onContinueShoppingClicked(view)
        }

    }


    // Clearing viewCache first means every card in the new list can be tracked again. The adapter
    // gets the first recommendation's title and addToCartListener.
    fun showProducts(products: ArrayList<HomePageResponse.ModelCard>) {
         presenter.viewCache.clear()
        binding?.headerInclude?.shimmerLayout?.stopShimmer()
        binding?.headerInclude?.root?.visibility = View.VISIBLE

        binding?.headerInclude?.shimmerLayout?.visibility = View.GONE
        binding?.headerInclude?.root?.visibility = View.VISIBLE
        binding?.headerInclude?.recyclerList?.visibility = View.VISIBLE
        binding?.headerInclude?.horizontalList?.visibility = View.VISIBLE
        binding?.headerInclude?.recyclerList?.let {
            recoAdapter = PersoRecoAdapter2(it.context, ImageLoader.with(it), this, this, products, arguments?.getParcelable<PersoRecoResponse>("extra_persoReco")?.persoReco?.firstOrNull()?.title, 0, "", addToCartListener)
            it.adapter = recoAdapter
        }


        // Posting defers tracking until after layout, when the visible positions are known.
        binding?.headerInclude?.recyclerList?.post {
            trackInitialImpressions(products)
        }

        binding?.headerInclude?.recyclerList?.scheduleLayoutAnimation()


        // Links the indicator view to the list's scrolling. The non-null assertion needs
        // headerInclude to be present.
        binding?.headerInclude?.horizontalList?.attachRecyclerView(binding?.headerInclude?.recyclerList!!)

        binding?.headerInclude?.recyclerList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Impressions are published only when scrolling comes to rest, not on every
                    // scroll frame. The page type is the floor title, or "persoZalteRix" when
                    // there is none.
                    trackImpression(
                        binding?.headerInclude?.recyclerList,
                        products,
                        presenter.viewCache,
                        arguments?.getParcelable<PersoRecoResponse>("extra_persoReco")
                            ?.persoReco?.
                            firstOrNull()?.title ?: "persoZalteRix"
                    )

                }
            }
        })


    }



    // Uses the same page-type rule as the scroll listener: the first recommendation's title, or
    // "persoZalteRix" when there is none.
    private fun trackInitialImpressions(products: ArrayList<HomePageResponse.ModelCard>) {

        trackImpression(
            binding?.headerInclude?.recyclerList,
            products,
            presenter.viewCache,
            arguments?.getParcelable<PersoRecoResponse>("extra_persoReco")
                ?.persoReco?.
                firstOrNull()?.title ?: "persoZalteRix"
        )

    }

    // Opens the sheet fully once the dialog is shown
    private fun expandBottomSheet(dialog: DialogInterface) {
        // The cast needs the dialog to be a BottomSheetDialog. If the sheet container is not
        // found, nothing changes.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(BottomSheetIds.design_bottom_sheet)
        bottomSheet?.let { view ->
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    // Logged-in users get the card added only if its code is not already among the cached wishlist
    // codes. Logged-out users are sent to login with request code 9.
    override fun onClickHomePageModelCardWishlistIcon(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?
    ) {

            if (presenter.isSessionActive){
                // This is null when the fragment is detached, and in that case nothing is added.
                val mCacheLikedModelCodes = context?.let {
                    AppUtils.loadWishlistModelCodes(it).filter {
                        it == wishlistModelCard.modelcode
                    }
                }

                if (mCacheLikedModelCodes != null && mCacheLikedModelCodes.isEmpty()){
                    val modelCodes = ArrayList<String>()
                    // A card with a null model code results in an empty list being sent to
                    // addToWishlist.
                    wishlistModelCard.modelcode?.let { modelCode ->
                        modelCodes.add(modelCode)
                    }
                    presenter.addToWishlist(modelCodes,analytics)
                }

            }else{
                startActivityForResult(LoginActivity.buildIntent(context, false, screenName = "Product Page"), 9)
            }


    }

    // Acts only when pageToLandOn is "p". Every other slug, or null, is ignored.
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

            val bundle = Bundle()
            pageToLandOn?.let { pageSlug ->
                val productCodeString = data
                if (pageSlug == "p") {
                    // For example, type "reco", value "X" and data "M1" give "AddToCartPopUp - X -
                    // M1". A blank type sets the value to null.
                    val stAnalytics = Analytics(
                        shoppingToolValue = if (!analytics?.shoppingToolType.isNullOrBlank())

                            "AddToCartPopUp" +" - "+ (analytics?.shoppingToolValue ?: "")+ " - "+ data

                        else null,
                        shoppingToolType = analytics?.shoppingToolType)

                    // Discount is oldPrice minus price, parsed as decimals, with a null, empty or
                    // unparsable value counted as 0. For example, "1200" and "999" give 201. With
                    // no oldPrice, the discount is 0.
                    val oldPriceValue = oldPrice?.toDoubleOrNull() ?: 0.0
                    val discount = (if (oldPriceValue > 0.0) oldPriceValue - (price?.toDoubleOrNull() ?: 0.0) else 0.0).roundToInt()

                    // The floor heading falls back to bannerType when it is null.
                    trackEvent(
                        AnalyticsEvent.productSelected(
                            Analytics(
                                productName = bannerName,
                                itemID = productCodeString,
                            itemBrandName = brand,
                            index = creativeSlot,
                            categoryName = sportCategory,
                            screenName = "Product Page",
                            slashedPrice = oldPrice,
                            sellingPrice = price,
                            floorHeading = floorHeading ?: bannerType,
                        )))


                    // The discount is sent as its rounded integer in text form.
                    logFirebaseEvent(
                        AnalyticsEvent2.createItemEvent(
                            productId = productCodeString,
                            productName = bannerName,
                            sportCategory = sportName,
                            shoppingToolValue = price,
                            creativeSlot = creativeSlot,
                            discount = discount.toString(),
                            itemListName = floorHeading ?: bannerType,
                            sportSubCategory =sportCategory ,
                            brand =  sportSubCategory ,
                        )
                    )


                    // These extras travel with the NAVIGATE_PRODUCT_DETAIL event for the product
                    // page, which is asked to clear the back stack.
                    bundle.putString("extra_model_code", productCodeString)
                    bundle.putBoolean("extra_clear_stack", true)
                    bundle.putString("EXTRA_PAGE_NAME", floorHeading ?: bannerType)

                    bundle.putParcelable("EXTRA_ST_ANALYTICS",stAnalytics)
                    // The sheet is not dismissed here, and the cart icon refresh is posted right
                    // after the navigation event.
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))

                }

        }

    }


    // Shows the progress layout and blocks touches on the activity while loading
    override fun setLoadingState(active: Boolean) {
        // The activity stays untouchable until this is called again with false, which hides the
        // layout and clears the flag.
        var listLayout: View? = null
         val currentActivity = activity
        if (active){
            listLayout = binding?.listLayout
            listLayout?.visibility = View.VISIBLE
            currentActivity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

        }else{
            listLayout = binding?.listLayout
            listLayout?.visibility = View.GONE
            currentActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Needs showProducts to have run first, because recoAdapter is assigned only there.
    override fun showEmptyMessage() {
        showToastMessage(resources.getString(ResourceIds2.noConnection))
        recoAdapter.notifyDataSetChanged()

    }


    // The finally block ensures ClickTracer.end runs even if tracking throws.
    private fun onGoToCartClicked(view: View) {
        ClickTracer.begin(view)
        try {
            trackCartNavigation(view)
        } finally {
            ClickTracer.end()

        }
    }

    // Same begin/end pairing as the go-to-cart handler.
    private fun onContinueShoppingClicked(view: View) {
        ClickTracer.begin(view)
        try {
            trackCartUpdate(view)
        } finally {
            ClickTracer.end()

        }
    }

    // Asks the host to open the cart and refresh the cart icon, then closes the sheet.
    private fun trackCartNavigation(view: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_CART"))
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))

        dismissAllowingStateLoss()
    }

    // Only refreshes the cart icon before closing, so the user stays on the current screen.
    private fun trackCartUpdate(view: View) {

        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        dismissAllowingStateLoss()
    }

}
