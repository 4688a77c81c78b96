package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Build
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.ui.scheduleorder.CheckoutContactInformation
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoViewModel
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * [ContactInfoViewModel] implementation
 *
 * @param taltelinPreferences Storing contact information
 * @param customerProfileRepository Retrieving customer profile information
 */
@StabilityInferred(parameters = 0)
public class ContactInfoViewModelImpl @Inject constructor(
    internal val taltelinPreferences: TaltelinPreferencesManager,
    private val mobileCommunicationsService: MobileCommunicationsService,
    internal val schedulingContactInfoLiveData: ContactInfoLiveData,
    private val customerProfileRepository: CustomerProfileRepository,
    internal val schedulingLiveData: SchedulingLiveData,
    private val telemeter: Telemeter,
    private val build: Build,
    internal val checkout: Checkout,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : ContactInfoViewModel(dispatcher) {

    override fun getNullableCheckoutType(): CheckoutType? = checkout.nullableCheckoutType

    /**
     * Load contact info from storage.
     * First checks preferences, if no valid contact information is found
     * makes an async request to find saved contact information in the customer profile.
     */
    override fun initContactInfo() {
        // Set before launching, so Loading is shown right away rather than after the dispatcher
        // switch.
        updateContactInfoState(ContactInfoUiState.Loading)
        viewModelScope.launch(dispatcher) {
            // Validate contact information from preferences first and then profile
            getContactInfoFromPreferences()?.also { preferencesContactInfo ->
                // Preferences contact information is defined as valid, check opt in status
                val optInStatus = checkSmsOptInStatusForPhoneNumber(preferencesContactInfo.phoneNumber)
                // Only AlreadyOptedIn counts as opted in. NotSupported and DidNotOptIn both give
                // false.
                val isCustomerOptedIn = optInStatus == OptInStatus.AlreadyOptedIn
                checkout.contactInfo = CheckoutContactInfo(
                    preferencesContactInfo.firstName,
                    preferencesContactInfo.lastName,
                    preferencesContactInfo.phoneNumber,
                    isCustomerOptedIn
                )
                updateContactInfoState(
                    ContactInfoUiState.ContactInfo(
                        preferencesContactInfo.firstName,
                        preferencesContactInfo.lastName,
                        preferencesContactInfo.phoneNumber
                    )
                )
                updateOptInStatus(optInStatus)
                schedulingContactInfoLiveData.setContactInfo(
                    CheckoutContactInformation(
                        preferencesContactInfo.firstName,
                        preferencesContactInfo.lastName,
                        preferencesContactInfo.phoneNumber
                    )
                )
            } ?: run {
                // If the shopper does not have any information stored in preferences,
                // try to get information from the checkout profile.
                loadContactInfoFromProfile()
            }
        }
    }

    override fun optInCustomer(
        isChecked: Boolean,
        phoneNumber: String
    ) {
        if (isChecked) {
            checkout.contactInfo?.also {
                // The checkout copy is marked opted in before the service answers, and only when
                // contact info already exists. A later failure changes just the displayed status,
                // not this flag. Unchecking sends no request and changes nothing.
                checkout.contactInfo = it.copy(smsOptIn = true)
            }
            updateOptInStatus(OptInStatus.Loading)
            viewModelScope.launch(dispatcher) {
                val optInRequest = OptInRequest(
                    mbn = phoneNumber,
                    termsAndConditions = true,
                    trigger = TriggerType.CLICKLIST.value
                )
                when (mobileCommunicationsService.optIn(optInRequest)) {
                    is MobileCommunicationsService.OptInResult.Success -> {
                        updateOptInStatus(OptInStatus.AlreadyOptedIn)
                    }
                    is MobileCommunicationsService.OptInResult.Failure -> {
                        // Only the displayed status moves to ServiceFailure. checkout.contactInfo
                        // keeps optIn = true.
                        updateOptInStatus(OptInStatus.ServiceFailure)
                    }
                }
            }
        }
    }

    /**
     * Store validated contact information to shared preferences,
     *  to persist in session and cold app restart.
     */
    override fun setContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        optIn: Boolean
    ) {
        val contactInfo = CheckoutContactInformation(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
        )

        viewModelScope.launch(dispatcher) {
            // Compared before checkout.contactInfo is overwritten below, so this holds the
            // previous number. Moving it after that assignment would make it always false. With no
            // previous contact info, any number counts as new.
            val newPhoneNumber = phoneNumber != checkout.contactInfo?.phoneNumber
            val checkoutContactInfo = CheckoutContactInfo(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
                smsOptIn = optIn
            )
            // Only name and phone are persisted, because CheckoutContactInformation has no opt-in
            // field. After a restart, opt-in is looked up again through the service.
            taltelinPreferences.setString(
                "CHECKOUT_CONTACT_INFO_PREF",
                JsonHelper.encode(contactInfo)
            )
            schedulingContactInfoLiveData.setContactInfo(contactInfo)
            checkout.contactInfo = checkoutContactInfo
            // Check opt in for new phone numbers that are just entered.
            if (newPhoneNumber) { checkOptIn(phoneNumber) }
            schedulingLiveData.setContactInfo(checkoutContactInfo)
        }
    }

    /**
     * Clear contact info from live data and checkout
     */
    override fun clearContactInfo() {
        schedulingContactInfoLiveData.clearContactInfo()
        // All three holders are cleared together, so the UI, the checkout and scheduling agree on
        // there being no contact info.
        checkout.contactInfo = null
        schedulingLiveData.clearContactInfo()
    }

    /**
     * Load contact information from the customer profile.
     */
    override suspend fun loadContactInfoFromProfile() {
        // With no active profile nothing is updated, so the Loading state set by initContactInfo
        // stays in place.
        customerProfileRepository.getActiveProfile()?.apply {
            var optInStatus: OptInStatus
            val profilePhoneNumber = mobilePhoneNumber
            if (profilePhoneNumber == null) {
                // With no phone in the profile, SHIP or an unknown checkout type gets
                // NotSupported. Other types get DidNotOptIn, so opting in can still be offered
                // once a number is entered.
                optInStatus = if (getNullableCheckoutType() == CheckoutType.SHIP) {
                    OptInStatus.NotSupported
                } else if (getNullableCheckoutType() == null) {
                    OptInStatus.NotSupported
                } else {
                    OptInStatus.DidNotOptIn
                }
            } else {
                // There is phone number in profile, check opt in status.
                optInStatus = checkSmsOptInStatusForPhoneNumber(profilePhoneNumber)
            }

            // Validate all fields from the profile
            val firstName = if (nameValidator.isValid(firstName.orEmpty())) firstName.orEmpty() else ""
            val lastName = if (nameValidator.isValid(lastName.orEmpty())) lastName.orEmpty() else ""
            val phoneNumber = if (phoneValidator.isValid(mobilePhoneNumber.orEmpty())) {
                mobilePhoneNumber.orEmpty()
            } else {
                ""
            }

            if (
                firstName.isEmpty() ||
                lastName.isEmpty() ||
                phoneNumber.isEmpty()
            ) {
                // Some profile fields failed validation. Log to telemetry
                logError("Contact info from profile was invalid", false)
            }

            // Only when all three fields are empty is checkout.contactInfo cleared. The user then
            // starts from blank fields, but the opt-in status computed above is still shown.
            if (firstName.isEmpty() && lastName.isEmpty() && phoneNumber.isEmpty()) {
                // Absolutely no valid contact information could be found in the profile
                // We have to show empty fields and require user to enter their own info.
                checkout.contactInfo = null
                updateContactInfoState(ContactInfoUiState.ContactInfo("", "", ""))
                updateOptInStatus(optInStatus)
                schedulingContactInfoLiveData.setContactInfo(CheckoutContactInformation("", "", ""))
            } else {
                // Some of the data we got back from profile was valid, show the fields
                // so the user can edit the fields if needed
                val isCustomerOptedIn = optInStatus == OptInStatus.AlreadyOptedIn
                checkout.contactInfo = CheckoutContactInfo(firstName, lastName, phoneNumber, isCustomerOptedIn)
                updateContactInfoState(ContactInfoUiState.ContactInfo(firstName, lastName, phoneNumber))
                updateOptInStatus(optInStatus)
                schedulingContactInfoLiveData.setContactInfo(
                    CheckoutContactInformation(
                        firstName = firstName,
                        lastName = lastName,
                        phoneNumber = phoneNumber
                    )
                )
            }
        }
    }

    override suspend fun checkSmsOptInStatusForPhoneNumber(phoneNumber: String): OptInStatus {
        // Do not check for opt in status when subscription is not supported,
        // or proper checkout type is not available
        if (getNullableCheckoutType() == CheckoutType.SHIP || getNullableCheckoutType() == null) {
            return OptInStatus.NotSupported
        }

        val optInStatusRequest = OptInStatusRequest(
            phoneNumber = phoneNumber,
            triggerType = TriggerType.CLICKLIST.value
        )
        val optInStatusResult = mobileCommunicationsService.getOptInStatus(optInStatusRequest)

        val optInStatus = when (optInStatusResult) {
            is MobileCommunicationsService.OptInStatusResult.Success -> {
                if (optInStatusResult.optInStatusResponse.customerOptedIn) {
                    OptInStatus.AlreadyOptedIn
                } else {
                     OptInStatus.DidNotOptIn
                }
            }
            // We don`t need to show different ui for failure case, so return that
            // customer did not opt in in such scenarios.
            is MobileCommunicationsService.OptInStatusResult.Failure -> {
                // A failed lookup is shown as not opted in, so the UI offers the opt-in checkbox
                // again instead of an error.
                OptInStatus.DidNotOptIn
            }
        }
        return optInStatus
    }

    /**
     * @return [CheckoutContactInformation] Stored contact information from preferences.
     */
    override fun getContactInfoFromPreferences(): CheckoutContactInformation? {
        // A missing key returns the "" default and is treated as no stored info. Both that case
        // and invalid stored info return null, which makes initContactInfo fall back to the
        // profile.
        return taltelinPreferences.getString("CHECKOUT_CONTACT_INFO_PREF", "")?.let {
            if (it.isNotBlank()) {
                val contactInfo = JsonHelper.parse(it, CheckoutContactInformation::class.java)
                if (
                    nameValidator.isValid(contactInfo.firstName) &&
                    nameValidator.isValid(contactInfo.lastName) &&
                    phoneValidator.isValid(contactInfo.phoneNumber)
                ) {
                    contactInfo
                } else {
                    // There was contact info in preferences but it was not valid. Log so we have visibility
                    logError("Contact info from preferences was invalid", false)
                    null
                }
            } else null
        }
    }

    /**
     * This throws only in debug builds and only when crashOnDebug is true. Otherwise it records a
     * non-fatal event. Every call in this class passes false, so it always records.
     */
    private fun logError(description: String, crashOnDebug: Boolean) {
        val throwable = IllegalStateException(description)
        if (build.isDebug() && crashOnDebug) {
            throw throwable
        }
        telemeter.record(
            ExceptionLoggingEvent.NonFatalExceptionEvent(
                description,
                throwable
            )
        )
    }
}
