package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

/**
 * Two sellers with opposite shouldRequestSlotBookingForOnlineStore values, so one rendering covers
 * both values of that flag. Every click callback is an empty lambda.
 */
public val ReturnResultContentMultipleSellersPreview: @Composable () -> Unit =
    @Composable {
        ReturnResultContentMultipleSellers(
            dataProvider = ReturnsResultScreenState.Marketplace(
                listOf(
                    SellerResponseViewData(
                        shouldRequestSlotBookingForOnlineStore = false,
                        sellerName = "Example Grocer"
                    ),
                    SellerResponseViewData(
                        shouldRequestSlotBookingForOnlineStore = true,
                        sellerName = "Online Store"
                    )
                )
            ),
            openExternalLink = {},
            handCapturedItemsButtonClick = {},
            handReceiptButtonClick = { },
            backButtonClick = {}
        )
    }
