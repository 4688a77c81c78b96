/*
 * Shows the address book bottom sheet in Compose. The navigator copies the caller's action,
 * modality and delivery-key flag onto the view model, asks it to refresh the address list, and
 * renders the view inside the theme. The view collects the view model's navigation, error and
 * address-correction flows as state. It stacks a top bar and the current sheet content with an
 * error snackbar, an optional correction dialog and a progress dialog. The content function picks
 * its screen from the sheet held in the navigation state.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookBottomSheetState
import com.taltelin.mobile.addressbook.AddressBookDialogView
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.modality.ModalityType

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun AddressBookDialogNavigator(
    addressBookViewModel: AddressBookViewModel,
    modalityType: ModalityType?,
    action: AddressEntryAction,
    isAllowSelectionWithoutDeliveryKey: Boolean,
    onBackPress: () -> Unit,
    onCancelPress: () -> Unit
) {
    // Collected before the view model is updated. The State object is passed down, so only readers
    // of its value recompose when the sheet changes.
    val navigationState = addressBookViewModel.bottomSheetNavigationState.collectAsState()
    // Runs on every composition of this function, not once, because no effect or remember wraps
    // it. The same holds for the refresh below.
    updateViewModel(
        addressBookViewModel,
        modalityType,
        action,
        isAllowSelectionWithoutDeliveryKey
    )
    // Called after updateViewModel, so the action, modality and flag are already set when the
    // refresh starts.
    addressBookViewModel.refreshAddressList()

    KdsTheme {
        AddressBookView(addressBookViewModel, navigationState, onBackPress, onCancelPress)
    }
}

@Composable
@ExperimentalMaterialApi
internal fun AddressBookView(
    addressBookViewModel: AddressBookViewModel,
    navigationState: State<AddressBookBottomSheetState>,
    onBackPress: () -> Unit,
    onCancelPress: () -> Unit
) {
    // A null value means there is no error to show. A non-null value is a string result that is
    // resolved to text further down.
    val errorState = addressBookViewModel.errorState.collectAsState()
    val showAddressCorrectionDialog =
        addressBookViewModel.addressCorrectionDialog.collectAsState()
    // Remembered so the same host survives recompositions and a snackbar already showing is not
    // dropped.
    val snackBarHostState = remember { SnackbarHostState() }

    // Only the top corners are rounded. The bottom edge stays square where the sheet meets the
    // screen edge.
    val dynamicHeightBottomSheetCornerShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    Surface(
        modifier = Modifier.clip(dynamicHeightBottomSheetCornerShape),
    ) {
        // A Box lets the snackbar and dialogs draw over the column. Children declared later sit on
        // top of earlier ones.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val backText = stringResource(R.string.back_text)
                AddressBookTopBar(backText, onBackPress, onCancelPress)
                // Reading navigationState.value here makes this scope recompose whenever the view
                // model moves to another sheet.
                AddressBookContent(addressBookViewModel, navigationState.value)
            }
            val errorStringResult = errorState.value
            // The snackbar host is only in the composition while an error is set. Clearing the
            // error after the snackbar finishes removes the host again.
            if (errorStringResult != null) {
                val error = stringResult(errorStringResult)
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = { snackbarData ->
                        KdsInlineMessage(
                            message = snackbarData.message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ab_error_message")
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                            state = ValidationMessageState.ERROR
                        )
                    }
                )
                // Keyed on the error, so it runs once per error rather than on each recomposition.
                // The error is cleared only after showSnackbar returns,
                // when the message is dismissed or times out, which keeps the host composed while
                // it shows.
                LaunchedEffect(error) {
                    snackBarHostState.showSnackbar(error)
                    addressBookViewModel.updateErrorState(null)
                }
            }

            // A null value means no correction is pending, so no dialog is composed. The
            // fromAddressSelection flag is passed through unchanged to the dialog.
            showAddressCorrectionDialog.value?.let {
                AddressCorrectionDialog(
                    originalAddress = it.originalAddress,
                    correctedAddress = it.correctedAddress,
                    viewModel = addressBookViewModel,
                    fromAddressSelection = it.fromAddressSelection
                )
            }

            // show progress dialog
            ProgressDialog(addressBookViewModel)
        }
    }
}

/**
 * Writes the three caller-supplied settings straight onto the view model's properties. No check or
 * copy is made.
 */
private fun updateViewModel(
    addressBookViewModel: AddressBookViewModel,
    modalityType: ModalityType?,
    action: AddressEntryAction,
    isAllowSelectionWithoutDeliveryKey: Boolean
) {
    addressBookViewModel.actionType = action
    addressBookViewModel.modalityType = modalityType
    addressBookViewModel.allowSelectionWithoutDelivery = isAllowSelectionWithoutDeliveryKey
}

@Composable
internal fun AddressBookContent(
    addressBookViewModel: AddressBookViewModel,
    bottomSheetState: AddressBookBottomSheetState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The add view opens the entry form with a null address. The edit view passes the address
        // it carries. The list view shows the saved addresses. Any other view leaves the column
        // empty.
        when (val dialogView = bottomSheetState.bottomSheet) {
            AddressBookDialogView.AddAddressDialogView -> AddressEntryDialog(
                null,
                addressBookViewModel
            )
            is AddressBookDialogView.EditAddressDialogView -> AddressEntryDialog(dialogView.address, addressBookViewModel)
            AddressBookDialogView.AddressListDialogView -> AddressBookListDialogView(addressBookViewModel)
            else -> {}
        }
    }
}
