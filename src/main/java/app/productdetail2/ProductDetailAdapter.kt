/*
 * Builds a product detail list whose rows come from a list of view type ids: a colour row, a size
 * row, or a placeholder for any other id. setProducts must run first, since it stores the products
 * that binds read; both it and setSelectedPosition rebind every row. A full bind indexes the
 * products with selectedPosition, not the row position, so both rows show the chosen product.
 * setSizeMessageVisible sends a payload that only toggles the size row's subtitle, and sizeAdapter
 * holds that row's current ExchangeSizeAdapter so tab changes reach it.
 */
package app.productdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.hide
import app.analytics.util.show
import app.imaging.GlideRequests
import app.ui.ViewHolderBase
import app.ui.binding.RecyclerContentBinding
import app.ui.binding.ShimmerListBinding10
import app.ui.binding.TabbedListBinding
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.google.android.material.tabs.TabLayout

class ProductDetailAdapter(
    private val context: Context?,
    private val glideRequests: GlideRequests,
    private val clickListener: ProductClickListener
) : RecyclerView.Adapter<ViewHolderBase>() {

    private lateinit var productVm: ArrayList<PdVm>
    private var exchangeMode: Boolean = false
    private var exchangeReason: String? = null
    private var selectedPosition = 0
    private var sizeMessageVisible = false
    private val changePayload = "ERROR_CHANGE"
    /**
     * Truncated density from AppUtils; the swatch adapter multiplies it by 72, so a density of
     * 2.75 becomes 2 and then 144.
     */
    private val columnWidth = AppUtils.getDensity(context).toInt()

    /**
     * One entry per row; each value is both that row's view type and what getItemCount counts.
     */
    private val viewTypes = arrayListOf<Int>()

    /**
     * position here is selectedPosition, used both to pick the product and as the swatch adapter's
     * selectedIndex, so with selectedPosition 1 the swatch at index 1 is drawn as selected. If
     * indexing throws, for example when position is past the end, the catch builds the adapter
     * from the last product instead.
     */
    private fun bindColorList(holder: ProductInfoHolder, position: Int) {
        try {
            val colors = productVm[position].colors
            // A product with null or empty colours leaves the list's previous adapter in place.
            if (position < productVm.size && colors?.isNotEmpty() == true) {
                holder.binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ColorSwatchAdapter(
                    width = columnWidth,
                    glideRequests = glideRequests,
                    colors = colors,
                    listener = clickListener,
                    selectedIndex = position
                )
                holder.binding.list.adapter = adapter
            }
        } catch (e: Exception) {
            // Fall back to the last product's colours; no colours clears the list
            val fallbackColors = productVm[productVm.size - 1].colors
            val fallbackAdapter = fallbackColors?.let {
                ColorSwatchAdapter(
                    width = columnWidth,
                    glideRequests = glideRequests,
                    colors = it,
                    listener = clickListener,
                    selectedIndex = productVm.size - 1
                )
            }
            holder.binding.list.adapter = fallbackAdapter
        }
    }

    /**
     * Set by bindSizeSelect to the adapter it last created; the private setter keeps outside code
     * from replacing it.
     */
    var sizeAdapter: ExchangeSizeAdapter? = null
        private set

    private fun updateSizeMessage(holder: SizeSelectHolder) {
        holder.binding.subtitleText.visibility = if (sizeMessageVisible) View.VISIBLE else View.GONE
    }

    /**
     * Binds the size row for productVm[position]; a product with no articles hides the title and
     * size guide link, and a position past the end binds nothing.
     */
    private fun bindSizeSelect(holder: SizeSelectHolder, position: Int) {
        updateSizeMessage(holder)
        with(holder.binding) {
            try {
                if (position < productVm.size) {
                    if (productVm[position].articles?.isNotEmpty() == true) {
                        val isIndian = productVm[position].indianSize == true
                        val articles = productVm[position].articles
                        val firstAvailable = articles?.firstOrNull { it.isItemStockAvailable }
                        // When no article is in stock the size adapter is created with
                        // isReturnMode true.
                        val sizeNotAvailable = firstAvailable == null
                        // The Indian size tab bar shows only outside exchange mode and only for
                        // products flagged indianSize.
                        val showIndianTab = !exchangeMode && isIndian
                        if (showIndianTab) show(tabLayout) else hide(tabLayout)
                        val adapter = ExchangeSizeAdapter(
                            items = productVm[position].articles,
                            basicDetails = productVm[position].basicDetails,
                            isReturnMode = sizeNotAvailable,
                            useIndianLabel = isIndian,
                            listener = clickListener,
                            isExchangeMode = exchangeMode,
                            exchangeItemSizeViewBinding = holder.binding,
                            selectedPdVm = productVm[position]
                        )
                        adapter.setIndianLabel(isIndian)
                        this@ProductDetailAdapter.sizeAdapter = adapter
                        recyclerView.adapter = adapter
                        // A recycled holder may still carry the listener from an earlier bind;
                        // removing it first keeps one listener per tab bar.
                        holder.tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
                        val tabListener = object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    // Tab 0 is the Indian size tab.
                                    val indianSelected = it.position == 0
                                    // The listener reads sizeAdapter when a tab is chosen, so it
                                    // follows whichever adapter the newest bind stored.
                                    this@ProductDetailAdapter.sizeAdapter?.setIndianLabel(indianSelected)
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {}
                            override fun onTabReselected(tab: TabLayout.Tab?) {}
                        }
                        holder.tabListener = tabListener
                        tabLayout.addOnTabSelectedListener(tabListener)
                        show(titleText)
                        if (!productVm[position].sizeGuide.isNullOrEmpty()) {
                            show(actionText)
                        } else {
                            hide(actionText)
                        }
                    } else {
                        hide(titleText, actionText)
                    }
                    // The click looks up the product again at click time and passes the URL built
                    // from its modelId and sizeGuide to the listener.
                    actionText.setOnClickListener {
                        val id = productVm[position].basicDetails?.modelId
                        val targetUrl = AppUtils.getSizeGuideUrl(id, productVm[position].sizeGuide)
                        clickListener.onSizeGuideRequested(targetUrl)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Empty because the payload overload below handles all binding.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {}

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int, payloads: MutableList<Any>) {
        // A payload bind only refreshes the subtitle when the first payload is changePayload;
        // other payloads change nothing. The cast relies on that payload being sent only to the
        // size row, which setSizeMessageVisible ensures.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == changePayload) {
                updateSizeMessage(holder as SizeSelectHolder)
            }
        } else {
            when (getItemViewType(position)) {
                PRODUCT_INFO -> bindColorList(holder as ProductInfoHolder, selectedPosition)
                SIZE_SELECT -> bindSizeSelect(holder as SizeSelectHolder, selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Any view type other than the two constants gets a placeholder holder.
        return when (viewType) {
            PRODUCT_INFO -> {
                val binding = RecyclerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductInfoHolder(binding)
            }
            SIZE_SELECT -> {
                val binding = TabbedListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SizeSelectHolder(binding)
            }
            else -> {
                val binding = ShimmerListBinding10.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderHolder(binding)
            }
        }
    }

    /**
     * Replaces the row types and products and sets exchange mode, then rebinds everything;
     * bindSizeSelect reads exchangeMode on its next bind.
     */
    fun setProducts(types: ArrayList<Int>, products: ArrayList<PdVm>, exchange: Boolean, reason: String) {
        exchangeMode = exchange
        viewTypes.clear()
        viewTypes.addAll(types)
        productVm = products
        exchangeReason = reason
        notifyDataSetChanged()
    }

    /**
     * Only the first SIZE_SELECT row is refreshed; with types [7, 113] that is row 1. When no size
     * row exists the flag is still stored and applies on the next full bind.
     */
    fun setSizeMessageVisible(visible: Boolean) {
        sizeMessageVisible = visible
        val position = viewTypes.indexOf(SIZE_SELECT)
        if (position > -1) notifyItemChanged(position, changePayload)
    }

    /**
     * Changes which product every row shows and rebinds them all.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewTypes.size

    override fun getItemViewType(position: Int) = viewTypes[position]

    inner class PlaceholderHolder(private val binding: ShimmerListBinding10) : ViewHolderBase(binding.root)
    inner class ProductInfoHolder(val binding: RecyclerContentBinding) : ViewHolderBase(binding.root)
    /**
     * tabListener remembers the listener added to this holder's tab bar so the next bind can
     * remove it.
     */
    inner class SizeSelectHolder(val binding: TabbedListBinding) : ViewHolderBase(binding.root) {
        var tabListener: TabLayout.OnTabSelectedListener? = null
    }

    /**
     * Throws if called before setProducts or with an index outside the product list.
     */
    fun getProduct(position: Int): PdVm = productVm[position]

    /**
     * Callbacks handed to ColorSwatchAdapter, which calls onColorSelected with the tapped colour's
     * modelId and index, and to ExchangeSizeAdapter; the size row's link calls
     * onSizeGuideRequested with the built URL.
     */
    interface ProductClickListener {
        fun onColorSelected(modelId: String?, index: Int)
        fun onSelectionChanged(stockInfo: String?, selectedSize: String?)
        fun onSizeGuideRequested(url: String?)
        fun onAddToCart(
            categoryId: String?,
            modelId: String?,
            siteKey: String?,
            productName: String?,
            brand: String?,
            mrp: Double?,
            sp: Double?,
            productImage: String?,
            selectedArticle: PdArticleVm?,
            product: PdVm?
        )
    }

    companion object {
        /**
         * View type ids that entries in the list passed to setProducts must equal to get a colour
         * row or a size row.
         */
        private const val PRODUCT_INFO = 7
        private const val SIZE_SELECT = 113
    }
}
