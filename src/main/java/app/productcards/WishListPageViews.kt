/*
 * Composables for the wishlist page: three small wrappers that fix the font to appFontFamily, and
 * a product card built from them. The card takes all of its content as preformatted strings and
 * reports what the user does only through its two callbacks; it keeps no state of its own.
 * Optional strings that are blank hide their element, except the brand, which is always laid out.
 * Coil loads the image asynchronously at the requested size.
 */
package app.productcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.WonderButtonStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import androidx.compose.ui.res.stringResource
import productcards.NotificationDialogFragment
import resources.R
import theme.clickableTextColor

/** Font of the wishlist page texts. */
val appFontFamily = robotoCondensedRegular

/**
 * The expression body returns Text's Unit result.
 */
@Composable
fun CommonText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit) =
    Text(modifier = modifier, text = text, fontSize = fontSize, fontFamily = appFontFamily)

/**
 * The label colour is fixed to clickableTextColor, so the content colour from colors does not
 * reach the label.
 */
@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = WonderButtonStyle.outlined(),
    onClick: () -> Unit
) = TextButton(onClick = onClick, modifier = modifier, colors = colors) {
    Text(text = text, fontFamily = appFontFamily, color = clickableTextColor)
}

/**
 * Unlike LinkButton, the label takes its colour from the button's colors.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = WonderButtonStyle.outlined(),
    onClick: () -> Unit
) = Button(onClick = onClick, modifier = modifier, colors = colors) {
    Text(text = text, fontFamily = appFontFamily)
}

/**
 * One wishlist card: the image (requested at imageSize) with the sticker and the wishlist heart
 * over it, then brand, name, price with the slashed price and discount, and the rating. An
 * out-of-stock card is drawn faded. A tap anywhere calls onClick; the heart reports CLOSE (remove
 * from the wishlist) to onAction, and the link under the card CART (in stock) or SIMILAR (out of stock).
 */
@Composable
fun ProductImageWishList(
    imageUrl: String,
    productName: String,
    price: String,
    mrp: String,
    discount: String,
    rating: String = "",
    brandName: String = "",
    stickerText: String = "",
    ratingCount: String = "",
    showWishListIcon: Boolean = false,
    imageSize: Size,
    modelCode: String,
    isOutOfStock: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
    onAction: (NotificationDialogFragment) -> Unit = IgnoreResultCallback::onResult,
    onClick: () -> Unit
) {
    // The order of modifiers matters: alpha fades the whole card, image and link included, and a
    // faded card still answers taps. The modelCode tag identifies each card, so two cards with the
    // same modelCode share a tag.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTag = modelCode }
            .clickable { onClick() }
            .alpha(if (isOutOfStock) 0.5f else 1f)
    ) {
        // The Box stacks the sticker and the heart over the image, pinned to the top corners.
        Box {
            // aspectRatio(1f) makes the image a full-width square, size(imageSize) sets the size
            // Coil loads, and productName is used as the content description.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current).data(imageUrl).size(imageSize).build(),
                productName,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = contentScale
            )
            // isNotBlank also hides a sticker made only of spaces.
            if (stickerText.isNotBlank()) {
                Text(
                    text = stickerText,
                    modifier = Modifier.align(Alignment.TopStart).padding(4.dp),
                    fontSize = 10.sp,
                    fontFamily = appFontFamily
                )
            }
            // The heart has its own clickable inside the card's clickable, so a tap on the heart
            // is handled there and does not also call onClick.
            if (showWishListIcon) {
                Icon(
                    Icons.Filled.Favorite,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd).padding(6.dp)
                        .clickable { onAction(NotificationDialogFragment.CLOSE) },
                    tint = Color.Red
                )
            }
        }
        // Text block below the image, inset by 8.dp.
        Column(modifier = Modifier.padding(8.dp)) {
            // An empty brandName still lays out an empty Text line.
            CommonText(text = brandName, fontSize = 12.sp)
            // The name is capped at two lines and ends with an ellipsis when longer.
            Text(
                text = productName,
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // Price, slashed price and discount sit on one line.
            Row {
                CommonText(text = price, fontSize = 14.sp)
                // The struck-through price appears only when mrp is not blank.
                if (mrp.isNotBlank()) {
                    Text(
                        text = mrp,
                        modifier = Modifier.padding(start = 4.dp),
                        fontSize = 12.sp,
                        fontFamily = appFontFamily,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                if (discount.isNotBlank()) {
                    // Positional arguments are modifier, text and fontSize, in that order.
                    CommonText(Modifier.padding(start = 4.dp), discount, 12.sp)
                }
            }
            if (rating.isNotBlank()) {
                // For example, rating "4.2" with ratingCount "15" shows "4.2 (15)"; an empty
                // ratingCount shows "4.2 ()".
                CommonText(text = "$rating ($ratingCount)", fontSize = 12.sp)
            }
            // isOutOfStock chooses both the label and the action: true shows similar_items and
            // sends SIMILAR, false shows add_to_cart and sends CART.
            LinkButton(
                text = stringResource(if (isOutOfStock) R.string.similar_items else R.string.add_to_cart),
                onClick = { onAction(if (isOutOfStock) NotificationDialogFragment.SIMILAR else NotificationDialogFragment.CART) }
            )
        }
    }
}
