/*
 * Runs a WebView flow for adding or editing a payment card that starts on a sign-in page. When a
 * sign-in page finishes loading, a script pre-fills and locks the email field. When the page then
 * navigates to a home URL, the WebView is sent instead to the add or edit form chosen by the mode.
 * A completion URL closes the flow by going back or by finishing the host activity with the card
 * id. All options come from the arguments bundle written by create and are read back through
 * getters.
 */
package com.taltelin.mobile.wallet.ui.weblogin

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentAddEditWebLoginBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.wallet.ui.CardManagementHost
import com.taltelin.mobile.wallet.viewmodel.AddEditWebLoginViewModel
import javax.inject.Inject

/**
 * Fragment used for add/edit card webview
 */
class AddEditWebLoginFragment :
    ViewBindingFragment<FragmentAddEditWebLoginBinding>(FragmentAddEditWebLoginBinding::inflate) {

    companion object {
        const val TAG = "AddEditWebLoginFragment"

        // Fragment creation bundle extra tags
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_FINISH_ACTIVITY = "EXTRA_FINISH_ACTIVITY"
        private const val EXTRA_NEXT_STEP = "EXTRA_NEXT_STEP"
        private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
        private const val EXTRA_EMAIL_ADDRESS = "EXTRA_EMAIL_ADDRESS"
        private const val EXTRA_AUTO_SAVE_CARDS = "EXTRA_AUTO_SAVE_CARDS"
        private const val EXTRA_FROM_PHARMACY = "EXTRA_FROM_PHARMACY"

        /**
         * Create new AddEditWebLoginFragment instance
         * [finishActivity] will close the activity which launched the fragment.
         * [emailAddress] will pre-fill and disable the email field in the signIn form
         * [autosaveCards] is passed on when building the add card URL
         */
        fun create(
            mode: Mode,
            finishActivity: Boolean,
            autosaveCards: Boolean = false,
            emailAddress: String? = null,
            cardId: String? = null,
            fromPharmacy: Boolean
        ): AddEditWebLoginFragment {
            // Each option is stored under its own key; the mode is stored as a Serializable so the
            // mode getter can cast it back.
            val fragment = AddEditWebLoginFragment()
            val bundle = Bundle().apply {
                putString(EXTRA_EMAIL_ADDRESS, emailAddress)
                putBoolean(EXTRA_FINISH_ACTIVITY, finishActivity)
                putBoolean(EXTRA_AUTO_SAVE_CARDS, autosaveCards)
                putString(EXTRA_CARD_ID, cardId)
                putBoolean(EXTRA_FROM_PHARMACY, fromPharmacy)
                putSerializable(EXTRA_NEXT_STEP, mode)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Script that periodically removes the Google login option, pre-fills and disables the
         * email field and focuses the password field on the signIn form
         */
        fun populateAndDisableJs(emailAddress: String): String {
            // Backslashes are escaped before quotes, because doing it the other way would double
            // the backslash just added for each quote. For example, O'Brien becomes O\'Brien
            // inside the single-quoted JS literal.
            val escapedEmail = emailAddress.replace("\\", "\\\\").replace("'", "\\'")
            // The script polls every 100 ms because the form elements may appear after
            // onPageFinished fires. The disabled === false check means the email is written only
            // while the input is still enabled, and writing it also disables the input.
            return """
            let popAndDisable
            if (!popAndDisable) {
                popAndDisable = setInterval(() => {
                    var google = document.getElementById('google-login-button');
                    var hr = document.getElementsByClassName('HorizontalRule')[0];
                    if (google && hr) {
                        google.remove();
                        hr.remove();
                    }
                    var signInInput = document.getElementById('SignIn-emailInput');
                    var passwordInput = document.getElementById('SignIn-passwordInput');
                    
                    if (signInInput && passwordInput && signInInput.disabled === false) {
                        signInInput.value = '$escapedEmail';
                        signInInput.disabled = true;
                        passwordInput.focus();
                    }
                }, 100);
            }
        """
        }

        /**
         * Stops the timer started by populateAndDisableJs and clears its handle, so polling does
         * not continue after leaving the sign-in page.
         */
        private const val CLEAR_INTERVAL =
            """
            clearInterval(popAndDisable);
            popAndDisable = null; 
        """

        /**
         * The mode chooses the action bar title and which form URL loadWebForm loads.
         */
        enum class Mode {
            ADD, EDIT
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: AddEditWebLoginViewModel by viewModels { viewModelFactory }

    /**
     * Falls back to ADD when the argument is missing or is not a Mode.
     */
    private val mode
        get() = arguments?.getSerializable(EXTRA_NEXT_STEP) as? Mode ?: Mode.ADD

    /**
     * An empty string is used when no card id was given; this value is passed to editCardUrl in
     * EDIT mode.
     */
    private val cardId
        get() = arguments?.getString(EXTRA_CARD_ID) ?: ""

    /**
     * Read once on first access, so the arguments must already be set by then.
     */
    private val fromPharmacy: Boolean by lazy {
        arguments?.getBoolean(EXTRA_FROM_PHARMACY, false) ?: false
    }

    /**
     * Null when create got no email; setupWebView then falls back to the view model's address.
     */
    private val emailAddress: String?
        get() = arguments?.getString(EXTRA_EMAIL_ADDRESS)

    private val autoSaveCards: Boolean
        get() = arguments?.getBoolean(EXTRA_AUTO_SAVE_CARDS) ?: false

    // Helper property which determines if activity should finish on Complete
    internal val finishActivity: Boolean
        get() = arguments?.getBoolean(EXTRA_FINISH_ACTIVITY) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialize()
        // Remote WebView debugging is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        setupWebView()

        // The client must be installed before this first load so that onPageFinished and the URL
        // checks see the sign-in page.
        webViewLoadUrl(viewModel.getSignInUrl())
    }
    override fun updateActionBar() {
        super.updateActionBar()

        val titleId = when (mode) {
            Mode.ADD -> R.string.payment_add_card_title
            Mode.EDIT -> R.string.payment_edit_card_title
        }

        val actionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar
        actionBar?.let {
            it.title = getString(titleId)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    private fun webViewLoadUrl(url: String) {
        Log.d(TAG, "loadUrl - URL: $url")

        binding.webLoginWebview.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val binding = binding
        // Resolved once during setup, so every later sign-in page load gets the same address
        // injected.
        val emailAddress = emailAddress ?: viewModel.getEmailAddress()

        binding.webLoginWebview.settings.domStorageEnabled = true
        binding.webLoginWebview.settings.javaScriptEnabled = true
        binding.webLoginWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished - URL: $url")

                // The loading indicator is swapped for the web content after any page finishes,
                // including pages that failed to load.
                binding.webviewLoadingGroup.visibility = View.GONE
                binding.webLoginWebContainer.visibility = View.VISIBLE

                // Injection happens only on URLs that the view model recognises as sign-in pages.
                if (viewModel.matchesSignIn(url)) {
                    binding.webLoginWebview.evaluateJavascript(populateAndDisableJs(emailAddress)) { }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors are only logged; the page is left as the WebView rendered it, and no
                // retry or navigation happens.
                super.onReceivedError(view, request, error)

                Log.e(
                    TAG,
                    "(${error?.errorCode} ${error?.description}) ${request?.method} ${request?.url}"
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                Log.e(
                    TAG,
                    "(${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}) ${request?.method} ${request?.url}"
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading - URL: ${request?.url}")
                val url = request?.url.toString()
                // Returning true stops the WebView from loading the requested URL itself. For a
                // home URL, the interval is cleared first and then the form is loaded in its
                // place. For a completion URL, the card id found in it finishes the activity when
                // finishActivity is set. If there is no id, or finishActivity is false, the flow
                // goes back. Any other URL returns false and loads normally.
                return when {
                    viewModel.matchesHome(url) -> {
                        binding.webLoginWebview.evaluateJavascript(CLEAR_INTERVAL) { }
                        loadWebForm()
                    }
                    viewModel.matchesComplete(url) -> {
                        viewModel.getCardIdFromUrl(url)
                            ?.let { cardId ->
                                if (finishActivity) {
                                    navigateBackFinishActivity(cardId)
                                } else {
                                    navigateBack()
                                }
                            }
                            ?: navigateBack()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Loads the form for the current mode and always returns true, so the caller can use the
     * result directly as the shouldOverrideUrlLoading answer.
     */
    internal fun loadWebForm(): Boolean {
        when (mode) {
            Mode.ADD -> webViewLoadUrl(viewModel.addCardUrl(fromPharmacy, autoSaveCards))
            Mode.EDIT -> webViewLoadUrl(viewModel.editCardUrl(fromPharmacy, cardId))
        }

        return true
    }

    internal fun navigateBack() {
        // Leaves the flow through the activity's normal back handling.
        requireActivity().onBackPressed()
    }

    /**
     * The hosting activity must implement CardManagementHost; any other host, or no attached
     * activity, throws IllegalStateException.
     */
    internal fun navigateBackFinishActivity(cardId: String) {
        val hostActivity = activity
        when (hostActivity) {
            is CardManagementHost -> hostActivity.onNavigateBackFinishActivity(cardId, false)
            else -> throw IllegalStateException("Fragment must be called from CardManagementHost activity")
        }
    }
}
