/*
 * Shows the status steps of one return as a vertical list of rows. onCreateViewHolder inflates an
 * ImageRowListBinding row, and onBindViewHolder hands the position to the inner StatusViewHolder,
 * which reads the adapter's shared statusInfo list. For each row the holder sets the connector
 * images, a link text, an ARN row, the icon and the tint colours from that entry's fields. The
 * tint of imageTwo also depends on the parent returnHistoryData's returnStatus. Taps on the link
 * go to the listener the caller passed in.
 */
package com.zalrador.evacustomer.home.returnTracking

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnStatusInfo
import app.ui.binding.ImageRowListBinding
import extensions.setTint
import resources.R

class ReturnTrackingAdapter(
    private val returnHistoryData: ReturnHistoryData?,
    private val onClickListener: ReturnHistoryAdapter.OnStatusInfoClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null data or a null statusInfo gives an empty list, so getItemCount returns 0 and nothing is
     * bound.
     */
    private val statusInfo: ArrayList<ReturnStatusInfo> = returnHistoryData?.statusInfo ?: arrayListOf()

    /**
     * The cast holds because onCreateViewHolder only ever creates StatusViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StatusViewHolder).bindStatusItem(position)
    }

    inner class StatusViewHolder(private val binding: ImageRowListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStatusItem(position: Int) {
            bind(statusInfo[position])
        }

        private fun bind(data: ReturnStatusInfo?) {
            binding.apply {
                // Only the last row loses its connector lines; every other row shows them.
                if (this@StatusViewHolder.bindingAdapterPosition == statusInfo.size - 1) {
                    // For example, with 3 entries the row at position 2 hides both imageOne and
                    // imageTwo. The check uses bindingAdapterPosition, not the position parameter.
                    imageTwo.visibility = View.GONE
                    imageOne.visibility = View.GONE
                } else {
                    imageTwo.visibility = View.VISIBLE
                    imageOne.visibility = View.VISIBLE
                }
                // The flags are strings, and only the exact text "true" counts. When both flags
                // are set, knowMoreFlag wins.
                if (data?.knowMoreFlag == "true") {
                    textTwo.visibility = View.VISIBLE
                    textTwo.text = root.context.getString(R.string.knowMore)
                } else if (data?.wheresMyRefundFlag == "true") {
                    textTwo.visibility = View.VISIBLE
                    textTwo.text = root.context.getString(R.string.where_is_my_refund)
                } else {
                    textTwo.visibility = View.GONE
                }
                // The underline is applied on every bind, whichever branch ran above.
                textTwo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                textThree.text = data?.info
                // A null or blank arn hides rowLayout completely. Otherwise textOne shows the arn.
                if (data?.arn.isNullOrBlank())
                    rowLayout.visibility = View.GONE
                else {
                    rowLayout.visibility = View.VISIBLE
                    textOne.text = data?.arn
                }
                // With a "failed" subStatus, imageOne takes the secondary colour and the icon
                // shows a cross. imageTwo turns red only when the whole return is "Partially
                // Refunded". Any other subStatus, including null, tints both images red and shows
                // the warning icon.
                if (data?.subStatus == "failed") {
                    arrayOf<View>(imageOne).setTint(R.drawable.clr459A2C_secondary)
                    iconView.setBackgroundResource(R.drawable.svg_tick)
                    iconView.setImageResource(R.drawable.svg_cross)
                    if (returnHistoryData?.returnStatus == "Partially Refunded")
                        arrayOf<View>(imageTwo).setTint(R.drawable.red_error)
                    else arrayOf<View>(imageTwo).setTint(R.drawable.clr459A2C_secondary)
                } else {
                    arrayOf<View>(imageOne, imageTwo).setTint(R.drawable.red_error)
                    iconView.setBackgroundResource(R.drawable.circle_clr_C1E3F2)
                    iconView.setImageResource(R.drawable.svg_warning)
                }
                // The click passes no row data, so every row's link triggers the same
                // onViewDetailsClicked action.
                textTwo.setOnClickListener {
                    onClickListener.onViewDetailsClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val itemBinding = ImageRowListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StatusViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = statusInfo.size
}
