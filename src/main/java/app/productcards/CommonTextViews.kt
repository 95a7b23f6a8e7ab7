/*
 * Composable helpers that draw text in the device's condensed sans-serif font at a fixed weight,
 * so callers choose only size, colour and layout. Each helper forwards its arguments to Material
 * Text, or to foundation ClickableText for tappable text, and fills in the font family itself.
 * Most of them default to white, one line and an ellipsis on overflow. Some take a string resource
 * id and resolve it with stringResource during composition, while others take a ready String. The
 * font families are top-level values built once and shared by every call, and no mutable state is
 * kept.
 */
package app.productcards

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import theme.clickableTextColor

// Font families backed by the device's condensed sans-serif font, one per weight.
val robotoCondensedBold = FontFamily(
    Font(DeviceFontFamilyName("sans-serif-condensed"), weight = FontWeight.Bold)
)

val robotoCondensedRegular = FontFamily(
    Font(DeviceFontFamilyName("sans-serif-condensed"), weight = FontWeight.Normal)
)

val robotoCondensedLight = FontFamily(
    Font(DeviceFontFamilyName("sans-serif-condensed"), weight = FontWeight.Light)
)

/** Font of the text typed into form fields (the regular condensed family). */
val inputFontFamily = robotoCondensedRegular
/**
 * Private, so the medium weight is reachable only through RobotoCondensedMedium, unlike the other
 * weights, which other code can pass as a fontFamily directly.
 */
private val robotoCondensedMedium = FontFamily(
    Font(DeviceFontFamilyName("sans-serif-condensed"), weight = FontWeight.Medium)
)

/**
 * Resolves textId with stringResource, so the text follows the current locale and configuration.
 * With the defaults maxLines 1 and Ellipsis, a string too wide for its slot is cut to one line
 * ending in an ellipsis.
 */
@Composable
fun RobotoCondensedRegularTitled(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    fontSize: TextUnit,
    color: Color = Color.White,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Start,
) =
    Text(
        modifier = modifier,
        text = stringResource(id = textId),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedRegular,
        textDecoration = textDecoration,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign
    )

/**
 * Same as RobotoCondensedRegularTitled but takes a ready String and also a lineHeight, which only
 * matters once maxLines is raised above its default of 1.
 */
@Composable
fun RobotoCondensedRegularStyled(
    modifier: Modifier = Modifier,
    text: String = "",
    fontSize: TextUnit,
    color: Color = Color.White,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) =
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedRegular,
        textDecoration = textDecoration,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        lineHeight = lineHeight
    )


/**
 * Light weight with a narrower set of options: no alignment, decoration or line height can be
 * passed, so those fall back to Text's own defaults.
 */
@Composable
fun RobotoCondensedLight(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color = Color.White,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    fontStyle: FontStyle? = null,

    ) =
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedLight,
        maxLines = maxLines,
        overflow = overflow,
    )


/**
 * The only public way to draw the private medium family; lineHeight is forwarded so multi-line use
 * can set its spacing.
 */
@Composable
fun RobotoCondensedMedium(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color = Color.White,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
) =
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedMedium,
        maxLines = maxLines,
        overflow = overflow,
        lineHeight = lineHeight,
    )


/**
 * Takes a string resource id like RobotoCondensedRegularTitled, but in the bold family and with
 * lineHeight instead of alignment and decoration.
 */
@Composable
fun RobotoCondensedBold(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    fontSize: TextUnit,
    color: Color = Color.White,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
) =
    Text(
        modifier = modifier,
        text = stringResource(id = textId),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedBold,
        maxLines = maxLines,
        overflow = overflow,
        lineHeight = lineHeight,
    )

/**
 * The only helper that accepts a whole TextStyle. Text lets its explicit arguments win over the
 * style, so color, fontSize, fontStyle, lineHeight and the bold family always replace the style's
 * own values. The testTag is attached through semantics so UI tests can find the node.
 */
@Composable
fun RobotoCondensedBoldDescribed(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color = Color.White,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    testTag: String = "",
    fontStyle: FontStyle? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) =
    Text(
        modifier = modifier.semantics { this.testTag = testTag },
        text = text,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = robotoCondensedBold,
        maxLines = maxLines,
        overflow = overflow,
        lineHeight = lineHeight,
        style = style,
    )

/**
 * onClick receives the character offset of the tap within the text, as ClickableText reports it.
 * The colour defaults to the theme's clickableTextColor, not white.
 */
@Composable
fun ClickableRobotoCondensedBold(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    textDecoration: TextDecoration = TextDecoration.None,
    color: Color = clickableTextColor,
    onClick: (Int) -> Unit
) {
    // The AnnotatedString carries no spans, so the offset passed to onClick is only a position,
    // with no annotation behind it.
    val hyperLinkString = AnnotatedString(text)

    // The TextStyle is built here from four values only, so anything not set here uses the
    // TextStyle defaults.
    ClickableText(
        text = hyperLinkString, style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontFamily = robotoCondensedBold,
            textDecoration = textDecoration
        ), modifier = modifier, onClick = onClick
    )
}

/**
 * Regular-weight counterpart of ClickableRobotoCondensedBold that takes a string resource id and
 * defaults to white instead of the theme's link colour.
 */
@Composable
fun ClickableRobotoCondensedRegular(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    fontSize: TextUnit,
    textDecoration: TextDecoration = TextDecoration.None,
    color: Color = Color.White,
    onClick: (Int) -> Unit
) {
    // The string is resolved during composition, so the clickable text changes along with the
    // locale or configuration.
    val hyperLinkString = AnnotatedString(stringResource(id = textId))

    ClickableText(
        text = hyperLinkString,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontFamily = robotoCondensedRegular,
            textDecoration = textDecoration
        ),
        modifier = modifier,
        onClick = onClick
    )
}
