/*
 * Shows the delivery and pickup choices for one shipment part of a split order in a RecyclerView:
 * one summary row with the price breakdown, plus rows for store pickup, locker pickup, home
 * delivery and lead time. updateFulfillmentOptions replaces the list with the options of the
 * selected part and requests a full rebind. getItemViewType reads each item's own viewType,
 * onCreateViewHolder picks one of two layouts from it, and bindItemViewHolder fills that layout by
 * the same type. Clicks go through ShippingActionListener, and each is wrapped in ClickTracer
 * enter and exit calls. initAnimator must run with a non-null RecyclerView before the first holder
 * is created, since onCreateViewHolder attaches every new row to the lateinit animator.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.cart.ui.StrikethroughPriceAdapter
import app.imaging.GlideRequests
import app.res.ColorIds
import app.res.ResourceIds2
import app.ui.ViewHolderBase
import app.ui.animation.AnimationDirection
import app.ui.animation.SlideAnimator
import app.ui.binding.ListScreenBinding
import app.ui.binding.RecyclerTextLayoutBinding
import com.zalrador.evacustomer.common.data.dto.splitOrder.FulfillmentCenterViewModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import java.util.Locale
import presentation.SplitOrderPartAdapter
import app.analytics.util.applyColorSpan

/**
 * The listener is optional: when it is null, every click handler below does nothing. glideRequests
 * is only passed on to the nested SplitOrderPartAdapter that lists order parts inside a row.
 */
class ShippingOptionsAdapter(
    private val context: Context, private val glideRequests: GlideRequests,
    private val listener: ShippingActionListener?
) :
    RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Backing list for all positions, so adapter position n is items[n]. It is cleared and
     * refilled only in updateFulfillmentOptions, which keeps it in step with notifyDataSetChanged.
     */
    private val items = ArrayList<FulfillmentCenterViewModel>()
    /**
     * Holds the binding of the last summary holder that onCreateViewHolder inflated. Outside code
     * can read it, but only this class sets it, and it stays null until a summary row has been
     * created.
     */
    var summaryBinding: RecyclerTextLayoutBinding? = null
        private set
    /**
     * Set from the locationID argument of updateFulfillmentOptions.
     */
    private var locationId = ""
    /**
     * Number of shipment parts, not the number of rows in this list. Store and locker rows are
     * clickable only when it is above 1. For example, an order with a single part gives 1, so the
     * pickup text is dimmed and disabled.
     */
    private var listSize = 0
    /**
     * Set from the selectedOption argument of updateFulfillmentOptions.
     */
    private var selectedIndex = 0
    /**
     * Created once by initAnimator. If it is still uninitialized when onCreateViewHolder runs,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var animator: SlideAnimator

    /**
     * All binding work, for both layouts, is done in bindItemViewHolder, which branches on the
     * item's view type.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        bindItemViewHolder(holder, position)
    }

    /**
     * The callbacks carry no arguments, so the listener learns only which kind of action happened,
     * not which row or option caused it.
     */
    interface ShippingActionListener {
        fun onPickupSelected()
        fun onDetailsRequested()
        fun onShippingMethodChanged()
    }

    /**
     * One layout serves every non-summary view type, and binding decides which bar is visible.
     * Click handlers are set once per holder in init. They read the adapter position at click
     * time, so a recycled holder always acts on the item it currently shows.
     */
    inner class ShippingItemViewHolder(val binding: ListScreenBinding) :
        ViewHolderBase(binding.root) {
        /**
         * A position of -1 means the holder is not bound to an item, for example while it is being
         * removed, so the click is dropped. The listener fires only when the item's store has a
         * non-null, non-empty storeId.
         */
        private fun onStoreClick(holder: ShippingItemViewHolder, adapter: ShippingOptionsAdapter, view: View) {
            val position: Int = holder.getAdapterPosition()
            if (position > -1) {
                val storeId: String? = adapter.items.get(position).store?.storeId
                if (!storeId.isNullOrEmpty()) {
                    if (adapter.listener != null) adapter.listener.onPickupSelected()
                }
            }
        }

        /**
         * Unlike the store check, this one only needs lockerId to be non-null, so an empty
         * lockerId still fires onPickupSelected. The view is otherwise visible only on
         * INDEX_SEARCH rows.
         */
        private fun onLockerClick(holder: ShippingItemViewHolder, adapter: ShippingOptionsAdapter, view: View) {
            val position: Int = holder.getAdapterPosition()
            if (position > -1) {
                val lockerId = adapter.items.get(position).splitLocker?.lockerId
                if (lockerId != null) {
                    if (adapter.listener != null) adapter.listener.onPickupSelected()
                }
            }
        }

        /**
         * The store click target is the filterBar name text, and the locker target is the
         * searchBar title text. Binding disables both when listSize is 1 or less, so no click
         * arrives in that case.
         */
        init {
            // Each click is reported to the tracer before and after it is handled
            if (binding.filterBar.nameText != null) binding.filterBar.nameText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    // Because exit sits in finally, the tracer gets an exit for every enter even
                    // when the handler throws.
                    try {
                        onStoreClick(this, this@ShippingOptionsAdapter, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            if (binding.searchBar.titleText != null) binding.searchBar.titleText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        onLockerClick(this, this@ShippingOptionsAdapter, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
        }
    }


    /**
     * The binding parameter is nullable, but its root is forced non-null, so passing null throws
     * at construction. onCreateViewHolder passes the binding it has just inflated.
     */
    inner class SummaryViewHolder(val binding: RecyclerTextLayoutBinding?) : ViewHolderBase(
        binding?.root!!
    ) {

        /**
         * This handler skips the position check used by the others and fires onDetailsRequested
         * whenever a listener is set.
         */
        private fun onDetailsClick(adapter: ShippingOptionsAdapter, view: View) {
            if (adapter.listener != null) adapter.listener.onDetailsRequested()
        }

        /**
         * The position check drops clicks on a holder that is not bound before
         * onShippingMethodChanged is called.
         */
        private fun onShippingMethodClick(holder: SummaryViewHolder, adapter: ShippingOptionsAdapter, view: View) {
            if (holder.getAdapterPosition() > -1) {
                if (adapter.listener != null) {
                    adapter.listener.onShippingMethodChanged()
                }
            }
        }

        /**
         * Replaces the show-breakdown link (statusText) with the hide link (dateText) and the fee
         * list, then builds the list from the summary item's costs. A missing old standard cost
         * becomes 0.0, while the standard and additional-weight costs stay nullable, and
         * setupFeeList builds no list unless both of those are present.
         */
        private fun expandShippingFees(holder: SummaryViewHolder, adapter: ShippingOptionsAdapter, view: View) {
            val position: Int = holder.getAdapterPosition()
            if (position > -1) {
                ViewUtils.hideViews(holder.binding?.statusText)
                ViewUtils.showViews(holder.binding?.dateText, holder.binding?.recyclerView)
                val stdCost: Double? = adapter.items.get(position).orderSummary?.stdDeliveryCost
                val additionalCost: Double? = adapter.items.get(position).orderSummary?.additionalWeightCost
                val oldCost: Double = adapter.items.get(position).orderSummary?.oldStandardShippingCost ?: 0.0
                adapter.setupFeeList(holder, stdCost, additionalCost, oldCost)
            }
        }

        /**
         * Undoes expandShippingFees on views only. The fee list adapter stays on the RecyclerView,
         * and the next expand replaces it.
         */
        private fun collapseShippingFees(holder: SummaryViewHolder, view: View) {
            if (holder.getAdapterPosition() > -1) {
                ViewUtils.hideViews(holder.binding?.dateText, holder.binding?.recyclerView)
                ViewUtils.showViews(holder.binding?.statusText)
            }
        }

        /**
         * Four click targets are wired: the title requests details, the price text changes the
         * shipping method, the status text expands the fee breakdown and the date text collapses
         * it.
         */
        init {
            if (binding != null && binding.titleText != null) binding.titleText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        onDetailsClick(this@ShippingOptionsAdapter, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            if (binding != null && binding.priceText != null) binding.priceText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        onShippingMethodClick(this, this@ShippingOptionsAdapter, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            if (binding != null && binding.statusText != null) binding.statusText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        expandShippingFees(this, this@ShippingOptionsAdapter, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            if (binding != null && binding.dateText != null) binding.dateText
                .setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        collapseShippingFees(this, view)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
        }
    }

    /**
     * Linear scan that returns the first position whose item has the summary view type, or -1 when
     * there is none. For example, item types [55, 53, 6] give 2, and an empty list gives -1.
     */
    fun findSummaryIndex(): Int {
        var index = 0
        for (viewModel in items) {
            if (viewModel.viewType == INDEX_SUMMARY) return index
            index++
        }
        return -1
    }

    // Shows only the section of the item layout that belongs to the fulfillment type
    private fun setSectionVisibility(
        holder: ShippingItemViewHolder, showStore: Boolean, showLead: Boolean, showAddress: Boolean,
        showSearch: Boolean
    ) {
        // Each bar is set either VISIBLE or GONE every time, so a recycled holder never keeps a
        // bar shown for a different view type.
        if (holder.binding.filterBar.root != null) holder.binding.filterBar.root
            .setVisibility(if (showStore) View.VISIBLE else View.GONE)
        if (holder.binding.bottomBar.root != null) holder.binding.bottomBar.root
            .setVisibility(if (showLead) View.VISIBLE else View.GONE)
        if (holder.binding.topBar.root != null) holder.binding.topBar.root
            .setVisibility(if (showAddress) View.VISIBLE else View.GONE)
        if (holder.binding.searchBar.root != null) holder.binding.searchBar.root
            .setVisibility(if (showSearch) View.VISIBLE else View.GONE)
    }

    /**
     * Only the first call sets the LinearLayoutManager, and later calls keep it. A new
     * StrikethroughPriceAdapter replaces the old one only when both costs are non-null. Otherwise
     * whatever adapter was set earlier stays on the list.
     */
    private fun setupFeeList(
        holder: SummaryViewHolder, stdCost: Double?, additionalCost: Double?,
        oldStandardCost: Double
    ) {
        if (holder.binding?.recyclerView?.getLayoutManager() == null) holder.binding?.recyclerView
            ?.setLayoutManager(LinearLayoutManager(context))
        if (stdCost != null && additionalCost != null) {
            val adapter = StrikethroughPriceAdapter(stdCost, additionalCost, oldStandardCost)
            if (holder.binding?.recyclerView != null) holder.binding?.recyclerView
                ?.setAdapter(adapter)
        }
    }

    /**
     * Public so that it can be driven outside onBindViewHolder. The outer when handles the summary
     * layout, and every other type goes to the item layout, where an inner when picks the section.
     */
    fun bindItemViewHolder(holder: ViewHolderBase, position: Int) {
        val viewModel: FulfillmentCenterViewModel = items.get(position)
        when (getItemViewType(position)) {
            INDEX_SUMMARY ->
            {
                // A summary view type always gets a SummaryViewHolder from onCreateViewHolder, so
                // the cast holds. A null binding ends the bind with nothing filled in.
                val binding: RecyclerTextLayoutBinding = (holder as SummaryViewHolder).binding ?: return
                if (binding.titleText != null) binding.titleText.setVisibility(View.VISIBLE)
                // A missing order summary or price shows as the formatted 0.0 instead of leaving
                // old text from a recycled row.
                if (binding.sellerText != null) binding.sellerText
                    .setText(AppUtils.formatRupees(viewModel.orderSummary?.priceInGST ?: 0.0))
                // The discount label and amount appear only when the amount is strictly positive.
                // Otherwise both are hidden, so a recycled row loses any discount it showed
                // before.
                val discountAmount: Double = viewModel.orderSummary?.discountAmount ?: 0.0
                if (discountAmount > 0.0) {
                    if (binding.discountText != null) binding.discountText.setVisibility(View.VISIBLE)
                    if (binding.originalPriceText != null) {
                        binding.originalPriceText.setVisibility(View.VISIBLE)
                        binding.originalPriceText.setText(
                            context.getString(
                                ResourceIds2.deduction_amount_format,
                                AppUtils.formatRupees(discountAmount)
                            )
                        )
                    }
                } else {
                    if (binding.discountText != null) binding.discountText.setVisibility(View.GONE)
                    if (binding.originalPriceText != null) binding.originalPriceText.setVisibility(View.GONE)
                }
                // Same rule as the discount: the voucher label and amount appear only for a
                // positive amount and are hidden otherwise.
                val voucherAmount: Double = viewModel.orderSummary?.voucherAmount ?: 0.0
                if (voucherAmount > 0.0) {
                    if (binding.footerText != null) binding.footerText.setVisibility(View.VISIBLE)
                    if (binding.actionText != null) {
                        binding.actionText.setVisibility(View.VISIBLE)
                        binding.actionText.setText(
                            context.getString(
                                ResourceIds2.deduction_amount_format,
                                AppUtils.formatRupees(voucherAmount)
                            )
                        )
                    }
                } else {
                    if (binding.footerText != null) binding.footerText.setVisibility(View.GONE)
                    if (binding.actionText != null) binding.actionText.setVisibility(View.GONE)
                }
                // shippingCost comes from totalShipping and is used again below for the grand
                // total and the savings. oldStandardCost comes from standardShippingCost, a
                // different field from oldStandardShippingCost.
                val shippingCost: Double = viewModel.orderSummary?.totalShipping ?: 0.0
                val oldStandardCost: Double = viewModel.orderSummary?.standardShippingCost ?: 0.0
                // Paid shipping: the separate struck-out line is hidden, and subtitleText shows
                // the cost, combined with a struck old cost when one exists.
                if (shippingCost > 0.0) {
                    if (binding.shippingText != null) binding.shippingText.setVisibility(View.GONE)
                    val shippingText: String = AppUtils.formatRupees(shippingCost)

                    // With a paid shipping cost and a higher old cost, both are shown in one
                    // string with the old cost struck through. For example, a shipping text of
                    // length 5 followed by a space gives a strikethrough that starts at index 6
                    // and runs to the end. The old cost is formatted like the current cost.
                    if ((viewModel.orderSummary?.oldShippingCost ?: 0.0) > 0) {
                        val priceStr: String =
                            shippingText + " " + AppUtils.formatRupees(viewModel.orderSummary?.oldShippingCost ?: 0.0)
                        val cost = SpannableStringBuilder(priceStr)
                        cost.setSpan(
                            StrikethroughSpan(),
                            shippingText.length + 1,
                            cost.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (binding.subtitleText != null) binding.subtitleText.setText(cost)
                    } else {
                        if (binding.subtitleText != null) binding.subtitleText.setText(shippingText)
                    }
                } else {
                    // Free shipping: the price text loses its compound drawables. The branches
                    // then go in order: a positive oldShippingCost is struck out next to the free
                    // label, otherwise a positive oldStandardShippingCost is struck out, otherwise
                    // only the free label shows.
                    if (binding.priceText != null) binding.priceText
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    if ((viewModel.orderSummary?.oldShippingCost ?: 0.0) > 0) {
                        if (binding.shippingText != null) binding.shippingText.setVisibility(View.VISIBLE)
                        // The strike flag is OR'ed into the current paint flags, so any other
                        // flags on the text stay set.
                        if (binding.shippingText != null) binding.shippingText
                            .setPaintFlags(binding.shippingText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                        if (binding.shippingText != null) binding.shippingText
                            .setText(viewModel.orderSummary?.let { AppUtils.formatRupees(it.oldShippingCost) })
                        if (binding.subtitleText != null) binding.subtitleText
                            .setText(context.getString(ResourceIds2.free_label))
                        if (binding.subtitleText != null) binding.subtitleText
                            .setTextColor(ContextCompat.getColor(context, ColorIds.highlight))
                    } else if ((viewModel.orderSummary?.oldStandardShippingCost ?: 0.0) > 0) {
                        if (binding.shippingText != null) binding.shippingText.setVisibility(View.VISIBLE)
                        if (binding.shippingText != null) binding.shippingText
                            .setPaintFlags(binding.shippingText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                        if (binding.shippingText != null) binding.shippingText
                            .setText(viewModel.orderSummary?.let { AppUtils.formatRupees(it.oldStandardShippingCost) })
                        if (binding.subtitleText != null) binding.subtitleText
                            .setText(context.getString(ResourceIds2.free_label))
                        if (binding.subtitleText != null) binding.subtitleText
                            .setTextColor(ContextCompat.getColor(context, ColorIds.highlight))
                    } else {
                        // With no old cost to strike, the struck line is hidden. Both inner
                        // branches show the highlighted free label, and the branch for a zero or
                        // missing standardShippingCost also zeroes the subtitle padding.
                        if (binding.shippingText != null) binding.shippingText.setVisibility(View.GONE)
                        if (oldStandardCost > 0) {
                            if (binding.subtitleText != null) binding.subtitleText
                                .setText(context.getString(ResourceIds2.free_label))
                            if (binding.subtitleText != null) binding.subtitleText
                                .setTextColor(ContextCompat.getColor(context, ColorIds.highlight))
                        } else {
                            if (binding.subtitleText != null) binding.subtitleText.setPadding(0, 0, 0, 0)
                            if (binding.subtitleText != null) binding.subtitleText
                                .setText(context.getString(ResourceIds2.free_label))
                            if (binding.subtitleText != null) binding.subtitleText
                                .setTextColor(ContextCompat.getColor(context, ColorIds.highlight))
                        }
                    }
                }
                // The grand total adds shipping to the item total. For example, a totalPrice of
                // 1000 with shippingCost 50 shows 1050, and a missing summary shows 0.
                val totalCost: Double = (viewModel.orderSummary?.totalPrice ?: 0.0) + shippingCost
                if (binding.stockText != null) binding.stockText.setText(AppUtils.formatRupees(totalCost))
                // Savings are saveAmount plus the shipping saved against whichever old cost is
                // positive, with oldShippingCost checked first. For example, saveAmount 100,
                // oldShippingCost 80 and shippingCost 30 give 150. With oldShippingCost 0,
                // oldStandardShippingCost 60 and free shipping, they give 160.
                var discountPrice: Double = viewModel.orderSummary?.saveAmount ?: 0.0
                if ((viewModel.orderSummary?.oldShippingCost ?: 0.0) > 0) discountPrice =
                    discountPrice + ((viewModel.orderSummary?.oldShippingCost ?: 0.0) - shippingCost) else if ((viewModel.orderSummary?.oldStandardShippingCost
                        ?: 0.0) > 0
                ) discountPrice =
                    discountPrice + ((viewModel.orderSummary?.oldStandardShippingCost ?: 0.0) - shippingCost)
                // The savings line appears only for a positive result. A negative value, for
                // example when shipping costs more than the old cost, hides it.
                if (discountPrice > 0.0) {
                    if (binding.reviewCountText != null) {
                        ViewUtils.showViews(binding.reviewCountText)
                        binding.reviewCountText.setText(
                            context.getString(
                                ResourceIds2.savings_format,
                                AppUtils.formatRupees(discountPrice)
                            )
                        )
                    }
                } else {
                    if (binding.reviewCountText != null) ViewUtils.hideViews(binding.reviewCountText)
                }
                // The breakdown link is offered only for paid shipping with a positive
                // additional-weight cost. Otherwise the link, the hide link and the fee list are
                // all hidden, which also collapses a breakdown left open on a recycled row.
                if (shippingCost > 0.0 && (viewModel.orderSummary?.additionalWeightCost
                        ?: 0.0) > 0.0
                ) {
                    if (binding.statusText != null) ViewUtils.showViews(binding.statusText)
                } else {
                    if (binding.statusText != null) ViewUtils.hideViews(
                        binding.statusText,
                        binding.dateText, binding.recyclerView
                    )
                }
                //statusText
                if (binding.statusText != null) binding.statusText
                    .setText(AppUtils.underlineText(context.getString(ResourceIds2.show_shipping_breakdown)))

                //dateText
                if (binding.dateText != null) binding.dateText
                    .setText(AppUtils.underlineText(context.getString(ResourceIds2.hide_shipping_breakdown)))
            }

            else ->
            {
                // Every non-summary view type is created as a ShippingItemViewHolder in
                // onCreateViewHolder, so this cast holds.
                val itemHolder: ShippingItemViewHolder = holder as ShippingItemViewHolder

                //Header
                if (viewModel.header != null) {
                    // The header view is made visible again, since a recycled row may have
                    // hidden it earlier.
                    itemHolder.binding.emptyText.setVisibility(View.VISIBLE)
                    itemHolder.binding.emptyText.setText(viewModel.header)
                } else if (itemHolder.binding.emptyText != null) itemHolder.binding.emptyText.setVisibility(View.GONE)
                // The nested order-part list appears only when the item has parts and
                // isOrderPartShow is set. Otherwise it is hidden.
                if (!viewModel.orderPart.isNullOrEmpty() && viewModel.isOrderPartShow) {
                    if (itemHolder.binding.recyclerView != null) itemHolder.binding.recyclerView.setVisibility(View.VISIBLE)
                    // The nested adapter is created on the first bind of this holder and reused
                    // after that. setOrderParts refreshes it with this item's parts, and
                    // setAdapter runs only while none is attached.
                    var adapter: SplitOrderPartAdapter? =
                        itemHolder.binding.recyclerView.getAdapter() as SplitOrderPartAdapter?
                    if (itemHolder.binding.recyclerView.getLayoutManager() == null) itemHolder.binding.recyclerView.setLayoutManager(
                        LinearLayoutManager(context)
                    )
                    if (adapter == null) adapter = SplitOrderPartAdapter(
                        context, glideRequests, viewModel.orderPart!!
                    ) else adapter.setOrderParts(viewModel.orderPart!!)
                    if (itemHolder.binding.recyclerView.getAdapter() == null) itemHolder.binding.recyclerView.setAdapter(
                        adapter
                    )
                } else if (itemHolder.binding.recyclerView != null) itemHolder.binding.recyclerView.setVisibility(View.GONE)
                // Each branch first picks its bar with setSectionVisibility. A view type outside
                // the listed ones gets only the header and order parts bound.
                when (getItemViewType(position)) {
                    INDEX_STORE -> {
                        setSectionVisibility(itemHolder, true, false, false, false)
                        // With more than one shipment part, the store choice is fully opaque and
                        // enabled, and fourthValueText is hidden. With one part, the choice drops
                        // to 0.3 alpha, is disabled, and fourthValueText is shown.
                        if (listSize > 1) {
                            if (itemHolder.binding.filterBar.nameText != null) itemHolder.binding.filterBar.nameText
                                .setAlpha(1f)
                            if (itemHolder.binding.filterBar.fourthValueText != null) itemHolder.binding.filterBar.fourthValueText
                                .setVisibility(View.GONE)
                            if (itemHolder.binding.filterBar.nameText != null) itemHolder.binding.filterBar.nameText
                                .setEnabled(true)
                        } else {
                            if (itemHolder.binding.filterBar.nameText != null) itemHolder.binding.filterBar.nameText
                                .setAlpha(.3f)
                            if (itemHolder.binding.filterBar.fourthValueText != null) itemHolder.binding.filterBar.fourthValueText
                                .setVisibility(View.VISIBLE)
                            if (itemHolder.binding.filterBar.nameText != null) itemHolder.binding.filterBar.nameText
                                .setEnabled(false)
                        }
                        // A missing store or name shows as empty text rather than keeping a
                        // recycled row's name.
                        if (itemHolder.binding.filterBar.fifthValueText != null) itemHolder.binding.filterBar.fifthValueText
                            .setText(viewModel.store?.storeName ?: "")
                        // The lead time line needs order parts as well as both lead time texts.
                        // Otherwise the view is hidden.
                        if (!viewModel.orderPart.isNullOrEmpty() && !viewModel.store?.leadTimePreText
                                .isNullOrBlank() && !viewModel.store?.leadTime.isNullOrBlank()
                        ) {
                            // Both lead-time texts are uppercased with the default locale. The
                            // color span runs from index storePickup.length to the end of the
                            // formatted string. For example, a pre text of length 9 in a
                            // 16-character result colors indices 9 to 16.
                            val storePickup: String =
                                (viewModel.store?.leadTimePreText ?: "").uppercase(Locale.getDefault())
                            val estTime: String = context.getString(
                                ResourceIds2.lead_time_format,
                                storePickup,
                                (viewModel.store?.leadTime ?: "").uppercase(Locale.getDefault())
                            )
                            val spanContent: SpannableStringBuilder = AppUtils.applyColorSpan(
                                context, null, estTime,
                                storePickup.length, estTime.length, ColorIds.highlight, Typeface.BOLD
                            )
                            if (itemHolder.binding.filterBar.thirdValueText != null) itemHolder.binding.filterBar.thirdValueText
                                .setVisibility(View.VISIBLE)
                            if (itemHolder.binding.filterBar.thirdValueText != null) itemHolder.binding.filterBar.thirdValueText
                                .setText(spanContent)
                        } else {
                            if (itemHolder.binding.filterBar.thirdValueText != null) itemHolder.binding.filterBar.thirdValueText
                                .setVisibility(View.GONE)
                        }
                        // The label and a trailing space form a prefix that gets bold label
                        // coloring over 0 to its length. A null store address falls back to the
                        // not-available text.
                        val email: String = context.getString(ResourceIds2.address_label) + " "
                        val emailContent: String = email + (viewModel.store?.address ?: context.getString(
                            ResourceIds2.not_available
                        ))
                        val emailHtml: SpannableStringBuilder = AppUtils.applyColorSpan(
                            context, null, emailContent,
                            0, email.length, ColorIds.label_text, Typeface.BOLD
                        )
                        if (itemHolder.binding.filterBar.secondValueText != null) itemHolder.binding.filterBar.secondValueText
                            .setText(emailHtml)
                        // The hours range shows only when both opening and closing times exist,
                        // each formatted with the "hha" pattern. Otherwise an HTML-formatted
                        // unavailable message is shown in legacy mode.
                        val time: String = context.getString(ResourceIds2.opening_hours_label) + " "
                        var timeContent: String
                        if (viewModel.store?.openingTime != null && viewModel.store?.closingTime != null) {
                            timeContent = time + context.getString(
                                ResourceIds2.opening_hours_range_format, AppUtils.formatTime(
                                    viewModel.store?.openingTime, "hha"
                                ), AppUtils.formatTime(
                                    viewModel.store?.closingTime, "hha"
                                )
                            )
                            val timeHtml: SpannableStringBuilder = AppUtils.applyColorSpan(
                                context, null, timeContent,
                                0, time.length, ColorIds.label_text, Typeface.BOLD
                            )
                            if (itemHolder.binding.filterBar.sixthValueText != null) itemHolder.binding.filterBar.sixthValueText
                                .setText(timeHtml)
                        } else {
                            if (itemHolder.binding.filterBar.sixthValueText != null) itemHolder.binding.filterBar.sixthValueText
                                .setText(HtmlCompat.fromHtml(context.getString(ResourceIds2.opening_hours_unavailable), HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                        // Built like the address line: a bold, colored label prefix, then the
                        // phone number or the not-available text.
                        val phone: String = context.getString(ResourceIds2.phone_label) + " "
                        val phoneContent: String = phone + (viewModel.store?.phone ?: context.getString(
                            ResourceIds2.not_available
                        ))
                        val phoneHtml: SpannableStringBuilder = AppUtils.applyColorSpan(
                            context, null, phoneContent,
                            0, phone.length, ColorIds.label_text, Typeface.BOLD
                        )
                        if (itemHolder.binding.filterBar.firstValueText != null) itemHolder.binding.filterBar.firstValueText
                            .setText(phoneHtml)
                    }

                    // The locker row mirrors the store row on searchBar: the same listSize gate
                    // for its clickable title, the same lead-time rule and the same bold label
                    // prefix for the address.
                    INDEX_SEARCH -> {
                        setSectionVisibility(itemHolder, false, false, false, true)
                        if (listSize > 1) {
                            if (itemHolder.binding.searchBar.titleText != null) itemHolder.binding.searchBar.titleText
                                .setAlpha(1f)
                            if (itemHolder.binding.searchBar.dateText != null) itemHolder.binding.searchBar.dateText
                                .setVisibility(View.GONE)
                            if (itemHolder.binding.searchBar.titleText != null) itemHolder.binding.searchBar.titleText
                                .setEnabled(true)
                        } else {
                            if (itemHolder.binding.searchBar.titleText != null) itemHolder.binding.searchBar.titleText
                                .setAlpha(.3f)
                            if (itemHolder.binding.searchBar.dateText != null) itemHolder.binding.searchBar.dateText
                                .setVisibility(View.VISIBLE)
                            if (itemHolder.binding.searchBar.titleText != null) itemHolder.binding.searchBar.titleText
                                .setEnabled(false)
                        }
                        if (itemHolder.binding.searchBar.ratingText != null) itemHolder.binding.searchBar.ratingText
                            .setText(viewModel.splitLocker?.lockerName ?: "")
                        // As for stores, the lead time shows only with order parts present and
                        // both lead-time texts non-blank.
                        if (!viewModel.orderPart.isNullOrEmpty() && !viewModel.splitLocker?.leadTimePreText
                                .isNullOrBlank() && !viewModel.splitLocker?.leadTime.isNullOrBlank()
                        ) {
                            val lockerPickup: String =
                                (viewModel.splitLocker?.leadTimePreText ?: "").uppercase(Locale.getDefault())
                            val estTime: String = context.getString(
                                ResourceIds2.lead_time_format,
                                lockerPickup,
                                (viewModel.splitLocker?.leadTime ?: "").uppercase(Locale.getDefault())
                            )
                            val spanContent: SpannableStringBuilder = AppUtils.applyColorSpan(
                                context, null, estTime,
                                lockerPickup.length, estTime.length, ColorIds.highlight, Typeface.BOLD
                            )
                            if (itemHolder.binding.searchBar.statusText != null) itemHolder.binding.searchBar.statusText
                                .setVisibility(View.VISIBLE)
                            if (itemHolder.binding.searchBar.statusText != null) itemHolder.binding.searchBar.statusText
                                .setText(spanContent)
                        } else {
                            if (itemHolder.binding.searchBar.statusText != null) itemHolder.binding.searchBar.statusText
                                .setVisibility(View.GONE)
                        }
                        val addressPart: String = context.getString(ResourceIds2.address_label) + " "
                        val addressContent: String = addressPart + (viewModel.splitLocker?.lockerAddress
                            ?: context.getString(
                                ResourceIds2.not_available
                            ))
                        val addressHtml: SpannableStringBuilder = AppUtils.applyColorSpan(
                            context, null, addressContent,
                            0, addressPart.length, ColorIds.label_text, Typeface.BOLD
                        )
                        if (itemHolder.binding.searchBar.priceText != null) itemHolder.binding.searchBar.priceText
                            .setText(addressHtml)
                    }

                    // Home delivery uses topBar and takes its lead time from homeDelivery. It
                    // needs no order parts, only both texts non-blank.
                    INDEX_ADDRESS -> {
                        setSectionVisibility(itemHolder, false, false, true, false)
                        if (!viewModel.homeDelivery?.leadTimePreText.isNullOrBlank() && !viewModel.homeDelivery?.leadTime
                                .isNullOrBlank()
                        ) {
                            val estTime: String? =
                                viewModel.homeDelivery?.leadTimePreText?.uppercase(Locale.getDefault())
                            val addressPart: String = context.getString(
                                ResourceIds2.lead_time_format,
                                estTime,
                                viewModel.homeDelivery?.leadTime?.uppercase(Locale.getDefault())
                            )
                            // The span starts after the uppercased pre text, or at 0 if that is
                            // null. Both texts are non-blank here, so 0 does not occur in
                            // practice.
                            val spanContent: SpannableStringBuilder = AppUtils.applyColorSpan(
                                context, null, addressPart,
                                estTime?.length ?: 0, addressPart.length, ColorIds.highlight, Typeface.BOLD
                            )
                            if (itemHolder.binding.topBar.label3 != null) itemHolder.binding.topBar.label3
                                .setVisibility(View.VISIBLE)
                            if (itemHolder.binding.topBar.label3 != null) itemHolder.binding.topBar.label3
                                .setText(spanContent)
                        } else {
                            if (itemHolder.binding.topBar.label3 != null) itemHolder.binding.topBar.label3
                                .setVisibility(View.GONE)
                        }
                        // A null userAddress is passed to the format as an empty string.
                        if (itemHolder.binding.topBar.label1 != null) itemHolder.binding.topBar.label1
                            .setText(
                                context.getString(
                                    ResourceIds2.delivery_address_format,
                                    viewModel.userAddress ?: ""
                                )
                            )
                    }

                    // Both types share bottomBar and read their lead time from the item itself
                    // rather than from a store, locker or homeDelivery object.
                    INDEX_LEAD_TIME, INDEX_ADDRESS_FREE -> {

                        //bottomBar
                        setSectionVisibility(itemHolder, false, true, false, false)
                        if (!viewModel.leadTimePreText.isNullOrBlank() && !viewModel.leadTime.isNullOrBlank()) {
                            val preText: String? =
                                viewModel.leadTimePreText?.uppercase(Locale.getDefault())
                            val estTime: String =
                                context.getString(
                                    ResourceIds2.lead_time_format,
                                    preText,
                                    viewModel.leadTime?.uppercase(Locale.getDefault())
                                )
                            // Here the span start is the length of the pre text before
                            // uppercasing, unlike the store, locker and address branches, which
                            // measure the uppercased text.
                            val spanContent: SpannableStringBuilder = AppUtils.applyColorSpan(
                                context,
                                null,
                                estTime,
                                viewModel.leadTimePreText?.length ?: 0,
                                estTime.length,
                                ColorIds.highlight,
                                Typeface.BOLD
                            )
                            if (itemHolder.binding.bottomBar.valueView != null) {
                                itemHolder.binding.bottomBar.valueView.setVisibility(View.VISIBLE)
                                itemHolder.binding.bottomBar.valueView.setText(spanContent)
                            }
                        } else {
                            if (itemHolder.binding.bottomBar.valueView != null) {
                                itemHolder.binding.bottomBar.valueView.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The summary type inflates the text layout and also records it in summaryBinding. Every other
     * type inflates the list layout. Both attach their root to the animator, which initAnimator
     * must already have created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder: ViewHolderBase
        if (viewType == INDEX_SUMMARY) {
            summaryBinding = RecyclerTextLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
            )
            summaryBinding?.root?.let { animator.attach(it) }
            holder = SummaryViewHolder(summaryBinding)
        } else {
            val binding: ListScreenBinding = ListScreenBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
            animator.attach(binding.root)
            holder = ShippingItemViewHolder(binding)
        }
        return holder
    }

    /**
     * Returns without changing anything when orderPart is null or the selected part has no
     * options. An out-of-range selectedSfcin throws from get. For example, with 3 parts and
     * selectedSfcin 1, the list becomes part 1's options and listSize becomes 3.
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateFulfillmentOptions(
        orderPart: ArrayList<ShippingOptions>?, selectedSfcin: Int,
        selectedOption: Int, locationID: String
    ) {
        if (orderPart?.get(selectedSfcin)?.fullfillmentOptions == null) return
        selectedIndex = selectedOption
        listSize = orderPart.size
        items.clear()
        locationId = locationID
        items.addAll(orderPart.get(selectedSfcin).fullfillmentOptions!!)
        notifyDataSetChanged()
    }

    /**
     * Only the first call with a non-null RecyclerView creates the animator. Later calls, and
     * calls with null, change nothing, so direction and timing are set once.
     */
    fun initAnimator(recyclerView: RecyclerView?) {
        if (!::animator.isInitialized && recyclerView != null) {
            animator = SlideAnimator(recyclerView)
            animator.setDirection(AnimationDirection.SLIDE_FROM_BOTTOM)
            animator.setTiming(85, 15)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes straight from the item's data, so it must match one of the companion
     * constants. The summary value selects SummaryViewHolder, and any other value selects the item
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType
    }

    /**
     * These values are compared against viewType from the data and double as RecyclerView view
     * type ids, so each must stay distinct.
     */
    companion object {
        private const val INDEX_SUMMARY = 6
        private const val INDEX_STORE = 55
        private const val INDEX_SEARCH = 56
        private const val INDEX_ADDRESS = 3
        private const val INDEX_LEAD_TIME = 53
        private const val INDEX_ADDRESS_FREE = 54
    }
}
