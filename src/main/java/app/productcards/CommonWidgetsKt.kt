/*
 * Reusable Compose pieces for product cards: a tinted icon, Coil-backed remote images, endlessly
 * looping Lottie error animations, a seller attribution tag and two button wrappers. Images are
 * requested through Coil with the URL as cache key, and a placeholder painter stands in while
 * loading and after failure. The Lottie composables load their JSON from the app's assets and draw
 * nothing until the composition has been parsed. The button wrappers pass their styling straight
 * on to the be package and only decide whether a tap reaches the caller's callback.
 */
package app.productcards

import android.os.Build
import android.text.SpannableString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Precision
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.Dispatchers
import app.res.DrawableIds
import app.res.ResourceIds2
import theme.AppColors

/**
 * Passes its arguments to the Material Icon; the tint default reads LocalContentColor at the call
 * site, so an untinted icon follows the colour of its surrounding content.
 */
@Composable
fun CustomIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String = "",
    tint: Color = LocalContentColor.current,
) {
    Icon(icon, contentDescription, modifier, tint)
}

/**
 * The same painter serves as both placeholder and error image, so a failed load keeps showing the
 * placeholder; with a null placeholder, neither state draws an image.
 */
@Composable
fun ImageContainer(
    modifier: Modifier = Modifier,
    url: String = "",
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Inside,
    placeholder: Painter? = null,
    precision: Precision = Precision.AUTOMATIC,
) {
    // The URL is used as both the memory and disk cache key, so two calls with the same URL share
    // one cached entry. Hardware bitmaps and RGB565 are allowed, which lowers memory use but drops
    // alpha precision and CPU pixel access.
    AsyncImage(
        ImageRequest.Builder(LocalContext.current)
            .dispatcher(Dispatchers.IO)
            // Animated images: ImageDecoder on API 28+, GIF decoder below
            .decoderFactory(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
            .data(url)
            .precision(precision)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .allowHardware(true)
            .allowRgb565(true)
            .crossfade(true)
            .build(),
        contentDescription,
        modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}

/**
 * The asset name is fixed, and IterateForever keeps the animation looping for as long as this
 * stays in composition.
 */
@Composable
fun LottieProductError(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("error_product.json")
    )
    LottieAnimation(
        composition,
        modifier,
        iterations = LottieConstants.IterateForever
    )
}

/**
 * The caller chooses the asset, while the layout is fixed: 80dp down from the top, at least 122dp
 * tall and full width.
 */
@Composable
fun LottieWishListPageError(fileName: String) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(fileName)
    )
    LottieAnimation(
        composition,
        modifier = Modifier
            .padding(top = 80.dp)
            .heightIn(min = 122.dp)
            .fillMaxWidth(),
        iterations = LottieConstants.IterateForever
    )
}

/**
 * A null URL skips the network request and draws the local placeholder directly. A non-null URL
 * uses that same drawable for both the loading and error states, so all three cases look alike
 * until an image arrives.
 */
@Composable
fun ProductCardImageView(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale,
) {
    imageUrl?.let {
        AsyncImage(
            it,
            "ProductCardImage",
            modifier,
            painterResource(DrawableIds.productPlaceholder),
            painterResource(DrawableIds.productPlaceholder),
            contentScale = contentScale,
        )
    } ?: run {
        Image(
            painterResource(DrawableIds.productPlaceholder),
            "ProductCardImage",
            modifier,
            contentScale = contentScale
        )
    }
}

/**
 * The tag's bottom-start corner stays square while the other three are rounded by 4dp. The label
 * carries an 8dp left inset and the name an 8dp right inset, so the pair reads as one chip with
 * only the appended space between them.
 */
@Composable
fun SoldAndFulfilledByView(
    modifier: Modifier,
    sellerName: SpannableString,
    onSellerNameClick: () -> Unit,
) {
    Box(modifier) {
        Row(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp,
                        bottomEnd = 4.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(AppColors.tagBackground())
        ) {
            RobotoCondensedRegularStyled(
                modifier = Modifier
                    .semantics { testTag = "tvSoldAndFillfillView" }
                    .padding(8.dp, 4.dp, 0.dp, 4.dp),
                stringResource(ResourceIds2.soldAndFulfilledBy) + " ",
                fontSize = 12.sp,
                color = AppColors.tagText()
            )
            ClickableRobotoCondensedBold(
                modifier = Modifier
                    .semantics { testTag = "tvOrganization" }
                    .padding(0.dp, 4.dp, 8.dp, 4.dp),
                sellerName.toString(),
                fontSize = 12.sp,
                color = AppColors.tagText(),
                onClick = {
                    onSellerNameClick()
                }
            )
        }
    }
}

/**
 * Every styling argument is forwarded unchanged; the defaults come from be.VitaminButtonDefaults
 * and are evaluated at each composition where the caller omits them.
 */
@Composable
fun VitaminPrimaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    icon: Painter? = null,
    contentDescription: String = "",
    iconSide: be.IconSide = be.IconSide.START,
    colors: TextStyle = be.VitaminButtonDefaults.textStyle(),
    elevation: be.ButtonElevation = be.VitaminButtonDefaults.elevation(),
    padding: PaddingValues = be.VitaminButtonDefaults.contentPadding(),
    onclick: () -> Unit,
) {
    be.PrimaryButton.Draw(
        text = text,
        modifier = modifier.semantics {
            // The test tag is taken from contentDescription, so with the default "" every such
            // button carries the same empty tag. The enabled parameter is not forwarded to
            // be.PrimaryButton.Draw; it only gates the click action.
            testTag = contentDescription
        },
        icon = icon,
        iconSide = iconSide,
        colors = colors,
        elevation = elevation,
        padding = padding,
        onClick = { if (enabled) onclick() },
    )
}

/**
 * Mirrors VitaminPrimaryButton but takes no contentDescription, so callers cannot set an
 * accessibility or test label through it.
 */
@Composable
fun VitaminSecondaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    icon: Painter? = null,
    iconSide: be.IconSide = be.IconSide.START,
    colors: TextStyle = be.VitaminButtonDefaults.textStyle(),
    elevation: be.ButtonElevation = be.VitaminButtonDefaults.elevation(),
    padding: PaddingValues = be.VitaminButtonDefaults.contentPadding(),
    onclick: () -> Unit,
) {
    // Unlike the primary button, no test tag is set here; enabled likewise only gates the click.
    be.SecondaryButton.Draw(
        text = text,
        modifier = modifier,
        icon = icon,
        iconSide = iconSide,
        colors = colors,
        elevation = elevation,
        padding = padding,
        onClick = { if (enabled) onclick() },
    )
}
