/*
 * Renders the refund selection screen inside the design theme. A scaffold puts a bottom bar with
 * the item count and review action under a lazy list of returnable items taken from the view
 * model. The list begins with a header row, followed by an inline error message when refunds are
 * not enabled. Items are then laid out either as one flat list or grouped by seller, depending on
 * a view model flag. Eligible items get selectable cards that report count changes to the view
 * model, while ineligible items get plain cards.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.stringresult.Resource

@Composable
internal fun RefundSelectScreen(
    viewModel: ReturnsViewModel,
) {
    KdsTheme {
        // The state holder is remembered once, and its value is read by both the bottom bar and
        // the content, so both follow the same refund-enabled flag.
        val refundEnabledState = remember { viewModel.refundEnabledState }

        Scaffold(
            modifier = Modifier
                .testTag("Refund Select Screen"),
            bottomBar = {
                val itemCountState = remember { viewModel.itemCountState }
                RefundSelectBottomBar(
                    itemCountState.value,
                    refundEnabledState.value,
                    viewModel::onReviewButtonClicked
                )
            },
            content = { padding ->
                Content(viewModel,
                    Modifier
                        .padding(padding),
                    refundEnabledState.value)
            },
        )
    }
}

@Composable
private fun Content(
    model: ReturnsViewModel,
    modifier: Modifier = Modifier,
    refundEnabled: Boolean
) {
    // The item list is captured on first composition and reused on later recompositions.
    val returnableItems = remember { model.allItems }

    val listState = remember { LazyListState() }

    LazyColumn(state = listState, modifier = modifier) {
        // The header and the optional error message share one list item, so they scroll together
        // as a single row.
        item {
            RefundSelectHeaderRow(model.purchaseType)
            if (!refundEnabled) {
                Spacer(modifier = Modifier.height(12.dp))
                KdsInlineMessage(
                    message = stringResource(R.string.selection_error_header),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .testTag("Refund Select Screen - Please Select Reason Text"),
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                )
            }
        }

        // Pickup or delivery returns use one ungrouped list, and other returns are grouped under
        // seller headers.
        if (model.shouldShowAsPickupDelivery) {
            pickupDeliveryItems(returnableItems, model, refundEnabled)
        } else {
            shipItems(returnableItems, model, refundEnabled)
        }
    }
}

@Suppress("LongMethod")
private fun LazyListScope.shipItems(
    returnableItems: List<ReturnableItem>,
    viewModel: ReturnsViewModel,
    refundEnabled: Boolean
) {
    // groupBy keeps sellers in the order they first appear and keeps item order within each group.
    // For example, items A(s1), B(s2), C(s1) give s1:[A, C] at index 0 and s2:[B] at index 1. That
    // index feeds every test tag for the seller.
    val grouped = returnableItems.groupBy(ReturnableItem::sellerName)
    grouped.toList().forEachIndexed { index, (sellerName, items) ->
        val userIsFromIneligibleSeller =
            items.any { it.isMarketplaceItem } &&
                    !viewModel.canReturnMarketplaceItems

        val hasIneligibleItem = items.any { !it.eligibleForReturn }

        // The seller message takes precedence. If a seller has a marketplace item while
        // marketplace returns are not allowed, and also has an ineligible item, only
        // ineligible_seller_message is shown.
        val messageResource = when {
            userIsFromIneligibleSeller -> Resource(R.string.ineligible_seller_message)
            hasIneligibleItem -> Resource(R.string.seller_with_ineligible_items_message)
            else -> null
        }
        item {
            SellerHeader(
                sellerName = sellerName,
                messageResource,
                modifier = Modifier.testTag(
                    RefundSelectScreenTestTags.getTagForSellerHeader(index)
                )
            )
        }

        // Items of a seller whose marketplace items can't be returned are all shown as ineligible
        val (eligibleItems, ineligibleItems) = if (userIsFromIneligibleSeller) {
            emptyList<ReturnableItem>() to items
        } else {
            // partition keeps the relative order, so within a seller all eligible cards come
            // first, followed by all ineligible cards.
            items.partition { it.eligibleForReturn }
        }

        // Each card's tag pairs the seller index with the card's position in its own list. For
        // example, the second eligible item of the first seller is tagged from (0, 1).
        items(
            count = eligibleItems.size,
            itemContent = {
                SelectItemCard(
                    item = eligibleItems[it],
                    returnReasons = viewModel.reasonCodeList,
                    refundEnabled = refundEnabled,
                    onItemChange = viewModel::updateItemCount,
                    modifier = Modifier.testTag(
                        RefundSelectScreenTestTags.getTagForEligibleItemCard(
                            index,
                            it
                        )
                    )
                )
            }
        )

        items(
            count = ineligibleItems.size,
            itemContent = {
                IneligibleSelectItemCard(
                    item = ineligibleItems[it],
                    modifier = Modifier.testTag(
                        RefundSelectScreenTestTags.getTagForIneligibleItemCard(
                            index,
                            it
                        )
                    )
                )
            }
        )
    }
}

/**
 * This layout has no seller headers, no ineligibility messages and no test tags on the cards.
 */
private fun LazyListScope.pickupDeliveryItems(
    returnableItems: List<ReturnableItem>,
    viewModel: ReturnsViewModel,
    refundEnabled: Boolean
) {
    // This empty item adds a blank slot between the header row and the first card.
    item { }
    val (eligibleReturnItems, ineligibleReturnItems) =
        returnableItems.partition { it.eligibleForReturn }

    items(
        count = eligibleReturnItems.size,
        itemContent = {
            SelectItemCard(
                eligibleReturnItems[it],
                viewModel.reasonCodeList,
                refundEnabled,
                viewModel::updateItemCount
            )
        }
    )

    if (ineligibleReturnItems.isNotEmpty()) {
        // The blank separator is added only when ineligible cards will follow it.
        item { }
        items(
            count = ineligibleReturnItems.size,
            itemContent = { IneligibleSelectItemCard(ineligibleReturnItems[it]) }
        )
    }
}
