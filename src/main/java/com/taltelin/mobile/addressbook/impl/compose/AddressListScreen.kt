/*
 * Shows the address book's list screen from the view model's address list state, with one
 * AddressCard per entry in a scrolling LazyColumn and an add-address button as the last item.
 * Cards are selectable only when the view model's actionType is SELECT, and the button hands
 * navigation to the view model.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.impl.R

/**
 * Tags let UI tests find the add button and the list.
 */
const val TEST_TAG_AB_LIST_ADD_ADDRESS_BUTTON = "ab_list_add_address_button"
const val TEST_TAG_AB_LIST_SCREEN = "ab_list"

@Composable
fun AddressListScreen(addressBookViewModel: AddressBookViewModel) {
    // Collecting the state means a new address list triggers recomposition, and the LazyColumn
    // below reads .value to rebuild its items.
    val addressListState = addressBookViewModel.addressListState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1F) gives the list the height left in the Column, so long lists scroll inside it
        // instead of overflowing.
        LazyColumn(
            modifier = Modifier
                .weight(1F)
                .testTag(TEST_TAG_AB_LIST_SCREEN),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // This empty first item sits before the cards, and spacedBy puts an 8dp gap after it.
            item { }

            // The index is ignored, and selectable is worked out again for each card on every
            // recomposition.
            itemsIndexed(addressListState.value) { _, it ->
                AddressCard(
                    selectable = addressBookViewModel.actionType == AddressEntryAction.SELECT,
                    addressEntity = it,
                    addressBookViewModel = addressBookViewModel,
                )
            }
            // The trailing item comes after every card, so the add button still shows when the
            // address list is empty.
            item {

                KdsButton(
                    modifier = Modifier.testTag(TEST_TAG_AB_LIST_ADD_ADDRESS_BUTTON),
                    style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL,
                    text = stringResource(R.string.address_entry_add_new_address),
                    leftIcon = painterResource(R.drawable.kds_icons_plus),
                    onClick = {
                        addressBookViewModel.navigateToAddAddress()
                    },
                )

                // These spacers add blank height to the last item below the button.
                Spacer(modifier = Modifier.height(32.dp))

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}

@Composable
@Preview(showBackground = true)
fun AddressListScreenPreview() {
    KdsTheme {
    }
}
