/*
 * Renders the store-ordering search screen in Jetpack Compose and picks one view from the current
 * OrderAheadSearchResults value. StoreOrderingSearchScreen applies the theme and a Scaffold, then
 * hands the state to OrderAheadSearch, which dispatches to a loading spinner, a one-line message
 * (error, empty or query-too-long), a no-results view or a results list. In the results list, each
 * product card reports a click together with the search term of that result set. In the no-results
 * view, a horizontal carousel of suggested departments sends card clicks to the category preview
 * listener. No state is held here: every view is driven only by its parameters, so a new state
 * value recomposes the matching branch.
 */
package com.taltelin.mobile.storeordering.view.screens

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storeordering.model.ItemCategory
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct
import com.taltelin.mobile.storeordering.view.R
import com.taltelin.mobile.storeordering.view.fragments.adapter.StoreOrderingCategoryPreviewAdapter
import com.taltelin.mobile.storeordering.view.viewmodels.OrderAheadSearchResults
import com.skydoves.landscapist.glide.GlideImage

/**
 * Clickable card shell used by each product row: full width, height wrapping its content, 16dp
 * corners, app background colour and 8dp elevation. The clickable modifier covers the whole card
 * surface, so a tap anywhere on it calls onCardClick.
 */
@Composable
private fun OrderAheadCard(
    onCardClick: () -> Unit,
    content: @Composable () -> Unit,
) {

    val cardShape = RoundedCornerShape(16.dp)
    val cardColor = KdsTheme.colors.appBackground
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    Card(
        modifier = modifier
            .clickable { onCardClick() },
        shape = cardShape,
        backgroundColor = cardColor,
        elevation = 8.dp,
        content = content,
    )
}

/**
 * Public entry point. It takes the search state and both callbacks and only adds theme and
 * scaffold around OrderAheadSearch, so callers never call OrderAheadSearch directly.
 */
@Composable
fun StoreOrderingSearchScreen(
    searchState: OrderAheadSearchResults,
    storeOrderingCategoryPreviewAdapterListener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
    onItemClicked: (item: StoreOrderingProduct, searchTerm: String) -> Unit,
) {
    // Every child reads KdsTheme colours and typography, so this wrapper has to enclose the whole
    // tree.
    KdsTheme {
        Scaffold(
            backgroundColor = KdsTheme.colors.appBackground,
            content = {
                OrderAheadSearch(searchState, storeOrderingCategoryPreviewAdapterListener, onItemClicked)
            }
        )
    }
}

/**
 * A 96dp spinner in the brand colour. Its own Center alignment overrides the box's TopStart, so it
 * sits in the middle of the full-size box.
 */
@Composable
fun OrderAheadSearchLoadingState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(96.dp),
            color = KdsTheme.colors.brandMoreProminent,
        )
    }
}


/**
 * Stacks the bold no-results headline, the lighter suggestion line and, when a department list is
 * present, the suggestion carousel, from the top-start corner.
 */
@Composable
fun OrderAheadSearchNoResultsState(
    searchTerm: String,
    departmentList: List<ItemCategory>?,
    storeOrderingCategoryPreviewAdapterListener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The term is wrapped in literal double quotes before it is formatted into the resource,
        // so a search for milk passes "milk" with the quotes included.
        NoResultsText(stringResource(R.string.no_search_results, "\"" + searchTerm + "\""))
        NoResultsSuggestionText(stringResource(R.string.no_search_results_suggestions))
        // A null list omits the carousel entirely, while an empty list still composes a LazyRow
        // with zero cards. The list size is passed as the count, so indexing in the carousel stays
        // in range.
        departmentList?.let {
            SuggestedDepartmentsCarousel(
                it,
                it.size,
                storeOrderingCategoryPreviewAdapterListener,
            )
        }
    }
}

/**
 * Shared body for the error, empty and query-too-long states: one bold message at the top of a
 * full-size column painted with the app background.
 */
@Composable
private fun OrderAheadNotificationText(
    notificationText: String,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KdsTheme.colors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = notificationText,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodySmall,
        )
    }
}


@Composable
internal fun OrderAheadSearch(
    searchState: OrderAheadSearchResults,
    storeOrderingCategoryPreviewAdapterListener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
    onItemClicked: (item: StoreOrderingProduct, searchTerm: String) -> Unit,
) {
    // The object states are matched by equality and the two data-carrying states by type, so only
    // Results and NoResults expose fields such as searchTerm.
    when (searchState) {
        is OrderAheadSearchResults.NoResults -> {
            val searchTerm = searchState.searchTerm
            val departmentList = searchState.departmentList
            OrderAheadSearchNoResultsState(searchTerm, departmentList, storeOrderingCategoryPreviewAdapterListener)
        }
        is OrderAheadSearchResults.Results -> {
            OrderAheadSearchResultsState(searchState, onItemClicked)
        }
        OrderAheadSearchResults.Error -> {
            OrderAheadSearchErrorState()
        }
        OrderAheadSearchResults.Loading -> {
            OrderAheadSearchLoadingState()
        }
        OrderAheadSearchResults.EmptyState -> {
            OrderAheadSearchEmptyState()
        }
        OrderAheadSearchResults.QueryToLong -> {
            OrderAheadQueryToLongState()
        }
        else -> {
            // Other states show nothing
        }
    }
}

@Composable
fun OrderAheadQueryToLongState() {
    OrderAheadNotificationText(stringResource(R.string.long_search_query_error))
}

@Composable
fun OrderAheadSearchEmptyState() {
    OrderAheadNotificationText(stringResource(R.string.submit_search))
}

/**
 * The results list uses 16dp horizontal and 8dp vertical content padding with 8dp gaps between
 * rows, so the location header and each card are spaced evenly. The test tag comes from a string
 * resource so that UI tests can find the list by the same value.
 */
@Composable
fun OrderAheadSearchResultsState(
    state: OrderAheadSearchResults.Results,
    onItemClicked: (item: StoreOrderingProduct, searchTerm: String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.testTag(stringResource(R.string.test_tag_order_ahead_results)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header row is keyed by the hash of the location text, so it keeps its identity
        // across recompositions while the location stays the same.
        item(key = state.location.hashCode()) {
            Text(
                text = state.location,
                style = KdsTheme.typography.bodySmall,
            )
        }

        // Lazy list keys must be unique within the list, or Compose throws, so orderAheadListKey
        // has to differ per product. The card's one-argument callback is adapted here by adding
        // state.searchTerm, so the caller receives both the product and the term that produced it.
        items(state.items, key = { it.orderAheadListKey }) { item ->
            OrderAheadSearchItem(item) { product -> onItemClicked(product, state.searchTerm) }
        }
    }
}

/**
 * Same 16dp padding and style as NoResultsText; only the Light weight differs, so the suggestion
 * reads as secondary to the bold headline.
 */
@Composable
private fun NoResultsSuggestionText(
    suggestionText: String,
) {

    Text(
        text = suggestionText,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        fontWeight = FontWeight.Light,
        style = KdsTheme.typography.bodySmall,
    )
}

@Composable
private fun NoResultsText(
    noResultsText: String,
) {

    Text(
        text = noResultsText,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        fontWeight = FontWeight.Bold,
        style = KdsTheme.typography.bodySmall,
    )
}

/**
 * The 144dp card puts a 100dp-tall, 124dp-wide image centred at the top and leaves the remaining
 * 44dp for a label strip. A tap passes the department name and its category ids to
 * onCategorySeeAllClicked, with a fixed third argument of 0.
 */
@Composable
internal fun SuggestedDepartmentCard(
    department: String,
    departmentImg: String,
    itemCategoryIds: List<String>,
    storeOrderingCategoryPreviewAdapterListener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
) {

    val cardShape = RoundedCornerShape(8.dp)
    val cardColor = KdsTheme.colors.cardBackground

    Card(
        modifier = Modifier
            .height(144.dp)
            .fillMaxWidth()
            .clickable { storeOrderingCategoryPreviewAdapterListener.onCategorySeeAllClicked(department, itemCategoryIds, 0) },
        shape = cardShape,
        backgroundColor = cardColor,
        elevation = 8.dp
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GlideImage(
                imageModel = departmentImg,
                modifier = Modifier
                    .height(100.dp)
                    .width(124.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = department,
                placeHolder = painterResource(R.drawable.image_loading_placeholder)
            )
            // The strip colour follows the system dark-mode setting and reads the colour resources
            // directly, not through KdsTheme.colors.
            val backgroundColor = if (isSystemInDarkTheme()) {
                colorResource(R.color.kds_surface_color_default_700)
            } else {
                colorResource(R.color.kds_surface_color_default_200)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .width(144.dp)
                    .background(backgroundColor),
                contentAlignment = Alignment.TopStart
            ) {
                // The name takes 92dp after 8dp of start padding, and the caret takes 16dp at the
                // end, so 8 + 92 + 16 = 116dp is reserved inside the strip.
                Text(
                    text = department,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(92.dp)
                        .align(Alignment.CenterStart),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    style = KdsTheme.typography.bodySmall,
                )

                GlideImage(
                    imageModel = R.drawable.kds_icons_caret_right,
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }
}

/**
 * numDepartments sets the item count and is used to index departmentList, so it must not exceed
 * the list size. The only caller here passes the list's own size.
 */
@Composable
private fun SuggestedDepartmentsCarousel(
    departmentList: List<ItemCategory>,
    numDepartments: Int,
    storeOrderingCategoryPreviewAdapterListener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
) {
    LazyRow(
        modifier = Modifier
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Cards are composed lazily by index as they scroll into view, and each one reads its
        // category only at that point.
        items(numDepartments) { index ->
            val category = departmentList[index]
            SuggestedDepartmentCard(
                category.name,
                category.imageUrl,
                category.itemCategoryIds,
                storeOrderingCategoryPreviewAdapterListener,
            )
        }
    }
}

/**
 * Uses the same notification layout as the empty and query-too-long states, with the order-detail
 * error string as its text.
 */
@Composable
fun OrderAheadSearchErrorState() {
    OrderAheadNotificationText(stringResource(R.string.order_detail_error))
}

/**
 * A product row with a 96dp image inside 8dp of padding, so the image takes 112dp per side, next
 * to a column with the price and the title. The whole card forwards the item to onItemClicked.
 */
@Composable
fun OrderAheadSearchItem(
    item: StoreOrderingProduct,
    onItemClicked: (item: StoreOrderingProduct) -> Unit,
) {
    OrderAheadCard(onCardClick = { onItemClicked(item) }) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            GlideImage(
                imageModel = item.imageUrl,
                modifier = Modifier
                    .padding(8.dp)
                    .size(96.dp),
                contentDescription = item.title,
                placeHolder = painterResource(R.drawable.image_loading_placeholder)
            )
            // The bottom and end padding mirror the image's 8dp inset, so the text lines up with
            // the image's top edge. The price is shown in a platform TextView, created once by the
            // factory, and uses the plain toString of item.price with no extra formatting.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text is set in the update block, which reruns when the item changes.
                AndroidView(factory = { context ->
                    TextView(context)
                }, update = { textView -> textView.text = item.price.toString() })
                // The title sits 2dp in from the start of the column, below the price.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 2.dp),
                    style = KdsTheme.typography.bodySmall,
                )
            }
        }
    }
}
