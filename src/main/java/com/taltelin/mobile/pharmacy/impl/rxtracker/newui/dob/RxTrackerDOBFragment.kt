/*
 * Collects a guest's date of birth so the prescription status behind a link can be looked up, with
 * signing in or enrolling as alternatives. Each edit in the date field is passed to the screen's
 * view model, which answers with view states that this fragment renders: loading, an error dialog,
 * an invalid-date message, reformatted text, sign-in visibility, or a result forwarded to the
 * activity-scoped view model. The link URL and first name come from the arguments set by
 * newInstance. A successful login repeats the status request with an empty date.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDobBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerViewModel
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBViewModel.RxTrackerDobViewState
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

@Suppress("TooManyFunctions")
class RxTrackerDOBFragment : ViewBindingFragment<RxtrackerDobBinding>(
    RxtrackerDobBinding::inflate
) {
    /**
     * Both view models below are built from this factory, so it must be injected before either is
     * first accessed.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RxTrackerDOBViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the host activity, so this instance is shared beyond this fragment; forwarded
     * lookup results are handed to it.
     */
    private val rxViewModel: RxTrackerViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Last text this fragment wrote into the date field; the text watcher compares against it so
     * that its own setText call is not sent back to the view model.
     */
    var dateCurrentText = ""

    /**
     * Read on first use, in a click handler, a forwarded result or a login result; throws if the
     * fragment was created without the link argument.
     */
    private val linkUrl: String by lazy {
        arguments?.getString(EXTRA_LINK_URL) ?: throw IllegalStateException("Link Url can't be null")
    }

    /**
     * A missing first name becomes an empty string, so the guest body and the status request still
     * work, just without a name.
     */
    private val firstName: String by lazy {
        arguments?.getString(EXTRA_FIRST_NAME) ?: ""
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
        setupObservers()
        viewModel.configureView()

        binding.dobGuestBody.setText(getString(R.string.pharmacy_rx_tracker_notify_guest_info, firstName))

        // Sends the field text as displayed, formatting included; the view model decides validity
        // and answers with InvalidDob or another state.
        binding.dobContinueBtn.setSafeOnClickListener {
            viewModel.getRxStatus(
                linkUrl,
                binding.dobEditText.text.toString(),
                firstName
            )
        }
        binding.dobEnrollBtn.setSafeOnClickListener {
            viewModel.fireEnrollAnalytics()
            // The view model builds the enroll URL from the dashboard URL string; it is opened in
            // a browser, or an error message is shown if none can handle it.
            val intent = IntentUtil.buildIntentForOpeningWebpage(
                Uri.parse(
                    viewModel.getBannerizedEnrollUrl(
                        getString(
                            R.string.pharmacy_url_v1_dashboard
                        )
                    )
                ).toString()
            )
            context?.startIntentOrShowError(
                intent,
                getString(R.string.error_no_browser_client)
            )
        }

        binding.dobSignInBtn.setSafeOnClickListener {
            // Nothing happens when the fragment is detached; the login outcome comes back through
            // onActivityResult under LOGIN_REQUEST_CODE.
            context?.let {
                viewModel.fireSignInAnalytics()
                startActivityForResult(
                    PharmacyLoginActivity.build(
                        it,
                        false
                    ),
                    LOGIN_REQUEST_CODE
                )
            }
        }
    }

    private fun setupObservers() {
        viewModel.dobViewState.observe(viewLifecycleOwner) {
            handleDobViewState(it)
        }
    }

    @Suppress("ComplexMethod")
    private fun handleDobViewState(result: RxTrackerDobViewState) {
        when (result) {
            // Hides the form and any old error while the request runs.
            RxTrackerDobViewState.Loading -> {
                binding.dobGuestContainer.isGone = true
                binding.dobInvalidMessage.isGone = true
                binding.progressBar.isVisible = true
            }
            is RxTrackerDobViewState.Failure -> {
                // The form stays visible so the user can retry after dismissing the dialog.
                binding.dobGuestContainer.isVisible = true
                binding.dobInvalidMessage.isGone = true
                binding.progressBar.isGone = true
                showAlertDialog(result.genericError)
            }
            is RxTrackerDobViewState.ForwardState -> rxViewModel.handleRxTrackerResult(result.state, linkUrl, firstName)
            is RxTrackerDobViewState.InvalidDob -> {
                // Skipped when detached. The message is resolved once and used for both the label
                // and analytics; the analytics message may be null.
                context?.let { context ->
                    val strMessage = result.message.asString(context)
                    viewModel.fireDOBErrorAnalytics(strMessage, result.analyticsMsg?.asString(context),
                        result.responseCode)
                    binding.dobGuestContainer.isVisible = true
                    binding.progressBar.isGone = true
                    binding.dobInvalidMessage.setMessageLabel(strMessage)
                    binding.dobInvalidMessage.isVisible = true
                }
            }
            is RxTrackerDobViewState.DobText -> {
                setDobText(result.formattedDate, result.currentPosition)
            }
            is RxTrackerDobViewState.SignInState -> {
                showHideSignIn(result.showSignIn)
            }
            is RxTrackerDobViewState.DobRequired -> {
                // Ends any loading state and shows the form, with sign-in offered or not as the
                // state says.
                binding.progressBar.isGone = true
                showHideSignIn(result.showSignIn)
                binding.dobGuestContainer.isGone = false
            }
        }
    }

    /**
     * When sign-in is offered, the header reads as continuing as a guest; otherwise it asks to
     * verify the date of birth.
     */
    private fun showHideSignIn(show: Boolean) {
        binding.dobSignInGroup.isVisible = show
        binding.dobGuestHeader.text = if (show) {
            context?.getString(R.string.pharmacy_continue_as_guest)
        } else {
            context?.getString(R.string.pharmacy_rx_tracker_verify_dob_verify_text)
        }
    }

    private fun setDobText(formattedString: String, currentPosition: Int) {
        // Must be set before setText so the watcher sees identical text and skips the view model.
        dateCurrentText = formattedString
        binding.dobEditText.setText(formattedString)
        // The cursor is moved only for positions 1 through the text length; for "01/02/1990"
        // (length 10) a position of 0 or 11 leaves the selection as setText put it.
        if (currentPosition in 1..formattedString.length) {
            binding.dobEditText.setSelection(currentPosition)
        }
    }

    private fun setupEditText() {
        binding.dobEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skip text that was just set from the formatted date to avoid reformatting it again
                if (s.toString() != dateCurrentText) {
                    // Forwards the raw change details so the view model can reformat and reply
                    // with a DobText state.
                    viewModel.buildDateString(s, start, before, count)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun showAlertDialog(genericError: PharmacyGenericError) {
        // The error dialog is shown in the child fragment manager, and only while attached.
        context?.let {
            genericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After a successful login, the status is requested with no date of birth
                        // and the trailing flag set.
                        viewModel.getRxStatus(linkUrl, "", firstName, true)
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancelled login that reports a locked account hides sign-in, leaving
                        // only the guest path.
                        if (data?.getBooleanExtra(
                                EXTRA_ACCOUNT_LOCKED,
                                false
                            ) == true
                        ) {
                            showHideSignIn(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "RxTrackerDOBFragment"
        const val EXTRA_ACCOUNT_LOCKED = "EXTRA_ACCOUNT_LOCKED"
        private const val EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME"
        private const val EXTRA_LINK_URL = "EXTRA_LINK_URL"
        private const val LOGIN_REQUEST_CODE = 2589

        /**
         * Stores the first name and link URL as arguments, which the lazy properties read later.
         */
        fun newInstance(
            firstName: String,
            linkUrl: String
        ): RxTrackerDOBFragment {
            return RxTrackerDOBFragment().apply {
                val args = Bundle()
                args.putString(EXTRA_FIRST_NAME, firstName)
                args.putString(EXTRA_LINK_URL, linkUrl)
                arguments = args
            }
        }
    }
}
