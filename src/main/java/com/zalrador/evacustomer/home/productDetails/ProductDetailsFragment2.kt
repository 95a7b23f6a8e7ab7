/*
 * Drives the product details page as one RecyclerView adapter. expandedItems lists a type code per
 * row, getItemViewType returns it, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder sends the code to a bind method that reads the shared productVm. setItems must
 * run before any bind, because it sets the lateinit productVm along with the rows. Update methods
 * then change a productVm field and rebind, insert or remove the row found by indexOf of its code.
 * Taps go to ProductDetailsListener or ItemClickListener, reco and collage rows publish
 * impressions through impressionTracker, and the listener classes at the top call back into the
 * adapter.
 */
package com.zalrador.evacustomer.home.productDetails

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home3.ProductFloorAdapter as CollageAdapter
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import app.home.DecaTabsAdapter as TabsAdapter
import tracing.ClickTracer
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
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
import app.imaging.GlideRequests as ImageLoader
import res.StringIds
import app.reviews.ReviewsAdapter
import app.reviews.DistributionAdapter
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ViewHolderBase
import java.text.NumberFormat
import java.util.Locale
import java.util.WeakHashMap
import android.text.Editable
import android.text.TextWatcher
import logging.AppLogger
import app.home.PromiseSectionAdapter
import app.home.PromiseAdapter
import androidx.core.content.ContextCompat
import android.text.style.UnderlineSpan
import android.widget.EditText
import com.zalrador.evacustomer.common.data.dto.product.PdDeliveryServiceVm
import app.ui.binding.BannerPagerBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchPanelBinding
import app.ui.binding.ShimmerListBinding8
import app.ui.binding.TabbedListBinding2
import app.imaging.GlideRequests
import listeners.HomePageListener
import listeners.ItemClickListener
import app.home3.PersoRecoAdapter2
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import androidx.fragment.app.FragmentActivity
import app.ui.binding.CardIncludeBinding
import app.ui.binding.ConstraintRecyclerBinding2
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdVideoVm
import app.home.AdvantagesAdapter
import app.home.DecaTabsAdapter
import app.home.DecaTabsGridAdapter
import app.home.toArrayList
import app.promotions.PromotionAdapter
import app.res.DimenIds
import app.ui.SpacingItemDecoration as GridSpacingDecoration
import app.home3.ProductFloorAdapter
import app.reviews.SpinnerItem as IconTextItem
import res.R
import app.ui.SpacingItemDecoration
import app.ui.binding.ConstraintListBinding
import app.ui.binding.ShimmerListBinding10
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import state.PageState
import java.util.ArrayList
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import app.ui.binding.GroupBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import app.reviews.SortSpinner as SortSpinnerAdapter
import app.analytics.util.MediaComponent as ImpressionTracker
import app.ui.binding.HomeSectionBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.ListHeaderBinding
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.ThreeImageRowBinding
import bindings.StatItemBinding
import com.zalrador.evacustomer.common.data.dto.product.PdSellerDetail
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails
import app.home.QaAdapter
import app.analytics.util.applyColorSpan

// Item types 1 and 33 take the full row of two spans.
class SpanLookup(private val adapter: TabsAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Any exception from getItemViewType, such as a position past the end of the adapter's
        // list, gives the item one span instead of failing the layout pass.
        return try {
            val itemViewType = adapter.getItemViewType(position)
            if (itemViewType == 1 || itemViewType == 33) {
                2
            } else {
                1
            }
        } catch (e: Exception) {
            1
        }
    }
}

class CollageScrollListener(
    private val holder: ProductDetailsFragment2.ProductFallbackHolder,
    private val fragment: ProductDetailsFragment2,
    private val adapter: CollageAdapter,
    private val content: PdWebContent
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Impressions are logged only when scrolling settles, for the cards visible at that
        // moment. The map passed is productCollageImpressions, the same one that bindSection's
        // first post uses for this collage.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val trendingNowTextStatic = holder.binding.recyclerView
            val productDetailsDto = fragment.productCollageImpressions
            val availableColor = adapter.getItems()
            val title = content.title ?: "productCollage"
            val cat = "productCollage"
            fragment.logCollageImpressions(
                trendingNowTextStatic,
                items = availableColor,
                impressions = productDetailsDto,
                title = title,
                type = cat
            )
        }
    }
}

class TabSelectListener(
    private val ref: Ref.ObjectRef<SizeAdapter?>,
    private val fragment: ProductDetailsFragment2
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tab 0 calls setSelection with true and any other tab with false, in both cases with the
     * adapter's current currency value. bindArticleSizes fills ref before adding this listener, so
     * element is set whenever a tab event arrives.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            ref.element!!.setSelection(it.position == 0, fragment.currency)
        }
    }
}

class PagerChangeListener(
    private val holder: ProductDetailsFragment2.HeaderHolder,
    private val showShare: Boolean,
    private val ref: Ref.ObjectRef<MediaPagerAdapter?>,
    private val fragment: ProductDetailsFragment2
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // showShare is bindHeader's isVideoPresent, and the first video sits at page 1 of the
        // pager, so firstImage is hidden while that page is the one being scrolled.
        holder.binding.firstImage.visibility =
            if (position == 1 && showShare) View.GONE else View.VISIBLE
        // This runs on every scroll step. The ref stays empty when bindHeader built no
        // MediaPagerAdapter, and then nothing happens.
        ref.element?.updatePlayback(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The selected page is stored in the adapter through onMediaPageSelected, so a later header
     * rebind reopens the same page.
     */
    override fun onPageSelected(position: Int) {
        ClickTracer.onPageSelectedEnter(position)
        try {
            fragment.onMediaPageSelected(position)
        } finally {
            ClickTracer.onPageSelectedExit()
        }
    }
}

// Product details list adapter: its view holders, the listener interfaces used
// by them, and the helpers that update the rows shown on the page.
// expandedItems holds one row type code per row.
// Members of the class used here but declared elsewhere in it:
// isInitialized: Boolean
// productCollageLoader
// fun bindDetailsSection(vm: PdDetailsVm, binding: ConstraintRecyclerBinding2)
class ProductDetailsFragment2(
    private var context: Context?,
    private val glideRequests: GlideRequests,
    private val listener: ProductDetailsListener?,
    private val recoAdapterClickListener: HomePageListener,
    private val clickHandler: ItemClickListener?,
    private var impressionTracker: ImpressionTracker,
    private var isAddToCartEnabled: Boolean,
    private var onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {
    /**
     * AppUtils.getDensity truncated to Int, so 2.75 gives 2. It is the viewWidth of each
     * ColorAdapter and the second argument of each ComboCardAdapter.
     */
    private val maxItems = AppUtils.getDensity(context).toInt()

    /**
     * One ReviewsAdapter serves every reviews row and updateRatings, so the reviews shown are
     * whichever list was last given to replaceReviews. This adapter is its ReviewActionListener;
     * the report, translate and vote callbacks are forwarded to listener.
     */
    private val questionHandler = ReviewsAdapter(this)

    private var pageHelper: PageHelper? = null

    /**
     * Assigned only by setItems. Any bind or update method called before then throws
     * UninitializedPropertyAccessException. CompareChartHolder passes whether it is initialized to
     * CompareAdapter.
     */
    private lateinit var productVm: PdVm


    private var isEmiEnabled: Boolean = false

    /**
     * The row order of the page: position i shows the section whose code is expandedItems[i].
     * indexOf gives -1 for a missing code. remove(code) drops the first matching element rather
     * than the element at that index, so removing an absent code changes nothing.
     */
    private val expandedItems = ArrayList<Int>()

    /**
     * Promotion indexes already checked in trackImpressions; reset clears it.
     */
    private val boundHolders = WeakHashMap<Int, Boolean>()

    inner class PromiseHolder(val binding: ItemPdPromiseBinding) : ViewHolderBase(binding.root)

    inner class BasicDetailsHolder(val binding: ItemPdBasicDetailsBinding) : ViewHolderBase(binding.root)

    inner class ActionButtonHolder(val binding: ItemPdActionButtonBinding) : ViewHolderBase(binding.root)

    inner class ColorsHolder(
        val binding: LinearRecyclerBinding,
    ) : ViewHolderBase(binding.root)

    inner class DetailsTabsHolder(val binding: ItemPdDetailsTabsBinding) : ViewHolderBase(binding.root)

    inner class PdFrequentlyBoughtHolder(val binding: ItemPdFrequentlyBoughtBinding) : ViewHolderBase(binding.root)

    inner class FrequentlyBoughtHolder(private val binding: RecyclerPanelBinding2) : ViewHolderBase(binding.root) {

        // isExpanded exists per bind, so the first header tap after each bind shows the list. A
        // null or empty list leaves the row as it was, including any earlier tap handler.
        fun bindQuestions(questions: ArrayList<QAWebModel>?) {
            var isExpanded = false
            if (!questions.isNullOrEmpty()) {
                if (isExpanded) {
                    binding.list.visibility = View.VISIBLE
                    ViewUtils.makeVisibleIfNotNull(binding.panel.contentView)
                    binding.image.rotation = if (isExpanded) 180f else 0f
                }
                binding.list.adapter = QaAdapter(questions)

                // Each tap flips between showing the list with the arrow at 180 degrees and hiding
                // it with the arrow at 360.
                binding.container.setOnClickListener{
                    binding.list.visibility = if(!isExpanded) View.VISIBLE else View.GONE
                    binding.image.rotation = if(isExpanded) 360f else 180f
                    isExpanded = !isExpanded
                }


            }
        }
    }

    /**
     * Returns without touching the views when basicDetails is null, so a recycled row keeps
     * whatever it showed before. The model id text is tappable and shares the product through
     * onShareClickTraced.
     */
    private fun bindBasicDetails(holder: BasicDetailsHolder) {
        val basicDetails = productVm.basicDetails ?: return
        val binding = holder.binding
        binding.txvProductName.text = basicDetails.productName
        binding.txvModelId.text = context?.getString(StringIds.model_id_format, basicDetails.modelId)
        binding.txvBrand.text = productVm.brand
        binding.txvModelId.text = context?.getString(StringIds.model_id_format, basicDetails.modelId)
        val adapter = this
        binding.txvModelId.setOnClickListener { view -> onShareClickTraced(adapter, view) }
        binding.txvPrice.text = AppUtils.formatRupees(basicDetails.price)
        // When the MRP equals the selling price, the price loses its padding and the main MRP
        // label shows.
        if (basicDetails.mrp == basicDetails.price) {
            binding.txvPrice.setPadding(0, 0, 0, 0)
        }
        // The original price is written and struck through only when slashedPrice is positive; a
        // line below hides it otherwise. bindBasicDetailsExtras can then remove the strike again.
        if (basicDetails.slashedPrice > 0.0) {
            binding.txvOriginalPrice.text = AppUtils.formatRupees(basicDetails.mrp)
            binding.txvOriginalPrice.paintFlags =
                binding.txvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Formats with the default locale, so 25 gives "25% Off". A value of zero or less hides
        // the label instead.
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
        holder.binding.linAxio.isVisible = showEmi
        if (showEmi) {
            val emiAmount = productVm.emiAmount
            // Groups digits with US separators whatever the device locale, so 12345.5 becomes
            // "12,345.5". The same string is then searched for in the localized sentence so it can
            // be bolded.
            val formattedAmount = NumberFormat.getNumberInstance(Locale.US).format(emiAmount)
            val emiTenure = productVm.emiTenure
            val emiText = context?.getString(StringIds.emi_amount_text, formattedAmount)
            val spannable = SpannableString(emiText ?: "")
            // The bold span starts where the formatted amount occurs in the sentence and covers
            // its length. With "Pay 1,250 a month" the span covers indexes 4 to 9. The highlight
            // string is bolded the same way.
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
            // The tenure is captured now. showEmi already required it to be non-null, which the !!
            // in onEmiClick relies on.
            holder.binding.linAxio.setOnClickListener { view -> onEmiClickTraced(adapter, emiTenure, view) }
        }
    }

    /**
     * The action button leads to onMoreDetailsClick, the same callback as the see-all reviews tap.
     */
    private fun bindActionButton(holder: ActionButtonHolder) {
        val adapter = this
        holder.binding.btnAction.setOnClickListener { view -> onActionButtonTap(adapter, view) }
    }

    // The struck-through original price follows the product's showSlash, as the mini details
    // sheet shows the same basic details.
    private fun bindBasicDetailsExtras(holder: BasicDetailsHolder) {
        if (productVm.basicDetails?.showSlash == false) {
            holder.binding.txvOriginalPrice.paintFlags =
                holder.binding.txvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    // Row 70's card jumps to the reviews row (onSelectionClick).
    private fun bindActionRow(holder: ActionRowHolder) {
        holder.binding.cardView.setOnClickListener { view -> onSelectionClick(this, view) }
    }

    // Row 83, the frequently-bought combo (see updateFrequentlyBought), on its ConstraintListBinding
    // row as bindFrequentlyBought fills its own: the same split of the cards over the two lists,
    // totals by bindComboTotals, and detailView adds the bundle.
    private fun bindFloorSeven(holder: FloorSevenHolder) {
        // Nothing is bound without frequentlyBought. Totals are filled before the context check,
        // so they show even when context is null and the lists are skipped.
        val frequentlyBought = productVm.frequentlyBought ?: return
        val binding = holder.binding
        binding.titleView.text = frequentlyBought.title
        binding.subtitleView.text = frequentlyBought.subTitle.orEmpty()
        bindComboTotals(binding, frequentlyBought.comboModelCards)
        val ctx = context ?: return
        val cards = frequentlyBought.comboModelCards.orEmpty()
        // Exactly seven cards split as indexes 0 to 2 and 4 to 6, leaving index 3 in neither list.
        // Otherwise the first list takes up to five cards, and the second takes indexes 6 to 10
        // only when there are more than six. With nine cards the second list gets 6 to 8 and card
        // 5 appears in neither. Only the second adapter gets Pair(true, hasSplitRows).
        val hasSplitRows = cards.size == 7
        val firstRow = ArrayList(if (hasSplitRows) cards.subList(0, 3) else cards.take(5))
        val secondRow = ArrayList(
            if (hasSplitRows) cards.subList(4, 7) else if (cards.size > 6) cards.subList(6, minOf(cards.size, 11)) else emptyList()
        )
        binding.firstList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        binding.firstList.adapter = ComboCardAdapter(
            ctx, maxItems, glideRequests, firstRow, 0, clickHandler,
            binding.subtitleView.text?.toString(), frequentlyBought, clickListener2 = listener
        )
        binding.secondList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = ComboCardAdapter(
            ctx, maxItems, glideRequests, secondRow, 0, clickHandler,
            binding.subtitleView.text?.toString(), frequentlyBought, Pair(true, hasSplitRows), listener
        )
        binding.detailView.setOnClickListener { view -> onMultiAddToCartClick(this, frequentlyBought, view) }
    }

    private fun bindColors(holder: ColorsHolder) {
        val colors = productVm.colors
        if (!colors.isNullOrEmpty()) {
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new ColorAdapter gets the whole list on every bind. A null or empty list leaves
            // the recycler with what it had.
            val colorsAdapter = ColorAdapter(maxItems, glideRequests, colors, listener)
            holder.binding.recyclerView.adapter = colorsAdapter
        }
    }

    private fun bindComboPrices(binding: ItemPdFrequentlyBoughtBinding, cards: List<ComboModelCards>?) {
        // The bundle's price is the sum of its cards' selling prices, against the sum of their MRPs.
        val price = cards.orEmpty().sumOf { it.modelCard?.sellingPrice?.toDoubleOrNull() ?: 0.0 }
        // Values that do not parse as numbers count as zero, so selling prices "499" and "abc"
        // total 499.
        val mrp = cards.orEmpty().sumOf { it.modelCard?.originalPrice?.toDoubleOrNull() ?: 0.0 }
        binding.txvPrice.text = AppUtils.formatRupees(price)
        binding.txvOriginalPrice.text = AppUtils.formatRupees(mrp)
        // The original total shows only when it is above the selling total; an equal or lower MRP
        // sum hides it.
        binding.txvOriginalPrice.isVisible = mrp > price
    }

    /**
     * Same split as bindFloorSeven, except that three or fewer cards all go in the first list and
     * the second list stays empty.
     */
    private fun bindFrequentlyBought(holder: PdFrequentlyBoughtHolder) {
        val frequentlyBought = productVm.frequentlyBought
        if (frequentlyBought != null) {
            val subTitle = frequentlyBought.subTitle
            if (!subTitle.isNullOrBlank()) {
                holder.binding.txvSubTitle.text = frequentlyBought.subTitle
            } else {
                holder.binding.txvSubTitle.text = ""
            }
            bindComboPrices(holder.binding, frequentlyBought.comboModelCards)
            val ctx = context
            if (ctx != null) {
                val firstRow = ArrayList<ComboModelCards>()
                val secondRow = ArrayList<ComboModelCards>()
                val comboModelCards = frequentlyBought.comboModelCards
                var hasSplitRows: Boolean
                if (comboModelCards != null) {
                    firstRow.clear()
                    secondRow.clear()
                    // Four cards therefore all land in the first list, while eight cards put 0 to
                    // 4 in the first list and 6 to 7 in the second.
                    if (comboModelCards.size <= 3) {
                        firstRow.addAll(comboModelCards)
                        hasSplitRows = false
                    } else if (comboModelCards.size == 7) {
                        firstRow.addAll(comboModelCards.subList(0, 3))
                        secondRow.addAll(comboModelCards.subList(4, 7))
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
                    ctx, maxItems, glideRequests, firstRow, 0, clickHandler,
                    holder.binding.txvSubTitle.text?.toString(), frequentlyBought, clickListener2 = listener
                )
                val rvComboSecond = holder.binding.rvComboSecond
                rvComboSecond.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                rvComboSecond.adapter = ComboCardAdapter(
                    ctx, maxItems, glideRequests, secondRow, 0, clickHandler,
                    holder.binding.txvSubTitle.text?.toString(), frequentlyBought,
                    Pair(true, hasSplitRows), listener
                )
                // The price block and the select button hide only when the second list holds
                // exactly one card; an empty second list keeps them.
                holder.binding.lytPrices.isVisible = secondRow.size != 1
                holder.binding.txvSelectItem.isVisible = secondRow.size != 1
            }
            val adapter = this
            val bought = frequentlyBought
            holder.binding.txvSelectItem.setOnClickListener { view ->
                onMultiAddToCartClick(adapter, bought, view)
            }
        } else {
            // With no frequentlyBought, code 83 is dropped from the row list, so later indexOf(83)
            // lookups report the section as missing.
            expandedItems.remove(83)
        }
    }

    companion object {

        /**
         * Opens the section's target only when idDataApp is non-blank. It passes pageTypeApp, that
         * id and the product's brand in their fixed argument slots, and every other slot gets
         * null, zero, an empty string or false.
         */
        private fun onPromiseClick(promiseSection: PromiseSection, adapter: ProductDetailsFragment2, view: View) {
            val idDataApp = promiseSection.idDataApp
            if (!idDataApp.isNullOrBlank()) {
                adapter.clickHandler?.onItemClick(
                    promiseSection.pageTypeApp, promiseSection.idDataApp, "", null, 0, null, null, null, null, null,
                    null, 0, null, null, null, adapter.productVm.brand, null, null, null, null, false, null
                )
            }
        }

        /**
         * This is the pattern of every Traced helper here: the tracer span opens on the view, and
         * onClickExit runs whether the handler returns or throws, with the throwable rethrown
         * afterwards.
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
                adapter.clickHandler?.onItemClick(
                    promiseSection.pageTypeApp, promiseSection.idDataApp, "", null, 0, null, null, null, null, null,
                    null, 0, null, null, null, adapter.productVm.brand, null, null, null, null, false, null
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

        /**
         * Passes an empty string when there is no basicDetails or no modelId.
         */
        private fun onShareClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onShareClick(adapter.productVm.basicDetails?.modelId ?: "")
        }

        private fun onWishlistClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onWishlistClick(adapter.productVm.basicDetails?.modelId ?: "")
        }

        // The fragment's onMoreDetailsClick opens the review list.
        private fun onSeeAllReviewsClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onMoreDetailsClick()
        }

        private fun onReviewsClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onMoreDetailsClick()
        }

        /**
         * Flips the tech info flag on the model and rebinds the row at indexOf(105), which reads
         * the flag again.
         */
        private fun toggleTechInfo(
            holder: DetailsTabsHolder, productDetails: PdDetailsVm, adapter: ProductDetailsFragment2,
            model: DecaTabsModel, view: View
        ) {
            // As onTechInfoCollapse, the row is view type 105.
            productDetails.isTechInfoExpanded = !productDetails.isTechInfoExpanded
            adapter.notifyItemChanged(adapter.expandedItems.indexOf(105))
        }

        // The deca tab 2 ("more details") toggle, as onMoreDetailsTap: the tab's title is reported
        // and its flag flips; row 69 (the deca tabs) is rebound.
        private fun toggleMoreDetails(
            holder: DetailsTabsHolder, productDetails: PdDetailsVm, adapter: ProductDetailsFragment2,
            model: DecaTabsModel, view: View
        ) {
            adapter.listener?.onCouponClick(model.mainTitle)
            productDetails.isDecaTab2Expanded = !productDetails.isDecaTab2Expanded
            adapter.notifyItemChanged(adapter.expandedItems.indexOf(69))
        }

        /**
         * Collapses rather than toggles. The flag is forced to false, the row is rebound, and the
         * listener is asked to scroll to that row's index.
         */
        private fun onTechInfoCollapse(adapter: ProductDetailsFragment2, view: View) {
            val index = adapter.expandedItems.indexOf(105)
            adapter.productVm.moreDetails?.isTechInfoExpanded = false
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

        /**
         * tenure must be non-null, or the !! throws a NullPointerException. bindBasicDetails wires
         * this only when emiTenure was non-null.
         */
        private fun onEmiClick(adapter: ProductDetailsFragment2, tenure: Int?, view: View) {
            adapter.listener?.showAxioEmi(tenure!!)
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
            adapter.listener?.onMoreDetailsClick()
        }

        /**
         * Routes to the instance method onFloorNameClick2, which sends the floor name to
         * onSellerClick.
         */
        private fun onFloorTitleClickTraced(adapter: ProductDetailsFragment2, floorName: String, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                adapter.onFloorNameClick2(adapter, floorName, view)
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

        /**
         * Nothing happens when modelIds is null; otherwise the ids go out under the label "Multi
         * add to cart".
         */
        private fun onMultiAddToCartClick(adapter: ProductDetailsFragment2, pdfb: PdFrequentlyBought, view: View) {
            pdfb.modelIds?.let { adapter.listener?.onMultiAddToCartClick(it, "Multi add to cart") }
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
    

        // While the action shows the change label the field is focused for editing; otherwise a
        // six-digit pincode is submitted and anything else shows the pincode error state.
        private fun handlePincodeActionClick(
            deliveryService: PdDeliveryServiceVm,
            holder: DeliveryServiceViewHolder,
            adapter: ProductDetailsFragment2,
            view: View
        ) {
            // The typed text is stored on the model first, so a later rebind shows what the user
            // entered. Only the length is checked: "56001" has five characters and goes to the
            // error branch.
            deliveryService.pinCode = holder.binding.searchInput.text.toString()
            val pinCode = deliveryService.pinCode
            if (pinCode != null && pinCode.length == 6) {
                if (holder.binding.actionText.text == adapter.context?.getString(ResourceIds2.pincodeChange)) {
                    val edtPincode = holder.binding.searchInput
                    edtPincode.requestFocus()
                    edtPincode.setSelection(edtPincode.text?.length ?: 0)
                } else {
                    deliveryService.isLoading = true
                    holder.binding.loadingAnimation.setVisibility(View.VISIBLE)
                    // isLoading and the spinner are set before the request, and
                    // bindDeliveryService shows the check label while isLoading is true.
                    // updateDeliveryService clears the flag when the result arrives.
                    adapter.listener?.checkPinCode(deliveryService.pinCode ?: "")
                }
            } else {
                ViewUtils.hideIfNotNull(
                    holder.binding.searchIcon, holder.binding.titleText, holder.binding.subtitleText
                )
                // Without an address text, the error state falls back to the default delivery
                // address string.
                adapter.bindPincodeSection(holder.binding)
            }
            // Runs after either branch. If the label still reads change, the end icon is cleared
            // and the label becomes check, so the next tap with a six-character pincode submits it
            // instead of focusing the field.
            if (holder.binding.actionText.text == adapter.context?.getString(ResourceIds2.pincodeChange)) {
                adapter.setRightDrawable(holder.binding.searchInput)
                holder.binding.actionText.setText(adapter.context?.getString(ResourceIds2.pincodeCheck))
            }
        }

        /**
         * The collect info link asks the host for address entry through onAddressClick.
         */
        private fun handleCollectInfoClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onAddressClick()
        }
    
    }

    /**
     * Set in onBindViewHolder just before bindHeader, which writes the view-similar button through
     * this field. It points at the last header row bound.
     */
    private lateinit var headerHolder: HeaderHolder

    /**
     * The last media page chosen in the pager. bindHeader reopens it with setCurrentItem, and
     * reset sets it back to 0.
     */
    private var currentPage = 0

    private var recoAdapter: PersoRecoAdapter2? = null

    private var secondRecoAdapter: PersoRecoAdapter2? = null

    private var stateFlag = false

    private val weakCache = WeakHashMap<Any, Any>()

    // Each view holder wraps one view binding and hands its root to ViewHolderBase.

    inner class HeaderViewHolder(val binding: IconBarBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder(
        val binding: ItemOrderBinding
    ) : ViewHolderBase(binding.root)

    inner class DeliveryServiceViewHolder(
        val binding: SearchPanelBinding
    ) : ViewHolderBase(binding.root) {
        // Kept so the next bind can remove this watcher before adding a new one; otherwise every
        // rebind would stack another watcher on the same field.
        var pinWatcher: TextWatcher? = null
    }

    inner class HeaderHolder(
        val binding: BannerPagerBinding
    ) : ViewHolderBase(binding.root) {
        /**
         * Same role as pinWatcher, for the pager listener added in bindHeader.
         */
        var pageChangeListener: ViewPager.OnPageChangeListener? = null
        /**
         * The return-policy click subscription of this row. It is removed from deepLinkHelper,
         * which disposes it, when the row is bound again.
         */
        var returnPolicyClicks: io.reactivex.disposables.Disposable? = null
    }

    inner class RecoViewHolder(
        val binding: ProfileHeaderBinding
    ) : ViewHolderBase(binding.root)

    inner class BannerHolder2(
        val binding: RelativeListBinding
    ) : ViewHolderBase(binding.root)

    inner class RecoHolder(
        val binding: ShimmerListBinding8
    ) : ViewHolderBase(binding.root)

    inner class DetailsHolder(private val binding: HomeSectionBinding) : ViewHolderBase(binding.root) {
        private lateinit var details: PdDetailsVm

        /**
         * Handles three states. No reviews while isRecoLoading is set shows only the empty-state
         * label. No reviews otherwise shows the ask-a-question header and footer. Any reviews show
         * the summary, up to three reviews and their links. Rating bars and the size chart are
         * bound in all three states.
         */
        fun bind(moreDetails: PdDetailsVm) {
            this.details = moreDetails

            // Without reviews, only the empty-state label is shown while isRecoLoading is set
            val isLoadingReviews: Boolean =
                moreDetails.ratings?.userReviews.isNullOrEmpty() && isRecoLoading

            // The label is formatted with the first character of selectedSku, the sort option last
            // picked in the spinner. A null selectedSku passes null to the format.
            if (isLoadingReviews) {
                binding.textLabel.visibility = View.VISIBLE
                binding.textLabel.text =
                    context?.getString(ResourceIds2.reviews_empty, selectedSku?.substring(0, 1))
            } else if (moreDetails.ratings?.userReviews.isNullOrEmpty()) {
                binding.layoutHeader.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.VISIBLE
                binding.layoutLeft.visibility = View.GONE
                binding.bottomBinding.root.visibility = View.GONE
                binding.imageIcon.rotation = 180f

                binding.layoutFooter.setOnClickListener {
                    listener?.onAskQuestionClick()
                }
                binding.layoutHeader.setOnClickListener {
                    // The arrow's rotation serves as the state. 180 means the footer is showing,
                    // so the tap hides the footer and turns the arrow to 360, and the next tap
                    // does the reverse.
                    val isExpanded = binding.imageIcon.rotation == 180f
                    if (isExpanded) {
                        binding.layoutFooter.visibility = View.GONE
                        binding.imageIcon.rotation = 360f
                    } else {
                        binding.layoutFooter.visibility = View.VISIBLE
                        binding.imageIcon.rotation = 180f
                    }
                }
            } else {
                // Only the expanded state is applied from the model here; the header tap below
                // flips it through onToggleReviewExpanded.
                if (moreDetails.isReviewExpanded) {
                    binding.layoutLeft.visibility = View.VISIBLE
                    binding.bottomBinding.root.visibility = View.VISIBLE
                    binding.imageIcon.rotation = 180f
                }

                binding.textLabel.visibility = View.GONE
                binding.textLabel.text = ""
                binding.layoutFooter.visibility = View.GONE
                binding.layoutHeader.visibility = View.VISIBLE

                // The heading uses the default locale, while the rating bar value is formatted
                // with Locale.US so that toFloat can parse its dot. For example, 4.26 becomes
                // "4.3" and then 4.3f.
                binding.itemBinding.headingText.text = "%.1f".format(moreDetails.ratings?.averageRating)
                binding.itemBinding.ratingBar.rating = "%.1f".format(Locale.US, moreDetails.ratings?.averageRating).toFloat()
                binding.itemBinding.labelOne.text = "${moreDetails.ratings?.totalReviews} ${context?.getString(ResourceIds2.reviews)}"

                val recommendedPercentage: Double? = moreDetails.ratings?.totalReviewsRecommended
                if (recommendedPercentage != null) {
                    // The percentage is truncated, so 87.9 shows as 87. Zero hides the label, and
                    // a null value leaves it as it was.
                    if (recommendedPercentage > 0) {
                        binding.itemBinding.labelTwo.visibility = View.VISIBLE
                        binding.itemBinding.labelTwo.text =
                            context?.getString(ResourceIds2.recommended, recommendedPercentage.toInt().toString())
                    } else {
                        binding.itemBinding.labelTwo.visibility = View.GONE
                    }
                }

                val verticalDivider = DividerItemDecoration(binding.listSecondary.context, 1)
                verticalDivider.setDrawable(context?.getDrawable(DrawableIds.one_dp_divider_item_highlight)!!)
                // The divider is added only while the list has no decoration, so rebinding does
                // not stack dividers.
                if (binding.listSecondary.itemDecorationCount == 0) binding.listSecondary.addItemDecoration(verticalDivider)

                binding.listSecondary.adapter = questionHandler

                val reviews = moreDetails.ratings?.userReviews
                // At most the first three reviews are shown, so five reviews give indexes 0 to 2.
                if (reviews != null && reviews.size > 3) {
                    questionHandler.replaceReviews(moreDetails.ratings?.userReviews?.subList(0, 3) ?: emptyList())
                    binding.textAction.visibility = View.VISIBLE
                } else {
                    questionHandler.replaceReviews(moreDetails.ratings?.userReviews ?: emptyList())
                    binding.textAction.visibility = if (isRecoLoading) View.VISIBLE else View.GONE
                }

                binding.layoutHeader.setOnClickListener {
                    onToggleReviewExpanded(moreDetails)
                }

                // When ratings exist, this line has the last word on the view-all link: it shows
                // only for more than three reviews in total, whatever the branch above chose.
                moreDetails.ratings?.let { ratings ->
                    binding.textAction.visibility = if (ratings.totalReviews > 3) View.VISIBLE else View.GONE
                }

                binding.textAction.text =
                    context?.getString(ResourceIds2.view_all_reviews, moreDetails.ratings?.totalReviews)
                binding.textAction.setOnClickListener {
                    listener?.onMoreDetailsClick()
                }
                binding.layoutBody.setOnClickListener {
                    listener?.onAskQuestionClick()
                }
            }

            this@ProductDetailsFragment2.bindRatingBars(moreDetails, binding)
            this@ProductDetailsFragment2.bindSizeChart(moreDetails, binding)
        }

        /**
         * Reads the old flag to set the new visibility and arrow, notifies the listener, and only
         * then flips the flag on the model, so a later bind restores the same state.
         */
        private fun onToggleReviewExpanded(moreDetails: PdDetailsVm) {
            val shouldExpand = !moreDetails.isReviewExpanded
            binding.layoutLeft.visibility = if (shouldExpand) View.VISIBLE else View.GONE
            binding.imageIcon.rotation = if (moreDetails.isReviewExpanded) 360f else 180f
            listener?.onReviewExpanded()
            moreDetails.isReviewExpanded = !moreDetails.isReviewExpanded
        }
    }

    inner class ActionViewHolder(val binding: TabbedListBinding2) : ViewHolderBase(binding.root) {
        /**
         * Held so bindArticleSizes can remove the previous tab listener before adding one for the
         * new SizeAdapter.
         */
        var tabListener: TabLayout.OnTabSelectedListener? = null
    }
    inner class FloorInfoHolder(val binding: ThreeImageRowBinding) : ViewHolderBase(binding.root)

    /**
     * bindDeliveryService() — fills the pincode row, the delivery date and cut-off timer,
     * the collect row and the pay-on-delivery row from the product's delivery service.
     *
     * A TextWatcher on the pincode field resets the action text to the check label on
     * every edit.
     */
    private fun bindDeliveryService(holder: DeliveryServiceViewHolder) {
        /**
         * Returns with nothing rebound when there is no delivery service. The click and text
         * listeners set at the end are skipped too.
         */
        val deliveryService: PdDeliveryServiceVm = this.productVm.deliveryService ?: return
        holder.binding.searchInput.setText(deliveryService.pinCode ?: "")
        holder.binding.loadingAnimation.setVisibility(if (deliveryService.isLoading) View.VISIBLE else View.INVISIBLE)
        /**
         * Set after setText, which can still run the watcher left by the previous bind and switch
         * the label to check; this line decides the label again from isLoading.
         */
        holder.binding.actionText.setText(context?.getString(if (deliveryService.isLoading) ResourceIds2.pincodeCheck else ResourceIds2.pincodeChange))
        holder.binding.searchInput.setSelection(holder.binding.searchInput.length())
        /**
         * A false status shows the error panel with the service's error message, or with the
         * default delivery address when that message is null.
         */
        if (!deliveryService.status) {
            ViewUtils.hideIfNotNull(
                holder.binding.searchIcon, holder.binding.titleText, holder.binding.subtitleText
            )
            bindPincodeSection(holder.binding, deliveryService.errMsg)
        } else {
            setRightDrawable(holder.binding.searchInput, DrawableIds.pincodeValidIcon)
            AppUtils.reformatTime(deliveryService.cutOffTime, "HH:mm:ss")
            ViewUtils.hideIfNotNull(
                holder.binding.contentLayout, holder.binding.resultText
            )
            setRightDrawable(holder.binding.searchInput, DrawableIds.pincodeValidIcon)
            ViewUtils.hideIfNotNull(
                holder.binding.contentLayout, holder.binding.resultText
            )
            ViewUtils.makeVisibleIfNotNull(
                holder.binding.backIcon, holder.binding.countText
            )
            // The unavailable text is colored over its trailing suffix: with 30 characters and a
            // 9-character suffix, the span covers 21 to 30.
            if (deliveryService.timeForDeliveryDate.isNullOrBlank()) {
                setRightDrawable(holder.binding.searchInput, DrawableIds.pincodeValidIcon)
                val suffix: String? = context?.getString(ResourceIds2.highlightSuffix)
                val dateUnavailableText: String? = context?.getString(ResourceIds2.deliveryDateUnavailable)
                // The span covers the trailing suffix of the text
                val dateUnavailableSpan =
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        dateUnavailableText,
                        (dateUnavailableText?.length ?: 0) - (suffix?.length ?: 0),
                        dateUnavailableText?.length ?: 0,
                        ColorIds.unavailableText, 0
                    )
                holder.binding.countText.setText(dateUnavailableSpan)
            } else {
                holder.binding.countText.setText(
                    context?.getString(
                        ResourceIds2.deliveryByDate,
                        deliveryService.timeForDeliveryDate
                    )
                )
                // The span starts at the sentence length minus the date length, so it colors the
                // date at the end: a 20-character sentence with a 6-character date gets 14 to 20.
                // This relies on the date ending the localized sentence.
                val timeForDeliveryDate = deliveryService.timeForDeliveryDate
                val deliveryDateText: String? = context?.getString(
                    ResourceIds2.deliveryByDate,
                    deliveryService.timeForDeliveryDate
                )
                // The span covers the date at the end of the text
                val deliveryDateSpan =
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        deliveryDateText,
                        (deliveryDateText?.length ?: 0) - (timeForDeliveryDate?.length ?: 0),
                        deliveryDateText?.length ?: 0,
                        ColorIds.availableText, 1
                    )
                holder.binding.countText.setText(deliveryDateSpan)
                // The cut-off line shows only with a non-blank timer. Its formatted duration is
                // colored at the end of the sentence, the same way as the date.
                if (deliveryService.cutOffTimer.isNullOrBlank()) {
                    ViewUtils.hideIfNotNull(holder.binding.resultText)
                } else {
                    ViewUtils.makeVisibleIfNotNull(holder.binding.resultText)
                    setRightDrawable(holder.binding.searchInput, DrawableIds.pincodeValidIcon)
                    val formatDuration =
                        AppUtils.formatDuration(context, deliveryService.cutOffTimer)
                    val cutOffText: String? = context?.let {
                        it.getString(
                            ResourceIds2.orderWithinTimer,
                            AppUtils.formatDuration(it, deliveryService.cutOffTimer)
                        )
                    }
                    // The span covers the remaining time at the end of the text
                    val cutOffSpan =
                        AppUtils.applyColorSpan(
                            context,
                            null,
                            cutOffText,
                            (cutOffText?.length ?: 0) - formatDuration.length,
                            cutOffText?.length ?: 0,
                            ColorIds.availableText, 1
                        )
                    holder.binding.resultText.setText(cutOffSpan)
                }
            }
            // Without a collect time, the row shows the unavailable text with its suffix colored
            // and hides the subtitle link. With one, the available text and the link both show.
            if (deliveryService.collectTimeForDelivery.isNullOrBlank()) {
                val suffix: String? = context?.getString(ResourceIds2.highlightSuffix)
                val collectText: String? = context?.getString(ResourceIds2.collectUnavailable)
                holder.binding.titleText.setText(
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        collectText,
                        (collectText?.length ?: 0) - (suffix?.length ?: 0),
                        collectText?.length ?: 0,
                        ColorIds.unavailableText, 0
                    )
                )
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.searchIcon, holder.binding.titleText
                )
                ViewUtils.hideIfNotNull(holder.binding.subtitleText)
            } else {
                holder.binding.titleText.setText(context?.getString(ResourceIds2.collectAvailable))
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.searchIcon, holder.binding.titleText, holder.binding.subtitleText
                )
            }
            // Pay on delivery shows only when isPODAvailable is exactly true; null counts as
            // unavailable.
            if (deliveryService.isPODAvailable == true) {
                holder.binding.emptyText.setText(context?.getString(ResourceIds2.payOnDeliveryAvailable))
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.clearIcon, holder.binding.emptyText
                )
            } else {
                ViewUtils.hideIfNotNull(holder.binding.clearIcon, holder.binding.emptyText)
            }
        }
        /**
         * The action listener is replaced on every bind and captures this delivery service object,
         * so taps write the pincode into the current model.
         */
        holder.binding.actionText.setOnClickListener {
            handlePincodeActionClick(
                deliveryService,
                holder,
                this,
                it
            )
        }
        /**
         * The previous watcher is removed first, so each bind leaves exactly one watcher on the
         * field.
         */
        holder.pinWatcher?.let { holder.binding.searchInput.removeTextChangedListener(it) }
        val pinWatcher = object : TextWatcher {
            // Any edit clears the end icon and shows the check label, so the next action tap
            // submits the new pincode.
            override fun afterTextChanged(editable: Editable?) {
                setRightDrawable(holder.binding.searchInput)
                holder.binding.actionText.setText(getContext8()?.getString(ResourceIds2.pincodeCheck))
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        }
        holder.pinWatcher = pinWatcher
        holder.binding.searchInput.addTextChangedListener(pinWatcher)
        holder.binding.subtitleText.setOnClickListener {
            handleCollectInfoClick(
                this,
                it
            )
        }
    }

    /**
     * Binds the image header: sticker, video button, the image and video pager with its
     * indicator, the view-similar button, the throttled return-policy click and the
     * ratings row.
     */
    private fun bindHeader(holder: HeaderHolder) {
        val imageHeader = productVm.imageHeader
        if (imageHeader != null) {
            context?.let {
                // The header's height is 1.12 times the screen width, truncated, so a width of
                // 1080 gives 1209.
                holder.binding.headerLayout.layoutParams.height = (AppUtils.getScreenWidth(it) * 1.12).toInt()
            }
            // INVISIBLE keeps the sticker's space in the layout; the video button below uses GONE
            // instead.
            if (imageHeader.stickerImage.isNullOrBlank()) {
                holder.binding.thirdImage.setVisibility(View.INVISIBLE)
            } else {
                holder.binding.thirdImage.setVisibility(View.VISIBLE)
                glideRequests.load(imageHeader.stickerImage).into(holder.binding.thirdImage)
            }
            val videoList = imageHeader.videoList
            // unit is null only when videoList is null. That case and an empty list both hide the
            // video button, and only a non-empty list wires the tap to the first video.
            var unit: Unit? = if (videoList != null) {
                if (videoList.isNotEmpty()) {
                    holder.binding.secondImage.setOnClickListener(
                        View.OnClickListener { view ->
                            onVideoClick(
                                videoList,
                                this,
                                view
                            )
                        }
                    )
                } else {
                    holder.binding.secondImage.setVisibility(View.GONE)
                }
                Unit
            } else {
                null
            }
            if (unit == null) {
                holder.binding.secondImage.setVisibility(View.GONE)
            }
            val adapterRef = Ref.ObjectRef<MediaPagerAdapter?>()
            val isVideoPresent = !imageHeader.videoList.isNullOrEmpty()
            val imageList = imageHeader.imageList
            if (imageList != null) {
                if (imageList.isNotEmpty()) {
                    holder.binding.viewPager.setVisibility(View.VISIBLE)
                    holder.binding.pageIndicator.setVisibility(View.VISIBLE)
                    // Pages are built only when the first image has a URL; otherwise pager and
                    // indicator are made visible but no adapter is set here.
                    if ((imageList[0].url ?: "").isNotEmpty()) {
                        val mediaItems = ArrayList<MediaItem>()
                        for (productImage in imageList) {
                            mediaItems.add(
                                MediaItem.ImageItem(
                                    productImage.url ?: ""
                                )
                            )
                        }
                        // The first video goes right after the first image
                        imageHeader.videoList?.let {
                            if (it.isNotEmpty()) {
                                mediaItems.add(
                                    1,
                                    MediaItem.VideoItem(it[0].url ?: "")
                                )
                            }
                        }
                        val ctx = context
                        if (ctx != null) {
                            // The pager gets every image in order with the first video at index 1:
                            // images a, b and c with video v give pages a, v, b, c.
                            adapterRef.element = MediaPagerAdapter(
                                mediaItems,
                                ctx,
                                listener,
                                imageList
                            )
                            holder.binding.viewPager.setAdapter(adapterRef.element)
                            // With three images the limit is 2 pages on each side. ViewPager
                            // raises a limit below 1 to 1.
                            holder.binding.viewPager.setOffscreenPageLimit(imageList.size - 1)
                            holder.binding.pageIndicator.attachToPager(holder.binding.viewPager)
                            // currentPage restores the page last reported by PagerChangeListener.
                            holder.binding.viewPager.setCurrentItem(currentPage)
                        }
                    }
                } else {
                    holder.binding.viewPager.setVisibility(View.INVISIBLE)
                    holder.binding.pageIndicator.setVisibility(View.INVISIBLE)
                }
                unit = Unit
            } else {
                unit = null
            }
            if (unit == null) {
                holder.binding.viewPager.setVisibility(View.INVISIBLE)
                holder.binding.pageIndicator.setVisibility(View.INVISIBLE)
            }
            // The old listener is removed before a new one is added, so each bind leaves one
            // listener on the pager.
            holder.pageChangeListener?.let { holder.binding.viewPager.removeOnPageChangeListener(it) }
            holder.pageChangeListener = PagerChangeListener(
                holder,
                isVideoPresent,
                adapterRef,
                this
            ).also { holder.binding.viewPager.addOnPageChangeListener(it) }
            // The view-similar button shows only when the first reco is a non-empty "similar" list
            var isContributionListAvailable = false
            if (productVm.reco?.isNotEmpty() == true) {
                productVm.reco?.let {
                    isContributionListAvailable =
                        (it[0]?.title?.contains("similar", true) == true) &&
                                (
                                    (it[0]?.recoData?.size ?: 0) > 0
                                )
                }
            }
            // Written through headerHolder, which onBindViewHolder set to this same holder just
            // before the call.
            headerHolder.binding.actionButton.setVisibility(if (isContributionListAvailable) View.VISIBLE else View.GONE)
            if (isContributionListAvailable) {
                headerHolder.binding.actionButton.setOnClickListener(
                    View.OnClickListener { view ->
                        onRecoClick(
                            this,
                            view
                        )
                    }
                )
            }
        }
        // Only the first footer tap in each second reaches onReturnPolicyClick. Each bind
        // subscribes again, and onSubscribe removes the row's previous subscription from
        // deepLinkHelper, which disposes it. One subscription per row therefore stays live until
        // dispose.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.binding.footerLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Any> {
                override fun onNext(t: Any) {
                    listener?.onReturnPolicyClick()
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    // The subscription is handed to getDeepLinkHelper().add when it starts.
                    holder.returnPolicyClicks?.let { deepLinkHelper.remove(it) }
                    holder.returnPolicyClicks = d
                    deepLinkHelper.add(d)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
        // Ratings show only after isRatingsFetched, which updateRatings sets. Unfetched ratings
        // hide the bar, while fetched ratings of 0 leave its visibility as it was.
        productVm.basicDetails?.let {
            if (it.isRatingsFetched) {
                if (it.avgRating > 0.0) {
                    // Rounds up to one decimal: 4.21 shows as 4.3 and 4.0 as 4.
                    val decimalFormat = DecimalFormat("#.#")
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    val format = decimalFormat.format(it.avgRating).toString()
                    holder.binding.headerBar.setVisibility(View.VISIBLE)
                    // With a count, the text is the rating followed by the compact count string; a
                    // count of 0 shows the rating alone.
                    if (it.ratingCount != 0) {
                        holder.binding.titleText.setText(
                            format + " " + context?.getString(
                                ResourceIds2.ratingCountFormat,
                                ViewUtils.formatCompactCount(it.ratingCount.toDouble())
                            )
                        )
                    } else {
                        holder.binding.titleText.setText(format)
                    }
                }
            } else {
                holder.binding.headerBar.setVisibility(View.GONE)
            }
            // Tapping the bar leads to the reviews row through onCardClick.
            holder.binding.headerBar.setOnClickListener(
                View.OnClickListener { view -> onCardClick(this, view) }
            )
        }
    }

    /**
     * The last PersoRecoAdapter2 made for row 115; notifyItemChangedByType sends unknown types to
     * it.
     */
    private var alsoBoughtAdapter: PersoRecoAdapter2? = null

    /**
     * Positions already tracked for row 115's impressions; reset clears it.
     */
    private val boundViews: WeakHashMap<Int, Boolean> = WeakHashMap()

    private var expanded: Boolean = false

    private var activeRequest: PersoRecoAdapter2? = null

    inner class ActionRowHolder(
        val binding: CardIncludeBinding
    ) : ViewHolderBase(binding.root)

    inner class InfoHolder(private val binding: ConstraintRecyclerBinding2) : ViewHolderBase(binding.root) {
        /**
         * The details text has its markdown bold turned into styled text before the advantages
         * list is bound into the same binding.
         */
        fun bindDetails(moreDetails: PdDetailsVm) {
            binding.badgeText.text =
                AppUtils.boldMarkdown(moreDetails.productDetailsInfo)
            bindAdvantages(moreDetails, binding)
        }
    }

    /**
     * The callback PromotionAdapter uses; bindFloorNine's implementation turns it into listener
     * calls.
     */
    interface OfferClickListener {
        fun onPromotionItemClick(promo:PdVm? = null, products: ArrayList<*>? =null, offer:PromotionData? =null)
    }

    /**
     * Only the first video's URL is sent; an empty list sends nothing.
     */
    private fun onVideoClick(videos: java.util.ArrayList<PdVideoVm>, fragment: ProductDetailsFragment2, v: View) {
        if (videos.size > 0) fragment.listener?.onVideoClick(videos[0].url)
    }

    /**
     * Needs context to be a FragmentActivity, because the cast throws otherwise. The sheet is
     * shown on that activity's supportFragmentManager.
     */
    private fun showProductInformation(fragment: ProductDetailsFragment2, v: View) {
        ProductDetailsBottomSheet.newInstance(fragment.productVm, fragment.listener)
            .show((fragment.context as FragmentActivity).supportFragmentManager, "ProductInformationBottomSheet")
    }

    /**
     * Sends the index of row 104, or -1 when that row is missing.
     */
    private fun onSelectionClick(fragment: ProductDetailsFragment2, v: View) {
        fragment.listener?.onReviewPageChanged(fragment.expandedItems.indexOf(104))
    }

    /**
     * Sends the first reco list's title and cards. It is wired only when that list is a non-empty
     * similar list.
     */
    private fun onRecoClick(fragment: ProductDetailsFragment2, v: View) {
        if (fragment.productVm.basicDetails != null) fragment.listener?.onFilterApplied(fragment.productVm.reco?.get(0)?.title, fragment.productVm.reco?.get(0)?.recoData)
    }

    /**
     * Returns without binding when moreDetails is null. The row has up to three collapsible parts:
     * extra videos, deca tab 1 and deca tab 2, each with its opened state kept on the model.
     */
    private fun bindFloorSix(holder: RecoViewHolder) {
        val vm = productVm
        val moreDetails = vm.moreDetails ?: return
        // The video part needs at least two videos and lists all but the first, so four videos
        // show indexes 1 to 3.
        val canCreateVideos = !moreDetails.videoList.isNullOrEmpty() && moreDetails.videoList.size > 1
        if (canCreateVideos) {
            if (moreDetails.isVideoExpanded) {
                holder.binding.rvVideos.visibility = View.VISIBLE
                holder.binding.closeIcon.rotation = 180f
            }
            // highlightVideos makes the separator fade from opaque to clear over 300 ms, once. The
            // flag is then cleared, so later binds show the separator clear without replaying the
            // fade.
            if (moreDetails.highlightVideos) {
                holder.binding.separator.alpha = 1f
                holder.binding.separator.animate()?.alpha(0f)?.setDuration(300)
                moreDetails.highlightVideos = false
            } else {
                holder.binding.separator.alpha = 0f
            }
            holder.binding.lytVideo.visibility = View.VISIBLE
            holder.binding.rvVideos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = VideoAdapter(listener)
            holder.binding.rvVideos.adapter = adapter
            val videosWithoutFirst = moreDetails
                .videoList
                .subList(1, moreDetails.videoList.size)
            adapter.setVideos(videosWithoutFirst.toArrayList())
            holder.binding.lytVideo.setOnClickListener { onDetailsClick(holder, moreDetails, this, it) }
        } else {
            holder.binding.lytVideo.visibility = View.GONE
        }

        val ctx = context
        val decaTabs1Model = moreDetails.decaTabs1Model
        if (decaTabs1Model != null && ctx != null) {
            holder.binding.lytCustomTab1.visibility = View.VISIBLE
            holder.binding.rvCustomTab1.visibility = if (moreDetails.isDecaTab1Expanded) View.VISIBLE else View.GONE
            holder.binding.leadIcon.rotation = if (moreDetails.isDecaTab1Expanded) 180f else 360f
            holder.binding.headerText.text = decaTabs1Model.mainTitle
            val decaTabsAdapter = DecaTabsAdapter(ctx, glideRequests, clickHandler, 0)
            // A two-column grid in which SpanLookup gives full-width rows to item types 1 and 33
            // of the deca tab adapter. The spacing decoration is added only once per recycler.
            val layoutManager = GridLayoutManager(ctx, 2)
            layoutManager.spanSizeLookup = SpanLookup(decaTabsAdapter)
            holder.binding.rvCustomTab1.layoutManager = layoutManager
            if (holder.binding.rvCustomTab1.itemDecorationCount == 0) holder.binding.rvCustomTab1.addItemDecoration(
                GridSpacingDecoration(
                    ctx.resources.getDimension(DimenIds.itemSpacing).toInt(),
                    ctx.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
            holder.binding.rvCustomTab1.adapter = decaTabsAdapter
            decaTabsAdapter.addDecaTab(decaTabs1Model)
            holder.binding.lytCustomTab1.setOnClickListener { onDetailsHolderClick(holder, moreDetails, this, decaTabs1Model, it) }
        } else {
            holder.binding.lytCustomTab1.visibility = View.GONE
        }

        val decaTabs2Model = moreDetails.decaTabs2Model
        if (decaTabs2Model != null && ctx != null) {
            holder.binding.lytCustomTab2.visibility = View.VISIBLE
            holder.binding.rvCustomTab2.visibility = if (moreDetails.isDecaTab2Expanded) View.VISIBLE else View.GONE
            holder.binding.trailIcon.rotation = if (moreDetails.isDecaTab2Expanded) 180f else 360f
            holder.binding.subheaderText.text = decaTabs2Model.mainTitle
            // Deca tab 2 uses a plain vertical list instead of the grid.
            val decaTabsGridAdapter = DecaTabsGridAdapter(ctx, glideRequests, clickHandler, 0)
            holder.binding.rvCustomTab2.layoutManager = LinearLayoutManager(ctx)
            holder.binding.rvCustomTab2.adapter = decaTabsGridAdapter
            decaTabsGridAdapter.addDecaTab(decaTabs2Model)
            holder.binding.lytCustomTab2.setOnClickListener { onMoreDetailsTap(holder, moreDetails, this, decaTabs2Model, it) }
        } else {
            holder.binding.lytCustomTab2.visibility = View.GONE
        }

        // The panel wrapping the three parts shows whenever videos qualify or either deca tab
        // model exists.
        if ((!moreDetails.videoList.isNullOrEmpty() && moreDetails.videoList.size > 1) || moreDetails.decaTabs1Model != null || moreDetails.decaTabs2Model != null) {
            ViewUtils.makeVisibleIfNotNull(holder.binding.includedPanel.root)
        } else {
            ViewUtils.hideIfNotNull(holder.binding.includedPanel.root)
        }
    }

    private fun bindAdvantages(vm: PdDetailsVm, binding: ConstraintRecyclerBinding2) {
        if (vm.advantagesVm.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            ViewUtils.makeVisible(binding.titleText, binding.list)
            // Counts the entries that have a title. When none has one, the title hides and the
            // list is not filled, even if some entries have a description.
            val validCount = vm.advantagesVm.count { advantage -> advantage.title.isNullOrBlank().not() }
            if (validCount <= 0) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.list.layoutManager = LinearLayoutManager(context)
                val advViewAdapter = AdvantagesAdapter(glideRequests, true, context, true)
                binding.list.adapter = advViewAdapter
                // The list keeps entries with a title or a description. An entry with a title and
                // one with only a description both show; one with neither is dropped.
                val filtered = vm.advantagesVm.filter { advantage -> advantage.title.isNullOrBlank().not() || advantage.desc.isNullOrBlank().not() }
                advViewAdapter.setAdvantages(filtered)
            }
        }
        // The action text opens the product information bottom sheet with the whole productVm.
        binding.actionText.setOnClickListener { showProductInformation(this, it) }
    }

    /**
     * The three toggles below share one pattern: visibility and arrow come from the flag before it
     * flips, the listener hears about the tap, then the flag flips so later binds match.
     */
    private fun onDetailsClick(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, v: View) {
        holder.binding.rvVideos.visibility = if (!vm.isVideoExpanded) View.VISIBLE else View.GONE
        holder.binding.closeIcon.rotation = if (vm.isVideoExpanded) 360f else 180f
        fragment.listener?.onChatClick()
        vm.isVideoExpanded = vm.isVideoExpanded.not()
    }

    private fun onDetailsHolderClick(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, decaTabs1: DecaTabsModel, v: View) {
        holder.binding.rvCustomTab1.visibility = if (!vm.isDecaTab1Expanded) View.VISIBLE else View.GONE
        holder.binding.leadIcon.rotation = if (vm.isDecaTab1Expanded) 360f else 180f
        fragment.listener?.onSearchClick(decaTabs1.mainTitle)
        vm.isDecaTab1Expanded = vm.isDecaTab1Expanded.not()
    }

    private fun onMoreDetailsTap(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, decaTabs2: DecaTabsModel, v: View) {
        holder.binding.rvCustomTab2.visibility = if (!vm.isDecaTab2Expanded) View.VISIBLE else View.GONE
        holder.binding.trailIcon.rotation = if (vm.isDecaTab2Expanded) 360f else 180f
        fragment.listener?.onCouponClick(decaTabs2.mainTitle)
        vm.isDecaTab2Expanded = vm.isDecaTab2Expanded.not()
    }

    /**
     * The promotions section hides when the list is null or empty.
     */
    private fun bindFloorNine(holder: BannerHolder2) {
        if (productVm.promotions.isNullOrEmpty() == false) {
            holder.binding.contentLayout.visibility = View.VISIBLE
            // The callback sends a promo product to onPromotionsItemOrViewMoreClick and a product
            // list to multi add to cart under "Promo", either or both in one call.
            val offerClickHandler = object : OfferClickListener {
                override fun onPromotionItemClick(vm: PdVm?, offerIndex: java.util.ArrayList<*>?, offerData: PromotionData?) {
                    if (vm != null) listener?.onPromotionsItemOrViewMoreClick(vm)
                    if (offerIndex != null) listener?.onMultiAddToCartClick(offerIndex, "Promo", offerData)
                }
            }
            // At most the first two promotions are shown, the same slice that trackImpressions
            // reports.
            val displayList = productVm.promotions?.let { ViewUtils.sliceList(it, 0, 2) as List<PromotionData> } ?: java.util.ArrayList()
            val promoAdapter = PromotionAdapter(offerClickHandler, displayList, true, productVm)
            holder.binding.recyclerView.adapter = promoAdapter
        } else {
            holder.binding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * The last PersoRecoAdapter2 made for row 50. notifyItemChangedByType uses it for "similar",
     * and removeEmptySections also reads it.
     */
    private var persoRecoAdapter: PersoRecoAdapter2? = null

    private var pageTitle: String? = null

    /**
     * The text of the sort option last picked in the reviews spinner; it is null until the first
     * selection.
     */
    private var selectedSku: String? = null

    /**
     * Set by the spinner when a new sort option is picked. DetailsHolder.bind reads it for the
     * empty label and the view-all link.
     */
    private var isRecoLoading = false

    /**
     * Sets only the end drawable and clears left, top and bottom; the default of 0 removes the end
     * drawable.
     */
    private fun setRightDrawable(textView: EditText, drawableResId: Int = 0) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)
    }

    /**
     * Holds the selectedArticleId from updateArticles and is passed to the
     * SizeAdapter.setSelection calls.
     */
    var currency = ""

    var onCollageClick: ((Int?) -> Unit)? = null

    private val sectionImpressions: WeakHashMap<String, Int> = WeakHashMap()

    /**
     * Public so CollageScrollListener can pass the same map that bindSection uses.
     */
    val productCollageImpressions: WeakHashMap<Int, Boolean> = WeakHashMap()

    private val legalHolderCache = WeakHashMap<Any, Any>()

    private var pageState: PageState? = null

    /**
     * The position of the last bound row 83.
     */
    private var lastBoundPosition = 0

    inner class ProductFallbackHolder(val binding: ShimmerListBinding10) : ViewHolderBase(binding.root)

    /**
     * The promotions note counts only active promotions, using the singular string for exactly
     * one.
     */
    private fun bindPromotions(b: BannerHolder) {
        productVm.promotions?.let { AppUtils.filterActivePromotions(it) }?.let { activePromos ->
            if (activePromos.isNotEmpty()) {
                b.binding.noteText.visibility = View.VISIBLE
                if (activePromos.size == 1) {
                    b.binding.noteText.text = context?.getString(R.string.product_promotions1, activePromos.size.toString())
                } else {
                    b.binding.noteText.text = context?.getString(R.string.product_promotions, activePromos.size.toString())
                }

                b.binding.noteText.setOnClickListener{ onPromotionsClick(it) }
            } else {
                b.binding.noteText.visibility = View.GONE
            }
        } ?: run {
            b.binding.noteText.visibility = View.GONE
        }
    }

    /**
     * Sends the row index of 102 through onRatingClick, and nothing when that row is missing.
     */
    private fun onPromotionsClick(it: View) {
        val insertedAt = expandedItems.indexOf(102)
        if (insertedAt > -1) {
            listener?.onRatingClick(insertedAt)
        }
    }

    private fun onCardClick(adapter: ProductDetailsFragment2, view: View) {
        // The rating header leads to the reviews row (104), sent as onPromotionsClick sends its row.
        val insertedAt = adapter.expandedItems.indexOf(104)
        if (insertedAt > -1) {
            adapter.listener?.onRatingClick(insertedAt)
        }
    }

    /**
     * Binds nothing when webContent is null. With products, the collage list shows and the shimmer
     * hides; with a null or empty product list, the shimmer shows instead.
     */
    private fun bindSection(t: ProductFallbackHolder) {
        productVm.webContent?.let { content ->
            content.products?.takeIf { it.isNotEmpty() }?.let { products ->
                // Show collage if products exist
                t.binding.placeholder.contentView.visibility = View.VISIBLE
                t.binding.titleView.visibility = View.VISIBLE
                t.binding.recyclerView.visibility = View.VISIBLE
                t.binding.shimmerLayout.visibility = View.GONE
                with(t.binding.recyclerView) {
                    // The layout manager and spacing are set only the first time, so a rebind does
                    // not add another decoration.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.collage_item_spacing).toInt(), context.resources.getDimension(R.dimen.collage_edge_spacing).toInt()))
                    }
                    val adapter = ProductFloorAdapter(
                        context,
                        glideRequests,
                        recoAdapterClickListener,
                        HomePageResponse.ProductCollage(
                            null,
                            content.products,
                            null
                        ),
                        null,
                        clickHandler,
                        0,
                        content.title ?: "",
                        onProductToAddToCart
                    )
                    setAdapter(adapter)
                    // Posted so that the visible range is read after the new adapter has laid out
                    // its cards.
                    post {
                        logCollageImpressions(
                            t.binding.recyclerView,
                            items = adapter.getItems(),
                            impressions = productCollageImpressions,
                            title = content.title ?: "productCollage",
                            type = "productCollage"
                        )
                    }

                    // Old scroll listeners are cleared, so the recycler keeps exactly one
                    // CollageScrollListener, tied to the current adapter.
                    clearOnScrollListeners()
                    addOnScrollListener(CollageScrollListener(t, this@ProductDetailsFragment2, adapter, content))
                }
                t.binding.titleView.text = content.title ?: ""
            } ?: run {
                // Hide collage if no products
                t.binding.placeholder.contentView.visibility = View.GONE
                t.binding.titleView.visibility = View.GONE
                t.binding.recyclerView.visibility = View.GONE
                t.binding.shimmerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts the pincode panel into its error state: actions, results, loader and hint hide, and the
     * footer shows the given message.
     */
    private fun bindPincodeSection(searchPanel: SearchPanelBinding, addressText: String? = null) {
        ViewUtils.hide(searchPanel.actionText, searchPanel.resultText, searchPanel.filterLayout)
        ViewUtils.hide(searchPanel.loadingAnimation, searchPanel.hintText)
        ViewUtils.show(searchPanel.footerText)
        // A null message falls back to the default delivery address text.
        val address = addressText ?: searchPanel.footerText.context?.getString(R.string.delivery_address)
        searchPanel.footerText.text = address
        // The selected pincode icon shows when the message contains the address details string;
        // any other text gets the default icon.
        val isDefault = address.toString().contains(searchPanel.footerText.context?.getString(R.string.address_details).toString())
        setRightDrawable(searchPanel.searchInput, if (isDefault) R.drawable.ic_pincode_selected else R.drawable.ic_pincode_default)
    }

    /**
     * The first list applies only when title equals the quick-question string. Any other value,
     * including null, gives the list whose first two entries have no icon.
     */
    private fun buildSpecList(title: String?): List<IconTextItem> = if (title.equals(context?.getString(R.string.quick_question))) listOf(
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.product_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.size_guide)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.account_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.order_history)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.help_order)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.sell_on_store))
    ) else listOf(
        IconTextItem(null, context?.getString(R.string.hamburger)),
        IconTextItem(null, context?.getString(R.string.sections)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.size_guide)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.account_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.order_history)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.help_order)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.sell_on_store))
    )

    /**
     * Prices are parsed as whole numbers, so "799.5" counts as 0, and a missing or unparsable
     * original price counts as that card's selling price. Cards "500"/"700" and "300"/null give
     * 800 against 1000, so 1000 is shown struck through.
     */
    private fun bindComboTotals(comboBinding: ConstraintListBinding, list: ArrayList<ComboModelCards>?) {
        var totalSellingPrice = 0
        var totalOriginalPrice = 0

        list?.forEach { item ->
            val card = item.modelCard
            if (card != null) {
                val sellingPrice = card.sellingPrice?.toIntOrNull() ?: 0
                val originalPrice = card.originalPrice?.toIntOrNull() ?: sellingPrice
                totalSellingPrice += sellingPrice
                totalOriginalPrice += originalPrice
            }
        }

        // Show total selling price
        comboBinding.statusView.text = context?.getString(R.string.total_combo_price, AppUtils.formatRupees(totalSellingPrice.toDouble()))

        // Show original price only if it's different from selling price
        if (totalSellingPrice != totalOriginalPrice) {
            comboBinding.priceView.text = AppUtils.formatRupees(totalOriginalPrice.toDouble())
            comboBinding.priceView.paintFlags = comboBinding.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            comboBinding.priceView.visibility = View.VISIBLE
        }
    }

    /**
     * Refreshes row 102 when it exists; otherwise inserts it right after row 66. With 66 at index
     * 2 it lands at 3; with no 66, indexOf gives -1 and it lands at 0.
     */
    fun setPromotions(promotions: ArrayList<PromotionData>) {
        productVm.promotions = promotions
        val insertedAt = expandedItems.indexOf(102)
        if (insertedAt > -1) {
            notifyItemChanged(insertedAt)
            return
        }
        val pos = expandedItems.indexOf(66) + 1
        expandedItems.add(pos, 102)
        notifyItemInserted(pos)

    }

    override fun onReportClicked(integer: Int?) {
        listener?.onIndexSelected(integer)
    }

    private var totalRatings = "0"

    /**
     * Adds the totals of the first five distribution entries. Missing entries count as 0 and later
     * ones are ignored, so totals 3, 0 and 2 give 5.
     */
    private fun getTotalRatingCount(distribution: List<RatingResponse.Distribution>?): Int {
        var total = 0
        if (distribution != null) {
            total = (distribution.getOrNull(0)?.total ?: 0) +
                (distribution.getOrNull(1)?.total ?: 0) +
                (distribution.getOrNull(2)?.total ?: 0) +
                (distribution.getOrNull(3)?.total ?: 0) +
                (distribution.getOrNull(4)?.total ?: 0)
        }
        return total
    }

    // Shows the share of all ratings that gave this star count, in percent.
    private fun setRatingProgress(count: Int, bar: ProgressBar, view: AppCompatTextView) {
        // Progress is the count's share of totalRatings in whole percent, so 12 of 48 gives 25.
        // totalRatings must parse as a number, or toFloat throws. With "0" and a nonzero count the
        // quotient is infinite: toInt gives Int.MAX_VALUE and the bar clamps it to its maximum.
        bar.progress = (if (count == 0) 0.0f else count / totalRatings.toFloat() * 100).toInt()
        view.text = count.toString()
    }

    private fun bindRatingBars(vm: PdDetailsVm, sectionBinding: HomeSectionBinding) {
        // The total must be stored before the five calls below, which read it for their
        // percentages.
        totalRatings = vm.ratings?.totalRatings ?: "0"
        val reviewNotes = vm.ratings?.reviewNotes
        val oneRating = reviewNotes?.oneRating
        val twoRating = reviewNotes?.twoRating
        val threeRating = reviewNotes?.threeRating
        val fourRating = reviewNotes?.fourRating
        val fiveRating = reviewNotes?.fiveRating
        val ratingStats = sectionBinding.itemBinding
        setRatingProgress(oneRating?.count ?: 0, ratingStats.progressOne, ratingStats.labelThree)
        setRatingProgress(twoRating?.count ?: 0, ratingStats.progressTwo, ratingStats.labelFour)
        setRatingProgress(threeRating?.count ?: 0, ratingStats.progressThree, ratingStats.labelFive)
        setRatingProgress(fourRating?.count ?: 0, ratingStats.progressFour, ratingStats.labelSix)
        setRatingProgress(fiveRating?.count ?: 0, ratingStats.progressFive, ratingStats.labelSeven)
    }

    /**
     * The fit and width counts decide the list: each kind with at least one rating adds one entry,
     * fit first. When both counts are zero, the list is left untouched.
     */
    private fun bindSizeChart(vm: PdDetailsVm, binding: HomeSectionBinding) {
        val fit = vm.ratings?.sizometer?.fit?.distribution
        val width = vm.ratings?.sizometer?.width?.distribution
        val fitCount: Int = getTotalRatingCount(fit)
        val widthCount: Int = getTotalRatingCount(width)

        val adapter = DistributionAdapter()

        if (fitCount != 0 || widthCount != 0) {
            binding.listPrimary.setAdapter(adapter)
            vm.ratings?.let { ratings ->
                val content: MutableList<Pair<Boolean, RatingResponse>> =
                    ArrayList()
                if (fitCount != 0) {
                    content.add(Pair(true, ratings))
                }
                if (widthCount != 0) {
                    content.add(Pair(false, ratings))
                }
                adapter.setData(context, content, fitCount, widthCount)
            }
            binding.listPrimary.setLayoutManager(LinearLayoutManager(context))
        }
    }

    /**
     * Writes the rating summary into basicDetails and sets isRatingsFetched, which lets bindHeader
     * show the rating bar. It then rebinds rows 66, 69 and 65, reloads the shared reviews list
     * with at most three reviews, and refreshes all rows.
     */
    fun updateRatings(ratings: RatingResponse) {
        productVm.basicDetails?.avgRating = ratings.averageRating
        productVm.basicDetails?.ratingCount = ratings.totalReviews
        productVm.basicDetails?.isRatingsFetched = true
        productVm.moreDetails?.ratings = ratings
        val insertedAt = expandedItems.indexOf(66)
        if (insertedAt > -1) {
            notifyItemChanged(insertedAt)
        }

        val qAt = expandedItems.indexOf(69)
        if (qAt > -1) {
            notifyItemChanged(qAt)
        }

        val orderAt = expandedItems.indexOf(65)
        if (orderAt > -1) {
            notifyItemChanged(orderAt)
        }
        val reviews = productVm.moreDetails?.ratings?.userReviews
        if (reviews != null && reviews.size > 3) {
            questionHandler.replaceReviews(reviews.subList(0, 3) ?: emptyList())
        } else {
            questionHandler.replaceReviews(reviews ?: emptyList())
        }
        notifyDataSetChanged()
    }

    fun setRecommendations(
        list: ArrayList<PdReco>?,
        reco: PdReco?
    ) {
        // All three positions are read before any removal; where two rows are dropped in turn,
        // the second is looked up again.
        val insertedAt = expandedItems.indexOf(50)
        val insertedAtComplete = expandedItems.indexOf(115)
        val insertedAtCombo = expandedItems.indexOf(116)

        list?.let { recList ->
            productVm.reco = recList
            // Row 65 is rebound for its view-similar button, which reads the first reco list.
            notifyItemChanged(expandedItems.indexOf(65))
            // Two or more lists feed both rows: row 50 binds list 0 and row 115 binds list 1.
            if (recList.size > 1) {
                if (insertedAt > -1) {
                    notifyItemChanged(insertedAt)
                    notifyItemChanged(insertedAtComplete)
                }
            } else {
                // A single list whose title contains the product variants string keeps row 50 and
                // drops row 115. One whose title contains the other variants string drops row 50
                // and rebinds 115 at its new index, since row 115 binds list 0 when only one list
                // exists.
                if (recList[0].title?.contains(context?.getString(R.string.product_variants).toString()) == true && insertedAt > -1) {
                    notifyItemChanged(insertedAt)
                    expandedItems.remove(115)
                    if (insertedAtComplete > -1) notifyItemRemoved(insertedAtComplete)
                } else if (recList[0].title?.contains(
                        context?.getString(R.string.other_variants).toString()
                    ) == true && insertedAtComplete > -1
                ) {
                    expandedItems.remove(50)
                    notifyItemRemoved(insertedAt)
                    notifyItemChanged(expandedItems.indexOf(115))
                }
            }
        }  ?: run {
            // No lists removes both rows. The position of 115 is read after 50 is gone, so its
            // index already matches the shortened list.
            expandedItems.remove(50)
            if (insertedAt > -1) notifyItemRemoved(insertedAt)
            val completeAt = expandedItems.indexOf(115)
            expandedItems.remove(115)
            if (completeAt > -1) notifyItemRemoved(completeAt)
        }
        // A cross-sell list refreshes row 116; no cross-sell list removes it.
        reco?.let {
            productVm.recoCrossSell = it
            if (insertedAtCombo > -1) notifyItemChanged(insertedAtCombo)
        } ?: run {
            val comboAt = expandedItems.indexOf(116)
            expandedItems.remove(116)
            if (comboAt > -1) notifyItemRemoved(comboAt)
        }
    }

    fun setRecoData(recoData: ArrayList<HomePageResponse.ModelCard>?, recoCrossSell: PdReco?) {
        // The similar products arrive as cards; they are one reco list for setRecommendations.
        setRecommendations(recoData?.let { arrayListOf(PdReco(recoData = it)) }, recoCrossSell)
    }

    fun refreshProductSection() {
        val index = expandedItems.indexOf(66)
        if (index > -1) notifyItemChanged(index)
    }

    fun refreshReviewSection() {
        val index = expandedItems.indexOf(104)
        if (index > -1) notifyItemChanged(index)
    }

    /**
     * Stores the content and refreshes row 72; null content removes that row.
     */
    fun setWebContent(content: PdWebContent?) {
        val insertedAt = expandedItems.indexOf(72)
        content?.let {
            productVm.webContent = it
            if (insertedAt > -1) {
                notifyItemChanged(insertedAt)
            }
        } ?: run {
            expandedItems.remove(72)
            if (insertedAt > -1) notifyItemRemoved(insertedAt)
        }
    }

    /**
     * Only the shared reviews adapter updates; no row of this adapter is rebound.
     */
    fun refreshSection(reviewId: Int) {
        questionHandler.markLikedById(reviewId)
    }

    private val adapterCache = WeakHashMap<Int, Boolean>()

    private var crossSellAdapter: PersoRecoAdapter2? = null

    private lateinit var persoRecentAdapter: PersoRecoAdapter2

    private lateinit var persoTrendingAdapter: PersoRecoAdapter2

    private lateinit var persoSPLAdapter: PersoRecoAdapter2

    fun onAnswerSelected(title: String, text: String, position: Int, answer: String) {
        return questionHandler.updateTranslation(title, text, position, answer)
    }

    inner class FloorSevenHolder(
        val binding: ConstraintListBinding
    ) : ViewHolderBase(binding.root)

    inner class FloorEightHolder(
        val binding: GroupBinding
    ) : ViewHolderBase(binding.root)

    private val bannerViewMap = WeakHashMap<Int, Boolean>()

    // Publishes the impressions of a reco list's visible cards (as ZalteRixAdapter's sendImpression);
    // map holds the positions already tracked for that row.
    private fun bindRecoList(
        view: RecyclerView, recoData: ArrayList<HomePageResponse.ModelCard>?,
        map: WeakHashMap<Int, Boolean>, source: String, title: String
    ) {
        /**
         * Without a LinearLayoutManager, both visible positions are sent as 0. The cards are
         * copied into a list with nullable elements for ImpressionModel.
         */
        val manager = view.layoutManager as LinearLayoutManager?
        impressionTracker.publish(
            ImpressionModel(
                layoutManager = manager,
                firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: 0,
                lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: 0,
                modelCards = recoData?.let { ArrayList<HomePageResponse.ModelCard?>(it) },
                trackedViews = map, bannerType = source, pageType = title
            )
        )
    }

    // Publishes the impressions of the collage's visible cards; its items are the SubFloors its
    // adapter holds (as HomePageAdapter hands them on).
    fun logCollageImpressions(
        view: RecyclerView, items: ArrayList<Any>?, impressions: WeakHashMap<Int, Boolean>,
        title: String, type: String
    ) {
        // The items are cast unchecked to SubFloor, so callers must pass the SubFloor items of the
        // collage adapter.
        val manager = view.layoutManager as LinearLayoutManager?
        impressionTracker.publish(
            ImpressionModel(
                layoutManager = manager,
                firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: 0,
                lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: 0,
                productCollage = items as ArrayList<HomePageResponse.SubFloor>?,
                trackedViews = impressions, bannerType = type, pageType = title
            )
        )
    }

    /**
     * Stores the page for the next header bind and tells the listener about it.
     */
    fun onMediaPageSelected(position: Int) {
        currentPage = position
        listener?.onImageIndexChanged(position)
    }

    /**
     * Each reco row type has its own tracked-positions map: 50 uses adapterCache, 115 uses
     * boundViews, and every other type (116, 121, 130 and 131) shares bannerViewMap.
     */
    fun showZalteRix(floorType: Int, holder: RecoHolder, pdReco: PdReco) {
        when (floorType) {
            50 -> {
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = adapterCache,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )
            }
            115 -> {
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = boundViews,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )
            }
            else ->
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = bannerViewMap,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )

        }
    }

    /**
     * The types match the source names given in setRecoAdapter, except "also_bought_these", which
     * falls to the else branch and still reaches alsoBoughtAdapter. The home, sui_clearance and
     * recently_viewed adapters are lateinit, so a type whose row never bound throws.
     */
    fun notifyItemChangedByType(position: Int, type: String) {
        when (type) {
            "home" -> {
                persoTrendingAdapter.notifyItemChanged(position)
            }
            "sui_clearance" -> {
                persoSPLAdapter.notifyItemChanged(position)
            }
            "recently_viewed" -> {
                persoRecentAdapter.notifyItemChanged(position)
            }
            "similar" -> {
                persoRecoAdapter?.notifyItemChanged(position)
            }
            "crossell" -> {
                crossSellAdapter?.notifyItemChanged(position)
            }

            else -> {
                alsoBoughtAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * The holder cast for each code must match what onCreateViewHolder made for that code. Codes
     * with no branch here are inflated as ProductFallbackHolder and left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {

        when (getItemViewType(position)) {

            67 ->
                (holder as HeaderViewHolder)
                    .apply { bindAddOnPromises(this) }

            65 ->
                (holder as HeaderHolder)
                    .apply {
                        // Stored before bindHeader, which reads headerHolder for the view-similar
                        // button.
                        headerHolder = this
                        bindHeader(this)
                    }

            68 ->
                (holder as DeliveryServiceViewHolder)
                    .apply { bindDeliveryService(this) }

            7 ->
                (holder as ColorsHolder)
                    .apply {
                        bindColors(this)
                    }

            37 -> {
                (holder as FloorEightHolder)
                    .apply {
                        bindFloorEight(this)
                    }
            }
            66 -> {
                (holder as BasicDetailsHolder)
                    .apply {
                        bindBasicDetails(this)
                    }
            }

            102 -> {
                (holder as BannerHolder2)
                    .apply {
                        bindFloorNine(this)
                    }
            }
            130 -> {
                (holder as RecoHolder)
                    .apply {
                        // Rows 130 and 131 bind the first persoReco entry of their type; when
                        // there is none, the row is left unbound.
                        val home = productVm.persoReco?.firstOrNull { pdReco -> pdReco.type == "home" }
                        home?.let { bindRecoItem(this, it, 130) }
                    }
            }
            131 -> {
                (holder as RecoHolder)
                    .apply {
                        val sui = productVm.persoReco?.firstOrNull { pdReco -> pdReco.type == "sui_clearance" }
                        sui?.let { bindRecoItem(this, it, 131) }
                    }
            }
            115 -> {
                (holder as RecoHolder)
                    .apply {
                        productVm.reco?.let { reco ->
                            if (reco.size > 1)
                                // Row 115 binds the second reco list, or the first when only one
                                // exists.
                                bindRecoItem(this, reco[1], 115)
                            else bindRecoItem(this, reco[0], 115)
                        }
                    }
            }
            121 -> {
                (holder as RecoHolder)
                    .apply {
                        val recent = productVm.recentlyViewed?.firstOrNull { pdReco -> pdReco.type == "recently_viewed" }
                        recent?.let { bindRecoItem(this, it, 121) }
                    }
            }
            116 -> {
                (holder as RecoHolder)
                    .apply { productVm.recoCrossSell?.let { bindRecoItem(this, it, 116) } }
            }




            105 -> {
                (holder as InfoHolder)
                    .apply { productVm.moreDetails?.apply { bindDetails(this) } }
            }

            83 -> {
                (holder as FloorSevenHolder)
                    .apply { bindFloorSeven(this) }
                // The position of row 83 is recorded after it binds.
                lastBoundPosition = position

            }
            104 -> {
                (holder as DetailsHolder)
                    .apply { productVm.moreDetails?.apply { bind(this) } }
            }
            69 -> {
                (holder as RecoViewHolder)
                    .apply { bindFloorSix(this) }
            }
            70 -> {
                (holder as ActionRowHolder)
                    .apply { bindActionRow(this) }
            }
            50 -> {
                (holder as RecoHolder)
                    .apply { productVm.reco?.let { bindRecoItem(this, it[0], 50) } }

            }

            114 -> {
                (holder as CompareChartHolder)
                    .apply {
                        val product = productVm.moreDetails?.decaTabs3Model?.compareProducts?.takeIf { it.isNotEmpty() }
                        val args = productVm.moreDetails?.decaTabs3Model?.compareTitles
                        val chart = product?.get(0)
                        // Prepend the titles row unless the first chart already holds it
                        if (!args.isNullOrEmpty() && chart?.compareData != args && product != null) {
                            // The titles row is added into the model's own list, so later binds
                            // see it, and the compareData check keeps it from being added twice.
                            product.add(
                                0, CompareChart(
                                    compareData = args
                                )
                            )
                        }
                        this.bindCompareChart(product)
                    }
            }
            112 -> {
                (holder as FrequentlyBoughtHolder)
                    .apply {
                        // An empty list is passed as null, which bindQuestions ignores.
                        productVm.queAndAnsList.let {
                            this.bindQuestions(if (it.isNullOrEmpty()) null else it)

                        }
                    }
            }
            144 -> {
                (holder as FloorInfoHolder)
                    .apply {
                        bindFloorInfo(this)
                    }
            }
            72 -> {
                (holder as ProductFallbackHolder)
                    .apply { bindSection(this) }
            }

            113 -> {
                (holder as ActionViewHolder)
                    .apply { bindArticleSizes(this) }
            }
        }
    }

    // From BaseView (a piece of this adapter: the same holders).
    private fun bindRecoItem(holder: RecoHolder, reco: PdReco, position: Int) {
        // With cards, the header, list and scroll bar show and the shimmer hides; with no cards,
        // only the shimmer shows.
        if (reco.recoData != null && reco.recoData.isNotEmpty()) {
            holder.binding.headerRow.visibility = View.VISIBLE
            holder.binding.itemList.visibility = View.VISIBLE
            holder.binding.horizontalList.visibility = View.VISIBLE
            holder.binding.loadingShimmer.visibility = View.GONE

            val rvReco = holder.binding.itemList

            // Keeps up to 10 off-screen card views ready before they go back to the shared pool.
            rvReco.setHasFixedSize(true)
            rvReco.setItemViewCacheSize(10)
            // The layout manager and spacing are set on the first bind only, so rebinds do not
            // stack decorations.
            if (rvReco.layoutManager == null) {
                rvReco.layoutManager = LinearLayoutManager(
                    rvReco.context,
                    RecyclerView.HORIZONTAL,
                    false
                )

                val decoration = SpacingItemDecoration(
                    rvReco.context.resources.getDimension(DimenIds.spacing_m).toInt(),
                    rvReco.context.resources.getDimension(DimenIds.spacing_l).toInt()
                )
                rvReco.addItemDecoration(decoration)
            }

            // position carries the row's type code here. It picks the adapter's source name and
            // the field the adapter is stored in.
            setRecoAdapter(position, rvReco.context, reco,holder.binding.itemList)

            // Impressions are published once the list has laid out, then again each time scrolling
            // stops.
            rvReco.post {
                showZalteRix(position, holder, reco)
            }


            // Clears the scroll listeners from the previous bind, so only the one added below
            // stays.
            rvReco.clearOnScrollListeners()

            val horizontalScroll = holder.binding.horizontalList
            horizontalScroll.attachRecyclerView(holder.binding.itemList)

            rvReco.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        showZalteRix(position,holder,reco)
                    }

                }
            })

            // A two-part header needs both smallTitle and bigTitle; otherwise only title is shown.
            if (reco.smallTitle .isNullOrEmpty().not() && reco.bigTitle .isNullOrEmpty().not()) {
                holder.binding.moreView.visibility = View.VISIBLE
                holder.binding.moreView.text = reco.smallTitle
                holder.binding.titleView.text = reco.bigTitle
            } else {
                holder.binding.moreView.visibility = View.GONE
                holder.binding.titleView.text = reco.title ?: ""
            }
        } else {
            holder.binding.headerRow.visibility = View.GONE
            holder.binding.itemList.visibility = View.GONE
            holder.binding.horizontalList.visibility = View.GONE
            holder.binding.loadingShimmer.visibility = View.VISIBLE
        }
    }

    // From BaseView (a piece of this adapter: the same holders).
    private fun bindFloorEight(holder: FloorEightHolder) {
        AppLogger.forest.tag("isDecathlon========").log("${productVm.basicDetails?.isDecathlonProduct}")
        // Nothing is bound unless sellerPromises and context are both present. The supplier line
        // shows only for non-empty supplierInfo. It stays plain text when the basicDetails flag
        // tested below is true; otherwise it is underlined and both labels open the seller
        // details.
        productVm.sellerPromises?.let { promises ->
            context?.let { context ->
                productVm.supplierInfo?.takeIf { it.isNotEmpty() }?.let { supplierInfo ->
                    ViewUtils.makeVisibleIfNotNull(holder.binding.group)

                    if (productVm.basicDetails?.isDecathlonProduct == true) {
                        holder.binding.textView2.text = supplierInfo
                    } else {
                        val content = SpannableString(supplierInfo)
                        content.setSpan(UnderlineSpan(), 0, content.length, 0)
                        holder.binding.textView2.text = content

                        holder.binding.textView.setOnClickListener {
                            onSellerInfoClick(this@ProductDetailsFragment2, it)
                        }

                        holder.binding.textView2.setOnClickListener {
                            onSellerNameClick(this@ProductDetailsFragment2, it)
                        }
                    }



                }?: run {
                    ViewUtils.hideIfNotNull(holder.binding.group)
                }
                val recycler = holder.binding.recyclerView
                // The layout manager is set once per recycler.
                if (recycler.layoutManager == null) {
                    recycler.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                // Promises delivered by the API use their own adapter
                var adapter: PromiseAdapter?
                if (promises.isNotEmpty() && "API".equals(promises[0].promiseSlug)) {
                    // Promises whose first entry has the slug "API" go to PromiseAdapter, which
                    // takes a copy typed as nullable sections; all others go to
                    // PromiseSectionAdapter.
                    adapter = PromiseAdapter(context, clickHandler)
                    recycler.adapter = adapter
                    adapter.setPromises(ArrayList<PromiseSection?>(promises))
                } else {
                    var sectionAdapter = PromiseSectionAdapter(context, clickHandler)
                    recycler.adapter = sectionAdapter
                    sectionAdapter.setPromises(promises)
                }

            }
        }
    }

    // From BaseView (a piece of this adapter: the same holders).
    private fun bindArticleSizes(holder: ActionViewHolder) {
        val binding = holder.binding
        // Without articles, the size labels hide and nothing else is bound.
        if (productVm.articles.isNullOrEmpty()) {
            ViewUtils.hide(binding.textLabel3, binding.textLabel4)
            return
        }
        val areEqual = productVm.indianSize == true
        // Out of stock means that no article has stock available. The size tabs show only when
        // indianSize is true and there is stock.
        val outOfStock = productVm.articles?.firstOrNull { article -> article.isItemStockAvailable } == null
        var adapter: SizeAdapter
        if (areEqual && !outOfStock) {
            ViewUtils.makeVisibleIfNotNull(binding.tabLayout)
        } else {
            ViewUtils.hideIfNotNull(binding.tabLayout)
        }
        adapter = SizeAdapter(
            productVm.articles,
            productVm.basicDetails,
            outOfStock,
            areEqual,
            listener,
            dataLoaded,
            holder.binding
        )
        // Starts with the same argument that selecting tab 0 sends, which is true when indianSize
        // is true.
        adapter.setSelection(areEqual, currency)
        binding.recyclerView.setAdapter(adapter)
        // Replaces the previous bind's tab listener so that only one stays. The ref it gets is
        // filled before it is added, as TabSelectListener needs.
        holder.tabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        holder.tabListener = TabSelectListener(Ref.ObjectRef<SizeAdapter?>().apply { element = adapter }, this).also { binding.tabLayout.addOnTabSelectedListener(it) }
        ViewUtils.makeVisible(binding.textLabel3, binding.textLabel4)
        // Out of stock shows the size label in red along with textLabel2; in stock shows it in
        // green and makes it open the size guide.
        if (outOfStock) {
            binding.textLabel4.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.red_500
                )
            )
            ViewUtils.makeVisibleIfNotNull(binding.textLabel2)
        } else {
            binding.textLabel4.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.green_500
                )
            )
            ViewUtils.hideIfNotNull(binding.textLabel2)
            binding.textLabel4.setOnClickListener {
                onSizeGuideClick(
                    this,
                    it
                )
            }
        }
    }

    // From BaseView (a piece of this adapter: the same holders).
    private fun bindFloorInfo(holder: FloorInfoHolder) {
        val binding = holder.binding
        // Each row shows only for a non-empty value, and a null value leaves that row as it was.
        // rowTwo is always hidden.
        productVm.nopItemFloorName?.let { floorName ->
            if (floorName.isEmpty()) {
                binding.rowOne.visibility = View.GONE
            } else {
                binding.rowOne.visibility = View.VISIBLE
                binding.textTwo.text = "${context?.getString(ResourceIds2.package_of)} $floorName"
                binding.rowOne.setOnClickListener {
                    onFloorNameClick2(
                        this,
                        floorName,
                        it
                    )
                }
            }
        }
        binding.rowTwo.visibility = View.GONE

        productVm.brand?.let { brand ->
            if (brand.isEmpty()) {
                binding.rowThree.visibility = View.GONE
            } else {
                binding.rowThree.visibility = View.VISIBLE
                binding.textOne.text = "${context?.getString(ResourceIds2.label_brand)} $brand"
                binding.rowThree.setOnClickListener {
                    onFloorLinkClick(
                        this,
                        brand,
                        it
                    )
                }
            }
        }
    }

    // From ProductDetailsAdapter2 (a piece of this adapter).
    private fun setRecoAdapter(viewType: Int, context: Context, reco: PdReco, view: RecyclerView) {
        // A new adapter is made on each bind and stored by row code for notifyItemChangedByType.
        // An empty card list leaves the recycler's adapter in place.
        if (!reco.recoData.isNullOrEmpty()) {
            when (viewType) {
                50 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "similar", onProductToAddToCart
                    ).also { persoRecoAdapter = it }
                }
                115 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "also_bought_these", onProductToAddToCart
                    ).also { alsoBoughtAdapter = it }
                }
                121 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "recently_viewed", onProductToAddToCart
                    ).also { persoRecentAdapter = it }
                }
                130 -> {
                    // Row 130 falls back to smallTitle when title is empty.
                    val title = if (!reco.title.isNullOrEmpty()) reco.title else reco.smallTitle
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, title ?: "", 0, "home", onProductToAddToCart
                    ).also { persoTrendingAdapter = it }
                }
                131 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "sui_clearance", onProductToAddToCart
                    ).also { persoSPLAdapter = it }
                }
                else -> {
                    // Every other code, 116 included, is built as "crossell" and stored in
                    // crossSellAdapter.
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "crossell", onProductToAddToCart
                    ).also { crossSellAdapter = it }
                }
            }
        }
    }

    // From ProductDetailsAdapter2 (a piece of this adapter).
    private fun bindAddOnPromises(holder: HeaderViewHolder) {
        // The toolbar shows only for a non-empty list. The first three sections with an image fill
        // the left, center and right slots, and later sections are ignored.
        val addOnPromises = productVm.addOnPromises
        if (addOnPromises != null) {
            holder.binding.toolbar.root.visibility =
                if (addOnPromises.isNotEmpty()) View.VISIBLE else View.GONE
            addOnPromises.forEachIndexed { index, section ->
                if (index == 0 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.leftBar.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.iconOne)
                    holder.binding.iconOne.setOnClickListener { openAddOnPromise(section) }
                }
                if (index == 1 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.centerBar.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.iconTwo)
                    holder.binding.iconTwo.setOnClickListener { openAddOnPromise(section) }
                }
                if (index == 2 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.rightBar.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.iconThree)
                    holder.binding.iconThree.setOnClickListener { openAddOnPromise(section) }
                }
            }
        }
    }

    // From ProductDetailsAdapter2 (a piece of this adapter).
    private fun openAddOnPromise(section: PromiseSection) {
        // Opens the section only for a non-blank idDataApp, passing the product's category and
        // brand along with it.
        if (!section.idDataApp.isNullOrBlank()) {
            clickHandler?.onItemClick(
                section.pageTypeApp, section.idDataApp, "", null, 0, null, null, null, null, null,
                null, 0, null, productVm.categoryName, null, productVm.brand, null, null, null, null, false, null
            )
        }
    }

    // From BaseView.
    private fun onSellerInfoClick(baseView: ProductDetailsFragment2, view: View) {
        baseView.listener?.onSellerDetailClick(baseView.productVm.basicDetails?.sellerDetail)
    }

    private fun onSellerNameClick(baseView: ProductDetailsFragment2, view: View) {
        baseView.listener?.onSellerDetailClick(baseView.productVm.basicDetails?.sellerDetail)
    }

    private fun onSizeGuideClick(baseView: ProductDetailsFragment2, view: View) {
        // The size guide URL is built from the model id and sizeGuide, then sent through
        // onTabSelected.
        val sizeGuideUrl =
            AppUtils.getSizeGuideUrl(baseView.productVm.basicDetails?.modelId, baseView.productVm.sizeGuide)
        baseView.listener?.onTabSelected(sizeGuideUrl)
    }

    /**
     * The package row and the brand row both send their text through onSellerClick.
     */
    private fun onFloorNameClick2(baseView: ProductDetailsFragment2, floorName: String, view: View) {
        baseView.listener?.onSellerClick(floorName)
    }

    private fun onFloorLinkClick(baseView: ProductDetailsFragment2, floorName: String, view: View) {
        baseView.listener?.onSellerClick(floorName)
    }

    /**
     * The flag passed in by setItems, handed to each SizeAdapter.
     */
    private var dataLoaded: Boolean = false


    /**
     * Positions already checked for the multi add to cart impression; reset clears it.
     */
    private val addToCartImpressions = WeakHashMap<Int, Boolean>()

    public fun trackImpressions(
        startPosition: Int,
        lastPosition: Int,
        sesId: String?,
        sellerDetails: String?
    ) {

        // The range is inclusive, and rows are read only when both ends lie inside the row list.
        // With six rows, 2 to 5 is checked and 2 to 6 is skipped.
        for (i in startPosition..lastPosition) {
            if (expandedItems.size > startPosition && expandedItems.size > lastPosition) {
                val viewType = getItemViewType(i)
                // Row 83 publishes one impression for its position unless the map already holds
                // it. Row 102 publishes one per shown promotion, keyed in boundHolders by its
                // index, 0 or 1.
                if (viewType == 83) {
                    // multi add to cart section impression, sent once per position
                    if (!addToCartImpressions.containsKey(i)) {
                        impressionTracker.publish(
                            ImpressionModel(
                                position = i,
                                bannerType = "Multi add to cart",
                                trackedViews = addToCartImpressions,
                                productData = productVm,
                                gaClientId = sesId,
                                loyaltyId = sellerDetails
                            )
                        )
                    }

                } else if (viewType == 102) {
                    // promotion impressions, sent once per promotion index
                    productVm.promotions?.let { promotionDataList ->
                        ViewUtils.sliceList(
                            promotionDataList,
                            0,
                            2
                        )?.withIndex()?.forEach { j ->
                            if (!boundHolders.containsKey(j.index)) {
                                impressionTracker.publish(
                                    ImpressionModel(
                                        position = j.index,
                                        bannerType = "Promo",
                                        trackedViews = boundHolders,
                                        productData = productVm,
                                        promoTitle = (j.value as PromotionData).promotionTitle
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Every reco code shares RecoHolder, and any code without a branch, 72 included, gets
     * ProductFallbackHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {

            7 -> {
                ColorsHolder(
                    LinearRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            37 -> {
                FloorEightHolder(
                    GroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            83 -> {
                FloorSevenHolder(
                    ConstraintListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            102 -> {
                BannerHolder2(
                    RelativeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            144 -> {
                FloorInfoHolder(
                    ThreeImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            104 -> {
                val fragment = this
                val adapter = SortSpinnerAdapter(
                    context,
                    buildSpecList(context?.getString(ResourceIds2.sortOptionsTitle))
                )
                val binding = HomeSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The sort spinner is wired once, when the holder is made, not on each bind.
                binding.sectionBinding.spinner.adapter = adapter
                binding.sectionBinding.spinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Rebuilds the same list with the same title, so position picks the
                            // option that is shown.
                            val item = buildSpecList(
                                getContext8()?.getString(ResourceIds2.sortOptionsTitle)
                            )[position].text
                            // The chosen option's text is reported through onWishlistClick, or an
                            // empty string when it is null.
                            fragment.listener?.onWishlistClick(item ?: "")
                            // On the first pick selectedSku is null, both tests are false, and the
                            // text is only stored. Later, a different option after a
                            // non-placeholder one sets isRecoLoading and is stored; otherwise
                            // loading is set unless the previous option was the default label.
                            if (fragment.selectedSku.equals(item).not()
                                && fragment.selectedSku
                                    ?.equals(getContext8()?.getString(ResourceIds2.placeholderLabel)) == false
                            ) {
                                fragment.isRecoLoading = true
                                fragment.selectedSku = item
                                return
                            } else if (fragment.selectedSku
                                    ?.equals(getContext8()?.getString(ResourceIds2.defaultLabel)) == false
                            ) {
                                fragment.isRecoLoading = true
                            }
                            fragment.selectedSku = item
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }

                DetailsHolder(binding)
            }

            105 -> {
                InfoHolder(
                    ConstraintRecyclerBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            50, 115, 116, 121, 130, 131 -> {
                RecoHolder(
                    ShimmerListBinding8.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            65 -> {
                HeaderHolder(
                    BannerPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            66 -> {
                BasicDetailsHolder(
                    ItemPdBasicDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            67 -> {
                HeaderViewHolder(
                    IconBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            68 -> {
                DeliveryServiceViewHolder(
                    SearchPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            69 -> {
                RecoViewHolder(
                    ProfileHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            70 -> {
                ActionRowHolder(
                    CardIncludeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            112 -> {
                FrequentlyBoughtHolder(
                    RecyclerPanelBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            113 -> {
                ActionViewHolder(
                    TabbedListBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            114 -> {
                CompareChartHolder(
                    ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                // The fallback binding serves row 72 and any unknown code.
                val binding: ShimmerListBinding10 =
                    ShimmerListBinding10.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                ProductFallbackHolder(binding)
            }
        }
    }

    /**
     * Only the header's sticker image is cleared on recycle; other rows keep their loads.
     */
    override fun onViewRecycled(holder: ViewHolderBase) {
        when (holder) {
            is HeaderHolder -> {
                glideRequests.clear(holder.binding.thirdImage)
            }
        }
    }

    /**
     * Rebinds rather than removes: each reco row is refreshed when its adapter was built.
     * persoRecoAdapter pairs with 50, alsoBoughtAdapter with 115, crossSellAdapter with 116,
     * activeRequest with 121 and recoAdapter with 130.
     */
    fun removeEmptySections() {
        val startPos = expandedItems.indexOf(50)
        val frequentlyBoughtPos = expandedItems.indexOf(115)
        val alsoBoughtPos = expandedItems.indexOf(116)
        val crossSellPos1 = expandedItems.indexOf(130)
        val crossSellPos2 = expandedItems.indexOf(121)

        if (persoRecoAdapter != null) notifyItemChanged(startPos)
        if (alsoBoughtAdapter != null) notifyItemChanged(frequentlyBoughtPos)
        if (crossSellAdapter != null) notifyItemChanged(alsoBoughtPos)
        if (activeRequest != null) notifyItemChanged(crossSellPos2)
        if (recoAdapter != null) notifyItemChanged(crossSellPos1)
    }

    /**
     * The position of 131 is read after 130 is removed, so each notify matches the list at that
     * moment. With 130 at 10 and 131 at 11, both notifications say 10.
     */
    fun removeRecommendationSections() {
        val crossSellPos1 = expandedItems.indexOf(130)
        expandedItems.remove(130)
        val crossSellPos2 = expandedItems.indexOf(131)
        expandedItems.remove(131)
        if (crossSellPos1 > -1) notifyItemRemoved(crossSellPos1)
        if (crossSellPos2 > -1) notifyItemRemoved(crossSellPos2)
    }

    fun removeSection121() {
        val sectionPos = expandedItems.indexOf(121)
        expandedItems.remove(121)
        if (sectionPos > -1) notifyItemRemoved(sectionPos)
    }

    fun updateAddOnPromises(promiseSections: ArrayList<PromiseSection>) {

        productVm.addOnPromises = promiseSections
        // Row 67 is refreshed if present and otherwise inserted when row 68 exists; productVm is
        // updated first so either path binds the new promises.
        val addOnPromisePosition = expandedItems.indexOf(67)
        val headerPosition = expandedItems.indexOf(68)
        if (addOnPromisePosition > -1) {
            notifyItemChanged(addOnPromisePosition)
        } else if (headerPosition > -1) {
            expandedItems.add(headerPosition, 67)
            notifyItemInserted(headerPosition)
        }
    }

    /**
     * currency takes the selected article id even when the sizes row is absent. The articles are
     * copied and the row rebound only when both the row and the new articles exist.
     */
    fun updateArticles(productVm: PdVm?, selectedArticleId: String) {
        this@ProductDetailsFragment2.currency = selectedArticleId
        val articlesPosition = expandedItems.indexOf(113)
        if (articlesPosition > -1) {
            if (productVm?.articles != null) {
                this.productVm.articles = productVm.articles
                notifyItemChanged(articlesPosition)
            }
        }
    }

    fun updateFrequentlyBought(frequentlyBoughtVm: PdFrequentlyBought?) {
        val shippingInfoPosition = expandedItems.indexOf(66)
        val frequentlyBoughtPos = expandedItems.indexOf(83)
        val isInStockAvailable =
            productVm.articles?.firstOrNull { it.isItemStockAvailable }

        // Without any in-stock article, the combo row is removed whatever was passed.
        if (isInStockAvailable == null) {
            expandedItems.remove(83)
            if (frequentlyBoughtPos > -1) notifyItemRemoved(frequentlyBoughtPos)
            return
        }
        // Non-empty cards are copied field by field into the existing frequentlyBought; when that
        // is null nothing is copied, but rows 66 and 83 are still rebound. Empty cards or a null
        // argument remove row 83.
        frequentlyBoughtVm?.apply {
            if (!comboModelCards.isNullOrEmpty()) {
                productVm.frequentlyBought?.mainHeading = this.mainHeading
                productVm.frequentlyBought?.title = this.title
                productVm.frequentlyBought?.subTitle = this.subTitle
                productVm.frequentlyBought?.totalPrice = this.totalPrice
                productVm.frequentlyBought?.comboModelCards = this.comboModelCards
                productVm.frequentlyBought?.modelIds = this.modelIds
                if (shippingInfoPosition > -1) {
                    notifyItemChanged(shippingInfoPosition)
                }
                if (frequentlyBoughtPos > -1) {
                    notifyItemChanged(frequentlyBoughtPos)
                }
            } else {
                expandedItems.remove(83)
                if (frequentlyBoughtPos > -1) notifyItemRemoved(frequentlyBoughtPos)
            }
        } ?: run {
            expandedItems.remove(83)
            if (frequentlyBoughtPos > -1) notifyItemRemoved(frequentlyBoughtPos)
        }
    }

    /**
     * Must be called before any bind. It replaces the rows and productVm, then stores the
     * add-to-cart flag and scroll position before refreshing every row.
     */
    fun setItems(
        viewTypes: ArrayList<Int>,
        productVm: PdVm,
        dataLoaded: Boolean,
        b: Boolean,
        position: Int?
    ) {
        this.dataLoaded = dataLoaded
        // Rows are replaced in place, so the same list object stays in use.
        expandedItems.clear()
        expandedItems.addAll(viewTypes)
        this.productVm = productVm
        this.isAddToCartEnabled = b
        this.lastScrollPosition = position

        notifyDataSetChanged()
    }

    // ===== Listener =====
    interface ProductDetailsListener {
        fun onMoreDetailsClick()
        fun onImageIndexChanged(index: Int)
        fun onGalleryItemClick(list: ArrayList<*>, position: Int)
        fun onRatingClick(rating: Int)
        fun onCompareChartClick(chart: CompareChart)
        fun onVideoClick(url: String?)
        fun onTabSelected(tabName: String)
        fun onSellerClick(sellerId: String?)
        fun onReviewExpanded(reviewId: String? = "")
        fun onHelpfulClick(reviewId: String)
        fun onReviewPageChanged(page: Int)
        fun onBrandClick(brandName: String)
        fun onSellerDetailClick(seller: PdSellerDetail?)
        fun onCouponClick(promoCode: String?)
        fun onSizeGuideClick()
        fun onReturnPolicyClick()
        fun onAddressClick()
        fun onChatClick()
        fun onAskQuestionClick()
        fun onFilterApplied(filterType: String?, values: ArrayList<*>?)
        fun onOptionSelected(position: Int)
        fun onShareClick(productId: String)
        fun onWishlistClick(productId: String)
        fun onSectionToggled(index: Int?,show:Boolean)
        fun onSectionSelected(index: Int?)
        fun onSearchClick(index: String?)
        fun onLinkClick(linkUrl: String?)
        fun onAttributeClick(name: String, type: String)
        fun onIndexSelected(index: Int?)

        fun onVariantSelected(
            selectedColor: String,
            currentSize: String,
            productId: String,
            color: String
        )

        fun onMultiAddToCartClick(products: ArrayList<*>, orderId: String, offer: PromotionData?=null)
        fun onPromotionsItemOrViewMoreClick(promo:PdVm? = null, products: ArrayList<*>? =null)
        fun scrollToPosition(prodDetailsPosition: Int)
        fun showAxioEmi(emiTenure: Int)
        fun checkPinCode(pinCode: String)
        fun onSizeSelected(modelCode: String?, productName: String?, itemLabel: String?, articleId: String?)
        fun onColorSelected(modelId: String?)
        fun showNotifyMe(artId: String?, artName: String?)
    }

    /**
     * Collects the return-policy click subscriptions, and dispose ends them all. Once a
     * CompositeDisposable is disposed, it disposes any subscription added to it at once.
     */
    private var deepLinkHelper = io.reactivex.disposables.CompositeDisposable()

    private var lastScrollPosition: Int? = null

    private var selectedPosition: Int? = null

    private var itemCallback: ((Any?) -> Unit)? = null

    fun updateDecaTabs1(decaTabsModel: DecaTabsModel) {
        productVm.moreDetails?.decaTabs1Model = decaTabsModel
        val index = this.expandedItems.indexOf(69)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    override fun onTranslateClicked(integer: Int?) {
        listener?.onSectionSelected(integer)
    }

    override fun getItemCount(): Int = expandedItems.size

    /**
     * Marks legal details as fetched and rebinds every row.
     */
    fun updateLegalDetails(legalDetails: ProductLegalDetails?) {
        productVm.productInfo?.legalDetails = legalDetails
        productVm.productInfo?.isLegalFetched = true
        notifyDataSetChanged()
    }

    /**
     * Reads the row list directly, so a position outside it throws IndexOutOfBoundsException,
     * which SpanLookup catches.
     */
    override fun getItemViewType(position: Int): Int {
        return expandedItems[position]
    }

    /**
     * Refreshes row 37 when present; otherwise inserts it right after row 68, or at index 0 when
     * 68 is missing.
     */
    fun updateSellerPromises(promiseSections: ArrayList<PromiseSection>) {
        productVm.sellerPromises = promiseSections
        val position = this.expandedItems.indexOf(37)
        val index = this.expandedItems.indexOf(68)
        if (position > -1) {
            notifyItemChanged(position)
        }else {
            val insertIndex = index + 1
            expandedItems.add(insertIndex, 37)
            notifyItemInserted(insertIndex)
        }
    }

    override fun onVoteClicked(integer: Int?,isLiked: Boolean,isDisliked: Boolean) {
        listener?.onSectionToggled(integer,isLiked)
    }

    /**
     * Acts only when row 68 exists. The service is stored with isLoading cleared, so the rebind
     * hides the spinner and shows the change label.
     */
    fun updateDeliveryService(service: PdDeliveryServiceVm?) {
        val position = this.expandedItems.indexOf(68)
        if (position > -1) {
            productVm.deliveryService = service
            productVm.deliveryService?.isLoading = false
            notifyItemChanged(position)
        }
    }

    fun updateDecaTabs2(decaTabsModel: DecaTabsModel){
        productVm.moreDetails?.decaTabs2Model = decaTabsModel

        val index = this.expandedItems.indexOf(69)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    fun updateRecoSections(recoList: ArrayList<*>?) {
        // Both positions are read once, before any row is removed; removals of absent sections
        // look their rows up again.
        val homeRowAt = this.expandedItems.indexOf(130)
        val suiRowAt = this.expandedItems.indexOf(131)
        val codes = ArrayList<String?>()
        recoList?.also { list ->
            list.listIterator().forEach { model ->
                val reco = model as PdReco
                codes.add(reco.type)
                // (row position, row type code, minimum number of cards)
                val (rowAt, rowType, minCards) = when (reco.type) {
                    "home" -> Triple(homeRowAt, 130, 0)
                    "sui_clearance" -> Triple(suiRowAt, 131, 3)
                    else -> Triple(0, 0, 0)
                }
                if(rowAt > -1){
                    notifyItemChanged(rowAt)
                }
                // Row 131 needs at least three cards and row 130 none, so a sui_clearance list of
                // two cards removes 131. Any other type maps to row 0 with no minimum, so it only
                // rebinds the first row.
                if ((reco.recoData?.size ?: 0) < minCards) {
                    this.expandedItems.remove(rowType)
                    if (rowAt > -1) notifyItemRemoved(rowAt)
                }
            }
            // Types missing from the list lose their rows, each looked up again after the earlier
            // removals.
            if (!codes.contains("home")) {
                val homeAt = this.expandedItems.indexOf(130)
                this.expandedItems.remove(130)
                if (homeAt > -1) notifyItemRemoved(homeAt)
            }
            if (!codes.contains("sui_clearance")) {
                val suiAt = this.expandedItems.indexOf(131)
                this.expandedItems.remove(131)
                if (suiAt > -1) notifyItemRemoved(suiAt)
            }
        } ?: run {
            // No list removes both rows.
            this.expandedItems.remove(130)
            if (homeRowAt > -1) notifyItemRemoved(homeRowAt)
            val suiAt = this.expandedItems.indexOf(131)
            this.expandedItems.remove(131)
            if (suiAt > -1) notifyItemRemoved(suiAt)
        }
    }

    /**
     * Clears the rows, the tracked impression maps and the page index; productVm and the built
     * adapters stay.
     */
    fun reset() {
        this.currentPage = 0
        this.expandedItems.clear()
        this.adapterCache.clear()
        this.boundViews.clear()
        this.addToCartImpressions.clear()
        this.boundHolders.clear()
        this.legalHolderCache.clear()
        this.bannerViewMap.clear()
        notifyDataSetChanged()
    }

    fun updateRecoCards(recoList: ArrayList<*>?) {
        val rowAt = this.expandedItems.indexOf(121)
        recoList?.also { list ->
            list.listIterator().forEach { model ->
                val reco = model as PdReco
                if (rowAt > -1) notifyItemChanged(rowAt)
                val itemCount = reco.recoData?.size ?: 0
                // Row 121 is removed as soon as any list has fewer than two cards; each list also
                // rebinds the row first.
                if (itemCount.let { it < 2 }) {
                    this.expandedItems.remove(121)
                    if (rowAt > -1) notifyItemRemoved(rowAt)
                }
            }
        } ?: run {
            this.expandedItems.remove(121)
            if (rowAt > -1) notifyItemRemoved(rowAt)
        }
    }

    /**
     * Ends every return-policy subscription held in deepLinkHelper.
     */
    fun dispose() {
        deepLinkHelper.dispose()
    }

    /**
     * Context getter used by the pincode watcher and the sort spinner.
     */
    fun getContext8(): Context? {
        return this.context
    }

    inner class CompareChartHolder(private val binding: ListHeaderBinding) : ViewHolderBase(binding.root) {

        /**
         * The header shows only for non-empty data. Its tap toggles the list, with the arrow at
         * 360 while the list shows and 180 while it is hidden.
         */
        fun bindCompareChart(compareData: ArrayList<CompareChart>?) {
            if (!compareData.isNullOrEmpty()) {
                ViewUtils.makeVisibleIfNotNull(binding.includedHeader.contentView)
            }

            binding.headerLayout.setOnClickListener {
                binding.itemList.visibility =
                    if (!(binding.itemList.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
                binding.iconImage.rotation =
                    if (binding.itemList.visibility == View.VISIBLE) 360f else 180f
            }
            val adapter = CompareAdapter(
                compareData,
                glideRequests,
                listener,
                ::productVm.isInitialized
            )
            binding.itemList.adapter = adapter
        }
    }

    // The collage and media rows' holders, as CollageScrollListener and PagerChangeListener read them.
    inner class CollageViewHolder(private val binding: ShimmerListBinding10) :
        ViewHolderBase(binding.root) {
        fun getBinding(): ShimmerListBinding10 = binding
    }

    inner class MediaViewHolder(private val binding: BannerPagerBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): BannerPagerBinding = binding
    }
}
