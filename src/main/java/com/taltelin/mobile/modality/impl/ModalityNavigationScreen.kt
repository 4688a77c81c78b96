/*
 * Switches the bottom modality sheet between the modality picker and the address book, based on
 * the view model's navigation state. The view model's flows and LiveData are read as Compose
 * state, so any change to them recomposes this function. In the Modality state, the sheet is drawn
 * with a blocking spinner on top while an update runs. In the AddressBook state, control passes to
 * the address book entry point with that state's modality type. Closing and applying a change are
 * left to the caller's callbacks.
 */
package com.taltelin.mobile.modality.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.home.modality.selector.ModalityView
import com.taltelin.mobile.home.modality.selector.model.ModalityOption
import com.taltelin.mobile.home.modality.selector.viewmodels.BottomModalityViewModel

@Composable
@Suppress("LongParameterList")
fun ModalityNavigation(
    modalityViewModel: BottomModalityViewModel,
    addressBookViewModel: AddressBookViewModel,
    addressBookEntryPoint: AddressBookEntryPoint,
    onBackPress: () -> Unit,
    onCancelPress: () -> Unit,
    onChangePress: (ModalityOption, Boolean) -> Unit
) {

    // collectAsState() with no initial value works only on a StateFlow, so the current navigation
    // state is available on the first frame.
    val navigationState = modalityViewModel.navigationState.collectAsState()
    // This is false until the LiveData holds a value, so no spinner shows before the first update.
    val isUpdating = modalityViewModel.updatingLiveData.observeAsState(false)
    // Both values start as null until their flows emit, so ModalitySheetScreen must accept null on
    // its first composition.
    val currentModality = modalityViewModel.currentModality.collectAsState(null)
    val exploreWaysToShop = modalityViewModel.exploreWaysToShop.collectAsState(null)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading the value here subscribes this scope to it, so a navigation change swaps the
        // whole content. Any other ModalityView falls to the empty else branch and draws nothing.
        when (navigationState.value.uiState) {
            ModalityView.Modality -> {
                val userDefaulted = modalityViewModel.isUserDefaulted()
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    ModalitySheetScreen(
                        selectedModalityType = currentModality.value,
                        exploreWaysToShop = exploreWaysToShop.value,
                        isUserDefaulted = userDefaulted,
                        onClose = onCancelPress,
                        onChangeClick = onChangePress
                    )

                    // Loading overlay shown over the sheet while the modality is updating
                    if (isUpdating.value) {
                        KdsTheme {
                            // The overlay is a later child of the Box, so it is drawn over the
                            // sheet. Its full-size clickable has an empty handler and takes taps,
                            // so the sheet beneath can't be used while the update runs.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(
                                        enabled = true,
                                        onClick = {}
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .testTag("modality_sheet_location_search_icon"),
                                    color = KdsTheme.colors.brandMoreProminent
                                )
                            }
                        }
                    }
                }
            }

            is ModalityView.AddressBook -> {
                // uiState is read through a State getter, which Kotlin can't smart-cast, so the
                // matched subtype is cast again to get its modalityType.
                val modalityType =
                    (navigationState.value.uiState as ModalityView.AddressBook).modalityType
                // The address book's change callback calls onBackPress. Keying remember on each
                // callback keeps the same lambda instance across recompositions until that
                // callback changes.
                addressBookEntryPoint.openAddressBook(
                    viewModel = addressBookViewModel,
                    modalityType = modalityType,
                    manageAddress = false,
                    onChangePress = remember(onBackPress) { { onBackPress() } },
                    onCancelPress = remember(onCancelPress) { { onCancelPress() } }
                )
            }

            else -> {}
        }
    }
}
