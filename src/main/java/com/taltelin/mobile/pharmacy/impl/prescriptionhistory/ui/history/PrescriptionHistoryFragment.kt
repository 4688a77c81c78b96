/*
 * Shows a patient's prescription history as a list under a patient header and an optional tab row.
 * The activity-scoped host view model supplies the selected patient. Each new patient or tab
 * selection asks this fragment's own view model for history using the patient id and the tab
 * position. The resulting view states switch the progress, list, error and empty-state views.
 * Adapter callbacks go to the view model, which emits navigation events that open detail
 * activities or a receipt fragment. Calling and link callbacks start dialer and browser intents
 * directly.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryFragmentBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryMainViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt.DigitalReceiptDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryNavigation
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryViewState
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.stringresult.setText
import javax.inject.Inject

/**
 * Handles UI duties for fetching a user's prescription history placement under the pharmacy tab.
 */
class PrescriptionHistoryFragment : ViewBindingFragment<PrescriptionHistoryFragmentBinding>(
    PrescriptionHistoryFragmentBinding::inflate
),
    PrescriptionHistoryAdapter.Action {

    /**
     * Both view model delegates read this factory on first access, so it must be injected before
     * the view is created. Otherwise the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment-scoped: loads history, fires analytics and emits navigation events for this screen.
     */
    private val viewModel: PrescriptionHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Shared with the host activity. This fragment only observes selectedPatient and asks for the
     * default patient.
     */
    private val hostViewModel: PrescriptionHistoryMainViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Set from each selectedPatient emission. It stays null until the first one, so a tab change
     * before then passes null to getHistory.
     */
    private var selectedPatientId: String? = null

    /**
     * The lazy adapter lives as long as the fragment instance, not the view. The fragment itself
     * is its Action callback.
     */
    private val adapter by lazy { PrescriptionHistoryAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the default patient is selected and before the view
        // model is initialised.
        setupObservers()

        hostViewModel.selectDefaultPatient()

        viewModel.init()
        binding.prescriptionHistoryRecycler.adapter = adapter

        binding.patientSelectorContainer.patientSwitch.setSafeOnClickListener {
            viewModel.fireAnalyticsForSwitchPatient()
            showPatientSelector()
        }

        // Only new selections reload. Reselecting the current tab does nothing. The position comes
        // from the tab row itself, for example 1 when the second tab is chosen.
        binding.tabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = binding.tabs.selectedTabPosition

                    viewModel.getHistory(selectedPatientId, position)
                    viewModel.sendAnalyticsForToggleIt(position)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            }
        )
    }

    private fun showPatientSelector() {
        val tag = "PrescriptionHistoryPatientList"
        // The tag check keeps repeated taps from stacking a second patient list while one is still
        // attached. A null patient id is passed as an empty string.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            PrescriptionHistoryPatientList.build(selectedPatientId ?: "")
                .show(childFragmentManager, tag)
        }
    }

    private fun setupObservers() {
        hostViewModel.selectedPatient.observe(viewLifecycleOwner) {
            setPatientData(it)
        }
        viewModel.historyNavigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }

        viewModel.historyViewState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
    }

    /**
     * Loading leaves the tabs and patient selector as they were. UnauthorizedUser changes no
     * visibility and only shows the session-expired dialog.
     */
    private fun handleViewState(result: HistoryViewState) {
        when (result) {
            HistoryViewState.Loading -> {
                binding.prescriptionHistoryRecycler.visibility = View.GONE
                binding.errorMessage.visibility = View.GONE
                binding.emptyStateLogo.visibility = View.GONE
                binding.prescriptionHistoryProgress.visibility = View.VISIBLE
            }
            is HistoryViewState.Success -> {
                // The items are handed to the adapter before the list is made visible.
                adapter.setHistoryItems(result.historyItems)
                binding.prescriptionHistoryProgress.visibility = View.GONE
                binding.errorMessage.visibility = View.GONE
                binding.emptyStateLogo.visibility = View.GONE
                binding.patientSelectorWrapper.visibility = View.VISIBLE
                binding.prescriptionHistoryRecycler.visibility = View.VISIBLE
                binding.tabs.visibility = (if (result.showDigitalReceiptTab) View.VISIBLE else View.GONE)
            }
            is HistoryViewState.Failure -> {
                binding.prescriptionHistoryRecycler.visibility = View.GONE
                binding.tabs.visibility = (if (result.showDigitalReceiptTab) View.VISIBLE else View.GONE)
                binding.prescriptionHistoryProgress.visibility = View.GONE
                binding.errorMessage.setText(result.errorMessage)
                binding.errorMessage.visibility = View.VISIBLE
                // With a logo resource, the logo is set and shown. With null, it is hidden so a
                // logo from an earlier failure does not remain.
                result.errorLogo?.let {
                    binding.emptyStateLogo.setImageResource(it)
                    binding.emptyStateLogo.visibility = View.VISIBLE
                } ?: run {
                    binding.emptyStateLogo.visibility = View.GONE
                }
            }
            HistoryViewState.UnauthorizedUser -> {
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }
        }
    }

    /**
     * realPosition here feeds analytics only. Opening the screen goes through the view model's
     * navigation event.
     */
    override fun onRecentItemSelected(item: RecentPrescriptionItem, realPosition: Int) {
        viewModel.navigateToRefillDetails(item)
        viewModel.fireAnalyticsForFillDetails(realPosition)
    }

    override fun onPastItemSelected(item: PastPrescriptionItem, realPosition: Int) {
        viewModel.navigateToPrescriptionDetails(item, realPosition)
    }

    override fun showReceiptDetails(
        patientId: String,
        orderId: String,
        realPosition: Int
    ) {
        viewModel.navigateToReceiptDetails(patientId, orderId, realPosition)
    }

    /**
     * runCatching swallows any exception from reading the number, analytics, building the intent
     * or starting the activity. A failed call tap therefore does nothing visible. Telephony counts
     * as off when the fragment has no activity.
     */
    override fun callPPS() {
        runCatching {
            val phoneNumber = getString(R.string.pharmacy_prescription_history_PPS_phone_number_text)
            viewModel.fireAnalyticsForCallPPS(phoneNumber)

            val isTelephonyEnabled = activity?.packageManager
                ?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
            val intent = IntentUtil.buildIntentForDialingPhoneNumber(
                isTelephonyEnabled,
                phoneNumber
            )
            startActivity(intent)
        }
    }

    /**
     * If analytics, building the intent or starting the browser throws, the user is offered the
     * pharmacy call instead.
     */
    override fun openTrackingLink(link: String) {
        try {
            viewModel.fireAnalyticsForTrackingLink(link)

            val intent = IntentUtil.buildIntentForOpeningWebpage(Uri.parse(link).toString())
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to calling the pharmacy when the link can't be opened
            callPPS()
        }
    }

    /**
     * The id is stored before loading so later tab switches use the same patient. History reloads
     * on every emission, even when the same patient is emitted again.
     */
    private fun setPatientData(patient: PatientDataWrapper) {
        selectedPatientId = patient.patientId

        binding.patientSelectorContainer.apply {
            patientName.setText(patient.name)
            patientDob.setText(
                getString(R.string.prescription_history_patient_dob, patient.dob)
            )
            patientGender.setText(patient.gender)
        }

        viewModel.getHistory(selectedPatientId, binding.tabs.selectedTabPosition)
    }

    /**
     * Each navigation event maps to exactly one screen. Only digital receipts stay inside this
     * activity.
     */
    private fun handleNavigation(destination: HistoryNavigation) {
        when (destination) {
            is HistoryNavigation.RefillDetails -> showFillDetails(destination.item)
            is HistoryNavigation.PrescriptionDetails -> showPastPrescriptionDetails(
                    destination.patientNumber, destination.rxRecordNum)
            is HistoryNavigation.DigitalReceiptDetails -> showDigitalReceiptDetails(
                destination.patientId, destination.orderId, destination.position
            )
        }
    }

    /**
     * The receipt fragment is added over the parent's content container and pushed onto the back
     * stack, so Back removes it. The tag check stops a second copy on repeated events.
     */
    private fun showDigitalReceiptDetails(patientId: String, orderId: String, pos: Int) {
        val tag = "DigitalReceiptDetailsFragment"

        if (parentFragmentManager.findFragmentByTag(tag) == null) {
            parentFragmentManager.beginTransaction().add(
                R.id.content_container,
                DigitalReceiptDetailsFragment.newInstance(patientId, orderId, pos), tag
            ).addToBackStack(tag)
                .commit()
        }
    }

    private fun showFillDetails(item: RecentPrescriptionItem) {
        // When the fragment is detached, context is null and the event is dropped. The slide
        // transition is applied right after the activity starts.
        context?.let {
            startActivity(
                    PrescriptionDetailsActivity.buildForRefillDetails(it, item))
            activity?.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    /**
     * Uses the same detached-fragment guard and slide transition as the refill details screen.
     */
    private fun showPastPrescriptionDetails(patientId: String, rxRecordNumber: String) {
        context?.let {
            startActivity(PrescriptionDetailsActivity
                    .buildForPrescriptionDetails(it, patientId, rxRecordNumber))
            activity?.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    companion object {
        const val TAG = "PrescriptionHistoryFragment"

        fun newInstance(): PrescriptionHistoryFragment = PrescriptionHistoryFragment()
    }
}
