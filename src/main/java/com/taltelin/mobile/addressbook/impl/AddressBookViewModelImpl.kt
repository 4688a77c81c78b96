/*
 * Backs the address book screen: it reads the active customer profile's addresses, runs add,
 * update, delete and validation calls against account and store services, and links a chosen
 * address to a pickup, delivery, ship or in-store modality. Every outcome is pushed into the
 * parent view model through its update helpers (progress dialog, error, close-entry, validation
 * data, selection result) rather than returned to the caller. Service work runs either in
 * viewModelScope on the injected dispatcher or through callbacks from AccountsServiceManager.
 * After any successful write the profile is fetched again, and that then either closes the entry
 * screen or re-selects the saved address.
 */
package com.taltelin.mobile.addressbook.impl

import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.addressbook.AddressBookConfigurations
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.AddressSelectedServiceResult
import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.addressbook.isMailingAddress
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address as ModalityAddress
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Receives all collaborators by injection. The IO dispatcher is passed to the parent, and this
 * class reuses it for every coroutine it launches.
 */
class AddressBookViewModelImpl @Inject constructor(
    private val customerProfileService: CustomerProfileService,
    private val accountsServiceManager: AccountsServiceManager,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val lafServiceManager: LAFServiceManager,
    private val storeServiceManager: StoreServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    private val networkMonitor: NetworkMonitor,
    private val configurationManager: ConfigurationManager,
    @IoDispatcher
    dispatcher: CoroutineDispatcher
) : AddressBookViewModel(dispatcher) {

    /**
     * Chooses the modality that addressSelected looks up for an address. While it is null,
     * selecting an address skips the service call and reports the address on its own.
     * resetCustomerProfileOnAddressUpdate also reads it to pick the SHIP-specific error text.
     */
    override var modalityType: ModalityType? = null

    /**
     * Sorting twice works because sortedByDescending is stable. Mailing addresses come first, and
     * each group keeps ascending update-time order. Addresses with no update date sort ahead of
     * dated ones, since null compares lowest. For example, addresses dated [B 10, M(mailing) 20, C
     * null] become [M, C, B]. A missing profile gives an empty list.
     */
    override fun refreshAddressList() {
        // Get customer profile from repo
        val customerAddressList = customerProfileRepository.getActiveProfile()?.addresses
            ?.sortedBy { it.dateAddressUpdated?.time }
            ?.sortedByDescending { it.isMailingAddress() }
        // Update list state flow
        updateAddressListState(customerAddressList ?: emptyList())
    }

    /**
     * Exposes the injected banner instance unchanged.
     */
    override val banner: TaltelinBanner get() = taltelinBanner

    /**
     * Recomputed on every read. It depends on both the configuration flag and the current list
     * state, so the same screen can switch views after refreshAddressList runs.
     */
    override val defaultView: AddressBookView get() = when {
        // The welcome view is shown only when the welcome-screen configuration is not enabled and
        // there are no addresses. If either condition fails, the list view is used.
        !configurationManager.getConfiguration(AddressBookConfigurations.HasSeenAddressBookWelcomeScreen).isEnabled &&
                addressListState.value.isEmpty() ->
            AddressBookView.WelcomeView

        else -> AddressBookView.AddressListView
    }

    /**
     * A settable flag with a default of false. No code in this class reads it.
     */
    override var allowSelectionWithoutDelivery: Boolean = false

    /**
     * Read once, when the view model is built. Later profile changes do not update it unless it is
     * reassigned. Every add, update and delete path checks it for null before calling the accounts
     * service.
     */
    override var profileEmailAddress: String? = customerProfileRepository.getActiveProfile()?.emailAddress

    /**
     * Defaults to VIEW. The screen may change it, and no code here reads it.
     */
    override var actionType: AddressEntryAction = AddressEntryAction.VIEW

    /**
     *      Address Selected Section
     */

    override fun addressSelected(address: Address, loadingMessage: StringResult) {
        // A non-null modalityType sends the work into a coroutine. The Elvis branch below runs at
        // once, on the caller's thread, when no type is set.
        modalityType?.let { type ->
            viewModelScope.launch(dispatcher) {
                // The progress dialog is shown before the network call. Each result branch below
                // ends in updateStateFlowsFromAddressSelectionServiceResult, and dismissing the
                // dialog is left to that helper.
                updateProgressDialog(loadingMessage)
                // Asks the modality service which options the address supports for the current
                // type. The result falls into one of three cases: options returned, a general
                // failure, or an address validation failure.
                lafServiceManager.getModalityOptionsByStoreAddress(address, type).also {
                    when (it) {
                        is ModalityOptionsResult.OptionsResponseContract -> {

                            // In-store and pickup options come back as lists, and only the first
                            // entry is used. Delivery and ship each have a single modality. Any
                            // other type gives null, which is handled like a missing modality.
                            val modalitiesContract = when (type) {
                                ModalityType.IN_STORE -> it.responseContract.inStoreModalities?.firstOrNull()
                                ModalityType.PICKUP -> it.responseContract.pickupModalities?.firstOrNull()
                                ModalityType.DELIVERY -> it.responseContract.deliveryModality
                                // For example, with type SHIP and a response whose shipModality is
                                // null, the next check reports the address with no modality and no
                                // invalid flag.
                                ModalityType.SHIP -> it.responseContract.shipModality
                                else -> null
                            }

                            when {
                                // No modality of this type so nothing to set
                                modalitiesContract == null -> updateStateFlowsFromAddressSelectionServiceResult(
                                    addressSelectedServiceResult = AddressSelectedServiceResult(
                                        address = address
                                    ),
                                    networkMonitor = networkMonitor
                                )

                                // Address needs correction
                                modalitiesContract.destination.address != null &&
                                        modalitiesContract.destination.corrected -> updateStateFlowsFromAddressSelectionServiceResult(
                                    addressSelectedServiceResult = AddressSelectedServiceResult(
                                        address = address,
                                        modality = null,
                                        addressInvalid = true,
                                        correctedAddress = correctedAddress(
                                            originalAddress = address,
                                            correctedModalityAddress = modalitiesContract.destination.address!!,
                                            correctedModalityLocation = modalitiesContract.destination.location
                                        )
                                    ),
                                    networkMonitor = networkMonitor
                                )

                                else -> lafServiceManager.setActiveModality(
                                    destination = modalitiesContract.destination,
                                    modality = modalitiesContract.modalityType,
                                    source = modalitiesContract.source
                                ).also { activeModalityResource ->
                                    updateStateFlowsFromAddressSelectionServiceResult(
                                        networkMonitor = networkMonitor,
                                        addressSelectedServiceResult = AddressSelectedServiceResult(
                                            address = address,
                                            modality = when (activeModalityResource) {
                                                is ModalityResult.Failure -> null
                                                is ModalityResult.Modalities -> activeModalityResource.modalities.firstOrNull {
                                                    // After setActiveModality succeeds, the service may
                                                    // return several modalities. Only the one marked
                                                    // active and matching the requested type is
                                                    // attached. If none matches, or the call failed, the
                                                    // address is reported with a null modality.
                                                    it.isActiveModality && it.modalityType == type
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                        }

                        is ModalityOptionsResult.Failure -> updateStateFlowsFromAddressSelectionServiceResult(
                            networkMonitor = networkMonitor,
                            addressSelectedServiceResult = AddressSelectedServiceResult(
                                address = address
                            )
                        )

                        is ModalityOptionsResult.AddressValidationFailure -> updateStateFlowsFromAddressSelectionServiceResult(
                            networkMonitor = networkMonitor,
                            addressSelectedServiceResult = AddressSelectedServiceResult(
                                address = address,
                                modality = null,
                                addressInvalid = true
                            )
                        )
                    }
                }
            }
        } ?:
            // No modality type set, so the address is selected without a modality
            updateStateFlowsFromAddressSelectionServiceResult(
                networkMonitor = networkMonitor,
                addressSelectedServiceResult = AddressSelectedServiceResult(
                    address = address
                )
            )
    }

    /**
     * Builds the address shown for correction. The street, city, county, state, postal and country
     * fields come from the service's corrected address. Label, notes, names, phone, type, update
     * date and addressId are copied from the original, so saving it updates the same entry rather
     * than adding a new one.
     */
    private fun correctedAddress(
        originalAddress: Address,
        correctedModalityAddress: ModalityAddress,
        correctedModalityLocation: Location?
    ): Address = Address(
        streetAddress = correctedModalityAddress.firstAddressLine,
        addressLine2 = correctedModalityAddress.secondAddressLine,
        county = correctedModalityAddress.county,
        city = correctedModalityAddress.cityTown,
        state = correctedModalityAddress.stateProvince,
        postalCode = correctedModalityAddress.postalCode,
        countryCode = correctedModalityAddress.countryCode,
        label = originalAddress.label,
        notes = originalAddress.notes,
        firstName = originalAddress.firstName,
        lastName = originalAddress.lastName,
        phoneNumber = originalAddress.phoneNumber,
        location = correctedModalityLocation?.let {
            // The service location's lat and lng become the String coordinates that GpsCoordinates
            // holds. If the service sent no location, the original address's coordinates are kept.
            GpsCoordinates(
                latitude = "${it.lat}",
                longitude = "${it.lng}"
            )
        } ?: originalAddress.location,
        addressType = originalAddress.addressType,
        dateAddressUpdated = originalAddress.dateAddressUpdated,
        addressId = originalAddress.addressId
    )

    /**
     *      Address Removal Section
     */
    override fun removeAddress(address: Address, loadingMessage: StringResult, errorMessage: String) {
        // Offline, no progress dialog is shown and no request is made. Only the no-connection
        // error is published.
        if (networkMonitor.isConnected()) {
            updateProgressDialog(loadingMessage)
            // Without a stored email, the delete cannot be sent. The entry screen stays open, the
            // dialog is cleared and a customer-facing error event is recorded.
            profileEmailAddress.also {
                if (it == null) {
                    updateCloseAddressEntryState(false)
                    updateProgressDialog(null)
                    sendCustomerFacingErrorAnalytics(message = errorMessage)
                } else {
                    // The delete runs through a callback rather than a coroutine, so the results
                    // below arrive whenever the accounts service calls back.
                    accountsServiceManager.deleteAddress(
                        emailAddress = it,
                        address = address,
                        callback = object : AccountsServiceManager.AddressCallback {
                            override fun onResults(result: AccountsServiceManager.AddressResult) {
                                // On success, the profile is fetched again, which then closes the
                                // entry screen. On failure, the screen stays open and the endpoint
                                // and response code go to analytics. Other result kinds cause no
                                // state change here.
                                when (result) {
                                    is AccountsServiceManager.AddressResult.Success -> resetCustomerProfileOnAddressUpdate()

                                    is AccountsServiceManager.AddressResult.Failure -> {
                                        updateCloseAddressEntryState(false)
                                        updateProgressDialog(null)
                                        sendCustomerFacingErrorAnalytics(
                                            message = errorMessage,
                                            endPoint = result.endpoint,
                                            responseCode = result.responseCode
                                        )
                                    }

                                    else -> {
                                        // Nothing to do
                                    }
                                }
                            }
                        }
                    )
                }
            }
        } else {
            // The Resource wraps a string resource id, so the text is resolved by whatever
            // displays the error state.
            updateErrorState(Resource(R.string.no_connection))
        }
    }

    /**
     *      Address Validation Section
     */
    override fun addressValidation(address: Address, loadingMessage: StringResult, errorMessage: String): Job {
        // The launched Job is returned so the caller can wait on or cancel the validation.
        return viewModelScope.launch(dispatcher) {
            if (networkMonitor.isConnected()) {
                updateProgressDialog(loadingMessage)
                // The store service gets an AddressContract built from the form fields, not the
                // Address object itself.
                storeServiceManager.validateAddressServiceCall(buildAddressContract(address)).also {
                    when (it) {
                        is StoreServiceManager.ValidateAddressResult.Success -> if (it.data.addressValidations.corrected) {
                            updateAddressValidationData(it.data)
                            updateProgressDialog(null)
                        } else if (it.data.addressValidations.validated) {
                            updateAddressValidationData(null)
                            saveAddress(address, loadingMessage, errorMessage)
                        } else {
                            updateAddressValidationData(null)
                            updateProgressDialog(null)
                        }

                        is StoreServiceManager.ValidateAddressResult.Error -> {
                            // Only the INVALID_ADDRESS code shows the service's reason to the
                            // user, and a null reason is shown as empty text. Every error still
                            // clears the validation data and the spinner.
                            it.error?.let { error ->
                                if (error.code == "INVALID_ADDRESS")
                                    updateErrorState(Literal(error.reason.orEmpty()))
                            }
                            updateAddressValidationData(null)
                            updateProgressDialog(null)
                        }
                    }
                }
            } else {
                // This offline check runs inside the coroutine, unlike removeAddress, which checks
                // before doing any work.
                updateErrorState(Resource(R.string.no_connection))
            }
        }
    }

    /**
     *      Save Address Section
     */
    override fun saveAddress(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String,
        selectAfterUpdate: Boolean,
        possibleDuplicate: Boolean
    ) {
        // Shows the spinner first. Every branch below either makes a service call that later
        // clears it or clears it directly.
        updateProgressDialog(loadingMessage)
        // A null or empty addressId means the address has never been stored, so it is added. Any
        // other id means an update of that stored entry.
        if (address.addressId.isNullOrEmpty()) {
            // With possibleDuplicate set, a new address identical to an existing one is not sent.
            // The entry screen closes as if the save had worked. For example, re-entering an
            // address already in the list closes the form without a network call.
            if (possibleDuplicate) {
                if (isNewAddressForProfile(address)) {
                    addNewAddress(address, errorMessage)
                } else {
                    updateCloseAddressEntryState(true)
                    updateProgressDialog(null)
                }
            } else {
                addNewAddress(address, errorMessage)
            }
        } else {
            updateAddress(address, errorMessage, selectAfterUpdate)
        }
    }

    /**
     * Each profile address is converted with toLegacyAddress and compared with ==. Whether it
     * counts as a match therefore depends on how Address defines equality, for example whether
     * addressId is part of it.
     */
    private fun isNewAddressForProfile(address: Address): Boolean {
        return addressListState.value.find {
            address == it.toLegacyAddress()
        } == null
    }

    /**
     * Mirrors the removal flow, except that a failure shows errorMessage as a visible error
     * instead of keeping the entry screen open silently.
     */
    private fun addNewAddress(newAddress: Address, errorMessage: String) {
        profileEmailAddress.also {
            if (it == null) {
                updateErrorState(Literal(errorMessage))
                sendCustomerFacingErrorAnalytics(errorMessage)
                updateProgressDialog(null)
            } else {
                // The callback object is passed positionally as the third argument after the two
                // named ones. This is valid Kotlin because the preceding named arguments are in
                // their declared positions.
                accountsServiceManager.addNewAddress(
                    emailAddress = it,
                    address = newAddress,
                    object : AccountsServiceManager.AddressCallback {
                        override fun onResults(result: AccountsServiceManager.AddressResult) {
                            when (result) {
                                is AccountsServiceManager.AddressResult.Success -> resetCustomerProfileOnAddressUpdate()
                                is AccountsServiceManager.AddressResult.Failure -> {
                                    updateErrorState(Literal(errorMessage))
                                    sendCustomerFacingErrorAnalytics(
                                        message = errorMessage,
                                        endPoint = result.endpoint,
                                        responseCode = result.responseCode
                                    )
                                    updateProgressDialog(null)
                                }
                                else -> {
                                    // Nothing to do
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Internal with a default of false, so code in the same module can update an address without
     * selecting it afterwards.
     */
    internal fun updateAddress(address: Address, errorMessage: String, selectAfterUpdate: Boolean = false) {
        profileEmailAddress.also {
            if (it == null) {
                updateErrorState(Literal(errorMessage))
                sendCustomerFacingErrorAnalytics(errorMessage)
                updateProgressDialog(null)
            } else {
                accountsServiceManager.updateAddress(
                    emailAddress = it,
                    address = address,
                    object : AccountsServiceManager.AddressCallback {
                        override fun onResults(result: AccountsServiceManager.AddressResult) {
                            when (result) {
                                is AccountsServiceManager.AddressResult.Success -> if (selectAfterUpdate) {
                                    resetCustomerProfileOnAddressUpdate(address)
                                    hideAddressCorrectionDialog()
                                } else {
                                    resetCustomerProfileOnAddressUpdate()
                                }

                                is AccountsServiceManager.AddressResult.Failure -> {
                                    // On a failed update meant to select, a null selection result
                                    // is published instead of a visible error, and the correction
                                    // dialog is closed. Analytics and spinner cleanup run in both
                                    // cases.
                                    if (selectAfterUpdate) {
                                        updateStateFlowsFromAddressSelectionServiceResult(
                                            addressSelectedServiceResult = null,
                                            networkMonitor = networkMonitor
                                        )
                                        hideAddressCorrectionDialog()
                                    } else {
                                        updateErrorState(Literal(errorMessage))
                                    }
                                    sendCustomerFacingErrorAnalytics(
                                        message = errorMessage,
                                        endPoint = result.endpoint,
                                        responseCode = result.responseCode
                                    )
                                    updateProgressDialog(null)
                                }

                                else -> {
                                    // Nothing to do
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs after every successful add, update or delete. It fetches the customer profile again, on
     * the assumption that the repository's active profile now reflects the change. It returns the
     * launched Job, which no caller here keeps.
     */
    private fun resetCustomerProfileOnAddressUpdate(updatedAddress: Address? = null) = viewModelScope.launch(dispatcher) {
        customerProfileService.getCustomerProfile().also {
            when (it) {
                is CustomerProfileService.GetCustomerProfileResult.Success -> {
                    // With no address to select, the entry screen closes. With an address,
                    // addressSelected is started again, which shows its own progress message and
                    // looks up the modality for the updated address.
                    if (updatedAddress == null) {
                        updateCloseAddressEntryState(true)
                    } else {
                        addressSelected(updatedAddress, Resource(R.string.address_book_please_wait_progress))
                    }
                    updateProgressDialog(null)
                }

                else -> {
                    // If the refetch fails, a plain save still closes the entry screen. A save
                    // meant to select shows an error instead, chosen in this order: no connection,
                    // then ship unavailable when modalityType is SHIP, and otherwise delivery
                    // unavailable.
                    if (updatedAddress == null) {
                        updateCloseAddressEntryState(true)
                    } else {
                        updateErrorState(
                            Resource(
                                when {
                                    !networkMonitor.isConnected() -> R.string.no_connection
                                    modalityType == ModalityType.SHIP -> R.string.address_invalid_ship_not_available
                                    else -> R.string.address_invalid_delivery_not_available
                                }
                            )
                        )
                    }
                    updateProgressDialog(null)
                }
            }
        }
    }

    /**
     * Converts the form address into the validation request. Vanity name and unit number are
     * always sent as null.
     */
    private fun buildAddressContract(address: Address): AddressContract =
        AddressContract(
            firstAddressLines = address.addressLine2.isNullOrEmpty().let {
                // When addressLine2 has text, it is listed before the street line. For example,
                // street "1 Main St" and line2 "Apt 4" give ["Apt 4", "1 Main St"]. An empty line2
                // gives just ["1 Main St"].
                if (it) listOf(address.streetAddress) else listOf(address.addressLine2, address.streetAddress)
            },
            cityTown = address.city,
            postalCode = address.postalCode,
            stateProvince = address.state,
            countryCode = address.countryCode,
            vanityName = null,
            unitNumber = null
        )

    /**
     *      Address Welcome View Section
     */
    override fun updateWelcomeScreenSeenPreference() {
        // Stores a fixed boolean key as true each time it is called, so repeated calls change
        // nothing further.
        taltelinPreferencesManager.setBoolean("address_book_onboarding_seen", true)
    }

    /**
     *      Utils
     */
    override fun getCurrentAddress(modalityType: ModalityType): ModalityAddress? =
        lafSelectors.address(modalityType)

    /**
     *      Analytics Section
     */
    override fun sendUpdatePreferencesAddressAnalytics() {
        // The event carries only the count of addresses currently in the list state, taken at the
        // moment of recording.
        telemeter.record(
            AddressBookEvent.UpdatePreferenceEvent(addresses = addressListState.value.size)
        )
    }

    /**
     * Every service error recorded here is categorised as an account error. The optional endpoint
     * and response code come only from accounts-service failures and stay null for local failures
     * such as a missing email.
     */
    override fun sendCustomerFacingErrorAnalytics(
        message: String,
        endPoint: String?,
        responseCode: Int?,
        componentName: ComponentName,
        pageName: AppPageName
    ) {
        telemeter.record(
            CustomerFacingServiceErrorEvent.ServiceError(
                componentName,
                pageName = pageName,
                errorMessage = message,
                errorCategory = ErrorCategory.Account,
                endpoint = endPoint,
                responseCode = responseCode
            )
        )
    }

    /**
     * Records that the user accepted changes on the given address book page.
     */
    override fun sendAcceptChangesScenario(pageType: AddressBookEvent.AddressBookPageType) {
        telemeter.record(AddressBookEvent.AcceptChangesEvent(pageType))
    }

    /**
     * Records the alert text together with the page where it was displayed.
     */
    override fun sendDisplayAlertScenario(pageType: AddressBookEvent.AddressBookPageType, alertMessage: String) {
        telemeter.record(
            AddressBookEvent.DisplayAlertEvent(
                alertMessage = alertMessage,
                pageType = pageType
            )
        )
    }
}
