package com.taltelin.mobile.registration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.authentication.config.VerifyEmailAddress
import com.taltelin.mobile.authentication.config.b2cAuthorityUrl
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.bootstrap.BootstrapRepository
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.registration.domain.AccountInformation
import com.taltelin.mobile.registration.domain.RegistrationInformation
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storerepo.PreferredStoreRepo
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.user.service.UserService
import com.taltelin.provide_msal_config.ProvideMSALConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creating an account: the step shown (a store near the shopper, then the B2C sign-up page), the MSAL
 * settings of the sign-up, and what follows it: the token kept as the shopper's credentials, the
 * chosen store made the account's preferred store, and the new account's profile, which decides
 * whether the shopper is done or completes the profile first. With the e-mail verification toggle on,
 * a shopper who is done first verifies the account's e-mail address with a code the backend e-mails.
 */
class RegistrationViewModel @Inject constructor(
    private val msalConfig: ProvideMSALConfig,
    private val environmentResolver: EnvironmentResolver,
    private val banner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileService: CustomerProfileService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val storeServiceManager: StoreServiceManager,
    private val preferredStoreRepo: PreferredStoreRepo,
    private val preferencesManager: TaltelinPreferencesManager,
    private val lafSelectors: LAFSelectors,
    private val userService: UserService,
    private val configurationManager: ConfigurationManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val bootstrapRepository: BootstrapRepository,
) : ViewModel() {

    private val registrationStep = MutableLiveData<RegistrationStep?>()
    val registrationStepLiveData: LiveData<RegistrationStep?> = registrationStep

    private val noProfileError = MutableLiveData<Boolean>()
    private val _finishRegistrationFlow = MutableLiveData<Unit>()
    val finishRegistrationFlow: LiveData<Unit> = _finishRegistrationFlow
    private val _successfulAuth = MutableLiveData<Boolean>()
    val successfulAuth: LiveData<Boolean> = _successfulAuth

    private var profile: ExpandedCustomerProfileEntity? = null

    private val registrationInformation = SingleLiveEvent<RegistrationInformation>()
    val registrationInformationLiveData: SingleLiveEvent<RegistrationInformation> = registrationInformation
    private val otpSendState = MutableStateFlow<OTPSendState>(OTPSendState.Nothing)
    val otpSentSuccessfully: StateFlow<OTPSendState> = otpSendState
    private val emailState = MutableStateFlow<VerifyEmailState?>(null)
    val verifyEmailState: StateFlow<VerifyEmailState?> = emailState

    /** Whether the e-mail step is on screen: a resent code is announced only there. */
    private var isVerifyScreenShown = false

    val authConfig: Int get() = msalConfig.getB2CAuthConfig()
    val clientId: List<String> get() = listOf(msalConfig.getClientId())
    val bannerName: String get() = banner.bannerUrlName
    val createAccountPolicy: String = CREATE_ACCOUNT_POLICY
    val hideStoreBasedFeatures: Boolean get() = lafSelectors.hideStoreBasedFeatures()

    /** Set by the Ocado address check, which is not in this app: until then the flow is not completed. */
    var isOcadoFlowCompleted: Boolean = false
    var ocadoVerifiedAddress: Address = Address()

    /** The store (division and store number) chosen on this device, which becomes the account's preferred store. */
    val preferredStoreNumber: String? get() = preferredStoreRepo.getPreferredStoreDetails()?.kStoreId

    fun getAuthorityUrl(policy: String): String = b2cAuthorityUrl(environmentResolver, banner, policy)

    fun moveToRegistrationStep(step: RegistrationStep) {
        registrationStep.value = step
    }

    /**
     * Keeps the nearest store to [postalCode] on the device as the store to shop (none when the
     * search finds none or fails), then moves on to the account information.
     */
    fun queryStores(postalCode: String) {
        viewModelScope.launch {
            val result = storeServiceManager.findStores(postalCode, null, null, null, null, null, null).first()
            (result as? StoreServiceManager.StoreLocatorResult.Success)?.stores?.firstOrNull()?.let {
                preferredStoreRepo.updateAddress(postalCode, it.locationId)
            }
            moveToRegistrationStep(RegistrationStep.ACCOUNT_INFORMATION)
        }
    }

    /** True when the account has no profile yet (the profile service answers 404), false on any other failure. */
    fun isNoProfileError(): LiveData<Boolean> = noProfileError

    /** Keeps the token the sign-up gave as the shopper's credentials. */
    fun updateCredentials(result: IAuthenticationResult?) {
        userManagerComponent.user?.putCredentials(result?.accessToken?.let { OAuthCredentials(it) })
    }

    /** Whether the account's onboarding pages have been seen: a new account has not seen them. */
    fun setOnBoardingPref(seen: Boolean) = preferencesManager.setBoolean(Constants.NEW_ACCOUNT_ON_BOARDING_PREF, seen)

    fun setIsNewUser() = preferencesManager.setBoolean(IS_NEW_USER, true)

    /** Loads the bootstrap (the backend's start-up settings) again, now for the new account. */
    fun getBootstrap() {
        viewModelScope.launch { bootstrapRepository.loadBootstrap() }
    }

    /**
     * Makes the chosen store the new account's preferred store, then loads the account's profile;
     * the Ocado flow has no store to send.
     */
    fun setStoreAndSyncProfile(isOcadoFlow: Boolean) {
        viewModelScope.launch {
            val store = preferredStoreNumber
            if (!isOcadoFlow && store != null) {
                withContext(dispatcher) { runCatching { preferredStoreRepo.setStoreAsPreferred(store) } }
            }
            when (val result = customerProfileService.getCustomerProfile()) {
                is CustomerProfileService.GetCustomerProfileResult.Success -> {
                    profile = result.profile
                    _finishRegistrationFlow.value = Unit
                }
                is CustomerProfileService.GetCustomerProfileResult.Failure ->
                    noProfileError.value = result.httpCode == HTTP_NOT_FOUND
            }
        }
    }

    fun userHasNoNameInfo(): Boolean = profile?.firstName.isNullOrBlank() || profile?.lastName.isNullOrBlank()

    fun isAltIdCreated(): Boolean = profile?.alternateIds.orEmpty().isNotEmpty()

    /** Done, or first the e-mail step while the toggle is on and the address is not verified yet. */
    fun setupSuccessfulAuthState() {
        val email = profile?.emailAddress
        if (email != null && emailState.value != VerifyEmailState.Verified &&
            configurationManager.getConfiguration(VerifyEmailAddress).isEnabled
        ) {
            registrationInformation.value = RegistrationInformation(AccountInformation(email))
            moveToRegistrationStep(RegistrationStep.VERIFY_EMAIL)
        } else {
            _successfulAuth.value = true
        }
    }

    fun updateVerifyScreen(shown: Boolean) {
        isVerifyScreenShown = shown
    }

    /** Has the backend e-mail a code to the new account's address; [isResend] when the shopper asked again. */
    fun sendOtpToEmail(isResend: Boolean) {
        val email = profile?.emailAddress ?: return
        viewModelScope.launch {
            otpSendState.value = when (val result = userService.sendEmailCode(email)) {
                is UserService.SendCodeResult.Success ->
                    if (isResend && isVerifyScreenShown) OTPSendState.ShowToast() else OTPSendState.Success
                is UserService.SendCodeResult.Failure ->
                    OTPSendState.Failure(result.message, result.httpCode == HTTP_TOO_MANY_REQUESTS)
            }
        }
    }

    /** Checks the [code] the shopper entered; a right one verifies the address and ends the registration. */
    fun validateEmail(code: String) {
        viewModelScope.launch {
            when (val result = userService.verifyEmailCode(code)) {
                is UserService.SendCodeResult.Success -> {
                    emailState.value = VerifyEmailState.Verified
                    _successfulAuth.value = true
                }
                is UserService.SendCodeResult.Failure -> emailState.value =
                    if (result.httpCode == HTTP_BAD_REQUEST) VerifyEmailState.EmailValidationFailure else VerifyEmailState.ProfileFailure
            }
        }
    }

    /** Signs the shopper out of the app: the credentials and the profile on the device are dropped. */
    fun signOutUser() {
        userManagerComponent.user?.removeCredentials()
        customerProfileRepository.setActiveProfile(null)
        profile = null
    }

    /** Signs the shopper out of MSAL (when it was created) and the app. */
    fun signOut(msalApplication: ISingleAccountPublicClientApplication?) {
        signOutUser()
        msalApplication?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() = Unit

            override fun onError(exception: MsalException) = Unit
        })
    }

    sealed class OTPSendState {
        object Nothing : OTPSendState()
        object Success : OTPSendState()

        /** A new instance each time, so that each resent code is announced. */
        class ShowToast : OTPSendState()
        data class Failure(val errorMessage: String, val reachedMaximumLimit: Boolean) : OTPSendState()
    }

    sealed class VerifyEmailState {
        object Verified : VerifyEmailState()
        object EmailValidationFailure : VerifyEmailState()
        object ProfileFailure : VerifyEmailState()
    }

    private companion object {
        const val CREATE_ACCOUNT_POLICY = "B2C_1_signup"
        const val IS_NEW_USER = "IS_NEW_USER"
        const val HTTP_NOT_FOUND = 404
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
