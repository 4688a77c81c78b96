/*
 * Hosts the email verification screen shown after account creation. It renders the screen with
 * Compose and routes resend and submit taps to a registration view model scoped to the hosting
 * activity, so other fragments in that activity share its state. Once the view exists, the
 * fragment marks the verify screen active and starts collecting OTP send results, showing a
 * success toast for resend events. The flag is cleared again when the view is destroyed.
 */
package com.taltelin.mobile.registration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.registration.ui.RegistrationViewModel.OTPSendState
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Lets users validate email post create account
 */
class VerifyEmailPostCreateAccountFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the delegate asks for the factory
     * on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RegistrationViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Lazy because requireContext throws before attachment; the first read happens in
     * onCreateView, after the fragment is attached.
     */
    private val isTablet by lazy {
        !LayoutTypeSpecifications.isThisDeviceSmall(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        KdsTheme {
            VerifyEmailPostCreateAccountScreen(
                viewModel.registrationInformationLiveData,
                isTablet,
                VerifyEmailHandler(
                    onResendBtnTapped = { viewModel.sendOtpToEmail(it) },
                    onSubmitTapped = { code ->
                        viewModel.validateEmail(code)
                    }
                ),
                viewModel.otpSentSuccessfully,
                viewModel.verifyEmailState
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the false call in onDestroyView, so the flag is set only while this view
        // exists.
        viewModel.updateVerifyScreen(true)
        observeAll()
    }

    private fun observeAll() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // Collection starts on each resume and is cancelled on pause, so no toast is shown
                // while the screen is in the background.
                repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    viewModel.otpSentSuccessfully
                        .collect { otpSendState ->
                            when (otpSendState) {
                                is OTPSendState.ShowToast -> {
                                    // A null view means the view is already gone, and the toast is
                                    // skipped.
                                    view?.let {
                                        KdsToast(viewLifecycleOwner, it, 0).show(
                                            context?.getString(R.string.code_sent) ?: CODE_SENT,
                                            context?.getString(R.string.sms_code_resent_msg)
                                                ?: CODE_SENT_MSG,
                                            ToastState.SUCCESS
                                        )
                                    }
                                }
                                is OTPSendState.Success,
                                is OTPSendState.Failure,
                                is OTPSendState.Nothing -> {
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.updateVerifyScreen(false)
    }

    companion object {
        /**
         * Fallback toast texts, used only when context is null.
         */
        private const val CODE_SENT = "Code Sent"
        private const val CODE_SENT_MSG = "Your new code is on the way!"
    }
}
