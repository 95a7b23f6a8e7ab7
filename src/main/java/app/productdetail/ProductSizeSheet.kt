/*
 * A size-picker bottom sheet for one product. On view creation it passes the model code from its
 * arguments to the presenter and asks for stores. The presenter then calls back into showProduct,
 * which fills the header, price block and size list, wires the tab listener, and finally runs
 * updateStockState to set up the action button. The adapter reports the chosen size through
 * onSelectionChanged. The action button then either posts a notify event through onItemClicked or
 * hands the chosen size to the presenter. Every exit uses dismissAllowingStateLoss, and results
 * leave the sheet as ProductEventBus events.
 */
package app.productdetail

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.ProductEventBus
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.imaging.ImageLoader
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.MainScreenBinding3
import java.util.Locale

class ProductSizeSheet : BaseBottomSheetFragment<ProductDetailPresenter>(),
    ProductSizeView, SizeAdapter.SelectionListener {

    private var vibrator: Vibrator? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses a safe call, so
     * presenter callbacks that arrive after the view is gone change nothing.
     */
    private var binding: MainScreenBinding3? = null
    /**
     * Holds whatever the adapter last reported, which may be null, and is passed unchanged to
     * presenter.selectArticle.
     */
    private var selectedArticle: PdArticleVm? = null
    /**
     * Kept so the next showProduct call can detach this listener before attaching a new one.
     */
    private var tabListener: SizeTabListener? = null

    /**
     * Looks up the vibrator service only when none is held yet. Any exception during the lookup is
     * swallowed, which leaves the field null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            ThemeIds.sheetTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments come from newInstance. The model code may be null and is passed to the
        // presenter as-is. Without arguments, neither presenter call is made.
        arguments?.let {
            val modelCode = it.getString("extra_model_code")
            presenter.setModelId(modelCode)
            presenter.fetchStores(modelCode)
        }

        binding?.apply {
            imageStart.setOnClickListener {
                onCloseClicked()
            }
            statusText.setOnClickListener {
                onActionClicked()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun showProduct(productVm: PdVm?) {
        binding?.apply {
            // The image service is asked for a square thumbnail of this size
            val px = (AppUtils.getDensity(context) * 70).toInt()
            // Only the first image is used. When the list is null or empty, nothing is loaded and
            // imageEnd keeps what it showed before. For example, at density 2.75 the size is 192,
            // giving the suffix "?f=192x192".
            val urlToLoad: String? =
                productVm?.imageHeader?.imageList?.takeIf { it.isNotEmpty() }
                    ?.get(0)?.url
                    ?.let { it + "?f=" + px + "x" + px }
            if (urlToLoad != null) {
                ImageLoader.with(this@ProductSizeSheet)
                    .load(urlToLoad)
                    .into(imageEnd)
            }

            title.text = productVm?.brand
            label3.text = productVm?.basicDetails?.productName

            slantLayout.visibility = View.VISIBLE
            // This is a fallback for when basicDetails is null and shows the formatted 0.0. When
            // details exist, the line below overwrites it, and a price of 0 or less then leaves
            // label4 blank.
            label4.text = AppUtils.formatRupees(productVm?.basicDetails?.price ?: 0.0)
            productVm?.basicDetails?.let { details ->
                val discountVisible = details.discountPercentage > 0
                label4.text =
                    details.price.takeIf { it > 0 }?.let { price -> AppUtils.formatRupees(price) }.orEmpty()
                if (discountVisible) {
                    label5.text = context?.run {
                        String.format(
                            Locale.getDefault(),
                            getString(ResourceIds2.discountFormat),
                            details.discountPercentage
                        )
                    }
                    if (details.mrp > 0) {
                        label6.text = AppUtils.formatRupees(details.mrp)
                    }
                    // Adding or masking out only the strike-through bit keeps the label's other
                    // paint flags unchanged.
                    label6.paintFlags =
                        if (details.showSlash) {
                            label6.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            label6.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                }
                label5.visibility = if (details.discountPercentage > 0) View.VISIBLE else View.GONE
                // The MRP shows only alongside a discount. For example, discount 10 with mrp 0
                // shows label5 but hides label6.
                label6.visibility = if (discountVisible && details.mrp > 0) View.VISIBLE else View.GONE
            }

            if (!productVm?.articles.isNullOrEmpty()) {
                val isIndian = productVm?.indianSize == true
                // True only when no article has stock available.
                val allOutOfStock = productVm?.articles?.none { it.isItemStockAvailable } ?: true
                if (isIndian) {
                    ViewUtils.show(tabs)
                } else {
                    ViewUtils.hide(tabs)
                }

                val adapter = SizeAdapter(
                    productVm?.articles,
                    allOutOfStock,
                    isIndian,
                    this@ProductSizeSheet,
                    presenter.isLoggedIn
                ).apply {
                    setUseIndianLabel(isIndian)
                }
                recycler.adapter = adapter

                // The previous bind's listener is removed before the new one is added, so only
                // the current adapter receives tab changes.
                tabListener?.let { tabs.removeOnTabSelectedListener(it) }
                tabListener = SizeTabListener(adapter).also { tabs.addOnTabSelectedListener(it) }
                ViewUtils.showAll(label1, label2)
                // Only the in-stock branch attaches the size-guide click listener. When everything
                // is out of stock, the link is drawn in the disabled colour instead.
                if (allOutOfStock) {
                    label2.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.disabledText))
                    ViewUtils.showViews(this@ProductSizeSheet, subtitle)
                } else {
                    label2.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.linkText))
                    ViewUtils.hideViews(this@ProductSizeSheet, subtitle)
                    label2.setOnClickListener {
                        onSizeGuideClicked(productVm, this@ProductSizeSheet)
                    }
                }
            } else {
                // Without articles the size-guide labels are hidden, and the tabs keep whatever
                // visibility they had before.
                ViewUtils.hideAll(label1, label2)
            }
        }
        // Runs even when the binding is null. The stock bookkeeping on the presenter's product
        // still happens in that case.
        updateStockState(productVm)
    }

    private fun onSizeGuideClicked(vm: PdVm?, sheet: ProductSizeSheet) {
        showSizeGuide(vm, sheet)
    }

    /**
     * Opens the guide in a custom tab only when the URL is non-null and non-empty. Otherwise the
     * click does nothing.
     */
    private fun showSizeGuide(vm: PdVm?, sheet: ProductSizeSheet) {
        val modelId = vm?.basicDetails?.modelId
        AppUtils.getSizeGuideUrl(modelId, vm?.sizeGuide)
            ?.takeIf { it.isNotEmpty() }
            ?.let { sizeGuide ->
                AppUtils.openInCustomTab(sheet.context, sizeGuide)
            }
    }

    private fun onCloseClicked() {
        dismissSheet()
    }

    private fun onActionClicked() {
        onAddOrNotifyClicked()
    }

    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    /**
     * The choice depends on the button's current text, compared case-insensitively with the
     * localized notify and out-of-stock strings that updateStockState writes. In those two states,
     * the first article of the presenter's product is sent to onItemClicked, which posts an event
     * and closes the sheet. Otherwise the current selection goes to the presenter.
     */
    private fun onAddOrNotifyClicked() {
        val status = binding?.statusText?.text
        if (status.toString().equals(getString(ResourceIds2.notifyMe), ignoreCase = true) ||
            status.toString().equals(getString(ResourceIds2.outOfStock), ignoreCase = true)
        ) {
            presenter.getProduct().run {
                onItemClicked(this?.articles?.firstOrNull()?.itemId,
                    this?.articles?.firstOrNull()?.itemLabel)
            }
        } else {
            presenter.selectArticle(selectedArticle)
        }
    }

    /**
     * The binding is released first, then a cart-icon refresh event is posted every time the view
     * is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent("UPDATE_CART_ICON")
        )
    }

    override fun onSelectionChanged(article: PdArticleVm?) {
        selectedArticle = article
    }

    override fun showEmpty() {
        dismissAllowingStateLoss()
    }

    // ProductSizeView members that no presenter calls: no-ops.
    override fun showLoadingIndicator() = Unit

    override fun setFavoriteState(isFavorite: Boolean) = Unit

    override fun showQuantity(value: Int) = Unit

    /**
     * Toggles only the loading animation view.
     */
    override fun setLoadingVisible(show: Boolean) {
        binding?.animation?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Copies the model code, product name and deep-link type from the arguments into a new bundle,
     * together with the article id and label, and posts it as a notify action. The sheet closes
     * even when the arguments are absent and nothing is posted.
     */
    override fun onItemClicked(artId: String?, artName: String?) {
        arguments?.let {
            var modelCode = it.getString("extra_model_code")
            val productName = it.getString("EXTRA_PRODUCT_NAME")
            val deepLinkType = it.getString("EXTRA_DEEP_LINK_URI_TYPE")
            val addToBasket = Bundle().apply {
                putString("extra_model_code", modelCode)
                putString("EXTRA_PRODUCT_NAME", productName)
                putString("EXTRA_DEEP_LINK_URI_TYPE", deepLinkType)
                putString("extra_art_id", artId)
                putString("EXTRA_ARTICLE_SELECTED", artName)
            }
            ProductEventBus.getInstance().post(
                ProductEventBus.ProductEvents(
                    "ACTION_NOTIFY_FROM_ADD_TO_CART_SHEET"
                    , addToBasket)
            )
        }
        dismissAllowingStateLoss()
    }

    /**
     * Forwards the cart line count as an event bundle so another listener can update the count.
     */
    override fun notifyCartCount(totalLineCount: Int) {
        val bundle = Bundle()
        bundle.putInt("cart_count", totalLineCount)
        ProductEventBus.getInstance().post(
            ProductEventBus.ProductEvents(
                "ACTION_COMPARE_ADD_TO_CART",
                bundle
            )
        )
        // State-loss dismissal, like the other exits, so a call after state has been saved
        // does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * Only logged-out users get the stock-based button state; logged-in users always get an
     * enabled, fully opaque button. Articles come from presenter.getSortedArticles, not from the
     * view model's list. For example, with 3 of 3 out of stock the product becomes "Out of Stock"
     * and the button is enabled only when notify is true. With 1 of 3 out it becomes "Partially
     * available", and with 0 out it becomes "In Stock".
     */
    private fun updateStockState(productViewModel: PdVm?) {
        val isLoggedIn = presenter.isLoggedIn
        if (!isLoggedIn) {
            val articles = presenter.getSortedArticles().orEmpty()
            var stockOut = 0
            if (articles.isNotEmpty()) {
                for (article in articles) {
                    if (!article.isItemStockAvailable) {
                        stockOut++
                    }
                }
                if (stockOut == articles.size) {
                    // Writes to the product object held by the presenter, not to the view model
                    // passed in.
                    presenter.getProduct()?.stockPicture = "Out of Stock"
                    binding?.statusText?.isEnabled = productViewModel?.notify ?: false
                    if (productViewModel?.notify == true) {
                        // This text is what onAddOrNotifyClicked later checks to take the notify
                        // path.
                        binding?.statusText?.text = getString(ResourceIds2.notifyMe)
                    } else {
                        binding?.statusText?.text = getString(ResourceIds2.outOfStock)
                    }
                    context?.let {
                        binding?.statusText?.setTextColor(ContextCompat.getColor(it, ColorIds.unavailableText))
                        binding?.statusText?.background =
                            ContextCompat.getDrawable(it, DrawableIds.unavailableBackground)
                    }
                } else {
                    presenter.getProduct()?.stockPicture =
                        if (stockOut == 0) "In Stock" else "Partially available"
                    binding?.statusText?.isEnabled = true
                    binding?.statusText?.alpha = 1f
                }
            } else {
                binding?.statusText?.isEnabled = productViewModel?.notify ?: false
                binding?.statusText?.text = productViewModel?.txtDiscontinued.orEmpty()
                context?.let {
                    binding?.statusText?.setTextColor(ContextCompat.getColor(it, ColorIds.unavailableText))
                    binding?.statusText?.background =
                        ContextCompat.getDrawable(it, DrawableIds.unavailableBackground)
                }
            }
        } else {
            binding?.statusText?.isEnabled = true
            binding?.statusText?.alpha = 1f
        }
    }

    /**
     * Stores the model code under the same key that onViewCreated and onItemClicked read back.
     */
    companion object Factory {
        fun newInstance(modelCode: String?): ProductSizeSheet {
            val bundle = Bundle()
            bundle.putString("extra_model_code", modelCode)
            val fragment = ProductSizeSheet()
            fragment.arguments = bundle
            return fragment
        }
    }
}
