/*
 * Builds RecyclerView rows that summarise payment status per cart, one row for each TopCartData.
 * onBindViewHolder sets the shared row parts: seller name, total, badge alpha and the connecting
 * status line. It then hands off to bindPaymentStatus, which changes icons, texts, colours and
 * buttons for "SUCCESS", "FAILED" or "NOT_ATTEMPTED". Button clicks go through wrapper methods
 * that bracket the listener call with ClickTracer enter and exit calls. Those calls reach
 * OnItemClickListener as either onPaymentClick with the row's data or navigateBack.
 */
package cartlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.hideIfNotNull
import app.analytics.util.makeVisibleIfNotNull
import app.ui.binding.AmiTopCartRowBinding as ActionButtonsBinding
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.payment_summery.TopCartData
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.OnItemClickListener
import tracing.ClickTracer

class PaymentSummaryAdapter(
    private val items: ArrayList<TopCartData>?,
    private val listener:OnItemClickListener
) : RecyclerView.Adapter<PaymentSummaryAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it is available by the time any bind runs; bindPaymentStatus
     * depends on it for every resource lookup.
     */
    lateinit var context: Context
    // Position of the first item that already has an order id, or -1
    private var firstOrderIndex: Int = items?.indexOfFirst { it.orderId != null } ?: -1

    /**
     * Exposes the inflated binding so the adapter can reach the row's views on every bind.
     */
    class ViewHolder(private val binding: ActionButtonsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }
    /**
     * The try/finally makes onClickExit run even if the listener call throws, keeping each enter
     * paired with an exit.
     */
    private fun onPayClicked(data: TopCartData, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            notifyPaymentClick(data,view)
        } finally {
            ClickTracer.onClickExit()
        }
    }
    private fun onViewDetailsClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            notifyViewDetails(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }
    private fun onRetryClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            notifyRetry(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }
    private fun onPayNowClicked(data: TopCartData,view: View) {
        ClickTracer.onClickEnter(view)
        try {
            notifyPayNow(data,view)
        } finally {
            ClickTracer.onClickExit()
        }
    }
    /**
     * The second button's listener is cleared first because recycled rows keep it from earlier
     * binds; only the NOT_ATTEMPTED branch sets a new one. A status that matches no branch changes
     * nothing beyond this reset.
     */
    private fun bindPaymentStatus(data: TopCartData, holder: ViewHolder) {
        val binding=holder.getBinding()
        binding.secondButton.setOnClickListener(null)
        when (data.paymentStatus) {
            "SUCCESS" -> {
                binding.firstIcon.setImageResource(R.drawable.icon_tick)
                binding.txvSubTitle.text=context.getString(R.string.order_no, data.orderId)
                binding.secondButton.text = context.getString(R.string.track)
                binding.secondButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.track_button_bg)
                binding.secondButton.background = ContextCompat.getDrawable(context, R.drawable.track_button_bg)
                binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                // With a single item, the order-number subtitle is shown only when an order id
                // exists; with several items it is always shown.
                if (items?.size == 1) {
                    if (data.orderId!=null){
                        makeVisibleIfNotNull(binding.txvSubTitle)
                    }else{
                        hideIfNotNull(binding.txvSubTitle)
                    }
                } else {
                    makeVisibleIfNotNull(binding.txvSubTitle)
                }
                hideIfNotNull(binding.actionRow)
            }

            "FAILED" -> {
                binding.firstIcon.setImageResource(R.drawable.icon_cross)
                binding.txvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
                binding.txvSubTitle.text = context.getString(R.string.payment_failed)
                binding.secondButton.text =  context.getString(R.string.retry)
                binding.secondButton.backgroundTintList =ContextCompat.getColorStateList(context, R.color.retry_button_tint)
                binding.secondButton.background =ContextCompat.getDrawable(context, R.drawable.retry_button_bg)
                binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
                // When a failure reason exists, the action row is shown and the second button's
                // "retry" text is replaced by pay_cancel. The first button then depends on stock:
                // pay the remaining cart total (formatted with 0 decimals) via onPaymentClick, or
                // retry via navigateBack.
                data.paymentFailedReason?.let { reason ->
                    if (data.isStockAvailable) {
                        binding.subtitleText.text = reason
                        binding.firstButton.text = context.getString(R.string.pay_remaining,AppUtils.formatRupeesNoSpaces(data.cartTotal, 0))
                        binding.firstButton.setOnClickListener { onPayClicked(data,it) }
                        binding.secondButton.text = context.getString(R.string.pay_cancel)
                    }
                    else{
                        // The reason and the stock message are joined with a space, for example
                        // "Card declined" and "Out of stock" give "Card declined Out of stock".
                        binding.subtitleText.text ="$reason ${data.stockAvailabilityMessage}"
                        binding.txvSubTitle.text = data.stockAvailabilityMessage
                        binding.secondButton.text = context.getString(R.string.pay_cancel)
                        binding.firstButton.text = context.getString(R.string.retry)
                        binding.firstButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                        binding.firstButton.setOnClickListener { onViewDetailsClicked(it) }
                    }
                    makeVisibleIfNotNull(binding.actionRow)
                } ?: run {
                    hideIfNotNull(binding.actionRow)
                    binding.txvSubTitle.text = context.getString(R.string.payment_failed)

                }
                makeVisibleIfNotNull(binding.txvSubTitle)
            }

            "NOT_ATTEMPTED" -> {
                binding.firstIcon.setImageResource(R.drawable.ic_pending_payment)
                binding.secondButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.not_attempted_button_bg)
                binding.secondButton.background = ContextCompat.getDrawable(context, R.drawable.not_attempted_button_bg)
                binding.secondButton.setTextColor(ContextCompat.getColor(context, R.color.edit_text_color))
                // Out-of-stock rows show the stock message in red and a retry button that
                // navigates back; in-stock rows offer to confirm the pending payment through
                // onPaymentClick.
                if(!data.isStockAvailable){
                    binding.txvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
                    binding.txvSubTitle.text = data.stockAvailabilityMessage
                    binding.secondButton.text =context.getString(R.string.retry)
                    binding.secondButton.setOnClickListener { onRetryClicked(it) }
                }
                else{
                    binding.secondButton.text =context.getString(R.string.confirm_pending_payment)
                    binding.secondButton.setOnClickListener { view-> onPayNowClicked(data,view) }
                }
             hideIfNotNull(binding.actionRow)
                if (items?.size == 1) {
                    if (data.orderId!=null){
                        makeVisibleIfNotNull(binding.txvSubTitle)
                    }else{
                        // In the in-stock branch the subtitle text is not set here or in
                        // onBindViewHolder, so it holds whatever the row already had; it is hidden
                        // only when that text is empty.
                        val subTitle=binding.txvSubTitle.text.toString()
                        if (subTitle.isNullOrEmpty()){
                            hideIfNotNull(binding.txvSubTitle)
                        }

                    }
                } else {
                    makeVisibleIfNotNull(binding.txvSubTitle)
                }
            }
        }
    }
    /**
     * The view argument is not read; the wrapper already passed it to ClickTracer.
     */
    private fun notifyPaymentClick(orderStatus:TopCartData, view: View) {
        listener.onPaymentClick(orderStatus)
    }
    /**
     * Both the view-details and retry paths end in navigateBack.
     */
    private fun notifyViewDetails(view: View) {
        listener.navigateBack()
    }
    private fun notifyRetry(view: View) {
        listener.navigateBack()
    }
    private fun notifyPayNow(orderStatus:TopCartData, view: View) {
        listener.onPaymentClick(orderStatus)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActionButtonsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
    /**
     * A null list shows as zero rows, matching the null return in onBindViewHolder.
     */
    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items?.get(position) ?: return
        holder.getBinding().detailText.text = data?.sellerName
        // Only the first row with an order id gets a faded second badge; every other row resets it
        // to full opacity, since holders are recycled.
        if (firstOrderIndex == position) {
            holder.getBinding().lytSeeAllUpdates.visibility=View.GONE
            holder.getBinding().secondBadge.alpha = 0.3f
        } else {
            holder.getBinding().lytSeeAllUpdates.visibility=View.GONE
            holder.getBinding().secondBadge.alpha = 1f
        }
        // The last row hides its connecting line even if it also follows the first-order row,
        // because that branch is checked first. For example, with 3 items and firstOrderIndex 0,
        // position 1 hides its subtitle, and position 2 hides the line. With firstOrderIndex -1,
        // position 0 takes the second branch unless it is also the last row.
        when (position) {
            items!!.size - 1 -> holder.getBinding().viewStatusLine.visibility = View.GONE
            firstOrderIndex+1 -> {
                holder.getBinding().txvSubTitle.visibility = View.GONE
                holder.getBinding().viewStatusLine.visibility = View.VISIBLE
            }
            else ->holder.getBinding().viewStatusLine.visibility = View.VISIBLE

        }
        // Backgrounds, root alpha and the total are reset on every bind so recycled rows carry
        // nothing over.
        holder.getBinding().apply {
            detailText.text=data?.sellerName
            viewStatusLine.setBackgroundResource(R.drawable.badge_circle_green)
            firstIcon.setBackgroundResource(R.drawable.badge_circle_white)
            root.alpha = 1f
            titleText.text = AppUtils.formatRupeesNoSpaces(data.cartTotal, 0)
           // Called last so its per-status visibility calls on the subtitle and action row come
           // after the hiding done above.
           bindPaymentStatus(data,holder)
        }


    }
}
