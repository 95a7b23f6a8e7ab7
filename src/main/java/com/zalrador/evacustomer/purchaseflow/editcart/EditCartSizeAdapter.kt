/*
 * Shows a list of sizes as radio buttons, checking and bolding the row at selectedPosition and
 * disabling sizes with no stock. updateSizes replaces the list and the selection, then redraws
 * every row. A click records the row's adapter position as the new selection, reports that size
 * and position to the optional listener, then redraws every row. The selection is kept in the
 * adapter rather than in the views, so recycled rows get the right checked state when they are
 * bound again.
 */
package com.zalrador.evacustomer.purchaseflow.editcart

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioButtonBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import tracing.ClickTracer

class EditCartSizeAdapter(
    private val listener: SizeSelectionListener?
) : RecyclerView.Adapter<EditCartSizeAdapter.SizeViewHolder>() {

    private var sizes: ArrayList<CartItem.CartOtherArticleInfo> = arrayListOf()
    /**
     * -1 means nothing is selected; no row position equals it, so every row binds unchecked.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding = RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        holder.bind(sizes[position], position)
    }

    override fun getItemCount(): Int = sizes.size

    /**
     * Keeps a reference to the given list rather than a copy, and uses the position as given. A
     * full redraw is needed because both the rows and the checked row may change.
     */
    fun updateSizes(sizeList: ArrayList<CartItem.CartOtherArticleInfo>, selectedPosition: Int) {
        this.sizes = sizeList
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    inner class SizeViewHolder(private val binding: RadioButtonBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.radioButton.setOnClickListener(this)
        }

        fun bind(size: CartItem.CartOtherArticleInfo, position: Int) {
            binding.radioButton.text = size.ukSize
            binding.radioButton.isChecked = selectedPosition == position
            binding.radioButton.setTypeface(if (selectedPosition == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            // A size needs at least one unit to be selectable. Disabled buttons get no clicks, so
            // onClick only fires for sizes in stock.
            binding.radioButton.isEnabled = size.availableQuantity >= 1
            binding.radioButton.alpha = if (size.availableQuantity >= 1) 1.0f else 0.3f
        }

        override fun onClick(v: View) {
            ClickTracer.onClickStart(v)
            try {
                // The position is -1 (NO_POSITION) while the row is being removed or not yet laid
                // out, so those clicks are ignored.
                val pos = bindingAdapterPosition
                if (pos > -1) {
                    selectedPosition = pos
                    listener?.onSizeSelected(sizes[pos], pos)
                    // Redraws every row so the previously checked row is unchecked and loses its
                    // bold face.
                    notifyDataSetChanged()
                }
            } finally {
                ClickTracer.onClickEnd()
            }
        }
    }

    interface SizeSelectionListener {
        fun onSizeSelected(sizeInfo: CartItem.CartOtherArticleInfo, position: Int)
    }
}
