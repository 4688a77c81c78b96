/*
 * Shows a patient's prescription tracker as a list whose contents and visibility follow the view
 * model's view state. onViewCreated hides the list and pay-online footer, attaches the state
 * observer, then calls viewModel.init with the patient name and delivery-tab flag from the
 * arguments. Each emitted state either toggles the progress bar, list and footer or opens another
 * screen or dialog. The fragment also serves as the adapter's action handler, so taps inside list
 * items come back to the overrides here and are forwarded to the view model or turned into
 * activities, dialogs and external intents.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerStatusFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryActivity
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewModel.RxTrackerStatusViewState
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility.RxTrackerEligibilityDialog
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility.RxTrackerEligibilityType
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.LinearLayoutSmoothScroll
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Fragment showing the prescription tracker status.
 */
class RxTrackerStatusFragment :
    ViewBindingFragment<RxTrackerStatusFragmentBinding>(RxTrackerStatusFragmentBinding::inflate),
    RxTrackerStatusAction {

    // Dagger injection
    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment and built by the injected factory, so injection must finish before
     * viewModel is first read in onViewCreated.
     */
    private val viewModel: RxTrackerStatusViewModel by viewModels { viewModelFactory }

    /**
     * Created lazily with this fragment as its action handler, so item callbacks reach the
     * RxTrackerStatusAction overrides below.
     */
    private val adapter by lazy { NewRxTrackerStatusAdapter(this) }
    /**
     * Null when there are no arguments or no name was stored; the null is passed on to the view
     * model unchanged.
     */
    private val patientName by lazy { arguments?.getString(EXTRA_PATIENT_NAME) }

    /**
     * Falls back to false when arguments are missing, and is handed to the adapter with every
     * Success list.
     */
    private val fromLink by lazy { arguments?.getBoolean(EXTRA_FROM_LINK, false) ?: false }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the loyalty-card screen launched by updatePlusCard reports
     * back here.
     */
    private val loyaltyResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reloads the list, passing false for the flag that newTabSelected
            // fills with isDelivery; a cancelled result leaves the current list as is.
            viewModel.getRxTrackerItem(patientName, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observer is attached before init below, so states posted by init are rendered against
        // the view lifecycle.
        setupObservers()
        // List and footer stay hidden until a Success state reveals them.
        binding.rxTrackerStatusRecyclerView.visibility = GONE
        binding.rxTrackerStatusPayOnlineFooter.visibility = GONE

        binding.rxTrackerStatusRecyclerView.apply {
            // This layout manager backs the smoothScrollToPosition call in scrollToIndex.
            layoutManager = LinearLayoutSmoothScroll(requireContext())
            adapter = this@RxTrackerStatusFragment.adapter
        }

        // The footer button reports isFromPayNowButton as false.
        binding.rxTrackerStatusFooterPayOnlineBtn.setOnClickListener { payOnline(false) }
        // The delivery-tab flag defaults to false when arguments or the key are absent.
        viewModel.init(patientName, arguments?.getBoolean(EXTRA_LOAD_DELIVERY_TAB) ?: false)
    }

    private fun setupObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is RxTrackerStatusViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rxTrackerStatusRecyclerView.visibility = GONE
                    binding.rxTrackerStatusPayOnlineFooter.visibility = GONE
                }
                is RxTrackerStatusViewState.Success -> {
                    adapter.setItems(it.rxList, fromLink)
                    binding.rxTrackerStatusRecyclerView.visibility = View.VISIBLE
                    binding.progressBar.visibility = GONE
                    // Footer is visible only when the state's showFooter is true, and it is
                    // recomputed on every Success.
                    binding.rxTrackerStatusPayOnlineFooter.visibility = if (it.showFooter.not()) {
                        GONE
                    } else {
                        View.VISIBLE
                    }
                }
                is RxTrackerStatusViewState.MoveToCheckout -> {
                    // Navigation states leave the visibility of list, footer and spinner
                    // untouched; when the fragment is detached and context is null, nothing is
                    // started.
                    context?.let { ctx -> startActivity(PharmacyCheckoutActivity.build(ctx, it.data)) }
                }
                is RxTrackerStatusViewState.ShowError -> {
                    // Only the spinner is hidden, so a list shown by an earlier Success stays on
                    // screen behind the error.
                    binding.progressBar.visibility = GONE
                    showErrorAlertDialog(it.genericError)
                }
                is RxTrackerStatusViewState.NavigateToDelivery -> {
                    context?.let { ctx -> startActivity(RxDeliveryActivity.build(ctx, it.data)) }
                }
                is RxTrackerStatusViewState.NavigateToPrescriptionDetails -> {
                    navigateToPrescriptionDetails(data = it)
                }
                is RxTrackerStatusViewState.ShowEligibilityDialog -> {
                    showEligibilityDialog(it.type)
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    private fun showErrorAlertDialog(genericError: PharmacyGenericError) {
        // The error shows itself through the child fragment manager; nothing appears if the
        // fragment is detached.
        context?.let {
            genericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    override fun openEnrollLink() {
        // The view model derives the enroll URL from the dashboard URL resource, and that URL is
        // opened as a webpage intent.
        val uriBuilder = Uri.parse(
            viewModel.getBannerizedPharmacyEnrollUrl(
                getString(R.string.pharmacy_url_v1_dashboard)
            )
        ).toString()
        // The no-browser message is passed as the error text for when the intent cannot be
        // started.
        context?.startIntentOrShowError(
            IntentUtil.buildIntentForOpeningWebpage(uriBuilder),
            getString(R.string.error_no_browser_client)
        )
    }

    override fun payOnline(isFromPayNowButton:Boolean) {
        viewModel.payNow(isFromPayNowButton)
    }

    override fun updatePlusCard() {
        context?.let {
            // The outcome of this launch is handled by loyaltyResult, which reloads the list on
            // success.
            loyaltyResult.launch(PatientProfileActivity.buildForLoyaltyCardUpdate(it))
        }
    }

    override fun openPaymentEligibilityDialog() {
        showEligibilityDialog(type = RxTrackerEligibilityType.PayOnlineEligibility)
    }

    override fun openUpdatePaymentDialog() {
        val tag = "ModifyPaymentDialogFragment"
        // The tag lookup keeps repeated taps from stacking a second payment dialog.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            ModifyPaymentDialogFragment.newInstance().apply {
                if (isAdded.not()) show(this@RxTrackerStatusFragment.childFragmentManager, tag)
            }
        }
    }

    override fun openPharmacyDetails(pharmacy: PharmacyStoreDetails) {
        val tag = "PharmacyInfoDetailsBottomSheet"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            // The lunch-hour message is read from the view model at the moment the sheet opens,
            // and the tag check allows one sheet at a time.
            PharmacyInfoDetailsBottomSheet.newInstance(
                pharmacy,
                viewModel.getPharmacyLunchHourMessage()
            ).apply {
                show(this@RxTrackerStatusFragment.childFragmentManager, tag)
            }
        }
    }

    override fun callPharmacy(pharmacy: PharmacyStoreDetails) {
        // Does nothing when the pharmacy has no phone number or the fragment has no context.
        pharmacy.phoneNumber?.let { pharmacyNumber ->
            context?.let { context ->
                context.startIntentOrShowError(
                    IntentUtil.buildIntentForDialingPhoneNumber(
                        context,
                        pharmacyNumber
                    ),
                    getString(R.string.error_no_browser_client)
                )
            }
        }
    }

    override fun deliveryOrder(facilityId: String) {
        // The view model answers with a NavigateToDelivery state, which the observer turns into
        // RxDeliveryActivity.
        viewModel.startDeliveryOrder(facilityId)
    }

    override fun openDeliveryEligibilityDialog() {
        // Analytics is sent even when the tag check in showEligibilityDialog suppresses a
        // duplicate dialog.
        viewModel.sendAnalyticsForRxDeliveryEligibility()
        showEligibilityDialog(type = RxTrackerEligibilityType.DeliveryEligibility)
    }

    override fun openDeliveryFeedbackPage() {
        // Analytics fires before the context check, so it is recorded even if no intent is
        // started.
        viewModel.sendAnalyticsForOpenDeliveryFeedbackPage()
        context?.let {
            it.startIntentOrShowError(
                pharmacyNavigator.getAppFeedbackIntent(it),
                getString(R.string.error_no_browser_client)
            )
        }
    }

    override fun scrollToIndex(position: Int) {
        // Position 0 is ignored: scrollToIndex(0) does nothing, while scrollToIndex(3)
        // smooth-scrolls to the fourth item.
        if (position > 0) {
            binding.rxTrackerStatusRecyclerView.smoothScrollToPosition(position)
        }
    }

    override fun newTabSelected(isDelivery: Boolean) {
        // Unlike the loyalty reload, this call passes a third argument, true, along with the
        // chosen tab.
        viewModel.getRxTrackerItem(patientName, isDelivery, true)
    }

    override fun prescriptionCardClicked(rx: RxTrackerItem.Prescription) {
        // The view model decides the outcome and may reply with a NavigateToPrescriptionDetails
        // state.
        viewModel.prescriptionCardClicked(rx)
    }

    private fun navigateToPrescriptionDetails(data: RxTrackerStatusViewState.NavigateToPrescriptionDetails) {
        context?.let {
            startActivity(
                PrescriptionDetailsActivity.buildForPrescriptionDetails(
                    it,
                    data.patientId,
                    data.recordNumber
                )
            )
            // Called right after startActivity so the slide-in transition applies to the details
            // screen.
            activity?.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }
    /**
     * Both eligibility types share one tag, so at most one eligibility dialog of either kind is
     * shown at a time.
     */
    private fun showEligibilityDialog(type: RxTrackerEligibilityType) {
        val tag = "RxTrackerEligibilityDialog"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            RxTrackerEligibilityDialog.newInstance(type).apply {
                if (isAdded.not()) show(this@RxTrackerStatusFragment.childFragmentManager, tag)
            }
        }
    }

    companion object {

        // Argument for patient name
        private const val EXTRA_PATIENT_NAME = "EXTRA_PATIENT_NAME"
        private const val EXTRA_FROM_LINK = "EXTRA_FROM_LINK"
        private const val EXTRA_LOAD_DELIVERY_TAB = "EXTRA_LOAD_DELIVERY_TAB"
        const val TAG = "RxTrackerStatusFragment"
        /**
         * Only this factory fills the private argument keys that the lazy properties and
         * onViewCreated read back.
         */
        fun newInstance(
            patientName: String?,
            fromLink: Boolean,
            selectDeliveryTab: Boolean
        ): RxTrackerStatusFragment {
            return RxTrackerStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PATIENT_NAME, patientName)
                    putBoolean(EXTRA_FROM_LINK, fromLink)
                    putBoolean(EXTRA_LOAD_DELIVERY_TAB, selectDeliveryTab)
                }
            }
        }
    }
}
