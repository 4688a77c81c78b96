/*
 * Renders the refund review screen: a themed scaffold whose bottom bar submits the return through
 * the view model, above a lazy list with an order header and the items to return. Outside
 * pickup-delivery mode, items are grouped into seller sections, each with an edit header;
 * otherwise one header precedes a flat list.
 */
package com.taltelin.mobile.returns.impl.view.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel

@Composable
internal fun RefundReviewScreen(viewModel: ReturnsViewModel) {
    KdsTheme {
        Scaffold(
            bottomBar = {
                RefundReviewBottomBar(onSubmitClicked = {
                    viewModel.onSubmitReturnButtonClicked()
                })
            },
            content = { padding ->
                Content(viewModel = viewModel, modifier = Modifier.padding(padding))
            }
        )
    }
}

@Composable
private fun Content(
    viewModel: ReturnsViewModel,
    modifier: Modifier = Modifier
) {
    // With no keys, remember reads the view model's list once, so later changes to it are not
    // shown until this composable leaves and re-enters composition.
    val items = remember { viewModel.itemsToReturnBySeller }

    LazyColumn(modifier = modifier) {
        item {
            RefundReviewHeader(
                orderNumber = viewModel.orderId,
                itemCount = viewModel.itemCount
            )
        }

        if (!viewModel.shouldShowAsPickupDelivery) {
            // groupBy keeps first-seen order: items from sellers A, B, A give section A with two
            // cards, then B with one.
            val itemsBySeller = items.groupBy { it.sellerName }
            itemsBySeller.forEach { (sellerName, sellerItems) ->
                item {
                    ReviewItemSectionHeader(
                        sellerName = sellerName,
                        onEditClicked = { viewModel.onEditClicked() }
                    )
                }
                items(sellerItems) { item ->
                    RefundReviewItemCard(item)
                }
            }
        } else {
            item {
                ReviewItemSectionHeader(onEditClicked = { viewModel.onEditClicked() })
            }
            items(items) { item ->
                RefundReviewItemCard(item)
            }
        }
    }
}
