/*
 * Compose screens for the address book, all driven by one AddressBookViewModel.
 * AddressBookNavigationScreen collects the view model's navigation, address-correction and error
 * flows as state, so any change to them recomposes the screen. It places a progress dialog, an
 * optional correction dialog, the current screen and an error banner in a Scaffold column.
 * MainContent chooses the screen from navigationState.screen, and ProgressDialog shows a modal
 * spinner while progressDialogState is non-null. User actions call view model methods, which
 * update those flows and so drive the next recomposition.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookState
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.compose.stringResult

/**
 * Entry composable for the address book. With showTopBar false, no back arrow is drawn, so only
 * the host can leave the screen. backClicked defaults to a no-op and is called only from the
 * welcome and list screens.
 */
@Composable
fun AddressBookNavigationScreen(
    addressBookViewModel: AddressBookViewModel,
    showTopBar: Boolean = true,
    backClicked: () -> Unit = {}
) {
    // navigationState is the AddressBookState whose screen field selects both the back behaviour
    // and the content shown by MainContent.
    val navigationState by addressBookViewModel.navigationState.collectAsState()
    // A non-null value means a correction dialog should be open; the view model clears it to close
    // the dialog.
    val addressCorrectionDialog by addressBookViewModel.addressCorrectionDialog.collectAsState()
    val errorState by addressBookViewModel.errorState.collectAsState()
    Scaffold(
        topBar = {
            if (showTopBar) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                // Top-level screens leave the address book; entry screens return to the list
                                when (navigationState.screen) {
                                    AddressBookView.WelcomeView -> backClicked()
                                    AddressBookView.AddressListView -> backClicked()
                                    AddressBookView.AddAddressView -> addressBookViewModel.navigateToAddressList()
                                    is AddressBookView.EditAddressView -> addressBookViewModel.navigateToAddressList()
                                }
                            },
                            content = {
                                Icon(
                                    painter = rememberVectorPainter(image = Icons.Default.ArrowBack),
                                    contentDescription = null,
                                    tint = KdsTheme.colors.accentLessProminent,
                                )
                            })
                    },
                    backgroundColor = KdsTheme.colors.appBackground,
                )
            }
        },
        backgroundColor = KdsTheme.colors.appBackground,
        content = {
            Column() {
                // ProgressDialog collects its own flow, and a Dialog opens in a separate window,
                // so its place in the column takes no layout space.
                ProgressDialog(addressBookViewModel)
                if (addressCorrectionDialog != null) {
                    // addressCorrectionDialog is a delegated property, so the null check above
                    // cannot smart-cast it; the safe-call let supplies a non-null value.
                    addressCorrectionDialog?.let {
                        // fromAddressSelection is passed through so the dialog can act on how the
                        // correction was reached.
                        AddressCorrectionDialog(
                            it.originalAddress,
                            it.correctedAddress,
                            addressBookViewModel,
                            it.fromAddressSelection
                        )
                    }
                }
                // weight(1f) gives the current screen all height left over, which keeps the error
                // banner pinned under it at the bottom.
                MainContent(Modifier.weight(1f), navigationState, addressBookViewModel)
                // The banner appears only while errorState is non-null and disappears when the
                // view model clears it; the test tag lets UI tests find it.
                errorState?.let { error ->
                    KdsInlineMessage(
                        message = error.stringResult(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ab_error_message")
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                    )
                }
            }
        }
    )
}

/**
 * Shows one screen for addressBookState.screen inside a column that uses the caller's modifier.
 */
@Composable
fun MainContent(
    modifier: Modifier,
    addressBookState: AddressBookState,
    addressBookViewModel: AddressBookViewModel
) {
    Column(modifier = modifier) {
        when (addressBookState.screen) {
            AddressBookView.WelcomeView -> {
                // Continuing from the welcome screen first moves to the list and then records that
                // the welcome was seen.
                AddressBookWelcomeScreen(addressBookViewModel.banner) {
                    addressBookViewModel.navigateToAddressList()
                    addressBookViewModel.updateWelcomeScreenSeenPreference()
                }
            }

            AddressBookView.AddressListView -> {
                AddressListScreen(addressBookViewModel)
            }

            AddressBookView.AddAddressView -> {
                // A null address opens the entry form empty, for adding an address.
                AddressEntryScreen(address = null, addressBookViewModel = addressBookViewModel)
            }

            is AddressBookView.EditAddressView -> {
                // The edit screen reuses the same entry form, filled with the address carried by
                // the EditAddressView state; the cast relies on the is-check above.
                AddressEntryScreen((addressBookState.screen as AddressBookView.EditAddressView).address, addressBookViewModel)
            }

            else -> {}
        }
    }
}

/**
 * Shows a blocking progress dialog while progressDialogState holds a value and nothing when it is
 * null. The back button cannot dismiss it, but a tap outside calls updateProgressDialog(null),
 * which clears the state and removes the dialog on the next recomposition.
 */
@Composable
fun ProgressDialog(addressBookViewModel: AddressBookViewModel) {
    val progressState = addressBookViewModel.progressDialogState.collectAsState().value
    if (progressState != null) {
        // The message is resolved once and used both as the visible text and as the accessibility
        // description.
        val message = progressState.stringResult()
        Dialog(
            onDismissRequest = {
                addressBookViewModel.updateProgressDialog(
                    null
                )
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = true
            )
        ) {
            // A 150dp rounded card, centred in the dialog window, that holds the spinner and
            // message.
            Box(
                modifier = Modifier
                    .size(150.dp)
                    .semantics {
                        // Screen readers read the whole card as the progress message.
                        this.contentDescription = message
                    }
                    .background(
                        color = KdsTheme.colors.cardBackground,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Indeterminate spinner, tagged so tests can assert that the dialog is
                    // showing.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .testTag("ab_pd_spinner"),
                        color = KdsTheme.colors.accentLessProminent
                    )
                    // Fixed 16dp gap between the spinner and its message.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = message,
                        modifier = Modifier.testTag("ab_pd_message"),
                        style = KdsTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
