/*
 * Renders the body of an address book dialog as one scrolling column. It shows an optional
 * modality header and the current address card, then a "more addresses" label, the other saved
 * addresses, and a button to add a new address. All data comes from the view model. The address
 * list is collected as state, so each new emission recomposes the list, while the current address,
 * modality type and action type are read directly on every composition. Each address card is
 * selectable only when the action type is SELECT.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.modality.icon

@Composable
fun AddressBookListDialogView(addressBookViewModel: AddressBookViewModel) {
    // collectAsState subscribes to the state flow, so each emitted list recomposes the column and
    // reruns the filtering in the list items below.
    val addressList by addressBookViewModel.addressListState.collectAsState()
    val currentAddress = addressBookViewModel.getCurrentAddressAsString()
    val modalityType = addressBookViewModel.modalityType
    // The header text exists only when there is a modality type with a display name, which is
    // passed as the format argument of the choose-address string.
    val modalityHeaderText = modalityType?.displayName?.let {
        stringResource(
            id = R.string.modality_choose_address,
            it
        )
    }
    // This is null whenever the modality type is null, and the header is drawn only when both the
    // text and the icon are non-null.
    val modalityHeaderIcon = addressBookViewModel.modalityType?.icon

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembering the list state keeps the scroll position across recompositions.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1F)
                .testTag("ab_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header, spacer and current address card share one lazy item, so they scroll
            // together as a single entry.
            item {
                if ((modalityHeaderIcon != null) && (modalityHeaderText != null)) {
                    AddressBookModalityTypeHeader(
                        modalityHeaderText = modalityHeaderText,
                        modalityHeaderIcon = modalityHeaderIcon
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A card is drawn only when the view model returns a matching entity; otherwise
                // this item holds just the header and the spacer.
                val currentAddressEntity =
                    addressBookViewModel.checkAddressListContainsCurrentAddress()
                if (currentAddressEntity != null) {
                    AddressCard(
                        selectable =
                        addressBookViewModel.actionType ==
                            AddressEntryAction.SELECT,
                        addressEntity = currentAddressEntity,
                        addressBookViewModel = addressBookViewModel,
                        showAsDialog = true
                    )
                }
            }

            item {
                // The label depends only on a current address string being present, so it appears
                // even when filtering leaves no other cards.
                if (currentAddress != null) {
                    Text(
                        text = stringResource(R.string.address_book_more_address),
                        color = KdsTheme.colors.textColorPrimary,
                        fontSize = 15.sp,
                        modifier = Modifier.padding(start = 15.dp, end = 0.dp, top = 0.dp, bottom = 5.dp),
                        style = KdsTheme.typography.bodyMedium
                    )
                }
            }

            itemsIndexed(addressList) { _, address ->
                val streetAddress = if (address.addressLine2.isNullOrEmpty()) {
                    address.streetAddress
                } else {
                    address.addressLine2 + " " + address.streetAddress
                }
                // The current address is already shown above the list
                if (!currentAddress.contains(streetAddress!!, ignoreCase = true)) {
                    AddressCard(
                        selectable =
                        addressBookViewModel.actionType ==
                            AddressEntryAction.SELECT,
                        addressEntity = address,
                        addressBookViewModel = addressBookViewModel,
                        showAsDialog = true
                    )
                }
            }
            item {
                // The click only asks the view model to navigate, and the list itself stays
                // unchanged.
                KdsButton(
                    onClick = { addressBookViewModel.navigateToAddAddressDialog() },
                    modifier = Modifier.testTag("ab_list_add_address_button"),
                    text = stringResource(R.string.address_entry_add_new_address),
                    leftIcon = painterResource(id = R.drawable.kds_icons_plus),
                    style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
                )
                // The trailing spacer leaves room below the button when the list is scrolled to
                // its end.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
