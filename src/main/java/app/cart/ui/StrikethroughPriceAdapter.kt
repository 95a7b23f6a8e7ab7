/*
 * Shows a single row of price text. The first text is the current price, formatted with
 * AppUtils.formatRupees. The second joins the formatted original price and the savings value, and
 * the savings part is struck through.
 */
package app.cart.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.ui.binding.FourTextBinding

class StrikethroughPriceAdapter(
    private val originalPrice: Double,
    private val price: Double,
    private val savings: Double
) : RecyclerView.Adapter<StrikethroughPriceAdapter.PriceViewHolder>() {

    inner class PriceViewHolder(val binding: FourTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {

        val binding =
            FourTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.binding.textOne.text =
            AppUtils.formatRupees(price)

        val origin = AppUtils.formatRupees(originalPrice)
        // The span starts one past the formatted original price, which skips the joining space.
        // Example: if origin is 6 characters long, the strike covers index 7 to the end, which is
        // the savings text. Savings is a raw Double, so 50.0 prints as "50.0".
        val spannableString = SpannableStringBuilder("$origin $savings")
        spannableString.setSpan(
            StrikethroughSpan(),
            origin.length + 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.binding.textThree.text = spannableString
    }

    override fun getItemCount(): Int = 1
}
