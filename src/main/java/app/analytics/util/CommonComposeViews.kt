/*
 * Shared Compose building blocks: outlined buttons, an outlined text field with an optional
 * clickable trailing icon, three image loaders that fall back to placeholder drawables, text
 * helpers that pick a device font family, and a click modifier that ignores repeat taps for three
 * seconds. The buttons draw their labels through CondensedText, and the text field draws its icon
 * through CustomIcon. Each image loader asks Coil for a network image only when a URL is given,
 * and otherwise draws the local placeholder directly. The modifier keeps its own state for each
 * element it is applied to.
 */
package app.analytics.util

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonColors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import app.res.ColorIds
import app.res.DrawableIds

/**
 * Full-width, 48 dp high outlined button with a 1 dp rectangular border and a 12 sp condensed
 * label. Padding comes before border in the chain, so the border starts 8 dp in from the start
 * edge instead of at it. The height is applied last, so the 48 dp covers the bordered area.
 * onClickAction runs on every click with no throttling.
 */
@Composable
fun MainButton(
    text: String,
    mainButtonColor: ButtonColors,
    textColorRes: Int,
    borderColor: Color,
    onClickAction: () -> Unit
) {
    OutlinedButton(
        onClick = { onClickAction() },
        colors = mainButtonColor,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RectangleShape
            )
            .height(48.dp)
    ) {
        CondensedText(
            modifier = Modifier.wrapContentWidth(),
            text = text,
            fontSize = 12.sp,
            colorRes = textColorRes,
            fontWeight = FontWeight.Normal
        )
    }

}
/**
 * Same frame as MainButton but without the start padding, drawing the buttonIcon drawable before
 * the label.
 */
@Composable
fun IconButton(
    text: String,
    mainButtonColor: ButtonColors,
    textColorRes: Int,
    borderColor: Color,
    contentScale: ContentScale
) {
    OutlinedButton(
        onClick = {},
        colors = mainButtonColor,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RectangleShape
            )
            .height(48.dp)
    ) {

        Image(
            painter = painterResource(id = DrawableIds.buttonIcon),
            contentDescription = null,
            contentScale = contentScale
        )

        // A Spacer given padding on all sides measures 12 by 12 dp (6 dp on each side), so the gap
        // between icon and label is 12 dp wide.
        Spacer(modifier = Modifier.padding(6.dp))

        CondensedText(
            modifier = Modifier.wrapContentWidth(),
            text = text,
            fontSize = 12.sp,
            colorRes = textColorRes,
            fontWeight = FontWeight.Normal
        )
    }

}

/**
 * Thin pass-through to material3 Icon that forces the caller to choose a tint.
 */
@Composable
fun CustomIcon(
    modifier: Modifier = Modifier,
    icon: Painter,
    contentDescription: String? = "",
    tint: Color
){
    Icon(
        painter = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * The label string is shown both as the floating label and as the placeholder. The trailing icon
 * appears only when showIcon is true and icon is not null, so passing an icon alone draws nothing.
 * onDone runs only when the keyboard fires its Done action.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    icon: Painter? = null,
    showIcon: Boolean,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    onDone: () -> Unit = {},
    iconColor: Color = Color.Unspecified,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    onIconClick: () -> Unit = {}
) {
    // Resolves to the material3 OutlinedTextField and not back to this function, because here
    // label is a composable lambda and not a String.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue -> onValueChange(newValue) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = { Text(label) },
        placeholder = { Text(label) },
        trailingIcon = {
            if (showIcon && icon != null) {
                // Resolves to the material3 IconButton, the only overload that takes onClick and a
                // content lambda, so each tap calls onIconClick.
                IconButton(onClick = { onIconClick() }) {
                    CustomIcon(
                        icon = icon,
                        contentDescription = "Checked",
                        tint = iconColor
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = singleLine,
        colors = colors
    )
}

/**
 * Shows a product image from a URL and falls back to the product placeholder drawable.
 */
@Composable
fun ProductCardImage(
    url: String?,
    modifier: Modifier,
    contentScale: ContentScale
) {

    // A null URL never reaches Coil and draws the placeholder synchronously. A non-null URL, empty
    // or not, goes to AsyncImage, which shows the same placeholder while loading and again if
    // loading fails.
    if (url != null) {
        // Load image from network
        AsyncImage(
            model = url,
            contentDescription = "ProductCardImage",
            modifier = modifier,
            placeholder = painterResource(DrawableIds.productPlaceholder), // Placeholder image
            error = painterResource(DrawableIds.productPlaceholder), // Error image
            contentScale = contentScale
        )
    } else {
        // Load default image
        Image(
            painter = painterResource(DrawableIds.productPlaceholder),
            contentDescription = "ProductCardImage",
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

/**
 * Like ProductCardImage, but it builds an explicit Coil request with crossfade and a decoder
 * picked by API level. On API 28 (P) and above it uses ImageDecoderDecoder, and below that
 * GifDecoder. This lets animated GIFs play on every supported version.
 */
@Composable
fun ProductCategoryImage(
    url: String?,
    modifier: Modifier,
    contentScale: ContentScale
) {
    // Coil loads the image only for a non-null URL. A null URL draws the placeholder with no
    // request.
    if (url != null) {
        // Load image from network
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .decoderFactory(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()).data(url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(DrawableIds.productPlaceholder), // Placeholder image
            error = painterResource(DrawableIds.productPlaceholder), // Error image
            contentScale = contentScale
        )
    } else {
        // Load default image
        Image(
            painter = painterResource(DrawableIds.productPlaceholder),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

/**
 * Category version of the loader: it uses crossfade but no custom decoder, and both loading and
 * error states show the category placeholder.
 */
@Composable
fun CategoryCardImage(
    url: String?,
    modifier: Modifier,
    contentScale: ContentScale
) {
    if (url != null) {
        // Load image from network
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = "ProductCardImage",
            modifier = modifier,
            placeholder = painterResource(DrawableIds.categoryPlaceholder), // Placeholder image
            error = painterResource(DrawableIds.categoryPlaceholder), // Error image
            contentScale = contentScale
        )
    } else {
        // Load default image
        Image(
            painter = painterResource(DrawableIds.categoryPlaceholder),
            contentDescription = "ProductCardImage",
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

/**
 * Text with a colour taken from a resource, its alpha replaced by the alpha argument, and the
 * "sans-serif-condensed" device font at the requested weight. By default it shows one line and
 * ends with an ellipsis.
 */
@Composable
fun CondensedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    colorRes: Int = ColorIds.defaultText,
    fontWeight: FontWeight,
    maxLines: Int = 1,
    textStyle: TextStyle = TextStyle(textDecoration = TextDecoration.None),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    alpha: Float = ContentAlpha.high
) {

    // copy replaces the alpha and does not multiply it, so alpha 0.5 gives 50% opacity even if the
    // resource colour was already translucent.
    val color = colorResource(id = colorRes).copy(alpha = alpha)
    // The family is named by its device font name, so the exact typeface depends on the fonts the
    // device provides.
    val font = FontFamily(Font(familyName = DeviceFontFamilyName("sans-serif-condensed"), weight = fontWeight))

    // The explicit colour, size and font family passed here take precedence over the same fields
    // in textStyle, so textStyle can add decoration or spacing but cannot change these.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = font,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle
    )
}

/**
 * Same as CondensedText, except that it uses the "sans-serif" device family and centres the text
 * horizontally within the width it is given.
 */
@Composable
fun CenteredCondensedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    colorRes: Int = ColorIds.defaultText,
    fontWeight: FontWeight,
    maxLines: Int = 1,
    textStyle: TextStyle = TextStyle(textDecoration = TextDecoration.None),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    alpha: Float = ContentAlpha.high
) {

    val color = colorResource(id = colorRes).copy(alpha = alpha)
    val font = FontFamily(Font(familyName = DeviceFontFamilyName("sans-serif"), weight = fontWeight))

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = font,
        textAlign = TextAlign.Center,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle
    )
}

/**
 * Same as CondensedText, except that it uses the "sans-serif" device family, with no centring.
 */
@Composable
fun RobotoText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    colorRes: Int = ColorIds.defaultText,
    fontWeight: FontWeight,
    maxLines: Int = 1,
    textStyle: TextStyle = TextStyle(textDecoration = TextDecoration.None),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    alpha: Float = ContentAlpha.high
) {

    val color = colorResource(id = colorRes).copy(alpha = alpha)
    val font = FontFamily(Font(familyName = DeviceFontFamilyName("sans-serif"), weight = fontWeight))

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = font,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle
    )
}


/**
 * Makes an element clickable but accepts at most one click every three seconds. For example, with
 * taps at 0 s, 1 s and 3.5 s, the first runs onClick, the second is ignored, and the third runs it
 * again once the 3000 ms timer has finished.
 */
fun Modifier.clickableOnce(onClick: () -> Unit): Modifier {
    // composed gives each element that uses this modifier its own remembered flag and timer, so
    // two buttons throttle independently.
    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "clickableOnce"
            properties["onClick"] = onClick
        }
    ) {
        // True means the next click is accepted. The flag starts true so the first tap always
        // works.
        var clicked by remember { mutableStateOf(true) }

        // Re-enable clicks three seconds after a click was consumed
        LaunchedEffect(clicked) {
            // The effect also runs on first composition and each time the flag returns to true.
            // This guard makes those runs do nothing. If the element leaves composition, the delay
            // is cancelled along with the effect.
            if (!clicked) {
                delay(3000L)
                clicked = true
            }
        }
        Modifier.clickable {
            if (clicked) {
                // The flag is cleared before onClick runs so that the effect restarts on the new
                // key and starts the three-second timer. Taps during that window fail this check.
                clicked = false
                onClick.invoke()
            }
        }
    }
}
