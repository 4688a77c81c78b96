package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

/**
 * Two sellers with opposite isMarketplaceSeller values, so one rendering covers both values of
 * that flag. Every click callback is an empty lambda.
 */
public val ReturnResultContentMultipleSellersPreview: @Composable () -> Unit =
    @Composable {
        ReturnResultContentMultipleSellers(
            state = ReturnsResultScreenState.Marketplace(
                listOf(
                    SellerResponseViewData(
                        isMarketplaceSeller = false,
                        displayName = "Example Grocer"
                    ),
                    SellerResponseViewData(
                        isMarketplaceSeller = true,
                        displayName = "Online Store"
                    )
                )
            ),
            onExitButtonClicked = {},
            onCustomerSupportButtonClicked = {},
            onRatingSelected = { },
            onSurveySelected = {}
        )
    }
