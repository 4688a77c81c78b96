/*
 * Renders pending orders on the purchases screen: a single full-width card when there is exactly
 * one order, otherwise a horizontally snapping carousel with a row of dots beneath it. Each card
 * draws through the provider's PendingOrderWidget and forwards its callbacks to the host, adding
 * the card's position. For the dots, a handler reads the LazyRow's layout on each recomposition
 * and writes an index into a remembered MutableState, which the dot row then reads.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetTags
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun PendingOrderCarouselViewCompose(
    orders: List<PendingOrderData>,
    host: PendingOrderCarouselViewHolder.Host,
    pendingOrderWidgetProvider: PendingOrderWidgetProvider
) {
    // Only a size of exactly one takes this branch, so an empty list goes to the carousel branch
    // and renders an empty row with no dots.
    if (orders.size == 1) {
        // render single item
        Box(
            modifier = Modifier.testTag("Pending Order Carousel - Root")
        ) {
            PendingOrderCard(
                data = orders.first(),
                host = host,
                provider = pendingOrderWidgetProvider,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    } else {
        // render horizontal LazyRow swiper with an indicator at the bottom
        val state = rememberLazyListState()
        // let the card width sit close to the screen width, displaying the partial left/right card edges
        val cornerWidth = (LocalConfiguration.current.screenWidthDp - (32)).dp

        // cornerWidth is the screen width minus 32dp. For example, a 360dp screen gives 328dp
        // cards, leaving the neighbouring cards' edges visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("Pending Order Carousel - Root"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The snapper fling behaviour shares `state` with this row so that a fling settles on
            // an item boundary.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Pending Order Carousel - Scrollable Carousel"),
                state = state,
                flingBehavior = rememberSnapperFlingBehavior(lazyListState = state)
            ) {
                // The edge spacers sit inside the first and last items rather than in separate
                // items, so the item indices still match the order indices used for test tags,
                // positions and dots.
                orders.forEachIndexed { index, data ->
                    item {
                        // leading edge space
                        if (index == 0) {
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        // Padding is applied after width, so it falls inside the 328dp and leaves
                        // 320dp of card. With the 12dp spacer, the first card therefore starts
                        // 16dp from the edge, matching the single-card padding.
                        PendingOrderCard(
                            data = data,
                            host = host,
                            provider = pendingOrderWidgetProvider,
                            position = index,
                            modifier = Modifier
                                .width(cornerWidth)
                                .padding(horizontal = 4.dp)
                                .testTag(PendingOrderWidgetTags.getTagForCard(index)),
                        )

                        // trailing edge space
                        if (index == orders.size - 1) {
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                    }
                }
            }
            // This is given the same LazyListState as the row, so the dots follow the scroll
            // position.
            LazyRowIndicator(
                state = state,
                viewCount = orders.size,
            )
        }
    }
}

@Composable
fun PendingOrderCard(
    data: PendingOrderData,
    host: PendingOrderCarouselViewHolder.Host,
    provider: PendingOrderWidgetProvider,
    position: Int = 0, // Card position in the carousel. Set to 0 if not in carousel
    modifier: Modifier = Modifier
) {
    // `with(provider)` puts PendingOrderWidget in scope as a member of the provider.
    with(provider) {
        // Each lambda adds `position` before calling the host. A null review link reaches the host
        // as an empty string through orEmpty.
        PendingOrderWidget(
            data,
            { host.onSubsReviewLinkClicked(it.orEmpty(), position) },
            { purchaseDetails, action ->
                host.handlePendingOrderAction(purchaseDetails, action, position)
            },
            { host.onPendingOrderClicked(it, position) },
            modifier,
        )
    }
}

@Composable
private fun LazyRowIndicator(state: LazyListState, viewCount: Int) {
    // This holds the index of the highlighted dot. It starts at 0 and survives recomposition.
    val viewState = remember { mutableStateOf(0) }
    // The handler runs before the view, so the view reads the index written during this same
    // composition.
    LazyRowIndicatorHandler(state, viewState)
    LazyRowIndicatorView(viewState, viewCount)
}

@Composable
private fun LazyRowIndicatorHandler(state: LazyListState, viewState: MutableState<Int>) {
    // This is null when nothing is laid out, such as for an empty list. The index then keeps its
    // previous value.
    val visibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull()
    visibleItem?.let {
        // pick the next item once the first visible one is scrolled more than halfway out
        val largestItem = if (state.firstVisibleItemScrollOffset > (it.size / 2)) {
            // For example, if the first visible item is 340px wide and is scrolled 171px out, 171
            // > 170 selects the next index. If it is scrolled 170px out, it stays on the current
            // index.
            it.index + 1
        } else it.index
        // update ViewState for the LazyRowIndicator view
        viewState.value = largestItem
    }
}

@Composable
private fun LazyRowIndicatorView(state: MutableState<Int>, viewCount: Int) {
    // remember result
    val viewState = remember { state }
    // Reading `.value` here subscribes this composable to the handler's writes.
    val current = viewState.value
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                // add test Tag here to make it findable
                .testTag("Pending Order Carousel - Indicator"),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // loop through items to add indicator views
            for (i in 0 until viewCount) {
                // Only the dot whose index equals `current` gets the prominent brand colour.
                val color = if (i == current) KdsTheme.colors.brandMostProminent else
                    KdsTheme.colors.neutralLeastSubtle
                Box(
                    modifier = Modifier
                        .size(size = 8.dp)
                        .background(color = color, shape = CircleShape),
                )
            }
        }
    }
}
