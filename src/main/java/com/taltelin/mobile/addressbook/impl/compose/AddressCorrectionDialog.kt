/*
 * Shows a modal dialog that offers a corrected address in place of the one the user entered, and
 * sends the user's yes or no back to AddressBookViewModel. When the dialog enters composition it
 * passes a page type and the dialog title to the view model once. It then lays out the title, the
 * corrected address and two buttons. Both buttons first hide the dialog and clear the validation
 * data. Declining saves the original address or, when reached from address selection, posts an
 * unavailability error. Accepting saves the corrected address.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.stringresult.Resource

import kotlinx.coroutines.launch

@Composable
fun AddressCorrectionDialog(
    originalAddress: Address,
    correctedAddress: Address,
    viewModel: AddressBookViewModel,
    fromAddressSelection: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()
    // The selection flag wins. Otherwise a null or empty addressId counts as a new address. For
    // example, with fromAddressSelection false and addressId "", the type is ADD; with addressId
    // "42" it is EDIT.
    val addressBookPageType =
        if (fromAddressSelection) {
            AddressBookEvent.AddressBookPageType.LIST
        } else if (originalAddress.addressId.isNullOrEmpty()) {
            AddressBookEvent.AddressBookPageType.ADD
        } else {
            AddressBookEvent.AddressBookPageType.EDIT
        }
    val dialogTitle = stringResource(R.string.address_is_invalid_did_you_mean)

    // Keyed on Unit, so the view model call runs once each time the dialog enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendDisplayAlertScenario(
            addressBookPageType,
            dialogTitle
        )
    }

    // Kept as an unresolved Resource, unlike updateErrorText, which is resolved to a string here;
    // saveAddress takes both forms.
    val updatingText: Resource = Resource(R.string.address_book_saving_progress)
    val updateErrorText = stringResource(R.string.error_updating_personal_info)

    val negativeText = stringResource(R.string.common_no)
    val positiveText = stringResource(R.string.common_yes)

    // Back press and outside taps are turned off, so the two buttons are the normal way out, and
    // each calls hideAddressCorrectionDialog itself.
    Dialog(
        onDismissRequest = { viewModel.hideAddressCorrectionDialog() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        KdsCard(
            modifier = Modifier
                .requiredWidth(LocalConfiguration.current.screenWidthDp.dp * 0.96f)
                .padding(10.dp),
            cornerRadius = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .background(KdsTheme.colors.cardBackground)
                    .padding(start = 16.dp, top = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .testTag("ab_cd_title")
                        .padding(start = 8.dp),
                    text = dialogTitle,
                    style = KdsTheme.typography.headerMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier
                        .testTag("ab_cd_body")
                        .padding(start = 8.dp),
                    text = AddressUtils.formattedAddressString(correctedAddress),
                    style = KdsTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(KdsTheme.colors.cardBackground),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    KdsButton(
                        onClick = {
                            coroutineScope.launch {
                                // Hiding and clearing run before any save or error update, so the
                                // dialog is already gone while the save runs.
                                viewModel.hideAddressCorrectionDialog()
                                viewModel.updateAddressValidationData(null)
                                // From address selection nothing is saved; only an error is
                                // posted. SHIP gets the ship message, and every other modality
                                // gets the delivery message.
                                if (fromAddressSelection) {
                                    val modality = viewModel.modalityType
                                    if (modality == ModalityType.SHIP) {
                                        viewModel.updateErrorState(
                                            Resource(R.string.address_invalid_ship_not_available)
                                        )
                                    } else {
                                        viewModel.updateErrorState(
                                            Resource(R.string.address_invalid_delivery_not_available)
                                        )
                                    }
                                } else {
                                    // The last argument is the literal false, which matches
                                    // fromAddressSelection because this branch only runs when that
                                    // flag is false.
                                    viewModel.saveAddress(originalAddress, updatingText, updateErrorText, false)
                                }
                            }
                        },
                        modifier = Modifier
                            .testTag("ab_cd_negative_btn")
                            .semantics {
                                // Screen readers announce the same localized label that the button
                                // displays.
                                this.contentDescription = negativeText
                            },
                        text = negativeText,
                        style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    KdsButton(
                        onClick = {
                            coroutineScope.launch {
                                viewModel.hideAddressCorrectionDialog()
                                viewModel.updateAddressValidationData(null)
                                // The accept scenario is sent with the same page type used for the
                                // display alert, before the corrected address is saved.
                                viewModel.sendAcceptChangesScenario(addressBookPageType)
                                // Unlike the negative path, the selection flag is forwarded, so
                                // saveAddress can tell a save made during address selection from
                                // an add or edit.
                                viewModel.saveAddress(
                                    correctedAddress,
                                    updatingText,
                                    updateErrorText,
                                    fromAddressSelection
                                )
                            }
                        },
                        modifier = Modifier
                            .testTag("ab_cd_positive_btn")
                            .semantics {
                                this.contentDescription = positiveText
                            },
                        text = positiveText,
                        style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
                    )
                    // A height-only Spacer in a Row adds no gap between items. It only makes the
                    // row at least 16dp tall, leaving room below the buttons.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * The preview renders an empty theme; the dialog needs a real AddressBookViewModel and addresses,
 * so nothing is drawn here.
 */
@Preview
@Composable
fun AddressCorrectionDialogPreview() {
    KdsTheme {
    }
}
