/*
 * Shows a single header card for one order, laid out according to the order's payment status.
 * onBindViewHolder passes the one row to bindHeader. bindHeader switches on paymentStatus to set
 * panel visibility, texts, the QR image and the background. It then fills the status footnote and
 * the date line for every status and wires the refresh and retry buttons. Those buttons go through
 * onRefreshClick and onRetryClick to the optional OrderSummaryListener, with each click wrapped in
 * ClickTracer enter and exit calls.
 */
package app.purchase

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.OrderSummaryHeaderViewModel
import app.ui.binding.LottieDialogBinding
import res.R
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan

/**
 * The header model reference is fixed at construction, and every bind reads its current fields.
 * The listener may be null, and then both buttons do nothing.
 */
class OrderSummaryAdapter(
    private val context: Activity,
    private val orderSummaryHeader: OrderSummaryHeaderViewModel,
    private val listener: OrderSummaryListener?,
    private val isCompact: Boolean,
    private val isTakeaway: Boolean,
    private var timestamp: Long
) : RecyclerView.Adapter<OrderSummaryAdapter.OrderSummaryViewHolder>() {

    /**
     * Always one row, so position is 0 whenever a holder is bound.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderSummaryViewHolder {
        val binding = LottieDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return OrderSummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderSummaryViewHolder, position: Int) {
        bindHeader(holder, position)
    }

    private fun bindHeader(holder: OrderSummaryViewHolder, position: Int) {
        val binding = holder.binding

        // Each branch sets only the views it needs. A view that a branch does not touch keeps its
        // layout default or the state an earlier bind left on it; for example, REFUNDED leaves
        // actionButton and hint as they were.
        when (orderSummaryHeader.paymentStatus) {
            "FAILED" -> {
                binding.rightIcon.visibility = View.GONE
                binding.centerPanel.visibility = View.VISIBLE
                // A null paymentDesc falls back to the generic failed text. The retry button shows
                // only when the model's showRetry is true.
                binding.hint.text = orderSummaryHeader.paymentDesc  ?:
                        holder.itemView.context.getString(R.string.payment_failed_desc)
                binding.actionButton.visibility =
                    if (orderSummaryHeader.showRetry) View.VISIBLE else View.GONE
                binding.centerPanel.setBackgroundResource(R.drawable.background_alert)
            }

            "REFUNDED" -> {
                binding.rightIcon.visibility = View.GONE
                binding.centerPanel.setBackgroundResource(R.drawable.background_disabled)
            }

            "SUCCESS" -> {

                binding.rightIcon.visibility = View.GONE

                // A non-null QR bitmap selects the scan layout, with the left panel, top icon and
                // center panel. Without one, the right panel layout is used instead.
                if (orderSummaryHeader.qrCode!=null) {
                    // Display QR code(s) info
                    binding.leftPanel.visibility = View.VISIBLE
                    binding.rightPanel.visibility = View.GONE
                    binding.topIcon.visibility = View.VISIBLE
                    binding.centerPanel.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.GONE

                    if (orderSummaryHeader.storeName != null) {
                        val text = context.getString(R.string.store_name_text, orderSummaryHeader.storeName)
                        // The colour and bold style run from character index 13 to the end of the
                        // formatted store name text. A null storeName leaves label unchanged.
                        val textSpanned: Spannable = AppUtils.applyColorSpan(
                            context, null, text, 13,
                            text.length,
                            R.color.store_name_highlight,
                            Typeface.BOLD)
                        binding.label.text = textSpanned
                    }
                    if (orderSummaryHeader.takeawayItemCount > 0) {
                        binding.headline.visibility = View.VISIBLE
                        // A count of exactly 1 picks the singular string, and 2 or more picks the
                        // plural; the count is passed as text, e.g. "3". A count of 0 or below
                        // hides the headline.
                        if (orderSummaryHeader.takeawayItemCount == 1) {
                            binding.headline.text = context.getString(
                                R.string.item_count_single,
                                orderSummaryHeader.takeawayItemCount.toString())
                        } else {
                            binding.headline.text = context.getString(
                                R.string.item_count_plural,
                                orderSummaryHeader.takeawayItemCount.toString())
                        }
                    } else {
                        binding.headline.visibility = View.GONE
                    }

                    binding.tag.text = context.getString(R.string.scan_go_tag)

                    // The pattern gives day, short month name and year, then 12-hour time with its
                    // AM/PM marker.
                    val formattedTime = AppUtils.formatDateTimeUtc(
                        orderSummaryHeader.dateTime,
                        "dd MMM yyyy - hh:mm a")
                    binding.caption.text = formattedTime
                    binding.topIcon.setImageBitmap(orderSummaryHeader.qrCode)

                    // The hint wording depends only on the adapter's isTakeaway flag, not on the
                    // header model.
                    binding.hint.text = if (isTakeaway) {
                        context.getString(R.string.takeaway_hint)
                    } else {
                        context.getString(R.string.non_takeaway_hint)
                    }
                } else {
                    // No QR code: show the delivery part instead
                    binding.footnote.text = String.format("%s!", orderSummaryHeader.paymentStatus ?: "")
                    val dateTime = AppUtils.splitLocalDateTime(
                        orderSummaryHeader.dateTime,
                        holder.itemView.context)

                    val orderDate = dateTime?.first
                    val orderTime = dateTime?.second
                    binding.subtitle.text = context.getString(R.string.order_date_time,
                            orderDate ?: "",
                            orderTime ?: "")

                    // Here the right panel takes the place of the left, center and bottom icon
                    // views.
                    binding.rightPanel.visibility = View.VISIBLE
                    binding.leftPanel.visibility = View.GONE
                    binding.bottomIcon.visibility = View.GONE
                    binding.centerPanel.visibility = View.GONE
                }
                // Both SUCCESS layouts end on the disabled background, as REFUNDED does.
                binding.centerPanel.setBackgroundResource(R.drawable.background_disabled)
            }
            else -> {
                // Status not settled yet: offer a refresh
                binding.rightIcon.visibility = View.VISIBLE
                // Any status other than the three above, including null, shows the refresh icon on
                // the alert background, with the retry button hidden.
                binding.centerPanel.visibility = View.VISIBLE
                binding.actionButton.visibility = View.GONE
                binding.centerPanel.setBackgroundResource(R.drawable.background_alert)
                // A null paymentDesc falls back to the default payment description.
                binding.hint.text = orderSummaryHeader.paymentDesc ?: holder.itemView.context.getString(R.string.payment_default_desc)
            }
        }

        // This runs for every status: status "FAILED" gives the footnote "FAILED!", and a null
        // status gives just "!".
        binding.footnote.text = String.format("%s!", orderSummaryHeader.paymentStatus ?: "")
        // splitLocalDateTime may return null, and date and time then become empty strings in the
        // order_date_time text.
        val dateTime = AppUtils.splitLocalDateTime(
            orderSummaryHeader.dateTime,
            holder.itemView.context)

        val orderDate = dateTime?.first
        val orderTime = dateTime?.second
        binding.subtitle.text = context.getString(R.string.order_date_time,
            orderDate ?: "",
            orderTime ?: "")

        // Click handlers run inside click tracing
        binding.rightIcon.setOnClickListener {
            // exit sits in finally, so the trace is closed even if the handler throws.
            ClickTracer.enter(it)
            try {
                // position is captured when the row is bound, and with a single row it is 0.
                onRefreshClick(position, this@OrderSummaryAdapter, it)
            } finally {
                ClickTracer.exit()
            }
        }

        binding.actionButton.setOnClickListener {
            ClickTracer.enter(it)
            try {
                onRetryClick(position, this@OrderSummaryAdapter, it)
            } finally {
                ClickTracer.exit()
            }
        }
    }

    private fun onRefreshClick(position: Int,
                               adapter: OrderSummaryAdapter, view: View) {
        // Every bound position passes this check, so the result turns on whether a listener was
        // supplied.
        if (position > -1) {
            // Refresh sends the header's orderId, which may be null.
            adapter.listener?.onRefreshPayment(adapter.orderSummaryHeader.orderId)
        }
    }

    private fun onRetryClick(position: Int,
                             adapter: OrderSummaryAdapter, view: View) {
        if (position > -1) {
            // Retry sends no arguments to the listener.
            adapter.listener?.onRetryPayment()
        }
    }

    inner class OrderSummaryViewHolder(
        val binding: LottieDialogBinding) : RecyclerView.ViewHolder(binding.root)

    // Receives the refresh and retry clicks of the header
    interface OrderSummaryListener {
        fun onRefreshPayment(orderId: String?)
        fun onRetryPayment()
    }
}
