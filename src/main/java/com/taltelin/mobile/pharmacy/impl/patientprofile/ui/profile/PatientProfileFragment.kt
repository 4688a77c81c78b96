/*
 * Shows one patient's pharmacy profile and lets the user edit, scan or import a loyalty card
 * number. onViewCreated wires the click listeners and a text watcher, then observes this screen's
 * view model and the activity's shared view model before calling init. Each Success state stores
 * patientNumber, which the address, contact, billing, allergy and selector actions and the save
 * call all pass on, so they act on the last profile shown. Every edit to the card field is sent
 * for validation, and the validation result decides whether the save button is enabled and which
 * message is shown. A SendResultBack state finishes the host activity with RESULT_OK.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientProfileFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies.AllergiesListFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation.BillingInformationFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist.PatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileViewModel.LoyaltyCardValidation
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileViewModel.PatientProfileViewState
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * The Patient Profile Fragment
 */
class PatientProfileFragment :
    ViewBindingFragment<PatientProfileFragmentBinding>(PatientProfileFragmentBinding::inflate) {

    /**
     * TAG is public for callers, while both keys are private, so only newInstance writes the
     * argument and only toUpdateLoyalty and the scan result handler read them.
     */
    companion object {
        /**
         * Tag for this Fragment
         */
        const val TAG = "PatientProfileFragment"

        /**
         * Key for updating loyalty number
         */
        private const val EXTRA_UPDATE_LOYALTY = "EXTRA_UPDATE_LOYALTY"

        /**
         * Key for activity result
         */
        private const val EXTRA_RESULT = "EXTRA_RESULT"

        /**
         * Create a new instance of the fragment
         * @param toUpdateLoyalty whether the loyalty card input should take focus
         */
        fun newInstance(toUpdateLoyalty: Boolean): PatientProfileFragment {
            // The flag travels in the arguments bundle, so it is still there when the framework
            // recreates the fragment with its no-argument constructor.
            return PatientProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_UPDATE_LOYALTY, toUpdateLoyalty)
                }
            }
        }
    }

    /**
     * Injected fields must be set before onViewCreated runs, because the listeners and view model
     * delegates use them.
     */
    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    /**
     * Both view model delegates read this factory lazily, on their first access in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so its state lasts only as long as this screen.
     */
    private val viewModel: PatientProfileViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity and shared with other screens there, so a patient chosen in the
     * selector sheet reaches this fragment through newPatientSelected.
     */
    private val mainViewModel: PatientProfileMainViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays empty until the first Success state, so any action taken before a profile loads passes
     * an empty patient number.
     */
    private var patientNumber: String = ""

    /**
     * Registered in a property initializer because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val barcodeResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // If there is no data or no extra, the value falls back to an empty string, which
                // the blank check then ignores.
                val barcode = data?.getStringExtra(EXTRA_RESULT) ?: ""
                if (barcode.isNotBlank()) {
                    binding.pharmacyProfileShopperCardId.apply {
                        // Only one leading zero is stripped. For example, "0123456" becomes
                        // "123456" and "00123" becomes "0123".
                        val newBarcode = if (barcode.startsWith("0")) {
                            barcode.substring(1)
                        } else {
                            barcode
                        }
                        setText(newBarcode)
                    }
                }
            }
        }

    /**
     * Lazy, so the arguments are read once. If the arguments or the key are missing, the flag is
     * false.
     */
    private val toUpdateLoyalty by lazy { arguments?.getBoolean(EXTRA_UPDATE_LOYALTY, false) ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.pharmacy_home_menu_patientprofile_text)

        setupClickListeners()

        // Each edit is validated together with the patient number currently stored.
        binding.pharmacyProfileShopperCardId.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.validateLoyalty(patientNumber, s.toString())
                }
            }
        )
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. init is called only after all of them are attached.
        with(viewModel) {
            viewState.observe(
                viewLifecycleOwner,
                ::handleViewState
            )
            validationState.observe(
                viewLifecycleOwner,
                ::handleLoyaltyCardValidation
            )
            // When a new patient is chosen, the label "switch patient" is passed on and the
            // profile is then reloaded for the selected id.
            mainViewModel.newPatientSelected.observe(
                viewLifecycleOwner
            ) {
                fireStartNavigateScenario("switch patient")
                getProfile(profileId = it)
            }
            init()
        }
    }

    private fun setupClickListeners() {
        binding.patientSelectorContainer.patientSwitch.setSafeOnClickListener {
            showPatientSelector()
        }

        binding.addressesOnFile.setSafeOnClickListener {
            viewModel.fireStartNavigateScenario(binding.addressesOnFile.text.toString())
            mainViewModel.navigateTo(
                PatientProfileMainViewModel.Navigation.AddressBook(
                    patientNumber
                )
            )
        }

        binding.billingInformation.setSafeOnClickListener { showBillingInformation() }

        binding.contactNotifications.setSafeOnClickListener {
            viewModel.fireStartNavigateScenario("contact and notifications")
            mainViewModel.navigateTo(
                PatientProfileMainViewModel.Navigation.ContactAndNotification(
                    patientNumber
                )
            )
        }

        binding.pharmacyProfileShopperCardId.setOnActionIconClickedListener {
            navigateToBarcodeScanner()
        }

        // Sends the field's current text, the stored patient number and the launch flag. Whether
        // the button can be pressed depends on the latest validation state.
        binding.saveButton.setOnClickListener {
            viewModel.saveRewardsNo(
                patientNumber,
                binding.pharmacyProfileShopperCardId.text,
                toUpdateLoyalty
            )
        }

        // The button's own label is passed along. The imported number comes back as an
        // ImportedLoyaltyCard state.
        binding.importCardButton.setOnClickListener { viewModel.importShopperCard(binding.importCardButton.text.toString()) }
    }

    private fun handleViewState(result: PatientProfileViewState) {
        when (result) {
            is PatientProfileViewState.Error -> {
                // The error dialog is always shown. The content and buttons come back only for
                // update errors; otherwise they stay as Loading left them, which is hidden.
                buildErrorDialog(result.pharmacyGenericError)
                if (result.updateError) {
                    binding.contentContainer.isVisible = true
                    binding.buttonContainer.isVisible = true
                }
                binding.progressBar.isVisible = false
            }

            // Hides the content and the buttons while loading, so nothing stale can be tapped.
            PatientProfileViewState.Loading -> {
                binding.contentContainer.isVisible = false
                binding.progressBar.isVisible = true
                binding.buttonContainer.isVisible = false
            }

            is PatientProfileViewState.Success -> {
                // Stored before anything else, because every later click handler reads this value.
                patientNumber = result.patientNumber
                binding.patientSelectorContainer.patientName.text = result.patientName
                binding.patientSelectorContainer.patientDob.text = result.patientDOB
                binding.patientSelectorContainer.patientGender.text = result.patientType

                binding.insuranceValue.text =
                    if (result.insurance) {
                        getString(R.string.pharmacy_profile_personal_details_insurance_on_file_text)
                    } else {
                        getString(R.string.pharmacy_profile_personal_details_insurance_not_on_file_text)
                    }

                // With one or more allergies, the text uses the accent colour and opens the
                // allergy sheet. With none, the text uses the primary colour and an empty listener
                // replaces the earlier one, so switching to a patient with no allergies stops the
                // sheet from opening.
                binding.allergiesValue.text =
                    if (result.allergiesCount > 0) {
                        binding.allergiesValue.setTextColor(
                            requireContext().resolveColorAttribute(
                                R.attr.accentLessProminent
                            )
                        )
                        binding.allergiesValue
                            .setSafeOnClickListener {
                                showAllergiesBottomSheet()
                            }
                        // If the fragment is detached, context is null and the text becomes null.
                        context
                            ?.resources
                            ?.getQuantityString(
                                R.plurals.known_allergies,
                                result.allergiesCount,
                                result.allergiesCount
                            )
                    } else {
                        binding.allergiesValue.setTextColor(
                            requireContext().resolveColorAttribute(
                                R.attr.textColorPrimary
                            )
                        )
                        binding.allergiesValue.setSafeOnClickListener {}
                        getString(R.string.pharmacy_profile_personal_details_no_allergies)
                    }

                // One flag controls the header wording and whether the billing row and its divider
                // are shown.
                binding.shippingAndBillingInfoHeader.text = if (result.showBillingInformation) {
                    getString(R.string.pharmacy_profile_shipping_and_billing_label)
                } else {
                    getString(R.string.pharmacy_refills_shipping_information_header_text)
                }
                binding.billingRuler.isVisible = result.showBillingInformation
                binding.billingInformation.isVisible = result.showBillingInformation

                // One flag controls whether the field can be edited, whether the scan icon shows
                // and whether the save buttons show.
                binding.pharmacyProfileShopperCardId.isEnabled = result.enabledEditRewards
                binding.pharmacyProfileShopperCardId.setShouldShowActionIcon(result.enabledEditRewards)
                binding.buttonContainer.isVisible = result.enabledEditRewards
                // A null rewards number clears the field.
                binding.pharmacyProfileShopperCardId.setText(result.rewardsNo ?: "")
                // The rewards texts are set only while a context is available; otherwise they keep
                // their previous values.
                context?.let {
                    binding.rewardsHeaderText.text = result.rewardsHeader.asString(it)
                    binding.rewardsSubtext.text = result.rewardsSubHeaderText.asString(it)
                }
                // The field asks for focus on every Success state while the fragment was opened to
                // update the card.
                if (toUpdateLoyalty) {
                    binding.pharmacyProfileShopperCardId.requestFocus()
                }
                binding.importCardButton.isVisible = result.showImportShopperAccount
                // The button container is left as enabledEditRewards set it a few lines above.
                binding.progressBar.isVisible = false
                binding.contentContainer.isVisible = true
            }

            PatientProfileViewState.UnauthorizedUser -> {
                // The session-expired dialog is shown in the child fragment manager; the progress
                // and content views are not changed.
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }

            PatientProfileViewState.SendResultBack -> {
                // Returns RESULT_OK to whatever started the host activity, then closes it.
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            is PatientProfileViewState.ImportedLoyaltyCard -> {
                // Puts the imported number in the field, which then goes through the same
                // validation path as typing.
                binding.pharmacyProfileShopperCardId.setText(result.loyaltyNumber)
            }
        }
    }

    /**
     * Nothing is updated while the fragment has no context.
     */
    private fun handleLoyaltyCardValidation(validation: LoyaltyCardValidation) {
        context?.let { ctx ->
            binding.saveButton.setEnabledState(
                isEnabled = validation.enableSaveBtn
            )
            // The label text changes only when a message is to be shown and one exists. Otherwise
            // the old label is kept and only its visibility changes.
            if (validation.showValidationMessage) {
                validation.validationMessage?.let {
                    binding.pharmacyProfileShopperCardId.setMessageLabel(validationText = it.asString(ctx))
                }
            }
            binding.pharmacyProfileShopperCardId.showValidationMessage(validation.showValidationMessage)
        }
    }

    /**
     * The dialog is shown only while the fragment is attached, and the host activity is passed
     * along with it.
     */
    private fun buildErrorDialog(pharmacyGenericError: PharmacyGenericError) {
        context?.let {
            pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    private fun showPatientSelector() {
        viewModel.fireStartNavigateScenario(binding.patientSelectorContainer.patientSwitch.text.toString())
        // The tag check stops repeated taps from stacking several selector sheets. The same tag is
        // used for both the lookup and show.
        val existingFragment = childFragmentManager.findFragmentByTag("PatientSelectorFragment")
        if (null === existingFragment) {
            PatientSelectorFragment.build(patientNumber)
                .show(childFragmentManager, "PatientSelectorFragment")
        }
    }

    private fun showBillingInformation() {
        viewModel.fireStartNavigateScenario(binding.billingInformation.text.toString())
        // Same duplicate guard as the selector, using its own tag.
        val existingFragment = childFragmentManager.findFragmentByTag("BillingInformationFragment")
        if (null === existingFragment) {
            BillingInformationFragment.newInstance(patientNumber)
                .show(childFragmentManager, "BillingInformationFragment")
        }
    }

    private fun showAllergiesBottomSheet() {
        viewModel.fireStartNavigateScenario(binding.allergiesValue.text.toString())
        // Same duplicate guard, keyed by the allergy sheet's tag.
        val existingFragment = childFragmentManager.findFragmentByTag("AllergiesListFragment")
        if (null === existingFragment) {
            AllergiesListFragment.newInstance(patientNumber)
                .show(childFragmentManager, "AllergiesListFragment")
        }
    }

    /**
     * The scanner intent comes from the navigator, and its result is handled by barcodeResult.
     */
    private fun navigateToBarcodeScanner() {
        viewModel.fireStartNavigateScenario("scan")
        barcodeResult.launch(
            pharmacyNavigator.getBarcodeScannerIntent(requireContext())
        )
    }
}
