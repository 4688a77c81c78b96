/*
 * Opens an add or edit card flow in a web view after sign-in and returns the resulting card to the
 * caller. `create` packs the arguments into a bundle, and `onCreate` reads them back and hands
 * them to `LoginAddEditViewModel`. `onStart` configures the web view and loads the view model's
 * sign-in URL. The web view client forwards finished pages and navigation decisions to the view
 * model. The view model answers with events that run JavaScript, load another URL or deliver the
 * card through the fragment result API. `onStop` detaches the client and blanks the page, and
 * `onStart` rebuilds both when the fragment is shown again.
 */
package com.taltelin.mobile.wallet.ui.addeditcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.databinding.FragmentLoginAddEditCardBinding
import com.taltelin.mobile.wallet.ui.WalletFrom
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Hosts a web view in which the user adds or edits a card after signing in.
 */
class LoginAddEditCardFragment :
    ViewBindingFragment<FragmentLoginAddEditCardBinding>(FragmentLoginAddEditCardBinding::inflate) {

    companion object {
        /**
         * Creates a new LoginAddEditCardFragment with the given arguments.
         */
        @Suppress("LongParameterList")
        fun create(
            containerId: Int,
            mode: WebviewMode,
            cardId: String? = null,
            vaultCardId: String? = null,
            alwaysSave: Boolean = false,
            from: WalletFrom?
        ) = LoginAddEditCardFragment().apply {
            // The keys written here are the same private constants `onCreate` reads, so a key
            // renamed in one place must be renamed in the other.
            val bundle = Bundle()
            bundle.putInt(CONTAINER_ID_ARG, containerId)
            bundle.putParcelable(MODE, mode)
            bundle.putString(CARD_ID, cardId)
            bundle.putString(VAULT_CARD_ID, vaultCardId)
            bundle.putBoolean(ALWAYS_SAVE, alwaysSave)
            // `from` is stored even when it is null, so `WALLET_FROM` is always present in bundles
            // built by `create`.
            bundle.putSerializable(WALLET_FROM, from)
            arguments = bundle
        }

        /**
         * This logTag is used for this [LoginAddEditCardFragment] class
         */
        const val TAG = "LoginAddEditCardFragment"

        /**
         * This is the request key a parent must register a fragment result listener under to
         * receive the card bundle.
         */
        const val LOGIN_ADD_EDIT_RESULT = "LOGIN_ADD_EDIT_RESULT"

        const val ADD_EDIT_CARD_DATA = "ADD_EDIT_CARD_DATA"

        private const val CONTAINER_ID_ARG = "CONTAINER_ID_ARG"
        private const val MODE = "MODE"
        private const val CARD_ID = "CARD_ID"
        private const val VAULT_CARD_ID = "VAULT_CARD_ID"
        private const val WALLET_FROM = "WALLET_FROM"
        private const val ALWAYS_SAVE = "ALWAYS_SAVE"
    }

    /**
     * This must be injected before `viewModel` is first read in `onCreate`, because the
     * `viewModels` lambda reads this factory when the view model is first created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: LoginAddEditViewModel by viewModels { viewModelFactory }

    private var walletFrom: WalletFrom? = null
    /**
     * Reading this before `onCreate` assigns it throws `IllegalStateException`.
     */
    private var containerId: Int by Delegates.notNull()
    /**
     * `updateActionBar` reads this, so it must run after `onCreate`.
     */
    private lateinit var mode: WebviewMode
    private var cardId: String? = null
    private var vaultCardId: String? = null
    private var alwaysSave: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // `getInt` yields 0 if the key is absent.
        containerId = bundle.getInt(CONTAINER_ID_ARG)
        if (bundle.containsKey(WALLET_FROM)) {
            // Because `create` always puts this key, the nullable cast also covers a null `from`.
            walletFrom = bundle.getSerializable(WALLET_FROM) as WalletFrom?
        }
        // A missing or null mode falls back to `WebviewMode.Add`.
        mode = bundle.getParcelable(MODE) ?: WebviewMode.Add
        cardId = bundle.getString(CARD_ID)
        vaultCardId = bundle.getString(VAULT_CARD_ID)
        alwaysSave = bundle.getBoolean(ALWAYS_SAVE, false)

        // This runs again on every `onCreate`, including after recreation, with the same argument
        // values.
        viewModel.initViewModel(mode, alwaysSave, cardId, vaultCardId, walletFrom)
    }

    //////////////////////////////////////////////////////////////////
    // Init
    //////////////////////////////////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading group stays in front until `onPageFinished`, `EvaluatePopulateAndDisable` or
        // `WebViewLoaded` swaps the visibility.
        binding.laecWebviewLoadingGroup.isVisible = true
        binding.laecWebLoginWebview.isVisible = false

        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // Setup is repeated on each start because `onStop` replaces the client with a plain one.
        setupWebView()
        webViewLoadUrl(viewModel.getSignInUrl())
    }

    override fun onStop() {
        with(binding.laecWebLoginWebview) {
            // The plain client is installed before loading `about:blank`, so that blank page does
            // not reach `viewModel.onPageFinished`.
            webViewClient = WebViewClient()
            loadUrl("about:blank")
            stopLoading()
        }

        super.onStop()
    }

    override fun updateActionBar() {
        super.updateActionBar()
        // The `when` has no `else`, so a new `WebviewMode` needs its own branch here. All three
        // add modes share one title.
        val title = when (mode) {
            WebviewMode.Add -> R.string.add_card
            WebviewMode.AddEbt -> R.string.add_card
            WebviewMode.AddEither -> R.string.add_card
            WebviewMode.Edit -> R.string.edit_card
        }
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = getString(title)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }

    //////////////////////////////////////////////////////////////////
    // Observers
    //////////////////////////////////////////////////////////////////
    private fun setupObservers() {
        // Observing with `viewLifecycleOwner` ties the observer to the view, so events are not
        // handled after the view is destroyed.
        viewModel.loginAddEditEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is LoginAddEditViewModel.LoginAddEditEvent.EvaluatePopulateAndDisable -> {
                    Log.d(TAG, "evaluating populateAndDisable")
                    binding.laecWebviewLoadingGroup.isVisible = false
                    binding.laecWebLoginWebview.isVisible = true
                    // The script's result is ignored.
                    binding.laecWebLoginWebview.evaluateJavascript(event.populateAndDisableJs) { }
                }
                is LoginAddEditViewModel.LoginAddEditEvent.EvaluateClearInterval -> {
                    Log.d(TAG, "evaluating clearInterval")
                    binding.laecWebLoginWebview.evaluateJavascript(event.clearIntervalJs) {}
                }
                is LoginAddEditViewModel.LoginAddEditEvent.EvaluateSessionStorage -> {
                    Log.d(TAG, "evaluating sessionStorage")
                    // The callback receives the script's result as a JSON-encoded string, for
                    // example a quoted string or `null`, and passes it unparsed to the view model.
                    binding.laecWebLoginWebview.evaluateJavascript(event.sessionStorageJs) { cardV2Str ->
                        Log.d(TAG, "sessionStorage cardV2Str received")
                        viewModel.onCardV2Returned(cardV2Str)
                    }
                }
                is LoginAddEditViewModel.LoginAddEditEvent.NavigateToAddEditUrl -> {
                    Log.d(TAG, "navigating to the add/edit web form")
                    webViewLoadUrl(event.url)
                }
                is LoginAddEditViewModel.LoginAddEditEvent.FinishAndReturnData -> {
                    Log.d(TAG, "Setting card data in PaymentMethodViewModel")
                    // The card goes to the listener under `LOGIN_ADD_EDIT_RESULT`. This handler
                    // does not pop or remove the fragment.
                    setFragmentResult(
                        LOGIN_ADD_EDIT_RESULT,
                        bundleOf(ADD_EDIT_CARD_DATA to event.card)
                    )
                }
                // `WebViewLoaded` is matched by equality rather than `is`, so it is a single
                // instance.
                LoginAddEditViewModel.LoginAddEditEvent.WebViewLoaded -> {
                    binding.laecWebviewLoadingGroup.isVisible = false
                    binding.laecWebLoginWebview.isVisible = true
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////
    // WebViewClient
    //////////////////////////////////////////////////////////////////
    private fun webViewLoadUrl(url: String) {
        Log.d(TAG, "webViewLoadUrl: $url")
        binding.laecWebLoginWebview.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.run {
            // DOM storage is enabled because `EvaluateSessionStorage` runs a script that reads the
            // page's session storage.
            laecWebLoginWebview.settings.domStorageEnabled = true
            laecWebLoginWebview.settings.javaScriptEnabled = true

            laecWebLoginWebview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d(TAG, "onPageFinished: $url")
                    laecWebviewLoadingGroup.isVisible = false
                    laecWebLoginWebview.isVisible = true
                    // A null URL reaches the view model as an empty string.
                    viewModel.onPageFinished(url ?: "")
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Load errors are only logged. The view model is not told, and the loading
                    // state is left unchanged.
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
                    Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url}")
                    // If `request` is null, Kotlin's nullable `toString()` produces the text
                    // "null" rather than throwing.
                    val url = request?.url.toString()
                    // Returning true stops the web view from loading the URL, while false lets it
                    // load normally.
                    return viewModel.shouldOverrideUrlLoading(url)
                }
            }
        }
    }
}
