/*
 * Holds a set of composable lambdas, each stored once as a property of a singleton object, that
 * render product-card pieces with hard-coded sample values. The RowScope.() -> Unit ones fit a
 * Row-based content slot, such as a button's. buttonWithNoOpAction is passed into
 * secondaryButtonLabel as that banner's inner content. Every click handler here is an empty
 * lambda, so no rendered element reacts to taps. Because the lambdas are object properties, every
 * caller that reads one gets the same instance.
 */
package app.productcards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import app.theme.AppColors
import java.util.Locale

object ProductCardSingletons {
    /**
     * Draws a category list banner item with a default Modifier and an empty click lambda.
     * secondaryButtonLabel below reuses it as its button content.
     */
    val buttonWithNoOpAction: @Composable () -> Unit = {
        CommonProductCards.CategoryListBannerItems(Modifier, {})
    }

    /**
     * Uppercases with Locale.ROOT so the casing does not shift with the device locale, for example
     * the Turkish dotted i. The colour comes from a colour resource, unlike outlinedButtonText,
     * which keeps Text's default colour.
     */
    val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(StringIds.outlinedButtonLabel).uppercase(Locale.ROOT),
            color = colorResource(id = ColorIds.buttonLabelColor),
            fontSize = 10.sp
        )
    }

    /**
     * Sizes the icon at a fixed 20 by 20 dp and reads its tint from the theme's iconTint during
     * composition.
     */
    val outlinedButtonIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.buttonIcon),
            contentDescription = "Icon",
            modifier = Modifier.size(20.dp, 20.dp),
            tint = AppColors.iconTint()
        )
    }

    /**
     * Despite the name, renders a whole category banner with a fixed title and a no-op click,
     * using buttonWithNoOpAction as its inner content.
     */
    val secondaryButtonLabel: @Composable () -> Unit = {
        CommonProductCards.CategoryBanner(Modifier, "Decathlon", {}, buttonWithNoOpAction)
    }

    val outlinedButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringIds.buttonLabel).uppercase(Locale.ROOT), fontSize = 10.sp)
    }

    /**
     * Passes the -32% label through as text; it is not computed from the two prices.
     */
    val discountBadge: @Composable () -> Unit = {
        CommonProductCards.PriceLocal("1234", "2345", true, discountLabel = "-32%")
    }

    /**
     * Rating and review count arrive together as one preformatted string.
     */
    val ratingLabel: @Composable () -> Unit = {
        CommonProductCards.StarRating(Modifier, "4.3 | 43k")
    }

    /**
     * with(Color) lets e(), d() and b() resolve against Color without a receiver. The row shows
     * three swatches followed by a "+3" count text.
     */
    val colorSwatchRow: @Composable () -> Unit = {
        with(Color) {
            Row {
                CommonProductCards.ColorBox(e())
                CommonProductCards.ColorBox(d())
                CommonProductCards.ColorBox(b())
                CommonTextViews.RobotoCondensedMedium(
                    text = "+3",
                    textSize = 10.sp
                )
            }
        }
    }

    val emptyPlaceholder: @Composable () -> Unit = {

    }

    /**
     * Places two identical cards side by side in a Row with a fixed 300 dp height. Each Box takes
     * weight 0.5f, so a 360 dp wide row gives each card 180 dp.
     */
    val productCardPair: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
        ) {
            Box(modifier = Modifier.weight(0.5f)) {
                // The four positional booleans bind by order to ProductCard's parameters, so
                // swapping any two changes which feature each one toggles.
                CommonProductCards.ProductCard(
                    Modifier,
                    "ADIDAS",
                    "Best Running shoes for All",
                    "1234",
                    "3333",
                    "4.3 | 43k",
                    true,
                    true,
                    false,
                    true,
                    showWishlistButton = true,
                    showCartButton = true,
                    imageUrl = "",
                    productOfferLabel = "(offer 4)",
                    discountInPercentage = "-31%"
                )
            }
            Box(modifier = Modifier.weight(0.5f)) {
                CommonProductCards.ProductCard(
                    Modifier,
                    "ADIDAS",
                    "Best Running shoes for All",
                    "1234",
                    "3333",
                    "4.3 | 43k",
                    true,
                    true,
                    false,
                    true,
                    showWishlistButton = true,
                    showCartButton = true,
                    imageUrl = "",
                    productOfferLabel = "(offer 4)",
                    discountInPercentage = "-31%"
                )
            }
        }
    }

    /**
     * The fixed 146 by 200 dp size keeps the card from stretching to fill its parent.
     */
    val trendingNowCard: @Composable () -> Unit = {
        CommonProductCards.FourBanner(
            Modifier
                .size(146.dp, 200.dp),
            title = "Trending now",
            subtitle = "trending now",
            startingAtLabel = "Starting From"

        )
    }

    val offerEndsLabel: @Composable () -> Unit = {
        CommonProductCards.TimerDisplay(timerLabel = "offer ends in")
    }

    /**
     * The secondary button's click is a no-op, so tapping "Explore All" does nothing.
     */
    val trendingHeader: @Composable () -> Unit = {
        CommonProductCards.HeroBannerV1(
            input = "Trending now",
            primaryHeading = "Trending Now",
            secondaryHeading = "Explore All",
            onSecondaryButtonClick = {}
        )
    }

    val exploreAllBanner: @Composable () -> Unit = {
        CommonProductCards.HeroBannerV2(
            Modifier.fillMaxWidth().padding(10.dp),
            primaryHeading = "Explore All",
            valueDesc = "Trending now",
            description = "starting from",
            price = "1234",
            textDesc = "Trending Now"
        )
    }

    /**
     * Renders the same uppercased 10 sp label as outlinedButtonText.
     */
    val outlinedButtonTrailingText: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringIds.buttonLabel).uppercase(Locale.ROOT), fontSize = 10.sp)
    }

    val exploreAdviceCard: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(20.dp)) {
            // Only this banner gets a background colour. Both banners are fixed 150 dp squares,
            // and their trailing lambdas are empty.
            CommonProductCards.BlogBanner(
                Modifier
                    .background(Color.e())
                    .height(150.dp)
                    .width(150.dp),
                imageUrl = ""
            ){
            }

            // Padding on an empty Spacer makes a 20 dp gap, 10 dp on each side.
            Spacer(modifier = Modifier.padding(10.dp))

            CommonProductCards.BlogBanner(
                Modifier
                    .height(150.dp)
                    .width(150.dp),
                description = "Explore advice for popular sports Explore advice for popular sports Explore advice for popular sports",
                imageUrl = ""
            ) {

            }
        }
    }

    /**
     * Shows the main banner with all of its default arguments.
     */
    val emptyProductContent: @Composable () -> Unit = {
        CommonProductCards.MainBannerV1()
    }
}
