/*
 * Shows a list of cancel reasons as radio-style rows and keeps track of one selection. A click on
 * a row stores its index and reason text, reports both to the optional listener, and redraws the
 * old and new rows. Binding decides each row's checked state and background by comparing its text
 * to the stored reason, ignoring case. updateReasons replaces the whole list, and
 * getSelectedCancelReason reads back the reason at the stored index, or null when that index is
 * out of range.
 */
package com.zalrador.evacustomer.home.orderCancel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import app.ui.binding.RadioOptionBinding
import app.res.DrawableIds

class CancelReasonAdapter(
    private val context: Context, private val listener: OnReasonSelectedListener?
) : RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {
    /**
     * Owned by the adapter; updateReasons copies the caller's items into it instead of keeping the
     * caller's list.
     */
    private val reasons = ArrayList<CancelReason>()
    /**
     * -1 means nothing is selected; updateReasons does not reset it.
     */
    private var selectedIndex = -1
    /**
     * Empty until the first click; rows whose text matches it ignoring case all show as checked.
     */
    private var selectedReason: String = ""


    /**
     * Returns null when nothing is selected or the index is past the end, e.g. index 3 after
     * updateReasons shrinks the list to 2 items.
     */
    fun getSelectedCancelReason(): String?{
        return if(selectedIndex > -1 && selectedIndex < reasons.size){
            reasons[selectedIndex].reason
        }else{
            null
        }
    }
    interface OnReasonSelectedListener {
        fun onReasonSelected(position: Int, item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CancelReasonViewHolder {
        val binding =
            RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return CancelReasonViewHolder(binding)
    }

    /**
     * If a reason was already picked, the listener gets the old index with the passed-in text
     * before the swap; the stored selection stays, so a matching text in the new list remains
     * checked.
     */
    fun updateReasons(returnReasonArray: ArrayList<CancelReason>, cancellReason: String){
        if(!selectedReason.isNullOrBlank()){
            listener?.onReasonSelected(selectedIndex,cancellReason)
        }
        reasons.clear()
        reasons.addAll(returnReasonArray)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        bindHolder(holder,position)
    }


    fun bindHolder(holder: CancelReasonViewHolder, position: Int){
        val item = reasons[position]
        holder.binding.label.text = item.reason

        // Case-insensitive, so "Other" matches "other".
        val isChecked = item.reason.equals(selectedReason,true)

        holder.binding.radioButton.isChecked = isChecked

        if (item.reason.equals(selectedReason,true)) {
            holder.binding.container.background =
                ContextCompat.getDrawable(context, DrawableIds.selectedBackground) // selected background
        } else {
            holder.binding.container.background =
                ContextCompat.getDrawable(context, DrawableIds.defaultBackground) // non-selected
        }
    }

    inner class CancelReasonViewHolder(val binding: RadioOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is read at click time, so a recycled holder reports the row it currently
         * shows.
         */
        init {
            binding.container.setOnClickListener { selectReason() }
        }

        private fun selectReason() {
            val clickedPos = bindingAdapterPosition
            // -1 is RecyclerView.NO_POSITION; clicking the already selected row does nothing, so
            // the listener is not called twice for it.
            if (clickedPos > -1 && selectedIndex != clickedPos) {
                selectedReason = reasons[clickedPos].reason
                listener?.onReasonSelected(clickedPos,selectedReason)
                // Both rows are refreshed so the old one loses its highlight, e.g. moving from row
                // 1 to row 4 rebinds rows 1 and 4.
                val prevIndex = selectedIndex
                selectedIndex = clickedPos

                notifyItemChanged(prevIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }
}
