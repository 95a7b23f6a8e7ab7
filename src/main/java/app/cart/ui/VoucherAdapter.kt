/*
 * Shows a single voucher card whose look and click action depend on discountAmount and
 * voucherCode. maxDiscount and the expiry date are used only as arguments to the apply callback.
 * updateVoucher replaces all four values together and redraws the card. Clicks go to the optional
 * CartActionListener.
 */
package app.cart.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cartscreen.CartActionListener
import app.res.ResourceIds2
import app.ui.binding.ProfileCardBinding2 as ProfileCardBinding

class VoucherAdapter(
    private val context: Context,
    private var voucherCode: String?,

    private var discountAmount: Double,

    private var maxDiscount: Double,

    private var empVoucherExpiryDate: String,
    private val listener: CartActionListener?,
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoucherViewHolder(binding)
    }

    /**
     * The branches are checked in order, so a positive discount wins over a code. With
     * discountAmount 50.0 and code "SAVE", the discount-applied text shows, not the code text.
     * Only the fallback branch shows the status text and hides the details and avatar.
     */
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        when {
            discountAmount > 0 -> {
                holder.binding.statusText.visibility = View.GONE
                holder.binding.detailsLayout.visibility = View.VISIBLE
                holder.binding.avatarImage.visibility = View.VISIBLE
                holder.binding.nameText.text = context.getString(ResourceIds2.voucherDiscountApplied)
            }
            !voucherCode.isNullOrBlank() -> {
                holder.binding.statusText.visibility = View.GONE
                holder.binding.detailsLayout.visibility = View.VISIBLE
                holder.binding.avatarImage.visibility = View.VISIBLE
                holder.binding.nameText.text =
                    context.getString(ResourceIds2.voucherCodeApplied, voucherCode)
            }
            else -> {
                holder.binding.detailsLayout.visibility = View.GONE
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.avatarImage.visibility = View.GONE
            }
        }
        holder.binding.root.setOnClickListener {
            // The click test mirrors the display. With no code and no positive discount, the card
            // asks to apply a voucher and passes the current field values. Any applied state opens
            // voucher details instead. A null listener makes the click do nothing.
            if (voucherCode.isNullOrBlank() && !(discountAmount > 0)) {
                if (position > RecyclerView.NO_POSITION) {
                    listener?.applyVoucher(
                        voucherCode,
                        discountAmount,
                        maxDiscount,
                        empVoucherExpiryDate
                    )
                }
            } else {
                if (position > RecyclerView.NO_POSITION) {
                    listener?.openVoucherDetails()
                }
            }
        }
    }

    override fun getItemCount(): Int = 1

    inner class VoucherViewHolder(val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Bind and the click lambda read the fields only when they run. So after notifyDataSetChanged
     * rebinds the one row, both the display and later clicks use the new values.
     */
    fun updateVoucher(
        code: String?,
        amount: Double,
        maxDiscount: Double,
        empVoucherExpiryDate: String,
    ) {
        this.voucherCode = code
        this.discountAmount = amount
        this.maxDiscount = maxDiscount
        this.empVoucherExpiryDate = empVoucherExpiryDate
        notifyDataSetChanged()
    }
}
