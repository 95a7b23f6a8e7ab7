package purchasehistoryui

import android.webkit.URLUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.util.AppUtils
import app.productcards.BodyMDText
import app.productcards.ClickableBodyText
import app.productcards.OrderPartView
import app.productcards.OrderStatusErrorView
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import resources.R
import theme.Refs

/**
 * One order of the history: its id and date with the link to its bill, a banner when its payment
 * failed, and a card per order part. Each part's clicks are handed out with that part's values.
 */
@Composable
fun PurchaseHistoryItem(
    order: PhViewModelNew,
    onOrderCancelClick: (PhOrderPartViewModelNew?) -> Unit,
    onOrderPartClick: (PhOrderPartViewModelNew?, ArrayList<PhOrderLineViewModelNew>?) -> Unit,
    onOrderLineItemClick: (PhOrderLineViewModelNew) -> Unit,
    onOrderLineDtClick: (String?, String?, ArrayList<PhOrderLineViewModelNew>?, Boolean?) -> Unit,
    onOrderFeedbackClick: (String?) -> Unit,
    onOrderBillClick: (PhViewModelNew?) -> Unit,
    onOecoClick: (Boolean?, String?) -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 24.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Refs.NEUTRAL_WHITE)
        ) {
            Row(modifier = Modifier.padding(top = 18.dp)) {
                Row(modifier = Modifier.weight(0.7f)) {
                    BodyMDText(
                        modifier = Modifier.padding(start = 18.dp),
                        text = stringResource(R.string.order_id_label) + " " + (order.orderId ?: ""),
                        fontSize = 14.sp
                    )
                    BodyMDText(
                        modifier = Modifier.padding(start = 18.dp),
                        text = AppUtils.formatDateTime(order.orderDate, "dd MMM yyyy"),
                        fontSize = 14.sp
                    )
                }
                ClickableBodyText(
                    modifier = Modifier.weight(0.3f).padding(end = 18.dp),
                    text = stringResource(R.string.order_action_label),
                    fontSize = 14.sp,
                    onClick = { onOrderBillClick(order) }
                )
            }

            // A missing payment status counts as not failed.
            if (order.paymentDetails?.paymentStatus == "FAILED") {
                OrderStatusErrorView(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    text = stringResource(R.string.payment_failed_message),
                    isErrorShow = true,
                    showIcon = false
                )
            }

            order.orderPartList?.forEach { part ->
                // The seller link carries the policy page for the shop's own parts and the seller
                // id for the others; it stays null when the part names no seller.
                val sellerCode = if (part.sellerDetail?.sellerName.isNullOrEmpty()) null
                else if (part.isDecathlon == true) part.sellerDetail?.policyUrl else part.sellerDetail?.sellerId
                // The shop's own parts are tracked by part id, the others by shipping id.
                val trackingId = if (part.isDecathlon == true) part.orderPartId else part.shippingId
                // The feedback opens its link when the part has a valid one, else the part id.
                val feedback = if (URLUtil.isValidUrl(part.deliveryFeedbackLink)) part.deliveryFeedbackLink else part.orderPartId

                OrderPartView(
                    modifier = Modifier.padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 16.dp),
                    orderPart = part,
                    context = context,
                    onSellerNameClick = { onOecoClick(part.isDecathlon, sellerCode) },
                    onTrackOrderClick = { onOrderLineDtClick(order.orderId, trackingId, part.orderLineList, part.isDecathlon) },
                    onCancelOrderClick = { onOrderCancelClick(part) },
                    onOrderDetailsClick = { onOrderPartClick(part, part.orderLineList) },
                    onDeliveryFeedbackClick = { onOrderFeedbackClick(feedback) },
                    onItemClick = { line -> if (line != null) onOrderLineItemClick(line) }
                )
            }
        }
    }
}
