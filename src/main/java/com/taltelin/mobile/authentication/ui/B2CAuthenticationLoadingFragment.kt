/*
 * Runs an interactive sign-in through a single-account MSAL client and then routes the user by the
 * state of their customer profile. On view creation it registers LiveData observers, builds the
 * MSAL client from the view model's config, and then either signs the user out first or starts a
 * token request. A successful token goes to the view model, which fetches the profile. The result
 * it posts chooses between profile completion, a preferred-store redirect, finishing
 * authentication, or an error with a retry link. The msalApplication field is shared by creation,
 * sign-in and sign-out, so sign-in sends no request until creation has succeeded.
 */
package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.authentication.databinding.FragmentB2cAuthenticationLoadingBinding
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.AbstractMap
import javax.inject.Inject

class B2CAuthenticationLoadingFragment :
    ViewBindingFragment<FragmentB2cAuthenticationLoadingBinding>(FragmentB2cAuthenticationLoadingBinding::inflate) {

    @Inject
    lateinit var navigator: AuthNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var isSslError = false

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * viewModelFactory must be injected before the first access in onViewCreated.
     */
    val viewModel: AuthenticationViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays null until the creation listener reports success, and the listener may itself deliver
     * null.
     */
    private var msalApplication: ISingleAccountPublicClientApplication? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and not added twice if the view is recreated.
        observeAll()
        setupListeners()
        // A missing argument gives null, which behaves like false: sign-in starts directly instead
        // of signing out first.
        initialiseMSAlApplication(arguments?.getSerializable("SIGN_OUT_USER_FIRST") as Boolean?)
    }

    private fun observeAll() {
        viewModel.showLoadingProgressBarLiveData.observe(
            viewLifecycleOwner
        ) {
            setLoadingState(it)
        }

        viewModel.postAuthCustomerProfileResultLiveData.observe(viewLifecycleOwner) {
            if (it == AuthenticationViewModel.PostAuthCustomerProfileResult.Success) {
                setErrorState(isErrorState = false)
                viewModel.authState = true
                // Only an explicit true goes to profile completion; a null or false value falls
                // through to the normal success handling.
                if (viewModel.userWIthNoName.value == true) {
                    context?.let { navigator.openProfileCompletionPage(it) }
                } else {
                    if (viewModel.skipDataPreload) {
                        viewModel.setSuccessfulAuthorizationRedirect()
                    } else {
                        viewModel.setupSuccessfulAuthState()
                    }
                }
            } else if (it == AuthenticationViewModel.PostAuthCustomerProfileResult.PreferredStoreRedirect) {
                // When store features are hidden, the store redirect is replaced by marking the
                // user authenticated and opening profile completion.
                if (viewModel.hideStoreBasedFeatures) {
                    viewModel.authState = true
                    context?.let { navigator.openProfileCompletionPage(it) }
                } else {
                    onPreferredStoreRedirect()
                }
            } else if (it is AuthenticationViewModel.PostAuthCustomerProfileResult.Error) {
                // Signs out before showing the error, so a retry from the error link starts from a
                // signed-out client.
                viewModel.signOut(msalApplication)
                setErrorState(isErrorState = true)
            }
        }

        viewModel.openSignInPage.observe(viewLifecycleOwner) { showSignIn ->
            if (showSignIn) {
                signIn()
            }
        }
    }

    private fun onPreferredStoreRedirect() {
        activity?.let {
            viewModel.preferredStoreRedirect(it)
            // Runs only when the fragment is attached to an activity; otherwise neither the
            // redirect nor the finish happens.
            finishActivity()
        }
    }

    private fun setupListeners() {
        binding.authenticationCloseButton.setOnClickListener {
            finishActivity()
        }

        // The error is hidden before retrying, so a later failure shows it again through the
        // callback's onError.
        binding.authRedirectErrorMessage.setOnMessageLinkClickListener {
            setErrorState(isErrorState = false)
            signIn()
        }
    }

    private fun initialiseMSAlApplication(signOutUserFirst: Boolean?) {
        context?.let {
            PublicClientApplication.createSingleAccountPublicClientApplication(
                it,
                viewModel.authConfig,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        msalApplication = application
                        setErrorState(isErrorState = false)
                        setLoadingState(false)
                        // For example, with SIGN_OUT_USER_FIRST true, only viewModel.signOut is
                        // called here and no token request is made.
                        if (signOutUserFirst == true) {
                            viewModel.signOut(msalApplication, true)
                        } else {
                            signIn()
                        }
                    }

                    // msalApplication stays null here, so a retry from the error link calls signIn
                    // without any token request being sent.
                    override fun onError(exception: MsalException?) {
                        setErrorState(isErrorState = true)
                        setLoadingState(false)
                    }
                }
            )
        }
    }

    private fun signIn() {
        val signInPolicy = viewModel.signInPolicy
        // Adds one extra authorization query pair that sends the banner name under the key
        // "client".
        activity?.let { activity ->
            val extraParameterMap =
                arrayListOf<Map.Entry<String, String>>(
                    AbstractMap.SimpleEntry(
                        client,
                        viewModel.bannerName
                    )
                )

            // Prompt.LOGIN makes the user enter credentials even if a session exists; the
            // authority comes from the sign-in policy and the client id is the only scope.
            val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .fromAuthority(viewModel.getAuthorityUrl(signInPolicy))
                .withAuthorizationQueryStringParameters(extraParameterMap)
                .withScopes(viewModel.clientId)
                .withPrompt(Prompt.LOGIN)
                .withCallback(getAuthCallBack())
                .build()
            msalApplication?.acquireToken(parameters)
        }
    }

    private fun getAuthCallBack() = object : AuthenticationCallback {
        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
            viewModel.updateCredentials(authenticationResult)
            viewModel.getCustomerProfile()
        }

        override fun onError(exception: MsalException?) {
            // On an account mismatch the client is signed out first; the error is shown for every
            // failure code.
            if (exception?.errorCode == currentAccountMismatch) {
                viewModel.signOut(msalApplication)
            }
            setErrorState(isErrorState = true)
            setLoadingState(false)
        }

        // Cancelling normally happens while the error is hidden, so finishActivity sets no result
        // code.
        override fun onCancel() {
            finishActivity()
        }
    }

    private fun setLoadingState(showLoading: Boolean) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        binding.authorizationRedirectLoadingText.visibility = if (showLoading) View.VISIBLE else View.GONE
        binding.authorizationRedirectLoadingSpinner.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    private fun setErrorState(isErrorState: Boolean) {
        binding.authRedirectErrorMessage.visibility = if (isErrorState) View.VISIBLE else View.GONE
        binding.authenticationCloseButton.visibility = if (isErrorState) View.VISIBLE else View.GONE
        // When the SSL flag is set, the error text is replaced with SSL-specific strings and the
        // link text is emptied.
        if (isSslError) {
            binding.authRedirectErrorMessage.setMessageTitle(getString(R.string.ssl_error_title))
            binding.authRedirectErrorMessage.setMessageLabel(getString(R.string.ssl_error_description))
            binding.authRedirectErrorMessage.setMessageLink("")
        }
    }

    private fun finishActivity() {
        activity?.apply {
            // A result code is set only when the error is visible: 1722 for a general error,
            // RESULT_CANCELED for an SSL error; otherwise the activity finishes without setting a
            // result.
            if (binding.authRedirectErrorMessage.visibility == View.VISIBLE) {
                if (isSslError) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    setResult(1722)
                }
            }
            finish()
        }
    }

    companion object {
        private const val client = "client"
        /**
         * Compared against MsalException.errorCode in the token callback.
         */
        private const val currentAccountMismatch = "current_account_mismatch"
    }
}
