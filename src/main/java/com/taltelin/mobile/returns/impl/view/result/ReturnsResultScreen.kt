/*
 * Picks the result layout for the returns flow from the view model's resultState and gives that
 * layout the view model's handlers. Only a Marketplace state with more than one seller response
 * goes to the multiple-sellers layout. Every other case goes to the single-seller layout:
 * Submitted, Failed, or a Marketplace with zero or one response. Both layouts receive the same
 * five callbacks.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel

/**
 * Results Screen for Returns, which can be for either a normal return (via Refund/Replacement)
 * or for a marketplace item (where it is sent to the seller).
 */
@Composable
internal fun ReturnsResultScreen(viewModel: ReturnsViewModel) {
    KdsTheme {
        // Copying the state into a local val lets the is-check below smart-cast it, so
        // sellerResponses can be read without a cast.
        val resultState = viewModel.resultState
        // Two responses pick the multiple-sellers branch, while a single response falls through to
        // the else branch.
        if (resultState is ReturnsResultScreenState.Marketplace &&
            resultState.sellerResponses.count() > 1
        ) {
            ReturnResultContentMultipleSellers(
                state = resultState,
                onExitButtonClicked = viewModel::onBackToPurchaseDetails,
                onCustomerSupportButtonClicked = viewModel::onCustomerSupportClicked,
                onRatingSelected = viewModel::onRatingSelected,
                onSurveySelected = viewModel::onSurveyClicked
            )
        } else {
            ReturnResultContentSingleSeller(
                state = resultState,
                onExitButtonClicked = viewModel::onBackToPurchaseDetails,
                onCustomerSupportButtonClicked = viewModel::onCustomerSupportClicked,
                onRatingSelected = viewModel::onRatingSelected,
                onSurveySelected = viewModel::onSurveyClicked
            )
        }
    }
}
