package com.taltelin.mobile.profilecompletion.impl.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager.AddressCallback
import com.taltelin.mobile.accounts.service.AccountsServiceManager.AddressResult
import com.taltelin.mobile.addressbook.AddressBookSaveResult
import com.taltelin.mobile.alayer.Errors
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.authentication.config.CIAMFlow
import com.taltelin.mobile.authentication.config.ProfileCompletionCompose
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.GetCustomerProfileResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.PersonalInformationResult
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager.RewardsResult
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager.UpdateAlternateIdResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.eligibility.AddressValidForModality
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.profilecompletion.impl.analytics.ProfileCompletionEvent
import com.taltelin.mobile.profilecompletion.impl.compose.ProfileCompletionScreen
import com.taltelin.mobile.profilecompletion.model.Products
import com.taltelin.mobile.store.alayer.AddressValidationData
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storerepo.PreferredStoreRepo
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the profile completion data.
 */
@Suppress("TooManyFunctions", "LargeClass")
class ProfileCompletionViewModel @Inject constructor(
    private val customerProfileService: CustomerProfileService,
    private val accountsServiceManager: AccountsServiceManager,
    private val storeServiceManager: StoreServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner,
    private val userService: UserService,
    private val taltelinPreferenceManager: TaltelinPreferencesManager,
    private val lafSelectors: LAFSelectors,
    private val loyaltyServiceManager: LoyaltyServiceManager,
    private val telemeter: Telemeter,
    private val lafServiceManager: LAFServiceManager,
    private val configurationManager: ConfigurationManager,
    private val preferredStoreRepo: PreferredStoreRepo,
) : ViewModel() {

    /**
     * Gets current taltelin banner logo.
     */
    val bannerLogo: Int
        get() = taltelinBanner.logoResourceId

    /**
     * Gets Current banner name.
     */
    val bannerName: String
        get() = taltelinBanner.displayText

    /**
     * Getting loyalty program card name for current banner.
     */
    val bannerLoyaltyCardName: String
        get() = taltelinBanner.loyaltyCardProgramName

    /**
     * Getting taltelin pay method name for current banner.
     */
    val bannerPayMethodName: String
        get() = taltelinBanner.payMethodName

    /**
     * Getting total no of profile completion steps depending on case.
     */
    val totalProfileCompletionSteps: Int
        get() = when {
            // hideStoreBasedFeatures is checked first. Either condition alone gives two steps, and
            // three only when neither holds.
            hideStoreBasedFeatures -> TOTAL_STEPS_TWO
            isAltIdCreated -> TOTAL_STEPS_TWO
            else -> TOTAL_STEPS_THREE
        }

    /**
     * Getting current banner support phone number.
     */
    val bannerSupportPhone: String
        get() = taltelinBanner.supportPhone

    val bannerDisplayText: String
        get() = taltelinBanner.displayText

    /**
     * Gets flag to show store based features.
     */
    val hideStoreBasedFeatures: Boolean
        get() = when (taltelinBanner.bannerKey) {
            // Only the TALTELIN banner can hide store features, and only when lafSelectors reports
            // it is not close to a store. Every other banner returns false.
            Banners.TALTELIN.bannerKey -> lafSelectors.closeToStore().not()
            else -> false
        }

    /**
     * getting closeToStore value.
     */
    val colseToStore: Boolean
        get() = lafSelectors.closeToStore()

    // for Ocado flow
    /**
     * Gets a flag that tells us if an Ocado delivery zone is available for the customer
     * It is true if an Ocado delivery zone is available and false otherwise.
     */
    var inOcadoDeliveryZone: Boolean
        get() = taltelinPreferenceManager.getBoolean("OCADO_ADDRESS_DELIVERY_ZONE", false)
        set(value) {
            // The value is stored in preferences, so it outlives this ViewModel. It reads false
            // until first written.
            taltelinPreferenceManager.setBoolean("OCADO_ADDRESS_DELIVERY_ZONE", value)
        }

    /**
     * Returns a boolean value that is used to determine if the Ocado flow has already been completed
     */
    fun isOcadoFlowCompleted(): Boolean {
        // This stays false until markOcadoFlowComplete writes the flag.
        return taltelinPreferenceManager.getBoolean("OCADO_ADDRESS_VERIFICATION_COMPLETE", false)
    }

    /**
     * Gets current alternate Id number. Initializes variable with latest value from db if the variable is null or empty.
     */
    fun getCurrentAltId(): String? {
        // The cache is reloaded from the active profile only while it is null or empty. After
        // that, profile changes are not picked up here. The result is null when there is no
        // profile or no alternate ids.
        if (newAltId.isNullOrEmpty()) {
            newAltId = customerProfileRepository.getActiveProfile()?.alternateIds?.firstOrNull()?.alternateId
        }
        return newAltId
    }

    /**
     * Flag to check if Alternate id created on profile completion screen.
     */
    var isAltIdCreated = false

    /**
     * is Alternate Id same as phoneNumber.
     */
    fun isAltIdSameAsPhone(): Boolean {
        // getPhoneNumber never returns null, so a null alternate id is never equal to the phone
        // number.
        return getPhoneNumber() == getCurrentAltId()
    }

    /**
     * Flag to check if Phone number has got verified.
     */
    var isPhoneVerificationComplete = false

    /**
     * Check if Alternate Id exists or not.
     */
    fun getPhoneVerifiedWithNoAltId(): Boolean {
        return isPhoneVerificationComplete && getCurrentAltId().isNullOrEmpty()
    }

    /**
     * Getting true if creation scenario is called else getting false.
     */
    var isAltIdCreationCalled = false
    /**
     * This is set only in sendSms, before the code request runs, so it holds the number even if
     * sending fails.
     */
    private var phoneNumber: String? = null

    /**
     * StateFlow to get the current step of profile completion steps flow.
     */
    private var _profileCompletionStep: MutableStateFlow<Int> = MutableStateFlow(0)
    var profileCompletionStep: StateFlow<Int> = _profileCompletionStep.asStateFlow()

    private val _updateValidateAddressState: MutableStateFlow<ValidateAddressState> =
        MutableStateFlow(ValidateAddressState.Nothing)

    /**
     * StateFlow to get whether validate address service call got failed or success.
     */
    val updateValidateAddressState: StateFlow<ValidateAddressState> = _updateValidateAddressState

    private val _updateSaveAddressState: MutableStateFlow<SaveAddressState> =
        MutableStateFlow(SaveAddressState.Nothing)

    /**
     * StateFlow to get whether save address service call got failed or success.
     */
    val updateSaveAddressState: StateFlow<SaveAddressState> = _updateSaveAddressState

    private var _suggestedAddressSelected = mutableStateOf(false)
    var suggestedAddressSelected: State<Boolean> = _suggestedAddressSelected

    /**
     * Getter for original address
     */
    private val _originalAddress: MutableState<Address> = mutableStateOf(Address())
    val originalAddress: State<Address> = _originalAddress

    /***
     * Getter for suggested Address
     */
    private val _suggestedAddress: MutableState<Address> = mutableStateOf(Address())
    val suggestedAddress: State<Address> = _suggestedAddress

    /**
     * Flag to track if next was clicked on the alternate id page.
     */
    var isAltIDonNextClicked = false

    /**
     * Latest known alternate id.
     */
    private var newAltId: String? = null

    /**
     * Mutable LiveData to manage which ProfileCompletionFragment should be loaded to perform its corresponding action.
     */
    val mutableProfileCompletionAction = MutableLiveData<ProfileCompletionAction>()

    private val validateAddressForModalityResponse = SingleLiveEvent<AddressValidForModality>()
    private val validateAddressResponse = SingleLiveEvent<AddressValidationData?>()
    private val saveResult = SingleLiveEvent<AddressBookSaveResult>()

    private val loading = SingleLiveEvent<String>()
    private val retainedAddress = SingleLiveEvent<Address?>()

    private val altIdAdded = SingleLiveEvent<Boolean>()
    val altIdState: LiveData<Boolean> = altIdAdded

    /**
     * Only the compose branch of addNewAddress writes this. validateUserInfo reads its current
     * value directly.
     */
    private val _profileResult = SingleLiveEvent<GetCustomerProfileResult>()
    val loadingState: LiveData<String> = loading
    val saveResultEvents: LiveData<AddressBookSaveResult> = saveResult
    val validateAddressEvents: LiveData<AddressValidationData?> = validateAddressResponse
    val validateAddressForModalityEvents: LiveData<AddressValidForModality> = validateAddressForModalityResponse
    private val _loyaltyValidationResult: SingleLiveEvent<LoyaltyResult> = SingleLiveEvent()
    val loyaltyValidationResult: LiveData<LoyaltyResult> = _loyaltyValidationResult

    private val _alternateIdState: MutableState<Boolean> = mutableStateOf(false)
    val alternateIdState: State<Boolean> = _alternateIdState

    val retainedAddressLiveData: LiveData<Address?> = retainedAddress

    /**
     * This is a plain MutableLiveData, so new observers get the last message. A null value means
     * the dialog is hidden.
     */
    private val progressDialogEvent = MutableLiveData<String?>()
    private val toastEvent = SingleLiveEvent<KdsToastData>()

    /**
     * Customer profile.
     */
    @VisibleForTesting
    var customerProfile = customerProfileRepository.getActiveProfile()

    /** Calls service to check if an address is valid
     * @param address
     * @param loadingText
     */
    fun validateAddress(address: Address, loadingText: String) {
        // The original address is recorded before the call, so it is set even when validation
        // fails.
        _originalAddress.value = buildAddress(address)
        viewModelScope.launch {
            // The loading text is posted, then cleared with null once the service call returns,
            // whatever the result.
            loading.postValue(loadingText)
            _updateValidateAddressState.value = ValidateAddressState.Loading
            val data = storeServiceManager.validateAddress(buildAddressContract(address))
            loading.postValue(null)
            // A null response and an uncorrected response are handled the same way: a null event
            // and an Error state. Only a corrected response reaches Success.
            if (data == null) {
                validateAddressResponse.postValue(null)
                _updateValidateAddressState.value = ValidateAddressState.Error()
            } else {
                if (data.addressValidations.corrected) {
                    validateAddressResponse.postValue(data)
                    _updateValidateAddressState.value = ValidateAddressState.Success(data)
                    _suggestedAddress.value = buildAddress(address).copy(
                        streetAddress = getStreetAddress(data.addressValidations.address),
                        city = data.addressValidations.address.cityTown ?: "",
                        state = data.addressValidations.address.stateProvince ?: "",
                        postalCode = data.addressValidations.address.postalCode ?: "",
                        // The coordinates are stored as strings.
                        location = GpsCoordinates(
                            data.addressValidations.location.lat.toString(),
                            data.addressValidations.location.lng.toString()
                        )
                    )
                } else {
                    validateAddressResponse.postValue(null)
                    _updateValidateAddressState.value = ValidateAddressState.Error()
                }
            }
        }
    }

    /**
     * Every null field becomes "", and a missing type defaults to DELIVERY.
     */
    private fun buildAddress(address: Address): Address {
        val builder = Address.Builder()
        builder.setStreetAddress(address.streetAddress ?: "")
        builder.setAddressLine2(address.addressLine2 ?: "")
        builder.setCity(address.city ?: "")
        builder.setState(address.state ?: "")
        builder.setCountryCode(address.countryCode ?: "")
        builder.setPostalCode(address.postalCode ?: "")
        builder.setAddressType(address.addressType ?: Address.Type.DELIVERY)
        return builder.build()
    }

    /** Calls service to check if an address is eligible for Ocado Delivery
     * @param address the users most recent inputted address
     */
    fun validateAddressForOcado(address: Address, loadingText: String, errorMessage: String) {
        // A null service result shows an error toast and posts no modality event. Loading is
        // cleared either way.
        viewModelScope.launch {
            loading.postValue(loadingText)
            val result =
                lafServiceManager.validateAddressForActiveModality(buildAddressContract(address), ModalityType.DELIVERY)

            if (result == null) {
                toastEvent.postValue(KdsToastData(ToastState.ERROR, errorMessage))
            } else {
                validateAddressForModalityResponse.postValue(result)
            }

            loading.postValue(null)
        }
    }

    private fun buildAddressContract(address: Address): AddressContract {
        return AddressContract(
            if (address.addressLine2.isNullOrEmpty()) {
                listOf(address.streetAddress)
            } else {
                listOf(address.addressLine2, address.streetAddress)
            },
            address.city,
            address.postalCode,
            address.state,
            address.countryCode,
            null,
            null
        )
    }

    /**
     * Retains the address entered and passes
     * it on to the requesting view model
     * @param currentAddress the address entered by the user
     */
    fun retainCurrentAddress(currentAddress: Address? = null) {
        retainedAddress.postValue(currentAddress)
    }

    /**
     * Converts AddressContract(Servicebanner Backend Response Model) to String
     * @param addressContract AddressContract
     * @return optional String
     */
    fun getStreetAddress(addressContract: AddressContract): String {
        // A two-line list returns the second entry, which is the street in the order
        // buildAddressContract sends. Any other size returns the first entry. A null list gives
        // "".
        return when (addressContract.addressLines?.size) {
            2 -> addressContract.addressLines?.get(1) ?: ""
            else -> addressContract.addressLines?.get(0) ?: ""
        }
    }

    /**
     * Adds an Address to the existing list of Addresses
     *
     * @param newAddress the new Address to be added
     * @param errorMessage the error message to display
     * @param loadingMessage the loading message to display
     */
    fun addNewAddress(newAddress: Address, errorMessage: String, loadingMessage: String) {
        // The two branches report differently. The compose branch uses _updateSaveAddressState.
        // The other branch uses saveResult and loading.
        if (isProfileCompletionComposeEnabled()) {
            _updateSaveAddressState.value = SaveAddressState.Nothing
            // This becomes true only when an email exists and the request was sent. Without an
            // email, Failure is reported with no endpoint or response code.
            var isEmailCustomer = false
            customerProfile?.emailAddress?.let {
                _updateSaveAddressState.value = SaveAddressState.Loading(loadingMessage)
                accountsServiceManager.addNewAddress(
                    it,
                    newAddress,
                    object : AddressCallback {
                        override fun onResults(result: AddressResult) {
                            when (result) {
                                is AddressResult.Success -> {
                                    // Once the address is added, Success is reported even if the
                                    // profile refresh fails. A failed refresh only leaves
                                    // customerProfile unchanged.
                                    viewModelScope.launch {
                                        when (val profileResult = customerProfileService.getCustomerProfile()) {
                                            is GetCustomerProfileResult.Success -> {
                                                // The profile result is posted on both branches, so
                                                // validateUserInfo sees the latest outcome.
                                                _profileResult.postValue(profileResult)
                                                customerProfile = customerProfileRepository.getActiveProfile()
                                                loading.postValue(null)
                                                setUpdateSaveAddressState(SaveAddressState.Success)
                                            }
                                            else -> {
                                                // Customer Profile service call got failed after address get Added.
                                                _profileResult.postValue(profileResult)
                                                setUpdateSaveAddressState(SaveAddressState.Success)
                                                loading.postValue(null)
                                            }
                                        }
                                    }
                                }
                                is AddressResult.Failure -> {
                                    // The failure carries the endpoint and response code returned
                                    // by the accounts service.
                                    _updateSaveAddressState.value = SaveAddressState.Failure(
                                        AddressBookSaveResult.Failure(errorMessage, result.endpoint, result.responseCode)
                                    )
                                }
                            }
                        }
                    }
                )
                isEmailCustomer = true
            }
            if (isEmailCustomer.not()) {
                _updateSaveAddressState.value = SaveAddressState.Failure(AddressBookSaveResult.Failure(errorMessage))
            }
        } else {
            // The loading text is posted before the email check and cleared on every branch.
            loading.postValue(loadingMessage)
            customerProfile?.emailAddress?.let { emailAddress ->
                accountsServiceManager.addNewAddress(
                    emailAddress,
                    newAddress,
                    object : AddressCallback {
                        override fun onResults(result: AddressResult) {
                            when (result) {
                                is AddressResult.Success -> {
                                    resetCustomerProfileOnAddressUpdate()
                                }
                                is AddressResult.Failure -> {
                                    saveResult.postValue(
                                        AddressBookSaveResult.Failure(errorMessage, result.endpoint, result.responseCode)
                                    )
                                    loading.postValue(null)
                                }
                            }
                        }
                    }
                )
            } ?: run {
                loading.postValue(null)
                saveResult.postValue(AddressBookSaveResult.Failure(errorMessage))
            }
        }
    }

    /**
     * resets customer profile on address update
     */
    private fun resetCustomerProfileOnAddressUpdate() {
        viewModelScope.launch {
            // As with the compose branch, the save counts as Success whether or not the refresh
            // succeeds. Only the cached customerProfile differs.
            when (customerProfileService.getCustomerProfile()) {
                is GetCustomerProfileResult.Success -> {
                    customerProfile = customerProfileRepository.getActiveProfile()
                    saveResult.postValue(AddressBookSaveResult.Success)
                    loading.postValue(null)
                }
                else -> {
                    // Customer Profile service call got failed after address get Added.
                    saveResult.postValue(AddressBookSaveResult.Success)
                    loading.postValue(null)
                }
            }
        }
    }

    /**
     * once ocado flow is complete using this for validation later
     */
    fun markOcadoFlowComplete() {
        // Nothing in this class clears this flag once it is set.
        taltelinPreferenceManager.setBoolean("OCADO_ADDRESS_VERIFICATION_COMPLETE", true)
    }

    /**
     * @return the mutable live data object for profile completion action.
     */
    fun getProfileCompletionActionLiveData(): MutableLiveData<ProfileCompletionAction> =
        mutableProfileCompletionAction

    /**
     * Reset profile completion action.
     */
    fun resetProfileState() {
        // A plain MutableLiveData replays its latest value to new observers. Posting NoAction
        // stops the last navigation from repeating.
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.NoAction)
    }

    /**
     * Launches HomeActivity.
     */
    fun launchHomeActivity() {
        // If several actions are posted before the main thread runs, postValue delivers only the
        // last one.
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchHomeActivity)
    }

    /**
     * Shows confirmation dialog on skip profile completion.
     */
    fun showConfirmSkipDialog() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.ShowConfirmSkipDialog)
    }

    /**
     * Loads add/verify mobile fragment.
     */
    fun loadMobileVerifyPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.AddPhoneNumber)
    }

    public fun loadProductPreferencesPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchProductPreferences)
    }

    private fun loadSmsValidatePage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.ValidatePhone)
    }

    /**
     * Loads AddAddressFragment.
     */
    fun loadAddAddressPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.AddressBook)
    }

    /**
     * Loads AltIdNumberFragment.
     */
    private fun loadAltIdNumberPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.AltIdNumber)
    }

    /**
     * Launches KPay Activity.
     */
    fun launchKPayActivity() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchKPayActivity)
    }

    /**
     * Loads AllSetFragment.
     */
    fun loadAllSetFragment() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchAllSetFragment)
    }

    /**
     * Loads OcadoConfirmationFragment.
     */
    fun loadOcadoConfirmationFragment() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchOcadoConfirmationFragment)
    }

    /**
     * Loads Registration Activity.
     */
    public fun launchRegistrationActivity() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchRegistrationActivity)
    }

    /**
     * Launches Authentication Activity.
     */
    fun launchAuthenticationActivity() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchAuthenticationActivity)
    }

    /**
     * Launches Profile Initial page Activity.
     */
    private fun launchProfileInitialPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchProfileInitialPage)
    }

    /**
     * Launches Profile Address Entry Activity.
     */
    fun launchProfileAddressEntryPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchProfileAddressEntryPage)
    }

    /**
     * Launches Profile Info page Activity.
     */
    private fun launchProfileInfoPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchProfileInfoPage)
    }

    /**
     * Launches Profile AllSet page Activity.
     */
    public fun launchProfileAllSetComposePage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchProfileAllSetCompose)
    }

    /**
     * Launches Profile Alt Id page Activity.
     */
    public fun launchProfileAltIdComposePage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchAltIdComposePage)
    }

    /**
     * Launches Profile Address Confirm page Activity.
     */
    fun launchProfileAddressConfirmPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchConfirmAddressPage)
    }

    fun showKdsToast(kdsToastData: KdsToastData) {
        toastEvent.postValue(kdsToastData)
    }

    /**
     * Sends a Telemetry event to Analytics Manager when the Ocado flow starts.
     */
    fun sendStartOcadoFlowAnalytics() {
        telemeter.record(
            ProfileCompletionEvent.StartFlowEventForOcado
        )
    }

    /**
     * Sends the profile completion page view analytics.
     */
    fun sendInitAppAnalytics() {
        telemeter.record(
            PageViewEvent(
                AppPageName.OnboardingProfileCompletion
            )
        )
    }

    /**
     * Sends the Ocado page view analytics when store based features are hidden.
     */
    public fun sendInitAppAnalyticsForOcado() {
        // This is recorded only while store-based features are hidden.
        if (hideStoreBasedFeatures)
            telemeter.record(PageViewEvent(AppPageName.OcadoOcadoFlFresh))
    }

    /**
     * Sends a Telemetry event to Analytics Manager.
     */
    fun sendStartFlowAnalytics() {
        telemeter.record(
            ProfileCompletionEvent.StartFlowEvent
        )
    }

    /**
     * Sends a Telemetry event to Analytics Manager for widget navigation.
     */
    public fun sendContinueFlowAnalytics(itemIndex: Int) {
        telemeter.record(
            ProfileCompletionEvent.ContinueFlowEvent(
                itemIndex = itemIndex
            )
        )
    }

    /**
     * Sends a Telemetry event to Analytics Manager for widget navigation.
     */
    public fun sendContinueFlowAnalyticsForOcado() {
        telemeter.record(
            ProfileCompletionEvent.ContinueFlowForOcadoEvent
        )
    }

    /**
     * Sends a Telemetry event to Analytics Manager on profile completion.
     */
    public fun sendSuccessFlowAnalytics() {
        // The event carries hideStoreBasedFeatures as it is at completion time.
        telemeter.record(
            ProfileCompletionEvent.CompleteFlowEvent(hideStoreBasedFeatures)
        )
    }

    /**
     * Sends a Telemetry event to Analytics Manager.
     */
    public fun sendEndFlowAnalytics(usageString: String, itemIndex: Int? = null) {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.OnboardingProfileCompletion,
                componentName = "profile widget",
                usageContext = usageString,
                itemIndex = itemIndex
            )
        )
    }

    fun sendCreateAccountStartScenario() {
        // The delivery-zone flag is read from preferences on each call.
        telemeter.record(ProfileCompletionEvent.CreateAccountStartEvent(inOcadoDeliveryZone))
    }

    fun sendSignInStartScenario() {
        telemeter.record(ProfileCompletionEvent.SignInStartEvent(inOcadoDeliveryZone))
    }

    /**
     * Returns whether profile completion compose is enabled.
     */
    fun isProfileCompletionComposeEnabled(): Boolean {
        return configurationManager.getConfiguration(ProfileCompletionCompose).isEnabled
    }

    /**
     * Saves address to a SharedPreference.
     * The fact that this address was saved also serves as proof that the ocado flow was complete.
     */
    fun saveAddressToPreference(address: Address, inDeliveryZone: Boolean) {
        // The steps run in order: the delivery-zone flag, then the address JSON under
        // OCADO_ADDRESS_SAVED, then the completion flag. isOcadoFlowCompleted returns true after
        // this.
        inOcadoDeliveryZone = inDeliveryZone
        val addressJson = JsonHelper.encode(address)
        taltelinPreferenceManager.setString("OCADO_ADDRESS_SAVED", addressJson)
        markOcadoFlowComplete()
    }

    /**
     * Mutable live data to trigger progress dialog on profile completion screen.
     */
    fun getProgressDialogEventLiveData(): LiveData<String?> = progressDialogEvent

    /**
     * Shows Progress dialog on profile completion screen.
     */
    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    /**
     * Hides Progress dialog on profile completion screen.
     */
    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }

    /**
     * Create ALT ID list.
     *
     * @param newAltId - The new ALT ID to be included in the new list.
     * @return ArrayList<AlternateIdUpdateInput>.
     */
    private fun buildAltIdInputList(newAltId: String) = ArrayList<AlternateIdUpdateInput>().apply {
        // This always builds a single-entry list with no old id.
        this.add(
            AlternateIdUpdateInput(
                oldAlternateId = null,
                newAlternateId = newAltId
            )
        )
    }

    /**
     * Verifies the ALT ID. Invokes the API updateAlternateIds call.
     * Sets the error status or a success status.
     */
    fun addNewAltId(newAltId: String, loadingMessage: String) {
        // The input is built before launch, and its first entry is reused to store the id after
        // success.
        val input = buildAltIdInputList(newAltId)

        viewModelScope.launch {
            showProgressDialog(loadingMessage)
            when (val result = loyaltyServiceManager.updateAlternateIds(input)) {
                is UpdateAlternateIdResult.Success -> {
                    val response = result.updateAlternateIdsResponse

                    // The call can succeed and still count as false. Success needs a non-null
                    // status, a non-empty updates list, and a first update whose status equals
                    // STATUS_SUCCESS. Only the first update is checked, which fits the
                    // single-entry input list. Only then is the id stored locally.
                    val isSuccess = response.status?.let {
                        response.updates?.let { updatesResponse ->
                            if (updatesResponse.isNotEmpty() &&
                                updatesResponse[0].status == STATUS_SUCCESS
                            ) {
                                // This is the same value as the newAltId parameter, taken from the
                                // one-entry input list.
                                input[0].newAlternateId?.let {
                                    customerProfileRepository.addSingleAltId(it)
                                }
                                true
                            } else {
                                false
                            }
                        } ?: false
                    } ?: false

                    // Both the LiveData event and the Compose state get the same result. The
                    // dialog is hidden on every branch.
                    altIdAdded.postValue(isSuccess)
                    _alternateIdState.value = isSuccess
                    hideProgressDialog()
                }
                is UpdateAlternateIdResult.Failure -> {
                    altIdAdded.postValue(false)
                    _alternateIdState.value = false
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * Navigates to the next page after mobile verification.
     */
    public fun loadPostMobileVerificationPage() {
        // Order matters. Hidden store features with a created alt id go straight to all-set. A
        // created alt id alone goes to all-set on the HARRISTEETER banner and to the address page
        // elsewhere. With no alt id created, the alt id page loads even when store features are
        // hidden.
        when {
            hideStoreBasedFeatures && isAltIdCreated -> {
                loadAllSetFragment()
            }
            isAltIdCreated -> {
                if (isHarrisTeeterBanner())
                    loadAllSetFragment() else loadAddAddressPage()
            }
            else -> {
                loadAltIdNumberPage()
            }
        }
    }

    /**
     * Checks if CIAM Flow Config is enabled.
     * @return isEnabled
     */
    fun isCIAMFlowEnabled(): Boolean {
        return configurationManager.getConfiguration(CIAMFlow).isEnabled
    }

    /**
     * Sets preferred store and sync Profile.
     *
     * @return the launched Job
     */
    fun setStoreAndSyncProfile() = viewModelScope.launch {
        // withContext suspends, so the store update finishes before the profile sync starts.
        withContext(Dispatchers.IO) {
            val preferredStoreDetails = preferredStoreRepo.getPreferredStoreDetails()
            // If no store is set, and one is saved - set it on account
            preferredStoreDetails?.kStoreId?.let {
                preferredStoreRepo.updateAddress(
                    zipCode = preferredStoreDetails.address.postalCode,
                    kStoreId = it
                )

                preferredStoreRepo.setStoreAsPreferred(it)
            } ?: run {

                // Set Default Taltelin store to 70400068
                val defaultStore = "70400068"

                preferredStoreRepo.updateAddress(
                    zipCode = "46204",
                    kStoreId = defaultStore
                )

                preferredStoreRepo.setStoreAsPreferred(defaultStore)
            }
        }
        // Both outcomes lead to the initial page, so the refresh matters only for what it stores.
        // postValue makes posting from this IO thread allowed.
        withContext(Dispatchers.IO) {
            // SYNC PROFILE - Make a profile refresh request
            when (customerProfileService.getCustomerProfile()) {
                is GetCustomerProfileResult.Success -> {
                    launchProfileInitialPage()
                }
                is GetCustomerProfileResult.Failure -> {
                    launchProfileInitialPage()
                }
            }
        }
    }

    /**
     * Validate user info before launching personal info page.
     *
     * @return Returns Unit
     */
    fun validateUserInfo() {
        // A missing result or any non-Success result goes to home. On Success, both names empty
        // goes to the info page, and both present goes to home. Exactly one name present posts
        // nothing. A null customerProfile goes to the info page.
        when (_profileResult.value) {
            is GetCustomerProfileResult.Success -> {
                customerProfile?.let {
                    when {
                        it.firstName.isNullOrEmpty() && it.lastName.isNullOrEmpty() -> launchProfileInfoPage()
                        it.firstName.isNullOrEmpty().not() && it.lastName.isNullOrEmpty().not() -> launchHomeActivity()
                        else -> {}
                    }
                } ?: launchProfileInfoPage()
            }
            else -> {
                launchHomeActivity()
            }
        }
    }

    /**
     * Validate card number by calling respective service call if it is valid
     * if length is 0 its empty ALT Id, if length is 10 then its ALT Id number, if 11 to 13 its Plus Card number
     *
     */
    fun validateCard(cardNumber: String, lastName: String) =
        viewModelScope.launch {

            // This runs before the length check, so even an empty card number posts nothing when
            // no preferred store or division number is known. The coroutine just returns.
            val divisionNumber =
                preferredStoreRepo.getPreferredStoreDetails()?.divisionNumber ?: return@launch

            // Only four length bands are handled. Length 0 posts EmptyAltId without a service
            // call. Length 10 checks an alternate id. Lengths 11 to 13 check an existing card.
            // Lengths 1 to 9 or above 13 post nothing, so the observer gets no result.
            when (cardNumber.length) {
                ZERO -> {
                    _loyaltyValidationResult.postValue(LoyaltyResult.EmptyAltId)
                }
                ALT_ID_NUMBER_LENGTH -> {
                    val result = loyaltyServiceManager.createAltIdValidation(
                        cardNumber,
                        lastName,
                        divisionNumber
                    )
                    // The same three-way mapping is used for the plus-card branch below.
                    when (isAvailable(result)) {
                        true -> _loyaltyValidationResult.postValue(LoyaltyResult.ALTIDAvailable)
                        false -> _loyaltyValidationResult.postValue(LoyaltyResult.ALTIDNotAvailable)
                        null -> _loyaltyValidationResult.postValue(LoyaltyResult.GenericError)
                    }
                }
                in CARD_NUMBER_MIN_LENGTH..CARD_NUMBER_MAX_LENGTH -> {
                    val result = loyaltyServiceManager.checkExistingPlusCard(
                        cardNumber,
                        lastName,
                        divisionNumber
                    )

                    when (isAvailable(result)) {
                        true -> _loyaltyValidationResult.postValue(LoyaltyResult.PlusCarAvailable)
                        false -> _loyaltyValidationResult.postValue(LoyaltyResult.PlusCarNotAvailable)
                        null -> _loyaltyValidationResult.postValue(LoyaltyResult.GenericError)
                    }
                }
            }
        }

    /**
     * This maps to three values. Null means a service failure, shown as GenericError. True means
     * available and false means unavailable.
     */
    private fun isAvailable(result: RewardsResult) = when (result) {
        RewardsResult.Failure -> {
            null
        }
        RewardsResult.CreateAltIdAvailable, RewardsResult.ExistingCardNumberAvailable -> {
            true
        }
        is RewardsResult.CreateAltIdUnavailable, is RewardsResult.ExistingCardUnavailable -> {
            false
        }
    }

    /**
     * Updates user card and user name
     *
     * @param firstName - new First Name.
     * @param lastName - new Last Name.
     * @param altId - whether the card is a virtual card.
     * @param cardNumber - Card Number.
     * @return Returns Unit
     */
    fun updateProfileNameAndCard(
        firstName: String,
        lastName: String,
        altId: Boolean,
        cardNumber: String
    ) {
        // The division number is read on the calling thread, before the work moves to IO.
        val divisionNumber = preferredStoreRepo.getPreferredStoreDetails()?.divisionNumber

        val personalInformation =
            PersonalInformation.Builder()
                .setFirstName(firstName)
                .setLastName(lastName)
                .build()

        viewModelScope.launch(Dispatchers.IO) {
            when (
                customerProfileService.updatePersonalInformation(
                    PersonalInformationContract.fromModel(
                        personalInformation
                    )
                )
            ) {
                is PersonalInformationResult.Success -> {
                    // The card is updated only after the name update succeeds and a division
                    // number is known. The card update result is not inspected.
                    divisionNumber?.let {
                        when (altId) {
                            false -> {
                                loyaltyServiceManager.updateShoppersCard(
                                    cardNumber,
                                    lastName,
                                    it
                                )
                            }
                            // A virtual card also sends the first name.
                            true -> {
                                loyaltyServiceManager.updateVirtualShopperCard(
                                    cardNumber,
                                    firstName,
                                    lastName,
                                    it
                                )
                            }
                        }
                    }

                    // The local profile takes the new names after the server accepts them,
                    // whatever the card update returned.
                    customerProfileRepository.getActiveProfile()?.customerProfile?.let {
                        it.firstName = firstName
                        it.lastName = lastName
                        customerProfileRepository.update(it)
                    }

                    launchProfileInitialPage()
                }
                is PersonalInformationResult.Failure -> {
                    // A failed name update still navigates, leaving the local profile unchanged.
                    launchProfileInitialPage()
                }
            }
        }
    }

    /**
     * Gets Profile KdsToast to be shown
     *
     * @return KdsToastData?
     */
    fun getToastEventLiveData(): LiveData<KdsToastData?> {
        return toastEvent
    }

    /**
     * Replaces all the instances of the string #{banner.card} in
     * passed in String with Banner loyalty card name
     * @param text String to be replaced
     */
    fun bannerizeCardName(text: String): String {
        // Every occurrence of the placeholder is replaced.
        return text.replace(REPLACE_BANNER_CARD, taltelinBanner.loyaltyCardProgramName)
    }

    /**
     * Get current BannerSupportPhoneNumber
     */
    fun getSupportPhoneNumber(): String {
        return taltelinBanner.supportPhone
    }

    /**
     * Replaces all the instance of string #{banner.cardNumberLength} and #{banner.card} with respective lengths
     * and Banner loyalty card name
     * @param text String to be replaced
     */
    fun bannerizeAddYourCardText(text: String): String {
        // The length text depends on the banner. PICKNSAVE and METROMARKET get "11 to 13",
        // HARRISTEETER gets "11 or 12", and all others get "12 to 13". For example, "Enter
        // #{banner.cardNumberLength} digits" becomes "Enter 12 to 13 digits" by default.
        // validateCard accepts 11 to 13 on every banner.
        val bannerRegEx = when (taltelinBanner.bannerKey) {
            Banners.PICKNSAVE.bannerKey, Banners.METROMARKET.bannerKey -> {
                REWARDS_CARD_LENGTH_BOUNDS
            }
            Banners.HARRISTEETER.bannerKey -> {
                VIC_CARD_LENGTH_BOUNDS
            }
            else -> {
                PLUS_CARD_LENGTH_BOUNDS
            }
        }
        // The length placeholder is replaced first, then the card name. String.replace replaces
        // every occurrence.
        return text.replace(REPLACE_CARD_NUMBER_LENGTH, bannerRegEx)
            .replace(REPLACE_BANNER_CARD, taltelinBanner.loyaltyCardProgramName)
    }

    /**
     * Checks if current Banner is Harris Teeter
     */
    public fun isHarrisTeeterBanner(): Boolean {
        return taltelinBanner.bannerKey == Banners.HARRISTEETER.bannerKey
    }

    /**
     * A new list is built on each call, with every item unselected.
     */
    fun getAvoidProductList(): List<Products> {
        return listOf(
            Products(name = "Dairy", checkedStatus = false),
            Products(name = "Egg", checkedStatus = false),
            Products(name = "Fish", checkedStatus = false),
            Products(name = "Gelatin", checkedStatus = false),
            Products(name = "Gluten", checkedStatus = false),
            Products(name = "Peanut", checkedStatus = false),
            Products(name = "Sesame", checkedStatus = false),
            Products(name = "Shellfish", checkedStatus = false),
            Products(name = "Soy", checkedStatus = false),
            Products(name = "Tree Nut", checkedStatus = false),
            Products(name = "Wheat", checkedStatus = false),
        )
    }

    // To specify all possible actions
    sealed class ProfileCompletionAction {
        object NoAction : ProfileCompletionAction()
        object LaunchHomeActivity : ProfileCompletionAction()
        object ShowConfirmSkipDialog : ProfileCompletionAction()
        object AddPhoneNumber : ProfileCompletionAction()
        object AddressBook : ProfileCompletionAction()
        object ValidatePhone : ProfileCompletionAction()
        object AltIdNumber : ProfileCompletionAction()
        object LaunchAllSetFragment : ProfileCompletionAction()
        object LaunchKPayActivity : ProfileCompletionAction()
        object LaunchOcadoConfirmationFragment : ProfileCompletionAction()
        object LaunchRegistrationActivity : ProfileCompletionAction()
        object LaunchAuthenticationActivity : ProfileCompletionAction()
        object LaunchProfileInitialPage : ProfileCompletionAction()
        object LaunchProfileInfoPage : ProfileCompletionAction()
        object LaunchProductPreferences : ProfileCompletionAction()
        object LaunchAltIdComposePage : ProfileCompletionAction()
        object LaunchProfileAddressEntryPage : ProfileCompletionAction()
        object LaunchProfileAllSetCompose : ProfileCompletionAction()
        object LaunchConfirmAddressPage : ProfileCompletionAction()
    }

    /**
     * validateCard posts these. GenericError covers a failed rewards service call.
     */
    sealed class LoyaltyResult {
        object EmptyAltId : LoyaltyResult()
        object ALTIDAvailable : LoyaltyResult()
        object ALTIDNotAvailable : LoyaltyResult()
        object PlusCarAvailable : LoyaltyResult()
        object PlusCarNotAvailable : LoyaltyResult()
        object GenericError : LoyaltyResult()
    }

    sealed class ValidateAddressState {
        object Nothing : ValidateAddressState()
        object Loading : ValidateAddressState()
        data class Success(val addressValidationData: AddressValidationData) : ValidateAddressState()
        /**
         * validateAddress always posts Error with a null errorMessage.
         */
        data class Error(val errorMessage: Errors? = null) : ValidateAddressState()
    }

    sealed class SaveAddressState {
        object Nothing : SaveAddressState()
        data class Loading(val message: String) : SaveAddressState()
        object Success : SaveAddressState()
        /**
         * This carries no endpoint or response code when the profile has no email.
         */
        data class Failure(val addressBookSaveResult: AddressBookSaveResult.Failure) : SaveAddressState()
    }

    /**
     * Changes the state for address validation requests.
     */
    public fun resetValidateAddress() {
        // A StateFlow gives its current value to new collectors. Resetting stops a new screen from
        // acting on an old Success or Error.
        _updateValidateAddressState.value = ValidateAddressState.Nothing
    }

    /**
     * States for address save results
     */
    public fun setUpdateSaveAddressState(value: SaveAddressState) {
        _updateSaveAddressState.value = value
    }

    /**
     * Set Profile Completion Step
     *
     * @param step - current step
     */
    public fun setProfileCompletionStep(step: Int) {
        // No range check is made here. totalProfileCompletionSteps gives 2 or 3.
        _profileCompletionStep.value = step
    }

    /**
     * Set user selected address from Suggested Address Screen
     */
    public fun setAddressSelected(suggestedAddressSelected: Boolean) {
        _suggestedAddressSelected.value = suggestedAddressSelected
    }

    public fun getActiveProfile(): LiveData<ExpandedCustomerProfileEntity> =
        customerProfileRepository.activeProfileLiveData()

    public fun isTaltelinApp(): Boolean = taltelinBanner == Banners.TALTELIN

    public fun getPhoneNumber(): String {
        return phoneNumber ?: ""
    }

    // sends phone number for sms validation
    public fun sendSms(mobilePhoneNumber: String, loadingMessage: String) = viewModelScope.launch {
        phoneNumber = mobilePhoneNumber
        showProgressDialog(loadingMessage)
        when (val sendAutoSMS = userService.sendSmsCode(mobilePhoneNumber)) {
            is UserService.SendCodeResult.Success -> {
                sendContinueFlowAnalytics(1)
                loadSmsValidatePage()
                hideProgressDialog()
            }
            is UserService.SendCodeResult.Failure -> {
                toastEvent.postValue(KdsToastData(ToastState.ERROR, sendAutoSMS.message))
                hideProgressDialog()
            }
        }
    }

    /**
     * Returns whether the country is Canada, or null when no country is given.
     */
    public fun isInputTypeVariationPostalAddress(country: String?): Boolean? {
        // A null country gives null. Only an exact, case-sensitive "CA" gives true, so "ca" gives
        // false.
        return country?.let {
            it == "CA"
        }
    }

    companion object {
        private const val TOTAL_STEPS_THREE = 3
        private const val TOTAL_STEPS_TWO = 2
        /**
         * This is the placeholder swapped for the banner's length text in
         * bannerizeAddYourCardText.
         */
        private const val REPLACE_CARD_NUMBER_LENGTH = "#{banner.cardNumberLength}"
        /**
         * These are display text only. Validation uses CARD_NUMBER_MIN_LENGTH and
         * CARD_NUMBER_MAX_LENGTH.
         */
        private const val REWARDS_CARD_LENGTH_BOUNDS = "11 to 13"
        private const val PLUS_CARD_LENGTH_BOUNDS = "12 to 13"
        private const val VIC_CARD_LENGTH_BOUNDS = "11 or 12"
        private const val REPLACE_BANNER_CARD = "#{banner.card}"
        private const val ZERO = 0
        /**
         * This range is inclusive, so lengths 11, 12 and 13 are all checked as existing cards.
         */
        private const val CARD_NUMBER_MIN_LENGTH = 11
        private const val CARD_NUMBER_MAX_LENGTH = 13
        private const val ALT_ID_NUMBER_LENGTH = 10
        /**
         * This is compared against the status of the first update in addNewAltId.
         */
        private const val STATUS_SUCCESS = "SUCCESS"

        /**
         * This is the Composable entry point that passes this ViewModel to
         * ProfileCompletionScreen.
         */
        @Composable
        fun getProfileCompletionScreen(viewModel: ProfileCompletionViewModel) =
            ProfileCompletionScreen(viewModel)
    }
}
