/*
 * Drives the auto-refill enrollment screen for one patient, whose id is read from the arguments
 * that newInstance stores. onViewCreated sets up click listeners, LiveData observers and a
 * fragment result listener, then calls viewModel.init. From then on, each AutoRefillViewState on
 * enrollState is drawn by handleViewState into the pharmacy section, the contact-and-notification
 * section, or a dialog. Two activity-result launchers return a newly chosen pharmacy or changed
 * notification settings to the view model, which answers with further states. The enroll button's
 * enabled state comes from enrollBtnEnableState, and the activity-scoped AutoRefillViewModel
 * handles navigation once the patient is already enrolled.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillViewModel
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel.AutoRefillViewState
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel.ButtonWrapper
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel.ContactAndNotificationData
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel.PharmacyDetail
import com.taltelin.mobile.pharmacy.impl.databinding.AutoRefillEnrollmentFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class AutoRefillEnrollmentFragment : ViewBindingFragment<AutoRefillEnrollmentFragmentBinding>(AutoRefillEnrollmentFragmentBinding::inflate), KdsLink.LinkClickListener {

    /**
     * Must be injected before viewModel or navigationViewModel is first read, because both
     * delegates build their models with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AutoRefillEnrollmentViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so navigateToPrescriptionsList goes through the model the
     * activity shares, not this fragment's own one.
     */
    private val navigationViewModel: AutoRefillViewModel by activityViewModels { viewModelFactory }

    /**
     * Null when the fragment is built without newInstance. A null id is still passed to init,
     * retry and enrollInAutoRefill, but navigateToNotificationSettings and showErrorDialog then do
     * nothing.
     */
    private val patientId: String? by lazy { arguments?.getString(EXTRA_PATIENT_ID) }

    /**
     * Both launchers are created as property initializers, so registration happens while the
     * fragment is being created, as the Activity Result API requires. Only RESULT_OK reloads the
     * settings; a cancelled screen leaves the shown settings as they are.
     */
    private val notificationSettingsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.updateNotificationSettings(patientId)
        }
    }
    /**
     * The store details are read only when a result intent exists and the result is RESULT_OK; any
     * other outcome drops the selection.
     */
    private val pharmacyLocatorResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            val pharmacyDetails = PharmacyStoreDetails.readFromIntent(data)
            viewModel.newPharmacyLocationSelected(pharmacyDetails)
        }
    }

    /**
     * Runs on every view creation, including after recreation, so init is called again each time
     * the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupObservers()
        registerServiceFailureResultListener()
        // Called last, once the listeners and observers that react to its states are in place.
        viewModel.init(patientId)
    }

    private fun setupClickListeners() {
        // Both listener arguments are ignored. The checkbox is read again, and the view model
        // publishes the resulting button state through enrollBtnEnableState.
        binding.checkboxAutoRefillTerms.setOnCheckedChangeListener { _, _ ->
            viewModel.validateEnrollmentData(binding.checkboxAutoRefillTerms.isChecked)
        }
        // Skipped when the fragment has no context. The analytics label is the button's current
        // text, which showPharmacyViews or showEmptyPharmacyViews set from btnWrapper.
        binding.enroll.btnSelectOrChangeLocation.setSafeOnClickListener {
            context?.let {
                viewModel.sendStartNavigateAnalytics(binding.enroll.btnSelectOrChangeLocation.text.toString())
                pharmacyLocatorResult.launch(PharmacyLocatorActivity.buildForSelection(it))
            }
        }
        // Both notification buttons follow the same path; only one of them is visible at a time,
        // as the two show methods below decide.
        binding.notificationSettings.btnSetupNotification.setSafeOnClickListener {
            viewModel.sendStartNavigateAnalytics(binding.notificationSettings.btnSetupNotification.text.toString())
            navigateToNotificationSettings()
        }
        binding.notificationSettings.btnViewSettings.setSafeOnClickListener {
            viewModel.sendStartNavigateAnalytics(binding.notificationSettings.btnViewSettings.text.toString())
            navigateToNotificationSettings()
        }
        binding.btnEnroll.setSafeOnClickListener { viewModel.enrollInAutoRefill(patientId) }
        // Registering this fragment as the listener routes link clicks to onClick, which asks the
        // view model for the terms state.
        KdsLink(
            binding.tvAutoRefillTermsConditions,
            getString(R.string.auto_refill_i_have_read_terms_text),
            26,
        ).makeLink().registerListener(this)
    }

    private fun setupObservers() {
        // Both observers are tied to viewLifecycleOwner, so binding is touched only while the view
        // exists.
        viewModel.enrollState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
        viewModel.enrollBtnEnableState.observe(viewLifecycleOwner) {
            binding.btnEnroll.setEnabledState(it)
        }
    }

    private fun handleViewState(result: AutoRefillViewState) {
        // Every state disables the enroll button first. The validateEnrollmentData call after the
        // when then re-evaluates it, so the final enabled state always comes from the view model's
        // check.
        binding.btnEnroll.setEnabledState(false)
        when (result) {
            is AutoRefillViewState.AlreadyEnrolled -> {
                binding.progressBar.isVisible = false
                // Only the progress bar is hidden before navigating; the content views keep
                // whatever visibility they had.
                navigationViewModel.navigateToPrescriptionsList(result.patientId)
            }
            is AutoRefillViewState.EnrollRequired -> {
                // A null pharmacy or null contact data picks the empty variant of that section.
                // After that, showContentViews(true) reveals the content and hides the progress
                // bar.
                if (result.pharmacyDetail != null) {
                    showPharmacyViews(result.warning, result.pharmacyDetail, result.btnWrapper)
                } else {
                    showEmptyPharmacyViews(result.btnWrapper)
                }
                if (result.contactAndNotification != null) {
                    showContactAndNotificationsViews(result.contactAndNotification)
                } else {
                    showEmptyContactAndNotifications()
                }
                showContentViews(true)
            }
            is AutoRefillViewState.Failure -> {
                binding.progressBar.isVisible = false
                // The progress bar is hidden even when there is no context, but analytics and the
                // dialog need one.
                context?.let {
                    viewModel.sendAnalyticsForServiceFailure(
                        result.genericError.errorMessage.asString(it),
                        result.endPoint,
                        result.responseCode,
                    )
                    showAlertDialog(result.genericError)
                }
            }
            is AutoRefillViewState.Loading -> showContentViews(false)
            is AutoRefillViewState.ServiceFailure -> {
                // Unlike Failure and Unauthorized, this branch leaves the progress bar's
                // visibility unchanged.
                context?.let {
                    viewModel.sendAnalyticsForServiceFailure(
                        result.errMsg.asString(it),
                        result.endPoint,
                        result.responseCode,
                    )
                    showServiceFailureDialog(result.title, result.errMsg)
                }
            }
            is AutoRefillViewState.ShowTermsAndConditions -> showTermsAndConditionDialog(result.title, result.terms)
            is AutoRefillViewState.FailureDueToRegulations -> showErrorDialog(result.errMsg)
            // Matched without is, so this state is a single object with no data.
            AutoRefillViewState.Unauthorized -> {
                binding.progressBar.isVisible = false
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }
            is AutoRefillViewState.UpdateNotifications -> {
                if (result.settings != null) {
                    showContactAndNotificationsViews(result.settings)
                } else {
                    showEmptyContactAndNotifications()
                }
            }
            is AutoRefillViewState.UpdatePharmacyLocation -> {
                if (result.pharmacy != null) {
                    showPharmacyViews(result.warning, result.pharmacy, result.btnWrapper)
                } else {
                    showEmptyPharmacyViews(result.btnWrapper)
                }
            }
        }
        // Runs after every state, including AlreadyEnrolled and Unauthorized.
        viewModel.validateEnrollmentData(binding.checkboxAutoRefillTerms.isChecked)
    }

    /**
     * Returns null and shows nothing when the fragment is detached.
     */
    private fun showAlertDialog(genericError: PharmacyGenericError) = context?.let {
        genericError.show(childFragmentManager, it, activity)
    }

    /**
     * The progress bar is always the inverse of the content. For example, false hides both
     * containers, the checkbox and the terms text, and shows the progress bar.
     */
    private fun showContentViews(show: Boolean) {
        binding.enroll.enrollAutoRefillContainer.isVisible = show
        binding.notificationSettings.notificationSettingsContainer.isVisible = show
        binding.checkboxAutoRefillTerms.isVisible = show
        binding.tvAutoRefillTermsConditions.isVisible = show
        binding.progressBar.isGone = show
    }

    /**
     * A null warning hides the warning banner. The placeholder text is hidden, and the name, both
     * address lines and the phone are filled and shown.
     */
    private fun showPharmacyViews(warning: String?, pharmacy: PharmacyDetail, btnWrapper: ButtonWrapper) {
        binding.enroll.apply {
            btnSelectOrChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
                btnWrapper.drawableRes, 0, 0, 0,
            )
            btnSelectOrChangeLocation.text = btnWrapper.btnText.asString(requireContext())
            if (warning != null) {
                autoRefillWarningMessage.isVisible = true
                autoRefillWarningMessage.messageLabel = warning
            } else {
                autoRefillWarningMessage.isVisible = false
            }
            pharmacyName.text = pharmacy.name.asString(requireContext())
            pharmacyAddressLine.text = pharmacy.line1
            pharmacyAddressLine2.text = pharmacy.line2
            pharmacyPhoneNumber.text = pharmacy.phone
            havePrescriptionsRefilledText.isVisible = false
            pharmacyName.isVisible = true
            pharmacyPhoneNumber.isVisible = true
            pharmacyAddressLine.isVisible = true
            pharmacyAddressLine2.isVisible = true
        }
    }

    /**
     * Shows the placeholder text and hides all four pharmacy fields. It does not change the
     * warning banner, so its visibility stays as it was.
     */
    private fun showEmptyPharmacyViews(btnWrapper: ButtonWrapper) {
        binding.enroll.apply {
            btnSelectOrChangeLocation.setCompoundDrawablesWithIntrinsicBounds(
                btnWrapper.drawableRes, 0, 0, 0,
            )
            btnSelectOrChangeLocation.text = btnWrapper.btnText.asString(requireContext())
            havePrescriptionsRefilledText.isVisible = true
            pharmacyName.isVisible = false
            pharmacyPhoneNumber.isVisible = false
            pharmacyAddressLine.isVisible = false
            pharmacyAddressLine2.isVisible = false
        }
    }

    /**
     * Settings being present switches the section to the View Settings button. Each row below is
     * shown only when its data exists.
     */
    private fun showContactAndNotificationsViews(settings: ContactAndNotificationData) {
        binding.notificationSettings.apply {
            btnViewSettings.isVisible = true
            btnSetupNotification.isVisible = false
            if (settings.phone != null) {
                contactPhone.text = settings.phone.asString(requireContext())
                // phoneTitle may be null. The title view then gets null text but is still made
                // visible with the phone.
                contactPhoneTitle.text = settings.phoneTitle?.asString(requireContext())
                contactPhone.isVisible = true
                contactPhoneTitle.isVisible = true
            } else {
                contactPhone.isVisible = false
                contactPhoneTitle.isVisible = false
            }

            if (settings.email != null) {
                contactEmail.text = settings.email
                contactEmail.isVisible = true
                contactEmailTitle.isVisible = true
            } else {
                contactEmail.isVisible = false
                contactEmailTitle.isVisible = false
            }

            // Each preference goes on its own line; for example, two entries give two lines. An
            // empty list, or entries that are all blank, gives blank text and hides the row and
            // its title.
            val notificationText = settings.notificationPref.joinToString(System.lineSeparator()) {
                it.asString(requireContext())
            }
            if (notificationText.isNotBlank()) {
                contactNotifyPref.text = notificationText
                contactNotifyPref.isVisible = true
                contactNotifyPrefTitle.isVisible = true
            } else {
                contactNotifyPref.isVisible = false
                contactNotifyPrefTitle.isVisible = false
            }
        }
    }

    /**
     * Shows the Setup button and hides every contact and preference row.
     */
    private fun showEmptyContactAndNotifications() {
        binding.notificationSettings.apply {
            btnViewSettings.isVisible = false
            btnSetupNotification.isVisible = true
            contactPhone.isVisible = false
            contactPhoneTitle.isVisible = false
            contactEmail.isVisible = false
            contactEmailTitle.isVisible = false
            contactNotifyPref.isVisible = false
            contactNotifyPrefTitle.isVisible = false
        }
    }

    private fun navigateToNotificationSettings() {
        // With no patient id, nothing is launched.
        patientId?.let {
            notificationSettingsResult.launch(
                PatientProfileActivity.buildForNotificationSettings(requireContext(), it, true),
            )
        }
    }

    private fun showTermsAndConditionDialog(title: StringResult, terms: StringResult) {
        context?.let {
            // The dialog cannot be cancelled; only OK dismisses it. The terms text passes through
            // bannerizeTermsAndConditions before it is shown.
            AlertDialog.Builder(it)
                .setTitle(title.asString(it))
                .setMessage(viewModel.bannerizeTermsAndConditions(terms.asString(it)))
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    private fun showServiceFailureDialog(title: StringResult, errorMessage: StringResult) {
        // The tag lookup stops a second copy of this dialog from stacking when ServiceFailure is
        // delivered again, for example after the view is recreated.
        if (childFragmentManager.findFragmentByTag("AutoRefillInfoFailureDialog") == null) {
            val dialog = AutoRefillInfoFailureDialog.newInstance(title, errorMessage).apply {
                isCancelable = false
            }
            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, "AutoRefillInfoFailureDialog")
            }
        }
    }

    private fun registerServiceFailureResultListener() {
        // Bound to viewLifecycleOwner, so the listener is removed with the view and set up again
        // by the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "EXTRA_REQUEST_KEY",
            viewLifecycleOwner,
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                "EXTRA_REQUEST_KEY" -> {
                    val tryAgainClicked =
                        bundle.getBoolean("EXTRA_TRY_AGAIN_CLICKED", false)
                    // Try Again retries with the same patient id. Any other result, including one
                    // without the flag, finishes the host activity.
                    if (tryAgainClicked) {
                        viewModel.retry(patientId)
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun showErrorDialog(errorMessage: StringResult) {
        // Shown only when both a patient id and a context exist. A click opens notification
        // settings, using the two-argument builder, and then finishes the activity.
        patientId?.let { pId ->
            context?.let { ctx ->
                val alertDialog: AlertDialogFragment =
                    AlertDialogFragment.alertDialogFragment(
                        getString(R.string.pharmacy_profile_notification_settings),
                        errorMessage.asString(ctx),
                    )
                        .withCancelable(false).build()
                alertDialog.setOnClickListener { _, _ ->
                    startActivity(
                        PatientProfileActivity.buildForNotificationSettings(
                            ctx,
                            pId,
                        ),
                    )
                    activity?.finish()
                }
                // This path does no tag lookup, so a repeated FailureDueToRegulations state can
                // add another dialog.
                if (!alertDialog.isAdded) {
                    alertDialog.show(childFragmentManager, "ALERT_DIALOG")
                }
            }
        }
    }

    /**
     * On [KdsLink] onClick call back.
     */
    override fun onClick() {
        // Only requests the terms; the dialog appears when the ShowTermsAndConditions state
        // reaches handleViewState.
        viewModel.showTermsAndConditions()
    }

    companion object {
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        const val TAG = "AutoRefillEnrollmentFragment"

        /**
         * Stores the id under EXTRA_PATIENT_ID, which the lazy patientId reads on first use.
         */
        fun newInstance(patientId: String) = AutoRefillEnrollmentFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_PATIENT_ID, patientId) }
        }
    }
}
