/*
 * Binds order-line view models into RecyclerView rows inflated from FlowItemBinding2, showing
 * brand, product name, size, quantity, price, a product image loaded through Glide and, for
 * returned lines, the return status plus either the refund mode or the seller name. The adapter
 * holds one mutable list: replaceOrders clears and refills it, then redraws every row, and
 * getItemCount reads the same list. onCreateViewHolder always creates the inner ViewHolder, so the
 * cast in onBindViewHolder holds before it hands off to bindOrderItem. Tapping a row passes the
 * line's modelId to the listener when it is not blank.
 */
package com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources as CompatResources
import app.ui.binding.FlowItemBinding2
import app.imaging.GlideRequests
import logging.AppLogger as Logger
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.analytics.util.AppUtils
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew

import java.util.ArrayList
import app.analytics.util.applyColorSpan

class OrderDetailsAdapter(
    private val context: Context,
    private val requestManager: GlideRequests?,
    private val orderList: ArrayList<PhOrderLineViewModelNew>,
    private val listener: PhSubOrderDetailsAdapter.Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AppUtils.getDensity is truncated to an Int here, so a fractional density such as 2.75
     * becomes 2; the image size below uses the full density instead.
     */
    private val screenWidth = AppUtils.getDensity(context).toInt()
    /**
     * Pixel size of a 74-unit square at full density; for example, at density 2.75 this is (2.75 *
     * 74).toInt() = 203.
     */
    private val imageHeight = (AppUtils.getDensity(context) * 74).toInt()
    private val imageWidth = (AppUtils.getDensity(context) * 74).toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrderItem((holder as ViewHolder), position)
    }

    /**
     * Each visibility is set in both branches of its check because RecyclerView reuses holders, so
     * a view hidden for one line would otherwise stay hidden on the next line bound to that
     * holder.
     */
    fun bindOrderItem(holder: ViewHolder, position: Int) {
        val orderLine = orderList[position]
        if (orderLine.brandName.isNullOrEmpty()) {
            holder.binding.textView.visibility = View.GONE
        } else {
            holder.binding.textView.visibility = View.VISIBLE
            holder.binding.textView.text = orderLine.brandName
        }

        holder.binding.textView2.text = orderLine.productName.orEmpty()

        if (orderLine.size.isNullOrBlank()) {
            holder.binding.textView3.visibility = View.GONE
        } else {
            holder.binding.textView3.visibility = View.VISIBLE
            val sizeText = context.getString(StringIds.sizeFormat, orderLine.size)
            // The span runs from the text length minus the size length to the end, so only the
            // trailing size value is bold and highlighted; for example, "Size: M" (7 chars) with
            // size "M" gets a span of 6..7. This needs the format string to end with the size.
            val spans = AppUtils.applyColorSpan(context, null, sizeText,
                sizeText.length - (orderLine.size?.length ?: 0), sizeText.length, ColorIds.textHighlight, Typeface.BOLD)
            holder.binding.textView3.text = spans
        }

        // The image service resizes the product image through the "f" query parameter
        try {
            // A null productImage makes the load model null instead of a URL with the size query,
            // and any exception from the request chain is logged so the rest of the row still
            // binds.
            requestManager?.load(orderLine.productImage?.let { "$it?f=${imageWidth}x$imageHeight" })
                ?.placeholder(DrawableIds.productPlaceholder)
                ?.into(holder.binding.imageView)
        } catch (e: Exception) {
            Logger.logException(e)
        }

        val qtyText = context.getString(StringIds.quantityFormat, orderLine.qty)
        // Same trailing-value span as the size; for example, "Qty: 3" (6 chars) with qty 3
        // highlights 5..6.
        val qtySpans = AppUtils.applyColorSpan(context, null, qtyText,
            qtyText.length - orderLine.qty.toString().length, qtyText.length, ColorIds.textHighlight, Typeface.BOLD)
        holder.binding.textView4.setText(qtySpans)

        holder.binding.textView5.text = orderLine.sellingPriceFormatted

        // The lambda keeps the orderLine from this bind, and a tap with a null or blank modelId
        // does nothing.
        holder.binding.root.setOnClickListener {
            val modelId = orderLine.modelId
            if (!modelId.isNullOrBlank()) {
                this.listener?.onTextAction(modelId)
            }
        }

        if (orderLine.isReturned) {
            holder.binding.linearLayout.visibility = View.VISIBLE
            holder.binding.root.background = ContextCompat.getDrawable(context, DrawableIds.returnItemBackground)
            holder.binding.textView6.visibility = View.VISIBLE

            // A returnType of exactly "DROP_AT_STORE" picks the drop-at-store label, and any other
            // value, or a null returnItem, picks the pickup label.
            val statusText = ((orderLine.returnItem?.statusTitle?.trim().orEmpty()) + ": " +
                (if (orderLine.returnItem?.returnType == "DROP_AT_STORE") context.getString(StringIds.dropAtStore)
                else context.getString(StringIds.returnPickup)))
            // The span starts one past the trimmed title, so it skips the colon but includes the
            // space; for example, title " Returned " trims to 8 chars and the span starts at index
            // 9.
            val statusSpan = AppUtils.applyColorSpan(context, null, statusText,
                (orderLine.returnItem?.statusTitle?.trim()?.length ?: 0) + 1, statusText.length,
                ColorIds.textHighlight, Typeface.BOLD)
            holder.binding.textView6.setText(statusSpan)
        } else {
            holder.binding.linearLayout.visibility = View.GONE
            holder.binding.root.background = null
            holder.binding.textView6.visibility = View.GONE
        }

        // For these lines the second text line shows the refund mode of a return, and every other
        // line goes through bindSellerName.
        if (orderLine.isDecathlon) {
            if (orderLine.returnItem != null) {
                holder.binding.textView6.background = CompatResources.getDrawable(context, DrawableIds.returnStatusBackground)
                holder.binding.textView7.visibility = View.VISIBLE
                val refundLabel = context.getString(StringIds.refundModeLabel)
                // A null refundMode is shown as an empty value.
                val refundText = refundLabel + ": " + (orderLine.returnItem?.refundMode ?: "")
                // The span starts at the label length plus one, which skips the colon; for
                // example, a 6-char label highlights from index 7, covering the space and the
                // refund value.
                val refundSpan = AppUtils.applyColorSpan(context, null, refundText,
                    refundLabel.length + 1, refundText.length, ColorIds.textHighlight, Typeface.BOLD)
                holder.binding.textView7.setText(refundSpan)
            } else {
                holder.binding.textView7.visibility = View.GONE
            }
        } else {
            bindSellerName(holder.binding, orderLine)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FlowItemBinding2.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replaces the contents in place, so the adapter keeps the same list reference, then rebinds
     * every row.
     */
    fun replaceOrders(orderList: ArrayList<PhOrderLineViewModelNew>) {
        this.orderList.clear()
        this.orderList.addAll(orderList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * The seller line shows only when the line has a return item and a non-empty seller name. In
     * every other case textView7 is hidden.
     */
    private fun bindSellerName(binding: FlowItemBinding2, orderLine: PhOrderLineViewModelNew) {
        if (orderLine.returnItem != null) {
            binding.textView6.background = CompatResources.getDrawable(context, DrawableIds.returnStatusBackground)
            if (!orderLine.sellerDetail?.sellerName.isNullOrEmpty()) {
                binding.textView7.visibility = View.VISIBLE
                val sellerText = context.getString(StringIds.sellerLabel) + " " + (orderLine.sellerDetail?.sellerName.orEmpty())
                binding.textView7.text = sellerText
            } else {
                binding.textView7.visibility = View.GONE
            }
        } else {
            binding.textView7.visibility = View.GONE
        }
    }

    inner class ViewHolder(val binding: FlowItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
