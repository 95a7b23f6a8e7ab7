/*
 * Shows one card of payment figures for an order: the price before discount, the discount and
 * voucher lines, the delivery fee, the final total and the total saving. When more than one
 * payment mode was used, it also shows a nested list of those modes. bindPaymentDetails reads the
 * PhPaymentDetailsViewModel and the separate discount value and formats money with
 * AppUtils.formatDecimal. It then calls bindPaymentModes to set up the inner RecyclerView with a
 * PaymentModeAdapter.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhPaymentDetailsViewModel
import app.ui.binding.OrderDetailBinding
import res.R
import app.analytics.util.AppUtils

/**
 * When discount is null, the discount rows, the price-before-discount text and the savings line
 * are left untouched rather than hidden.
 */
class PaymentDetailsAdapter2(
    private val orderDetails: PhPaymentDetailsViewModel,
    private val discount: Double?
) : RecyclerView.Adapter<PaymentDetailsAdapter2.PaymentDetailsViewHolder>() {

    /**
     * Always a single row holding the whole payment card.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDetailsViewHolder {
        val binding = OrderDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return PaymentDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentDetailsViewHolder, position: Int) {
        bindPaymentDetails(holder, position)
    }

    private fun bindPaymentDetails(holder: PaymentDetailsViewHolder, position: Int) {
        val context = holder.binding.root.context
        discount?.let {
            if (it > 0) {
                holder.binding.titleText.visibility = View.VISIBLE
                holder.binding.discountText.visibility = View.VISIBLE
                // codeText shows the amount before the discount by adding it back: a total of 90.0
                // with a discount of 10.0 shows 100.0.
                holder.binding.discountText.text =
                    context.getString(R.string.discount_amount, AppUtils.formatDecimal(it))
                holder.binding.codeText.text =
                    AppUtils.formatDecimal(orderDetails.totalPriceIncGST + it)
            } else {
                // A zero or negative discount hides the discount rows and shows totalPriceIncGST
                // unchanged.
                holder.binding.titleText.visibility = View.GONE
                holder.binding.discountText.visibility = View.GONE
                holder.binding.codeText.text = AppUtils.formatDecimal(orderDetails.totalPriceIncGST)
            }
        }

        // An EMPDISC discount type with a positive voucher gets the employee label. A null
        // discountType fails the == true test and falls through to the plain voucher case, where
        // subtitleText keeps its existing text.
        if(orderDetails.discountType?.equals("EMPDISC")==true && orderDetails.voucherAmount > 0){
            holder.binding.subtitleText.visibility = View.VISIBLE
            holder.binding.subtitleText.text = context.getString(R.string.employee_discount_label)
            holder.binding.noteText.visibility = View.VISIBLE
            holder.binding.noteText.text =
                context.getString(R.string.discount_amount,
                    AppUtils.formatDecimal(orderDetails.voucherAmount))
        } else if(orderDetails.voucherAmount > 0) {
            holder.binding.subtitleText.visibility = View.VISIBLE
            holder.binding.noteText.visibility = View.VISIBLE
            holder.binding.noteText.text =
                context.getString(R.string.discount_amount,
                    AppUtils.formatDecimal(orderDetails.voucherAmount))
        } else {
            // With no positive voucher, both voucher views are hidden.
            holder.binding.subtitleText.visibility = View.GONE
            holder.binding.noteText.visibility = View.GONE
        }

        val totalShipping = orderDetails.totalShipping
        // The delivery row is always shown. A fee of zero or below shows the no-fee text instead
        // of an amount.
        holder.binding.priceText.visibility = View.VISIBLE
        holder.binding.shippingText.visibility = View.VISIBLE
        holder.binding.shippingText.text = context.getString(R.string.delivery_label)
        holder.binding.priceText.text = if (totalShipping>0) {
            AppUtils.formatDecimal(totalShipping)
        } else {
            context.getString(R.string.no_delivery_fee)
        }

        // The final amount comes from total, which is separate from the totalPriceIncGST used for
        // codeText.
        val totalPrice = orderDetails.total
        holder.binding.phoneText.text = AppUtils.formatDecimal(totalPrice)
        bindPaymentModes(holder, orderDetails.paymentMode)

        discount?.let { discountAmount ->
            var totalSaving = discountAmount + orderDetails.voucherAmount
            if (totalSaving > 0) {
                holder.binding.totalText.visibility = View.VISIBLE
                holder.binding.totalText.text = context.getString(R.string.save_amount,
                    AppUtils.formatDecimal(
                        totalSaving
                    ))
            } else {
                holder.binding.totalText.visibility = View.GONE
            }
        }
    }

    // The payment mode list is only shown when more than one mode was used
    private fun bindPaymentModes(holder: PaymentDetailsViewHolder, paymentModes: ArrayList<*>?) {
        // A null or empty list, or one with a single mode, hides the list and returns before any
        // adapter is set.
        if (paymentModes == null || paymentModes.isEmpty() || paymentModes.size==1) {
            holder.binding.firstList.visibility = View.GONE
            return
        }
        holder.binding.firstList.visibility = View.VISIBLE
        // The layout manager is created only the first time, and later binds keep it.
        if (holder.binding.firstList.layoutManager == null) {
            val layoutManager = LinearLayoutManager(
                holder.binding.root.context, LinearLayoutManager.VERTICAL, false)
            holder.binding.firstList.layoutManager = layoutManager
        }
        // A new PaymentModeAdapter is attached on every bind, replacing any earlier one.
        val paymentModeAdapter = PaymentModeAdapter(paymentModes)
        holder.binding.firstList.adapter = paymentModeAdapter
    }

    inner class PaymentDetailsViewHolder(
        val binding: OrderDetailBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
