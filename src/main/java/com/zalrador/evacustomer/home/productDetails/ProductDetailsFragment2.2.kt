package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionListener
import callbacks.NavigationListener
import app.product.combo.ComboCardAdapter
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.product.ComboModelCards
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import databinding.ItemPdActionButtonBinding
import databinding.ItemPdBasicDetailsBinding
import databinding.ItemPdColorsBinding
import databinding.ItemPdDetailsTabsBinding
import databinding.ItemPdFrequentlyBoughtBinding
import databinding.ItemPdPromiseBinding
import helpers.PageHelper
import imaging.ImageLoader
import res.StringIds
import app.reviews.ReviewsAdapter
import tracing.ClickTracer
import app.ui.ViewHolderBase
import utils.PriceUtils
import java.text.NumberFormat
import java.util.Locale
import java.util.WeakHashMap

/**
 * Adapter for the product detail page. Rows follow the view types kept in expandedItems, and every
 * click goes through a companion handler wrapped for ClickTracer.
 */
class ProductDetailsFragment2(
        private val maxItems: Int,
        private val imageLoader: ImageLoader,
        private val listener: ProductDetailsListener?,
        private val actionListener: ActionListener?,
        private val navigationListener: NavigationListener?,
) : RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {

    private var pageHelper: PageHelper? = null
    /**
     * Must be assigned before any row is bound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productVm: PdVm
    /**
     * When null, every string-resource lookup yields null text, and the frequently-bought card
     * rows are not built.
     */
    private var context: Context? = null
    private var isEmiEnabled: Boolean = false

    // View types of the rows shown, in display order
    private val expandedItems = ArrayList<Int>()
    private val boundHolders = WeakHashMap<Any, Any>()

    inner class PromiseHolder(val binding: ItemPdPromiseBinding) : ViewHolderBase(binding.root)

    inner class BasicDetailsHolder(val binding: ItemPdBasicDetailsBinding) : ViewHolderBase(binding.root)

    inner class ActionButtonHolder(val binding: ItemPdActionButtonBinding) : ViewHolderBase(binding.root)

    inner class ColorsHolder(val binding: ItemPdColorsBinding) : ViewHolderBase(binding.root)

    inner class DetailsTabsHolder(val binding: ItemPdDetailsTabsBinding) : ViewHolderBase(binding.root)

    inner class FrequentlyBoughtHolder(val binding: ItemPdFrequentlyBoughtBinding) : ViewHolderBase(binding.root)

    private fun bindBasicDetails(holder: BasicDetailsHolder) {
        val basicDetails = productVm.basicDetails ?: return
        val binding = holder.binding
        binding.txvProductName.text = basicDetails.productName
        binding.txvModelId.text = context?.getString(StringIds.model_id_format, basicDetails.modelId)
        binding.txvBrand.text = productVm.brand
        binding.txvModelId.text = context?.getString(StringIds.model_id_format, basicDetails.modelId)
        // Click handlers live in the companion object, so the adapter is passed to them
        // explicitly.
        val adapter = this
        binding.txvModelId.setOnClickListener { view -> onModelIdClickTraced(adapter, view) }
        binding.txvPrice.text = PriceUtils.formatPrice(basicDetails.price)
        // A price equal to the MRP loses its padding and shows the main MRP label instead of a
        // struck-through original price.
        if (basicDetails.mrp == basicDetails.price) {
            binding.txvPrice.setPadding(0, 0, 0, 0)
        }
        // The original price is shown struck through only when a slashed price exists.
        if (basicDetails.slashedPrice > 0.0) {
            binding.txvOriginalPrice.text = PriceUtils.formatPrice(basicDetails.mrp)
            binding.txvOriginalPrice.paintFlags =
                binding.txvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The "%%" prints a literal percent sign: 25 becomes "25% Off". Visibility is set below
        // either way, so stale text from a recycled row stays hidden.
        if (basicDetails.discountPercentage > 0) {
            binding.txvPercentDiscount.text =
                String.format(Locale.getDefault(), "%d%% Off", basicDetails.discountPercentage)
        }
        binding.txvPercentDiscount.isVisible = basicDetails.discountPercentage > 0
        binding.txvOriginalPrice.isVisible = basicDetails.slashedPrice > 0.0
        binding.txvMRPLabel.isVisible = basicDetails.slashedPrice > 0.0
        binding.txvMRPLabelMain.isVisible = basicDetails.mrp == basicDetails.price
        bindBasicDetailsExtras(holder)

        // EMI row only for own-brand products above the price threshold with EMI data
        val showEmi = basicDetails.isDecathlonProduct == true && isEmiEnabled &&
                basicDetails.price > 999.0 &&
                productVm.emiTenure != null && productVm.emiAmount != null
        // Set on every bind so a recycled holder hides the EMI row when the conditions no longer
        // hold.
        holder.binding.linAxio.isVisible = showEmi
        if (showEmi) {
            val emiAmount = productVm.emiAmount
            // Grouping always uses US separators regardless of device locale, e.g. 12499.5 becomes
            // "12,499.5".
            val formattedAmount = NumberFormat.getNumberInstance(Locale.US).format(emiAmount)
            val emiTenure = productVm.emiTenure
            val emiText = context?.getString(StringIds.emi_amount_text, formattedAmount)
            // The amount and the highlight phrase are found by text search, so the string resource
            // may place them anywhere and both are made bold.
            val spannable = SpannableString(emiText ?: "")
            val amountIndex = emiText?.indexOf(formattedAmount)
            val highlight = context?.getString(StringIds.emi_highlight)
            val highlightIndex = emiText?.indexOf(highlight ?: "")
            if (amountIndex != null) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), amountIndex, formattedAmount.length + amountIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (highlightIndex != null) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), highlightIndex, (highlight?.length ?: 0) + highlightIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.binding.txvEmi.text = spannable
            holder.binding.txvEmiLink.text = context?.getString(StringIds.emi_know_more)
            holder.binding.linAxio.setOnClickListener { view -> onEmiClickTraced(adapter, emiTenure, view) }
        }
    }

    private fun bindActionButton(holder: ActionButtonHolder) {
        val adapter = this
        holder.binding.btnAction.setOnClickListener { view -> onActionButtonTapTraced(adapter, view) }
    }

    private fun bindColors(holder: ColorsHolder) {
        val colors = productVm.colors
        // With null or empty colors, no layout manager or adapter is assigned to the colors list.
        if (!colors.isNullOrEmpty()) {
            holder.binding.rvColors.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val colorsAdapter = PdColorsAdapter(maxItems, imageLoader, colors, listener)
            holder.binding.rvColors.adapter = colorsAdapter
        }
    }

    private fun bindFrequentlyBought(holder: FrequentlyBoughtHolder) {
        val frequentlyBought = productVm.frequentlyBought
        if (frequentlyBought != null) {
            val subTitle = frequentlyBought.subTitle
            // A blank subtitle is cleared rather than kept, and the view's text is what both combo
            // adapters receive.
            if (!subTitle.isNullOrBlank()) {
                holder.binding.txvSubTitle.text = frequentlyBought.subTitle
            } else {
                holder.binding.txvSubTitle.text = ""
            }
            bindComboPrices(holder.binding, frequentlyBought.comboModelCards)
            val ctx = context
            // Both horizontal lists need a context for their layout managers and adapters, so
            // without one no combo cards are built.
            if (ctx != null) {
                val firstRow = ArrayList<ComboModelCards>()
                val secondRow = ArrayList<ComboModelCards>()
                val comboModelCards = frequentlyBought.comboModelCards
                var hasSplitRows: Boolean
                if (comboModelCards != null) {
                    firstRow.clear()
                    secondRow.clear()
                    // Cards are split by position. Up to 3 cards all go in the first row. Exactly
                    // 7 put indices 0–2 in the first row and 4–6 in the second. Any other count
                    // takes indices 0–4 for the first row and, above 6 cards, indices 6–10 for the
                    // second: 12 cards give rows 0–4 and 6–10.
                    if (comboModelCards.size <= 3) {
                        firstRow.addAll(comboModelCards)
                        hasSplitRows = false
                    } else if (comboModelCards.size == 7) {
                        firstRow.addAll(comboModelCards.subList(0, 3))
                        secondRow.addAll(comboModelCards.subList(4, 7))
                        // This is the only case that sets hasSplitRows, so it is true only for
                        // exactly seven cards.
                        hasSplitRows = true
                    } else {
                        firstRow.addAll(comboModelCards.subList(0, minOf(comboModelCards.size, 5)))
                        if (comboModelCards.size > 6) {
                            secondRow.addAll(comboModelCards.subList(6, minOf(comboModelCards.size, 11)))
                        }
                        hasSplitRows = false
                    }
                } else {
                    hasSplitRows = false
                }
                val rvCombo = holder.binding.rvCombo
                rvCombo.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                rvCombo.adapter = ComboCardAdapter(
                    ctx, maxItems, imageLoader, firstRow, 0, navigationListener,
                    holder.binding.txvSubTitle.text?.toString(), frequentlyBought, listener = listener
                )
                val rvComboSecond = holder.binding.rvComboSecond
                rvComboSecond.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                // Only the second-row adapter receives Pair(true, hasSplitRows); the first row
                // relies on the constructor's defaults.
                rvComboSecond.adapter = ComboCardAdapter(
                    ctx, maxItems, imageLoader, secondRow, 0, navigationListener,
                    holder.binding.txvSubTitle.text?.toString(), frequentlyBought,
                    Pair(true, hasSplitRows), listener
                )
                holder.binding.lytPrices.isVisible = secondRow.size != 1
                holder.binding.txvSelectItem.isVisible = secondRow.size != 1
            }
            val adapter = this
            val bought = frequentlyBought
            holder.binding.txvSelectItem.setOnClickListener { view ->
                onMultiAddToCartClickTraced(adapter, bought, view)
            }
        } else {
            // Drops view type 83 from the row list when there is no frequently-bought data. With
            // an ArrayList<Int>, remove(83) removes the first element equal to 83, not the element
            // at index 83.
            expandedItems.remove(83)
        }
    }

    companion object {

        private fun onPromiseClick(promiseSection: PromiseSection, adapter: ProductDetailsFragment2, view: View) {
            val idDataApp = promiseSection.idDataApp
            if (!idDataApp.isNullOrBlank()) {
                // Navigation happens only for a non-blank target id, always with position and item
                // index 0.
                adapter.navigationListener?.navigate(
                    promiseSection.pageTypeApp, promiseSection.idDataApp, "",
                    position = 0, itemIndex = 0, brand = adapter.productVm.brand
                )
            }
        }

        /**
         * Every traced wrapper pairs onClickEnter with onClickExit on both the normal and the
         * throwing path, then rethrows so the failure still reaches the caller.
         */
        private fun onPromiseClickTraced(section: PromiseSection, adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onPromiseClick(section, adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onPromiseSectionClick(promiseSection: PromiseSection, adapter: ProductDetailsFragment2, view: View) {
            val idDataApp = promiseSection.idDataApp
            if (!idDataApp.isNullOrBlank()) {
                adapter.navigationListener?.navigate(
                    promiseSection.pageTypeApp, promiseSection.idDataApp, "",
                    position = 0, itemIndex = 0, brand = adapter.productVm.brand
                )
            }
        }

        private fun onEmiClickTraced(adapter: ProductDetailsFragment2, tenure: Int?, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onEmiClick(adapter, tenure, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onShareClickTraced(adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onShareClick(adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onTechInfoCollapse(adapter: ProductDetailsFragment2, view: View) {
            // The row position is the index of view type 105 in expandedItems, so refresh and
            // scroll follow the current row order.
            val index = adapter.expandedItems.indexOf(105)
            adapter.productVm.moreDetails?.techInfoExpanded = false
            adapter.notifyItemChanged(index)
            adapter.listener?.scrollToPosition(index)
        }

        private fun onWishlistClickTraced(adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onWishlistClick(adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onEmiClick(adapter: ProductDetailsFragment2, tenure: Int?, view: View) {
            // The EMI listener is attached only when showEmi held, and that required emiTenure to
            // be non-null; the tenure read at bind time is captured for the listener.
            adapter.listener?.onEmiClick(tenure!!)
        }

        private fun toggleTechInfoTraced(
            holder: DetailsTabsHolder, productDetails: PdDetailsVm, adapter: ProductDetailsFragment2,
            model: DecaTabsModel, view: View
        ) {
            ClickTracer.onClickEnter(view)
            try {
                toggleTechInfo(holder, productDetails, adapter, model, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onSeeAllReviewsClickTraced(adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onSeeAllReviewsClick(adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onActionButtonTap(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onActionButtonClick()
        }

        private fun onFloorTitleClickTraced(adapter: ProductDetailsFragment2, floorName: String, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onFloorTitleClick(adapter, floorName, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onPromiseSectionClickTraced(section: PromiseSection, adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onPromiseSectionClick(section, adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onReviewsClickTraced(adapter: ProductDetailsFragment2, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onReviewsClick(adapter, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        private fun onMultiAddToCartClick(adapter: ProductDetailsFragment2, pdfb: PdFrequentlyBought, view: View) {
            // Adds every model id of the bundle in one call, tagged with a fixed source label.
            adapter.listener?.addToCart(pdfb.modelIds, "Multi add to cart")
        }

        private fun toggleMoreDetailsTraced(
            holder: DetailsTabsHolder, productDetails: PdDetailsVm, adapter: ProductDetailsFragment2,
            model: DecaTabsModel, view: View
        ) {
            ClickTracer.onClickEnter(view)
            try {
                toggleMoreDetails(holder, productDetails, adapter, model, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }
    }
}
