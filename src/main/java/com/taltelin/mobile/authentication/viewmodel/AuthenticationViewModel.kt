package com.taltelin.mobile.authentication.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.config.b2cAuthorityUrl
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.provide_msal_config.ProvideMSALConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The B2C sign-in's state, shared by B2CAuthenticationActivity and its loading page: the MSAL
 * configuration the page signs in with, the credentials the sign-in gives, and what follows it
 * (the shopper's profile, a preferred store, profile completion for a shopper with no name).
 */
class AuthenticationViewModel @Inject constructor(
    private val msalConfig: ProvideMSALConfig,
    private val environmentResolver: EnvironmentResolver,
    private val banner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileService: CustomerProfileService,
    private val lafSelectors: LAFSelectors,
    private val storeLocatorNavigator: StoreLocatorNavigator,
) : ViewModel() {

    sealed class PostAuthCustomerProfileResult {
        object Success : PostAuthCustomerProfileResult()
        object PreferredStoreRedirect : PostAuthCustomerProfileResult()
        data class Error(val reason: String?) : PostAuthCustomerProfileResult()
    }

    var authenticationSource: AuthenticationSource = AuthenticationSource.APP
    var skipDataPreload: Boolean = false

    /** True once the shopper is signed in and the profile is loaded. */
    var authState: Boolean = false

    private val _showLoadingProgressBar = MutableLiveData(true)
    val showLoadingProgressBarLiveData: LiveData<Boolean> = _showLoadingProgressBar

    private val _postAuthCustomerProfileResult = MutableLiveData<PostAuthCustomerProfileResult>()
    val postAuthCustomerProfileResultLiveData: LiveData<PostAuthCustomerProfileResult> = _postAuthCustomerProfileResult

    private val _userWithNoName = MutableLiveData(false)
    val userWIthNoName: LiveData<Boolean> = _userWithNoName

    private val _openSignInPage = MutableLiveData<Boolean>()
    val openSignInPage: LiveData<Boolean> = _openSignInPage

    private val _successfulAuthorizationRedirect = MutableLiveData<Unit>()
    val successfulAuthorizationRedirectLiveData: LiveData<Unit> = _successfulAuthorizationRedirect

    val authConfig: Int get() = msalConfig.getB2CAuthConfig()
    val clientId: List<String> get() = listOf(msalConfig.getClientId())
    val bannerName: String get() = banner.bannerUrlName
    val signInPolicy: String = SIGN_IN_POLICY
    val hideStoreBasedFeatures: Boolean get() = lafSelectors.hideStoreBasedFeatures()

    /** The B2C authority of [policy], on the host of the selected environment. */
    fun getAuthorityUrl(policy: String): String = b2cAuthorityUrl(environmentResolver, banner, policy)

    /** Keeps the token the sign-in gave as the shopper's credentials. */
    fun updateCredentials(result: IAuthenticationResult?) {
        userManagerComponent.user?.putCredentials(result?.accessToken?.let { OAuthCredentials(it) })
    }

    /** Loads the signed-in shopper's profile; a shopper with no store chosen goes to pick one. */
    fun getCustomerProfile() {
        _showLoadingProgressBar.value = true
        viewModelScope.launch {
            val result = customerProfileService.getCustomerProfile()
            _showLoadingProgressBar.value = false
            _postAuthCustomerProfileResult.value = when (result) {
                is CustomerProfileService.GetCustomerProfileResult.Success -> {
                    _userWithNoName.value = result.profile.firstName.isNullOrBlank()
                    if (lafSelectors.storeId() == null) {
                        PostAuthCustomerProfileResult.PreferredStoreRedirect
                    } else {
                        PostAuthCustomerProfileResult.Success
                    }
                }
                is CustomerProfileService.GetCustomerProfileResult.Failure ->
                    PostAuthCustomerProfileResult.Error(result.reason)
            }
        }
    }

    fun setSuccessfulAuthorizationRedirect() {
        _successfulAuthorizationRedirect.value = Unit
    }

    /** Nothing is preloaded after sign-in yet, so this redirects at once. */
    fun setupSuccessfulAuthState() = setSuccessfulAuthorizationRedirect()

    fun preferredStoreRedirect(activity: Activity) {
        activity.startActivity(storeLocatorNavigator.storeSelectionIntent(activity))
    }

    /** Signs the shopper out of MSAL and the app; [openSignIn] then opens the sign-in page again. */
    fun signOut(msalApplication: ISingleAccountPublicClientApplication?, openSignIn: Boolean = false) {
        userManagerComponent.user?.removeCredentials()
        authState = false
        val reopen = { if (openSignIn) _openSignInPage.postValue(true) }
        if (msalApplication == null) {
            reopen()
            return
        }
        msalApplication.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() = reopen()

            override fun onError(exception: MsalException) = reopen()
        })
    }

    private companion object {
        const val SIGN_IN_POLICY = "B2C_1_signin"
    }
}
