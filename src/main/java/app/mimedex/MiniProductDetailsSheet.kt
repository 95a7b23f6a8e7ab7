/*
 * Shows a bottom-sheet summary of one scanned or searched product and lets the user pick a size,
 * add it to the cart or open the full details. newInstance packs the codes and screen name into
 * arguments. onViewCreated sets up the horizontal size list, shows the loading animation and asks
 * the presenter to load. The presenter then calls back showProduct, showCount or
 * dismissMiniProductBottomSheet. showProduct picks a layout from the shopping flag, the barcode
 * format and whether an EAN code was passed, and wires the click listeners, and results are
 * reported by posting events to the shared trackers before the sheet dismisses itself.
 */
package app.mimedex

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvents
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.analytics4.AnalyticsTracker
import app.imaging.ImageLoader
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.res.ThemeIds
import app.ui.binding.ProductDetailBinding
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import tracing.ClickTracer
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.util.Locale

/**
 * Serves as the view for MiniProductPresenter and as the listener the size adapter calls back when
 * a size is tapped.
 */
@Suppress("DEPRECATION")
class MiniProductDetailsSheet : BaseBottomSheetFragment<MiniProductPresenter>(), MiniProductDetailsView, SizeSelectorAdapter.SizeSelectionListener {
    /**
     * Null outside the onCreateView to onDestroyView window, so every access goes through ?. and
     * becomes a no-op once the view is gone.
     */
    private var binding: ProductDetailBinding? = null
    /**
     * Label of the currently chosen size: seeded in showProduct, replaced by onArticleSelected and
     * forwarded as extra_model_size by navigateToProductDetail.
     */
    private var modelSize: String? = null
    /**
     * Set once in onAttach; it stays uninitialized if the service lookup throws, which is why
     * vibrateFeedback checks isInitialized before use.
     */
    private lateinit var vibe: Vibrator
    /**
     * Created in onViewCreated before loadStore is called, so showProduct can use it when the
     * presenter calls back; the isInitialized guard keeps the same adapter across view recreation.
     */
    private lateinit var adapter: SizeSelectorAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The guard keeps one Vibrator across repeated attaches.
            if (!::vibe.isInitialized) {
                vibe = context.getSystemService("vibrator") as Vibrator
            }
        } catch (e: Exception) {
            // vibration feedback is optional
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap goes through the same exit as a failed add, posting
        // ACTION_PRODUCT_ADDED with a false flag and no message.
        dismissMiniProductBottomSheet(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, so only the theme changes.
        setStyle(0, ThemeIds.bottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the sheet starts, not only on first creation.
        presenter.start()
    }

    companion object {
        /**
         * barcodeFormat defaults to -1. Passing null leaves the key out, so showProduct then reads
         * 0 from getInt and does not treat the code as a barcode.
         */
        fun newInstance(modelCode: String?, storeCode: String?, qrCode: String?, screenName: String, analytics: Analytics?, barcodeFormat: Int? = -1, isCartItemAvailable: Boolean = false): MiniProductDetailsSheet {
            val bundle = Bundle()
            bundle.putString("extra_model_code", modelCode)
            bundle.putString("extra_store_id", storeCode)
            bundle.putString("extra_ean_code", qrCode)
            bundle.putString("EXTRA_SCREEN_NAME", screenName)
            bundle.putParcelable("EXTRA_ST_ANALYTICS", analytics)
            bundle.putBoolean("IS_CART_ITEM_AVAILBALE", isCartItemAvailable)
            barcodeFormat?.let { bundle.putInt("EXTRA_BARCODE_FORMAT", it.toInt()) }
            val fragment = MiniProductDetailsSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called by the presenter with the loaded product. It relies on adapter from onViewCreated and
     * on a live binding.
     */
    override fun showProduct(viewModel: PdVm) {

        val basicDetails = viewModel.basicDetails
        val productImage = viewModel.imageHeader?.imageList?.firstOrNull()?.url
        // A product without a model id is handled as a scan failure: the content is hidden, the QR
        // error event is posted and the sheet dismisses without drawing anything.
        if (basicDetails?.modelId.isNullOrBlank()) {
            binding?.summaryLayout?.visibility = View.GONE
            binding?.animationView?.visibility = View.GONE
            AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_QR_CODE_ERROR", null))
            dismissMiniProductBottomSheet(null, false)
            return
        }
        binding?.rightPanel?.visibility = View.VISIBLE
        binding?.leftPanel?.visibility = View.GONE
        binding?.summaryLayout?.visibility = View.VISIBLE
        binding?.animationView?.visibility = View.GONE
        binding?.infoLayout?.visibility = View.VISIBLE
        binding?.optionLayout?.visibility = View.VISIBLE
        binding?.headerLayout?.visibility = View.VISIBLE

        val productName = basicDetails?.productName ?: ""
        val modelId = basicDetails?.modelId ?: ""
        val barcodeFormat = arguments?.getInt("EXTRA_BARCODE_FORMAT")
        // Example: the default -1 or 256 gives true, while any other stored format, or 0 when the
        // key was never put, gives false.
        val isBarcode = barcodeFormat == -1 || barcodeFormat == 256

        // The full info layout appears only when shopping is off and the code counts as a barcode.
        // Otherwise the info, delivery and header sections are hidden, and imageFirst turns
        // invisible while keeping its space.
        if (!presenter.isShoppingEnabled() && isBarcode) {
            setViewsVisibility(View.VISIBLE, binding?.infoLayout, binding?.deliveryLayout)
            // Density is scaled before truncating to an int, so 2.75 requests a 264x264 image.
            val density = (AppUtils.getDensity(context) * 96).toInt()
            binding?.imageSecond?.let { imageSecond ->
                if (productImage != null) {
                    ImageLoader.with(this).load(("$productImage?f=${density}x${density}")).into(imageSecond)
                }
            }
            binding?.oldPriceText?.text = basicDetails?.productName
            binding?.soldText?.text = viewModel.brand


            if(basicDetails!=null) {
                // The old price is shown only when both the slashed price and the discount are
                // positive. showSlash toggles just the strike-through bit, so other paint flags
                // are left intact.
                if (basicDetails.slashedPrice > 0.0 && basicDetails.discountPercentage > 0) {
                    binding?.subtitleText?.text=
                        AppUtils.formatRupees(basicDetails.slashedPrice)
                    binding?.subtitleText?.let { subtitleText ->
                        subtitleText.paintFlags = if (basicDetails.showSlash) {
                            subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            subtitleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                }
            }
            if(basicDetails != null)
                // The discount text is formatted with the default locale, so its digits follow the
                // device settings.
                if (basicDetails.discountPercentage > 0) {
                    binding?.priceText?.text=
                        String.format(
                            Locale.getDefault(),
                            getString(StringIds.discountPercentFormat),
                            basicDetails.discountPercentage
                        )
                }

            binding?.reviewText?.text = AppUtils.formatRupees(basicDetails?.price ?: 0.0)
            // Seeds modelSize from the first article in the order it was delivered, because the
            // sort below runs later; onArticleSelected overwrites it.
            modelSize = viewModel.articles?.get(0)?.itemLabel ?: ""
            val rating = basicDetails?.avgRating ?: 0.0
            if (rating > 0.0) {
                // CEILING rounding to one decimal always rounds up: 4.21 shows as 4.3, and 4.0
                // shows as 4.
                val df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.CEILING
                val noOfReviews = basicDetails?.ratingCount
                if (noOfReviews != null && noOfReviews > 0) {
                    binding?.badgeText?.text=
                        context?.getString(
                            StringIds.ratingWithReviewCount,
                            df.format(rating),
                            ViewUtils.formatCount(noOfReviews)
                        )
                } else {
                    binding?.badgeText?.text=
                        getString(StringIds.ratingOnly, df.format(rating))
                }
            }

            // Visibility uses the same thresholds as the texts above: a positive discount shows
            // the old price and the discount badge, and a positive rating shows the bottom row.
            binding?.subtitleText?.visibility =
                if ((basicDetails?.discountPercentage ?: 0) > 0) View.VISIBLE else View.GONE
            binding?.bottomLayout?.visibility =
                if ((basicDetails?.avgRating ?: 0.0) > 0.0) View.VISIBLE else View.GONE
            binding?.priceText?.visibility =
                if ((basicDetails?.discountPercentage ?: 0) > 0) View.VISIBLE else View.GONE
        } else {
            setViewsVisibility(View.GONE, binding?.infoLayout, binding?.deliveryLayout, binding?.headerLayout)
            setViewsVisibility(View.INVISIBLE, binding?.imageFirst)
        }
        // An empty or missing EAN leads to the size-selection flow. A non-empty EAN narrows the
        // product to the matching article and hides the selector.
        val qrCode = arguments?.getString("extra_ean_code")

        if (qrCode == null || qrCode.isEmpty()) {
            binding?.deliveryLayout?.visibility = View.GONE
            setViewsVisibility(View.VISIBLE, binding?.optionLayout, binding?.headerLayout)

            val articleList = viewModel.articles
            // Sorts viewModel.articles in place by the article type's natural order, so any later
            // read of the same list sees the sorted order.
            articleList?.sort()
            if (articleList != null)
                if (articleList.isNotEmpty()) {
                    // The selector gets new objects carrying only label, id and the two prices,
                    // each with stockWarehouse at Int.MAX_VALUE, so adapter changes never touch
                    // the view model's articles.
                    val copy = copyArticlesForList(articleList)
                    if (copy.isNotEmpty()) {
                        binding?.deliveryLayout?.visibility= View.GONE
                        binding?.optionLayout?.visibility = View.VISIBLE
                        setViewsVisibility(View.VISIBLE, binding?.imageFirst)
                        adapter.submitArticles(copy)
                        sendEvent(AnalyticsEvents.factory.miniProductViewEvent(productName, modelId))
                    } else {
                        if (!presenter.isShoppingEnabled() && isBarcode) {
                            setViewsVisibility(
                                View.VISIBLE,
                                binding?.imageFirst,
                                binding?.deliveryLayout,
                                binding?.headerLayout
                            )
                            binding?.optionLayout?.visibility = View.GONE
                            binding?.shippingText?.text = articleList[0].itemLabel
                            context?.let { ctx ->
                                binding?.shippingText?.let {
                                    applySizeStyle(ctx, it, DrawableIds.sizeLabelBackground, ColorIds.sizeLabelText)
                                }
                            }
                            sendEvent(AnalyticsEvents.factory.miniProductViewEvent(productName, modelId))

                        } else {
                            setViewsVisibility(View.INVISIBLE, binding?.imageFirst)
                            setViewsVisibility(
                                View.GONE,
                                binding?.deliveryLayout,
                                binding?.headerLayout,
                                binding?.optionLayout
                            )
                            // In this branch nothing is offered for selection, and the article at
                            // the adapter's current position is sent to the cart without a tap.
                            presenter.addArticleToCart(
                                viewModel,
                                adapter.getSelectedPosition(),
                                arguments?.getParcelable("EXTRA_ST_ANALYTICS")
                            )
                        }
                    }
                }

        } else {

            // Mutates viewModel.articles, so the label below and every later cart call see only
            // the articles that matched.
            filterArticlesByEan(qrCode, viewModel)
            binding?.optionLayout?.visibility = View.GONE
            // Reads the first article after filtering; if no article matched the scanned EAN the
            // label is left empty.
            binding?.shippingText?.text = viewModel.articles?.firstOrNull()?.itemLabel

            context?.let { ctx ->
                binding?.shippingText?.let {
                    applySizeStyle(ctx, it, DrawableIds.sizeLabelBackground, ColorIds.sizeLabelText)
                }
            }
            // Same layout test as at the top: in info mode the sheet waits for a user action, and
            // otherwise the article at the selected position is added straight away.
            if (!presenter.isShoppingEnabled() && isBarcode) {
                setViewsVisibility(View.VISIBLE, binding?.imageFirst)
                sendEvent(AnalyticsEvents.factory.miniProductViewEvent(productName, modelId))
            } else {
                setViewsVisibility(View.INVISIBLE, binding?.imageFirst)
                presenter.addArticleToCart(
                    viewModel,
                    adapter.getSelectedPosition(),
                    arguments?.getParcelable("EXTRA_ST_ANALYTICS")
                )
            }

        }

        // Listeners are attached again on every showProduct call and capture this call's
        // viewModel, productName and modelId.
        binding?.actionRow?.setOnClickListener { v: View ->
            ClickTracer.start(v)
            // try/finally ends the click trace even when the handler throws or returns early.
            try {
                sendEvent(AnalyticsEvents.factory.viewDetailsEvent(productName, modelId))
                navigateToProductDetail()
            } finally {
                ClickTracer.end()
            }
        }
        binding?.tagsRow?.setOnClickListener { v: View ->
            ClickTracer.start(v)
            try {
            // An offline tap posts an event and dismisses the sheet without adding anything.
            if (!isNetworkAvailable()) {
                HomeAnalytics.instance.post(HomeEvent("internet not available", null))
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            sendEvent(AnalyticsEvents.factory.addToCartEvent(productName, modelId))
            HomeAnalytics.instance.post(HomeEvent("UPDATE_CART_ICON"))
            // The position comes from the adapter, and the analytics parcel is passed through from
            // the arguments unchanged.
            presenter.addArticleToCart(
                viewModel,
                adapter.getSelectedPosition(),
                arguments?.getParcelable("EXTRA_ST_ANALYTICS")
            )
            } finally {
                ClickTracer.end()
            }
        }
        // The initial state is set before the listener is attached, so this assignment does not
        // call setPickupMode.
        binding?.checkBox?.isChecked = presenter.isShoppingEnabled()
        binding?.checkBox?.setOnCheckedChangeListener { compoundButton: CompoundButton?, checked: Boolean ->
            presenter.setPickupMode(checked)
            sendEvent(
                AnalyticsEvents.factory.checkboxEvent(
                    "Checkbox",
                    checked,
                    productName,
                    modelId
                )
            )
        }
        binding?.footerText?.setOnClickListener { v: View ->
            ClickTracer.start(v)
            try {
                // Returns early when the fragment is leaving, because opening the tab needs a live
                // context.
                if (context == null || isRemoving || isDetached) {
                    return@setOnClickListener
                }
                // The address joins the model code argument with the URL-encoded sizeGuide text.
                AppUtils.openInCustomTab(
                    context,
                    "https://www.store.example/product-size-guide/" + arguments?.getString("extra_model_code") + "?url=" + URLEncoder.encode(viewModel.sizeGuide.toString(), "UTF-8")
                )
            } finally {
                ClickTracer.end()
            }
        }

        binding?.imageFirst?.setOnClickListener { v: View ->
            ClickTracer.start(v)
            try {
                // On Home_Scan_v2, a logged-in user triggers BOTTOM_SHEET_HIDE_SHOW with
                // EXTRA_BOTOOM_HIDE_UNHIDE set to false when IS_CART_ITEM_AVAILBALE is set and
                // true when it is not; nothing is posted when logged out. The camera-resume event
                // and the dismissal follow in every case.
                if (arguments?.getString("EXTRA_SCREEN_NAME") == "Home_Scan_v2") {
                    if (arguments != null && arguments!!.getBoolean("IS_CART_ITEM_AVAILBALE") && presenter.isLoggedIn) {
                        val bundle = Bundle()
                        bundle.putBoolean("EXTRA_BOTOOM_HIDE_UNHIDE", false)
                        HomeAnalytics.instance.post(HomeEvent("BOTTOM_SHEET_HIDE_SHOW", bundle))
                    } else if ((arguments == null || !arguments!!.getBoolean("IS_CART_ITEM_AVAILBALE")) && presenter.isLoggedIn) {
                        val bundle = Bundle()
                        bundle.putBoolean("EXTRA_BOTOOM_HIDE_UNHIDE", true)
                        HomeAnalytics.instance.post(HomeEvent("BOTTOM_SHEET_HIDE_SHOW", bundle))
                    }
                    AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_RESUME_CAMERA_FROM_MINI_PRODUCT_DETAILS", null))
                    dismissAllowingStateLoss()
                } else {
                    // Other screens close through the shared exit, which also posts
                    // ACTION_PRODUCT_ADDED with a false flag.
                    dismissMiniProductBottomSheet(null, false)
                }
            } finally {
                ClickTracer.end()
            }
        }
    }

    /**
     * The adapter calls this on a size tap. The displayed price switches to that article's current
     * store price, and its label becomes the size forwarded to product detail.
     */
    override fun onArticleSelected(prodcutDetail: PdArticleVm) {
        binding?.reviewText?.text = AppUtils.formatRupees(prodcutDetail.priceStoreCurrent)
        val modelSize = prodcutDetail.itemLabel
        this.modelSize = modelSize ?: ""
    }

    /**
     * Hands navigation to the listener of NAVIGATE_PRODUCT_DETAIL, forwarding the original codes
     * with the screen renamed to Mini_Product_Details, then requests a cart icon refresh and
     * closes.
     */
    fun navigateToProductDetail() {
        val bundle = Bundle()
        bundle.putString("extra_model_code", this.arguments?.getString("extra_model_code"))
        bundle.putString("extra_store_id", this.arguments?.getString("extra_store_id"))
        bundle.putString("extra_ean_code", this.arguments?.getString("extra_ean_code"))
        bundle.putString("EXTRA_SCREEN_NAME", "Mini_Product_Details")
        bundle.putString("extra_model_size", this.modelSize)
        bundle.putParcelable("EXTRA_ST_ANALYTICS", Analytics(shoppingToolType = "Scan", shoppingToolValue = this.arguments?.getString("EXTRA_SHOPPING_TOOL_VALUE")))
        HomeAnalytics.instance.post(HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
        HomeAnalytics.instance.post(HomeEvent("UPDATE_CART_ICON"))
        dismissAllowingStateLoss()
    }

    /**
     * Shared exit for presenter results and cancellations. It vibrates only on a successful add
     * and always posts ACTION_PRODUCT_ADDED with the message and flag. dismissAllowingStateLoss
     * lets it run even after the state has been saved.
     */
    override fun dismissMiniProductBottomSheet(msg: String?, isProductAdded: Boolean) {
        if (isProductAdded) {
            vibrateFeedback()
        }
        val bundle = Bundle()
        bundle.putString("EXTRA_ERROR_MSG", msg)
        bundle.putBoolean("EXTRA_IS_PRODUCT_ADDED", isProductAdded)
        AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_PRODUCT_ADDED", bundle))
        dismissAllowingStateLoss()
    }

    /**
     * Same outcome as the blank-model path in showProduct, except that only the right panel is
     * hidden here.
     */
    fun onQrCodeFailed() {
        binding?.rightPanel?.visibility = View.GONE
        AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_QR_CODE_ERROR", null))
        dismissMiniProductBottomSheet(null, false)
    }

    /**
     * The loading animation doubles as the progress indicator behind showProgress and
     * hideProgress.
     */
    override fun setRefreshing(isVisible: Boolean) {
        binding?.animationView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showProgress() = setRefreshing(true)

    override fun hideProgress() = setRefreshing(false)

    private fun applySizeStyle(context: Context, textView: AppCompatTextView, backgroundRes: Int, colorRes: Int) {
        textView.background = ContextCompat.getDrawable(context, backgroundRes)
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    // Builds size entries for the selector list, each marked as fully in stock.
    private fun copyArticlesForList(articleList: ArrayList<PdArticleVm>): ArrayList<PdArticleVm> {
        val copy = ArrayList<PdArticleVm>()
        for (article in articleList) {
            // Only five fields are carried over; every other field keeps PdArticleVm's defaults.
            val copyItem = PdArticleVm()
            copyItem.stockWarehouse = Int.MAX_VALUE
            copyItem.itemLabel = article.itemLabel
            copyItem.itemId = article.itemId
            copyItem.priceOnline = article.priceOnline
            copyItem.priceStoreCurrent = article.priceStoreCurrent
            copy.add(copyItem)
        }
        return copy
    }

    // Keeps only the articles whose EAN matches the scanned code.
    private fun filterArticlesByEan(eanCode: String, product: PdVm) {
        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // walking the same list.
        val it = product.articles!!.iterator()
        // A scanned code that is not all digits or exceeds Long range matches no article; a
        // leading-zero code still compares equal to the numeric ean because both sides
        // are numbers.
        val eanLong = eanCode.toLongOrNull()
        while (it.hasNext()) {
            if (it.next().ean != eanLong) {
                it.remove()
            }
        }
    }

    private fun vibrateFeedback() {
        if (::vibe.isInitialized && vibe.hasVibrator()) {
            // Waveform timings alternate off and on, so this waits 100 ms and then vibrates for
            // 100 ms; a repeat index of -1 plays it once.
            val pattern = longArrayOf(100, 100)
            // API 26 and above use VibrationEffect, and older devices use the deprecated pattern
            // call, which the class-wide suppression covers.
            if (Build.VERSION.SDK_INT >= 26) {
                vibe.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibe.vibrate(pattern, -1)
            }
        }
    }

    /**
     * Called after an add. The count update is always posted. On Home_Search_Page a toast appears
     * and the sheet stays open. From any other screen the camera-resume event and a dismiss event
     * carrying the three codes are posted, and the sheet closes.
     */
    override fun showCount(cartCount: Int) {
        val eventBundle = Bundle()
        eventBundle.putInt("cart_count", cartCount)
        HomeAnalytics.instance.post(HomeEvent("UPDATE_CART_COUNT", eventBundle))
        val screenName = arguments?.getString("EXTRA_SCREEN_NAME")
        if (screenName == "Home_Search_Page") {
            (activity as? BaseActivity)?.showToastAboveBottom(getString(StringIds.addedToCart), true)
        } else {
            eventBundle.putString("extra_model_code", arguments?.getString("extra_model_code"))
            eventBundle.putString("extra_store_id", arguments?.getString("extra_store_id"))
            eventBundle.putString("extra_ean_code", arguments?.getString("extra_ean_code"))
            AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_RESUME_CAMERA_FROM_MINI_PRODUCT_DETAILS", null))
            AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_DISMISS_DIALOG", eventBundle))
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::adapter.isInitialized) {
            adapter = SizeSelectorAdapter(this)
        }
        // Orientation 0 is horizontal, so sizes scroll sideways.
        binding?.recyclerList?.layoutManager = LinearLayoutManager(context, 0, false)
        binding?.recyclerList?.adapter = adapter
        val bundle = this.arguments
        // Without arguments, nothing is loaded and the sheet keeps its inflated layout.
        if (bundle != null) {
            val storeCodeExtra = bundle.getString("extra_store_id")
            // Content stays hidden and the animation visible until showProduct switches them back.
            binding?.rightPanel?.visibility = View.GONE
            binding?.animationView?.visibility = View.VISIBLE
            binding?.infoLayout?.visibility = View.GONE
            binding?.optionLayout?.visibility = View.GONE
            binding?.headerLayout?.visibility = View.GONE
            binding?.imageFirst?.visibility = View.VISIBLE
            // A missing store id falls back to the presenter's memberName.
            presenter.loadStore(bundle.getString("extra_model_code"), bundle.getString("extra_ean_code"), storeCodeExtra ?: presenter.memberName)
        }

        // Posted on every view creation, whether or not arguments were present.
        AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent("ACTION_STOPE_CAMERA_FROM_MINI_PRODUCT_DETAILS", null))
    }
}
