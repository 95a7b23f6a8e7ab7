/*
 * Builds a two-pane category browser in Compose. MainCategoryList draws a narrow column of main
 * categories. SubMainListCategoryList draws each category's title followed by
 * ListCategoryRowWithHeader's sections, banners and three-column grids, with MainScrollBar's
 * fading thumb on its right edge. The detail list reports which category is in view through
 * onMainCategorySelected: the first visible index while scrolling up, the last visible index
 * otherwise. When both lists get the same list, their indices line up because the detail list
 * emits one lazy item per category, even for one that draws nothing.
 */
package categories.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.util.CategoryCardImage
import app.analytics.util.CenteredCondensedText
import app.analytics.util.ProductCategoryImage
import app.analytics.util.RobotoText
import app.analytics.util.clickableOnce
import app.res.ColorIds
import com.zalrador.evacustomer.home.categories.CategoriesModel
import com.zalrador.evacustomer.home.categories.HorizontalLine
import com.zalrador.evacustomer.home.categories.getCategoryTitle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Detail pane: renders every category in listState and turns scroll movement into
 * onMainCategorySelected calls, which a caller can feed back as the main column's selection.
 */
@Composable
fun SubMainListCategoryList(
    listState: LazyListState,
    categoryList: ArrayList<CategoriesModel>,
    onMainCategorySelected: (Int) -> Unit,
    onBannerClick: (CategoriesModel) -> Unit,
    onGridClickValue: (CategoriesModel) -> Unit
) {
    // isScrollingUp is written by the direction collector and read by the last-visible-item
    // effect, so only one of the two paths reports a selection for a given movement.
    var isScrollingUp by remember { mutableStateOf(false) }
    var isScrolling by remember { mutableStateOf(false) }

    // Mirrors isScrollInProgress into local state so composition can branch on it at the if below.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { scrolling ->
                isScrolling = scrolling
            }
    }

    var direction by remember { mutableStateOf("Idle") }
    // Both start at 0, so a first emission at the top reads as Idle and a list restored further
    // down reads as Down.
    var previousIndex by remember { mutableIntStateOf(0) }
    var previousOffset by remember { mutableIntStateOf(0) }

    // Compares the first visible item position with the previous one to find the scroll direction
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }.collect { (index, offset) ->
            if (index > previousIndex || (index == previousIndex && offset > previousOffset)) {
                direction = "Down"
                isScrollingUp = false
            } else if (index < previousIndex || (index == previousIndex && offset < previousOffset)) {
                direction = "Up"
                isScrollingUp = true
                // Up reports the first visible index only while a scroll is in progress, so offset
                // changes caused by layout alone do not move the selection.
                if (isScrolling) {
                    onMainCategorySelected(index)
                }
            } else {
                direction = "Idle"
            }
            // The pair is stored after every emission, Idle included, so each comparison is
            // against the immediately preceding position.
            previousIndex = index
            previousOffset = offset
        }
    }

    // The derived state and its effect exist only while scrolling; when scrolling stops they leave
    // composition and are rebuilt from scratch at the next scroll.
    if (isScrolling) {
        val lastItemIndex by remember {
            derivedStateOf {
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                // -1 marks an empty or not yet laid out viewport and is filtered out by the effect
                // below.
                if (visibleItems.isNotEmpty()) visibleItems.last().index else -1
            }
        }

        // Keyed on lastItemIndex, so it runs on entering composition and again each time a
        // different item becomes last visible. Example: scrolling down from items 0..3 to 0..4
        // reports 4.
        LaunchedEffect(lastItemIndex) {
            if (lastItemIndex != -1 && !isScrollingUp) {
                onMainCategorySelected(lastItemIndex)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorIds.selectedBackground)),
            state = listState,
            userScrollEnabled = true
        ) {
            // One lazy item per category by position, so lazy indices equal indices into
            // categoryList. A category with no contents becomes an empty item that still counts
            // toward those indices and toward the scrollbar's item total.
            items(categoryList.size) { index ->
                if (categoryList[index].contents.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .height(50.dp)
                            .padding(start = 28.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null title becomes an empty string, keeping the 50 dp header row even
                        // without text.
                        RobotoText(
                            modifier = Modifier.fillMaxWidth(),
                            text = categoryList[index].title?.uppercase() ?: "",
                            fontSize = 12.sp,
                            color = ColorIds.sectionTitle,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    ListCategoryRowWithHeader(
                        subcategory = categoryList[index].contents,
                        onBannerClick = onBannerClick,
                        onGridClickValue = onGridClickValue
                    )
                }
            }
        }

        // A 6 dp track on the right edge; MainScrollBar is drawn after it, so its thumb paints
        // over the track.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(6.dp)
                .fillMaxHeight()
                .background(colorResource(ColorIds.scrollTrack))
        )
        MainScrollBar(
            lazyListState = listState
        )
    }
}

/**
 * Draws one entry of the main column. An entry with a title from getCategoryTitle and non-empty
 * contents gets an image, a label and highlighting. Other entries with a contentTypeValue lacking
 * "Banner" get a text-only row, and any remaining entry draws only the trailing divider.
 */
@Composable
fun MainCategoryItem(
    category: CategoriesModel,
    isSelected: Boolean,
    onClick: () -> Unit,
    index: Int,
    categoryUISate: CategoryClickUiState
) {
    if (getCategoryTitle(category)?.isNotEmpty() == true && category.contents.isNotEmpty()) {
        // The top accent line needs isSelected and a mainCategoryClick other than 0, while
        // background and bottom line accept isSelected or mainCategoryClick equal to this index.
        // Example: with mainCategoryClick 0, the selected first entry gets background and bottom
        // line but no top line.
        if (isSelected && categoryUISate.mainCategoryClick != 0) {
            HorizontalLine(lineColor = colorResource(ColorIds.selectedAccent))
        }
        Column(
            modifier = Modifier
                .background(
                    if (isSelected || categoryUISate.mainCategoryClick == index)
                        colorResource(ColorIds.selectedBackground)
                    else colorResource(ColorIds.unselectedBackground)
                )
                .fillMaxWidth()
                .clickableOnce(onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.padding(6.dp))
            // appImageUrl is preferred; imageUrl is used only when it is null.
            ProductCategoryImage(
                category.appImageUrl ?: category.imageUrl,
                Modifier
                    .width(52.dp)
                    .height(52.dp)
                    .background(
                        if (isSelected || categoryUISate.mainCategoryClick == index)
                            colorResource(ColorIds.selectedBackground)
                        else colorResource(ColorIds.unselectedBackground)
                    ),
                ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Label width is capped at 85 dp inside the 94 dp column and wraps to at most three
            // lines. Colour and weight follow isSelected alone, not mainCategoryClick.
            CenteredCondensedText(
                modifier = Modifier
                    .wrapContentWidth()
                    .widthIn(max = 85.dp),
                text = (category.title ?: ""),
                fontSize = 12.sp,
                color = if (isSelected) ColorIds.selectedAccent else ColorIds.textPrimary,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 3
            )
            Spacer(modifier = Modifier.padding(6.dp))
        }
        if (isSelected || categoryUISate.mainCategoryClick == index) {
            HorizontalLine(lineColor = colorResource(ColorIds.selectedAccent))
        }
    } else {
        // A null contentTypeValue skips the body entirely, as does any type containing "Banner";
        // the match is case-sensitive.
        category.contentTypeValue?.let { contentType ->
            if (!contentType.contains("Banner")) {
                Column(
                    modifier = Modifier
                        .background(colorResource(ColorIds.unselectedBackground))
                        .fillMaxWidth()
                        .clickableOnce(onClick),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CenteredCondensedText(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp)
                            .wrapContentWidth(),
                        text = category.title ?: "",
                        fontSize = 12.sp,
                        color = if (isSelected) ColorIds.selectedAccent else ColorIds.textPrimary,
                        fontWeight = FontWeight.Normal,
                        maxLines = 3
                    )
                }
            }
        }
    }
    // Drawn for every entry, skipped bodies included, so the column gets one separator per
    // category.
    HorizontalLine(lineColor = colorResource(ColorIds.selectedBackground))
}

/**
 * Renders the 94 dp main column on subListState. Items draw only when categoryUiState is non-null;
 * with the default null every lazy item is empty.
 */
@Composable
fun MainCategoryList(
    categories: ArrayList<CategoriesModel>,
    selectedIndex: Int,
    onCategorySelected: (Int) -> Unit,
    categoryUiState: CategoryClickUiState? = null,
    onCategoryLinkSelected: (CategoriesModel) -> Unit,
    subListState: LazyListState
) {
    LazyColumn(
        modifier = Modifier.width(94.dp),
        state = subListState
    ) {
        itemsIndexed(categories) { index, category ->
            categoryUiState?.let {
                // Selection compares categories.indexOf, the first position holding an equal
                // model, with selectedIndex, rather than using the lazy index passed as index.
                MainCategoryItem(
                    category = category,
                    isSelected = categories.indexOf(category) == selectedIndex,
                    onClick = {
                        if (getCategoryTitle(category)?.isNotEmpty() == true && category.contents.isNotEmpty()) {
                            onCategorySelected(categories.indexOf(category))
                        } else {
                            onCategoryLinkSelected(category)
                        }
                    },
                    index = index,
                    categoryUISate = it
                )
            }

        }
    }
}

/**
 * Draws a scrollbar thumb for lazyListState, estimating position from item counts as if every item
 * were equally tall.
 */
@Composable
fun MainScrollBar(
    lazyListState: LazyListState,
    scrollbarColor: Boolean = true,
    thumbColor: Color = colorResource(ColorIds.scrollThumb),
    width: Int = 16
) {
    // Thumb height is the visible item count times the viewport share of one item. Example: a 1000
    // px viewport, 20 items and 5 visible give 5 * 50 = 250 px; an empty viewport gives 0.
    val thumbHeight by remember(lazyListState) {
        derivedStateOf {
            val viewportHeight = lazyListState.layoutInfo.viewportSize.height
            // Falling back to 1 keeps an empty list from dividing by zero.
            val totalItemsCount = lazyListState.layoutInfo.totalItemsCount.takeIf { it > 0 } ?: 1
            (lazyListState.layoutInfo.visibleItemsInfo.lastIndex + 1) * (viewportHeight.toFloat() / totalItemsCount)
        }
    }
    // Whole items before the first visible one, plus the scrolled fraction of that item, where
    // on-screen item height is estimated as viewport / visible count. Continuing the example,
    // index 4 with offset 100 gives 4 * 50 + 100 / (1000 / 5) * 50 = 225 px.
    val thumbOffset by remember(lazyListState) {
        derivedStateOf {
            val totalItemsCount = lazyListState.layoutInfo.totalItemsCount.takeIf { it > 0 } ?: 1
            val visibleItemsCount = lazyListState.layoutInfo.visibleItemsInfo.size.takeIf { it > 0 } ?: 1
            val viewportHeight = lazyListState.layoutInfo.viewportSize.height.toFloat()
            val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
            val itemHeight = viewportHeight / totalItemsCount
            firstVisibleItemIndex * itemHeight +
                lazyListState.firstVisibleItemScrollOffset / (viewportHeight / visibleItemsCount) * itemHeight
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Starts true so the thumb shows on first composition; keyed on lazyListState so a new list
    // state resets it.
    var isScrolling by remember(lazyListState) { mutableStateOf(true) }

    // With scrollbarColor false no timer exists, so isScrolling stays true and the thumb never
    // fades.
    if (scrollbarColor) {
        var scrollJob: Job? by remember { mutableStateOf(null) }

        // Each offset change marks the bar as scrolling and restarts the one second hide timer
        DisposableEffect(thumbOffset) {
            isScrolling = true
            // The timer starts when this effect is disposed, which happens when thumbOffset
            // changes, just before the next effect sets isScrolling back to true. Cancelling the
            // earlier job means only the timer from the latest change can hide the thumb, 1000 ms
            // later.
            onDispose {
                scrollJob?.takeIf { it.isActive }?.cancel()
                scrollJob = coroutineScope.launch {
                    delay(1000)
                    isScrolling = false
                }
            }
        }
    }

    val viewportSize by remember(lazyListState) {
        derivedStateOf { lazyListState.layoutInfo.viewportSize }
    }

    AnimatedVisibility(
        visible = isScrolling,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The viewport size is in pixels
        val density = LocalDensity.current
        // The canvas spans the viewport, converted from pixels to dp, so drawing coordinates
        // inside are viewport pixels and thumbOffset serves as y directly.
        Canvas(
            modifier = Modifier.size(
                width = with(density) { viewportSize.width.toDp() },
                height = with(density) { viewportSize.height.toDp() }
            )
        ) {
            // width is applied in pixels, not dp, so the default thumb is 16 px wide, flush with
            // the right edge.
            drawRect(
                color = thumbColor,
                topLeft = Offset(
                    x = size.width - width,
                    y = thumbOffset
                ),
                size = Size(width.toFloat(), thumbHeight),
            )
        }
    }
}

/**
 * Lays out one category's contents. Each non-banner model becomes a header row plus a three-column
 * grid of its own contents, and each model whose contentTypeValue contains "Banner" becomes a
 * full-width clickable image. A null contentTypeValue counts as non-banner here.
 */
@Composable
fun ListCategoryRowWithHeader(
    subcategory: ArrayList<CategoriesModel>,
    onBannerClick: (CategoriesModel) -> Unit,
    onGridClickValue: (CategoriesModel) -> Unit
) {
    // Models are taken two at a time
    for (start in subcategory.indices step 2) {
        // The two loops together visit each index exactly once, in order; the pairing adds no
        // grouping around the output.
        for (position in start until minOf(start + 2, subcategory.size)) {
            val model = subcategory[position]
            if (model.contentTypeValue?.contains("Banner") != true) {
                Box(
                    modifier = Modifier.padding(start = 28.dp, end = 8.dp, bottom = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RobotoText(
                            modifier = Modifier.wrapContentWidth(),
                            text = model.title ?: "",
                            fontSize = 12.sp,
                            color = ColorIds.headerText,
                            fontWeight = FontWeight.ExtraBold,
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.padding(6.dp))
                        // The weighted divider fills whatever width the title leaves.
                        Box(
                            modifier = Modifier
                                .weight(2f)
                                .height(0.5.dp)
                                .background(colorResource(ColorIds.divider))
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Example: 7 contents give rows of 3, 3 and 1; empty contents give no rows, only
                // the header and spacers.
                val headingChunks = model.contents.chunked(3)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 12.dp)
                        .scrollable(rememberScrollState(), Orientation.Vertical, enabled = false),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    headingChunks.forEach { rowChunk ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceAround,
                        ) {
                            // Each cell has weight 1, so cells share the row width equally with
                            // the spacers below.
                            rowChunk.forEach { item ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickableOnce { onGridClickValue(item) },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        ProductCategoryImage(
                                            item.imageUrl,
                                            Modifier
                                                .width(62.dp)
                                                .height(62.dp),
                                            ContentScale.Crop
                                        )
                                        Spacer(modifier = Modifier.height(4.dp))
                                        CenteredCondensedText(
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .widthIn(max = 62.dp),
                                            text = item.title ?: "",
                                            fontSize = 12.sp,
                                            color = ColorIds.textPrimary,
                                            fontWeight = FontWeight.Normal,
                                            maxLines = 2
                                        )
                                    }
                                }
                            }
                            // Spacers of the same weight stand in for missing cells so every cell
                            // stays one third of the row: a 2-item row gets one, a 1-item row two.
                            if (rowChunk.size == 2) {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                            if (rowChunk.size == 1) {
                                Spacer(modifier = Modifier.weight(1f))
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                Column(
                    modifier = Modifier
                        .clickableOnce {
                            // The click handler is applied before padding, so the padded area is
                            // clickable too.
                            onBannerClick.invoke(model)
                        }
                        .padding(start = 28.dp, end = 18.dp, bottom = 10.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // FillWidth scales the image to the full width, with height capped at 120 dp.
                    CategoryCardImage(
                        model.imageUrl,
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = 120.dp),
                        ContentScale.FillWidth
                    )
                }
            }
        }
    }
}
