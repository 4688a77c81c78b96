/*
 * Renders the single-seller result content against a Marketplace state holding one seller, with
 * every callback an empty lambda so taps do nothing.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

public val ReturnResultContentSingleSellerPreview: @Composable () -> Unit =
    @Composable {
        // The list holds just one seller with isMarketplaceSeller false, so only that flag value
        // appears in this rendering.
        ReturnResultContentSingleSeller(
            state = ReturnsResultScreenState.Marketplace(
                listOf(
                    SellerResponseViewData(
                        isMarketplaceSeller = false,
                        displayName = "Example Grocer"
                    )
                )
            ),
            onExitButtonClicked = {},
            onCustomerSupportButtonClicked = {},
            onRatingSelected = { },
            onSurveySelected = {}
        )
    }
