package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.banner.Banners

object `ComposableSingletons$AddressBookWelcomeScreenKt` {
    /**
     * Fixed to the TALTELIN banner, so other banners never appear here.
     */
    internal var lambda_1: @Composable () -> Unit = {
        AddressBookWelcomeScreen(Banners.TALTELIN)
    }
}
