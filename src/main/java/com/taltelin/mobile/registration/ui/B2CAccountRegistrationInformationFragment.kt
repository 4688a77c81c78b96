/*
 * Runs the sign-up step of registration, using MSAL to open the account-creation page as soon as
 * the view exists. The fragment builds a single-account MSAL client and then calls acquireToken
 * with client and screen_hint query parameters. On success, the callback passes credentials and
 * profile setup to the view model it shares with the host activity. LiveData observers on that
 * view model decide the next screen, or finish the activity with a result. The observers are
 * registered before the MSAL client is created, so they are in place before any auth callback
 * runs.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentB2cAccountRegistrationInformationBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.AbstractMap
import javax.inject.Inject

class B2CAccountRegistrationInformationFragment :
    ViewBindingFragment<FragmentB2cAccountRegistrationInformationBinding>(
        FragmentB2cAccountRegistrationInformationBinding::inflate
    ) {

    companion object {
        /**
         * The auth callback's onError compares the MsalException errorCode against this value.
         */
        private const val currentAccountMismatch = "current_account_mismatch"
        /**
         * Query parameter keys and the screen_hint value sent with the authorization request in
         * openCreateAccount.
         */
        private const val client = "client"
        private const val signUp = "signup"
        private const val screenHint = "screen_hint"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped and created lazily, so viewModelFactory must be injected before viewModel is
     * first read.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { viewModelFactory }
    /**
     * Passed to setStoreAndSyncProfile when sign-up succeeds.
     */
    private var isOcadoFlow: Boolean = false
    /**
     * Stays null until the MSAL creation callback fires; acquireToken and signOut both receive
     * this reference.
     */
    private var msalApplication: ISingleAccountPublicClientApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the full-screen background to the host activity before super.onCreate; this is
        // skipped when the fragment is not attached.
        activity?.let {
            it.setFullScreenBackground(R.drawable.kds_full_screen_background)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to false when there are no arguments or the key is missing.
        isOcadoFlow = arguments?.getBoolean("FROM_OCADO_FLOW") ?: false
        observeAll()
        initialiseMSAlApplication()
    }

    private fun observeAll() {
        // Only a true hasError combined with hideStoreBasedFeatures leads to profile completion.
        // Any other emission, including false, shows an error toast and signs the user out.
        viewModel.isNoProfileError().observe(viewLifecycleOwner) { hasError ->
            hideProgressDialog()
            if (hasError && viewModel.hideStoreBasedFeatures) {
                context?.let {
                    startActivity(ProfileCompletionActivity.buildIntent(it))
                }
            } else {
                KdsToast(binding.root, 0).show("", getString(R.string.http_response_error), ToastState.ERROR)
                finishAndLogOut()
            }
        }
        viewModel.finishRegistrationFlow.observe(viewLifecycleOwner) {
            // If name info exists, the auth state is set up here. Without a name, the user goes to
            // profile completion when a preferred store is known, or to the preferred-store picker
            // otherwise.
            if (!viewModel.userHasNoNameInfo()) {
                viewModel.setupSuccessfulAuthState()
            } else {
                if (viewModel.preferredStoreNumber != null) {
                    context?.let {
                        startActivity(ProfileCompletionActivity.buildIntent(it, viewModel.isAltIdCreated()))
                    }
                    // Finishes the host activity so back navigation does not return to this
                    // screen.
                    activity?.finish()
                } else {
                    openPreferredStoreActivity()
                }
            }
        }
        // Captures the activity once, when observers are registered. If the fragment is detached
        // at that point, successfulAuth is never observed.
        activity?.apply {
            viewModel.successfulAuth.observe(viewLifecycleOwner) {
                if (it) {
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                }
            }
        }
    }

    private fun openPreferredStoreActivity() {
        context?.let {
            startActivity(
                PreferredStoreActivity.IntentBuilder(it).buildIntent(
                    WelcomeActivity::class.java.name,
                    HomeActivity::class.java.name
                )
            )
        }
        activity?.finish()
    }

    private fun initialiseMSAlApplication() {
        context?.apply {
            // Client creation is asynchronous. Sign-up starts from onCreated, once the client has
            // been stored.
            PublicClientApplication.createSingleAccountPublicClientApplication(
                this,
                viewModel.authConfig,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        msalApplication = application
                        openCreateAccount()
                    }

                    override fun onError(exception: MsalException?) {
                    }
                }
            )
        }
    }

    private fun openCreateAccount() {
        val authPolicy = viewModel.createAccountPolicy

        // Example: for banner "X", the request carries client=X and screen_hint=signup.
        val queryParams = mutableListOf<Map.Entry<String, String>>().apply {
            add(AbstractMap.SimpleEntry(client, viewModel.bannerName))
            add(AbstractMap.SimpleEntry(screenHint, signUp))
        }

        // The safe calls mean nothing is launched without an attached activity or a created
        // client.
        activity?.let { activity ->
            val acquireTokenParams = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .fromAuthority(viewModel.getAuthorityUrl(authPolicy))
                .withAuthorizationQueryStringParameters(queryParams)
                .withScopes(viewModel.clientId)
                .withCallback(getAuthCallBack())
                .build()
            msalApplication?.acquireToken(acquireTokenParams)
        }
    }

    private fun finishAndLogOut() {
        // Signs the user out first, then replaces the stack with WelcomeActivity and finishes the
        // host.
        viewModel.signOutUser()
        activity?.apply {
            startActivity(Intent(this, WelcomeActivity::class.java))
            this.finish()
        }
    }

    private fun getAuthCallBack(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                // Runs in this order: clear the onboarding flag, store credentials, sync store and
                // profile, mark the user as new, then request bootstrap.
                viewModel.setOnBoardingPref(false)
                viewModel.updateCredentials(authenticationResult)
                viewModel.setStoreAndSyncProfile(isOcadoFlow)
                viewModel.setIsNewUser()
                viewModel.getBootstrap()
            }

            override fun onError(exception: MsalException?) {
                // Only an account mismatch signs out; any other error closes the screen with
                // RESULT_CANCELED.
                if (exception?.errorCode == currentAccountMismatch) {
                    // The current client is handed to the view model's signOut.
                    viewModel.signOut(msalApplication)
                } else {
                    finishActivity()
                }
            }

            override fun onCancel() {
                // A user cancel ends the screen the same way as a non-mismatch error.
                finishActivity()
            }
        }
    }

    private fun finishActivity() {
        activity?.apply {
            // RESULT_CANCELED tells the caller apart from the RESULT_OK set when successfulAuth
            // emits true.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
