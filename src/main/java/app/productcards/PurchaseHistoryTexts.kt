/*
 * Text and icon building blocks built on the material (not material3) Text and Icon, with Refs
 * colours as defaults, plus two objects that set fixed test tags. Each composable forwards its
 * parameters to a single Text or Icon call and holds no state. The clickable variants add
 * clickable after the caller's modifier, so the caller's chain is applied first.
 */
package app.productcards

import android.text.SpannableString
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.Refs

/** Body text, medium weight. */
@Composable
fun BodyMDText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = Refs.N_DARK,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // A null textAlign leaves alignment to Text's default, and maxLines of Int.MAX_VALUE with Clip
    // means no line limit unless the caller passes one.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium,
        textAlign = textAlign, overflow = overflow, maxLines = maxLines
    )
}

/** Body text, bold. */
@Composable
fun BodyLargeText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = Refs.N_DARK,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Unlike BodyMDText there is no textAlign parameter, so alignment always follows Text's
    // default.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Bold,
        overflow = overflow, maxLines = maxLines
    )
}

/** Small body text. */
@Composable
fun BodyXSmallText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 12.sp,
    color: Color = Refs.N_DARK,
    fontStyle: FontStyle = FontStyle.Normal,
) {
    // Only size, colour and style can be changed here; weight, overflow and line count use Text's
    // defaults.
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle)
}

/** Body text in the regular weight. */
@Composable
fun BodyStandardText(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Colour and the 14.sp size are fixed; only the overflow and the modifier vary.
    Text(text = text, modifier = modifier, color = Refs.N_DARK, fontSize = 14.sp, overflow = overflow)
}

/** Body text that runs onClick when tapped. */
@Composable
fun ClickableBodyText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = Refs.PRIMARY_PEACEFUL,
    onClick: () -> Unit,
) {
    // clickable comes after the caller's modifier, so any padding in that modifier lies outside
    // the tap area.
    Text(text = text, modifier = modifier.clickable { onClick() }, color = color, fontSize = fontSize)
}

/** Underlined text that runs onClick when tapped. */
@Composable
fun UnderlinedClickableText(
    modifier: Modifier = Modifier,
    text: SpannableString,
    onClick: () -> Unit,
) {
    // toString drops the spans of the SpannableString, so only its plain characters are shown, and
    // the whole text is underlined.
    Text(
        text = text.toString(), modifier = modifier.clickable { onClick() }, color = Refs.N_DARK, fontSize = 14.sp,
        textDecoration = TextDecoration.Underline
    )
}

/** An icon painted in one tint. */
@Composable
fun TintedIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    tint: Color,
) {
    // The tint covers the whole painter, and a null contentDescription marks the icon as
    // decorative for accessibility.
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/** Tags the filter button of the order history's empty-filter message. */
object FilterButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Called as the lambda of a semantics modifier; the object holds no state, so one instance
     * serves every button.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Test lookups must use this exact string.
        receiver.testTag = "btnFilter"
    }
}

/** Tags the delivered mark of an order part. */
object DeliveredIconSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Same pattern as FilterButtonSemantics, with its own tag.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every delivered mark gets the same tag, so a lookup can match more than one node.
        receiver.testTag = "imgDelivered"
    }
}
