/*
 * Shows combo products as rows with a thumbnail, name, brand, a price block, a horizontal colour
 * list and a horizontal size list, and passes user actions out through ProductClickListener.
 * setProducts replaces the whole list and the size-label flag, and updateProduct swaps one entry
 * in place. Each bind works out the expand flags from the colour and article counts and locks
 * selection when no article is in stock. It then rebuilds the colour adapter and, unless a single
 * article is reported straight to the listener, the size adapter. A checkbox change is applied one
 * post later: it writes isSelected, notifies the listener and rebinds the row.
 */
package app.product.combo

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anim.SlideAnimator
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.google.android.material.tabs.TabLayout
import databinding.ComboProductItemBinding
import app.imaging.GlideRequests
import java.util.Locale
import app.res.ColorIds
import res.StringIds
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils

/**
 * The context is only read at construction, to compute pixel sizes from the screen density.
 */
class ProductAdapter(
    context: Context,
    private val glide: GlideRequests,
    private val clickListener: ProductClickListener
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Every groupPos passed to these callbacks is the row's adapter position in this adapter, and
     * colorPos is a position in the nested colour list.
     */
    interface ProductClickListener {
        fun onColorClick(id: String?, groupPos: Int, colorPos: Int)
        fun onSizeGuideClick(id: String?, url: String?)
        fun onSelectionChanged()
        fun onArticleSelected(article: PdArticleVm, groupPos: Int, isSelected: Boolean)
        fun onProductClick(id: String?, url: String?)
    }

    /**
     * Density is truncated to an Int for the colour adapter; thumbnail sizes are computed from the
     * unrounded density.
     */
    private val density = AppUtils.getDensity(context).toInt()
    /**
     * With a density of 2.75 the thumbnail is 214 px (78 × 2.75, truncated), while the density
     * field passed to the colour adapter becomes 2.
     */
    private val imageHeight = (AppUtils.getDensity(context) * 78).toInt()
    private val imageWidth = (AppUtils.getDensity(context) * 78).toInt()
    /**
     * Set only by setProducts, and handed to every size adapter created in bindArticles.
     */
    private var indianSizeEnabled = false
    private val products = ArrayList<PdVm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(ComboProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val vm = products[position]

        vm.imageHeader?.imageList?.takeIf { it.isNotEmpty() }?.let { images ->
            images[0]?.url?.let { url ->
                glide.load("$url?f=${imageWidth}x${imageHeight}")
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(AppUtils.dpToPxDensity(2f, holder.itemView.context).toInt())
                        )
                    )
                    .into(holder.binding.imageView)
            }
        }

        // True when articles is null, is empty, or has no item with stock available.
        val isOutOfStock = vm.articles?.firstOrNull { it.isItemStockAvailable } == null
        holder.binding.labelText.text = vm.basicDetails?.productName
        holder.binding.subtitleText.text = vm.brand

        bindPrice(holder, vm)

        // Two or more colours give true and at most one gives false, so these flags are recomputed
        // from the data on every bind.
        vm.isColorExpanded = !hasAtMostOne(vm.colors)
        vm.isSizeExpanded = !hasAtMostOne(vm.articles)

        holder.binding.lytProductSize.visibility = if (vm.isSizeExpanded) View.VISIBLE else View.GONE
        holder.binding.lytProductColor.visibility = if (vm.isColorExpanded) View.VISIBLE else View.GONE
        holder.binding.lytProductColorSize.visibility =
            if (vm.isColorExpanded || vm.isSizeExpanded) View.VISIBLE else View.GONE

        // The old listener is detached first, so that setting isChecked below, or in
        // resetSelection, does not fire a callback holding a stale product and position from an
        // earlier bind.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        if (isOutOfStock) {
            holder.binding.footerText.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorIds.textDisabled))
            holder.binding.footerText.setOnClickListener(null)
            ViewUtils.show(holder.binding.countText)
            ViewUtils.hide(holder.binding.tabs)
            // This runs on every bind of an out-of-stock row, so onSelectionChanged fires each
            // time such a row is shown.
            resetSelection(holder, vm)
        } else {
            holder.binding.footerText.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorIds.textActive))
            ViewUtils.hide(holder.binding.countText)
            holder.binding.footerText.setOnClickListener { v -> onSizeGuideClick(vm, v) }
            holder.binding.checkBox.isClickable = true
            holder.binding.checkBox.isChecked = vm.isSelected
        }

        bindColors(holder, vm)

        // A product with a single article is reported directly instead of offering a size list
        if (vm.articles != null && vm.articles!!.isNotEmpty() && !vm.isSizeExpanded) {
            ViewUtils.hide(holder.binding.tabs)
            clickListener.onArticleSelected(vm.articles!!.first(), holder.adapterPosition, vm.isSelected)
        } else {
            bindArticles(holder, vm)
            // This branch covers null or empty articles and lists of two or more, and an
            // out-of-stock row hides the tabs even when bindArticles has shown them.
            if (isOutOfStock) ViewUtils.hide(holder.binding.tabs)
        }

        // The listener is attached last, after every programmatic checkbox change, and it captures
        // the position as it was at bind time.
        holder.binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(holder, vm, position, compoundButton, isChecked)
        }
    }

    override fun getItemCount(): Int = products.size

    private fun bindColors(holder: ProductViewHolder, vm: PdVm) {
        holder.binding.listView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        // The selected colour is fixed for this adapter instance, so the highlight only moves when
        // the row is bound again.
        val adapter = ProductColorAdapter(density, glide, clickListener, holder.adapterPosition, vm.selectedColorPosition)
        holder.binding.listView.adapter = adapter
        vm.colors?.let { adapter.setColors(it) }
    }

    private fun bindArticles(holder: ProductViewHolder, vm: PdVm) {
        holder.binding.secondaryList.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        // A null flag counts as false.
        val indianSize = vm.indianSize == true
        if (!indianSize) ViewUtils.hide(holder.binding.tabs) else ViewUtils.show(holder.binding.tabs)

        val adapter = ComboProductAdapter(
            SlideAnimator(holder.binding.secondaryList),
            clickListener,
            holder.adapterPosition,
            indianSizeEnabled,
            vm.isSelected,
            holder.binding
        )
        holder.binding.secondaryList.adapter = adapter
        // The first labels follow the product's flag. After that, selecting tab 0 switches to
        // Indian labels and any other tab switches them off.
        adapter.setIndianLabels(indianSize)
        vm.articles?.let { adapter.setArticles(it) }

        // The listener from the previous bind is removed before a new one is added.
        holder.tabListener?.let { holder.binding.tabs.removeOnTabSelectedListener(it) }
        holder.tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    adapter.setIndianLabels(tab.position == 0)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }.also { holder.binding.tabs.addOnTabSelectedListener(it) }
    }

    /**
     * Unchecks the box and locks it, clears the product's selection and tells the listener that
     * the selection changed.
     */
    private fun resetSelection(holder: ProductViewHolder, vm: PdVm) {
        holder.binding.checkBox.isChecked = false
        holder.binding.checkBox.isClickable = false
        vm.isSelected = false
        clickListener.onSelectionChanged()
    }

    /**
     * The finally block makes sure ClickTracer.onClickExit runs even if the listener throws.
     */
    private fun onSizeGuideClick(product: PdVm, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            openSizeGuide(product, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun openSizeGuide(product: PdVm, view: View) {
        // The model id and size guide URL are passed as they are, and either one may be null.
        clickListener.onSizeGuideClick(product.basicDetails?.modelId, product.sizeGuide)
    }

    /**
     * The work is posted to the row's message queue, so the rebind from notifyItemChanged happens
     * after the checkbox event has returned.
     */
    private fun onCheckedChanged(holder: ProductViewHolder, product: PdVm, position: Int, compoundButton: CompoundButton, isChecked: Boolean) {
        holder.itemView.post { applySelection(holder, product, isChecked, position) }
    }

    /**
     * Selecting tab 0 triggers onTabSelected in tabListener if another tab was active, which puts
     * the size list back to Indian labels. The product is passed as the change payload for the
     * bind-time position.
     */
    private fun applySelection(holder: ProductViewHolder, product: PdVm, isChecked: Boolean, position: Int) {
        val tab = holder.binding.tabs.getTabAt(0)
        if (tab != null) tab.select()
        product.isSelected = isChecked
        clickListener.onSelectionChanged()
        notifyItemChanged(position, product)
    }

    // True when the list is missing, empty or holds a single item
    private fun hasAtMostOne(list: Collection<*>?): Boolean {
        if (list == null) return true
        if (list.isEmpty()) return true
        if (list.size == 1) return true
        return false
    }

    /**
     * A price of zero or less, or a null result from formatRupees, leaves the price text empty.
     */
    private fun bindPrice(holder: ProductViewHolder, vm: PdVm) {
        val binding = holder.binding
        vm.basicDetails?.let { details ->
            val discount = details.discountPercentage
            binding.valueText.text =
                if (details.price.toDouble() > 0.0) AppUtils.formatRupees(details.price.toDouble()) ?: "" else ""

            // The discount label is filled and shown only for a positive discount.
            if (discount > 0) {
                binding.txvPercentDiscount.text = String.format(
                    Locale.getDefault(),
                    App.getInstance().getString(StringIds.discountPercentFormat),
                    discount
                )
                // The original price is set whenever mrp is positive, matching its visibility,
                // which depends on mrp alone.
                if (details.mrp > 0.0) {
                    binding.txvOriginalPrice.text = AppUtils.formatRupees(details.mrp)
                }
                // OR-ing sets the strike-through bit and AND-ing with its inverse clears it, and
                // either way the view's other paint flags are kept.
                binding.txvOriginalPrice.let {
                    it.paintFlags = if (details.showSlash) {
                        it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
                }
            }
            binding.txvPercentDiscount.visibility = if (discount > 0) View.VISIBLE else View.GONE
            if (details.mrp > 0.0) binding.txvOriginalPrice.text = AppUtils.formatRupees(details.mrp)
            // With an mrp of zero or less the original price is hidden, whatever the discount is.
            binding.txvOriginalPrice.visibility = if (details.mrp > 0.0) View.VISIBLE else View.GONE
        }
    }

    /**
     * index must be within range of the current list. The new product takes the previous entry's
     * expand state and gets the given colour position, which the next bind uses as the highlighted
     * colour.
     */
    fun updateProduct(index: Int, product: PdVm, selectedColor: Int) {
        val prev = products[index]
        product.lytExpandCollapse = prev.lytExpandCollapse
        product.isColorExpanded = prev.isColorExpanded
        product.isSizeExpanded = prev.isSizeExpanded
        product.selectedColorPosition = selectedColor
        products[index] = product
        notifyItemChanged(index)
    }

    /**
     * The items are copied into this adapter's own list, so later changes to the caller's list do
     * not affect it, but the PdVm objects themselves are shared.
     */
    fun setProducts(list: ArrayList<PdVm>, indianSize: Boolean) {
        products.clear()
        products.addAll(list)
        indianSizeEnabled = indianSize
        notifyDataSetChanged()
    }

    inner class ProductViewHolder(val binding: ComboProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the tab listener added in the last bind, so that the next bind can remove it.
         */
        var tabListener: TabLayout.OnTabSelectedListener? = null
    }
}
