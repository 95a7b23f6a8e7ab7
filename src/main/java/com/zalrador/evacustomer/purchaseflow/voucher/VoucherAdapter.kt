/*
 * Shows a list of vouchers in card rows inside a RecyclerView and reports taps on a row's button
 * to an optional VoucherClickListener. updateVouchers replaces the adapter's list: when an
 * employee discount is present, it first puts a synthetic entry at the top with "EMPDISC" as its
 * coupon code. onBindViewHolder fills each row from the entry at that position. attachRecyclerView
 * must run before rows are created if they are to get the slide-in animation.
 */
package com.zalrador.evacustomer.purchaseflow.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationDirection
import animation.SlideAnimator
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import app.ui.binding.CardItemBinding
import app.ui.ViewHolderBase
import res.R
import java.text.DecimalFormat
import java.text.Format

class VoucherAdapter(private val context: Context, private val listener: VoucherClickListener?) :
    RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {
    /**
     * Stays null until attachRecyclerView runs. onCreateViewHolder attaches only the rows it
     * inflates after that point.
     */
    private var slideAnimator: SlideAnimator? = null
    private var vouchers = ArrayList<VoucherDTO.Vouchers>()

    /**
     * Fills label4 with the name, label2 with the code, label3 with the free-shipping text or the
     * description, and label1 with the expiry.
     */
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucherDTO = vouchers[position]
        holder.binding.label4.setText(voucherDTO.name)
        val couponCode = voucherDTO.couponCode
        // The employee-discount entry built in updateVouchers carries "EMPDISC" as its coupon
        // code, so it gets no code label. A null coupon code also leaves the label empty.
        if (couponCode != null && !couponCode.contains("EMPDISC")) {
            holder.binding.label2.text =
                context.getString(R.string.voucher_code_extra, voucherDTO.couponCode)
        } else {
            holder.binding.label2.text = ""
        }
        // isFreeShipping is compared as the string "1". Any other value, including null, shows the
        // description instead.
        if ("1" == voucherDTO.isFreeShipping) {
            holder.binding.label3.setText(context.getString(R.string.label_no_extra_discount))
        } else {
            holder.binding.label3.text = voucherDTO.description
        }
        holder.binding.label1.text = voucherDTO.expire
        if (position > 0) if (position % 2 == 0) holder.binding.layout.setBackgroundResource(R.drawable.v_divider_top_gray) else holder.binding.layout.setBackgroundResource(
            R.drawable.v_divider_top_gray
        ) else holder.binding.layout.setBackgroundResource(R.drawable.v_divider_top_gray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val root = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_voucher,
                parent, false
            )
        // Each inflated row is handed to the animator, so rows are created with the animation only
        // once a RecyclerView has been attached.
        if (slideAnimator != null) {
            slideAnimator!!.attach(root)
        }
        return VoucherViewHolder(
            CardItemBinding.bind(root)
        )
    }

    /**
     * Creates a new animator each time it is called. Rows inflated earlier keep whatever animator
     * they were attached to.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        slideAnimator = SlideAnimator(recyclerView)
        slideAnimator!!.setDirection(AnimationDirection.SLIDE_FROM_BOTTOM)
        slideAnimator?.setTiming(
            85,
            15
        )
    }

    fun updateVouchers(
        result: ArrayList<VoucherDTO.Vouchers>?, maxAmount: Double?, empDiscount: Double?,
        empCode: String?
    ) {
        // A null or empty result returns before the list is cleared, so the previously shown
        // vouchers and the view stay as they are.
        if (result == null || result.isEmpty()) {
            return
        }
        vouchers.clear()
        // With a positive discount, the employee entry is added before the result, so it sits at
        // position 0. Its label uses the whole-number part with the default locale's grouping:
        // 12345.6 becomes 12345 and shows as "12,345" in an English locale.
        if (empDiscount != null && empDiscount > 0) {
            val priceFormat: Format = DecimalFormat("#,###")
            vouchers.add(
                VoucherDTO.Vouchers(
                    "", "EMPDISC",
                    context.getString(
                        R.string.voucher_using_employee_discount,
                        priceFormat.format(empDiscount.toInt())
                    ),
                    empCode, "", "Teammate Discount", 0
                )
            )
        } else {
            vouchers.remove(
                VoucherDTO.Vouchers(
                    "", "EMPDISC", "", "", "", "Teammate Discount", 0
                )
            )
        }
        // Added after the optional employee entry so that entry stays first.
        vouchers.addAll(result)
        // Redraws every row, because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    interface VoucherClickListener {
        /**
         * Called when the user clicks a voucher.
         *
         * @param item The clicked [VoucherDTO.Vouchers] instance.
         */
        fun onVoucherSelected(item: VoucherDTO.Vouchers)
    }

    /**
     * An inner class, so it can read the adapter's vouchers and listener when a click arrives.
     */
    inner class VoucherViewHolder(val binding: CardItemBinding) :
        ViewHolderBase(
            binding
                .root
        ) {
        init {
            binding.button.setOnClickListener { selectVoucher() }
        }

        private fun selectVoucher() {
            // adapterPosition is -1 while the holder has no bound position, for example after its
            // row was removed. The check keeps that from being used as an index.
            val position = adapterPosition
            if (position > -1 && listener != null) {
                val item = vouchers[position]
                listener.onVoucherSelected(item)
            }
        }
    }
}
