package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler

internal object ComposableSingletonsAddressEntryScreenKt {

    /**
     * Sample address entry screen, with loading passed as null and cancel and submit handlers that
     * do nothing.
     */
    internal val lambda_1 = @Composable {
        AddressEntryScreen(
            fname = "Acme",
            pageNavigationHandler = PageNavigationHandler(
                onCancel = {},
                onSubmit = {},
            ),
            loading = null,
        )
    }
}
