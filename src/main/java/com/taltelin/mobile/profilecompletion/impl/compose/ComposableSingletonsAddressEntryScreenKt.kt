package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler

internal object ComposableSingletonsAddressEntryScreenKt {

    /**
     * Sample address entry screen, with no address passed and skip and next handlers that
     * do nothing.
     */
    internal val lambda_1 = @Composable {
        AddressEntryScreen(
            bannerName = "Acme",
            pageNavigationHandler = PageNavigationHandler(
                onSkipTapped = {},
                onNextBtnTapped = {},
            ),
            address = null,
        )
    }
}
