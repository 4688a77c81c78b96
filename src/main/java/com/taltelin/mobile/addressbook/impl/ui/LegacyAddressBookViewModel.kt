/*
 * Acts as the address book screen's state holder: it loads the active customer profile, exposes a
 * list of its addresses, and turns user actions into navigation, progress, save-result and
 * selection events that the view observes through LiveData. Adds, edits and deletes go through the
 * accounts service callbacks. After a successful change the profile is fetched again and the list
 * rebuilt, and then a success event is posted; that success event in turn triggers navigation back
 * to the default view through an observer registered in init. Address selection asks the modality
 * service for options for the chosen modality type and reports either an active modality, an
 * invalid address or a corrected address.
 */
package com.taltelin.mobile.addressbook.impl.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager.AddressCallback
import com.taltelin.mobile.accounts.service.AccountsServiceManager.AddressResult
import com.taltelin.mobile.addressbook.AddressBookConfigurations
import com.taltelin.mobile.addressbook.AddressBookSaveResult
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.AddressListState
import com.taltelin.mobile.addressbook.AddressSelectedServiceResult
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.addressbook.isMailingAddress
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.domain.eligibility.LocationData
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.store.alayer.AddressValidationData
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * ViewModel backing the Address Book UI.
 */
class LegacyAddressBookViewModel @Inject constructor(
    private val customerProfileService: CustomerProfileService,
    private val accountsServiceManager: AccountsServiceManager,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val lafServiceManager: LAFServiceManager,
    private val storeServiceManager: StoreServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    // Snapshot of the customer profile.
    // Setter updates the UI as well.
    @VisibleForTesting
    var customerProfile: ExpandedCustomerProfileEntity? = null
        set(value) {
            field = value

            // A null profile clears the list instead of keeping stale addresses, so the view shows
            // an empty book after the profile is dropped.
            if (value == null) {
                addressListState = addressListState.copy(
                    addresses = emptyList()
                )
            } else {
                // Every assignment, including the one in init, rebuilds the list from the new
                // profile and pushes it to the view through the addressListState setter.
                val addressesForFlow = populateAddressesForAddressBookFlow(value)
                addressListState = addressListState.copy(addresses = addressesForFlow)
            }
        }

    // Current modality type
    var modalityType: ModalityType? = null

    // Snapshot of addressListState
    @VisibleForTesting
    var addressListState = AddressListState()
        set(value) {
            field = value
            // postValue delivers asynchronously on the main thread, so observers and
            // addresses.value may briefly lag behind the field just assigned; it also makes the
            // setter callable from background callbacks.
            addresses.postValue(value)
        }

    // Current action type.
    var actionType = AddressEntryAction.VIEW

    // Internal live data
    private val addresses = MutableLiveData<AddressListState>()
    private val navigation = SingleLiveEvent<AddressBookView>()
    private val progressDialogEvent = MutableLiveData<String>()
    private val saveResult = SingleLiveEvent<AddressBookSaveResult>()
    private val addressSelectedValidation = SingleLiveEvent<Address?>()
    private val validateAddressResponse = SingleLiveEvent<AddressValidationData?>()
    private val showBackPressedDialog = SingleLiveEvent<Boolean>()
    private val addressSelected = MutableLiveData<AddressSelectedServiceResult>()
    private val exitWithoutPrompting = SingleLiveEvent<Boolean>()

    // View-consumed properties
    val navigationEvents: LiveData<AddressBookView> get() = navigation
    val addressState: LiveData<AddressListState> get() = addresses
    val saveResultEvents: LiveData<AddressBookSaveResult> get() = saveResult
    val progressDialogLiveData: LiveData<String> get() = progressDialogEvent
    val validateAddressEvents: LiveData<AddressValidationData?> get() = validateAddressResponse
    val showBackDialog: LiveData<Boolean> get() = showBackPressedDialog
    val addressSelectedServiceResult: LiveData<AddressSelectedServiceResult> get() = addressSelected
    val addressSelectedValidationResult: LiveData<Address?> get() = addressSelectedValidation
    val exitFragmentWithoutPrompting: LiveData<Boolean> get() = exitWithoutPrompting
    val bannerDisplayText: String get() = taltelinBanner.displayText

    val defaultAddressType: Address.Type
        get() {
            // Returns DELIVERY as soon as any HOME address exists, otherwise HOME; a missing
            // profile or empty address list gives HOME, so a first saved address defaults to home.
            val defaultAddress = customerProfile?.addresses?.firstOrNull {
                it.getResolvedAddressType() == Address.Type.HOME
            }

            return if (defaultAddress != null) {
                Address.Type.DELIVERY
            } else {
                Address.Type.HOME
            }
        }

    /**
     * Together with allowSelectionWithoutDelivery this decides whether addOrEditAddress saves to
     * the account or just hands the address back, and whether the back-press dialog may be shown.
     */
    var loginState: Boolean = true
    var allowSelectionWithoutDelivery: Boolean = false

    /**
     * Reacts only to Success; failure results are left to the view. On success it may mark the
     * welcome screen as seen and then always posts the default view, so every successful add, edit
     * or delete returns the user there.
     */
    private val saveResultObserver = Observer<AddressBookSaveResult> {
        if (it == AddressBookSaveResult.Success) {
            val hasSeenAddressBookWelcomeScreen = configurationManager.getConfiguration(
                AddressBookConfigurations.HasSeenAddressBookWelcomeScreen
            ).isEnabled

            // The welcome screen is marked seen only when the configuration says it was not yet
            // seen and the current list has at least one address, for example after the first
            // address is saved.
            if (
                !hasSeenAddressBookWelcomeScreen &&
                !addressListState.addresses.isNullOrEmpty()
            ) {
                onAddressBookWelcomeSeen()
            }

            navigateToDefaultView()
        }
    }

    init {
        // The observer is registered before the profile is loaded, and observeForever keeps it
        // attached without a lifecycle owner, which is why onCleared must remove it.
        saveResultEvents.observeForever(saveResultObserver)

        // Goes through the customerProfile setter, so the initial address list is populated and
        // posted immediately on construction.
        customerProfile = customerProfileRepository.getActiveProfile()
    }

    private fun populateAddressesForAddressBookFlow(
        customerProfile: ExpandedCustomerProfileEntity
    ): List<AddressEntity> {
        // Sorting descending on a Boolean puts mailing addresses first; the sort is stable, so [A
        // not mailing, B mailing, C not mailing] becomes [B, A, C].
        return customerProfile.addresses
            .sortedByDescending { it.isMailingAddress() }
    }

    override fun onCleared() {
        super.onCleared()
        // saveResultEvents is the same object as saveResult, so this detaches the forever observer
        // added in init and stops it outliving the ViewModel.
        saveResult.removeObserver(saveResultObserver)
    }

    /**
     * Returns the home [AddressBookView] for Address Book flow depending on if the user has seen the
     * welcome view or not
     */
    private fun getDefaultView(): AddressBookView {
        val hasSeenAddressBookWelcomeScreen = configurationManager.getConfiguration(
            AddressBookConfigurations.HasSeenAddressBookWelcomeScreen
        ).isEnabled

        // Reads the welcome flag from the configuration manager on each call, so the chosen view
        // reflects the flag at navigation time.
        return if (!hasSeenAddressBookWelcomeScreen) {
            AddressBookView.WelcomeView
        } else {
            AddressBookView.AddressListView
        }
    }

    fun navigateToDefaultView() {
        navigation.postValue(getDefaultView())
    }

    fun navigateToAddressList() {
        navigation.postValue(AddressBookView.AddressListView)
    }

    fun addAddress() {
        navigation.postValue(AddressBookView.AddAddressView)
    }

    fun editAddress(address: Address) {
        navigation.postValue(AddressBookView.EditAddressView(address))
    }

    /**
     * Main function for adding/editing address.
     *
     * @param address : [Address]
     * @param loadingMessage : String
     * @param errorMessage : String
     * @param possibleDuplicate : Boolean
     */
    fun addOrEditAddress(
        address: Address,
        loadingMessage: String,
        errorMessage: String,
        possibleDuplicate: Boolean = false,
        fromMembershipEnrollment: Boolean = false
    ) {
        // A logged-out user allowed to select without delivery gets the address passed straight
        // back to the caller and the screen closed, with no network save and no progress dialog.
        if (allowSelectionWithoutDelivery && loginState.not()) {
            addressSelected.postValue(AddressSelectedServiceResult(address))
            exitWithoutPrompting.postValue(true)
        } else {
            progressDialogEvent.postValue(loadingMessage)

            // An address without an id is treated as new and added; any address with an id is
            // updated in place.
            if (address.addressId.isNullOrEmpty()) {
                if (possibleDuplicate) {
                    // When a duplicate is suspected, the address is added only if no profile
                    // address converts to an equal legacy address.
                    if (isNewAddressForProfile(address)) {
                        addNewAddress(address, errorMessage, fromMembershipEnrollment)
                    } else {
                        // A matching address already exists, so only the progress dialog is hidden
                        // and no save result is posted.
                        progressDialogEvent.postValue(null)
                    }
                } else {
                    // fromMembershipEnrollment is not passed on this path, so addNewAddress uses
                    // its default of false.
                    addNewAddress(address, errorMessage)
                }
            } else {
                updateAddress(address, errorMessage)
            }
        }
    }

    fun updateAddressFromValidatedModalityOption(
        address: Address,
        loadingMessage: String,
        errorMessage: String
    ) {
        progressDialogEvent.postValue(loadingMessage)

        // Setting fromAddressSelectedValidation makes the outcome go to
        // addressSelectedValidationResult instead of the save-result events.
        updateAddress(address, errorMessage, fromAddressSelectedValidation = true)
    }

    fun deleteExistingAddress(address: Address, loaderMessage: String, message: String) {
        progressDialogEvent.postValue(loaderMessage)
        deleteAddress(address, message)
    }

    fun validateAddress(address: Address, loaderMessage: String) {
        viewModelScope.launch {
            progressDialogEvent.postValue(loaderMessage)

            // Runs inside viewModelScope, so the request is cancelled if the ViewModel is cleared
            // before it returns.
            val validatedAddressData = storeServiceManager.validateAddress(
                buildAddressContract(address)
            )

            progressDialogEvent.postValue(null)

            // Only a response marked as corrected reaches the view; a null response and an
            // uncorrected one both post null, so the view cannot tell them apart.
            when {
                validatedAddressData == null -> {
                    validateAddressResponse.postValue(null)
                }
                validatedAddressData.addressValidations.corrected -> {
                    validateAddressResponse.postValue(validatedAddressData)
                }
                else -> validateAddressResponse.postValue(null)
            }
        }
    }

    fun setShowBackPressedDialog(showBackDialog: Boolean) {
        // Uses setValue, so it must be called on the main thread. The dialog is suppressed in the
        // logged-out, selection-without-delivery case: loginState false with
        // allowSelectionWithoutDelivery true gives false whatever the argument.
        showBackPressedDialog.value = showBackDialog &&
            (loginState || !allowSelectionWithoutDelivery)
    }

    private fun resetCustomerProfileOnAddressUpdate(updatedAddress: Address? = null) {
        viewModelScope.launch {
            // Refreshes the profile from the service before reading the repository's active
            // profile, so the rebuilt list reflects the change just saved.
            val customerProfileApiResponse = customerProfileService.getCustomerProfile()
            if (customerProfileApiResponse is CustomerProfileService.GetCustomerProfileResult.Success) {
                // Reassigning through the setter rebuilds and posts the sorted address list.
                customerProfile = customerProfileRepository.getActiveProfile()
                // With an address, the result goes to the selection-validation event; without one,
                // a save Success is posted, which the observer in init turns into navigation.
                updatedAddress?.let {
                    addressSelectedValidation.postValue(updatedAddress)
                } ?: saveResult.postValue(AddressBookSaveResult.Success)

                // Hide the progress dialog
                progressDialogEvent.postValue(null)
            } else {
                // When the refresh fails, the same event is still posted as on success, but the
                // profile and list are not reloaded.
                updatedAddress?.let {
                    addressSelectedValidation.postValue(updatedAddress)
                } ?: saveResult.postValue(AddressBookSaveResult.Success)

                // Hide the progress dialog
                progressDialogEvent.postValue(null)
            }
        }
    }

    private fun deleteAddress(address: Address, message: String) {
        // Deletion needs the profile's email; without a loaded profile the else branch reports a
        // failure with no endpoint or response code.
        val email = customerProfile?.emailAddress
        if (email != null) {
            accountsServiceManager.deleteAddress(
                emailAddress = email,
                address = address,
                callback = object : AddressCallback {
                    override fun onResults(result: AddressResult) {
                        when (result) {
                            is AddressResult.Success -> {
                                // Deletion success posts nothing itself; the refresh posts Success
                                // and hides the progress dialog once it completes.
                                resetCustomerProfileOnAddressUpdate()
                            }

                            is AddressResult.Failure -> {
                                // The failure carries the service endpoint and response code so
                                // the view and analytics can report them.
                                saveResult.postValue(
                                    AddressBookSaveResult.Failure(
                                        message = message,
                                        endPoint = result.endpoint,
                                        responseCode = result.responseCode
                                    )
                                )
                                sendCustomerFacingErrorAnalytics(
                                    message,
                                    result.endpoint,
                                    result.responseCode
                                )

                                // Hide the progress dialog
                                progressDialogEvent.postValue(null)
                            }
                        }
                    }
                }
            )
        } else {
            // No request is made here, so the failure is posted synchronously and analytics
            // records only the message.
            saveResult.postValue(
                AddressBookSaveResult.Failure(
                    message = message,
                    endPoint = null,
                    responseCode = null
                )
            )
            sendCustomerFacingErrorAnalytics(
                message
            )
            progressDialogEvent.postValue(null)
        }
    }

    private fun isNewAddressForProfile(address: Address): Boolean {
        // True when no profile address equals the given one after toLegacyAddress; a null profile
        // or address list also yields true.
        return customerProfile?.addresses?.firstOrNull { address == it.toLegacyAddress() } == null
    }

    private fun addNewAddress(
        newAddress: Address,
        errorMessage: String,
        fromMembershipEnrollment: Boolean = false
    ) {
        val email = customerProfile?.emailAddress
        if (email != null) {
            // The callback may arrive off the main thread, which is why everything inside it uses
            // postValue.
            accountsServiceManager.addNewAddress(
                emailAddress = email,
                address = newAddress,
                callback = object : AddressCallback {
                    override fun onResults(result: AddressResult) {
                        when (result) {
                            is AddressResult.Success -> {
                                resetCustomerProfileOnAddressUpdate()
                            }
                            is AddressResult.Failure -> {
                                saveResult.postValue(
                                    AddressBookSaveResult.Failure(
                                        message = errorMessage,
                                        endPoint = result.endpoint,
                                        responseCode = result.responseCode
                                    )
                                )
                                // Failures during membership enrollment still post a save failure
                                // but skip the customer-facing error analytics.
                                if (fromMembershipEnrollment.not()) {
                                    sendCustomerFacingErrorAnalytics(
                                        errorMessage,
                                        result.endpoint,
                                        result.responseCode
                                    )
                                }

                                // Hide the progress dialog
                                progressDialogEvent.postValue(null)
                            }
                        }
                    }
                }
            )
        } else {
            saveResult.postValue(
                AddressBookSaveResult.Failure(
                    message = errorMessage,
                    endPoint = null,
                    responseCode = null
                )
            )
            sendCustomerFacingErrorAnalytics(
                message = errorMessage
            )
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * updateAddress for address
     *
     * @param address : Address
     * @param errorMessage : String
     * @param fromAddressSelectedValidation : Boolean
     */
    internal fun updateAddress(
        address: Address,
        errorMessage: String,
        fromAddressSelectedValidation: Boolean = false
    ) {
        val email = customerProfile?.emailAddress
        if (email != null) {
            accountsServiceManager.updateAddress(
                emailAddress = email,
                address = address,
                callback = object : AddressCallback {
                    override fun onResults(result: AddressResult) {
                        when (result) {
                            is AddressResult.Success -> {
                                // Passing the address to the refresh routes the outcome to
                                // addressSelectedValidation instead of a save Success.
                                if (fromAddressSelectedValidation) {
                                    resetCustomerProfileOnAddressUpdate(address)
                                } else {
                                    resetCustomerProfileOnAddressUpdate()
                                }
                            }
                            is AddressResult.Failure -> {
                                // In the validation flow a failure posts null to the
                                // selection-validation event instead of a save failure, but
                                // analytics is still recorded in both cases.
                                when (fromAddressSelectedValidation) {
                                    true -> addressSelectedValidation.postValue(null)
                                    else -> {
                                        saveResult.postValue(
                                            AddressBookSaveResult.Failure(
                                                message = errorMessage,
                                                endPoint = result.endpoint,
                                                responseCode = result.responseCode
                                            )
                                        )
                                    }
                                }
                                sendCustomerFacingErrorAnalytics(
                                    errorMessage,
                                    result.endpoint,
                                    result.responseCode
                                )

                                // Hide the progress dialog
                                progressDialogEvent.postValue(null)
                            }
                        }
                    }
                }
            )
        } else {
            // Without an email the same split applies: null for the validation flow, a save
            // failure otherwise.
            if (fromAddressSelectedValidation) {
                addressSelectedValidation.postValue(null)
            } else saveResult.postValue(
                AddressBookSaveResult.Failure(
                    message = errorMessage,
                    endPoint = null,
                    responseCode = null
                )
            )
            sendCustomerFacingErrorAnalytics(
                message = errorMessage
            )
            progressDialogEvent.postValue(null)
        }
    }

    private fun buildAddressContract(address: Address): AddressContract {
        val addressLines = when {
            // The second line, when present, comes before the street address: addressLine2 "Apt 4"
            // and street "1 Main St" give ["Apt 4", "1 Main St"]; an empty or null second line
            // gives just ["1 Main St"].
            address.addressLine2.isNullOrEmpty() -> listOf(
                address.streetAddress
            )

            else -> listOf(
                address.addressLine2,
                address.streetAddress
            )
        }

        // The last two constructor arguments are passed as null.
        return AddressContract(
            addressLines, address.city,
            address.postalCode, address.state, address.countryCode,
            null, null
        )
    }

    fun onAddressBookWelcomeSeen() {
        // Writes a flag to preferences, while the welcome-screen checks in this class read the
        // configuration manager.
        taltelinPreferencesManager.setBoolean("address_book_onboarding_seen", true)
    }

    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }

    fun addressSelected(address: Address, loaderMessage: String) {
        // Without a modality type there is nothing to look up, so the run branch returns the
        // address with default result values.
        modalityType?.let { selectedType ->
            viewModelScope.launch {
                when (
                    val response = lafServiceManager.getModalityOptionsByStoreAddress(
                        store = address,
                        findByModality = selectedType
                    )
                ) {
                    is ModalityOptionsResult.OptionsResponseContract -> {
                        // In-store and pickup responses are lists and only the first entry is
                        // used; delivery and ship return a single option, and any other type
                        // yields null.
                        val modality = when (selectedType) {
                            ModalityType.IN_STORE -> response.responseContract.inStoreModalities?.firstOrNull()
                            ModalityType.PICKUP -> response.responseContract.pickupModalities?.firstOrNull()
                            ModalityType.DELIVERY -> response.responseContract.deliveryModality
                            ModalityType.SHIP -> response.responseContract.shipModality
                            else -> null
                        }

                        modality?.let { modalityToSet ->
                            val correctedModalityAddress = modalityToSet.destination.address
                            // A corrected destination with an address means the service changed
                            // the address, so the corrected version is offered to the user and no
                            // modality is activated.
                            if (correctedModalityAddress != null &&
                                modalityToSet.destination.corrected
                            ) {
                                addressSelected.postValue(
                                    AddressSelectedServiceResult(
                                        address = address,
                                        modality = null,
                                        addressInvalid = true,
                                        correctedAddress = correctedAddress(
                                            originalAddress = address,
                                            correctedModalityAddress = correctedModalityAddress,
                                            correctedModalityLocation = modalityToSet.destination.location
                                        )
                                    )
                                )
                            } else {
                                // Otherwise the returned option is made active, and the service's
                                // resulting modality list is searched for the active one of the
                                // requested type.
                                when (
                                    val setModality = lafServiceManager.setActiveModality(
                                        destination = modalityToSet.destination,
                                        modality = modalityToSet.modalityType,
                                        source = modalityToSet.source
                                    )
                                ) {
                                    is ModalityResult.Modalities -> {
                                        addressSelected.postValue(
                                            AddressSelectedServiceResult(
                                                address = address,
                                                modality = setModality.modalities.firstOrNull {
                                                    // isActiveModality is compared with true, so a null
                                                    // flag counts as inactive; if none matches, modality
                                                    // is null.
                                                    it.isActiveModality == true && it.modalityType == selectedType
                                                }
                                            )
                                        )
                                    }
                                    is ModalityResult.Failure -> {
                                        addressSelected.postValue(
                                            AddressSelectedServiceResult(
                                                address = address,
                                                modality = null
                                            )
                                        )
                                    }
                                }
                            }
                        } ?: addressSelected.postValue(
                            AddressSelectedServiceResult(
                                address = address
                            )
                        )
                    }
                    is ModalityOptionsResult.Failure -> {
                        // A service failure returns the address with default values, the same as
                        // having no matching option.
                        addressSelected.postValue(
                            AddressSelectedServiceResult(
                                address = address
                            )
                        )
                    }
                    is ModalityOptionsResult.AddressValidationFailure -> {
                        // Validation failure flags the address as invalid without offering a
                        // corrected address.
                        addressSelected.postValue(
                            AddressSelectedServiceResult(
                                address = address,
                                modality = null,
                                addressInvalid = true
                            )
                        )
                    }
                }
            }
        } ?: run {
            // Reached only when modalityType is null; the address is posted without any service
            // call.
            addressSelected.postValue(
                AddressSelectedServiceResult(
                    address
                )
            )
        }
    }

    fun isInputTypeVariationPostalAddress(country: String?): Boolean? {
        // Only an exact "CA" returns true; null returns null so the caller can tell an unknown
        // country from a non-matching one, and "US" or "ca" return false.
        return when (country) {
            null -> null
            "CA" -> true
            else -> false
        }
    }

    /**
     * Takes the address lines, county, city, state, postal code and country from the corrected
     * modality address and keeps label, notes, names, phone, type, update date and id from the
     * original, so an edit keeps its identity.
     */
    private fun correctedAddress(
        originalAddress: Address,
        correctedModalityAddress: com.taltelin.mobile.modality.domain.Address,
        correctedModalityLocation: Location?
    ) = Address(
        correctedModalityAddress.firstAddressLine,
        correctedModalityAddress.secondAddressLine,
        correctedModalityAddress.county,
        correctedModalityAddress.cityTown,
        correctedModalityAddress.stateProvince,
        correctedModalityAddress.postalCode,
        correctedModalityAddress.countryCode,
        originalAddress.label,
        originalAddress.notes,
        originalAddress.firstName,
        originalAddress.lastName,
        originalAddress.phoneNumber,
        correctedModalityLocation?.let {
            // Coordinates are converted to strings; when the corrected location is null the
            // original address's location is kept.
            GpsCoordinates(
                latitude = correctedModalityLocation.lat.toString(),
                longitude = correctedModalityLocation.lng.toString()
            )
        } ?: originalAddress.location,
        originalAddress.addressType,
        originalAddress.dateAddressUpdated,
        originalAddress.addressId
    )

    fun sendUpdatePreferencesAddressAnalytics() {
        // The count comes from the last value delivered to the addresses LiveData, or 0 if none
        // has been set yet.
        telemeter.record(
            AddressBookEvent.UpdatePreferenceEvent(
                addresses.value?.addresses?.size ?: 0
            )
        )
    }

    /**
     * Defaults tie the error to the account summary component and the account addresses page;
     * callers without a service response pass only the message, leaving endpoint and response code
     * null.
     */
    fun sendCustomerFacingErrorAnalytics(
        message: String,
        endPoint: String? = null,
        responseCode: Int? = null,
        componentName: ComponentName = ComponentName.AccountSummary,
        pageName: AppPageName = AppPageName.AccountAddresses
    ) {
        telemeter.record(
            CustomerFacingServiceErrorEvent.ServiceError(
                componentName = componentName,
                pageName = pageName,
                errorMessage = message,
                errorCategory = ErrorCategory.Account,
                endpoint = endPoint,
                responseCode = responseCode
            )
        )
    }

    /**
     * Records that the user accepted changes on the given page type.
     */
    fun sendAcceptChangesScenario(pageType: AddressBookEvent.AddressBookPageType) {
        telemeter.record(AddressBookEvent.AcceptChangesEvent(pageType))
    }

    fun sendDisplayAlertScenario(
        pageType: AddressBookEvent.AddressBookPageType,
        alertMessage: String
    ) {
        telemeter.record(AddressBookEvent.DisplayAlertEvent(alertMessage, pageType))
    }

    /**
     * Success carries the resolved location data; Failure carries nothing.
     */
    sealed class AddressValidationResult {
        data class Success(val locationData: LocationData) : AddressValidationResult()
        object Failure : AddressValidationResult()
    }

    /**
     * Success may hold a null address; Failure carries nothing.
     */
    sealed class SelectAddressValidateResult {
        data class Success(val address: Address?) : SelectAddressValidateResult()
        object Failure : SelectAddressValidateResult()
    }
}
