/*
 * Stands in for the address book view model with fixed data and no services, running on
 * Dispatchers.IO through the base class. Its refresh, save, remove and select methods only feed
 * base-class state updaters or navigation, so screens can be driven without a backend. The
 * analytics and preference hooks do nothing.
 */
package com.taltelin.mobile.addressbook.impl

import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.AddressSelectedServiceResult
import com.taltelin.mobile.addressbook.MockAddressData
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.alayer.AddressValidationData
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.AddressValid
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.taltelin.mobile.modality.domain.Address as DomainAddress

class AddressBookViewModelDemo @Inject constructor() :
    AddressBookViewModel(Dispatchers.IO) {
    override var actionType: AddressEntryAction = AddressEntryAction.VIEW
    override var modalityType: ModalityType? = null
    /**
     * Fixed sample email shown wherever the profile email is displayed.
     */
    override var profileEmailAddress: String? = "test@test.com"
    override var allowSelectionWithoutDelivery: Boolean = false

    override val banner: Banners
        get() = Banners.TALTELIN

    @Suppress("MagicNumber")
    override fun refreshAddressList() {
        // Each refresh replaces the list with eight mock entries. Only the first is built with the
        // true argument.
        updateAddressListState(listOf(
            MockAddressData.getTestAddressEntity(true),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
            MockAddressData.getTestAddressEntity(),
        ))
    }

    override val defaultView: AddressBookView.AddressListView
        get() = AddressBookView.AddressListView

    override fun removeAddress(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String
    ) {
        // The list is left unchanged; removal only returns to the address list view.
        navigateToAddressList()
    }

    override fun getCurrentAddress(modalityType: ModalityType): DomainAddress? {
        TODO("Not yet implemented")
    }

    override fun saveAddress(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String,
        selectAfterUpdate: Boolean,
        possibleDuplicate: Boolean
    ) {
        // An address with a null id counts as new and just returns to the list. An address with an
        // id gets validation data built from an empty contract, a location of 0.0, 0.0 and two
        // false flags. The message, select and duplicate arguments are ignored.
        if (address.addressId == null) navigateToAddressList()
        else {
            updateAddressValidationData(AddressValidationData(
                addressValidations = AddressValid(
                    AddressContract(),
                    Location(0.0, 0.0),
                    false,
                    false
                )
            ))
        }
    }

    override fun addressValidation(
        address: Address,
        loadingMessage: StringResult,
        errorMessage: String
    ): Job {
        // The coroutine body is empty, so the returned Job finishes at once and callers that join
        // or cancel it see no validation work.
        return viewModelScope.launch(dispatcher) { }
    }

    override fun addressSelected(address: Address, loadingMessage: StringResult) {
        // Wraps the chosen address as a service result and passes null as the second argument, so
        // selection state is updated without a service call.
        updateStateFlowsFromAddressSelectionServiceResult(
            AddressSelectedServiceResult(address),
            null
        )
    }

    /**
     * Intentionally empty, so the demo stores no preference and sends no analytics.
     */
    override fun updateWelcomeScreenSeenPreference() {
    }

    override fun sendUpdatePreferencesAddressAnalytics() {
    }

    override fun sendAcceptChangesScenario(pageType: AddressBookEvent.AddressBookPageType) {
    }

    override fun sendDisplayAlertScenario(
        pageType: AddressBookEvent.AddressBookPageType,
        alertMessage: String
    ) {
    }

    override fun sendCustomerFacingErrorAnalytics(
        message: String,
        endPoint: String?,
        responseCode: Int?,
        componentName: ComponentName,
        pageName: AppPageName
    ) {
    }
}
