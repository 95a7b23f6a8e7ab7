/*
 * Shows a list of return reasons as single-choice rows, where the chosen row may reveal a comment
 * field, and reports selection and comment changes to a listener. updateReasons loads the data and
 * the selected reason, bindReason paints each row from selectedReason and comment, and the row
 * click handler switches the selection and rebinds the old and new rows. selectedReason,
 * selectedPosition and comment are shared by the click handler, the text watcher and binding, so
 * the comment survives rows being rebound or scrolled away. getSelectedReasonWithComment reads the
 * result back and prefers live field text over the stored comment.
 */
package com.zalrador.evacustomer.home.returnReason

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReason
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.TextInputFormBinding
import tracing.ClickTracer

class ReturnReasonAdapter(
    private val context: Context,
    private val listener: ReturnReasonListener?,
) : RecyclerView.Adapter<ReturnReasonAdapter.ReasonViewHolder>() {

    private lateinit var returnReasonArray: Array<ReturnReason>
    /**
     * -1 means nothing is selected. It is set when reasons are updated and while binding the row
     * whose reason matches selectedReason.
     */
    private var selectedPosition = -1
    private lateinit var recyclerView: RecyclerView
    /**
     * Last known comment of the selected reason. It is kept here so it can be restored when that
     * row is rebound, or read when its holder is off screen.
     */
    private var comment: String = ""
    /**
     * Each row's reason text is matched against this case-insensitively. It decides which row is
     * drawn selected, and selectedPosition follows it during binding.
     */
    private var selectedReason: String = ""
    private var descriptionRequired: Boolean = false

    /**
     * The stored view is the one findViewHolderForAdapterPosition is called on, so clicks and
     * getSelectedReasonWithComment need the adapter to be attached first.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class ReasonViewHolder(val binding: TextInputFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.inputLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    // bindingAdapterPosition is -1 (NO_POSITION) while the holder is being removed
                    // or rebound. Those clicks are ignored, and so are clicks on the row that is
                    // already selected.
                    val clickedPosition = bindingAdapterPosition
                    if (clickedPosition > -1 && selectedPosition != clickedPosition) {
                        listener?.onReasonReset()
                        val clickedReason = returnReasonArray[clickedPosition]
                        selectedReason = clickedReason.reason
                        descriptionRequired = clickedReason.descriptionRequired
                        // selectedPosition still names the old row here. It only moves when
                        // bindReason runs for the clicked row after the notifications below.
                        if (selectedPosition > -1) {
                            if (returnReasonArray[selectedPosition].showCommentBox) {
                                // Keep the previously selected reason's comment before its row is rebound
                                comment = (recyclerView.findViewHolderForAdapterPosition(selectedPosition) as ReasonViewHolder?)
                                    ?.binding?.inputField?.text?.toString() ?: ""
                            }
                        }
                        // The clicked row is not selected yet, so its field normally holds cleared
                        // text. Null text also counts as empty because of the != false check.
                        listener?.onCommentStateChanged(
                            descriptionRequired,
                            binding.inputField.text?.toString()?.isNullOrBlank() != false
                        )
                        if (!clickedReason.showCommentBox) {
                            listener?.onCommentHidden()
                        }
                        // Rebinding both rows lets bindReason draw the old row unselected and the
                        // new row selected, and it restores the stored comment into the new row.
                        notifyItemChanged(selectedPosition)
                        notifyItemChanged(clickedPosition)
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            binding.inputField.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Every edit of the selected row, including setText and clear during binding,
                    // reaches the listener. Edits of unselected rows are not reported.
                    override fun afterTextChanged(editable: Editable?) {
                        // Unselected rows carry a different label and return here. This is why
                        // their clear() during binding does not overwrite the stored comment.
                        if (!binding.optionLabel.text.toString().equals(selectedReason, ignoreCase = true)) return
                        // A hidden field, on a reason without a comment box, still reports to the
                        // listener but leaves the stored comment untouched.
                        if (binding.inputField.visibility == View.VISIBLE) comment = editable.toString()
                        listener?.onCommentChanged(editable.toString())
                        listener?.onCommentStateChanged(
                            descriptionRequired,
                            editable.toString().trim().isEmpty()
                        )
                    }
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
            TextInputFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        bindReason(holder, position)
    }

    /**
     * Return selected [returnReason] item and comment
     */
    fun getSelectedReasonWithComment(): Pair<ReturnReason, String>? {
        // Returns null when nothing is selected. If the selected row is off screen, its holder is
        // null and the stored comment is used instead.
        var selectedReasonPair: Pair<ReturnReason, String>? = null
        if (selectedPosition > -1) {
            val selectedReason = returnReasonArray[selectedPosition]
            val selectedViewHolder =
                recyclerView.findViewHolderForAdapterPosition(selectedPosition) as? ReasonViewHolder
            selectedReasonPair =
                Pair(selectedReason, selectedViewHolder?.binding?.inputField?.text?.toString()
                    ?: if (selectedReason.showCommentBox) comment else "")
        }
        return selectedReasonPair
    }

    /**
     * Updates [returnReasonArray] with [selectedReason] and [comment]
     */
    fun updateReasons(
        returnReasonArray: Array<ReturnReason>,
        selectedReason: String?,
        comment: String?
    ) {
        // Only a non-blank incoming selection resets the listener. Null keeps the previous
        // selectedReason and comment, while an empty string replaces them without a reset.
        if (!selectedReason.isNullOrBlank()) {
            listener?.onReasonReset()
        }
        this.returnReasonArray = returnReasonArray
        selectedReason?.let { this.selectedReason = it }
        comment?.let { this.comment = it }
        // indexOfFirst gives -1 when no reason matches, which is the nothing-selected value. For
        // example, selectedReason "damaged" matches a row "Damaged" at index 2, and
        // selectedPosition becomes 2.
        selectedPosition = this.returnReasonArray.indexOfFirst { it.reason.equals(this.selectedReason, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reports 0 before the first updateReasons, so RecyclerView never binds against the
        // uninitialized array and no click can index it.
        return if (!::returnReasonArray.isInitialized) 0 else returnReasonArray.size
    }

    /**
     * Binds [returnReason] by [position]
     */
    private fun bindReason(holder: ReasonViewHolder, position: Int) {
        val returnReason = returnReasonArray[position]
        // The label is set before any text change below, because the text watcher compares this
        // label with selectedReason to decide whether to report the edit.
        holder.binding.optionLabel.text = returnReason.reason
        val isSelected = returnReason.reason.equals(selectedReason, ignoreCase = true)
        when {
            isSelected -> {
                if (returnReason.showCommentBox) {
                    holder.binding.inputField.visibility = View.VISIBLE
                    holder.binding.inputLayout.background =
                        ContextCompat.getDrawable(context, DrawableIds.reasonSelectedWithComment)
                    // setText fires afterTextChanged for this now-selected row, which stores the
                    // trimmed comment and tells the listener whether it is empty.
                    holder.binding.inputField.setText(comment.trim())
                    holder.binding.inputField.requestFocus()
                    holder.binding.inputField.setSelection(holder.binding.inputField.length())
                } else {
                    holder.binding.inputField.visibility = View.GONE
                    holder.binding.inputLayout.background =
                        ContextCompat.getDrawable(context, DrawableIds.reasonSelected)
                    // Visibility is set to GONE first, so the watcher reports the cleared text to
                    // the listener without erasing the stored comment.
                    holder.binding.inputField.text?.clear()
                    holder.binding.inputLayout.requestFocus()
                }
                holder.binding.optionButton.isChecked = true
                selectedPosition = position
            }

            else -> {
                holder.binding.inputField.visibility = View.GONE
                holder.binding.optionButton.isChecked = false
                holder.binding.inputLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.reasonUnselected)
                holder.binding.inputField.text?.clear()
            }
        }
        // The required marker is appended only while the field is blank after binding. Every
        // unselected required row shows it, and so does a selected required row with an empty
        // comment.
        if (returnReason.descriptionRequired && holder.binding.inputField.text.toString().isBlank()) {
            holder.binding.inputField.hint =
                context.getString(ResourceIds2.returnCommentHint) + context.getString(ResourceIds2.requiredFieldMarker)
        } else {
            holder.binding.inputField.hint = context.getString(ResourceIds2.returnCommentHint)
        }
    }

    /**
     * These callbacks come from row clicks, the text watcher and updateReasons. onCommentHidden
     * fires only when a reason without a comment box is clicked.
     */
    interface ReturnReasonListener {
        fun onCommentStateChanged(descriptionRequired: Boolean, isCommentEmpty: Boolean)
        fun onCommentChanged(comment: String)
        fun onReasonReset()
        fun onCommentHidden()
    }
}
