/*
 * Composable views that render single home-page floors from HomePageResponse models: heading
 * titles, quick guide lists, promise card pairs, FAQ sections, dual cards and category
 * descriptions. Most views only read their floor. PolicyFaqsView also collects FAQs from the
 * floor's faqSource flow, and on a click it sets the floor's isViewMoreEnabled flag before calling
 * its listener. SVGImage loads the icons for the guide and promise floors. TableView, together
 * with the bottomBorder modifier, draws the grid that FAQs can embed. Colours come from ColorIds
 * resources and text comes from the floor models, so callers pass only a floor and, where needed,
 * a callback.
 */
package app.home3

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrador.evacustomer.common.data.dto.wcms.ContentType
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import app.res.ColorIds
import app.res.ResourceIds2
import app.analytics.util.ViewUtils
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * Renders the floor's mainTitle as one italic 20sp, weight-500 line inside a row padded 12dp on
 * every side, vertically centred within that row.
 */
@Composable
fun ShowMainHeadingTitle(floor: HomePageResponse.HeadingMainTitle) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = floor.mainTitle,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = ColorIds.primaryText),
            fontSize = 20.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily.SansSerif,
        )
    }
}

/**
 * Draws a horizontal line along the bottom edge of the element it modifies. composed is used so
 * LocalDensity can be read during composition, which turns the Dp width into pixels once before
 * drawing.
 */
fun Modifier.bottomBorder(
    width: Dp,
    color: Color
) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { width.toPx() }

        Modifier.drawBehind {
            // This local width shadows the Dp parameter and holds the element's width in pixels,
            // so the line spans the full width from x = 0.
            val width = size.width
            // The stroke's centre line is raised by half the stroke so the whole stroke stays
            // inside the bounds. For example, a height of 40px with a 3px stroke gives y = 38.5,
            // so the paint covers 37 to 40.
            val height = size.height - strokeWidthPx / 2

            drawLine(
                color = color,
                start = Offset(x = 0f, y = height),
                end = Offset(x = width, y = height),
                strokeWidth = strokeWidthPx
            )
        }
    }
)

/**
 * Shows the floor title, then one row per entry of quickGuideContents. Each row has a tick logo,
 * an image, and a heading-over-description text stack. An empty list leaves only the title.
 */
@Composable
fun QuickGuideFloorView(floor: HomePageResponse.QuickGuideFloor) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = floor.title,
            color = colorResource(id = ColorIds.primaryText),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily.SansSerif,
        )

        // Each guide gets its own centred row with a 16dp gap above it, and its three parts sit in
        // separate columns spaced 10dp apart.
        floor.quickGuideContents.forEach { guide ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column {
                    SVGImage(url = guide.tickLogo)
                }

                Column(modifier = Modifier.padding(start = 10.dp)) {
                    SVGImage(url = guide.imageUrl)
                }

                Column(modifier = Modifier.padding(start = 10.dp)) {

                    Text(
                        text = guide.guideHeading,
                        color = colorResource(id = ColorIds.primaryText),
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.SansSerif,
                    )

                    // A padding-only Spacer works as a 10dp vertical gap between the heading and
                    // the description.
                    Spacer(modifier = Modifier.padding(top = 10.dp))

                    Text(
                        text = guide.guideDescription,
                        color = colorResource(id = ColorIds.primaryText),
                        fontSize = 11.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight(300),
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            }
        }
    }
}


/**
 * Shows the title above two side-by-side columns filled from promiseCardPair: first feeds the left
 * column and second feeds the right. Each card is an SVG logo followed by its title, 16dp to the
 * right.
 */
@Composable
fun PromiseV2Floor(floor: HomePageResponse.PromiseV2) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = floor.title,
            color = colorResource(id = ColorIds.primaryText),
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily.SansSerif,
        )

        Row(modifier = Modifier.padding(horizontal = 40.dp, vertical = 20.dp)) {

            Column {
                // Safe calls let a null pair or a null list leave this column empty while the
                // other column still renders.
                floor.promiseCardPair?.first?.forEach { card ->
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        SVGImage(card.imgLogoUrl)

                        Text(
                            text = card.title,
                            modifier = Modifier.padding(start = 16.dp),
                            color = colorResource(id = ColorIds.primaryText),
                            fontSize = 11.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily.SansSerif,
                        )
                    }
                }
            }

            // The right column starts 30dp after the left one, and its rows use the same 10dp top
            // spacing so entries at matching positions line up.
            Column(modifier = Modifier.padding(start = 30.dp)) {
                floor.promiseCardPair?.second?.forEach { items ->
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        SVGImage(items.imgLogoUrl)
                        Text(
                            text = items.title,
                            modifier = Modifier.padding(start = 16.dp),
                            color = colorResource(id = ColorIds.primaryText),
                            fontSize = 11.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily.SansSerif,
                        )
                    }
                }
            }
        }
    }
}

// Loads an SVG image at its original size
@Composable
fun SVGImage(url: String) {
    // The Android context is needed to build the Coil ImageRequest.
    val context = LocalContext.current
    // SvgDecoder.Factory makes Coil decode the data as SVG. Size.ORIGINAL decodes at the image's
    // own dimensions, so the Image takes the SVG's intrinsic size rather than a size from layout
    // constraints.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .decoderFactory(SvgDecoder.Factory())
                .data(url)
                .size(Size.ORIGINAL)
                .build()
        ),
        contentDescription = "image",
    )
}

/**
 * Renders an FAQ section: a title row with a divider, then every FAQ collected from faqSource.
 * Each FAQ shows its title, its description, an optional bulleted list and an optional table. A
 * view-more link appears while isViewMoreEnabled is false.
 */
@Composable
fun PolicyFaqsView(floor: HomePageResponse.PolicyFaqs, listener: () -> Unit) {

    val bullet = "\u2022"
    // restLine indents only the wrapped lines of a paragraph by 12sp, so continuation lines of a
    // bullet item sit to the right of the bullet instead of under it.
    val indent = TextIndent(restLine = 12.sp)

    // The style is applied to each bullet item separately, so every item becomes its own paragraph
    // with its own hanging indent.
    val bulltePointParaStyle = ParagraphStyle(
        textIndent = indent
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {

        val highLightText = colorResource(id = ColorIds.highlight)
        // The state starts as an empty list, so no FAQ rows render until the flow emits.
        // Collection is tied to the lifecycle and pauses when the owner drops below STARTED.
        val faqList by floor.faqSource().collectAsStateWithLifecycle(initialValue = emptyList())

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            Text(
                text = floor.title,
                color = colorResource(id = ColorIds.primaryText),
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily.SansSerif,
            )

            // A 4dp padding Spacer separates the title from the divider that fills the rest of the
            // row, minus its 38dp end padding.
            Spacer(modifier = Modifier.padding(4.dp))

            Divider(
                modifier = Modifier.padding(top = 4.dp, end = 38.dp),
                color = colorResource(id = ColorIds.divider),
                thickness = 1.dp
            )
        }

        // A 12dp Spacer separates the header row from the FAQ list.
        Spacer(modifier = Modifier.padding(12.dp))

        Column {
            faqList.forEach { faq ->

                Row {
                    Column {

                        Text(
                            text = faq.title,
                            color = colorResource(id = ColorIds.primaryText),
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily.SansSerif,
                        )

                        Spacer(modifier = Modifier.padding(4.dp))

                        // A null description renders as empty text and still takes a line of
                        // height, justified with an 18sp line height.
                        Text(
                            text = faq.description.orEmpty(),
                            color = colorResource(id = ColorIds.secondaryText),
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Justify,
                            lineHeight = 18.sp,
                        )

                        // The bullet block appears only when richText is non-null and has at least
                        // one item. After this check, richText can be iterated without a null
                        // check.
                        if (!faq.richText.isNullOrEmpty()) {

                            Text(
                                text = buildAnnotatedString {
                                    // Each item becomes a separate styled paragraph. For example,
                                    // ["A", "B"] builds two paragraphs: bullet, two tabs, "A", and
                                    // then bullet, two tabs, "B".
                                    faq.richText.forEach { richText ->
                                        withStyle(bulltePointParaStyle) {
                                            append(bullet)
                                            append("\t\t")
                                            append(richText)
                                        }
                                    }
                                },
                                modifier = Modifier.padding(start = 8.dp),
                                color = colorResource(id = ColorIds.secondaryText),
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Justify,
                                lineHeight = 18.sp,
                            )
                        }

                        // The table is drawn only when tableDta has at least one row, below any
                        // bullets.
                        if (!faq.tableDta.isNullOrEmpty()) {
                            TableView(faq.tableDta)
                        }

                        // An 8dp Spacer separates consecutive FAQs.
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                }
            }

        }

        // The link shows only while the flag is false. On click, the flag is set and faqSource is
        // called before listener runs, so a caller that recomposes in response already sees the
        // updated floor.
        if (!floor.isViewMoreEnabled) {
            TextButton(onClick = {
                floor.isViewMoreEnabled = true
                floor.faqSource()
                listener()
            }) {
                Text(
                    text = AnnotatedString(stringResource(id = ResourceIds2.viewMore)),
                    color = highLightText,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily.SansSerif,
                    modifier = Modifier
                        .drawBehind {
                            // Draws a manual underline that is 1dp thick, sits 2sp above the
                            // bottom of the text bounds and uses the same highlight colour as the
                            // text.
                            val strokeWidth = 1.dp.toPx()
                            val y = size.height - 2.sp.toPx()
                            drawLine(
                                color = highLightText,
                                start = Offset(0f, y),
                                end = Offset(size.width, y),
                                strokeWidth = strokeWidth
                            )
                        }
                )
            }
        }
    }
}

/**
 * For each entry of dualCardList, draws a rounded, elevated card with a category title, a
 * justified description and a full-width highlight button. The entry's logo is layered over the
 * card.
 */
@Composable
fun DualCardFloorView(floor: HomePageResponse.DualCardFloor, listener: (String) -> Unit) {
    ViewUtils.log("data123Card" + floor)
    Column {
        // Each entry gets its own Box, so the card and its logo stack together, one Box per entry
        // down the column.
        floor.dualCardList.forEach {
            Box {
                Card(
                    modifier = Modifier.padding(16.dp),
                    shape = RoundedCornerShape(10.dp),
                    elevation = 4.dp
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = it.categoryTitle,
                            modifier = Modifier.padding(top = 16.dp),
                            color = colorResource(id = ColorIds.primaryText),
                            fontSize = 15.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Center,
                        )

                        // 12dp Spacers separate the title, the description and the button inside
                        // the card.
                        Spacer(modifier = Modifier.padding(12.dp))

                        Text(
                            text = it.description,
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            color = colorResource(id = ColorIds.primaryText),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Justify,
                        )

                        Spacer(modifier = Modifier.padding(12.dp))

                        // The button passes the entry's name to listener, which lets the caller
                        // tell the cards apart.
                        Button(onClick = {
                            listener(it.name)
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = ColorIds.highlight)
                            )) {
                            Text(
                                text = "",
                                color = colorResource(id = ColorIds.highlight),
                            )
                        }
                    }
                }

                // This image is declared after the Card in the same Box, so it is drawn on top of
                // the card's top-left area, 28dp in from the start.
                AsyncImage(
                    model = it.dualCardLogo,
                    contentDescription = "dual card logo",
                    modifier = Modifier.padding(start = 28.dp)
                )
            }
        }
    }
}

/**
 * Renders the floor description with one of two styles chosen by shouldChangFont. False gives
 * 10sp, primaryText and weight 300. True gives 16sp, emphasisText and weight 400. Line height is
 * 24sp either way.
 */
@Composable
fun CategoryDescriptionView(floor: HomePageResponse.CategoryDescription) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // A null description falls back to an empty string, so the padded column still occupies
        // space.
        val description = floor.description ?: ""
        val fontSize = if (!floor.shouldChangFont) 10 else 16
        Text(
            text = description,
            color = if (floor.shouldChangFont) colorResource(id = ColorIds.emphasisText) else colorResource(id = ColorIds.primaryText),
            fontSize = fontSize.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = if (floor.shouldChangFont) FontWeight(400) else FontWeight(300),
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Justify,
            lineHeight = 24.sp,
        )
    }
}


/**
 * Draws a bordered grid: each TableRowUiData becomes a row and each of its data entries becomes a
 * cell. Rows whose type is ContentType.HEADER use bold text. Rows are separated by bottom borders
 * and cells by 1dp dividers.
 */
@Composable
fun TableView(data: List<HomePageResponse.TableRowUiData>) {
    ViewUtils.log("data123" + data)
    // The padding comes before the border in the chain, so the 1dp outline is drawn inside the
    // 16dp and 20dp margins rather than at the outer edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 48.dp
            )
            .border(1.dp, colorResource(id = ColorIds.tableBorder))
    ) {
        // An empty list leaves just the outlined, zero-content column.
        data.forEach { rowData ->
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .bottomBorder(1.dp, colorResource(id = ColorIds.tableBorder)),
            ) {
                // Cells are laid out in list order, each followed by a divider.
                rowData.data.forEach {
                    // weight(1f) shares the width left after the fixed 1dp dividers equally among
                    // the cells. For example, a 303dp row with three cells and three dividers
                    // gives each cell 100dp.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each cell uses its own colour from the data, and header styling is
                        // decided per row, not per cell.
                        Text(
                            text = it.text,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(8.dp),
                            color = it.color,
                            fontSize = 10.sp,
                            fontWeight = if (rowData.type == ContentType.HEADER) FontWeight.Bold else FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                        )
                    }
                    // A 1dp vertical divider follows every cell and spans the full row height set
                    // by the intrinsic measurement.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = colorResource(id = ColorIds.tableBorder)
                    )
                }
            }
        }
    }
}
