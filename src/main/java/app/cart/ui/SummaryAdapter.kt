/*
 * Renders a single-row cart order summary from a CartItem.OrderSummary and a CartViewModel: item
 * total, discount, voucher or employee discount, shipping, grand total and savings. updateSummary
 * swaps both inputs and rebinds the one row. estimatedShippingCost chooses between two shipping
 * modes: a paid cost with an optional struck-out old cost and an expandable breakdown, or a
 * free-shipping label. The holder's click listeners toggle between taxText and unitPriceText, and
 * expanding fills secondList with a StrikethroughPriceAdapter.
 */
package app.cart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.hide
import app.analytics.util.show
import app.res.ColorIds
import app.res.ResourceIds2
import app.ui.binding.OrderDetailBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel

class SummaryAdapter(
    private var orderSummary: CartItem.OrderSummary,
    private var cartViewModel: CartViewModel,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>() {

    /**
     * Public and reassigned on every onCreateViewHolder, so it refers to the most recently
     * inflated row; reading it before any row is created throws.
     */
    lateinit var bindingCartSummary: OrderDetailBinding

    interface OnItemClickListener {
    }

    inner class SummaryViewHolder(val binding: OrderDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captures the label text from the layout when the holder is created, so the plain voucher
         * branch can restore it after the employee-discount branch has overwritten it on a reused
         * holder.
         */
        val voucherLabelText: CharSequence = binding.txvVoucherLabel.text

        init {
            binding.dateText.setOnClickListener { }
            // Acts only while the holder is bound to a position; expanding swaps taxText for
            // unitPriceText and the list, and builds the breakdown from the orderSummary current
            // at click time, not at bind time.
            binding.taxText.setOnClickListener {
                val position = bindingAdapterPosition
                if (position > RecyclerView.NO_POSITION) {
                    hide(binding.taxText)
                    show(binding.unitPriceText, binding.secondList)
                    bindShippingRates(
                        this@SummaryViewHolder,
                        orderSummary.standardShippingCost,
                        orderSummary.additionalWeightCost,
                        orderSummary.oldStandardShippingCost
                    )
                }
            }
            binding.unitPriceText.setOnClickListener {
                val position = bindingAdapterPosition
                if (position > RecyclerView.NO_POSITION) {
                    hide(binding.unitPriceText, binding.secondList)
                    show(binding.taxText)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        bindingCartSummary =
            OrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryViewHolder(bindingCartSummary)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        // Every branch sets visibility explicitly because the single row may be rebound after
        // updateSummary with different amounts.
        val binding = holder.binding
        binding.apply {
            val context = holder.binding.root.context
            codeText.text = AppUtils.formatRupees(orderSummary.priceInGST)
            taxText.text = AppUtils.formatOrEmpty(context?.getString(ResourceIds2.show_shipping_breakdown))
            unitPriceText.text = AppUtils.formatOrEmpty(context?.getString(ResourceIds2.hide_shipping_breakdown))

            // Only a positive discount is shown; zero or a negative amount hides both views.
            if (orderSummary.discountAmount > 0) {
                txvDiscountLabel.visibility = View.VISIBLE
                txvDiscount.visibility = View.VISIBLE

                txvDiscount.text = context?.getString(
                    ResourceIds2.minus_amount,
                    AppUtils.formatRupees(orderSummary.discountAmount)
                )
            } else {
                txvDiscountLabel.visibility = View.GONE
                txvDiscount.visibility = View.GONE
            }

            cartViewModel.empCartDiscount
            // There are three voucher cases. When both the employee discount and the voucher
            // amount are positive, the voucher row gets the employee label. When only the voucher
            // is positive, it gets the layout's own label. Otherwise the row is hidden. For
            // example, empCartDiscount 50 with voucherAmount 100 shows the employee label and
            // minus 100 formatted as rupees.
            if (cartViewModel.empCartDiscount > 0 && orderSummary.voucherAmount > 0) {
                txvVoucherLabel.visibility = View.VISIBLE
                txvVoucher.visibility = View.VISIBLE

                txvVoucherLabel.text = context?.getString(
                    ResourceIds2.employee_discount_label
                )

                txvVoucher.text = context?.getString(
                    ResourceIds2.minus_amount,
                    AppUtils.formatRupees(orderSummary.voucherAmount)
                )
            } else if (orderSummary.voucherAmount > 0) {
                txvVoucherLabel.text = holder.voucherLabelText
                txvVoucherLabel.visibility = View.VISIBLE
                txvVoucher.visibility = View.VISIBLE
                txvVoucher.text = context?.getString(
                    ResourceIds2.minus_amount,
                    AppUtils.formatRupees(orderSummary.voucherAmount)
                )
            } else {
                txvVoucherLabel.visibility = View.GONE
                txvVoucher.visibility = View.GONE
            }

            // Paid-shipping mode: a positive estimatedShippingCost shows the cost in totalText
            // next to dateText and hides the free-shipping views.
            if (orderSummary.estimatedShippingCost > 0) {
                show(dateText, totalText)
                hide(subtitleText, titleText, addressText)

                // This runs on every bind, so a breakdown the user had expanded collapses back to
                // the taxText control.
                bindWeightCost(holder)

                val displayPrice = AppUtils.formatRupees(orderSummary.estimatedShippingCost)

                if (orderSummary.oldShippingCost > 0) {
                    // For a displayPrice of length 5, the text is those 5 characters, a space,
                    // then the old cost, so the span runs from index 6 to the end.
                    val spannable =
                        SpannableStringBuilder("$displayPrice ${AppUtils.formatRupees(orderSummary.oldShippingCost)}")
                    // The strikethrough covers only the old cost after the space, which is
                    // formatted like displayPrice.
                    spannable.setSpan(
                        StrikethroughSpan(),
                        displayPrice.length + 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    totalText.text = spannable
                } else {
                    totalText.text = displayPrice
                }
            } else {
                // Free-shipping mode hides the paid views, including the breakdown list and both
                // of its toggles; bindOldShippingCost then fills the free label.
                show(subtitleText, titleText, addressText)
                hide(dateText, totalText, taxText, secondList, unitPriceText)

                subtitleText.text = context.getString(ResourceIds2.shipping_label)
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                bindOldShippingCost(context!!, holder)
            }

            phoneText.text = AppUtils.formatRupees(orderSummary.totalIncludingShipping)

            bindSaveAmount(holder, context!!)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSummary(orderSummary: CartItem.OrderSummary, cartViewModel: CartViewModel) {
        this.orderSummary = orderSummary
        this.cartViewModel = cartViewModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 1

    @SuppressLint("SetTextI18n")
    private fun bindSaveAmount(holder: SummaryViewHolder, context: Context) {
        val binding = holder.binding
        // The shipping saving is added to saveAmount, with oldShippingCost taking priority over
        // oldStandardShippingCost. For example, saveAmount 30, oldShippingCost 60 and
        // estimatedShippingCost 0 give 90. A total of zero or less hides the view.
        var saveAmount = orderSummary.saveAmount
        if (orderSummary.oldShippingCost > 0) {
            saveAmount += (orderSummary.oldShippingCost - orderSummary.estimatedShippingCost)
        } else if (orderSummary.oldStandardShippingCost > 0) {
            saveAmount += (orderSummary.oldStandardShippingCost - orderSummary.estimatedShippingCost)
        }

        if (saveAmount > 0) {
            binding.txvSave.visibility = View.VISIBLE
            binding.txvSave.text =
                context.getString(ResourceIds2.saved_amount, AppUtils.formatRupees(saveAmount))
        } else {
            binding.txvSave.visibility = View.GONE
        }
    }

    private fun bindWeightCost(holder: SummaryViewHolder) {
        val binding = holder.binding
        // The breakdown control appears, collapsed, only when there is extra weight cost;
        // otherwise the control and the list are all hidden.
        if (orderSummary.additionalWeightCost > 0) {
            show(binding.taxText)
            hide(binding.unitPriceText, binding.secondList)
        } else {
            hide(binding.taxText, binding.secondList, binding.unitPriceText)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOldShippingCost(context: Context, holder: SummaryViewHolder) {
        val binding = holder.binding
        // Picks the struck-out price shown beside the free-shipping label: oldShippingCost first,
        // then oldStandardShippingCost. With neither, the price is hidden and the title padding is
        // zeroed.
        if (orderSummary.oldShippingCost > 0) {
            // The strikethrough flag is OR-ed in here and cleared when no old cost is shown.
            binding.addressText.paintFlags =
                binding.addressText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.addressText.text = AppUtils.formatRupees(orderSummary.oldShippingCost)
            binding.titleText.text = context.getString(ResourceIds2.free_shipping)
            binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.shipping_highlight))
        } else if (orderSummary.oldStandardShippingCost > 0) {
            binding.addressText.paintFlags =
                binding.addressText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.addressText.text =
                AppUtils.formatRupees(orderSummary.oldStandardShippingCost)
            binding.titleText.text = context.getString(ResourceIds2.free_shipping)
            binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.shipping_highlight))
        } else {
            binding.addressText.paintFlags =
                binding.addressText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            hide(binding.addressText)
            binding.titleText.apply {
                setPadding(0, 0, 0, 0)
                text = context.getString(ResourceIds2.free_shipping)
                setTextColor(ContextCompat.getColor(context, ColorIds.shipping_highlight))
            }
        }
    }

    private fun bindShippingRates(
        holder: SummaryViewHolder,
        standardShippingCost: Double,
        additionalWeightCost: Double,
        oldStandardShippingCost: Double
    ) {
        val binding = holder.binding
        // The layout manager is created only on the first expand and reused after that, while a
        // new adapter with the passed costs replaces the old one on each expand.
        if (binding.secondList.layoutManager == null) {
            binding.secondList.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        }
        val adapter = StrikethroughPriceAdapter(
            standardShippingCost,
            additionalWeightCost,
            oldStandardShippingCost
        )
        binding.secondList.adapter = adapter
    }
}
