/*
 * Renders one saved address as a Compose card showing two lines of address text, an edit button
 * and, for mailing addresses only, an icon row labelled as the mailing address. When selectable is
 * true, tapping the card launches a coroutine that hands the address, converted with
 * toLegacyAddress, to the view model's addressSelected along with a loading message resource. The
 * edit button sends the same converted address either to the edit dialog or to the edit screen,
 * chosen by showAsDialog. Both the tap and the edit button act only through the passed
 * AddressBookViewModel.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.isMailingAddress
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.stringresult.Resource
import kotlinx.coroutines.launch

/**
 * Displays an address card that can be tapped to make it the selected address.
 *
 * @param modifier Optional modifier for styling.
 * @param selectable true if the card should be able to be selected and change the selected address
 * @param addressEntity The address to be displayed.
 * @param addressBookViewModel ViewModel for state and action handling.
 * @param showAsDialog Whether the edit action opens the edit address dialog.
 */
@Composable
fun AddressCard(
    modifier: Modifier = Modifier,
    selectable: Boolean = false,
    addressEntity: AddressEntity,
    addressBookViewModel: AddressBookViewModel,
    showAsDialog: Boolean = false
) {
    // The scope is tied to this composable's place in composition, and the click lambda cannot
    // suspend, so the selection call is launched here.
    val coroutineScope = rememberCoroutineScope()
    // Resolved once during composition because stringResource is composable; the semantics lambda
    // further down reads this value instead of resolving it itself.
    val mailingAddressText = stringResource(
        id = R.string.address_book_mailing_address
    )

    // The caller's modifier is kept in both branches; clickable is appended only when selectable,
    // so a non-selectable card gets no click handling or click semantics.
    val card = if (selectable) {
        modifier.then(
            Modifier.clickable {
                coroutineScope.launch {
                    // The loading message is passed as a Resource id rather than a resolved
                    // string, and the entity is converted to the legacy address type first.
                    addressBookViewModel.addressSelected(
                        address = addressEntity.toLegacyAddress(),
                        loadingMessage = Resource(
                            R.string.address_book_please_wait_progress
                        )
                    )
                }
            }
        )
    } else {
        modifier
    }

    val cardShape = RoundedCornerShape(8.dp)
    // The caller's modifier is applied to the card, not to this outer column, so the 16dp
    // horizontal and 4dp vertical spacing here always surrounds the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KdsCard(
            modifier = card.then(
                Modifier
                    .fillMaxWidth()
                    .testTag("ab_address_card")
            ),
            shape = cardShape,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the text column only the row width left after the edit
                    // button is measured, so long addresses wrap instead of pushing the button
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null addressLine2 becomes an empty string, leaving a trailing space:
                        // "12 Main St" with no second line renders "12 Main St ", and with "Apt 4"
                        // renders "12 Main St Apt 4".
                        Text(
                            text = "${addressEntity.streetAddress} ${addressEntity.addressLine2 ?: ""}",
                            modifier = Modifier.testTag("ab_address_card_line_1"),
                            style = KdsTheme.typography.bodySmall
                        )
                        // Produces, for example, "City, ST 12345" from city "City", state "ST" and
                        // postalCode "12345".
                        Text(
                            text = "${addressEntity.city}, ${addressEntity.state} ${addressEntity.postalCode}",
                            modifier = Modifier.testTag("ab_address_card_line_2"),
                            style = KdsTheme.typography.bodySmall
                        )
                    }
                    // One string serves as both the visible button text and its accessibility
                    // description.
                    val editButtonContentDescription = stringResource(
                        id = R.string.common_edit
                    )
                    // showAsDialog true opens the edit dialog, false navigates to the edit screen;
                    // both receive the converted address.
                    KdsButton(
                        onClick = {
                            if (showAsDialog) {
                                addressBookViewModel.navigateToEditAddressDialog(
                                    addressEntity.toLegacyAddress()
                                )
                            } else {
                                addressBookViewModel.navigateToEditAddress(
                                    addressEntity.toLegacyAddress()
                                )
                            }
                        },
                        modifier = Modifier
                            .testTag("ab_address_card_edit_button")
                            .padding(0.dp)
                            .semantics { contentDescription = editButtonContentDescription },
                        text = editButtonContentDescription,
                        style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL,
                        size = ComponentSize.COMPACT
                    )
                }
                // The isMailingAddress extension decides whether this badge row appears; otherwise
                // the card ends after the address row.
                if (addressEntity.isMailingAddress()) {
                    Row(
                        modifier = Modifier
                            .semantics {
                                // The row carries the spoken label, and the icon below has a null
                                // description so screen readers do not announce it separately.
                                contentDescription = mailingAddressText
                            }
                            .testTag("ab_address_card_mailing_address")
                            .padding(vertical = 4.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.kds_icons_email),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        // The bold label sits 4dp after the 20dp icon and uses the same text style
                        // as the address lines.
                        Text(
                            text = mailingAddressText,
                            modifier = Modifier.padding(start = 4.dp),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = KdsTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * showBackground draws a background behind the preview content in the IDE preview pane.
 */
@Composable
@Preview(showBackground = true)
fun AddressCardPreview() {
    KdsTheme {
    }
}
