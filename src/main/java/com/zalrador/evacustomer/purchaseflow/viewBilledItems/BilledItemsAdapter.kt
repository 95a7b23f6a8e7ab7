/*
 * Shows a customer's billed items as cards in a RecyclerView and lets each item be marked for
 * return. The adapter holds its own copy of the list, which `updateItems` replaces, and a
 * `returnMode` flag, which `setReturnMode` sets; both decide what `onBindViewHolder` shows. Taps
 * on a row are passed to `BilledItemsListener`, which asks for return details or reports a cleared
 * return. The caller is expected to change the item's return fields and then call `updateItems` so
 * the row is redrawn. Rows also show the seller's policy disclaimer, with its link text styled,
 * but only in return mode.
 */
package com.zalrador.evacustomer.purchaseflow.viewBilledItems

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.BilledItem
import app.ui.binding.OrderItemBinding2
import app.imaging.ImageLoader
import res.R
import app.analytics.util.AppUtils

class BilledItemsAdapter(private val context: Context, private val listener: BilledItemsListener?, private val sellerInfo: SellerInformation?): RecyclerView
.Adapter<BilledItemsAdapter.BilledItemViewHolder>() {


    private val items = ArrayList<BilledItem>()
    private var returnMode = false
    // The density from `AppUtils.getDensity` is truncated to Int, so 2.75 becomes 2 and images are
    // requested at 200x200.
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    private val imageWidth: Int = screenWidth * 100
    private val imageHeight: Int = screenWidth * 100
    private var selectedReasonCode = ""

    inner class BilledItemViewHolder(val binding: OrderItemBinding2): RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the freshly inflated layout so a recycled row can restore the original
         * label after showing the return title.
         */
        val defaultLabel3Text: CharSequence = binding.label3.text

        init {

            binding.cardThree.setOnClickListener {

                // `bindingAdapterPosition` is -1 while the row has no adapter position, for
                // example during removal, so taps are ignored then.
                if (bindingAdapterPosition > -1) {

                    // A second tap on an item already marked for return undoes it, and the
                    // listener is told so it can refresh the row. A tap on an unmarked item asks
                    // the listener for return options.
                    if (items[bindingAdapterPosition].quantityToReturn >= 1) {
                        //Clear the return quantity and return reason
                        items[bindingAdapterPosition].run {
                            quantityToReturn = 0
                            returnReason = ""
                        }

                        listener?.onReturnCleared(bindingAdapterPosition)

                    } else {
                        //Ask for the return options of this item
                        listener?.onEditReturnRequested(bindingAdapterPosition, items[bindingAdapterPosition])
                    }
                }
            }

            // The return reason card is visible only for items with a return quantity, so this
            // edits an existing return.
            binding.cardTwo.setOnClickListener {

                if (bindingAdapterPosition > -1) {
                    listener?.onEditReturnRequested(bindingAdapterPosition, items[bindingAdapterPosition])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BilledItemViewHolder, position: Int) {
        with(items[position]) {

            // A positive `quantityToReturn` switches the row to its return layout. Zero or less
            // shows the normal price and quantity and hides the reason card.
            if (quantityToReturn > 0) {

                holder.binding.run {

                    //Update button text
                    label8.text = if (returnMode) context.getString(R.string.add_return_reason) else context.getString(R.string.sub_return_text)

                    //Update return price
                    label7.text = AppUtils.formatRupees(getReturnCalculatedPrice() ?: 0.0)

                    //Update label
                    if (returnMode) {
                        label3.text = context.getString(R.string.return_quantity_title)
                    } else {
                        label3.text = holder.defaultLabel3Text
                    }

                    //Update background
                    cardThree.setCardBackgroundColor(ContextCompat.getColor(context, R.color.accent_default))

                    //Render return quantity
                    label2.text = if (returnMode) {
                        context.getString(R.string.quantity_to_return_text, quantityToReturn)
                    } else {
                        context.getString(R.string.return_quantity_text, quantityToReturn)
                    }

                    //Show return reason row
                    cardTwo.visibility = View.VISIBLE
                    radioButton.isChecked = true

                    //Show return reason
                    label5.text = returnReason

                    //Save return reason code
                    this@BilledItemsAdapter.selectedReasonCode = selectedReasonCode
                }

            } else {

                holder.binding.run {

                    cardThree.setCardBackgroundColor(ContextCompat.getColor(context, R.color.clear_default))

                    label3.text = holder.defaultLabel3Text

                    //Update button text
                    label8.text = context.getString(R.string.add_return)

                    //Update total price
                    label7.text = AppUtils.formatRupees(getCalculatedPrice() ?: 0.0)

                    //Show qty row, hide return reason row
                    label2.text = context.getString(R.string.quantity_text, quantity)

                    cardTwo.visibility = View.GONE
                    radioButton.isChecked = false
                }
            }

            holder.binding.run {
                label1.text = title
                label4.text = context.getString(R.string.product_code_text, artID)
                label6.text = context.getString(R.string.variant_text, size)

                ImageLoader.with(context)
                    .load("$imageURL?f=${imageWidth}x$imageHeight")
                   .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(image)

                //Disclaimer text followed by the policy link, which is styled as a link
                val completeText = (sellerInfo?.policyDisclaimer?.disclaimer ?: "") + (sellerInfo?.policyDisclaimer?.policyHyperlinkText ?: "")
                // The link text is the tail of `completeText`. For "Read our " (9 chars) plus
                // "policy" (6 chars), the underline, bold and black spans cover 9 to 15. With no
                // link text the start equals the length, so the spans are empty.
                val spannableString : Spannable = SpannableString(completeText)
                val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                spannableString.setSpan(UnderlineSpan(), completeText.length - (sellerInfo?.policyDisclaimer?.policyHyperlinkText?.length ?: 0), completeText.length ,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(boldSpan,completeText.length - (sellerInfo?.policyDisclaimer?.policyHyperlinkText?.length ?: 0),completeText.length ,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
                spannableString.setSpan(ForegroundColorSpan(-0x1000000),completeText.length - (sellerInfo?.policyDisclaimer?.policyHyperlinkText?.length ?: 0) ,completeText.length ,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Only shown in return mode and when there is non-blank disclaimer or link text.
                // Otherwise the row is hidden, so a recycled view never keeps an old disclaimer.
                if((!spannableString.isBlank()) && returnMode) {
                    includedRow.root.visibility = View.VISIBLE
                    includedRow.text.text = spannableString
                    includedRow.root.setOnClickListener {
                        listener?.onItemClicked(position, this@with)
                    }
                }else{
                    includedRow.root.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BilledItemViewHolder {
        return BilledItemViewHolder(OrderItemBinding2.inflate(LayoutInflater.from(parent
            .context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    // A null or empty list is ignored and the old items stay. A position of -1 or less redraws
    // every row, while a valid position redraws only that row, although the whole list has been
    // replaced.
    fun updateItems(position: Int, newItems: List<BilledItem>?) {
        if (!newItems.isNullOrEmpty()) {
            items.clear()
            items.addAll(newItems)

            if (position > -1) {
                notifyItemChanged(position)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    // The adapter is not notified here, so rows already shown keep their old texts until they are
    // bound again.
    fun setReturnMode(mode: Boolean) {
        this.returnMode = mode
    }

    interface BilledItemsListener {
        fun onReturnCleared(position: Int)
        fun onEditReturnRequested(position: Int, item: BilledItem)
        fun onItemClicked(position: Int, item: BilledItem)
    }
}
