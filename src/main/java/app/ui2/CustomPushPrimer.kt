/*
 * Shows a full-screen prompt with a title, a description, an icon, a primary button and a "not
 * now" text link, all stacked and centred vertically. Taps are reported through onTurnOn and
 * onNotNow, whose defaults do nothing, so the screen can be previewed or shown without handlers.
 * Sizing depends only on the display density read from the context's resources, which picks the
 * spacing and the button height. No state is kept, and each recomposition works these values out
 * again.
 */
package app.ui2

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colortheme.ColorTheme
import app.productcards.RobotoCondensedBoldDescribed
import app.productcards.RobotoCondensedMedium
import app.productcards.RobotoCondensedRegularStyled
import productcards.vitaminPrimaryButton
import app.res.DrawableIds
import app.res.ResourceIds2
import shapetheme.ShapeTheme
import app.wonder.WonderTheme

@Composable
fun CustomPushPrimer(onTurnOn: () -> Unit = {}, onNotNow: () -> Unit = {}) {
    val context = LocalContext.current
    val resources: Resources = context.resources
    // Density is the display scale factor. At 2.0, spacing is 12dp and the button is 55dp tall. At
    // 3.0, they are 20dp and 65dp.
    val density = resources.displayMetrics.density
    // Smaller spacing and button height on low-density screens
    val spacing = if (density <= 2.0f) 12.dp else 20.dp
    val heightPrimaryButton = if (density <= 2.0f) 55.dp else 65.dp
    // darkTheme is fixed to false rather than read from the system setting.
    WonderTheme(darkTheme = false) {
        Box(modifier = Modifier.fillMaxSize(1.0f)) {
            // Arrangement.Center centres the text, icon, buttons and trailing spacer as one group,
            // and leftover height is split evenly above and below.
            Column(modifier = Modifier.fillMaxSize(1.0f), verticalArrangement = Arrangement.Center) {
                Column {
                    // The title allows at most 2 lines and the description at most 3, with the
                    // title's line height equal to its font size.
                    RobotoCondensedMedium(modifier = Modifier.padding(start = 20.dp, top = spacing, end = 20.dp), text = stringResource(ResourceIds2.pushPrimerTitle), fontSize = 32.sp, color = ColorTheme.palette.titleText, maxLines = 2, lineHeight = 32.sp)
                    RobotoCondensedRegularStyled(modifier = Modifier.padding(start = 20.dp, top = spacing, end = 20.dp), text = stringResource(ResourceIds2.pushPrimerDescription), fontSize = 14.sp, color = ColorTheme.palette.bodyText, maxLines = 3, textAlign = TextAlign.Start, lineHeight = 21.sp)
                }
                // The content description is a fixed literal rather than a string resource, so it
                // is not localised.
                Image(
                    painter = painterResource(DrawableIds.notificationIcon),
                    contentDescription = "notification_icon",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 40.dp, end = 40.dp)
                )
                Column {
                    // The modifier sets fillMaxWidth and height before the horizontal padding, so
                    // the 20dp insets fall inside the full-width, fixed-height slot. The testTag
                    // lets UI tests find the button.
                    vitaminPrimaryButton(
                        modifier = Modifier
                            .semantics { this.testTag = "btnTurnOnNotification" }
                            .fillMaxWidth(1.0f)
                            .height(heightPrimaryButton)
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 20.dp, end = 20.dp),
                        text = stringResource(ResourceIds2.turnOnNotifications),
                        shape = ShapeTheme.buttonShape,
                        onClick = { onTurnOn() }
                    )
                    // Padding on an empty Spacer applies on all sides, so the gap is twice
                    // spacing: 24dp at density 2.0 or below, 40dp above.
                    Spacer(modifier = Modifier.padding(spacing))
                    // Because clickable comes after align, only the link text's own bounds respond
                    // to taps, not the full row width.
                    RobotoCondensedBoldDescribed(
                        modifier = Modifier
                            .semantics { this.testTag = "txtNotNow" }
                            .align(Alignment.CenterHorizontally)
                            .clickable(onClick = { onNotNow() }),
                        text = stringResource(ResourceIds2.notNow),
                        fontSize = 14.sp,
                        color = ColorTheme.palette.linkText
                    )
                }
                // This trailing spacer adds twice the spacing below the buttons: 24dp at density
                // 2.0 or below, 40dp above.
                Spacer(modifier = Modifier.padding(spacing))
            }
        }
    }
}
