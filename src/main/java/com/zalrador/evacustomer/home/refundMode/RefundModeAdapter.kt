/*
 * Shows refund modes as radio rows in a RecyclerView and tracks two positions.
 * selectedRefundModePosition is set by submitRefundModes and row clicks, and backs
 * getSelectedRefundMode. tempIndex is set by selectPosition and selectWithSubText, and decides
 * which row is drawn checked and may show a detail line built from accountData. A click therefore
 * updates the selection and the listener, but the check mark moves only when one of those two
 * methods is called.
 */
package com.zalrador.evacustomer.home.refundMode

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import app.ui.binding.RadioItemBinding

class RefundModeAdapter(private val context: Context, private val listener: OnRefundModeSelectedListener?) :
    RecyclerView.Adapter<RefundModeAdapter.RefundModeViewHolder>() {

    interface OnRefundModeSelectedListener {
        fun onRefundModeSelected(position: Int, name: String?)
    }

    /**
     * Replaced wholesale by submitRefundModes; positions index into it.
     */
    private val refundModes = ArrayList<RefundMode>()
    /**
     * -1 means no selection, for which getSelectedRefundMode returns null.
     */
    private var selectedRefundModePosition = -1
    private var itemName = ""
    /**
     * Detail text shared by all rows but shown only under the tempIndex row; bindRefundMode clears
     * it when that row cannot show it.
     */
    private var accountData = ""
    /**
     * -1 means no row is drawn checked.
     */
    private var tempIndex = -1
    /**
     * Auto-selects only a single mode that is enabled and has a non-blank title. For example, one
     * enabled mode titled "UPI" gives position 0, while two modes, an empty list or one disabled
     * mode give -1. tempIndex is left untouched here.
     */
    fun submitRefundModes(refundModeArray: ArrayList<RefundMode>) {
        if (refundModeArray.size == 1) {
            itemName = if (refundModeArray[0].configuration?.enabled == true) {
                refundModeArray[0].title ?: ""
            } else {
                ""
            }
        } else {
            itemName = ""
        }
        selectedRefundModePosition = if (itemName.isNotBlank()) 0 else -1

        refundModes.clear()
        refundModes.addAll(refundModeArray)
        notifyDataSetChanged()
    }

    fun selectWithSubText(position: Int, subText: String) {
        accountData = subText
        tempIndex = position
        // -1 rebinds every row so any checked row clears; otherwise only that one row is rebound.
        if (position == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
        }
    }

    fun getSelectedRefundMode():RefundMode? {
        // Relies on the stored position still being inside the current list.
        if (selectedRefundModePosition > -1)
            return refundModes[selectedRefundModePosition]
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundModeViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RefundModeViewHolder(binding)
    }
    fun selectPosition(position: Int) {
        // Moving to another row drops the previous row's account text.
        if (position != tempIndex) accountData = ""
        // Only the new row is rebound here.
        tempIndex = position
        notifyItemChanged(position)
    }
    override fun getItemCount(): Int {
        return refundModes.size
    }

    override fun onBindViewHolder(holder: RefundModeViewHolder, position: Int) {
        bindRefundMode(holder, position)
    }

    fun bindRefundMode(holder: RefundModeViewHolder, position: Int) {
        val item = refundModes[position]
        // Missing parts become empty, so title "UPI" with a null subtitle shows "UPI ()".
        holder.binding.radioButton.text = "${item.title ?: ""} (${item.subTitle ?: ""})"
        // Error text takes precedence over alert text; with neither, the layout is hidden.
        if (item.errorMessage?.isNotEmpty() == true) {
            holder.binding.bottomContainer.visibility = View.VISIBLE
            holder.binding.subtitleText.text = item.errorMessage
        } else if (item.alertMessage?.isNotEmpty() == true) {
            holder.binding.bottomContainer.visibility = View.VISIBLE
            holder.binding.subtitleText.text = item.alertMessage
        } else {
            holder.binding.bottomContainer.visibility = View.GONE
        }
        // Only an explicit false disables a row; a null configuration counts as enabled. Both
        // branches set values because holders are recycled.
        if(item.configuration?.enabled == false){
            holder.binding.topContainer.isEnabled = false
            holder.binding.topContainer.alpha = 0.5f
        }else{
            holder.binding.topContainer.isEnabled = true
            holder.binding.topContainer.alpha = 1f
        }
        if (tempIndex == position) {

            holder.binding.radioButton.isChecked = true
            if (accountData.isNotEmpty()){

                // The template is picked by exact title match, with accountData inserted in a
                // second colour between fixed sentences.
                if (item.title == "Refund to your Bank account"){
                    val txt = "<font color=#8996A2> Refund amount will be credited to your bank account </font><font color=#000>$accountData</font><font color=#8996A2>  in 5-7 working days after the item is picked up from your doorstep. </font>"
                    val text = txt
                    holder.binding.titleText.text = Html.fromHtml(text)
                    holder.binding.titleText.visibility = View.VISIBLE
                }
                else if (item.title == "Refund to your UPI"){
                    val txt = "<font color=#8996A2> Refund amount will be credited to your UPI account </font><font color=#000>$accountData</font><font color=#8996A2>  in 5-7 working days after the item is picked up from your doorstep. </font>"
                    val text = txt
                    holder.binding.titleText.text = Html.fromHtml(text)
                    holder.binding.titleText.visibility = View.VISIBLE
                }else{
                    // Any other title also wipes the shared accountData, so selectWithSubText must
                    // be called again before text reappears.
                    accountData = ""
                    holder.binding.titleText.text = ""
                    holder.binding.titleText.visibility = View.GONE
                }
            }else{
                // Reached when the checked row has no account text; clearing it hides the detail
                // line.
                accountData = ""
                holder.binding.titleText.text = ""
                holder.binding.titleText.visibility = View.GONE
            }
        } else {
            // Rows other than tempIndex hide the detail line and keep the shared accountData.
            holder.binding.titleText.text = ""
            holder.binding.titleText.visibility = View.GONE
            holder.binding.radioButton.isChecked = false

        }
    }

    inner class RefundModeViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Reads bindingAdapterPosition at click time, then rebinds the old and new selected
            // rows so both redraw.
            binding.topContainer.setOnClickListener {
                val position = bindingAdapterPosition
                val selectedItem = refundModes[position]
                itemName = selectedItem.title ?: ""
                listener?.onRefundModeSelected(position, selectedItem.title)
                notifyItemChanged(selectedRefundModePosition)
                selectedRefundModePosition = position
                notifyItemChanged(position)
            }
        }
    }

}
