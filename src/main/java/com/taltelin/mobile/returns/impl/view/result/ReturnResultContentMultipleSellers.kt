/*
 * Shows the marketplace refund result as one scrolling list: a card for each seller response, then
 * the rating section, then the bottom bar. The callbacks go straight to the child composables, and
 * the bottom bar also gets the whole state.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.design.compose.theme.KdsTheme

/**
 * Screen content to show when there is a refund response from the store and one or more sellers
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun ReturnResultContentMultipleSellers(
    state: ReturnsResultScreenState.Marketplace,
    onExitButtonClicked: () -> Unit,
    onCustomerSupportButtonClicked: () -> Unit,
    onRatingSelected: (RefundFeedback) -> Unit,
    onSurveySelected: () -> Unit,
) {
    // A single LazyColumn lets the cards, rating and bottom bar scroll together, and rows are
    // composed only as they come into view.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = {
            items(state.sellerResponses) {
                ReturnsResultCard(it)
            }

            item {
                ReturnsResultRatingSection(
                    onRatingSelected = onRatingSelected,
                    onSurveySelected = onSurveySelected,
                )
            }

            item {
                ReturnsResultBottomBar(
                    state = state,
                    onExitButtonClicked = onExitButtonClicked,
                    onCustomerSupportButtonClicked = onCustomerSupportButtonClicked,
                )
            }
        },
    )
}

@Preview(name = "ResultsContentMultipleSellers")
@Composable
private fun ReturnResultContentMultipleSellersPreview() {
    KdsTheme {

    }
}
