package com.taltelin.mobile.authentication.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.oktaauth.OktaAuthViewModel
import com.taltelin.oktaauth.OktaAuthViewModelProvider
import com.taltelin.oktaauth.SignInFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sign-in page when the CIAM flow is off: it hosts the Okta [SignInFragment] and gives it its
 * view model; once the user has signed in, it keeps the access token as the shopper's credentials
 * and loads the shopper's profile (as the B2C sign-in does), then answers RESULT_OK with the token.
 */
class AuthenticationActivity : BaseActivity(), OktaAuthViewModelProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    lateinit var customerProfileService: CustomerProfileService

    override val oktaAuthViewModel: OktaAuthViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(Window.ID_ANDROID_CONTENT, SignInFragment()).commit()
        }
        oktaAuthViewModel.authState.asLiveData().observe(this) { state ->
            when (state) {
                // Signed in: the caller gets the access token too (pharmacy's sign-in reads it).
                is OktaAuthViewModel.OktaAuthState.Success<*> -> oktaAuthViewModel.isTokenExpire()
                is OktaAuthViewModel.OktaAuthState.AccessTokenResponse -> {
                    userManagerComponent.user?.putCredentials(OAuthCredentials(state.accessToken))
                    lifecycleScope.launch {
                        customerProfileService.getCustomerProfile()
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, state.accessToken))
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The result's access token of the signed-in shopper. */
        const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"

        /**
         * The sign-in page. As in B2CAuthenticationActivity.buildIntent, the redirect, analytics and
         * preload arguments are not used.
         */
        fun buildIntent(
            context: Context,
            postAuthRedirectClass: String? = null,
            authComponentName: AuthComponentType? = null,
            reLogin: Boolean? = null,
            skipDataPreload: Boolean? = null,
            authenticationSource: AuthenticationSource = AuthenticationSource.APP,
        ): Intent = Intent(context, AuthenticationActivity::class.java)

        /** The analytics overload; it builds the same intent. */
        fun buildIntent(
            context: Context,
            postAuthRedirectClass: String?,
            componentName: ComponentName?,
            pageName: AnalyticsPageName?,
            reLogin: Boolean? = null,
            skipDataPreload: Boolean? = null,
            authenticationSource: AuthenticationSource = AuthenticationSource.APP,
        ): Intent = Intent(context, AuthenticationActivity::class.java)
    }
}
