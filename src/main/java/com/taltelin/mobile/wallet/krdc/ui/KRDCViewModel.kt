/*
 * Drives a three-step enrollment form covering personal details, identification and bank account.
 * Typed values arrive through onEvent and are copied into one StateFlow per screen. Submit taps
 * arrive through onButtonClickEvent, which runs the validators, writes their messages back into
 * that screen's state, and then either sends the next screen over a channel or, on the last step,
 * starts enrollment. init must run first: it stores the device IP and prefills name, email, phone
 * and address from the active profile. Enrollment serializes and encrypts the bank and SSN data
 * under a fresh key, encrypts that key with rsaEncrypt, and reports progress through
 * krdcResponseState.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.wallet.krdc.data.CardHolder
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentRequest
import com.taltelin.mobile.wallet.krdc.encryption.KRDCEncryptor
import com.taltelin.mobile.wallet.krdc.encryption.SensitiveData
import com.taltelin.mobile.wallet.krdc.navigation.EnrollmentScreen
import com.taltelin.mobile.wallet.krdc.service.KRDCServiceManager
import com.taltelin.mobile.wallet.krdc.util.KRDCBase64Encoder
import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidator
import com.taltelin.mobile.wallet.krdc.validation.DateValidator
import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidator
import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidator
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A single instance holds the state of all three screens, so values typed on an earlier screen are
 * still present when the final submit builds the request.
 */
class KRDCViewModel @Inject constructor(
    private val krdcServiceManager: KRDCServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val personalInfoValidator: PersonalInfoValidator,
    private val identityInfoValidator: IdentityInfoValidator,
    private val bankInfoValidator: BankInfoValidator,
) : ViewModel() {

    companion object {
        /**
         * Sent twice per enrollment: as the banner argument to the service call and as the first
         * field of the request.
         */
        const val BANNER = "taltelin"
        /**
         * Limits only prefilled profile names. A 25-character first name keeps its first 20
         * characters, but names typed later through onEvent are not shortened here.
         */
        const val NAME_LENGTH = 20
    }

    private val _enrollmentPersonalInfoState = MutableStateFlow(EnrollmentPersonalInfoState())
    internal val enrollmentPersonalInfoState: StateFlow<EnrollmentPersonalInfoState> =
        _enrollmentPersonalInfoState.asStateFlow()

    /**
     * Stays null when the profile has no home address and updateEnrollmentAddress is never called;
     * the request then gets empty strings for every address field.
     */
    private val _enrollmentAddressState = MutableStateFlow<Address?>(null)
    internal val enrollmentAddressState: StateFlow<Address?> = _enrollmentAddressState.asStateFlow()

    private val _enrollmentIdentityInfoState = MutableStateFlow(EnrollmentIdentificationInfoState())
    internal val enrollmentIdentityInfoState: StateFlow<EnrollmentIdentificationInfoState> =
        _enrollmentIdentityInfoState.asStateFlow()

    private val _enrollmentBankAccountInfoState = MutableStateFlow(EnrollmentBankAccountInfoState())
    internal val enrollmentBankAccountInfoState: StateFlow<EnrollmentBankAccountInfoState> =
        _enrollmentBankAccountInfoState.asStateFlow()

    /**
     * A Channel built with no capacity, so send suspends until a collector takes the event; that
     * is why every send runs inside viewModelScope.launch. receiveAsFlow hands each screen event
     * to only one collector.
     */
    private val navigationStateChannel = Channel<EnrollmentScreen>()
    val navigationStateEvent = navigationStateChannel.receiveAsFlow()

    /**
     * UI-facing outcome of the enrollment call: None when idle or reset, Loading while the service
     * call runs, then Error or Success.
     */
    sealed class KRDCResponseWrapper {
        object None : KRDCResponseWrapper()
        object Loading : KRDCResponseWrapper()
        data class Error(val reason: String? = null) : KRDCResponseWrapper()
        data class Success(val message: String) : KRDCResponseWrapper()
    }

    /**
     * Starts at None; only enrollForKRDC moves it to Loading and then to a result, and
     * resetKRDCResponseState returns it to None.
     */
    private val _krdcResponseState: MutableStateFlow<KRDCResponseWrapper> = MutableStateFlow(KRDCResponseWrapper.None)
    val krdcResponseState: StateFlow<KRDCResponseWrapper>
        get() = _krdcResponseState

    /**
     * Empty until init supplies a value; it is passed unchanged to the enrollment service.
     */
    private var deviceIpAddress: String = ""

    /**
     * Calling this again refetches the profile and replaces the whole personal-info state, so a
     * middle name, date of birth or error messages entered since are lost.
     */
    fun init(ipAddress: String = "") {
        deviceIpAddress = ipAddress
        fetchProfileDetails()
    }

    /**
     * A missing profile or missing field becomes an empty string, and a missing home address
     * leaves the address state null.
     */
    private fun fetchProfileDetails() {
        val profileDetails = customerProfileRepository.getActiveProfile()
        val email = profileDetails?.emailAddress ?: ""
        val firstName = profileDetails?.firstName?.shrink(NAME_LENGTH) ?: ""
        val lastName = profileDetails?.lastName?.shrink(NAME_LENGTH) ?: ""
        val phoneNumber = profileDetails?.mobilePhoneNumber ?: ""
        val address = profileDetails?.homeAddress?.let {
            Address(
                it.streetAddress ?: "", it.addressLine2 ?: "", it.city ?: "", it.state ?: "", it.postalCode ?: ""
            )
        }
        // Builds a new state rather than copying, so every field other than these four reverts to
        // its default.
        _enrollmentPersonalInfoState.value = EnrollmentPersonalInfoState(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber
        )
        _enrollmentAddressState.update { address }
    }

    /**
     * Every validator of the submitted screen runs, even after one fails, so all field errors
     * appear together instead of one per tap.
     */
    internal fun onButtonClickEvent(enrollmentButtonClickEvent: EnrollmentButtonClickEvent) {
        when (enrollmentButtonClickEvent) {
            is EnrollmentButtonClickEvent.PersonalInfoSubmit -> {
                val personalInfoState = enrollmentPersonalInfoState.value
                val firstNameResult = personalInfoValidator.validateFirstName(personalInfoState.firstName)
                val lastNameResult = personalInfoValidator.validateLastName(personalInfoState.lastName)
                val dateOfBirthResult = personalInfoValidator.validateDateOfBirth(personalInfoState.dateOfBirth)
                val phoneNumberResult = personalInfoValidator.validatePhoneNumber(personalInfoState.phoneNumber)

                val results = listOf(
                    firstNameResult, lastNameResult, dateOfBirthResult, phoneNumberResult,
                )
                // The decision rests on each result's successful flag, not on whether an
                // errorMessage is present.
                val hasErrors = results.any { !it.successful }
                // Error fields are written before the success check, so the message a passing
                // field's validator returns replaces any earlier error for that field.
                _enrollmentPersonalInfoState.value = enrollmentPersonalInfoState.value.copy(
                    firstNameError = firstNameResult.errorMessage,
                    lastNameError = lastNameResult.errorMessage,
                    dateOfBirthError = dateOfBirthResult.errorMessage,
                    phoneNumberError = phoneNumberResult.errorMessage
                )
                // A failed check leaves the user on the current screen; only a fully valid screen
                // sends the next destination.
                if (hasErrors) return else {
                    viewModelScope.launch {
                        navigationStateChannel.send(EnrollmentScreen.IdentificationInfoScreen)
                    }
                }
            }
            is EnrollmentButtonClickEvent.IdentificationInfoSubmit -> {
                val identityInfoState = enrollmentIdentityInfoState.value

                val idTypeResult = identityInfoValidator.validateIdType(identityInfoState.idType)
                // The state is checked together with the chosen ID type, so whether it passes can
                // depend on the ID type selected.
                val idStateResult =
                    identityInfoValidator.validateIdState(idType = identityInfoState.idType, idState = identityInfoState.idState)
                val idNumberResult = identityInfoValidator.validateIdNumber(identityInfoState.idNumber)
                val ssnResult = identityInfoValidator.validateSocialSecurityNumber(identityInfoState.socialSecurityNumber)

                val results = listOf(
                    idTypeResult, idStateResult, idNumberResult, ssnResult,
                )
                val hasErrors = results.any { !it.successful }
                _enrollmentIdentityInfoState.value = enrollmentIdentityInfoState.value.copy(
                    idTypeError = idTypeResult.errorMessage,
                    idStateError = idStateResult.errorMessage,
                    idNumberError = idNumberResult.errorMessage,
                    socialSecurityNumberError = ssnResult.errorMessage
                )
                if (hasErrors) return else {
                    viewModelScope.launch {
                        navigationStateChannel.send(EnrollmentScreen.BankAccountInfoScreen)
                    }
                }
            }
            is EnrollmentButtonClickEvent.BankAccountInfoSubmit -> {
                val bankAccountInfoState = enrollmentBankAccountInfoState.value

                val routingNumberResult = bankInfoValidator.validateRoutingNumber(bankAccountInfoState.routingNumber)
                val accountNumberResult = bankInfoValidator.validateAccountNumber(bankAccountInfoState.accountNumber)
                // Compares the confirmation against the current account number, so changing either
                // field can change the outcome on the next submit.
                val confirmAccountNumberResult = bankInfoValidator.validateRepeatedAccountNumber(
                    accountNumber = bankAccountInfoState.accountNumber,
                    repeatedNumber = bankAccountInfoState.confirmAccountNumber
                )
                val acceptESignConsentResult = bankInfoValidator.validateESignAgreement(
                    acceptedESignConsent = bankAccountInfoState.acceptedESignConsent
                )
                val acceptTermsConditionsResult = bankInfoValidator.validateTerms(
                    acceptedTerms = bankAccountInfoState.acceptedTermsAndConditions
                )

                val results = listOf(
                    routingNumberResult,
                    accountNumberResult,
                    confirmAccountNumberResult,
                    acceptESignConsentResult,
                    acceptTermsConditionsResult
                )
                val hasErrors = results.any { !it.successful }
                _enrollmentBankAccountInfoState.value = enrollmentBankAccountInfoState.value.copy(
                    routingNumberError = routingNumberResult.errorMessage,
                    accountNumberError = accountNumberResult.errorMessage,
                    confirmAccountNumberError = confirmAccountNumberResult.errorMessage,
                    acceptedESignConsentError = acceptESignConsentResult.errorMessage,
                    acceptedTermsAndConditionsError = acceptTermsConditionsResult.errorMessage,
                )
                if (hasErrors) return else {
                    // The last screen sends no navigation event; its result comes through
                    // krdcResponseState instead. Each valid tap launches its own enrollment call.
                    enrollForKRDC()
                }
            }
        }
    }

    /**
     * Each event replaces a single field through copy and leaves the stored error messages alone;
     * they change only on the next submit.
     */
    fun onEvent(enrollmentFormEvent: EnrollmentFormEvent) {
        when (enrollmentFormEvent) {
            is EnrollmentFormEvent.FirstNameChanged -> {
                _enrollmentPersonalInfoState.value =
                    enrollmentPersonalInfoState.value.copy(firstName = enrollmentFormEvent.firstName)
            }
            is EnrollmentFormEvent.MiddleNameChanged -> {
                _enrollmentPersonalInfoState.value =
                    enrollmentPersonalInfoState.value.copy(middleName = enrollmentFormEvent.middleName)
            }
            is EnrollmentFormEvent.LastNameChanged -> {
                _enrollmentPersonalInfoState.value =
                    enrollmentPersonalInfoState.value.copy(lastName = enrollmentFormEvent.lastName)
            }
            is EnrollmentFormEvent.DateOfBirthChanged -> {
                _enrollmentPersonalInfoState.value =
                    enrollmentPersonalInfoState.value.copy(dateOfBirth = enrollmentFormEvent.dob)
            }
            is EnrollmentFormEvent.PhoneNumberChanged -> {
                _enrollmentPersonalInfoState.value =
                    enrollmentPersonalInfoState.value.copy(phoneNumber = enrollmentFormEvent.phoneNumber)
            }
            is EnrollmentFormEvent.IDTypeChanged -> {
                _enrollmentIdentityInfoState.value =
                    enrollmentIdentityInfoState.value.copy(idType = enrollmentFormEvent.idType)
            }
            is EnrollmentFormEvent.IDStateChanged -> {
                _enrollmentIdentityInfoState.value =
                    enrollmentIdentityInfoState.value.copy(idState = enrollmentFormEvent.idState)
            }
            is EnrollmentFormEvent.IDNumberChanged -> {
                _enrollmentIdentityInfoState.value =
                    enrollmentIdentityInfoState.value.copy(idNumber = enrollmentFormEvent.idNumber)
            }
            is EnrollmentFormEvent.SSNChanged -> {
                _enrollmentIdentityInfoState.value =
                    enrollmentIdentityInfoState.value.copy(socialSecurityNumber = enrollmentFormEvent.ssn)
            }
            is EnrollmentFormEvent.RoutingNumberChanged -> {
                _enrollmentBankAccountInfoState.value =
                    enrollmentBankAccountInfoState.value.copy(routingNumber = enrollmentFormEvent.routingNumber)
            }
            is EnrollmentFormEvent.AccountNumberChanged -> {
                _enrollmentBankAccountInfoState.value =
                    enrollmentBankAccountInfoState.value.copy(accountNumber = enrollmentFormEvent.accountNumber)
            }
            is EnrollmentFormEvent.ConfirmNumberChanged -> {
                _enrollmentBankAccountInfoState.value =
                    enrollmentBankAccountInfoState.value.copy(confirmAccountNumber = enrollmentFormEvent.confirmNumber)
            }
            is EnrollmentFormEvent.AcceptESignConsent -> {
                _enrollmentBankAccountInfoState.value =
                    enrollmentBankAccountInfoState.value.copy(acceptedESignConsent = enrollmentFormEvent.isAccepted)
            }
            is EnrollmentFormEvent.AcceptTermsAndConditions -> {
                _enrollmentBankAccountInfoState.value =
                    enrollmentBankAccountInfoState.value.copy(acceptedTermsAndConditions = enrollmentFormEvent.isAccepted)
            }
        }
    }

    /**
     * Lets the UI clear a shown Success or Error back to None after it has been handled.
     */
    fun resetKRDCResponseState() {
        _krdcResponseState.update { KRDCResponseWrapper.None }
    }

    /**
     * Converts the store address, turning each null part into an empty string, and replaces any
     * address taken from the profile.
     */
    fun updateEnrollmentAddress(address: com.taltelin.mobile.store.model.Address) {
        val localAddr = Address(
            address.streetAddress ?: "", address.addressLine2 ?: "",
            address.city ?: "", address.state ?: "", address.postalCode ?: ""
        )
        _enrollmentAddressState.update { localAddr }
    }

    /**
     * Runs in viewModelScope, so the call is cancelled with the ViewModel. The order is: Loading,
     * build the request, read profile identifiers, call the service, then map the response.
     */
    private fun enrollForKRDC() {
        viewModelScope.launch {
            _krdcResponseState.update { KRDCResponseWrapper.Loading }
            // The request is built from the state values present at this moment, after Loading has
            // been set.
            val krdcEnrollmentRequest = createKrdcEnrollmentRequest()
            val loyaltyCardNumber = customerProfileRepository.getActiveProfile()?.loyaltyCardNumber ?: ""
            // A missing loyalty card number or profile id is sent as an empty string rather than
            // stopping the call.
            val profileId = customerProfileRepository.getProfileId() ?: ""
            val enrollForKRDCServiceResponse = krdcServiceManager.enrollForKRDC(
                krdcEnrollmentRequest,
                loyaltyCardNumber,
                profileId,
                BANNER,
                deviceIpAddress,
            )
            // Failure carries the service's reason into Error, and Success carries the message of
            // the success payload.
            when (enrollForKRDCServiceResponse) {
                is KRDCServiceManager.KRDCServiceResponse.Failure -> {
                    _krdcResponseState.update { KRDCResponseWrapper.Error(enrollForKRDCServiceResponse.reason) }
                }

                is KRDCServiceManager.KRDCServiceResponse.Success -> {
                    _krdcResponseState.update { KRDCResponseWrapper.Success(enrollForKRDCServiceResponse.success.message) }
                }
            }
        }
    }

    /**
     * One key is created per request, and the same key bytes go into both sensitiveData and
     * collectorKey, which pairs the two values in a single request.
     */
    private fun createKrdcEnrollmentRequest(): KRDCEnrollmentRequest {
        val aesKey = KRDCEncryptor.createAESKey()
        // Both encrypted strings have tabs, carriage returns and newlines removed, so any line
        // breaks in the Base64 text do not reach the request.
        val encryptedTransmitData = trim(encryptSensitiveData(aesKey))
        val encryptedCEK = trim(rsaEncrypt(aesKey))

        val enrollAddressInfo = enrollmentAddressState.value
        val enrollInfo = enrollmentPersonalInfoState.value

        // The mailing names are always the holder's first and last name; the address comes from
        // the address state, or empty strings when none is set.
        val cardHolder = CardHolder(
            city = enrollAddressInfo?.city ?: "",
            holderFirstName = enrollInfo.firstName,
            holderMiddleName = enrollInfo.middleName,
            holderLastName = enrollInfo.lastName,
            mailingFirstName = enrollInfo.firstName,
            mailingLastName = enrollInfo.lastName,
            phoneNumber = enrollInfo.phoneNumber,
            state = enrollAddressInfo?.state ?: "",
            streetAddress = enrollAddressInfo?.streetAddress1 ?: "",
            streetAddress2 = enrollAddressInfo?.streetAddress2 ?: "",
            zipCode = enrollAddressInfo?.postalCode ?: ""
        )
        // The form keeps the date as typed; DateValidator converts it to the request format.
        val dob = DateValidator.formatToRequestPattern(enrollInfo.dateOfBirth)

        // The form stores an ID type value, but the request sends the name of the IdType entry
        // whose value matches it; with no match the field is an empty string. Account number,
        // routing number and SSN do not appear here in plain form; they travel only inside
        // sensitiveData.
        val krdcEncrollRequest = KRDCEnrollmentRequest(
            BANNER,
            cardHolder = cardHolder,
            collectorKey = encryptedCEK,
            dob = dob,
            email = enrollInfo.email,
            firstName = enrollInfo.firstName,
            middleName = enrollInfo.middleName,
            idNumber = enrollmentIdentityInfoState.value.idNumber,
            idType = IdType.values().find { it.value == enrollmentIdentityInfoState.value.idType }?.name
                ?: "",
            idState = enrollmentIdentityInfoState.value.idState,
            lastName = enrollInfo.lastName,
            phone = enrollInfo.phoneNumber,
            sensitiveData = encryptedTransmitData
        )
        return krdcEncrollRequest
    }

    /**
     * Serializes account number, routing number and SSN to JSON with Gson, Base64-encodes the JSON
     * bytes, encrypts that with aesKey, and Base64-encodes the ciphertext again. The result is
     * returned as a String built from those Base64 bytes.
     */
    private fun encryptSensitiveData(aesKey: ByteArray): String {
        val sensitiveDataToEncrypt = Gson().toJson(
            SensitiveData(
                depositAccountNumber = enrollmentBankAccountInfoState.value.accountNumber,
                routeAndTransitNumber = enrollmentBankAccountInfoState.value.routingNumber,
                socialSecurityNumber = enrollmentIdentityInfoState.value.socialSecurityNumber,
            )
        )
        return String(
            KRDCBase64Encoder.encode(
                KRDCEncryptor.encrypt(
                    KRDCBase64Encoder.encode(sensitiveDataToEncrypt.toByteArray()), aesKey,
                )
            )
        )
    }

    /**
     * Encrypts the raw key bytes with KRDCEncryptor.rsaEncrypt and returns the result as Base64
     * text, which is used as the request's collectorKey.
     */
    private fun rsaEncrypt(aesKey: ByteArray): String {
        return String(
            KRDCBase64Encoder.encode(
                KRDCEncryptor.rsaEncrypt(aesKey)
            )
        )
    }

    /**
     * Removes runs of tab, newline and carriage return but keeps spaces. For example, "ab\r\ncd"
     * becomes "abcd".
     */
    private fun trim(string: String): String {
        return string.replace(Regex("[\\t\\n\\r]+"), "")
    }

    /**
     * Counts length in Kotlin characters. "Alexandra" shrunk to 4 gives "Alex", and a string
     * already at or under the limit is returned unchanged.
     */
    private fun String.shrink(toLength: Int): String {
        return if (length > toLength) {
            this.subSequence(0, toLength).toString()
        } else this
    }
}
