/*
 * Lets a signed-in user change their password by running an interactive MSAL token request against
 * an authority chosen by a password policy, then reporting the outcome. Each resume asynchronously
 * creates a single-account MSAL application and stores it in msalApplication. The edit button
 * reads that field, loads the current account, builds the token request and starts it from the
 * host activity. A successful token goes to the shared view model, and its userProfileData
 * observer shows a success toast on true or the inline error on false. Failures to load the
 * account or acquire a token show the inline error, while cancellation leaves the screen
 * unchanged.
 */
package com.taltelin.mobile.myaccount.ui.webviewui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.FragmentWebViewSignInChangePasswordBinding
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.AbstractMap
import javax.inject.Inject

/**
 * Fragment to allow user to change their password through WebView
 */
class WebViewSignInChangePasswordFragment :
    ViewBindingFragment<FragmentWebViewSignInChangePasswordBinding>(FragmentWebViewSignInChangePasswordBinding::inflate) {

    /**
     * Field injection, so this must be set before viewModel is first read, because the delegate
     * below asks this factory for the instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * userProfileData.
     */
    internal val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays null until MSAL reports creation. It is written only in onCreated and read by the
     * edit-button handler.
     */
    private var msalApplication: ISingleAccountPublicClientApplication? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new single-account MSAL application replaces the previous one
        // each time. Creation is asynchronous, and taps on the edit button before onCreated fires
        // show the inline error.
        initialiseMSAlApplication()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        observeAll()
    }

    private fun observeAll() {
        // Bound to the view lifecycle, so the toast and error view are touched only while the
        // binding exists. This branch does not hide the error on success; onSuccess already hides
        // it before the profile load.
        viewModel.userProfileData.observe(viewLifecycleOwner) {
            if (it) {
                KdsToast(binding.root, 0).show(
                    getString(R.string.password_success_title),
                    getString(R.string.password_success_message),
                    ToastState.SUCCESS
                )
            } else {
                binding.errorMessage.visibility = View.VISIBLE
            }
        }
    }

    private fun initialiseMSAlApplication() {
        // When the fragment has no context, no application is created and the previous one is
        // kept.
        context?.also {
            PublicClientApplication.createSingleAccountPublicClientApplication(
                it,
                viewModel.getAuthConfig(),
                object :
                    IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication?) {
                        // MSAL application created successfully
                        msalApplication = application
                    }

                    // On failure msalApplication keeps its previous value, which is null on first
                    // resume, so a tap on the edit button then shows the inline error.
                    override fun onError(exception: MsalException?) {
                        // MSAL application creation failed
                    }
                }
            )
        }
    }

    private fun initializeViews() {
        binding.editPassword.setSafeOnClickListener {
            // While no MSAL application exists the flow cannot start, so the inline error is shown.
            if (msalApplication == null) binding.errorMessage.visibility = View.VISIBLE
            // Null-safe call, so without an application the tap ends after showing the error.
            msalApplication?.getCurrentAccountAsync(object :
                ISingleAccountPublicClientApplication.CurrentAccountCallback {
                override fun onAccountLoaded(activeAccount: IAccount?) {
                    // The policy chosen by the view model decides which authority URL the request
                    // is sent to.
                    val passwordPolicy = viewModel.getPasswordPolicy()
                    // The account is loaded now, begin interactive authentication
                    activity?.let { activity ->
                        val authParams =
                            AcquireTokenParameters.Builder()
                                .startAuthorizationFromActivity(activity)
                                .fromAuthority(viewModel.getAuthorityUrl(passwordPolicy))
                                .withAuthorizationQueryStringParameters(
                                    arrayListOf<Map.Entry<String, String>>(AbstractMap.SimpleEntry(CLIENT, viewModel.getBannerUrlName()))
                                )
                                .withScopes(viewModel.getClientId())
                                .forAccount(activeAccount)
                                .withPrompt(Prompt.WHEN_REQUIRED)
                                .withCallback(getAuthCallBack())
                                .build()

                        // The result arrives asynchronously in the callback built by
                        // getAuthCallBack.
                        msalApplication?.acquireToken(authParams)
                    }
                }

                // Account changes are ignored, so the flow continues only from onAccountLoaded.
                override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                }

                override fun onError(exception: MsalException) {
                    /* Fail gracefully */
                    binding.errorMessage.visibility = View.VISIBLE
                }
            })
        }

        binding.headerPassword.setAccessibilityHeadingCompat(true)
    }

    private fun getAuthCallBack(): AuthenticationCallback =
        object : AuthenticationCallback {
            // Cancelling leaves the error view as it was.
            override fun onCancel() {
                /* Fail gracefully */
            }

            // Clears any earlier error first. The result of the profile load comes back later
            // through the userProfileData observer.
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                /* Successfully got a token, use it to load the customer profile */
                binding.errorMessage.visibility = View.GONE
                viewModel.getCustomerProfile(authenticationResult)
            }

            override fun onError(exception: MsalException?) {
                /* Fail gracefully */
                binding.errorMessage.visibility = View.VISIBLE
            }
        }

    companion object {
        /**
         * Key of the query-string parameter that carries the banner name.
         */
        private const val CLIENT = "client"
    }
}
