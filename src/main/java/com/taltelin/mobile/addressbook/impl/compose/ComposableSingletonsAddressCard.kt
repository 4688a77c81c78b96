/*
 * Holds a composable that stacks two address cards in a column with a divider between them. Each
 * card gets its own demo view model and mock address entity.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.addressbook.MockAddressData
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo
import com.taltelin.mobile.compose.PreviewDivider

object `ComposableSingletons$AddressCardKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Column {
            // Passes true to getTestAddressEntity, while the card below relies on the function's
            // default argument.
            AddressCard(
                address = MockAddressData.getTestAddressEntity(true),
                viewModel = AddressBookViewModelDemo()
            )
            PreviewDivider()
            AddressCard(
                address = MockAddressData.getTestAddressEntity(),
                viewModel = AddressBookViewModelDemo()
            )
        }
    }
}
