/*
 * A RecyclerView adapter that lists cancel reasons as radio rows and allows one to be chosen. The
 * choice is kept twice: as a position, and as the reason text. Binding checks any row whose text
 * matches the stored text, ignoring case, and moves the stored position to it. A click updates
 * both values and redraws the old and new rows. No rows appear until setCancelReasons is called.
 */
package com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import tracing.ClickTracer

class CancelReasonAdapter(private val listener: CancelReasonListener?) :
    RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {

    /**
     * Index of the chosen row; -1 means none is chosen, which getSelectedReason reports as null.
     */
    private var selectedPosition = -1

    /**
     * Text of the chosen reason. Rows are matched against it on every bind, so a row stays checked
     * after being recycled or after the list is replaced.
     */
    private var selectedReason = ""

    private lateinit var cancelReasons : ArrayList<CancelReason>

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {

        val primitives = cancelReasons[position]
        val binding= holder.binding

        binding.labelText.text = primitives.reason

        binding.radioButton.tag = position

        // If two reasons have the same text, both are checked, and selectedPosition ends at
        // whichever row was bound last.
        if (primitives.reason.equals(selectedReason, true)) {
            binding.radioButton.isChecked = true
            selectedPosition = holder.bindingAdapterPosition
        } else {
            binding.radioButton.isChecked = false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CancelReasonViewHolder {
        val binding = RadioRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CancelReasonViewHolder(binding)
    }
    fun getSelectedReason() : String? {
       // The range check guards against a position left over from a longer list: a stored 5 after
       // a 3-item list is set returns null.
       return if(selectedPosition > -1 && selectedPosition < cancelReasons.size)  cancelReasons[selectedPosition].reason else null
    }
    fun setCancelReasons(listReasonArray : ArrayList<CancelReason>){
        // The list is kept by reference and selectedReason is kept as it is, so an entry with the
        // same text in the new list shows as checked again.
        cancelReasons = listReasonArray
        notifyDataSetChanged()
    }

    inner class CancelReasonViewHolder(val binding: RadioRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rowLayout.setOnClickListener { v: View? ->
                // The click is reported to the tracer around the handler
                ClickTracer.onClickEnter(v)
                try {

                    val position = bindingAdapterPosition
                    // Tapping the row that is already chosen does nothing, and the listener is not
                    // called again.
                    val isCurrent = (position == selectedPosition)
                    // bindingAdapterPosition is -1 while the holder is not bound to a current
                    // position, and such clicks are ignored.
                    if (position > -1 && !isCurrent) {
                        // The listener receives the new index before the adapter updates its own
                        // state.
                        listener?.onReasonSelected(position)

                        val cancelReason = cancelReasons[position]
                        selectedReason = cancelReason.reason

                        // This redraws the previously chosen row so it shows as unchecked; the
                        // next two lines then redraw the new one.
                        notifyItemChanged(selectedPosition)

                        selectedPosition = position
                        notifyItemChanged(selectedPosition)
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

        override fun getItemCount(): Int {
            // The isInitialized check lets the RecyclerView ask for a count before
            // setCancelReasons without a lateinit exception.
            return if (::cancelReasons.isInitialized) cancelReasons.size else 0
        }

        interface CancelReasonListener {
            fun onReasonSelected(position: Int)
        }
    }
