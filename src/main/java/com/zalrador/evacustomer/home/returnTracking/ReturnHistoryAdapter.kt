/*
 * Renders each return-history entry as one step of a vertical status timeline. onBindViewHolder
 * passes the entry to bindData, which runs bindStatus first and then fills the step's details.
 * bindStatus uses the update date and status to choose the connector and icon drawables, the font,
 * and whether the step is dimmed. The connector lines above and below the icon are hidden on the
 * first and last rows. An entry's status info appears as inline detail rows when there is one
 * item, or as a nested ReturnTrackingAdapter list when there are more. The nested list shares the
 * same click listener.
 */
package com.zalrador.evacustomer.home.returnTracking

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnStatusInfo
import app.ui.binding.DetailInfoBinding
import app.res.DrawableIds
import res.StringIds
import app.analytics.util.AppUtils
import util.setViewsBackground

class ReturnHistoryAdapter(
    private val items: List<ReturnHistoryData>?, private var onStatusInfoClickListener: OnStatusInfoClickListener
) :
    RecyclerView.Adapter<ReturnHistoryAdapter.ReturnHistoryViewHolder>() {

    /**
     * The callback carries no item data, so a receiver cannot tell which row or status-info entry
     * was tapped.
     */
    interface OnStatusInfoClickListener {
        fun onViewDetailsClicked()
    }

    inner class ReturnHistoryViewHolder(private val binding: DetailInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: ReturnHistoryData?) {

            // The first row has no connector line above its icon. adapterPosition is read when the
            // row is bound.
            if (adapterPosition == 0) {
                binding.imageOne.visibility = View.GONE
            } else {
                binding.imageOne.visibility = View.VISIBLE
            }

            bindStatus(data)
            binding.textOne.text = data?.returnStatus
            var statusInfo: ReturnStatusInfo? = null
            // orEmpty makes a null statusInfo list count as empty. The local statusInfo is only
            // used in the single-entry branch.
            if (data?.statusInfo.orEmpty().isNotEmpty()) {
                statusInfo = data?.statusInfo?.get(0)
                // With two or more entries, the inline text is hidden and the nested list receives
                // the whole entry plus the shared listener. The detail rows and textFour keep
                // whatever state they already had.
                if (data?.statusInfo.orEmpty().size > 1) {
                    binding.textTwo.visibility = View.GONE
                    binding.listView.visibility = View.VISIBLE
                    binding.listView.adapter =
                        data?.let { ReturnTrackingAdapter(it, onStatusInfoClickListener) }
                } else {
                    binding.listView.visibility = View.GONE
                    bindStatusInfo(statusInfo)
                }
            } else {
                // With no status info, the inline text, the nested list, all three detail rows and
                // the link are hidden.
                binding.textTwo.visibility = View.GONE
                binding.listView.visibility = View.GONE
                binding.sectionOne.visibility = View.GONE
                binding.sectionTwo.visibility = View.GONE
                binding.sectionThree.visibility = View.GONE
                binding.textFour.visibility = View.GONE
            }

            // The last row has no connector below its icon. For example, with 3 items, position 2
            // hides imageTwo. If items is null the target is -1, so nothing matches.
            if (adapterPosition == (items?.size ?: 0) - 1) {
                binding.imageTwo.visibility = View.GONE
            } else {
                binding.imageTwo.visibility = View.VISIBLE
            }

            // The listener is attached on every bind, even when textFour is GONE.
            binding.textFour.setOnClickListener {
                onStatusInfoClickListener.onViewDetailsClicked()
            }

        }

        /**
         * Each optional field shows its row only when the value is non-blank. orEmpty turns null
         * into "", so a null value hides the row.
         */
        private fun bindStatusInfo(statusInfo: ReturnStatusInfo?) {

            binding.textTwo.visibility = View.VISIBLE
            binding.textTwo.text = statusInfo?.info

            if (statusInfo?.arn.orEmpty().isNotBlank()) {
                binding.sectionOne.visibility = View.VISIBLE
                binding.textFive.text = statusInfo?.arn
            } else {
                binding.sectionOne.visibility = View.GONE
            }

            if (statusInfo?.awbNumber.orEmpty().isNotBlank()) {
                binding.sectionTwo.visibility = View.VISIBLE
                binding.textSix.text = statusInfo?.awbNumber
            } else {
                binding.sectionTwo.visibility = View.GONE
            }

            if (statusInfo?.courierPartner.orEmpty().isNotBlank()) {
                binding.sectionThree.visibility = View.VISIBLE
                binding.textSeven.text = statusInfo?.courierPartner
            } else {
                binding.sectionThree.visibility = View.GONE
            }

            // The flags are strings, so only an exact "true" matches. "True" or null falls
            // through. When both flags are "true", knowMore takes precedence.
            if (statusInfo?.knowMoreFlag == "true") {
                binding.textFour.visibility = View.VISIBLE
                with(binding.textFour) {
                    text = binding.root.context?.getString(StringIds.knowMore) ?: ""
                }
            } else if (statusInfo?.wheresMyRefundFlag == "true") {
                binding.textFour.visibility = View.VISIBLE
                with(binding.textFour) {
                    text = context.getString(StringIds.wheresMyRefund)
                }
            } else {
                binding.textFour.visibility = View.GONE
            }

            // Assigning the flag replaces every other paint flag on textFour rather than adding to
            // them.
            binding.textFour.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        }

        /**
         * A non-blank statusUpdatedDate marks the step as reached, whatever its status. Among
         * reached steps, "failed" and "inProcess" get their own drawables, and any other status,
         * including null, gets the done styling. Steps without a date are styled as pending.
         */
        private fun bindStatus(data: ReturnHistoryData?) {

            if (data?.statusUpdatedDate.orEmpty().isNotBlank()) {
                when (data?.status) {
                    "failed" -> {
                        setViewsBackground(
                            arrayOf(binding.imageOne, binding.imageTwo), DrawableIds.bgStatusLineFailed
                        )
                        binding.iconView.setBackgroundResource(DrawableIds.bgStatusIconFailed)
                        binding.iconView.setImageResource(DrawableIds.icStatusIncomplete)
                    }
                    "inProcess" -> {
                        setViewsBackground(
                            arrayOf(binding.imageOne, binding.imageTwo), DrawableIds.bgStatusLineInProcess
                        )
                        binding.iconView.setBackgroundResource(DrawableIds.bgStatusIconInProcess)
                        binding.iconView.setImageResource(DrawableIds.icStatusIncomplete)
                    }
                    else -> {
                        setViewsBackground(
                            arrayOf(binding.imageOne, binding.imageTwo), DrawableIds.bgStatusLineDone
                        )
                        binding.iconView.setBackgroundResource(DrawableIds.bgStatusIconDone)
                        binding.iconView.setImageResource(DrawableIds.icStatusDone)
                    }
                }

                // Alpha is reset to 1 because a recycled holder may still carry the 0.21 fade from
                // a pending row.
                binding.textThree.visibility = View.VISIBLE
                binding.textTwo.alpha = 1f
                binding.textThree.alpha = 1f
                binding.imageOne.alpha = 1f
                binding.imageTwo.alpha = 1f
                binding.iconView.alpha = 1f
                binding.textOne.typeface = AppUtils.getBoldCondensedTypeface()
                // The result may be null. Its first and second parts fill the date/time format,
                // and a missing part becomes "".
                val dateAndTime =
                    AppUtils.splitDateAndTime(
                        data?.statusUpdatedDate, binding.root.context
                    )

                binding.textThree.text = binding.root.context.getString(
                    StringIds.statusDateTimeFormat, dateAndTime?.first ?: "",
                    dateAndTime?.second ?: ""
                )

            } else {
                // INVISIBLE keeps the date line's space, so pending rows stay the same height as
                // dated ones.
                binding.textThree.visibility = View.INVISIBLE
                setViewsBackground(
                    arrayOf(binding.imageOne, binding.imageTwo), DrawableIds.bgStatusLinePending
                )
                binding.iconView.setBackgroundResource(DrawableIds.bgStatusIconPending)
                // The transparent color clears any icon image left over from a reached step.
                binding.iconView.setImageResource(android.R.color.transparent)
                dimViews()
                binding.textOne.typeface = AppUtils.getCondensedTypeface()
            }

        }

        /**
         * Pending steps are faded to 21% opacity; dated steps set alpha back to 1 in bindStatus.
         */
        private fun dimViews() {
            binding.textTwo.alpha = 0.21f
            binding.textThree.alpha = 0.21f
            binding.imageOne.alpha = 0.21f
            binding.imageTwo.alpha = 0.21f
            binding.iconView.alpha = 0.21f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnHistoryViewHolder {
        val binding = DetailInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReturnHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnHistoryViewHolder, position: Int) {
        // getItemCount returns 0 when items is null, so get is only reached with a non-null list.
        holder.bindData(items?.get(position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
