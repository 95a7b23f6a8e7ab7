/*
 * Shared Jetpack Compose pieces for product and order screens: a loader overlay, horizontal
 * pickers for colors and product articles, a two-segment tab switch, product card text and image
 * parts, and an error banner. Most text goes through RobotoCondensedWithFontWeight, which resolves
 * a color resource id, applies an alpha, and renders in the device's condensed sans-serif family.
 * Picker selection lives in a MutableIntState. ColorListView and CustomBrandSizeTabs remember
 * their own, starting at 0, while ProductSize takes one from its caller so the caller can read or
 * reset it. Selections travel back to callers only through the callback lambdas.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.product.PdColorVm

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import java.util.Locale
import app.res.ColorIds
import app.res.DrawableIds
import resources.FontIds
import resources.RawIds
import app.res.ResourceIds2

/**
 * Fills the whole available area with a transparent layer that swallows taps, so content
 * underneath cannot be used while a request runs. A 56dp animation loops at the top center.
 */
@Composable
fun AnimatedApiLoader() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            // consumes clicks on everything below the loader
            .clickable { },
    ) {

        // The composition is null until the raw resource has been parsed, so the animation draws
        // nothing for the first frames.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.apiLoader))
        // IterateForever keeps the animation looping for as long as the loader stays in
        // composition. Removing the loader is the only way to stop it.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.TopCenter)
        )

    }

}

/**
 * Shows an uppercased colors title and then a horizontal strip with one ColorImageItem per color.
 * The selection state is remembered here and starts at index 0. It is reset only when this
 * composable leaves composition, not when a different colors list is passed in.
 */
@Composable
fun ColorListView(colors: ArrayList<PdColorVm>, callBack: (Int) -> Unit) {

    val selectedIndex: MutableIntState = remember { mutableIntStateOf(0) }
    // Locale.ROOT keeps the uppercasing independent of the device language, so locale-specific
    // case rules cannot change the title's letters.
    RobotoCondensedWithFontWeight(
        modifier = Modifier.wrapContentSize(),
        text = ResourceIds2.colorsTitle.run { stringResource(id = this) }.uppercase(Locale.ROOT),
        fontSize = 14.sp,
        color = ColorIds.titleText,
        fontWeight = FontWeight.Bold
    )
    // Padding on an empty Spacer sets its size, so 4dp on every side leaves an 8dp gap below the
    // title.
    Spacer(modifier = Modifier.padding(4.dp))
    Row(
        modifier = Modifier
            .padding(end = 4.dp)
            .fillMaxWidth()
    ) {

        // Every item gets the same list, callback and selectedIndex object, so all items read and
        // write one shared selection. The element itself is ignored and only the index is passed,
        // so each item looks its color up in colors by position.
        LazyRow(
            modifier = Modifier.background(colorResource(ColorIds.lightBackground)),
            content = {
                itemsIndexed(colors) { index, _ ->
                    ColorImageItem(colors, callBack, selectedIndex).composeItem(this, index)
                }
            }
        )

    }

}

/**
 * Two-segment toggle that reads only list[0] and list[1]. The list needs at least two entries or
 * composition throws IndexOutOfBoundsException, and any further entries are never shown. callBack
 * is not called for the initial 0, only on taps, and tapping the already selected segment calls it
 * again with the same index.
 */
@Composable
fun CustomBrandSizeTabs(
    list: List<String>,
    selectedColor: Color,
    unselectedColor: Color,
    callBack: (tabIndex: Int) -> Unit
) {

    var selectedIndex by remember { mutableIntStateOf(0) }

    // Fixed 25dp height with a 1dp square border around both segments. The segments fill that
    // height, so the border frames them exactly.
    Column(
        modifier = Modifier
            .height(25.dp)
            .wrapContentWidth()
            .border(1.dp, colorResource(ColorIds.tabBorder), RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .clickable {
                        // The state is updated before the callback runs, so callBack receives the
                        // new index (0 here, 1 in the second segment) and the segment recolors on
                        // the next recomposition.
                        selectedIndex = 0
                        callBack(selectedIndex)
                    }
            ) {
                // The selected segment gets selectedColor behind lightBackground text, and the
                // other gets unselectedColor behind primaryText, so the two colors swap when the
                // selection changes.
                Column(
                    modifier = if (selectedIndex == 0) {
                        Modifier
                            .fillMaxHeight()
                            .background(selectedColor)
                    } else {
                        Modifier
                            .fillMaxHeight()
                            .background(unselectedColor)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    RobotoCondensedWithFontWeight(
                        modifier = Modifier
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentSize(),
                        text = list[0],
                        fontSize = 12.sp,
                        color = if (selectedIndex == 0) ColorIds.lightBackground
                        else ColorIds.primaryText,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            Box(
                modifier = Modifier
                    .clickable {
                        selectedIndex = 1
                        callBack(selectedIndex)
                    }
            ) {
                Column(
                    modifier = if (selectedIndex == 1) {
                        Modifier
                            .fillMaxHeight()
                            .background(selectedColor)
                    } else {
                        Modifier
                            .fillMaxHeight()
                            .background(unselectedColor)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The paddings add up to 12dp on the left and right and 4dp on top and bottom,
                    // whereas the first segment has 10dp on the sides only.
                    RobotoCondensedWithFontWeight(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 8.dp, end = 8.dp)
                            .padding(4.dp),
                        text = list[1],
                        fontSize = 12.sp,
                        color = if (selectedIndex == 1) ColorIds.lightBackground
                        else ColorIds.primaryText,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

        }

    }

}

/**
 * thickness is in whole dp: 1 gives a full-width strip 1dp tall.
 */
@Composable
fun HorizontalLine(color: Color, thickness: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness.dp)
            .background(color)
    )
}

/**
 * Stacks a brand row with a tappable action icon, a product name of up to two lines, and a row of
 * two bold labels taken from string resources. Only the icon triggers callBack, and taps on the
 * text do nothing.
 */
@Composable
fun ModelCardBrandWithDescription(
    brandName: String,
    productName: String,
    size: String,
    qty: String,
    callBack: () -> Unit
) {
    Column {
        Spacer(modifier = Modifier.padding(2.dp))
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the brand name all the width left after the icon and spacer, which
            // keeps the icon at the right end. Long names are cut to one line with an ellipsis by
            // the helper's defaults.
            RobotoCondensedWithFontWeight(
                modifier = Modifier.weight(1f),
                text = brandName,
                fontSize = 14.sp,
                color = ColorIds.primaryText,
                fontWeight = FontWeight.Bold
            )

            Image(
                painter = painterResource(id = DrawableIds.brandActionIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        callBack()
                    },
                contentScale = ContentScale.Fit
            )

            // A 4dp padding makes an 8dp trailing gap after the icon.
            Spacer(modifier = Modifier.padding(4.dp))

        }

        Spacer(modifier = Modifier.padding(2.dp))

        RobotoCondensedWithFontWeight(
            modifier = Modifier.fillMaxWidth(),
            text = productName,
            fontSize = 14.sp,
            color = ColorIds.productNameText,
            fontWeight = FontWeight.Normal,
            maxLines = 2
        )

        Spacer(modifier = Modifier.padding(2.dp))

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            RobotoCondensedWithFontWeight(
                modifier = Modifier.wrapContentSize(),
                text = ResourceIds2.detailLabelFirst.run { stringResource(this, *emptyArray<Any>()) },
                fontSize = 14.sp,
                color = ColorIds.primaryText,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.padding(4.dp))

            RobotoCondensedWithFontWeight(
                modifier = Modifier.wrapContentSize(),
                text = ResourceIds2.detailLabelSecond.run { stringResource(this, *emptyArray<Any>()) },
                fontSize = 14.sp,
                color = ColorIds.primaryText,
                fontWeight = FontWeight.Bold
            )

        }

    }
}

/**
 * Renders only the bold price label string from resources, in a wrapped-size text.
 */
@Composable
fun PriceWithDiscount(item: PhOrderLineViewModelNew) {

    RobotoCondensedWithFontWeight(
        modifier = Modifier.wrapContentSize(),
        text = ResourceIds2.priceLabel.run { stringResource(this, *emptyArray<Any>()) },
        fontSize = 14.sp,
        color = ColorIds.primaryText,
        fontWeight = FontWeight.Bold
    )

}

/**
 * A non-null link is loaded by Coil, with the placeholder drawable shown while loading and on
 * failure. A null link shows that drawable directly, with 6dp more padding added after the
 * caller's modifier. The let block returns Unit, never null, so the elvis branch runs only when
 * imgLink is null.
 */
@Composable
fun ProductCardImageView(
    imgLink: String?,
    modifier: Modifier,
    contentScale: ContentScale
) {
    imgLink?.let {
        AsyncImage(
            model = it,
            contentDescription = "ProductCardImage",
            modifier = modifier,
            placeholder = painterResource(id = DrawableIds.productPlaceholder),
            error = painterResource(id = DrawableIds.productPlaceholder),
            contentScale = contentScale
        )
    } ?: Image(
        painter = painterResource(id = DrawableIds.productPlaceholder),
        contentDescription = "ProductCardImage",
        modifier = modifier.padding(6.dp),
        contentScale = contentScale
    )
}

/**
 * Lays out one ArticleListItem per article of model in a horizontal strip. All items share the
 * caller's sizeIndex, and the context and callback are passed through unchanged, so a selection is
 * reported as article, product and flag through callBackArticleOne.
 */
@Composable
fun ProductSize(
    sizeIndex: MutableIntState,
    model: PdVm?,
    requireContext: Context,
    callBackArticleOne: (PdArticleVm, PdVm, Boolean) -> Unit
) {
    // When model or its articles are null, this becomes an empty list and the row shows no items.
    var filteredArticles: ArrayList<PdArticleVm> = model?.articles ?: arrayListOf()
    val articleOne = model?.articles
        ?.firstOrNull { it.isItemStockAvailable }
    Column {
        LazyRow(
            modifier = Modifier.background(colorResource(ColorIds.lightBackground))
        ) {
            // Each item gets a new empty selectedList on every recomposition, so nothing put into
            // it survives a recomposition.
            itemsIndexed(filteredArticles) { index: Int, item: PdArticleVm ->
                ArticleListItem(
                    articles = filteredArticles,
                    context = requireContext,
                    selectedIndex = sizeIndex,
                    product = model,
                    onSelect = callBackArticleOne,
                    selectedList = arrayListOf()
                ).composeArticle(this, index)
            }
        }
    }
}

/**
 * Central text style: color is a color resource id, resolved at composition time, and the font is
 * the device's sans-serif-condensed family at the given weight. The defaults give one line ending
 * in an ellipsis at full content alpha.
 */
@Composable
fun RobotoCondensedWithFontWeight(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Int = ColorIds.primaryText,
    fontWeight: FontWeight,
    maxLines: Int = 1,
    style: TextStyle = TextStyle(textDecoration = TextDecoration.None),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    alpha: Float = ContentAlpha.high
) {

    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = color).copy(alpha = alpha),
        fontSize = fontSize,
        fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-condensed"), fontWeight)),
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )

}

/**
 * Rounded error banner with an alert icon and an optional message. A null message leaves only the
 * spacer and the 22x20dp icon, so the row is only as tall as the icon.
 */
@Composable
fun alertMessage(errorMessage: String?) {

    // Modifier order matters here: the 12dp bottom padding is applied before clip and background,
    // so that gap stays outside the rounded, colored area, and clipping before the background
    // gives the fill its 4dp rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(ColorIds.alertBackground)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorIds.alertBackground)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.padding(4.dp))

            Image(
                painter = painterResource(id = DrawableIds.errorAlert),
                contentDescription = "Error Alert Message",
                modifier = Modifier
                    .width(22.dp)
                    .height(20.dp),
                contentScale = ContentScale.Crop
            )

            if (errorMessage != null)
                // The message wraps to at most four lines. Text beyond that is cut off, because no
                // overflow is set and Text clips by default.
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 24.dp, bottom = 10.dp),
                    color = colorResource(ColorIds.primaryText),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(FontIds.alertFont)),
                    lineHeight = 16.sp,
                    maxLines = 4
                )

        }
    }

}
