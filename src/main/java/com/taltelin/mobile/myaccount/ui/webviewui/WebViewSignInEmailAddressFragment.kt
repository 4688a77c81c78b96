/*
 * Shows the active profile's email address and lets the user change it through an MSAL
 * single-account client. onViewCreated starts building the client asynchronously, begins observing
 * the profile, then wires the edit button. The client is stored in msalApplication only when
 * creation succeeds, so taps before that, or after a failed creation, do nothing. A tap loads the
 * current account, then starts an interactive token request against the change-email policy
 * authority, adding the banner name as an extra query parameter. Success hides the error label and
 * signs the user out through the shared view model, while any MSAL error shows the label.
 */
package com.taltelin.mobile.myaccount.ui.webviewui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.FragmentWebViewSignInEmailAddressBinding
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.exception.MsalException
import java.util.AbstractMap
import javax.inject.Inject

class WebViewSignInEmailAddressFragment : ViewBindingFragment<FragmentWebViewSignInEmailAddressBinding>(
    FragmentWebViewSignInEmailAddressBinding::inflate
) {
    /**
     * Null until the creation callback fires, and every use goes through a safe call, so a pending
     * or failed creation leaves the edit button inert.
     */
    private var msalApplication: ISingleAccountPublicClientApplication? = null
    companion object {
        private const val CLIENT = "client"
    }
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so this fragment reads the same instance and state the
     * activity holds rather than a copy of its own.
     */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    private fun observeAll() {
        viewModel.activeProfileLiveData().observe(viewLifecycleOwner) {
            // A null profile or missing address becomes an empty string, so the label still shows
            // its template with nothing filled in.
            setCurrentEmailAddress(it?.emailAddress.orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Client creation starts first so it has as long as possible to finish before the button
        // wired in initializeViews can be tapped.
        initialiseMSAlApplication()
        observeAll()
        initializeViews()
    }

    private fun initialiseMSAlApplication() {
        context?.let {
            PublicClientApplication.createSingleAccountPublicClientApplication(
                it,
                viewModel.getAuthConfig(),
                object :
                    IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        msalApplication = application
                    }

                    override fun onError(exception: MsalException) {
                        // Checks for a view first, so the binding is only touched while the
                        // fragment still has one.
                        view?.let { binding.errorMessage.visibility = View.VISIBLE }
                    }
                },
            )
        }
    }

    private fun initializeViews() {
        binding.editEmailAddress.setSafeOnClickListener {
            // The account lookup is asynchronous, so the token request is built inside its
            // callback, where the loaded account, possibly null, is available to forAccount.
            msalApplication?.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                override fun onAccountLoaded(activeAccount: IAccount?) {
                    // Skipped if the fragment is no longer attached to an activity, because the
                    // authorization UI has to start from one.
                    activity?.let {
                        val changeEmailPolicy = viewModel.getChangeEmailPolicy()
                        // The banner is passed to the authorization page as the "client" query parameter
                        val parameters: MutableList<Map.Entry<String, String>> = ArrayList()
                        parameters.add(
                            AbstractMap.SimpleEntry(
                                CLIENT,
                                viewModel.getBannerUrlName()
                            )
                        )
                        // WHEN_REQUIRED shows the sign-in UI only if the policy needs user input,
                        // and the client id is passed as the only scope.
                        val acquireTokenParameters =
                            AcquireTokenParameters.Builder()
                                .startAuthorizationFromActivity(it)
                                .fromAuthority(
                                    viewModel
                                        .getAuthorityUrl(changeEmailPolicy)
                                )
                                .withAuthorizationQueryStringParameters(parameters)
                                .withScopes(viewModel.getClientId())
                                .forAccount(activeAccount)
                                .withPrompt(Prompt.WHEN_REQUIRED)
                                .withCallback(getAuthCallBack())
                                .build()
                        msalApplication?.acquireToken(acquireTokenParameters)
                    }
                }
                // Account changes are ignored and only the account loaded above drives this flow.
                override fun onAccountChanged(
                    priorAccount: IAccount?,
                    currentAccount: IAccount?
                ) {}

                // A failed account lookup shows the same error label as a failed client creation.
                override fun onError(exception: MsalException) {
                    binding.errorMessage.visibility = View.VISIBLE
                }
            })
        }
        binding.headerEmail.setAccessibilityHeadingCompat(true)
    }
    private fun getAuthCallBack() : AuthenticationCallback{
        return object : AuthenticationCallback {
            /**
             * A cancelled request leaves the screen unchanged, and any earlier error stays
             * visible.
             */
            override fun onCancel() {}
            override fun onError(exception: MsalException?) {
                binding.errorMessage.visibility = View.VISIBLE
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                binding.errorMessage.visibility = View.GONE
                // The user is signed out after a successful change, with the "Log_Out" label and
                // the current activity passed to the view model.
                viewModel.signOutUser("Log_Out", activity)
            }

        }
    }

    /**
     * The address is inserted into the R.string.current_email template, and an empty address
     * yields the template with an empty slot.
     */
    private fun setCurrentEmailAddress(emailAddress: String) {
        val emailVal = getString(R.string.current_email, emailAddress)
        binding.currentEmailAddress.text = emailVal
    }
}
