/*
 * Draws the purchase-history screen's building blocks: order cards, the filter selector, the empty
 * state and the filter error card. None of these functions holds its own state. Every user action
 * goes out through a callback, and the caller owns values such as whether the filter dropdown is
 * open. OrderPartView is the main card: it draws one order part's header, delivery status, seller
 * link and action buttons, then one OrderLineView per line in the part. It reuses
 * TrackAndCancelButtonView and OrderStatusErrorView for the buttons and the cancelled banner,
 * while PhFilterView, FilterErrorLayout and NoItemsView are placed by the surrounding screen.
 */
package app.productcards

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.webkit.URLUtil
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.util.AppUtils
import app.analytics.util.ProductCardImage
import app.res.ColorIds
import app.res.DrawableIds
import app.res.RawIds
import app.res.ResourceIds2
import app.wonder.WonderTheme
import buttons.ActiveFilledButton
import buttons.ButtonStyles
import buttons.RoundedCornerButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import theme.Refs
import app.analytics.util.applyColorSpan

/**
 * Shows a white card with a message and one full-width button. The button only forwards its tap to
 * showPopUpMenu, so the caller decides what opening the filter menu means.
 */
@Composable
fun FilterErrorLayout(message: String, showPopUpMenu: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White),
    ) {
        BodyMDText(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .semantics(properties = WarningSemantics)
                .align(Alignment.Start),
            text = message,
            fontSize = 16.sp,
            color = Refs.N_DARK,
            textAlign = TextAlign.Start,
        )
        // The label is resolved from resources on each recomposition, so it follows the current
        // locale and configuration.
        val filter = stringResource(ResourceIds2.select_filter)

        // The button's padding comes after its semantics in the modifier chain, so the 16dp inset
        // surrounds the semantic node rather than sitting inside it.
        RoundedCornerButton(
            text = filter,
            modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = FilterButtonSemantics)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            shape = ButtonStyles.shape,
            onClick = { showPopUpMenu() },
        )
    }
}

/**
 * Draws nothing at all unless isDeliveryCompleted is true. Because that flag defaults to false, a
 * caller must pass true explicitly to show the animation, message and button.
 */
@Composable
fun NoItemsView(
    modifier: Modifier = Modifier,
    isDeliveryCompleted: Boolean = false,
    errorMessage: String,
    btnText: String,
    onContinueShoppingClick: () -> Unit,
) {
    // The Lottie composition and its animation state are created only inside this branch, so they
    // are remembered only while the branch is active and are dropped when the flag turns false.
    if (isDeliveryCompleted) {
        // rememberLottieComposition loads the raw resource asynchronously and yields null until it
        // is ready. Until then LottieAnimation below draws nothing, but the 256dp height it
        // reserves keeps the layout steady.
        val noAddressComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(RawIds.no_items_animation),
        )
        // With IterateForever and isPlaying fixed to true, the animation loops for as long as this
        // branch stays composed.
        val noAddressProgress by animateLottieCompositionAsState(
            composition = noAddressComposition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Progress is passed as a lambda, so the animated value is read at draw time and each
            // frame does not force this column to recompose.
            LottieAnimation(
                composition = noAddressComposition,
                progress = { noAddressProgress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp),
            )
            BodyXSmallText(
                modifier = Modifier.padding(top = 24.dp),
                text = errorMessage,
                fontSize = 14.sp,
                color = Refs.N_DARK,
                fontStyle = FontStyle.Normal,
            )
            // The button forwards its tap to onContinueShoppingClick and carries no other logic.
            ActiveFilledButton(
                text = btnText,
                modifier = Modifier.padding(top = 32.dp),
                shape = ButtonStyles.shape,
                onClick = { onContinueShoppingClick() },
            )
        }
    }
}

/**
 * Draws one purchased item: its image, brand, name, size, quantity and price, with a chevron, plus
 * a return-status panel when the line has been returned. A null orderLine still renders, with
 * empty text fields. Every tap on the card reports the same, possibly null, orderLine through
 * onItemClick.
 */
@Composable
fun OrderLineView(
    modifier: Modifier = Modifier,
    orderLine: PhOrderLineViewModelNew?,
    onItemClick: (orderLine: PhOrderLineViewModelNew?) -> Unit,
) {
    // Only returned lines get the 1dp rounded border. The clip comes after the border, so the
    // white background and the click ripple are cut to the same 4dp corners. Both branches end in
    // the same clickable handler.
    val modifierProduct = if (orderLine != null && orderLine.isReturned) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, Refs.PRIMARY_PEACEFUL, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .background(Refs.NEUTRAL_WHITE)
            .clickable {
                onItemClick(orderLine)
            }
    } else {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Refs.NEUTRAL_WHITE)
            .clickable {
                onItemClick(orderLine)
            }
    }
    // The caller's modifier goes on the outer Box and the product modifier on the inner Column, so
    // the caller's padding lies outside the border and outside the clickable area.
    Box(modifier = modifier) {
        Column(modifier = modifierProduct) {
            Box {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(1.dp)
                        .wrapContentHeight(),
                ) {
                    Box(
                        modifier = Modifier.size(92.dp, 92.dp),
                    ) {
                        // The image sits in a fixed 92 by 92 dp box and uses ContentScale.Fit, so
                        // images of any aspect ratio are scaled down without cropping.
                        ProductCardImage(
                            orderLine?.productImage,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .semantics(properties = ProductImageSemantics),
                            contentScale = ContentScale.Fit,
                        )
                    }

                    // The weight lets the text column take whatever width the image leaves over.
                    // The 32dp end padding keeps the text clear of the right arrow, which is drawn
                    // over the same Box.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp, end = 32.dp),
                    ) {
                        val phProductBrandName = orderLine?.brandName
                        // The brand row is left out when the brand is null or empty, so the name
                        // moves up instead of leaving a blank line.
                        if (!phProductBrandName.isNullOrEmpty()) {
                            BodyLargeText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(properties = BrandNameSemantics)
                                    .wrapContentHeight()
                                    .padding(top = 4.dp),
                                text = orderLine?.brandName ?: "",
                                fontSize = 14.sp,
                                color = Refs.N_DARK,
                            )
                        }
                        Spacer(modifier = Modifier.padding(top = 4.dp))
                        BodyMDText(
                            modifier = Modifier
                                .semantics(properties = ProductNameSemantics2)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 4.dp),
                            text = orderLine?.productName ?: "",
                            fontSize = 14.sp,
                            color = Refs.N_DARK,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Start,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp),
                        ) {
                            // The size and quantity groups each get a fixed 120dp width, so the
                            // quantity column lines up across rows whatever length the size text
                            // has.
                            Row(modifier = Modifier.width(120.dp)) {
                                BodyMDText(
                                    modifier = Modifier
                                        .semantics(properties = SizeSemantics)
                                        .wrapContentHeight(),
                                    text = LocalContext.current.getString(ResourceIds2.size_label) +
                                        LocalContext.current.getString(ResourceIds2.label_separator),
                                    fontSize = 14.sp,
                                    color = Refs.N_DARK,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    textAlign = TextAlign.Start,
                                )
                                BodyLargeText(
                                    modifier = Modifier
                                        .semantics(properties = SizeValueSemantics)
                                        .wrapContentHeight(),
                                    text = orderLine?.size ?: "",
                                    fontSize = 14.sp,
                                    color = Refs.N_DARK,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            Row(modifier = Modifier.width(120.dp)) {
                                BodyMDText(
                                    modifier = Modifier
                                        .semantics(properties = QuantitySemantics)
                                        .wrapContentHeight(),
                                    text = LocalContext.current.getString(ResourceIds2.quantity_label) +
                                        LocalContext.current.getString(ResourceIds2.label_separator),
                                    fontSize = 14.sp,
                                    color = Refs.N_DARK,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    textAlign = TextAlign.Start,
                                )
                                BodyLargeText(
                                    modifier = Modifier
                                        .semantics(properties = QuantityValueSemantics)
                                        .wrapContentHeight(),
                                    text = orderLine?.qty.toString(),
                                    fontSize = 14.sp,
                                    color = Refs.N_DARK,
                                )
                            }
                        }
                        Row(modifier = Modifier.fillMaxWidth()) {
                            BodyMDText(
                                modifier = Modifier
                                    .semantics(properties = ItemPriceSemantics)
                                    .padding(top = 4.dp)
                                    .wrapContentHeight(),
                                text = LocalContext.current.getString(ResourceIds2.price_label) +
                                    LocalContext.current.getString(ResourceIds2.label_separator),
                                fontSize = 14.sp,
                                color = Refs.N_DARK,
                                textAlign = TextAlign.Start,
                            )

                            // The price is formatted only when sellingPrice is non-null. Otherwise
                            // the label is shown with an empty value.
                            val phProductPrice =
                                orderLine?.sellingPrice?.let { AppUtils.formatRupees(it) } ?: ""

                            BodyLargeText(
                                modifier = Modifier
                                    .semantics(properties = PriceValueSemantics)
                                    .padding(top = 4.dp)
                                    .wrapContentHeight(),
                                text = phProductPrice,
                                fontSize = 14.sp,
                                color = Refs.N_DARK,
                            )
                        }
                    }
                }

                // The arrow is placed in the Box over the row rather than inside it, and is
                // centred vertically against the whole product row.
                Image(
                    painterResource(DrawableIds.RightArrow),
                    contentDescription = "Right Arrow",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp),
                )
            }

            // The return panel needs a non-null line flagged as returned, which is the same test
            // that picks the bordered modifier above.
            if (orderLine != null && orderLine.isReturned) {
                // The status title is trimmed before use, because its length sets the colour-span
                // start below. Surrounding spaces would move the coloured range.
                val statusTitle = orderLine.returnItem?.statusTitle?.trim() ?: ""
                // Only the exact value DROP_AT_STORE selects the drop-off text. Any other return
                // type, and a null returnItem, fall through to the other string.
                val returnMode = if (orderLine.returnItem?.returnType == "DROP_AT_STORE") {
                    LocalContext.current.getString(ResourceIds2.ph_return_type_drop)
                } else {
                    LocalContext.current.getString(ResourceIds2.ph_return_type_swtich)
                }
                // The text has the form title, colon, space, mode. With an 8-character title such
                // as Returned, the span start passed is 8 + 1 = 9, the space after the colon, and
                // the end is the full length. An empty title gives a start of 1.
                val returnStatusText = statusTitle + ": " + returnMode
                // Colours the part after the status title
                val spannedText = AppUtils.applyColorSpan(
                    LocalContext.current,
                    null,
                    returnStatusText,
                    statusTitle.length + 1,
                    returnStatusText.length,
                    ColorIds.return_highlight,
                    1,
                )
                    .toString()

                Column(modifier = Modifier.padding(top = 16.dp)) {
                    Column(
                        modifier = Modifier
                            .border(1.dp, Refs.PRIMARY_PEACEFUL)
                            .background(Refs.SURFACE_LIGHT)
                            .padding(10.dp),
                    ) {
                        BodyMDText(
                            modifier = Modifier
                                .semantics(properties = OrderModeStatusSemantics)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = spannedText,
                            fontSize = 14.sp,
                            color = Refs.N_DARK,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Start,
                        )
                        // Refund details are shown for Decathlon items or when a seller name is known
                        if (orderLine.isDecathlon ||
                            !orderLine.sellerDetail?.sellerName.isNullOrEmpty()
                        ) {
                            // Both the outer condition and a non-null returnItem are needed. A
                            // returned line without return details shows only the status row.
                            if (orderLine.returnItem != null) {
                                val refundLabel = stringResource(ResourceIds2.refund_mode_label)
                                // Lines with the isDecathlon flag show the refund mode. Other
                                // lines reach this point only because a seller name is present, so
                                // they show the seller instead.
                                val refundDetail = if (orderLine.isDecathlon) {
                                    // The two known return types map to fixed labels. Any other
                                    // type shows the raw refundMode from the return item.
                                    val refundModeText = when (orderLine.returnItem?.returnType) {
                                        "REPLACEMENT_RETURN" -> stringResource(ResourceIds2.replacement_label)
                                        "EXCHANGE_RETURN" -> stringResource(ResourceIds2.exchange_label)
                                        else -> orderLine.returnItem?.refundMode
                                    }
                                    // This uses the same pattern as the status text: the span
                                    // starts one character after the label, so with a 6-character
                                    // label the range passed starts at index 7.
                                    val refundText = refundLabel + ": " + refundModeText
                                    AppUtils.applyColorSpan(
                                        LocalContext.current,
                                        null,
                                        refundText,
                                        refundLabel.length + 1,
                                        refundText.length,
                                        ColorIds.return_highlight,
                                        1,
                                    ).toString()
                                } else {
                                    // The seller name here is non-empty, because the enclosing
                                    // condition required it when the isDecathlon flag is false.
                                    stringResource(ResourceIds2.seller_label) + " " +
                                        (orderLine.sellerDetail?.sellerName ?: "")
                                }
                                BodyMDText(
                                    modifier = Modifier
                                        .semantics(properties = RefundModeSemantics)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 2.dp),
                                    text = refundDetail,
                                    fontSize = 14.sp,
                                    color = Refs.N_DARK,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    textAlign = TextAlign.Start,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one order part as a white card. The order type heading and the order-details link come
 * first, followed by the delivery or expected date, an underlined seller link, track and cancel
 * buttons, a cancelled banner, each order line and finally a feedback link. Every piece is shown
 * or hidden from fields of orderPart, and every tap is forwarded to its own callback. A null
 * orderPart shows only the heading row.
 */
@Composable
fun OrderPartView(
    modifier: Modifier = Modifier,
    orderPart: PhOrderPartViewModelNew?,
    context: Context,
    onSellerNameClick: () -> Unit,
    onTrackOrderClick: () -> Unit,
    onCancelOrderClick: () -> Unit,
    onOrderDetailsClick: () -> Unit,
    onDeliveryFeedbackClick: () -> Unit,
    onItemClick: (orderLine: PhOrderLineViewModelNew?) -> Unit,
) {
    // The whole card is wrapped in WonderTheme with false as its argument, so every child reads
    // its theme values from that call.
    WonderTheme(false) {
        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Refs.NEUTRAL_WHITE)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // The heading takes all the spare width through its weight, which pushes the
                // order-details link to the end of the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BodyMDText(
                        modifier = Modifier
                            .semantics(properties = OrderTypeSemantics)
                            .weight(1f)
                            .padding(start = 8.dp, top = 16.dp),
                        text = AppUtils.getDeliveryLabel(context, orderPart?.orderType ?: ""),
                        fontSize = 14.sp,
                        color = Refs.N_DARK,
                        textAlign = TextAlign.Start,
                    )
                    // The order-details link is hidden only when paymentStatus is exactly FAILED.
                    // A null orderPart or a null status still shows it.
                    if (orderPart?.paymentStatus != "FAILED") {
                        ClickableBodyText(
                            modifier = Modifier
                                .padding(top = 20.dp, end = 16.dp)
                                .semantics(properties = OrderDetailsSemantics),
                            text = stringResource(ResourceIds2.order_detail),
                            fontSize = 14.sp,
                            color = Refs.PRIMARY_PEACEFUL,
                            onClick = { onOrderDetailsClick() },
                        )
                    }
                }

                // The status is read once into a local val so that Kotlin can smart-cast it to
                // non-null in the checks below.
                val currentStatus = orderPart?.currentStatus

                if (currentStatus != null) {
                    // A status row is shown only for an order that is not cancelled and has a date
                    // to show: a delivered order needs deliveryDate, and any other order needs
                    // edd. Otherwise the row is left out rather than showing an empty date.
                    if (!currentStatus.isCancelled &&
                        ((currentStatus.isDelivered && !orderPart?.deliveryDate.isNullOrBlank()) ||
                            (!currentStatus.isDelivered && !orderPart?.edd.isNullOrBlank()))
                    ) {
                        Row(modifier = Modifier.padding(start = 8.dp, top = 4.dp)) {
                            // The check uses the raw date fields, but the text is built from the
                            // separate DdMmmYyyy fields passed through shortenMonthDate. The
                            // string resource is chosen by getDeliveryStatusRes from the order
                            // type and whether the order is delivered.
                            val statusText =
                                if (currentStatus.isDelivered && !orderPart?.deliveryDate.isNullOrBlank()) {
                                    stringResource(
                                        AppUtils.getDeliveryStatusRes(orderPart?.orderType, currentStatus.isDelivered),
                                        AppUtils.shortenMonthDate(orderPart?.deliveryDateDdMmmYyyy),
                                    )
                                } else {
                                    stringResource(
                                        AppUtils.getDeliveryStatusRes(orderPart?.orderType, currentStatus.isDelivered),
                                        AppUtils.shortenMonthDate(orderPart?.eddDdMmmYyyy),
                                    )
                                }
                            BodyLargeText(
                                text = statusText,
                                fontSize = 16.sp,
                                color = Refs.N_DARK,
                            )

                            // The star icon is shown only for delivered orders with a delivery
                            // date, after the date text in the same row.
                            if (currentStatus.isDelivered) {
                                if (!orderPart?.deliveryDate.isNullOrBlank()) {
                                    TintedIcon(
                                        modifier = Modifier
                                            .semantics(properties = DeliveredIconSemantics)
                                            .size(20.dp)
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp),
                                        painter = te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star)),
                                        contentDescription = stringResource(ResourceIds2.cd_feedback_star),
                                        tint = Refs.S,
                                    )
                                }
                            }
                        }
                    }
                }

                // The seller link is drawn only when the seller name is non-empty.
                if (!orderPart?.sellerDetail?.sellerName.isNullOrEmpty()) {
                    // SpannableString copies the name into a text that can carry spans, so the
                    // underline can be attached below.
                    val underlineText = SpannableString(orderPart?.sellerDetail?.sellerName ?: "")
                    // The span runs from 0 to the full length, which underlines the whole name. A
                    // flags value of 0 leaves the span behaviour at its default.
                    underlineText.setSpan(UnderlineSpan(), 0, underlineText.length, 0)
                    UnderlinedClickableText(
                        modifier = Modifier.padding(start = 8.dp, top = 16.dp),
                        text = underlineText,
                        onClick = { onSellerNameClick() },
                    )
                }

                // The row is added when either button applies. TrackAndCancelButtonView then hides
                // whichever of the two buttons is not needed.
                if ((orderPart?.showStatusTimeLine == true) ||
                    (orderPart?.currentStatus?.eligibleForCancel == true)
                ) {
                    // The button labels are fixed text here rather than string resources, so they
                    // do not change with the locale.
                    TrackAndCancelButtonView(
                        modifier = Modifier.padding(start = 8.dp, top = 12.dp),
                        "Track Order",
                        "Cancel Order",
                        orderPart?.showStatusTimeLine == true,
                        orderPart?.currentStatus?.eligibleForCancel ?: false,
                        { onTrackOrderClick() },
                        { onCancelOrderClick() },
                    )
                }

                // Inside this branch isCancelled is known to be true, so isErrorShow always
                // receives true. showIcon is false, so the banner shows only the status title.
                if (orderPart != null && orderPart.currentStatus?.isCancelled == true) {
                    OrderStatusErrorView(
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 12.dp),
                        text = orderPart.currentStatus?.statusTitle ?: "",
                        isErrorShow = orderPart.currentStatus?.isCancelled ?: false,
                        showIcon = false,
                    )
                }

                // Each line gets its own OrderLineView. The click lambda reports the line captured
                // in the loop, whatever value the child passes back.
                orderPart?.orderLineList?.forEach { orderLine ->
                    OrderLineView(
                        modifier = Modifier.padding(start = 8.dp, top = 18.dp, end = 8.dp, bottom = 8.dp),
                        orderLine = orderLine,
                        onItemClick = { onItemClick(orderLine) },
                    )
                }

                // The feedback link needs all of the following: an order type other than TAKEAWAY,
                // a delivered status and isDecathlon exactly true. A null value for either of the
                // last two counts as false.
                if (orderPart != null && orderPart.orderType != "TAKEAWAY") {
                    if (orderPart.currentStatus?.isDelivered == true && orderPart.isDecathlon == true) {
                        // URLUtil.isValidUrl returns false for a null or empty string, so a
                        // missing link only blocks the feedback entry when deliveryFeedback is
                        // also true.
                        val isTrue = URLUtil.isValidUrl(orderPart.deliveryFeedbackLink)
                        // The link appears when there is a valid feedback URL, or when
                        // deliveryFeedback is false. It is hidden only when the URL is invalid and
                        // deliveryFeedback is true.
                        if (isTrue || !orderPart.deliveryFeedback) {
                            ClickableBodyText(
                                modifier = Modifier
                                    .padding(top = 8.dp, end = 16.dp, bottom = 10.dp)
                                    .semantics(properties = DeliveryFeedbackSemantics)
                                    .align(Alignment.End),
                                text = stringResource(ResourceIds2.feedback),
                                fontSize = 14.sp,
                                color = Refs.PRIMARY_PEACEFUL,
                                onClick = { onDeliveryFeedbackClick() },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a rounded banner with a text and an optional icon. It draws nothing when isErrorShow is
 * false, so callers can always place it and let the flag decide.
 */
@Composable
fun OrderStatusErrorView(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    isErrorShow: Boolean,
    showIcon: Boolean,
) {
    // When the flag is false even the Box is skipped, so the caller's padding takes up no space.
    if (isErrorShow) {
        Box(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Refs.E),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyLargeText(
                    modifier = Modifier.padding(12.dp),
                    text = text,
                    fontSize = 14.sp,
                    color = Refs.N_DARK,
                )
                // The icon needs both showIcon and a non-null painter. Because icon defaults to
                // null, passing showIcon = true alone still shows no icon.
                if (showIcon && icon != null) {
                    Image(
                        painter = icon,
                        contentDescription = stringResource(ResourceIds2.cd_status_icon),
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * Draws the Showing label next to a chip holding the selected filter's title, with a dropdown
 * listing every option. Whether the dropdown is open comes from the caller: opening, closing and
 * dismissing all call onToggleDropdown, and picking an item calls only onFilterSelected.
 */
@Composable
fun PhFilterView(
    filterOptions: ArrayList<PhFilter>,
    isPhFilterContentVisible: Boolean,
    selectedFilter: PhFilter,
    isDropdownExpanded: Boolean,
    onToggleDropdown: () -> Unit,
    onFilterSelected: (PhFilter) -> Unit,
) {
    // With no options the whole card is left out, so no empty dropdown can be opened.
    if (filterOptions.isNotEmpty()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Refs.NEUTRAL_WHITE,
            contentColor = Refs.N_DARK,
            border = BorderStroke(2.dp, Refs.N),
            elevation = 1.dp,
        ) {
            Row {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .background(Refs.NEUTRAL_WHITE),
                ) {
                    BodyMDText(
                        modifier = Modifier
                            .padding(12.dp)
                            .semantics(properties = ShowingOrderSemantics),
                        text = stringResource(ResourceIds2.showing),
                        fontSize = 14.sp,
                        color = Refs.N_DARK,
                        textAlign = TextAlign.Start,
                    )
                }
                // The clip leaves the bottom-start corner square, and the background is drawn
                // inside that clipped shape.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 0.dp))
                        .background(colorResource(ColorIds.filter_background))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = isPhFilterContentVisible,
                            onClick = { onToggleDropdown() },
                        ),
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(DrawableIds.FilterIcon),
                            contentDescription = "Filter",
                            modifier = Modifier.padding(end = 16.dp),
                        )
                        // Only the selected filter's title is shown here. The chip does not check
                        // that selectedFilter is one of filterOptions.
                        BodyMDText(
                            modifier = Modifier.semantics(properties = LastMonthSemantics),
                            text = selectedFilter.title.toString(),
                            fontSize = 14.sp,
                            color = Refs.N_LIGHT,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // Dismissing the menu, by tapping outside it or pressing back, calls the same
                    // toggle as opening it. The caller must therefore flip its expanded state on
                    // each call.
                    DropdownMenu(
                        expanded = isDropdownExpanded,
                        onDismissRequest = { onToggleDropdown() },
                        modifier = Modifier
                            .widthIn(min = 200.dp)
                            .background(Color.White),
                    ) {
                        // The items keep the order of filterOptions. A selection does not close
                        // the menu by itself, so the caller must clear isDropdownExpanded in
                        // onFilterSelected if the menu should close.
                        filterOptions.forEach { item ->
                            DropdownMenuItem(
                                onClick = {
                                    onFilterSelected(item)
                                },
                            ) {
                                BodyStandardText(
                                    text = item.title.toString(),
                                    modifier = Modifier.fillMaxWidth(),
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            // A divider follows every item, including the last one.
                            Divider(
                                thickness = 1.dp,
                                color = Refs.N,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out up to two buttons in a row, each shown by its own flag, and forwards their taps to the
 * given callbacks. With both flags false it draws an empty Box with the caller's modifier.
 */
@Composable
fun TrackAndCancelButtonView(
    modifier: Modifier,
    trackOrderButton: String,
    cancelOrderButton: String,
    isTrackOrderButtonVisible: Boolean,
    isCancelButtonVisible: Boolean,
    onTrackOrderClick: () -> Unit,
    onCancelOrderClick: () -> Unit,
) {
    Box(modifier = modifier) {
        Row {
            // The track button and the 16dp gap after it come and go together, so a lone cancel
            // button starts flush with the start of the row.
            if (isTrackOrderButtonVisible) {
                RoundedCornerButton(
                    text = trackOrderButton,
                    modifier = Modifier
                        .height(35.dp)
                        .semantics(properties = TrackOrderSemantics),
                    shape = ButtonStyles.shape,
                    textStyle = ButtonStyles.textStyle,
                    appearance = ButtonStyles.appearance(),
                    onClick = { onTrackOrderClick() },
                )
                // A padding-only Spacer has no size of its own, so the start padding sets its
                // width to 16dp.
                Spacer(modifier = Modifier.padding(start = 16.dp))
            }

            // Both buttons share the fixed 35dp height, shape, text style and appearance, so they
            // line up when shown side by side.
            if (isCancelButtonVisible) {
                ActiveFilledButton(
                    text = cancelOrderButton,
                    modifier = Modifier
                        .background(Refs.NEUTRAL_WHITE)
                        .height(35.dp)
                        .semantics(properties = CancelOrderSemantics),
                    shape = ButtonStyles.shape,
                    textStyle = ButtonStyles.textStyle,
                    appearance = ButtonStyles.appearance(),
                    onClick = { onCancelOrderClick() },
                )
            }
        }
    }
}
