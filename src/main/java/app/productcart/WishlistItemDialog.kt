/*
 * A bottom sheet that lets the user pick a size for a wishlist product, then add it to the cart or
 * ask to be told when it is back in stock. newInstance packs the arguments, and onViewCreated
 * passes the model code to the presenter. The presenter calls back showModelCards, which fills the
 * header and hands the articles to a SizeAdapter. Size taps come back through onSizeSelected, and
 * the article it stores must be present before onAddClick calls addToCart. The presenter callbacks
 * onCartCountChanged and onWishlistUpdated post events on the home and wishlist buses and then
 * close the sheet.
 */
package app.productcart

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
import androidx.core.content.ContextCompat
import app.wishlist.WishlistEventBus
import app.product.sizes.SizeAdapter
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.HomeAnalytics as HomeBus
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import com.google.android.material.tabs.TabLayout
import app.checkout.CartRepository
import app.res.ColorIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.ui.binding.MainScreenBinding
import app.imaging.ImageLoader
import java.util.Locale

class WishlistItemDialog : BaseBottomSheetFragment<ProductCartPresenter>(),
    WishlistItemView, SizeAdapter.OnSizeClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls
     * and becomes a no-op once the view is gone.
     */
    private var binding: MainScreenBinding? = null

    private var vibrator: Vibrator? = null
    /**
     * Holds the list from the latest showModelCards call; only its first element is read, by
     * onAddClick and as the product-name fallback for notify-me.
     */
    private var modelCards: ArrayList<PdVm>? = null

    /**
     * The article from the last size tap; while it is null, onAddClick shows a toast instead of
     * adding, and closing or destroying the view resets it.
     */
    private var selectedArticle: PdArticleVm? = null
    /**
     * Filled by onAddClick from the arguments, with productAvailable set to "true", and exposed to
     * the presenter through getAnalytics3.
     */
    private var analytics3: Analytics? = null
    /**
     * The values from the last onSizeSelected call; modelCode and productName take priority over
     * the arguments and card values when the notify-me sheet is built.
     */
    private var modelCode: String? = null
    private var productName: String? = null
    private var itemLabel: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The service is looked up once, and any failure is swallowed so the field stays null;
            // vibrateDevice then does nothing.
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing with state loss allowed means a cancel that arrives after the state has been
        // saved does not throw.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        selectedArticle = null
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the sheet becomes visible, not only on first creation.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backIv?.setOnClickListener { v -> onCloseClick(this, v) }

        if (presenter.isSessionActive) {
            binding?.titleTv?.setText(ResourceIds2.loggedInTitle)
        } else {
            binding?.titleTv?.setText(ResourceIds2.guestTitle)
        }
        binding?.finalPriceTv?.setOnClickListener { v -> onAddClick(this, v) }

        // Without arguments there is no model code to load, so the sheet closes at once; with
        // arguments but no model code, only the view visibility is set.
        if (arguments != null) {
            val modelCode = arguments?.getString("extra_modelCodes")
            if (modelCode != null) {
                presenter.loadFulfillmentOptions(
                    modelCode,
                    arguments?.getBoolean("extra_is_decathlon") ?: true
                )
            }
            updateViewVisibility()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClick(dialog: WishlistItemDialog, view: View) {
        selectedArticle = null
        dismissAllowingStateLoss()
    }

    private fun onAddClick(dialog: WishlistItemDialog, view: View) {
        val cards = modelCards
        if (selectedArticle != null) {
            if (cards != null) {
                // Only the first model card is sent to the cart.
                val card = cards[0]
                if (card != null) {
                    // Storing the analytics here lets the presenter read it back through
                    // getAnalytics3 with availability already marked.
                    analytics3 = arguments?.getParcelable("EXTRA_ST_ANALYTICS")
                    analytics3?.productAvailable = "true"
                    presenter.addToCart(card, arguments?.getParcelable("EXTRA_ST_ANALYTICS"), selectedArticle)
                }
            }
        } else {
            showToastRes(ResourceIds2.selectSizeMessage)
        }
    }

    private fun updateViewVisibility() {
        if ("Wishlist" == arguments?.getString("EXTRA_PAGE_NAME")) {
            binding?.finalPriceTv?.visibility = View.VISIBLE
            binding?.ratingTv?.visibility = View.GONE
        } else {
            binding?.ratingTv?.visibility = View.VISIBLE
            binding?.finalPriceTv?.visibility = View.GONE
        }
    }

    private fun vibrateDevice() {
        val vib = vibrator
        if (vib != null && vib.hasVibrator()) {
            // The pattern waits 100 ms and then vibrates for 100 ms; -1 plays it once. API 26 and
            // above use VibrationEffect, and older versions use the array overload.
            val pattern = longArrayOf(100, 100)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vib.vibrate(pattern, -1)
            }
        }
    }

    override fun showModelCards(modelCard: ArrayList<PdVm>) {
        // An empty result means nothing to show, so the content is hidden and the sheet closes.
        if (modelCard.isEmpty()) {
            binding?.mainContentContainer?.visibility = View.GONE
            dismissAllowingStateLoss()
            return
        }

        binding?.mainContentContainer?.visibility = View.VISIBLE
        modelCards = modelCard

        val card = modelCard[0]
        val basic = card.basicDetails
        if (basic != null) {
            // A null brand or name is shown as empty text rather than the string "null".
            binding?.reviewTv?.text = if (card.brand != null) card.brand else ""
            binding?.nameTv?.text = if (basic.productName != null) basic.productName else ""
            binding?.priceTv?.text = AppUtils.formatRupees(basic.price)

            val discount = basic.discountPercentage
            // The discount views are filled only for a positive percentage; a slashed price of 0
            // or less leaves discountPriceTv's earlier text unchanged.
            if (discount > 0) {
                binding?.discountPercentageTv?.text = String.format(
                    Locale.getDefault(),
                    getString(ResourceIds2.discountFormat),
                    discount
                )
                if (basic.slashedPrice > 0) {
                    binding?.discountPriceTv?.text = AppUtils.formatRupees(basic.slashedPrice)
                }
                binding?.discountPriceTv?.apply {
                    // OR-ing adds the strike-through bit, and AND-ing with its inverse clears only
                    // that bit, so the other paint flags survive.
                    paintFlags = if (basic.showSlash) {
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
                }
            }
            // With a discount of 0 or less, both discount views are hidden whatever text they
            // hold.
            binding?.discountPercentageTv?.visibility = if (discount > 0) View.VISIBLE else View.GONE
            binding?.discountPriceTv?.visibility = if (discount > 0) View.VISIBLE else View.GONE
        }

        binding?.imageView?.let { imageView ->
            val url = "${card.imageHeader?.imageList?.get(0)?.url}?f=${imageWidth}x${imageHeight}"
            ImageLoader.with(this).load(url).into(imageView)
        }

        bindArticles(card, card.articles)
    }

    private fun bindArticles(modelCard: PdVm, articles: ArrayList<PdArticleVm>?) {
        // With no articles, no adapter is set and the size title and size guide views are
        // concealed.
        if (articles.isNullOrEmpty()) {
            val sizeTitle = binding?.deliveryTv
            val sizeGuide = binding?.descriptionTv
            if (sizeTitle != null && sizeGuide != null) {
                ViewUtils.concealViews(sizeTitle, sizeGuide)
            }
            return
        }

        val isIndian = modelCard.indianSize == true
        // True when no article has stock, and also when articles is null, because none() then
        // yields null and null != false.
        val outOfStock = modelCard.articles?.none { it.isItemStockAvailable } != false

        // The size tabs are only shown for Indian sizing.
        if (!isIndian) {
            ViewUtils.hideViews(binding?.tabLayout)
        } else {
            ViewUtils.showViews(binding?.tabLayout)
        }

        val adapter = SizeAdapter(
            modelCard.articles,
            modelCard.basicDetails,
            outOfStock,
            isIndian,
            this,
            presenter.isLoggedIn
        )
        // The adapter starts with Indian labels whenever Indian sizing applies, and TabListener
        // then switches them by tab position.
        adapter.setUseIndianLabel(isIndian)
        binding?.itemRv?.adapter = adapter
        binding?.tabLayout?.addOnTabSelectedListener(TabListener(adapter))

        // Only an explicit false on this basicDetails flag dims the size guide; true or null
        // reveals the title and the guide.
        if (modelCard.basicDetails?.isDecathlonProduct == false) {
            binding?.descriptionTv?.let { ViewUtils.dimViews(this, it) }
        } else {
            val sizeTitle = binding?.deliveryTv
            val sizeGuide = binding?.descriptionTv
            if (sizeTitle != null && sizeGuide != null) {
                ViewUtils.revealViews(sizeTitle, sizeGuide)
            }
        }

        // Out of stock gives a disabled-colour guide with no click listener and highlights
        // deliveryOptionTv; in stock gives the enabled colour, dims deliveryOptionTv and makes the
        // guide open the size-guide URL.
        if (outOfStock) {
            binding?.descriptionTv?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.sizeGuideDisabled
                )
            )
            ViewUtils.highlightViews(this, binding?.deliveryOptionTv)
        } else {
            binding?.descriptionTv?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.sizeGuideEnabled
                )
            )
            ViewUtils.dimViews(this, binding?.deliveryOptionTv)
            binding?.descriptionTv?.setOnClickListener { v -> onSizeGuideClick(modelCard, this, v) }
        }
    }

    private fun onSizeGuideClick(modelCard: PdVm, dialog: WishlistItemDialog, view: View) {
        val url = AppUtils.getSizeGuideUrl(
            modelCard.basicDetails?.modelId,
            modelCard.sizeGuide
        )
        // An empty URL from getSizeGuideUrl opens nothing.
        if (url.isNotEmpty()) {
            AppUtils.openInCustomTab(dialog.context, url)
        }
    }

    override fun onSizeNotifyMeClick(artId: String?, artName: String?, shouldMoveToReco: Boolean) {
        // Email and pincode come from the repository cache, and the model code and name come from
        // the last size selection, falling back to the arguments and the first card.
        val notifyMeBottomSheet = NotifyMeBottomSheet.newInstance(
            (presenter.repository as CartRepository)
                .cache
                .getString("UserEmail"),
            artId,
            (presenter.repository as CartRepository)
                .cache
                .getString("userPincode"),
            modelCode ?: arguments?.getString("extra_modelCodes"),
            productName ?: modelCards?.firstOrNull()?.basicDetails?.productName,
            artName,
            null, "wishlist", shouldMoveToReco
        )
        // Shown with childFragmentManager, so the notify-me sheet belongs to this fragment.
        notifyMeBottomSheet.show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    override fun setProgressVisible2(status: Boolean) {
        binding?.loadingLoader?.visibility = if (status) View.VISIBLE else View.GONE
    }

    override fun onWishlistUpdated(msg: String?, isProductAdded: Boolean) {
        // Only an addition vibrates, but the icon-update event is posted and the sheet closes in
        // both cases.
        if (isProductAdded) {
            vibrateDevice()
        }
        HomeBus.instance.post(HomeBus.HomeEvent("UPDATE_WISHLIST_ICON"))
        dismissAllowingStateLoss()
    }

    override fun getAnalytics3() = analytics3

    override fun onCartCountChanged(totalLineCount: Int) {
        // The cart count goes to the home bus; the wishlist refresh carries the position from the
        // arguments (0 if it is absent) and the original wishlist data.
        val bundle = Bundle()
        bundle.putInt("cart_count", totalLineCount)
        HomeBus.instance.post(HomeBus.HomeEvent("UPDATE_CART_COUNT", bundle))

        val refreshExtras = Bundle()
        refreshExtras.putInt("Wishlist_position", arguments?.getInt("Wishlist_position") ?: 0)
        refreshExtras.putParcelable("Wishlist_data", arguments?.getParcelable("Wishlist_data"))

        // The message string is resolved before dismissing, while the fragment still has a
        // context.
        showToastMessage(getString(ResourceIds2.addedToCartMessage))
        WishlistEventBus.getInstance().post(WishlistEventBus.WishlistEvent("ACTION_REFRESH_WISHLIST", refreshExtras))
        dismissAllowingStateLoss()
    }

    override fun onSizeSelected(
        modelCode: String?,
        productName: String?,
        itemLabel: String,
        articleVm: PdArticleVm?
    ) {
        // These are kept for onAddClick and onSizeNotifyMeClick, which run later.
        this.modelCode = modelCode
        this.productName = productName
        this.itemLabel = itemLabel
        selectedArticle = articleVm
    }

    /**
     * The density is truncated to an Int, so 2.75 becomes 2, giving 64 × 2 × 3 = 384 px per side;
     * this is evaluated once, when the instance is constructed.
     */
    private val density = AppUtils.getDensity(context).toInt()
    private val imageHeight = 64 * density * 3
    private val imageWidth = 64 * density * 3

    // Switches the adapter's size labels depending on whether the first tab is selected.
    private class TabListener(private val adapter: SizeAdapter) :
        TabLayout.OnTabSelectedListener {
        /**
         * Tab 0 selects Indian labels, and any other position selects the alternative labels.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                adapter.setUseIndianLabel(it.position == 0)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    companion object {
        /**
         * Every key written here is read back by the fragment: the model code and the flag in
         * onViewCreated, the page name in updateViewVisibility, the analytics in onAddClick, and
         * the wishlist position and data in onCartCountChanged.
         */
        fun newInstance(
            modelCodes: String?,
            pageName: String?,
            stAnalytics: Analytics?,
            wishlistPosition: Int,
            wishlistModelCard: ModelInfoList,
            isDecathlon: Boolean
        ): WishlistItemDialog {
            val args = Bundle()
            args.putString("extra_modelCodes", modelCodes)
            args.putString("EXTRA_PAGE_NAME", pageName)
            args.putParcelable("EXTRA_ST_ANALYTICS", stAnalytics)
            args.putInt("Wishlist_position", wishlistPosition)
            args.putParcelable("Wishlist_data", wishlistModelCard)
            args.putBoolean("extra_is_decathlon", isDecathlon)
            val fragment = WishlistItemDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
