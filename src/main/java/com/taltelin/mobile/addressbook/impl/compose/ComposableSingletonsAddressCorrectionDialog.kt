/*
 * Holds a composable that opens the address correction dialog with a demo view model. It passes
 * two mock entities converted to the legacy address model, the false variant first and the true
 * variant second.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.addressbook.MockAddressData
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo
import com.taltelin.mobile.customer.profile.model.toLegacyAddress

object `ComposableSingletons$AddressCorrectionDialogKt` {
    internal var lambda_1: @Composable () -> Unit = {
        AddressCorrectionDialog(
            MockAddressData.getTestAddressEntity(false).toLegacyAddress(),
            MockAddressData.getTestAddressEntity(true).toLegacyAddress(),
            AddressBookViewModelDemo()
        )
    }
}
