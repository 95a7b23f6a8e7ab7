/*
 * Draws the order card at a given index. The card has a header with the order id, the formatted
 * order date and an action link, then an optional payment-failed banner, then one OrderPartItem
 * per order part. The fragment supplies the Context and is handed to every click callback built
 * here. For each part, a seller code, a delivery id and a feedback target are worked out first and
 * passed into those callbacks. onPositionSelected goes to each part item unchanged.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import android.webkit.URLUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew

import components.AppText
import components.InfoBanner
import components.LinkText
import components.OrderPartItem

import kotlin.jvm.internal.Ref

import theme.AppColors

import utils.DateUtils

class OrderItemContent(

    private val orders: List<PhViewModelNew>,
    private val fragment: PurchaseHistoryFragment,
    private val onPositionSelected: (Int) -> Unit

) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within orders, since an out-of-range index throws. The caller's item
        // count therefore has to match this list's size.
        val orderModel = orders[index]
        Box(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 24.dp)) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.cardBackground)
            ) {

                Row(
                    modifier = Modifier.padding(top = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    Row(modifier = Modifier.weight(0.7f)) {
                        AppText(
                            Modifier.padding(start = 18.dp).semantics(properties = OrderIdSemantics),
                            stringResource(R.string.order_id_label),
                            14.sp,
                            AppColors.textColor
                        )
                        AppText(
                            Modifier.padding(start = 2.dp),
                            orderModel.orderId ?: "",
                            14.sp,
                            AppColors.textColor
                        )
                        // Only the first element of the formatted pair is shown, and a null result
                        // falls back to empty text.
                        AppText(
                            Modifier.padding(start = 18.dp).semantics(properties = OrderDateSemantics),
                            DateUtils.formatOrderDate(orderModel.orderDate, fragment.requireContext())?.first ?: "",
                            14.sp,
                            AppColors.textColor
                        )
                    }

                    Column(modifier = Modifier.weight(0.3f)) {
                        // Clicking the link gives PositionSelectedCallback the fragment and this
                        // card's order model.
                        LinkText(
                            Modifier
                                .semantics(properties = PositionSemantics)
                                .align(Alignment.End)
                                .padding(end = 18.dp),
                            R.string.order_action_label,
                            14.sp,
                            color = AppColors.actionColor,
                            onClick = PositionSelectedCallback(fragment, orderModel)
                        )
                    }
                }

                // The nullable equals returns false when paymentDetails or paymentStatus is null.
                // The banner therefore shows only for an exact, case-sensitive FAILED status.
                if (orderModel.paymentDetails?.paymentStatus.equals("FAILED")) {
                    InfoBanner(
                        Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp).semantics(properties = PaymentFailedSemantics),
                        stringResource(R.string.payment_failed_message),
                        painterResource(R.drawable.ic_payment_failed),
                        true,
                        true
                    )
                }

                // A null part list draws no parts. Entries in the list may themselves be null,
                // which is why it is accessed through safe calls.
                orderModel.orderPartList?.forEach {
                    // This holder stays null unless the seller name is non-empty. When the name is
                    // null or empty, OrderDetailsAction receives null.
                    val sellerCode = Ref.ObjectRef<String>()

                    // Seller code: policy URL for Decathlon parts, seller id otherwise
                    if (it?.sellerDetail?.sellerName.isNullOrEmpty().not()) {
                        sellerCode.element = if (it?.isDecathlon == true) it.sellerDetail?.policyUrl else it?.sellerDetail?.sellerId
                    }

                    // For example, a part with isDecathlon true and orderPartId P1 yields P1. Any
                    // other part yields its shippingId, and a null part or null value yields an
                    // empty string.
                    val deliveryId = (if (it?.isDecathlon == true) it.orderPartId else it?.shippingId) ?: ""
                    // A feedback link that URLUtil accepts as a valid URL is passed as is.
                    // Otherwise the part id is used, which may itself be null.
                    val deliveryAction = if (URLUtil.isValidUrl(it?.deliveryFeedbackLink)) it?.deliveryFeedbackLink
                    else it?.orderPartId

                    OrderPartItem(
                        Modifier.padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 16.dp),
                        it, fragment.requireContext(),
                        OrderDetailsAction(fragment, it, sellerCode.element),
                        OrderLinesAction(fragment, it, deliveryId),
                        OrderActionCallback(fragment, it),
                        OrderTapAction(fragment, it),
                        DeliveryFeedbackAction(fragment, deliveryAction), onPositionSelected
                    )
                }
            }
        }
    }
}
