/*
 * Shows one block of payment details for an order: getItemCount always returns 1, so
 * onBindViewHolder fills a single DetailTextsBinding row. Each of five view-model fields drives a
 * pair of views, which are made visible and filled when the field has text and hidden otherwise. A
 * null view model hides every pair. Each pair is set in both directions, so a rebound holder keeps
 * no stale values.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.ui.binding.DetailTextsBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhPaymentDetailsViewModel

/**
 * The view model is held for the adapter's lifetime and read again on each bind, so the row shows
 * whatever the model holds at that time.
 */
class PaymentDetailsAdapter(private val paymentDetailsViewModel: PhPaymentDetailsViewModel?) :
    RecyclerView.Adapter<PaymentDetailsAdapter.PaymentDetailsViewHolder>() {

    inner class PaymentDetailsViewHolder(val binding: DetailTextsBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDetailsViewHolder {
        val binding: DetailTextsBinding =
            DetailTextsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return PaymentDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: PaymentDetailsViewHolder, position: Int) {
        val paymentDetailsViewHolder: PaymentDetailsViewHolder = holder
        // orderId fills secondaryText, while primaryText is only shown or hidden beside it;
        // because isBlank is used, an id of only spaces hides both.
        if (paymentDetailsViewModel?.orderId != null && !paymentDetailsViewModel.orderId!!
                .isBlank()
        ) {
            paymentDetailsViewHolder.binding.primaryText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.secondaryText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.secondaryText
                .setText(if (paymentDetailsViewModel?.orderId == null) "" else paymentDetailsViewModel.orderId)
        } else {
            paymentDetailsViewHolder.binding.primaryText.visibility = ViewGroup.GONE
            paymentDetailsViewHolder.binding.secondaryText.visibility = ViewGroup.GONE
        }
        // The raw date goes to AppUtils.formatDateTimeUtc with a pattern that, in the usual
        // date-pattern letters, reads day, short month name, year, then 12-hour time with an AM/PM
        // marker.
        if (paymentDetailsViewModel?.orderDate != null && !paymentDetailsViewModel.orderDate!!
                .isBlank()
        ) {
            paymentDetailsViewHolder.binding.labelText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.valueText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.valueText.setText(
                AppUtils.formatDateTimeUtc(
                    if (paymentDetailsViewModel == null) null else paymentDetailsViewModel.orderDate,
                    "dd MMM yyyy - hh:mm a"
                )
            )
        } else {
            paymentDetailsViewHolder.binding.labelText.visibility = ViewGroup.GONE
            paymentDetailsViewHolder.binding.valueText.visibility = ViewGroup.GONE
        }
        // hintText goes with statusText, which gets the status itself; a blank status hides both.
        if (paymentDetailsViewModel?.paymentStatus != null && !paymentDetailsViewModel.paymentStatus!!
                .isBlank()
        ) {
            paymentDetailsViewHolder.binding.hintText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.statusText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.statusText
                .setText(if (paymentDetailsViewModel?.paymentStatus == null) "" else paymentDetailsViewModel.paymentStatus)
        } else {
            paymentDetailsViewHolder.binding.statusText.visibility = ViewGroup.GONE
            paymentDetailsViewHolder.binding.hintText.visibility = ViewGroup.GONE
        }
        // Mode and channel are checked with isNotEmpty rather than isBlank, so a value of only
        // spaces still shows its pair, with blank text.
        if (paymentDetailsViewModel?.paymentModeStr != null && paymentDetailsViewModel.paymentModeStr!!.isNotEmpty()
        ) {
            paymentDetailsViewHolder.binding.detailText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.subtitleText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.detailText
                .setText(if (paymentDetailsViewModel?.paymentModeStr == null) "" else paymentDetailsViewModel.paymentModeStr)
        } else {
            paymentDetailsViewHolder.binding.detailText.visibility = ViewGroup.GONE
            paymentDetailsViewHolder.binding.subtitleText.visibility = ViewGroup.GONE
        }
        // channel fills footerText; captionText is only shown or hidden with it.
        if (paymentDetailsViewModel?.channel != null && paymentDetailsViewModel.channel!!.isNotEmpty()) {
            paymentDetailsViewHolder.binding.footerText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.captionText.visibility = ViewGroup.VISIBLE
            paymentDetailsViewHolder.binding.footerText
                .setText(if (paymentDetailsViewModel?.channel == null) "" else paymentDetailsViewModel.channel)
        } else {
            paymentDetailsViewHolder.binding.footerText.visibility = ViewGroup.GONE
            paymentDetailsViewHolder.binding.captionText.visibility = ViewGroup.GONE
        }
    }
}
