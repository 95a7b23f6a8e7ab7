/*
 * Builds three stateless Compose cards for an account page: a wide row card with header and sub
 * text, a square-cornered tile with an icon above a title, and a fixed-height profile card. Each
 * draws only from its parameters and hands taps back to the caller through its onClick lambda, so
 * the caller owns all state and navigation. Colors come from the xn constants and app color
 * resources, and image ids must be drawable resources.
 */
package app.productcards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import be.AppButton
import be.AppButtonDefaults

import java.util.Locale

import app.res.R

import xn.kahoLightGray900
import xn.kahoLogoBlueDarker
import xn.kahoLogoBlueLighter

/**
 * Lays out an optional 33dp colored strip, a weighted text column and an optional trailing icon
 * inside a white 104dp row. iconRes is drawn only when showArrow is true, and the default empty
 * contentDescription gives the card an empty semantic label.
 */
@Composable
fun AboutSectionItem(
    header: String,
    subText: String,
    @DrawableRes iconRes: Int,
    contentDescription: String = "",
    showArrow: Boolean = false,
    showDivider: Boolean = false,
    elevation: Dp = 0.dp,
    onClick: () -> Unit
) {

    // The container is transparent so the row's white background is what shows, and the default
    // elevation of 0dp keeps the card flat unless the caller asks for a shadow.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        modifier = Modifier.semantics {
            this.contentDescription = contentDescription
        },
        shape = RoundedCornerShape(2.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation,
        ),
        onClick = { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // The strip comes before the text column, so it sits at the start edge. Because the
            // weighted column takes all leftover width, Arrangement.End leaves no free space to
            // shift.
            if (showDivider) {
                Box(
                    modifier = Modifier
                        .width(33.dp)
                        .fillMaxHeight()
                        .background(kahoLogoBlueLighter)
                )
            }
            // weight(1f) gives the text every pixel not used by the strip and the arrow, which
            // pushes the arrow against the end edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp)
            ) {

                centerText(
                    text = header,
                    fontSize = 18.sp,
                    color = kahoLogoBlueDarker,
                )
                subText(
                    text = subText,
                    fontSize = 12.sp,
                    color = kahoLogoBlueDarker,
                )
            }
            if (showArrow) {
                // An empty Spacer with padding(4.dp) measures 4dp on each side, so it leaves an
                // 8dp gap before the icon.
                Spacer(modifier = Modifier.padding(4.dp))
                Column(
                    modifier = Modifier.wrapContentSize(Alignment.Center)
                ) {
                    Image(
                        painter = painterResource(
                            id = iconRes
                        ),
                        contentDescription = "arrow icon",
                        modifier = Modifier
                            .padding(8.dp)
                    )
                }
            }
        }
    }

}

/**
 * The tile's size comes entirely from the caller's modifier, because the inner column uses
 * fillMaxSize on whatever bounds the card gets. titleRes is passed as an Int straight to
 * centerText.
 */
@Composable
fun SettingCardView(
    modifier: Modifier = Modifier,
    titleRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {

    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        shape = RoundedCornerShape(0.dp),
        modifier = modifier,
        onClick = { onClick() }
    ) {
        // Centering on both axes keeps the icon and title as one group in the middle of the tile,
        // whatever size the caller picks.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(
                    id = iconRes
                ),
                contentDescription = "card image"
            )

            centerText(
                text = titleRes,
                fontSize = 18.sp,
            )
        }
    }
}

/**
 * The card itself has no click handler, so onClick runs only from the button in the logged-out
 * branch. When logged in, buttonText, contentDescription and onClick go unused. When logged out,
 * profileName, phoneNumber and imageRes go unused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileView(
    profileName: String,
    phoneNumber: String,
    contentDescription: String = "",
    @DrawableRes imageRes: Int,
    isLoggedIn: Boolean = false,
    buttonText: String = "",
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.height(130.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        shape = RoundedCornerShape(0.dp),
    ) {
        if (isLoggedIn) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Padding is applied before the background, so the tinted square is inset 12dp.
                // Worked through: 88dp image plus 8dp padding on each side gives a 104dp tinted
                // square, and 12dp more on each side gives 128dp, which fits within the 130dp card
                // height.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(colorResource(id = R.color.profile_image_background)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(
                            id = imageRes
                        ),
                        contentDescription = "card image",
                        modifier = Modifier
                            .padding(8.dp)
                            .width(88.dp)
                            .height(88.dp)
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 17.dp)
                ) {
                    headerText(
                        text = profileName,
                        fontSize = 24.sp,
                    )
                    subText(
                        text = phoneNumber,
                        fontSize = 14.sp,
                        color = kahoLightGray900,
                    )
                }

            }
        } else {
            // Repeating the 130dp height lets contentAlignment center the button vertically within
            // the full card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp),
                contentAlignment = Alignment.Center
            ) {
                AppButton(
                    text = buttonText.uppercase(Locale.ROOT),
                    colors = AppButtonDefaults.buttonColors(),
                    modifier = Modifier
                        .width(156.dp)
                        .semantics {
                            this.contentDescription = contentDescription
                        },
                    onClick = {
                        onClick()
                    }
                )
            }
        }
    }
}
