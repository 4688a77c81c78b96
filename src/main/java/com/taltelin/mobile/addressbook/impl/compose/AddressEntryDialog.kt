/*
 * Shows the address entry form in a vertical scrolling column, with a modality header above it
 * when one applies and a removal confirmation dialog driven by view-model state. Two view-model
 * flows steer the screen. One holds the address waiting for removal, and the confirmation dialog
 * shows while it is non-null. The other is a flag that, once true, resets entry state and moves to
 * the address list. Confirming removal starts the deletion in a coroutine and then hides the
 * dialog.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.modality.icon
import com.taltelin.mobile.store.model.Address
import com.taltelin.stringresult.Resource
import kotlinx.coroutines.launch

@Composable
@Suppress("LongMethod")
fun AddressEntryDialog(
    address: Address?,
    addressBookViewModel: AddressBookViewModel,
) {
    // A non-null value here is the address that the confirmation dialog would remove.
    val addressWhileEditing by addressBookViewModel.showRemoveAddressDialog.collectAsState()
    val modalityName = addressBookViewModel.modalityType?.displayName
    val modalityText = modalityName?.let { modalityName ->
        stringResource(com.taltelin.mobile.addressbook.impl.R.string.modality_edit_address, modalityName)
    }
    val modalityIcon = addressBookViewModel.modalityType?.icon
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // This string is resolved during composition because stringResource is composable and cannot
    // be called inside the coroutine that uses it.
    val errorUpdatingPersonalInfo = stringResource(id = com.taltelin.mobile.addressbook.impl.R.string.error_updating_personal_info)
    val shouldCloseAllDialogs by addressBookViewModel.closeAddressEntryState.collectAsState()

    // Each time this flag becomes true, one coroutine is launched that resets entry state
    // before navigating to the address list.
    if (shouldCloseAllDialogs) {
        LaunchedEffect(Unit) {
            addressBookViewModel.resetStateForAddressEntry()
            addressBookViewModel.navigateToAddressListDialog()
        }
    }

    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header needs both text and icon, so a null modalityType leaves it out.
        if (modalityText != null && modalityIcon != null) {
            AddressBookModalityTypeHeader(modalityText, modalityIcon)
        }

        AddressEntryScreen(
            address = address,
            addressBookViewModel = addressBookViewModel,
            showAddressRemoveDialog = true,
        )
        addressWhileEditing?.let { addressWhileEditing ->
            RemoveAddressConfirmationDialog(
                addressBookViewModel,
            ) {
                // The remembered scope keeps the removal running after this click callback
                // returns.
                coroutineScope.launch {
                    addressBookViewModel.removeAddress(
                        address = addressWhileEditing,
                        loadingMessage = Resource(com.taltelin.mobile.addressbook.impl.R.string.address_book_deleting_progress),
                        errorMessage = errorUpdatingPersonalInfo,
                    )
                }
                // The dialog hides right after the removal is launched, without waiting for it to
                // finish.
                addressBookViewModel.hideRemoveAddressDialog()
            }
        }
    }
}
