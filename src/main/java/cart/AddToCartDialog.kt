/*
 * A bottom sheet that shows one product card passed in its arguments, lets the user pick a size
 * article, step a quantity up or down, and send the choice to the presenter to add it to the cart.
 * onAttach looks up the vibrator, onCreateView inflates the binding, and onViewCreated reads the
 * card, fills the views and wires every click handler. onStart then starts the presenter. The
 * presenter reports back through onAddToCartResult or onCartUpdated, and either one closes the
 * sheet. The selected article and the quantity are fields shared by the click handlers and
 * onArticleSelected, and each change to them rewrites the shown prices.
 */
package cart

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

import androidx.core.app.ShareCompat

import app.home.modelCardToPdVm

import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import com.google.android.flexbox.FlexboxLayoutManager

import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils

import analytics.TrackingEvent
import analytics2.AnalyticsEvent2

import app.ui.binding.MainScreenBinding4

import timber.log.Timber

import app.imaging.ImageLoader

import java.math.RoundingMode
import java.text.DecimalFormat

class AddToCartDialog : BaseBottomSheetFragment<CartPresenter>(), DialogContract,
    ArticleSizeAdapter.SelectionListener {

    companion object

    /**
     * Read from the EXTRA_ST_ANALYTICS argument in onViewCreated and handed out through
     * getAnalytics2.
     */
    private var analytics2: Analytics? = null
    private lateinit var adapter: ArticleSizeAdapter
    private var vibrator: Vibrator? = null
    private var binding: MainScreenBinding4? = null
    /**
     * The density is truncated to an integer, so a density of 2.75 gives 2.
     */
    private val dpScale by lazy { AppUtils.getDensity(context).toInt() }
    /**
     * 96 multiplied by the truncated density and then by 2, so density 2 gives 384. This value and
     * the width below size the image request in bindProductCard.
     */
    private val imageHeight by lazy { 96 * dpScale * 2 }
    private val imageWidth by lazy { 96 * dpScale * 2 }
    /**
     * Null until onViewCreated or onArticleSelected sets it, and while null the add-to-cart and
     * increment clicks do nothing.
     */
    private var selectedArticle: Articles? = null
    /**
     * The quantity shown in text8, kept between 1 and the limits enforced by the click handlers.
     */
    private var quantity = 1


    /**
     * Only disables and dims buttons and never re-enables them. At quantity 1 the back button is
     * disabled, and at 0 both buttons are. An alpha of 63 out of 255 gives the dimmed look.
     */
    private fun updateQuantityButtons() {
        binding?.backButton?.apply {
            if (quantity == 1) {
                isEnabled = false
                imageAlpha = 63  // ~25% opacity for disabled state
            }
            if (quantity == 0) {
                isEnabled = false
                imageAlpha = 63  // ~25% opacity for disabled state
            }
        }
        binding?.menuButton?.apply {
            if (quantity == 0) {
                isEnabled = false
                imageAlpha = 63  // ~25% opacity for disabled state
            }
        }
    }

    /**
     * Fills the card from string fields. A blank price or label shows as empty text, and the
     * rating line is hidden when there is no rating.
     */
    private fun bindProductCard(modelCard: HomePageResponse.ModelCard) {
        binding?.text7?.text = modelCard.productName ?: ""
        if (!modelCard.ratings.isNullOrBlank()) {
            binding?.text9?.visibility = View.VISIBLE
            // CEILING rounding to one decimal turns a rating of 4.23 into 4.3.
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            if (!modelCard.reviewCount.isNullOrBlank()) {
                binding?.text9?.text = context?.getString(
                    R.string.per_abt_prd_rating_with_reviews,
                    df.format(modelCard.ratings.toDouble()),
                    ViewUtils.formatReviewCount(modelCard.reviewCount.toDouble())
                )
            } else {
                binding?.text9?.text = context?.getString(
                    R.string.per_abt_prd_rating_str,
                    df.format(modelCard.ratings.toDouble())
                )
            }
        } else {
            binding?.text9?.visibility = View.GONE
        }
        // The requested size is added as a query parameter, for example f=384x384 at density 2.
        val s = "${modelCard.imageMediaUrl}?f=${imageWidth}x${imageHeight}"
        binding?.imageTwo?.let { ImageLoader.with(this).load(s).into(it) }
        // The sticker image is only made visible and loaded when a sticker URL is present. A
        // failure while loading it is logged and does not stop the rest of the binding.
        if (!modelCard.stickerImage.isNullOrBlank()) {
            binding?.imageFour?.visibility = View.VISIBLE
            try {
                binding?.imageFour?.let {
                    ImageLoader.with(this).load(modelCard.stickerImage).into(it)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        if (!modelCard.sellingPrice.isNullOrBlank()) {
            binding?.toolbarInclude?.subtitle?.text =
                AppUtils.formatRupees(modelCard.sellingPrice.toDouble())
        } else {
            binding?.toolbarInclude?.subtitle?.text = ""
        }
        binding?.toolbarInclude?.value?.text = modelCard.priceLabel ?: ""
        if (!modelCard.originalPrice.isNullOrBlank()) {
            binding?.toolbarInclude?.label?.text =
                AppUtils.formatRupees(modelCard.originalPrice.toDouble())
        } else {
            binding?.toolbarInclude?.label?.text = ""
        }
        // Sets or clears only the strike-through bit, so other paint flags on the label are kept.
        binding?.toolbarInclude?.label?.apply {
            if (modelCard.showSlash == true) {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Integer version of the price update. A total of zero or less leaves the previous text in
     * place, so a price of 0 never overwrites what is shown.
     */
    private fun updatePrices(sellingPrice: Int, originalPrice: Int, quantity: Int) {
        val newSellingPrice = sellingPrice * quantity
        val newOriginalPrice = originalPrice * quantity
        if (newSellingPrice > 0) {
            binding?.toolbarInclude?.subtitle?.text =
                AppUtils.formatRupees(newSellingPrice.toDouble())
        }
        if (newOriginalPrice > 0) {
            binding?.toolbarInclude?.label?.text =
                AppUtils.formatRupees(newOriginalPrice.toDouble())
        }
    }

    /**
     * The click handlers use this version. For example, "249.5" at quantity 2 shows 499.0
     * formatted as rupees. A blank price becomes "0" before it gets here, so its text is left
     * unchanged.
     */
    private fun updatePrices(sellingPrice: Double, originalPrice: Double, quantity: Int) {
        val newSellingPrice = sellingPrice * quantity
        val newOriginalPrice = originalPrice * quantity
        if (newSellingPrice > 0) {
            binding?.toolbarInclude?.subtitle?.text = AppUtils.formatRupees(newSellingPrice)
        }
        if (newOriginalPrice > 0) {
            binding?.toolbarInclude?.label?.text = AppUtils.formatRupees(newOriginalPrice)
        }
    }

    /**
     * text11 is always hidden here. The size list label is shown only when there are two or more
     * articles, and with one or none the list and its label are hidden.
     */
    private fun showArticles(articles: ArrayList<Articles>?) {
        setViewsVisibility(View.INVISIBLE, binding?.text11)
        if (!articles.isNullOrEmpty() && articles.size > 1) {
            setViewsVisibility(View.VISIBLE, binding?.text10)
            adapter.setArticles(articles)
        } else {
            setViewsVisibility(View.INVISIBLE, binding?.recyclerView, binding?.text10)
        }
    }

    /**
     * The waveform is a 100 ms wait followed by 100 ms of vibration, and -1 means no repeat. API
     * 26 and later use VibrationEffect, older versions use the deprecated long-array call.
     */
    private fun vibrateDevice() {
        vibrator?.apply {
            if (hasVibrator()) {
                val timings = longArrayOf(100, 100)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator!!.vibrate(VibrationEffect.createWaveform(timings, -1))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator!!.vibrate(timings, -1)
                }
            }
        }
    }

    /**
     * Vibrates only when the product was added, but dismisses in both cases. Allowing state loss
     * keeps the dismiss from throwing after the state has been saved.
     */
    override fun onAddToCartResult(msg: String, isProductAdded: Boolean) {
        if (isProductAdded)
            vibrateDevice()
        dismissAllowingStateLoss()
    }

    /**
     * Posts a cart refresh event on the event bus before closing, so listeners can reload the
     * cart.
     */
    override fun onCartUpdated() {
        CartEvents.getInstance().post(CartEvents.Event("ACTION_REFRESH_CART", null))
        closeDialog(refreshCart = true)
    }

    override fun getAnalytics2(): Analytics? {
        return analytics2
    }

    /**
     * The vibrator is looked up only once. If the lookup throws, it stays null and vibrateDevice
     * does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A back press or outside tap goes through the same closeDialog path as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.zalrador.evacustomer.R.style.TransparentModelBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding4.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding releases the views. Every later binding?. access then does nothing
     * instead of touching views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs each time the sheet starts, after the views are wired in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is kept when the view is recreated, so its selection survives, and only the
        // RecyclerView is re-pointed at it.
        if (!::adapter.isInitialized) {
            adapter = ArticleSizeAdapter(this)
        }
        binding?.recyclerView?.layoutManager = FlexboxLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        updateQuantityButtons() // Initialize button states
        // If the arguments or the model card are missing, the sheet closes at once.
        arguments?.run {
            val modelCard: HomePageResponse.ModelCard? = getParcelable("extra_model_card")
            analytics2 = getParcelable("EXTRA_ST_ANALYTICS")
            if (modelCard != null) {
                val pdVm = modelCard.modelCardToPdVm()
                logAnalytics(
                    AnalyticsEvent2.viewItem(
                        pdVm,
                        getString("EXTRA_PAGE_NAME"),
                        presenter.getUserPincode()
                    )
                )
                bindProductCard(modelCard)
                showArticles(modelCard.articles)
                // getOrNull gives null when the adapter's position is outside the list, and then
                // add to cart does nothing until a size is picked.
                selectedArticle = modelCard.articles?.getOrNull(adapter.getSelectedPosition())
                binding?.toolbarInclude?.title?.setOnClickListener {
                    // The quantity is parsed from the text shown in text8, and the analytics are
                    // read again from the arguments rather than from the field.
                    selectedArticle?.let { article ->
                        presenter.addToCart(
                            modelCard,
                            arguments?.getParcelable<Analytics>("EXTRA_ST_ANALYTICS"),
                            binding?.text8?.text.toString().toInt(),
                            article
                        )
                    }
                }
                // Increments only while the quantity is below the article's available stock. With
                // stock 3, clicks go 1→2→3 and then stop. Enabling is checked only against 20, so
                // the button can stay enabled at the stock limit.
                binding?.menuButton?.setOnClickListener {
                    val article = selectedArticle
                    if (article != null && quantity < article.availableStock) {
                        quantity++
                        binding?.text8?.text = quantity.toString()
                        val sPrice =
                            if (!modelCard.sellingPrice.isNullOrBlank()) modelCard.sellingPrice else "0"
                        val oPrice =
                            if (!modelCard.originalPrice.isNullOrBlank()) modelCard.originalPrice else "0"
                        updatePrices(sPrice!!.toDouble(), oPrice!!.toDouble(), quantity)
                    }
                    binding?.backButton?.isEnabled = quantity > 1
                    binding?.menuButton?.isEnabled = quantity < 20
                    // Between 2 and 19 both icons are at full opacity. Otherwise the increment
                    // icon is dimmed, for example at 20, where it is also disabled.
                    if (quantity in 2..19) {
                        binding?.backButton?.imageAlpha = 255
                        binding?.menuButton?.imageAlpha =
                            255  // Ensures both buttons have 100% opacity
                    } else {
                        binding?.menuButton?.imageAlpha = 63
                    }
                }
                // Never goes below 1. Going from 2 to 1 disables the back button and dims it.
                binding?.backButton?.setOnClickListener {
                    if (quantity > 1) {
                        quantity--
                        binding?.text8?.text = quantity.toString()
                        val sPrice =
                            if (!modelCard.sellingPrice.isNullOrBlank()) modelCard.sellingPrice else "0"
                        val oPrice =
                            if (!modelCard.originalPrice.isNullOrBlank()) modelCard.originalPrice else "0"
                        updatePrices(sPrice!!.toDouble(), oPrice!!.toDouble(), quantity)
                    }
                    binding?.backButton?.isEnabled = quantity > 1
                    binding?.menuButton?.isEnabled = quantity < 20
                    if (quantity in 2..19) {
                        binding?.backButton?.imageAlpha = 255
                        binding?.menuButton?.imageAlpha = 255
                    } else {
                        binding?.backButton?.imageAlpha = 63
                    }
                }
                // Logs the share to both analytics systems, then opens a plain-text share chooser
                // with a link built from the model code. The chooser only opens when there is a
                // model code and the fragment is attached to an activity.
                binding?.imageThree?.setOnClickListener {
                    logAnalytics2(
                        AnalyticsEvent2.productShare(
                            modelCard.productName,
                            modelCard.modelcode
                        )
                    )
                    logTrackingEvent(
                        TrackingEvent.shareProductEvent(
                            modelCard.modelcode,
                            modelCard.productName
                        )
                    )
                    modelCard.modelcode?.let { modelcode ->
                        activity?.let {
                            ShareCompat.IntentBuilder.from(it)
                                .setType("text/plain")
                                .setText(
                                    getString(
                                        com.zalrador.evacustomer.R.string.str_product_share_msg,
                                        AppUtils.buildShareLink(modelcode)
                                    )
                                )
                                .startChooser()
                        }
                    }
                }
                // Intentionally does nothing
                binding?.text11?.setOnClickListener { }
            } else closeDialog()
        } ?: closeDialog()
        binding?.imageOne?.setOnClickListener {
            closeDialog()
        }
    }

    /**
     * Picking a size resets the quantity to 1 and re-reads the card from the arguments to show
     * unit prices again. The back button ends up disabled, and the increment button is enabled at
     * full opacity.
     */
    override fun onArticleSelected(size: Articles) {
        val modelCard = arguments?.getParcelable<HomePageResponse.ModelCard?>("extra_model_card")
        val sPrice = if (!modelCard?.sellingPrice.isNullOrBlank()) modelCard?.sellingPrice else "0"
        val oPrice =
            if (!modelCard?.originalPrice.isNullOrBlank()) modelCard?.originalPrice else "0"
        selectedArticle = size
        quantity = 1
        binding?.text8?.text = 1.toString()

        // Update quantity button states when article is selected
        updateQuantityButtons()

        // A missing price has become "0" by this point, so the product is 0 and the price text is
        // left as it was.
        sPrice?.toDouble()?.let { s -> oPrice?.toDouble()?.let { p -> updatePrices(s, p, quantity) } }
        binding?.menuButton?.isEnabled = true
        // Ensure the menu button is fully visible
        binding?.menuButton?.imageAlpha = 255
    }}
