package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.runtime.Composable

public val ReturnResultContentSingleSellerPreview: @Composable () -> Unit =
    @Composable {
        // Marketplace state with exactly one seller and the flag false. The callbacks are no-ops,
        // so taps here change nothing.
        ReturnResultContentSingleSeller(
            dataProvider = ReturnsResultScreenState.Marketplace(
                listOf(
                    SellerResponseViewData(
                        shouldRequestSlotBookingForOnlineStore = false,
                        sellerName = "Example Grocer"
                    )
                )
            ),
            openExternalLink = {},
            handCapturedItemsButtonClick = {},
            handReceiptButtonClick = { },
            backButtonClick = {}
        )
    }
