/*
 * Builds the Compose UI for browsing categories: a 94dp-wide lazy list of main categories and a
 * full-size lazy list of subcategory sections, each section either a banner image or a titled
 * three-column grid of content items. MainSubCategoryList draws one MainSubCategoryItem per
 * category and reports taps by index. SubListCategoryList reports back through
 * onMainCategorySelected which category indexes are on screen while the list scrolls. Both lists
 * take their LazyListState from the caller, so it can scroll them. ScrollBar reads the section
 * list's layout info to draw a thumb that fades out after scrolling stops.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrador.evacustomer.R
import app.analytics.util.CenteredCondensedText as AppCenterText
import app.analytics.util.RobotoText as AppText
import app.analytics.util.ProductCategoryImage as BannerImage
import app.analytics.util.CategoryCardImage
import app.analytics.util.clickableOnce as customClickable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the image URL a main category shows: appImageUrl when non-null, otherwise imageUrl, and
 * null when both are null. MainSubCategoryItem uses it to choose between the image layout and the
 * text-only layout.
 */
fun getCategoryTitle(category: CategoriesModel): String? {
    return category.appImageUrl ?: category.imageUrl
}


/**
 * Header bar: a 54dp white row with a back icon button that invokes onBackButtonClicked and the
 * title at 18sp, followed by a light gray 1dp separator under the row.
 */
@Composable
fun BackButtonWithTitle(title: String, onBackButtonClicked : () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .height(54.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBackButtonClicked
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null
            )
        }
        AppText(
            Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            title,
            18.sp,
            R.color.title_text,
            FontWeight.Medium
        )
    }

    HorizontalLine(color = colorResource(R.color.light_gray))

}

/**
 * A full-width 1dp bar in the given color, used as the separator between rows and cells in this
 * file.
 */
@Composable
fun HorizontalLine(color: Color) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color)
    )
}

/**
 * Draws one main-category cell, or nothing when the category has no contents. selectedIndex is the
 * list's current selection, not this cell's position, so the mainCategoryClick == selectedIndex
 * checks give the same result for every cell in one pass.
 */
@Composable
fun MainSubCategoryItem(category: CategoriesModel, isSelected: Boolean, onClick: () -> Unit, selectedIndex : Int, categoryUISate: CategoryViewModel.CategoryUIState ) {

    // Categories with empty contents are skipped entirely, including the trailing white separator.
    if(category.contents.isNotEmpty()) {

        var categoryTitle: String?


        if (!getCategoryTitle(category).isNullOrEmpty()) {

            categoryTitle = getCategoryTitle(category)

            // The top gray border appears only on the selected cell, and only when
            // mainCategoryClick is not 0.
            if (isSelected && categoryUISate.mainCategoryClick != 0) {
                HorizontalLine(color = colorResource(R.color.gray))
            }
            // White marks the highlighted cell; the others stay transparent, so whatever is behind
            // the list shows through.
            val backgrounColor =
                if (isSelected || categoryUISate.mainCategoryClick == selectedIndex) colorResource(R.color.white) else {
                    colorResource(R.color.transparent)
                }

            Column(
                modifier = Modifier
                    .background(backgrounColor)
                    .fillMaxWidth()
                    .customClickable(onClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.padding(6.dp))
                // The image is loaded from the URL returned by getCategoryTitle and cropped to a
                // 52dp square.
                CategoryCardImage(
                    categoryTitle,
                    Modifier
                        .width(52.dp)
                        .height(52.dp),
                    ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The title is limited to 85dp wide; the selected cell uses the gray color and
                // semibold weight.
                AppCenterText(
                    Modifier
                        .wrapContentWidth()
                        .widthIn(max = 85.dp),
                    category.title ?: "",
                    12.sp,
                    if (isSelected) R.color.gray else R.color.category_text,
                    if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    3
                )

                Spacer(modifier = Modifier.padding(6.dp))
            }

            if (isSelected || categoryUISate.mainCategoryClick == selectedIndex) {
                HorizontalLine(color = colorResource(R.color.gray))
            }
        } else {

            // This test reads the category at selectedIndex in the UI state's list, not this
            // cell's category. A null contentTypeValue makes the comparison null rather than
            // false. So the text-only cell is drawn only when that entry has a type that does not
            // contain "Banner"; otherwise only the separator below is drawn.
            if(categoryUISate.categoryList[selectedIndex].contentTypeValue?.contains("Banner") == false) {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.transparent))
                        .fillMaxWidth()
                        .customClickable(onClick),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppCenterText(
                        Modifier
                            .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp)
                            .wrapContentWidth(),
                        category.title ?: "",
                        12.sp,
                        if (isSelected) R.color.gray else R.color.category_text,
                        FontWeight.Normal,
                        3
                    )
                }
            }

        }
        // A white 1dp line separates each non-empty cell from the next.
        HorizontalLine(color = colorResource(R.color.white))
    }
}

/**
 * Each row passes its own index to onCategorySelected on tap. When categoryUiState is null, every
 * row composes empty.
 */
@Composable
fun MainSubCategoryList(categories: ArrayList<CategoriesModel>, selectedIndex: Int, onCategorySelected: (Int) -> Unit, categoryUiState: CategoryViewModel.CategoryUIState? = null, subListState : LazyListState) {
    LazyColumn(
        modifier = Modifier
            .width(94.dp), state = subListState
    ) {
        itemsIndexed(categories) { index, category ->
            categoryUiState?.let {
                MainSubCategoryItem(
                    category = category,
                    isSelected = (index == selectedIndex),
                    onClick = { onCategorySelected(index) }, selectedIndex, it
                )
            }
        }
    }
}



/**
 * Lays out a category's contents as a grid of at most three equal-width cells per row, each a 62dp
 * image over its title. Tapping a cell passes that content item to onGridClickValue.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RowListCategoryLayout(categoriesModel: CategoriesModel, onGridClickValue: (CategoriesModel) -> Unit) {

    // Number of items in the incomplete last row, or 0 when the count divides by 3.
    val remaider = categoriesModel.contents.size % 3

    FlowRow(
        modifier = Modifier
            .padding(start = 20.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp), // Spacing between rows
        maxItemsInEachRow = 3
    ) {
        categoriesModel.contents.forEach { ss ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .customClickable {
                        onGridClickValue(ss)
                    },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CategoryCardImage(
                        ss.imageUrl,
                        Modifier.width(62.dp).height(62.dp),
                        ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    AppCenterText(
                        Modifier.wrapContentWidth().widthIn(max = 62.dp),
                        ss.title ?: "",
                        12.sp,
                        R.color.category_text,
                        FontWeight.Normal,
                        2
                    )
                }
            }
        }
        // Weighted spacers fill the unused slots of the last row, so its cells keep the one-third
        // width of full rows instead of stretching. For example, 7 items give remainder 1, so the
        // last row holds one item plus two spacers, each taking a third.
        when (remaider) {
            1 -> {
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.weight(1f))
            }
            2 -> Spacer(modifier = Modifier.weight(1f))
        }
    }
}


/**
 * Draws a vertical scroll thumb for lazyListState, sized and placed from its layout info as if all
 * items had equal height, and shows it while the scroll offset keeps changing.
 */
@Composable
fun ScrollBar(
    lazyListState: LazyListState,
    visible: Boolean = true,
    color: Color = colorResource(R.color.scrollbar_thumb),
    width: Int = 16
) {
    // Thumb length is visible count times viewport height divided by total items. With a 1000px
    // viewport, 20 items and 5 visible, that is 5 × 50 = 250px; with no visible items it is 0.
    val scrollThumbSize by remember(lazyListState) {
        derivedStateOf {
            val viewportHeight = lazyListState.layoutInfo.viewportSize.height
            // A zero item count is replaced by 1 to avoid dividing by zero.
            val totalItems = lazyListState.layoutInfo.totalItemsCount.takeIf { it > 0 } ?: 1
            (lazyListState.layoutInfo.visibleItemsInfo.lastIndex + 1) * (viewportHeight.toFloat() / totalItems)
        }
    }

    // Thumb top is the first visible index times the per-item share of the viewport, plus that
    // item's partial scroll scaled from an approximate row height (viewport divided by visible
    // count). With a 1000px viewport, 20 items, 5 visible and first index 4 scrolled 100px: 4 × 50
    // + 100 / 200 × 50 = 225px.
    val scrollOffset by remember(lazyListState) {
        derivedStateOf {
            val totalItems = lazyListState.layoutInfo.totalItemsCount.takeIf { it > 0 } ?: 1
            val visibleItems = lazyListState.layoutInfo.visibleItemsInfo.size.takeIf { it > 0 } ?: 1
            val viewportHeight = lazyListState.layoutInfo.viewportSize.height.toFloat()
            val itemHeight = viewportHeight / totalItems
            lazyListState.firstVisibleItemIndex * itemHeight +
                    lazyListState.firstVisibleItemScrollOffset / (viewportHeight / visibleItems) * itemHeight
        }
    }

    val coroutineScope = rememberCoroutineScope()

    // Starts true so the thumb is shown on first composition; it is reset whenever lazyListState
    // changes.
    var isDragging by remember(lazyListState) {
        mutableStateOf(true)
    }

    // visible only controls whether the hide timer below runs; the thumb itself follows
    // isDragging.
    if (visible) {

        var scrollJob: Job? by remember {
            mutableStateOf(null)
        }

        // Each change of scrollOffset disposes the previous effect and starts a new one. The new
        // effect shows the thumb. The old effect's onDispose cancels any pending hide and
        // schedules another, so the thumb fades out one second after the last offset change.
        DisposableEffect(scrollOffset) {
            isDragging = true
            onDispose {
                scrollJob?.cancel()
                scrollJob = coroutineScope.launch {
                    delay(1000)
                    isDragging = false
                }
            }
        }
    }


    val viewportSize by remember(lazyListState) {
        derivedStateOf {
            lazyListState.layoutInfo.viewportSize
        }
    }

    // Animate fading in and out of scroll thumb.
    AnimatedVisibility(
        visible = isDragging,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Canvas(
            modifier = Modifier.size(viewportSize.width.dp, viewportSize.height.dp)
        ) {
            // The thumb sits 1 unit in from the canvas's left edge, at the computed vertical
            // offset.
            var offSet = Offset(1f, scrollOffset)
            val size = Size(width.dp.value, scrollThumbSize)

            drawRect(
                color = color,
                topLeft = offSet,
                size = size
            )
        }
    }

}


/**
 * Shows every subcategory section in one lazy list with a track along its end edge and a ScrollBar
 * bound to the same listState. While the list scrolls, it reports category indexes through
 * onMainCategorySelected.
 */
@Composable
fun SubListCategoryList(
    listState: LazyListState,
    categoryList: ArrayList<CategoriesModel>,
    onMainCategorySelected: (Int) -> Unit,
    enableScrollWhenRightSideClicked: (Boolean) -> Unit,
    onGridClickValue: (CategoriesModel) -> Unit

) {

    var innerHeight by remember { mutableIntStateOf(0) }

    var startOffset by remember {
        mutableFloatStateOf(0f)
    }

    var rightColumClick by remember {
        mutableStateOf(false)
    }

    var dragRightSide by remember {
        mutableStateOf(false)
    }

    // dragRightSide mirrors listState.isScrollInProgress, so the reporting below happens during
    // any scroll, including one the caller starts through listState.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { scrolling ->
                dragRightSide = scrolling
            }
    }

    var categoryName by remember {
        mutableStateOf("Idle")
    }

    var lastClickIndex by remember { mutableIntStateOf(0) }
    var lastVisibleIndex by remember { mutableIntStateOf(0) }

    // Each time the first visible index changes during a scroll, it is reported as the selected
    // main category. Two guards apply: rightColumClick must be false, and the index must differ
    // from the last one reported here, which drops repeats.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                if (dragRightSide && !rightColumClick && lastVisibleIndex != index) {
                    lastClickIndex = index
                    lastVisibleIndex = index
                    categoryName = ""
                    onMainCategorySelected(index)
                }
            }
    }

    // While scrolling, the last visible item's index is also reported whenever it changes. This
    // state is created when a scroll starts and dropped when it ends, so the effect also fires
    // once at the start of each scroll. An index of -1 means no items are laid out and is not
    // reported.
    if (dragRightSide) {
        val lastVisibleItemIndex by remember {
            derivedStateOf {
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                if (visibleItems.isNotEmpty()) visibleItems.last().index else -1
            }
        }

        LaunchedEffect(lastVisibleItemIndex) {
            if (lastVisibleItemIndex != -1 && !rightColumClick) {
                onMainCategorySelected(lastVisibleItemIndex)
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        LazyColumn(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Every pointer event inside the list calls
                    // enableScrollWhenRightSideClicked(true). The events are not consumed here, so
                    // scrolling and taps on the items proceed as usual.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent()
                            enableScrollWhenRightSideClicked(true)
                        }
                    }
                }
                .onGloballyPositioned {
                    innerHeight = it.size.height
                    // startOffset is the height of half the categories, assuming equal row heights
                    // and using integer halving: 1200px with 5 categories gives 240 × 2 = 480. An
                    // empty list gives NaN.
                    startOffset = it.size.height.toFloat() / categoryList.size * (categoryList.size / 2)
                },
            state = listState,
        ) {
            itemsIndexed(categoryList) { _, subcategory ->
                SublistCategoryItem(subcategory, onGridClickValue)
            }
        }

        // A 6dp track drawn along the end edge of the box, over the list.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(6.dp)
                .fillMaxHeight()
                .background(colorResource(R.color.scrollbar_track))
        )

        ScrollBar(lazyListState = listState)
    }
}


/**
 * Draws one subcategory section, or nothing when its contents are empty. When contentTypeValue
 * contains "Banner" it shows a cropped banner image; otherwise it shows a bold title with a
 * divider filling the rest of the row, followed by the three-column grid.
 */
@Composable
fun SublistCategoryItem(subcategory: CategoriesModel, onGridClickValue: (CategoriesModel) -> Unit) {
    if (subcategory.contents.isNotEmpty()) {

        Spacer(modifier = Modifier.padding(6.dp))

        // A null contentTypeValue falls through to the grid layout.
        if (subcategory.contentTypeValue?.contains("Banner") == true) {
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier
                    .padding(start = 28.dp, end = 18.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BannerImage(
                    subcategory.imageUrl,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        } else {
            Box(
                modifier = Modifier
                    .padding(start = 28.dp, end = 8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        Modifier.wrapContentWidth(),
                        subcategory.title ?: "",
                        12.sp,
                        R.color.sub_category_title,
                        FontWeight.ExtraBold,
                        2
                    )

                    Spacer(
                        modifier = Modifier.padding(6.dp)
                    )

                    // The divider takes all width left after the title and spacer, because it is
                    // the only weighted child of the row.
                    Box(
                        modifier = Modifier
                            .weight(2f)
                            .height(0.5.dp)
                            .background(colorResource(R.color.divider))
                    )
                }
            }


            Spacer(
                modifier = Modifier.height(12.dp)
            )

            RowListCategoryLayout(subcategory, onGridClickValue)

            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }
    }

}
