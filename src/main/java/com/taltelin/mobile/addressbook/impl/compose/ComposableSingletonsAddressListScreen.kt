/*
 * Holds a 16 dp spacer meant as a lazy list item, and a composable that shows the address list
 * screen on a demo view model.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo

object `ComposableSingletons$AddressListScreenKt` {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The list refresh is requested before AddressListScreen is called, so the screen receives a
     * view model that has already been asked to load.
     */
    internal var lambda_2: @Composable () -> Unit = {
        val demo = AddressBookViewModelDemo()
        demo.refreshAddressList()
        AddressListScreen(demo)
    }
}
