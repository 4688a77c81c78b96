/*
 * Passes the address being edited to removeAddress with a deleting-progress resource, and suspends
 * for as long as that call does.
 */
package com.taltelin.mobile.addressbook.impl.compose

import android.content.Context
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.store.model.Address
import com.taltelin.stringresult.Resource

internal suspend fun removeAddressFromEntry(
    addressBookViewModel: AddressBookViewModel,
    addressWhileEditing: Address,
    context: Context,
) {
    addressBookViewModel.removeAddress(
        address = addressWhileEditing,
        loadingMessage = Resource(com.taltelin.mobile.addressbook.impl.R.string.address_book_deleting_progress),
        errorMessage = context.getString(com.taltelin.mobile.addressbook.impl.R.string.error_updating_personal_info),
    )
}
