/*
 * Renders the locked or temporarily unlocked state of pharmacy sign-in. A fragment-scoped view
 * model turns the arguments into a view state. That state sets the texts and decides between a
 * call-support button and a reset-questions button. Resetting hands the entry screen to the
 * activity-scoped login view model. Continuing as a guest starts the guest refill activity and
 * finishes this one.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLoginNewLockedBinding
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Tells the patient that the pharmacy account is locked (with the support number to call) or
 * temporarily unlocked (sign in again to reset the security questions); a guest refill stays open.
 * A locked account is the sign-in's result: cancelled, with EXTRA_ACCOUNT_LOCKED.
 */
class PharmacyAccountLockedFragment :
    ViewBindingFragment<PharmacyLoginNewLockedBinding>(PharmacyLoginNewLockedBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the hosting activity, while viewModel below is scoped to this fragment. Both are
     * created lazily with the injected factory, so viewModelFactory must be set before
     * onViewCreated reads them.
     */
    private val hostViewModel: PharmacyLoginViewModel by activityViewModels { viewModelFactory }

    private val viewModel: PharmacyAccountLockedViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.pharmacyLockedReasonText.messageLabel = state.warningMessage.asString(requireContext())
            binding.pharmacyLockedInstructionsId.text = state.bodyMessage.asString(requireContext())
            // Only an AccountLocked state carries a phone number; any other state leaves it null.
            val phoneNumber = (state as? PharmacyAccountLockedViewModel.ViewState.AccountLocked)?.pharmacyPhoneNumber
            // The two buttons are exclusive: call support when a number exists, reset questions
            // when there is none.
            binding.pharmacyLockedCallSupportCenterButtonId.isVisible = phoneNumber != null
            binding.pharmacyLockedResetQuestionsId.isVisible = phoneNumber == null
            binding.pharmacyOrOption.isVisible = true
            phoneNumber?.let { phone ->
                binding.pharmacyLockedCallSupportCenterButtonId.text = phone
                // The listener is set again on each state, so it dials the latest number.
                binding.pharmacyLockedCallSupportCenterButtonId.setSafeOnClickListener {
                    viewModel.sendAnalyticsForClickToCall(phone)
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }
        }
        binding.pharmacyLockedResetQuestionsId.setSafeOnClickListener {
            // The button's visible text is sent as the analytics usage context.
            viewModel.sendAnalyticsForContinueAsGuestOrResetQuestions(usageContext = binding.pharmacyLockedResetQuestionsId.text.toString())
            hostViewModel.navigateTo(PharmacyLoginViewModel.Navigation.LoginEntryScreen)
        }
        binding.pharmacyLockedContinueAsGuestButtonId.setSafeOnClickListener {
            viewModel.sendAnalyticsForContinueAsGuestOrResetQuestions(usageContext = binding.pharmacyLockedContinueAsGuestButtonId.text.toString())
            startActivity(GuestRefillActivity.build(requireContext()))
            // Finishing the login activity means going back from guest refill does not return to
            // this screen.
            activity?.finish()
        }
        // A caller that opened sign-in for a result (the Rx tracker's date of birth screen) learns
        // that the account is locked.
        if (!requireArguments().getBoolean(ARG_TEMPORARILY_UNLOCKED)) {
            // This runs on every view creation, before the savedInstanceState check, so the result
            // is set again after recreation. A temporarily unlocked account leaves any earlier
            // result unchanged.
            activity?.setResult(Activity.RESULT_CANCELED, Intent().putExtra(RxTrackerDOBFragment.EXTRA_ACCOUNT_LOCKED, true))
        }
        // init runs only on first creation; after recreation, the retained view model already
        // holds the state for the new observer.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            viewModel.init(arguments.getBoolean(ARG_TEMPORARILY_UNLOCKED), arguments.getString(ARG_MESSAGE))
        }
    }

    companion object {
        private const val ARG_TEMPORARILY_UNLOCKED = "ARG_TEMPORARILY_UNLOCKED"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * message may be null; getString then returns null, and init receives null.
         */
        fun newInstance(isTemporarilyUnlocked: Boolean, message: String?) = PharmacyAccountLockedFragment().apply {
            arguments = bundleOf(ARG_TEMPORARILY_UNLOCKED to isTemporarilyUnlocked, ARG_MESSAGE to message)
        }
    }
}
