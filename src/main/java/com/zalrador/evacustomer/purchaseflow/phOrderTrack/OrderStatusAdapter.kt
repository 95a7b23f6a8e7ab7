/*
 * Shows an order's status history as a vertical timeline in a RecyclerView, one row per status
 * entry. setOrderItems replaces the rows and the order-level values (delivered date, screen name,
 * order type, out-for-delivery state, action flag), works out which row is the latest reached one,
 * then asks for a full rebind. onBindViewHolder treats rows with a non-blank updatedAt as reached
 * and styles them through updateStatusViews. It treats the other rows as pending, with pending
 * drawables and dimmed alpha. On the latest reached row, a tap can send that row's tracking
 * history to the TrackingListener.
 */
package com.zalrador.evacustomer.purchaseflow.phOrderTrack

import android.content.Context
import android.content.res.ColorStateList
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.OrderStatusHistoryItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.TrackingHistoryItem
import app.ui.binding.ItemStatsBinding
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan

/**
 * The context is used to look up strings and colours during binding; the listener may be null, and
 * then taps on the tracking control do nothing.
 */
class OrderStatusAdapter(
    private var context: Context,
    private val listener: TrackingListener?
) : RecyclerView.Adapter<OrderStatusAdapter.OrderStatusViewHolder>() {

    /**
     * Callback through which the adapter passes a row's tracking history out when the user taps
     * the tracking control.
     */
    interface TrackingListener {
        /**
         * The list can be null when the status item carries no tracking history.
         */
        fun onTrackingHistoryRequested(trackingHistory: ArrayList<TrackingHistoryItem>?)
    }

    /**
     * The adapter's own list of rows; setOrderItems copies the caller's items into it, so later
     * changes to the caller's list don't reach the adapter.
     */
    private val items = ArrayList<OrderStatusHistoryItem>()
    private var dateTime: String? = null
    private var timestamp: Long = 0
    private var deliveredDate: String? = null
    /**
     * Index of the last row with a non-null updatedAt, or -1 when there is none; only that row can
     * show the tracking control.
     */
    private var trackingIndex: Int = -1
    /**
     * Compared with "Order-Product-Details" to choose GONE over INVISIBLE for pending rows and to
     * suppress the tracking control and delivery action on that screen.
     */
    private var screenName: String = ""
    private var orderType: String? = null
    /**
     * Set by the pending DELIVERED row when it shows the delivered-on text; dimTimelineViews reads
     * it to keep the description at full opacity.
     */
    private var isDatePending = false
    /**
     * A value of "OUT_FOR_DELIVERY" hides the delivery action text on the pending DELIVERED row.
     */
    private var outForDelivery: String = ""
    /**
     * Must be true for the delivery action text to appear on the pending DELIVERED row.
     */
    private var canShowAction: Boolean = false
    /**
     * The subtitle's text colours as first inflated, kept so updateStatusViews can restore them on
     * recycled views that were given the highlight colour.
     */
    private var defaultDateColors: ColorStateList? = null

    /**
     * Holds the row binding; all view work goes through binding in onBindViewHolder.
     */
    class OrderStatusViewHolder(val binding: ItemStatsBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOrderItems(
        orderItems: List<OrderStatusHistoryItem>,
        deliveredDate: String?,
        dateTime: String?,
        timestamp: Long,
        screenName: String,
        orderType: String,
        outForDelivery: String,
        canShowAction: Boolean
    ) {
        /**
         * For example, with updatedAt values [set, set, null, null], indexOfLast gives 1; with all
         * values null it gives -1, so no row matches a position.
         */
        this.trackingIndex =
            orderItems.indexOfLast { it.updatedAt != null }
        this.deliveredDate = deliveredDate
        this.dateTime = dateTime
        this.timestamp = timestamp
        /**
         * Clearing before addAll makes each call a full replacement; rows are never merged with
         * the previous list.
         */
        this.items.clear()
        this.items.addAll(orderItems)
        this.screenName = screenName
        this.orderType = orderType
        this.outForDelivery = outForDelivery
        this.canShowAction = canShowAction
        /**
         * A full rebind is needed because trackingIndex and the order-level fields can change the
         * look of every row, not just the rows that changed.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder {
        val binding = ItemStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the first inflated binding is sampled; every later holder shares that colour list.
        if (defaultDateColors == null) defaultDateColors = binding.subtitleText?.textColors
        return OrderStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so each bind below resets title visibility, alpha and drawables
        // rather than relying on the inflated defaults.
        holder.binding.countText?.text = item.statusTitle
        holder.binding.titleText?.visibility = View.GONE

        // A blank updatedAt takes the pending branch here, although trackingIndex counts any
        // non-null value as reached.
        if (!item.updatedAt.isNullOrBlank()) {
            // The pair of date part and time part is passed to updateStatusViews, which places
            // both into the dateTimeFormat string.
            val dateTime = AppUtils.splitDateAndTime(item.updatedAt, holder.binding.root.context)

            holder.binding?.apply {
                // Description changes
                if (item.status == "REPLACEMENT_CONFIRMED" || item.status == "EXCHANGE_CONFIRMED") {
                    // For these two statuses the description string gets both the status text and
                    // the new order id as format arguments.
                    descriptionText?.text = context.getString(
                        ResourceIds2.descriptionWithNewOrderId,
                        item.statusDescription,
                        item.newOrderId
                    )
                } else {
                    descriptionText?.text = item.statusDescription
                }

                // Update the status views using the helper function
                updateStatusViews(
                    subtitleText,
                    dateTime,
                    item,
                    thumbnail,
                    badge,
                    arrow,
                    checkIcon,
                    icon
                )

                // Reset the dimmed alpha
                root.alpha = 1f
                countText?.alpha = 1f
                subtitleText?.alpha = 1f
                thumbnail?.alpha = 1f
                icon?.alpha = 1f
                descriptionText?.alpha = 1f
                // A pending row may have hidden the description, so a reached row makes it visible
                // again.
                descriptionText?.visibility = View.VISIBLE
            }
        } else {
            holder.binding?.apply {

                // On this screen pending rows collapse their text; elsewhere the space is kept
                // with INVISIBLE and the description is emptied, so rows keep their height.
                if (screenName == "Order-Product-Details") {
                    descriptionText?.visibility = View.GONE
                    subtitleText?.visibility = View.GONE

                } else {
                    descriptionText?.text = ""
                    subtitleText?.visibility = View.INVISIBLE

                }


                // Pending rows get the pending line and state backgrounds, replacing whatever a
                // recycled holder had.
                thumbnail?.setBackgroundResource(DrawableIds.linePending)
                icon?.setBackgroundResource(DrawableIds.statePending)

                // Resource id 0 clears any image left in the state icon from an earlier bind.
                icon?.setImageResource(0)

                // A pending DELIVERED row takes its date from the adapter-level deliveredDate, not
                // from the item, because the item's updatedAt is blank here.
                if (item.status == "DELIVERED") {
                    descriptionText?.visibility = View.VISIBLE
                    subtitleText?.visibility = View.GONE

                    val deliveryDateRaw = deliveredDate
                    val deliveredDateText = AppUtils.formatDateFlexible(deliveryDateRaw, "dd MMMM yyyy")
                    val deliveredDateLabel = AppUtils.getRelativeDateLabel(deliveredDateText)

                    // A non-empty label that isn't "Date_is_equal" can show the action text; an
                    // empty label or "Date_is_equal" shows the highlighted delivered-on text
                    // instead.
                    if (deliveredDateLabel.isNotEmpty() && deliveredDateLabel != "Date_is_equal") {
                        // The action appears only when the order type maps to the
                        // deliveryTypeLabel string, the screen is not the product-details screen,
                        // the order is not out for delivery and canShowAction is true.
                        if (AppUtils.getDeliveryLabel(context, orderType?: "") == context.getString(ResourceIds2.deliveryTypeLabel) && screenName != "Order-Product-Details") {
                            if (outForDelivery == "OUT_FOR_DELIVERY") titleText?.visibility =
                                View.GONE
                            else{
                                if(canShowAction) {
                                    titleText?.visibility = View.VISIBLE
                                    titleText?.setTextColor(context.getColor(ColorIds.actionTextColor))
                                    titleText?.text = context.getString(ResourceIds2.deliveryActionText)
                                }
                            }
                        }
                    } else if (deliveredDateLabel == "" || deliveredDateLabel == "Date_is_equal") {
                        titleText?.visibility = View.GONE

                        val text = context.getString(ResourceIds2.deliveredOnText, AppUtils.formatDateFlexible(deliveredDate, "dd MMMM yyyy"))
                        val subString = context.getString(ResourceIds2.deliveredOnPrefix)
                        // The span starts at the prefix length and runs to the end of the text.
                        // For example, with a 13-character prefix in a 30-character text,
                        // characters 13 to 29 get the highlight colour. This assumes
                        // deliveredOnText begins with deliveredOnPrefix.
                        val deliveredText = AppUtils.applyColorSpan(context,null, text, subString.length, text.length, ColorIds.highlightColor, style = 1)
                        descriptionText?.text = deliveredText
                        isDatePending = true
                    }
                }
            }
            // Pending rows are dimmed to alpha 0.21. Updated rows reset root.alpha and the dimmed
            // child views back to full opacity.
            dimTimelineViews(holder)
        }

        // Show tracking history if needed
        if (item.showTrackingHistory && trackingIndex == position && screenName != "Order-Product-Details") {
            // The container shows only on the row at trackingIndex, only when that item's
            // showTrackingHistory is true, and never on the product-details screen; every other
            // row hides it, so recycled holders don't keep it.
            holder.binding.container?.visibility = View.VISIBLE
            // The listener is set again on each bind so it captures the item of the current
            // position.
            holder.binding.priceText?.setOnClickListener { view ->
                // Traces the click around the handler
                ClickTracer.onClickEnter(view)
                // The finally block makes onClickExit run even when the callback throws, so every
                // enter is paired with an exit.
                try {
                    notifyTrackingRequested(item)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        } else {
            holder.binding.container?.visibility = View.GONE
        }

        // Hide timeline on last item
        if (position == items.size - 1) {
            // The last row has no next step, so its connector line is hidden.
            holder.binding.thumbnail?.visibility = View.GONE
        } else {
            // The guard above makes position + 1 a valid index here.
            val next = items[position + 1]

            // For example, with trackingIndex 2, row 1 has showTrackingHistory false and row 2 has
            // it true, so row 1 hides its subtitle and description. The thumbnail keeps whatever
            // visibility it had before.
            if (!items[position].showTrackingHistory && next.showTrackingHistory && trackingIndex == position + 1) {
                holder.binding.subtitleText?.visibility = View.GONE
                holder.binding.descriptionText?.visibility = View.GONE
            } else {
                holder.binding.thumbnail?.visibility = View.VISIBLE
            }
        }
        if (position == items.size) {
            if (trackingIndex != position + 1) {
                holder.binding.subtitleText?.visibility = View.INVISIBLE
            }
            holder.binding.descriptionText?.visibility = View.VISIBLE
            holder.binding.descriptionText?.alpha = 1f
            if (!dateTime.isNullOrBlank() && timestamp > 0) {
                val deliveryDate = AppUtils.splitDateAndTime(item.updatedAt, holder.binding.root.context)

                holder.binding?.apply {
                    // Handle description based on the new order ID
                    if (item.newOrderId.isNullOrEmpty()) {
                        descriptionText?.text = item.statusDescription
                    } else {
                        descriptionText?.text =
                            "${item.statusDescription} for new order ID ${item.newOrderId}"
                    }

                    // Update the status views using the helper function
                    updateStatusViews(
                        subtitleText,
                        deliveryDate,
                        item,
                        thumbnail,
                        badge,
                        arrow,
                        checkIcon,
                        icon
                    )

                    // Reset the dimmed alpha
                    root.alpha = 1f
                }
            } else if (!dateTime.isNullOrBlank()) {
                val orderDateTime =
                    AppUtils.splitDateTimeFormats(
                        dateTime,
                        "dd MMMM yyyy",
                        "hh:mm a"
                    )
                val ordered = orderDateTime?.first.orEmpty() + ", " + orderDateTime?.second.orEmpty()
                val text = context.getString(ResourceIds2.orderedOnText, ordered)
                val subString = context.getString(ResourceIds2.orderedOnPrefix)
                val orderTime =
                    AppUtils.applyColorSpan(context,null,text, subString.length, text.length, ColorIds.highlightColor, style = 1)
                holder.binding.descriptionText?.text = orderTime
            } else if (!deliveredDate.isNullOrBlank()) {
                val text = context.getString(ResourceIds2.deliveredOnText, AppUtils.formatDateFlexible(deliveredDate, "dd MMMM yyyy"))
                val subString = context.getString(ResourceIds2.deliveredOnPrefix)
                val deliveredText = AppUtils.applyColorSpan(context,null,text, subString.length, text.length, ColorIds.highlightColor, style = 1)
                holder.binding.descriptionText?.text = deliveredText
            } else {
                if (screenName == "Order-Product-Details") {
                    holder.binding.descriptionText?.visibility = View.GONE
                } else {
                    holder.binding.descriptionText?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Passes the item's trackingHistory, which may be null, to the listener; with no listener
     * nothing happens.
     */
    private fun notifyTrackingRequested(orderStatus: OrderStatusHistoryItem) {
        listener?.onTrackingHistoryRequested(orderStatus.trackingHistory)
    }

     private fun dimTimelineViews(holder: OrderStatusViewHolder) {

        holder.binding?.apply {
            // 0.21 is the dimmed alpha for pending rows; reached rows set these views back to 1 in
            // onBindViewHolder.
            countText?.alpha = 0.21f
            subtitleText?.alpha = 0.21f
            thumbnail?.alpha = 0.21f
            icon?.alpha = 0.21f
             // When the delivered-on text was set, the description stays fully opaque so the
             // highlighted date can be read while the rest of the row is dimmed.
             if(isDatePending)
            {
                descriptionText?.alpha = 1f
            }else {
                descriptionText?.alpha = 0.21f
            }
        }
    }

    /**
     * The row count follows the copied list, so it only changes through setOrderItems.
     */
    override fun getItemCount(): Int = items.size


    // Helper function to set status icon backgrounds
    private fun setStatusIcons(
        viewStatusLine: AppCompatImageView?,
        viewStatusLine1: AppCompatImageView?,
        viewStatusLine2: AppCompatImageView?,
        viewStatusLine3: AppCompatImageView?,
        drawableId: Int
    ) {
        // Gives the same background to all four views; onBindViewHolder passes thumbnail, badge,
        // arrow and checkIcon in that order.
        viewStatusLine1?.setBackgroundResource(drawableId)
        viewStatusLine2?.setBackgroundResource(drawableId)
        viewStatusLine3?.setBackgroundResource(drawableId)
        viewStatusLine?.setBackgroundResource(drawableId)
    }

    private fun updateStatusViews(
        txvDate: AppCompatTextView,
        dateTime: Pair<String?, String?>?,
        item: OrderStatusHistoryItem,
        viewStatusLine: AppCompatImageView,
        viewStatusLine1: AppCompatImageView,
        viewStatusLine2: AppCompatImageView,
        viewStatusLine3: AppCompatImageView,
        imvState: AppCompatImageView
    ) {
        // Set date and time text
        txvDate?.apply {
            // The date view is made visible because a pending bind of the same holder may have
            // hidden it.
            visibility = View.VISIBLE
            // Missing date or time parts become empty strings, so a null pair still yields the
            // format string with blanks.
            text = this@OrderStatusAdapter.context.getString(ResourceIds2.dateTimeFormat, dateTime?.first ?: "", dateTime?.second ?: "")
            // The default colour is restored first, so only the branches below that check
            // statusTitle can leave the highlight colour in place.
            this@OrderStatusAdapter.defaultDateColors?.let { setTextColor(it) }
        }

        // Manage colors and backgrounds based on status
        when (item.status) {
            "DELIVERED" -> {
                // Only a row whose title is "DELIVERED" gets the highlight date colour. Other rows
                // keep the layout's default colour, set just above.
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                // DELIVERED, SHIPPED, IN_TRANSIT, PROCESSED, CONFIRMED and OUT_FOR_DELIVERY all
                // use the completed drawables; each highlights the date only when statusTitle is
                // "DELIVERED".
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "SHIPPED" -> {
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "IN_TRANSIT" -> {
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "PROCESSED" -> {
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "CONFIRMED" -> {
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "OUT_FOR_DELIVERY" -> {
                if(item.statusTitle == "DELIVERED") {
                    txvDate?.setTextColor(ContextCompat.getColor(context, ColorIds.highlightColor))
                }

                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }

            "REPLACEMENT_INITIATED" -> {
                // Replacement and exchange steps in progress or confirmed use the exchange
                // drawables and keep the default date colour.
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineExchange)
                imvState?.setBackgroundResource(DrawableIds.stateExchange)
            }

            "REPLACEMENT_CONFIRMED" -> {
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineExchange)
                imvState?.setBackgroundResource(DrawableIds.stateExchange)
            }

            "REPLACEMENT_CANCELLED", "EXCHANGE_CANCELLED" -> {
                // Cancelled replacements and exchanges share the cancelled drawables with
                // PICKUP_FAILED.
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCancelled)
                imvState?.setBackgroundResource(DrawableIds.stateCancelled)
            }

            "PICKUP_SUCCESSFUL", "EXCHANGE_INITIATED" -> {
                // A successful pickup is drawn like an exchange step, not like a completed
                // delivery step.
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineExchange)
                imvState?.setBackgroundResource(DrawableIds.stateExchange)
            }

            "PICKUP_FAILED" -> {
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCancelled)
                imvState?.setBackgroundResource(DrawableIds.stateCancelled)
            }

            "EXCHANGE_CONFIRMED" -> {
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineExchange)
                imvState?.setBackgroundResource(DrawableIds.stateExchange)
            }

            else -> {
                // Any status not listed above uses the completed drawables; unlike the listed
                // completed statuses, it never highlights the date, even when statusTitle is
                // "DELIVERED".
                setStatusIcons(viewStatusLine, viewStatusLine1, viewStatusLine2, viewStatusLine3, DrawableIds.lineCompleted)
                imvState?.setBackgroundResource(DrawableIds.stateCompleted)
            }
        }
    }
}
