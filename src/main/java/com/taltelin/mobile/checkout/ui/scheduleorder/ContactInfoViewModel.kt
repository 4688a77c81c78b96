package com.taltelin.mobile.checkout.ui.scheduleorder

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.validators.NameValidator
import com.taltelin.mobile.checkout.validators.PhoneValidator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View Model for work related to contact information
 *
 * @property [dispatcher] dispatcher to use for work
 * @property [contactInfoState] The state flow that the UI will observe to show contact info.
 * @property [phoneValidator] validator for the phone.
 * @property [nameValidator] name validator.
 * @property [smsOptInStatusState] opt in status state.
 */
abstract class ContactInfoViewModel(
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as Loading, so the UI shows loading until a subclass pushes contact info.
     */
    private val _contactInfoState: MutableStateFlow<ContactInfoUiState> = MutableStateFlow(
        ContactInfoUiState.Loading
    )
    /**
     * Starts as Loading until an opt-in lookup or an explicit update sets a result.
     */
    private val _smsOptInStatusState: MutableStateFlow<OptInStatus> = MutableStateFlow(
        OptInStatus.Loading
    )

    /**
     * contactInfoState
     */
    val contactInfoState: StateFlow<ContactInfoUiState>
        get() = _contactInfoState

    /**
     * optInStatusState
     */
    val smsOptInStatusState: StateFlow<OptInStatus>
        get() = _smsOptInStatusState

    /**
     * validator for the phone.
     */
    val phoneValidator = PhoneValidator()

    /**
     * Name validator
     */
    val nameValidator = NameValidator()

    /**
     * Updates the value of the [contactInfoState]
     *
     * @param contactInfoUiState
     * @see [ContactInfoUiState]
     */
    fun updateContactInfoState(contactInfoUiState: ContactInfoUiState) {
        // StateFlow skips equal values, so a ContactInfo equal to the current one (data class
        // equality) notifies no collectors.
        _contactInfoState.value = contactInfoUiState
    }

    /**
     * Updates the value of the [smsOptInStatusState]
     *
     * @param optInStatus
     * @see [OptInStatus]
     */
    fun updateOptInStatus(optInStatus: OptInStatus) {
        // Setting the status already held emits nothing to collectors.
        _smsOptInStatusState.value = optInStatus
    }

    /**
     * Returns the checkout type of the current intent, if any
     *
     */
    abstract fun getNullableCheckoutType(): CheckoutType?

    /**
     * Gets the contact info from Sharedpreferences
     *
     * @return a CheckoutContactInformation Object, or null
     */
    abstract fun getContactInfoFromPreferences(): CheckoutContactInformation?

    /**
     * Loads the contact info from the profile
     *
     */
    abstract suspend fun loadContactInfoFromProfile()

    /**
     * Initializes the checkout contact info
     *
     */
    abstract fun initContactInfo()

    /**
     * Set the contact info values for checkout
     *
     * @param  [firstName] The contact info first name. Required.
     * @param  [lastName] The contact info last name. Required.
     * @param  [phoneNumber] The contact phone number. Required.
     * @param  [optIn] Opt in status for phone
     */
    abstract fun setContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        optIn: Boolean
    )

    /**
     * Clears the stored contact info
     *
     */
    abstract fun clearContactInfo()

    /**
     * Opt in for customer
     *
     * @param isChecked
     * @param phoneNumber
     */
    abstract fun optInCustomer(
        isChecked: Boolean,
        phoneNumber: String
    )

    /**
     * Check Opt in status for user given phone number
     *
     * @param phoneNumber
     * @return [OptInStatus]
     */
    abstract suspend fun checkSmsOptInStatusForPhoneNumber(phoneNumber: String): OptInStatus

    /**
     * Check opt in
     *
     * @param phoneNumber
     */
    suspend fun checkOptIn(phoneNumber: String) {
        // Lookup runs only when a checkout type is known and it is not SHIP; otherwise the opt-in
        // state is left unchanged.
        if (getNullableCheckoutType() != null && getNullableCheckoutType() != CheckoutType.SHIP) {
            // Loading is published before the suspending call so observers can show progress while
            // it runs.
            updateOptInStatus(OptInStatus.Loading)
            val result = checkSmsOptInStatusForPhoneNumber(phoneNumber)
            // If the check throws, this line is never reached and the state stays Loading.
            updateOptInStatus(result)
        }
    }
}
