package com.taltelin.mobile.addressbook

import android.content.Intent
import androidx.lifecycle.ViewModel

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.alayer.AddressValidationData
import com.taltelin.mobile.store.model.Address
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Shared navigation, dialog and selection state for the address book screens; subclasses supply
 * data loading, persistence and analytics. StateFlow skips a value equal to the current one, so an
 * equal error or true close flag is not sent again until it is cleared.
 */
abstract class AddressBookViewModel constructor(
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Backing property for the navigation state, contains AddressBookState.
     */
    private val _navigationState =
        MutableStateFlow(
            AddressBookState(
                AddressBookView.WelcomeView
            )
        )

    /**
     * Indicates current state of navigation. It should always have a default view.
     * @see AddressEntryAction
     */
    val navigationState: StateFlow<AddressBookState> = _navigationState

    /**
     * Backing property for the bottom sheet navigation state, contains AddressBookBottomSheetState.
     */
    private val _navigationBottomSheetState =
        MutableStateFlow(AddressBookBottomSheetState(AddressBookDialogView.AddressListDialogView))

    /**
     * Indicates current state of bottom sheet navigation. It should always have a default view.
     */
    val bottomSheetNavigationState: StateFlow<AddressBookBottomSheetState> =
        _navigationBottomSheetState

    /**
     * Chosen by the subclass; when it is WelcomeView, navigateToDefaultView ignores actionType.
     */
    abstract val defaultView: AddressBookView
    abstract var actionType: AddressEntryAction
    /**
     * When true, an address without delivery can still be selected, and the finish intent is
     * flagged with "delivery_unavailable_address_selected".
     */
    abstract var allowSelectionWithoutDelivery: Boolean
    abstract var profileEmailAddress: String?
    abstract var modalityType: ModalityType?

    abstract val banner: TaltelinBanner

    abstract fun refreshAddressList()
    abstract fun addressSelected(address: Address, loadingMessage: StringResult)
    abstract fun sendUpdatePreferencesAddressAnalytics()
    abstract fun getCurrentAddress(modalityType: ModalityType): com.taltelin.mobile.modality.domain.Address?
    abstract fun sendCustomerFacingErrorAnalytics(
        message: String,
        endPoint: String? = null,
        responseCode: Int? = null,
        componentName: ComponentName = ComponentName.AccountSummary,
        pageName: AppPageName = AppPageName.AccountAddresses
    )
    abstract fun updateWelcomeScreenSeenPreference()
    abstract fun saveAddress(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String,
        selectAfterUpdate: Boolean = false,
        possibleDuplicate: Boolean = false
    )

    abstract fun removeAddress(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String
    )

    abstract fun addressValidation(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String
    ): Job

    abstract fun sendDisplayAlertScenario(
        pageType: AddressBookEvent.AddressBookPageType,
        alertMessage: String
    )
    abstract fun sendAcceptChangesScenario(
        pageType: AddressBookEvent.AddressBookPageType
    )

    /**
     * Backing property for the address list state, contains list of addresses.
     */
    private val _addressListState = MutableStateFlow<List<AddressEntity>>(emptyList())

    /**
     * Indicates current state of addresses in the address list.
     */
    val addressListState: StateFlow<List<AddressEntity>> = _addressListState

    /**
     * Backing property for the close address entry state, contains boolean.
     */
    private val _closeAddressEntryState = MutableStateFlow(false)

    /**
     * Indicates whether address entry should be closed.
     */
    val closeAddressEntryState: StateFlow<Boolean> = _closeAddressEntryState

    /**
     * Backing property for the progress dialog state, contains progress text.
     */
    private val _progressDialogState = MutableStateFlow<StringResult?>(null)

    /**
     * Indicates current state of progress dialog.
     */
    val progressDialogState: StateFlow<StringResult?> = _progressDialogState

    /**
     * Backing property for the address validation state, contains address validation data.
     */
    private val _addressValidationData = MutableStateFlow<AddressValidationData?>(null)

    /**
     * Indicates current state of address validation.
     */
    val addressValidationData: StateFlow<AddressValidationData?> = _addressValidationData

    /**
     * Backing property for the error state, contains error text.
     */
    private val _errorState = MutableStateFlow<StringResult?>(null)

    /**
     * Indicates current state of error dialog.
     */
    val errorState: StateFlow<StringResult?> = _errorState

    /**
     * Backing property for the final address selection intent.
     */
    private val _finishAddressSelectionIntent = MutableStateFlow<Intent?>(null)

    /**
     * Intent produced when an address selection finishes.
     *
     * Result:
     * Selected Address
     * Selected Modality associated with Selected Address
     */
    val finishAddressSelectionIntent: StateFlow<Intent?> = _finishAddressSelectionIntent

    fun navigateToDefaultView() {
        // A WelcomeView default takes priority over actionType. VIEW and SELECT both open the
        // address list; only ADD opens the add-address form.
        if (defaultView == AddressBookView.WelcomeView) {
            _navigationState.update {
                it.copy(AddressBookView.WelcomeView)
            }
        } else {
            when (actionType) {
                AddressEntryAction.VIEW -> navigateToAddressList()
                AddressEntryAction.ADD -> navigateToAddAddress()
                AddressEntryAction.SELECT -> navigateToAddressList()
            }
        }
    }

    /**
     * Bottom-sheet counterpart of navigateToDefaultView, with no welcome screen: VIEW and SELECT
     * open the list, ADD opens the add form.
     */
    fun navigateToDefaultDialogView() {
        when (actionType) {
            AddressEntryAction.VIEW -> navigateToAddressListDialog()
            AddressEntryAction.ADD -> navigateToAddAddressDialog()
            AddressEntryAction.SELECT -> navigateToAddressListDialog()
        }
    }

    /**
     * Navigates to the address list screen.
     */
    fun navigateToAddressList() {
        // Refreshes the list on every visit. Progress and error are cleared before switching views
        // so a dialog from the previous view does not stay on screen.
        refreshAddressList()
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationState.update { it.copy(AddressBookView.AddressListView) }
    }

    fun navigateToAddressListDialog() {
        refreshAddressList()
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationBottomSheetState.update { it.copy(AddressBookDialogView.AddressListDialogView) }
    }

    fun navigateToAddAddressDialog() {
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationBottomSheetState.update { it.copy(AddressBookDialogView.AddAddressDialogView) }
    }

    fun navigateToEditAddressDialog(address: Address) {
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationBottomSheetState.update { it.copy(AddressBookDialogView.EditAddressDialogView(address)) }
    }

    /**
     * Navigates to the add address screen.
     */
    fun navigateToAddAddress() {
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationState.update { it.copy(AddressBookView.AddAddressView) }
    }

    /**
     * Navigates to the edit address screen.
     */
    fun navigateToEditAddress(address: Address) {
        updateProgressDialog(null)
        updateErrorState(null)
        _navigationState.update { it.copy(AddressBookView.EditAddressView(address)) }
    }

    /**
     * Updates the current [addressListState] with the new addresses.
     * @param addressList list of addresses to add to the [addressListState]
     */
    fun updateAddressListState(addressList: List<AddressEntity>) {
        _addressListState.value = addressList
    }

    /**
     * Updates the close address entry state.
     * @param state boolean to indicate whether address entry should be closed
     */
    fun updateCloseAddressEntryState(state: Boolean) {
        // Also clears validation data, progress and error so the next address entry starts clean.
        _closeAddressEntryState.value = state
        _addressValidationData.value = null
        updateProgressDialog(null)
        updateErrorState(null)
    }

    fun resetStateForAddressEntry() {
        // Same clearing as updateCloseAddressEntryState(false). The flag must return to false
        // before another true can be emitted.
        _closeAddressEntryState.value = false
        _addressValidationData.value = null
        updateProgressDialog(null)
        updateErrorState(null)
    }

    fun resetFinishAddressSelectionIntent() {
        // The intent stays in the StateFlow until cleared here, so a collector that starts later
        // would still receive the earlier result.
        _finishAddressSelectionIntent.value = null
    }

    /**
     * Updates the progress dialog state.
     * @param loadingMessage progress message to display
     */
    fun updateProgressDialog(loadingMessage: StringResult?) {
        _progressDialogState.value = loadingMessage
    }

    /**
     * Updates the error state.
     * @param errorMessage error message to display
     */
    fun updateErrorState(errorMessage: StringResult?) {
        _errorState.value = errorMessage
    }

    /**
     * Backing property for the address correction state, contains address data.
     */
    private val _showAddressCorrectionDialog = MutableStateFlow<AddressCorrectionState?>(null)

    /**
     * Backing property for the remove address dialog state, contains the address to remove.
     */
    private val _showRemoveAddressDialog = MutableStateFlow<Address?>(null)

    /**
     * Indicates current state of address correction.
     */
    val addressCorrectionDialog: StateFlow<AddressCorrectionState?> = _showAddressCorrectionDialog

    /**
     * Indicates current state of remove address dialog.
     */
    val showRemoveAddressDialog: StateFlow<Address?> = _showRemoveAddressDialog

    /**
     * Shows the address correction dialog.
     * @param originalAddress original address
     * @param correctedAddress corrected address
     * @param fromAddressSelection boolean to indicate whether address correction is from an address selection
     */
    fun showAddressCorrectionDialog(originalAddress: Address?, correctedAddress: Address, fromAddressSelection: Boolean = false) {
        // A missing original is replaced by a default Address, so the dialog state always holds
        // two addresses.
        _showAddressCorrectionDialog.value = AddressCorrectionState(originalAddress ?: Address(), correctedAddress, fromAddressSelection)
    }

    /**
     * Hides the address correction dialog.
     */
    fun hideAddressCorrectionDialog() {
        _showAddressCorrectionDialog.value = null
    }

    /**
     * Updates the address validation data.
     * @param addressValidationData address validation data to set
     * @see AddressValidationData
     */
    fun updateAddressValidationData(addressValidationData: AddressValidationData?) {
        _addressValidationData.value = addressValidationData
    }

    /**
     * Updates the remove address dialog state.
     * @param address address to remove
     */
    fun updateRemoveAddressDialogState(address: Address) {
        _showRemoveAddressDialog.value = address
    }

    /**
     * Hides the remove address dialog.
     */
    fun hideRemoveAddressDialog() {
        _showRemoveAddressDialog.value = null
    }

    /**
     * Checks if an address is already in existing address list or not
     * @return Corresponding AddressEntity if the address is already existing in the address list else null
     */
    fun checkAddressListContainsCurrentAddress(): AddressEntity? {
        // The whole list is scanned without stopping, so when several entries match, the last one
        // is returned. An empty list returns null.
        var outputAddressEntity: AddressEntity? = null
        val currentAddress = getCurrentAddressAsString()
        _addressListState.value.forEach { addressEntity ->
            var addressString = ""
            val addressLine2 = addressEntity.addressLine2
            if (!addressLine2.isNullOrEmpty()) {
                addressString = addressLine2.toString() + " " + addressEntity.streetAddress
            } else {
                addressString = addressEntity.streetAddress.orEmpty()
            }
            // Case-insensitive substring test against the joined current address, so "12 main st"
            // matches "12 Main St Cincinnati OH ". An entry with an empty street and no second
            // line matches any current address.
            if (currentAddress.contains(addressString, true)) {
                outputAddressEntity = addressEntity
            }
        }
        return outputAddressEntity
    }

    /**
     * Updates the state with the results of an address selection.
     *
     * @param addressSelectedServiceResult The result of an address selection.
     * @param networkMonitor A network monitor to check network for dependent errors.
     */
    fun updateStateFlowsFromAddressSelectionServiceResult(
        addressSelectedServiceResult: AddressSelectedServiceResult?,
        networkMonitor: NetworkMonitor?
    ) {
        var errorMessage: StringResult? = null
        var status = false
        // Hide the loading indicator.
        updateProgressDialog(null)

        // A null result changes nothing beyond hiding the progress dialog. A null modalityType
        // leaves status false and errorMessage null, which clears any shown error.
        addressSelectedServiceResult?.let {
            modalityType?.let {
                // Branch order matters: an invalid address without a correction, then one with a
                // correction, then a missing modality, then success.
                if (addressSelectedServiceResult.addressInvalid && addressSelectedServiceResult.correctedAddress == null) {
                    errorMessage = if (allowSelectionWithoutDelivery) {
                        // Address selection is not blocked; the user must confirm the modality change.
                        Resource(R.string.adding_invalid_address_confirm_description)
                    } else {
                        if (it == ModalityType.SHIP) {
                            Resource(R.string.address_invalid_ship_not_available)
                        } else {
                            Resource(R.string.address_invalid_delivery_not_available)
                        }
                    }
                } else if (addressSelectedServiceResult.addressInvalid && addressSelectedServiceResult.correctedAddress != null) {
                    // Address is invalid, but an address correction is available.
                    // Show the address correction dialog to the user.
                    errorMessage = null
                    // status stays false here, so the error state is also cleared below while the
                    // correction dialog opens.
                    showAddressCorrectionDialog(addressSelectedServiceResult.address, addressSelectedServiceResult.correctedAddress, fromAddressSelection = true)
                } else if (addressSelectedServiceResult.modality == null && !allowSelectionWithoutDelivery) {
                    // networkMonitor must be non-null whenever this branch can be reached; a null
                    // value throws.
                    val networkConnected = networkMonitor!!.isConnected

                    errorMessage = if (networkConnected) {
                        if (it == ModalityType.SHIP) {
                            Resource(R.string.ship_not_available_store_not_available_pickup_not_available)
                        } else {
                            Resource(R.string.delivery_not_available_store_not_available_pickup_not_available)
                        }
                    } else {
                        // No network connection.
                        Resource(R.string.no_connection)
                    }
                } else {
                    status = true
                }
            }

            if (status) {
                // Success sets only the finish intent; the existing error state is left unchanged.
                _finishAddressSelectionIntent.value = buildAddressFinishIntent(addressSelectedServiceResult.address, addressSelectedServiceResult.modality)
            } else {
                updateErrorState(errorMessage)
            }
        }
    }

    /**
     * Builds an intent to finish the address selection.
     *
     * @param address The selected address.
     * @param modality The selected modality. This value can be null.
     * @return An intent for finishing address selection.
     */
    fun buildAddressFinishIntent(address: Address, modality: Modality?): Intent {
        return Intent().apply {
            putExtra("selected_address", address)
            // Added whenever unavailable delivery is allowed, even when modality is null.
            if (allowSelectionWithoutDelivery) {
                putExtra("delivery_unavailable_address_selected", true)
            }
            modality?.let {
                // "selected_modality" carries this view model's modalityType, not the passed
                // modality. Both extras are written only when modality is non-null.
                putExtra("selected_modality", modalityType)
                putExtra("selected_address_modality", modality)
            }
        }
    }

    /**
     * Gets the current address as a string.
     *
     * @return The current address as space separated lines.
     */
    fun getCurrentAddressAsString(): String {
        // Requires modalityType to be set; a null value throws here. A null address or null
        // address lines give an empty string.
        val currentAddress: com.taltelin.mobile.modality.domain.Address? = getCurrentAddress(modalityType!!)
        var address = ""

        currentAddress?.let {
            val addressLines = it.addressLines
            val addressLineIterator = addressLines?.iterator()

            while (addressLineIterator != null && addressLineIterator.hasNext()) {
                // Every line is followed by a space, so ["12 Main St", "Cincinnati OH"] gives "12
                // Main St Cincinnati OH " with a trailing space.
                address += addressLineIterator.next()
                address += " "
            }
        }

        return address
    }
}
