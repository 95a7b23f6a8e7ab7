/*
 * Shows combo products in a bottom sheet. The user picks an article and a color for each row, sees
 * a running total with an optional promotion discount, and adds the main product to the cart
 * through the presenter. newInstance packs the ids, model codes, deep-link source type, analytics,
 * promotion data and product name into the fragment arguments, which later callbacks read back by
 * the same keys. onViewCreated asks the presenter for stock pictures and sets up the promotion
 * banner; the presenter then answers through ComboView callbacks such as setLoading, showProducts,
 * showMinimumError and onCartCountChanged. The presenter's articleMap holds the current selection,
 * and updatePriceSummary rereads the presenter's count and total whenever the selection or a color
 * changes.
 */
package app.multiadd

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.util.AppUtils
import app.checkout.CustomerRepository
import app.imaging.ImageLoader
import app.product.combo.ProductAdapter
import app.res.StringIds
import app.res.ThemeIds
import app.tracking.AnalyticsEvent
import app.ui.binding.HomeFragmentBinding
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import com.zalrador.evacustomer.home.productDetails.ProductEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.URLEncoder

class ComboDialog : BaseBottomSheetFragment<MultiAddToCartPresenter>(), ComboView, ProductAdapter.ProductClickListener {

    companion object {
        private const val VIEW_GONE = View.GONE

        fun newInstance(
            mainProductId: String?,
            modelCodes: ArrayList<String>?,
            uriType: String?,
            stanalytics: Analytics?,
            addToCartType: String,
            promotionData: PromotionData?, productName: String?
        ): ComboDialog {
            // Every key written here is read back by string elsewhere in this class, so renaming a
            // key means renaming each reader too.
            val args = Bundle()
            args.putString("extra_main_product_id", mainProductId)
            args.putString("extra_add_to_cart_type", addToCartType)
            args.putStringArrayList("extra_modelCodes", modelCodes)
            args.putString("EXTRA_DEEP_LINK_URI_TYPE", uriType)
            args.putParcelable("EXTRA_ST_ANALYTICS", stanalytics)
            args.putParcelable("EXTRA_PROMOTION_DATA", promotionData)
            args.putString("EXTRA_PRODUCT_NAME", productName)
            val fragment = ComboDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so each view access goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: HomeFragmentBinding? = null

    /**
     * Created in onAttach; showProducts and onColorSelected depend on onAttach having run first.
     */
    private lateinit var comboProductAdapter: ProductAdapter
    private var promotionData: PromotionData? = null

    private var vibrator: Vibrator? = null
    /**
     * Serves both as the selection threshold for the discount and as the quantity passed to
     * addToCart; it is overwritten in onViewCreated when promotion data is present.
     */
    private var minQuantity: Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the service lookup or the cast throws, vibrator stays null and attaching continues.
        try {
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (ignored: Exception) {
            // the vibrator is optional
        }

        comboProductAdapter = ProductAdapter(context, ImageLoader.with(context), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException if the dialog is not a BottomSheetDialog; the sheet
        // opens fully expanded and skips the collapsed state when hidden.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // Runs on every onStart, so the presenter is started again each time the dialog returns to
        // the started state.
        presenter!!.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays visible until the presenter calls setLoading(false).
        setLoading(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val bundle = arguments
        if (bundle != null) {
            // Model codes are passed as stored, including null, and only when arguments exist.
            presenter!!.loadStockPictures(bundle.getStringArrayList("extra_modelCodes"))
        }
        binding?.imageLeft?.setOnClickListener { this.onDismissClick(it) }
        binding?.imageRight?.setOnClickListener { this.onAddToCartClick(it) }

        arguments?.getParcelable<PromotionData>("EXTRA_PROMOTION_DATA")?.let { data ->
            promotionData = data
            // If the first model's productQuantity is 2, minQuantity becomes 2. With an empty
            // modelList or a missing quantity it becomes 0, so with a promotion present the
            // discount condition in updatePriceSummary holds for any selection count.
            minQuantity = data.modelList?.firstOrNull()?.productQuantity?.toInt() ?: 0
            val desc = data.customDescription
            // The banner appears only for a non-blank description, so blank text hides it.
            binding?.slantLayout?.visibility = if (!desc.isNullOrBlank()) View.VISIBLE else View.GONE
            binding?.label3?.text = desc ?: ""
        } ?: run {
            // Without promotion data the banner is hidden and minQuantity keeps its default of 1.
            binding?.slantLayout?.visibility = View.GONE
        }

        binding?.actionButton?.setOnClickListener { this.onViewCartClick(it) }
    }

    override fun onColorClick(modelId: String?, parentPosition: Int, productColorPosition: Int) {
        presenter!!.refreshItem(modelId, parentPosition, productColorPosition)
    }

    private fun onDismissClick(view: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        dismiss()
    }

    private fun onAddToCartClick(view: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"));
        // Only refreshes the cart icon and hides the minimum-error row that showMinimumError
        // shows; nothing is added here.
        binding?.rowThree?.visibility = VIEW_GONE
    }

    private fun onViewCartClick(view: View) {
        addMainProductToCart(view)
    }

    private fun isAttached(): Boolean {
        // Checked by onSizeGuideClick so the size guide opens only while the fragment is still in
        // place.
        return (!this.isRemoving && !this.isDetached)
    }

    private fun addMainProductToCart(view: View) {
        // The quantity sent is minQuantity, together with the main product id, add-to-cart type
        // and analytics from the arguments.
        presenter!!.addToCart(arguments?.getParcelable<Analytics?>("EXTRA_ST_ANALYTICS"),
            arguments?.getString("extra_main_product_id"), arguments?.getString("extra_add_to_cart_type"), minQuantity)
    }

    override fun onArticleSelected(pdArticleVm: PdArticleVm, parentPosition: Int, isProductSelected: Boolean) {
        if (isProductSelected) {
            // Keyed by row position, so each row holds at most one article: picking another
            // article replaces it, and deselecting removes it.
            presenter!!.articleMap[parentPosition] = pdArticleVm
        } else {
            presenter!!.articleMap.remove(parentPosition)
        }
    }

    override fun onColorSelected(pdVm: PdVm, parentPosition: Int, productColorPosition: Int) {
        // The adapter is updated before the summary so the total reflects the new color.
        comboProductAdapter.updateProduct(parentPosition, pdVm, productColorPosition)
        updatePriceSummary()
    }

    private fun updatePriceSummary() {
        val promo = promotionData
        // The discount needs both promotion data and at least minQuantity selected items.
        val shouldApplyDiscount = promo != null && presenter!!.countSelected() >= minQuantity

        // A visible minimum-error row is hidden on every recompute.
        if (binding?.rowThree?.visibility == View.VISIBLE) {
            binding?.rowThree?.visibility = View.GONE
        }

        if (shouldApplyDiscount) {
            val discountPercent = promotionData?.discountPercent?.toDouble() ?: 0.0
            val currentTotal = presenter!!.getSelectedTotal()
            var discount: Double

            // A zero percent falls back to the fixed amount. With a total of 1000, 10 percent
            // gives a discount of 100; with 0 percent and an amount of 150, the discount is 150.
            if (discountPercent == 0.0) {
                discount = promotionData?.discountAmount?.toDouble() ?: 0.0
            } else {
                discount = currentTotal * discountPercent / 100
            }

            binding?.apply {
                // With a total of 1000 and a discount of 100, label1 shows 900 and label5 shows
                // 1000 struck through; a zero total shows the plain total instead.
                if (presenter!!.getSelectedTotal() > 0.0) {
                    flowBottom.visibility = View.VISIBLE
                    label2.text = getString(StringIds.discountedTotalTitle)
                    label1.text = AppUtils.formatRupees(presenter!!.getSelectedTotal() - discount)
                    label5.text = AppUtils.formatRupees(presenter!!.getSelectedTotal())
                    label5.paintFlags = label5.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    flowBottom.visibility = View.GONE
                    label2.text = getString(StringIds.totalTitle)
                    label1.text = AppUtils.formatRupees(presenter!!.getSelectedTotal())
                }
            }
        } else {
            // No promotion or quantity not met
            binding?.apply {
                flowBottom.visibility = View.GONE
                label2.text = getString(StringIds.totalTitle)
                label1.text = AppUtils.formatRupees(presenter!!.getSelectedTotal())
                // Replacing all flags clears the strike-through set in the discount branch, along
                // with any other paint flags.
                label5.paintFlags = Paint.ANTI_ALIAS_FLAG
            }
        }
    }


    override fun setLoading(shouldLoad: Boolean) {
        // Does nothing once the view is destroyed.
        if (binding?.shimmerLayout != null) {
            if (shouldLoad) {
                binding?.shimmerLayout?.startShimmer()
                binding?.shimmerLayout?.visibility = View.VISIBLE
                binding?.rowOne?.visibility = View.VISIBLE
            } else {
                binding?.shimmerLayout?.stopShimmer()
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.rowOne?.visibility = View.GONE
            }
        }
    }
    override fun showProducts(products: ArrayList<PdVm>) {
        binding?.apply {
            recyclerView.visibility = View.VISIBLE
            // The adapter receives the presenter's login flag, is attached again on each call, and
            // then the summary is refreshed.
            comboProductAdapter.setProducts(products, presenter!!.isLoggedIn)
            recyclerView.adapter = comboProductAdapter
            updatePriceSummary()
        }
    }

    override fun showMinimumError(errorMsg: Int, minProdToAdd: Int) {
        // errorMsg is a string resource id; a count of 0 uses the form without arguments, and any
        // other count is formatted into the message.
        binding?.headerText?.text =  if (minProdToAdd == 0) getString(errorMsg) else getString(errorMsg, minProdToAdd)
        binding?.rowThree?.visibility = View.VISIBLE
    }

    override fun onCartCountChanged(cartCount: Int) {
        val source = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE")
        val bundle = Bundle()
        bundle.putInt("cart_count", cartCount)

        // A "p" source notifies the product event bus and a "home" source updates the home cart
        // count; any other non-null source only dismisses, and a null source neither posts nor
        // dismisses.
        source?.let { type ->
            when (type) {
                "p" -> {
                    ProductEventBus.getInstance().post(ProductEventBus.ProductEvents("ACTION_MULTI_ADD_TO_CART", bundle))
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                }
                "home" -> {
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_COUNT", bundle))
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                }
            }
            // Dismiss in all cases once the source type is known
            dismiss()
        }
    }

    override fun onProductClick(artId: String?, artName: String?) {
        // Notify Me
        val pCusRe = presenter!!.repository as CustomerRepository
        val email = pCusRe.cache.getString("UserEmail")
        val pinCode = pCusRe.cache.getString("userPincode")

        NotifyMeBottomSheet.newInstance(
            email,
            artId,
            pinCode,
            arguments?.getString("extra_main_product_id"),
            arguments?.getString("EXTRA_PRODUCT_NAME"),
            artName,
            deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE")
        )
            .show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    override fun onSizeGuideClick(modelId: String?, sizeGuide: String?) {
        if (context != null && isAttached()) {
            reportEvent(AnalyticsEvent.viewSizeChart(arguments?.getString("extra_main_product_id")))
            // A null sizeGuide becomes the text "null" before UTF-8 encoding, and modelId is
            // concatenated into the path without encoding.
            val url = ("https://shop.example/product-size-guide/" + modelId + "?url=" + URLEncoder.encode(sizeGuide.toString(), "UTF-8"))
            AppUtils.openInCustomTab(context, url)
        }
    }

    override fun onSelectionChanged() {
        // Any selection change recomputes the totals and discount.
        updatePriceSummary()
    }
}
