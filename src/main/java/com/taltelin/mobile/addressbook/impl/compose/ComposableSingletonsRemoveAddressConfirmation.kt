/*
 * Holds one composable that shows the remove-address confirmation dialog with a demo view model
 * and an empty callback.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo

object `ComposableSingletons$RemoveAddressConfirmationKt` {
    internal var lambda_1: @Composable () -> Unit = {
        RemoveAddressConfirmationDialog(AddressBookViewModelDemo(), {})
    }
}
