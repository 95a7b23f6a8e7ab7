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

/**
 * Rows are read straight from this list, so a null list shows an empty timeline rather than
 * failing.
 */
class ReturnHistoryAdapter(
    private val items: List<ReturnHistoryData>?, private var onStatusInfoClickListener: OnStatusInfoClickListener
) :
    RecyclerView.Adapter<ReturnHistoryAdapter.ReturnHistoryViewHolder>() {

    interface OnStatusInfoClickListener {
        fun onViewDetailsClicked()
    }

    inner class ReturnHistoryViewHolder(private val binding: DetailInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: ReturnHistoryData?) {

            // The first row hides the line above its status icon so the timeline has no leading
            // connector.
            if (adapterPosition == 0) {
                binding.viewStatusLine.visibility = View.GONE
            }

            // bindStatus runs first because it may dim txvSubTitle, which bindStatusInfo can show
            // again.
            bindStatus(data)
            binding.txvStatus.text = data?.returnStatus
            var statusInfo: ReturnStatusInfo? = null
            // Only the first status entry is bound inline; with two or more entries the whole row
            // goes to a nested ReturnTrackingAdapter instead.
            if (data?.statusInfo.orEmpty().isNotEmpty()) {
                statusInfo = data?.statusInfo?.get(0)
                if (data?.statusInfo.orEmpty().size > 1) {
                    binding.txvSubTitle.visibility = View.GONE
                    binding.recMultipleStatus.visibility = View.VISIBLE
                    binding.recMultipleStatus.adapter =
                        data?.let { ReturnTrackingAdapter(it, onStatusInfoClickListener) }
                } else {
                    bindStatusInfo(statusInfo)
                }
            }

            // The last row hides the line below its icon; with a null list the target index is -1,
            // which no row matches.
            if (adapterPosition == (items?.size ?: 0) - 1) {
                binding.viewStatusLine1.visibility = View.GONE
            }

            // The listener is attached even when the link is hidden, so it only fires once
            // bindStatusInfo has made txvKnowMore visible.
            binding.txvKnowMore.setOnClickListener {
                onStatusInfoClickListener.onViewDetailsClicked()
            }

        }

        /**
         * Each optional field is shown only when non-blank and hidden otherwise, so a reused
         * holder never keeps an earlier row's values.
         */
        private fun bindStatusInfo(statusInfo: ReturnStatusInfo?) {

            binding.txvSubTitle.visibility = View.VISIBLE
            binding.txvSubTitle.text = statusInfo?.info

            if (statusInfo?.arn.orEmpty().isNotBlank()) {
                binding.layoutArn.visibility = View.VISIBLE
                binding.txvArn.text = statusInfo?.arn
            } else {
                binding.layoutArn.visibility = View.GONE
            }

            if (statusInfo?.awbNumber.orEmpty().isNotBlank()) {
                binding.layoutAwbNumber.visibility = View.VISIBLE
                binding.txvAwbNumber.text = statusInfo?.awbNumber
            } else {
                binding.layoutAwbNumber.visibility = View.GONE
            }

            if (statusInfo?.courierPartner.orEmpty().isNotBlank()) {
                binding.layoutCourierPartner.visibility = View.VISIBLE
                binding.txvCourierPartner.text = statusInfo?.courierPartner
            } else {
                binding.layoutCourierPartner.visibility = View.GONE
            }

            // The flags are compared as the string "true"; knowMoreFlag wins when both are set,
            // and either label triggers the same click callback.
            if (statusInfo?.knowMoreFlag == "true") {
                binding.txvKnowMore.visibility = View.VISIBLE
                with(binding.txvKnowMore) {
                    text = binding.root.context?.getString(StringIds.knowMore) ?: ""
                }
            } else if (statusInfo?.wheresMyRefundFlag == "true") {
                binding.txvKnowMore.visibility = View.VISIBLE
                with(binding.txvKnowMore) {
                    text = context.getString(StringIds.wheresMyRefund)
                }
            } else {
                binding.txvKnowMore.visibility = View.GONE
            }

            // This assignment replaces all paint flags with underline only, rather than adding
            // underline to the existing flags.
            binding.txvKnowMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        }

        private fun bindStatus(data: ReturnHistoryData?) {

            // A blank or missing update date marks the step as not yet reached, whatever its
            // status says.
            if (data?.statusUpdatedDate.orEmpty().isNotBlank()) {
                // Only "failed" and "inProcess" get their own styling; any other value, including
                // null, is drawn as done.
                when (data?.status) {
                    "failed" -> {
                        setViewsBackground(
                            arrayOf(binding.viewStatusLine, binding.viewStatusLine1), DrawableIds.bgStatusLineFailed
                        )
                        binding.imgStatus.setBackgroundResource(DrawableIds.bgStatusIconFailed)
                        binding.imgStatus.setImageResource(DrawableIds.icStatusIncomplete)
                    }
                    "inProcess" -> {
                        setViewsBackground(
                            arrayOf(binding.viewStatusLine, binding.viewStatusLine1), DrawableIds.bgStatusLineInProcess
                        )
                        binding.imgStatus.setBackgroundResource(DrawableIds.bgStatusIconInProcess)
                        binding.imgStatus.setImageResource(DrawableIds.icStatusIncomplete)
                    }
                    else -> {
                        setViewsBackground(
                            arrayOf(binding.viewStatusLine, binding.viewStatusLine1), DrawableIds.bgStatusLineDone
                        )
                        binding.imgStatus.setBackgroundResource(DrawableIds.bgStatusIconDone)
                        binding.imgStatus.setImageResource(DrawableIds.icStatusDone)
                    }
                }

                binding.txvStatus.typeface = AppUtils.getBoldCondensedTypeface()
                val dateAndTime =
                    AppUtils.splitDateAndTime(
                        data?.statusUpdatedDate, binding.root.context
                    )

                // If the date cannot be split, both parts fall back to empty strings, so the
                // format string still gets its two arguments.
                binding.txvDate.text = binding.root.context.getString(
                    StringIds.statusDateTimeFormat, dateAndTime?.first ?: "",
                    dateAndTime?.second ?: ""
                )

            } else {
                // INVISIBLE rather than GONE keeps the date's space, so pending rows keep the same
                // height as dated ones.
                binding.txvDate.visibility = View.INVISIBLE
                setViewsBackground(
                    arrayOf(binding.viewStatusLine, binding.viewStatusLine1), DrawableIds.bgStatusLinePending
                )
                binding.imgStatus.setBackgroundResource(DrawableIds.bgStatusIconPending)
                binding.imgStatus.setImageResource(android.R.color.transparent)
                dimViews()
                binding.txvStatus.typeface = AppUtils.getCondensedTypeface()
            }

        }

        /**
         * Pending steps are faded to 21% opacity; alpha is never reset to 1 in this adapter.
         */
        private fun dimViews() {
            binding.txvSubTitle.alpha = 0.21f
            binding.txvDate.alpha = 0.21f
            binding.viewStatusLine.alpha = 0.21f
            binding.viewStatusLine1.alpha = 0.21f
            binding.imgStatus.alpha = 0.21f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnHistoryViewHolder {
        val binding = DetailInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReturnHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnHistoryViewHolder, position: Int) {
        holder.bindData(items?.get(position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
