/*
 * Holds two composables that show the address entry screen inside a column, each with a fresh demo
 * view model.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.addressbook.MockAddressData
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo
import com.taltelin.mobile.customer.profile.model.toLegacyAddress

object `ComposableSingletons$AddressEntryScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Column {
            // Passes null for the address, exercising the screen's path with no starting address.
            AddressEntryScreen(null, AddressBookViewModelDemo())
        }
    }

    internal var lambda_2: @Composable () -> Unit = {
        Column {
            // Supplies the true mock entity converted to a legacy address, so the screen starts
            // with address data filled in.
            AddressEntryScreen(
                MockAddressData.getTestAddressEntity(true).toLegacyAddress(),
                AddressBookViewModelDemo()
            )
        }
    }
}
