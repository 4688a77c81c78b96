/*
 * Drives the security-question step of pharmacy sign-in. The arguments give the view model its
 * questions once. The submit button sends the typed answer with the user id, the device-trust
 * checkbox and the biometric flag. Collected view states update the question text, the button's
 * loading spinner and the error dialogs. A MoveTo state passes its destination to the
 * activity-scoped login view model.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLoginSecurityQuestionFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * The sign-in step that asks one of the patient's security questions at a time; the answer goes to
 * [SecurityQuestionsViewModel], and where it leads is handed to the login host.
 */
class SecurityQuestionsFragment :
    ViewBindingFragment<PharmacyLoginSecurityQuestionFragmentBinding>(PharmacyLoginSecurityQuestionFragmentBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val hostViewModel: PharmacyLoginViewModel by activityViewModels { viewModelFactory }

    private val viewModel: SecurityQuestionsViewModel by viewModels { viewModelFactory }

    /**
     * Read from the arguments on each access. A missing id gives an empty string, and below, a
     * missing flag gives false.
     */
    private val userId: String get() = requireArguments().getString(ARG_USER_ID).orEmpty()

    private val isBiometricAuth: Boolean get() = requireArguments().getBoolean(ARG_BIOMETRIC_AUTH)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after recreation, the retained view model keeps its questions.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            viewModel.init(requireArguments().getParcelableArrayList<SecurityQuestionsResponse>(ARG_QUESTIONS))
        }
        binding.pharmacyLoginSecurityQuestionSubmitButtonId.setSafeOnClickListener {
            viewModel.validateAnswer(
                binding.pharmacyLoginSecurityAnswerText.text,
                userId,
                binding.pharmacyLoginSecurityQuestionDeviceTrustId.isChecked,
                isBiometricAuth
            )
        }
        // Collection is tied to the view's lifecycle and suspends while the fragment is not
        // resumed, so the binding is not touched while paused or after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.viewState.collect { state ->
                binding.pharmacyLoginSecurityQuestionSubmitButtonId.isLoading =
                    state == SecurityQuestionsViewModel.ViewState.Loading
                // Loading only sets the button spinner above, and InitialState changes nothing.
                when (state) {
                    SecurityQuestionsViewModel.ViewState.InitialState,
                    SecurityQuestionsViewModel.ViewState.Loading -> Unit
                    is SecurityQuestionsViewModel.ViewState.ShowQuestion ->
                        binding.pharmacyLoginSecurityQuestionText.text = state.question
                    is SecurityQuestionsViewModel.ViewState.InvalidAnswer -> {
                        // A wrong answer brings a new question: its text replaces the old one, the
                        // answer field is cleared and the error dialog is shown.
                        binding.pharmacyLoginSecurityQuestionText.text = state.newQuestion
                        binding.pharmacyLoginSecurityAnswerText.setText(null)
                        showError(state.error)
                    }
                    is SecurityQuestionsViewModel.ViewState.Error -> showError(state.genericError)
                    is SecurityQuestionsViewModel.ViewState.MoveTo -> hostViewModel.navigateTo(state.destination)
                }
            }
        }
    }

    private fun showError(error: PharmacyGenericError) {
        // Skipped when the fragment has no context, because the dialog needs one.
        context?.let { error.show(childFragmentManager, it, activity) }
    }

    companion object {
        private const val ARG_QUESTIONS = "ARG_QUESTIONS"
        private const val ARG_USER_ID = "ARG_USER_ID"
        private const val ARG_BIOMETRIC_AUTH = "ARG_BIOMETRIC_AUTH"

        fun newInstance(questions: List<SecurityQuestionsResponse>, userId: String, isBiometricAuth: Boolean) =
            SecurityQuestionsFragment().apply {
                // The questions are copied into an ArrayList, the type that getParcelableArrayList
                // reads back.
                arguments = bundleOf(
                    ARG_QUESTIONS to ArrayList(questions),
                    ARG_USER_ID to userId,
                    ARG_BIOMETRIC_AUTH to isBiometricAuth
                )
            }
    }
}
