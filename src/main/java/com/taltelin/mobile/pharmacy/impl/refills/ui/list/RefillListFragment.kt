/*
 * Shows one patient's refillable prescriptions and turns the view model's state stream into view
 * changes, dialogs and navigation. On view creation the fragment starts collecting
 * RefillListViewModel's view state, calls init, and wires the patient switch and continue button.
 * Each emitted state goes through handleViewState, which sets which of the progress bar, list,
 * empty text, patient header and button area are visible. Switching patients is a round trip: the
 * OpenPatientSelector state shows a bottom sheet, and the sheet's result comes back through the
 * child fragment manager to switchPatient or resetViewState. Row actions come back through the
 * RefillItemAdapterActions methods and are forwarded to the view model or open prescription
 * details, while the continue button hands the flow to the activity-scoped RefillsViewModel.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillListFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.patientselector.RefillPatientSelectorBottomSheet
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.setText
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment for showing refills to user for selection.
 */
class RefillListFragment :
    ViewBindingFragment<RefillListFragmentBinding>(RefillListFragmentBinding::inflate),
    RefillItemAdapterActions {

    /**
     * The request key and the extra key are the names under which setupObservers reads the patient
     * selector's result. CLEAR_CART_TAG is used only here, to find or add the clear-cart dialog.
     */
    companion object {
        const val TAG = "RefillListFragment"
        private const val CLEAR_CART_TAG = "CLEAR_CART_TAG"
        const val PATIENT_SELECTOR_REQUEST_KEY = "PATIENT_SELECTOR_REQUEST_KEY"
        const val EXTRA_SELECTED_PATIENT = "EXTRA_SELECTED_PATIENT"

        fun newInstance(): RefillListFragment {
            return RefillListFragment()
        }
    }

    /**
     * Holds the id of the patient last shown, set by EmptyState and Success. It stays null until
     * one of those arrives, and it is the value passed to getPatientsList when the switch is
     * tapped.
     */
    private var patientId: String? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModel is scoped to this fragment and hostViewModel to the activity, so the host's
     * navigation state outlives this fragment while list state does not. Both delegates use the
     * injected factory, so injection must happen before either is first read.
     */
    internal val viewModel: RefillListViewModel by viewModels { viewModelFactory }
    private val hostViewModel: RefillsViewModel by activityViewModels { viewModelFactory }

    /**
     * Created on first access in onViewCreated, with the fragment itself as the receiver of row
     * callbacks. Because it is a fragment property, the same adapter is attached to each new
     * recycler when the view is recreated.
     */
    private val adapter by lazy { RefillListAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // init runs on every view creation, including when the view is rebuilt from the back
        // stack.
        viewModel.init()
        with(binding) {
            patientSelectorContainer.patientSwitch.setOnClickListener {
                viewModel.getPatientsList(patientId)
            }
            // Continue does not navigate itself; it passes the RefillsList navigation value to the
            // activity-scoped view model.
            continueBtn.setSafeOnClickListener {
                hostViewModel.moveToNextStep(RefillsViewModel.Navigation.RefillsList)
            }
            refillListRecycler.adapter = adapter
            // Checkout starts disabled, and only Success or UpdatePrescriptionCount can enable it.
            continueBtn.setEnabledState(false)
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no state is rendered while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    handleViewState(it)
                }
            }
        }

        // The listener is bound to the view lifecycle, so it is dropped when the view is
        // destroyed, and registered again with each view, so a sheet restored after
        // recreation still reaches it.
        childFragmentManager.setFragmentResultListener(
            PATIENT_SELECTOR_REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == PATIENT_SELECTOR_REQUEST_KEY) {
                // A null result, such as a bundle without the extra, resets the view state instead
                // of switching patients.
                val selectedPatient = bundle.getParcelable<PatientDataWrapper>(EXTRA_SELECTED_PATIENT)
                if (selectedPatient != null) {
                    viewModel.switchPatient(selectedPatient)
                } else {
                    viewModel.resetViewState()
                }
            }
        }
    }

    @Suppress("LongMethod")
    internal fun handleViewState(viewState: RefillListViewModel.ViewState) {
        binding.apply {
            // Loading hides every content area and shows only the progress bar. Every other state
            // goes through the when below.
            if (viewState is RefillListViewModel.ViewState.Loading) {
                refillListRecycler.isVisible = false
                buttonContainer.isVisible = false
                emptyTextView.isVisible = false
                patientSelectorWrapper.isVisible = false
                progressBar.isVisible = true
            } else {
                when (viewState) {
                    is RefillListViewModel.ViewState.EmptyState -> {
                        // EmptyState still shows the patient header, which holds the switch
                        // button, but hides the list and the button area.
                        patientId = viewState.patient.patientId
                        progressBar.isVisible = false
                        refillListRecycler.isVisible = false
                        buttonContainer.isVisible = false
                        emptyTextView.isVisible = true
                        patientSelectorWrapper.isVisible = true
                        with(patientSelectorContainer) {
                            patientName.text = viewState.patient.name
                            patientDob.text = getString(
                                R.string.prescription_history_patient_dob,
                                viewState.patient.dob
                            )
                            patientGender.text = viewState.patient.gender
                        }
                    }

                    is RefillListViewModel.ViewState.Error -> {
                        // The error is reported and shown, and then the view state is reset. The
                        // views underneath the dialog are left as they were.
                        showErrorDialog(viewState.pharmacyGenericError, viewState.responseCode)
                        viewModel.resetViewState()
                    }

                    is RefillListViewModel.ViewState.OpenPatientSelector -> {
                        openPatientSelector(viewState.patientList)
                    }

                    is RefillListViewModel.ViewState.Success -> {
                        patientId = viewState.patient.patientId
                        with(patientSelectorContainer) {
                            patientName.text = viewState.patient.name
                            patientDob.text =
                                getString(R.string.prescription_history_patient_dob, viewState.patient.dob)
                            patientGender.text = viewState.patient.gender
                        }
                        adapter.setRefills(viewState.refillList)
                        // The count and the checkout button follow the same enableCheckoutBtn
                        // flag, so the count is hidden whenever checkout is disabled.
                        prescriptionsCount.isVisible = viewState.enableCheckoutBtn
                        prescriptionsCount.setText(viewState.prescriptionCount)
                        continueBtn.setEnabledState(viewState.enableCheckoutBtn)
                        refillListRecycler.isVisible = true
                        buttonContainer.isVisible = true
                        patientSelectorWrapper.isVisible = true
                        emptyTextView.isVisible = false
                        progressBar.isVisible = false
                    }

                    is RefillListViewModel.ViewState.UpdatePrescriptionCount -> {
                        // Only the count and the button change here. The list is not rebound, and
                        // the other areas keep their visibility.
                        prescriptionsCount.isVisible = viewState.enableCheckoutBtn
                        prescriptionsCount.setText(viewState.prescriptionCount)
                        continueBtn.setEnabledState(viewState.enableCheckoutBtn)
                    }

                    is RefillListViewModel.ViewState.Unauthorized -> {
                        // The session-expired message text is reported to analytics with the
                        // response code before the dialog appears.
                        viewModel.sendAnalyticsForServiceFailure(
                            getString(R.string.pharmacy_sign_in_dialog_message),
                            viewState.responseCode
                        )
                        PharmacySessionExpiredDialog.show(childFragmentManager)
                    }

                    is RefillListViewModel.ViewState.ShowClearCartDialog -> {
                        showClearCartDialog(viewState.patientId, viewState.patientName)
                    }

                    // ResetState changes no views.
                    RefillListViewModel.ViewState.ResetState -> Unit

                    RefillListViewModel.ViewState.Loading -> Unit
                }
            }
        }
    }

    private fun openPatientSelector(patientList: List<PatientDataWrapper>) {
        // The tag lookup stops a second sheet from being stacked if OpenPatientSelector is
        // rendered again while one is already open, for example after the collector restarts.
        if (childFragmentManager.findFragmentByTag("RefillPatientSelectorBottomSheet") == null) {
            val bottomSheet = RefillPatientSelectorBottomSheet.newInstance(patientList)
            bottomSheet.show(childFragmentManager, "RefillPatientSelectorBottomSheet")
        }
    }

    private fun showErrorDialog(pharmacyGenericError: PharmacyGenericError, responseCode: Int) {
        // When the fragment has no context, nothing is reported and no dialog is shown.
        context?.let { context ->
            viewModel.sendAnalyticsForServiceFailure(
                pharmacyGenericError.errorMessage.asString(context),
                responseCode
            )
            pharmacyGenericError.show(
                childFragmentManager,
                context,
                activity,
            )
        }
    }

    private fun showClearCartDialog(patientId: String, patientName: String) {
        // The tag lookup shows at most one clear-cart dialog at a time. Its title is built by
        // formatting the patient's name into the warning string.
        if (childFragmentManager.findFragmentByTag(CLEAR_CART_TAG) == null) {
            val title = getString(R.string.switch_patient_warning_title, patientName)
            val message = getString(R.string.switch_patient_warning_body)

            val dialog = AlertDialogFragment
                .alertDialogFragment(getString(R.string.switch_patient_btn), message)
                .withTitle(title)
                .withCancelable(false)
                .withCancelButton(getString(R.string.common_cancel))
                .build()

            // Cancel only dismisses the dialog. Confirming asks the view model to load refills for
            // the patient carried by ShowClearCartDialog, with the second argument set to true.
            dialog.setOnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.getPatientRefills(
                            patientId,
                            true
                        )
                    }
                }
            }

            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, CLEAR_CART_TAG)
            }
        }
    }

    override fun showDetails(refillItem: RefillItem, position: Int) {
        // The row position is sent to analytics first. Without a context, the event is still sent
        // but the details screen does not open.
        viewModel.sendStartNavigateAnalyticsForShowDetails(position)
        context?.let { context ->
            startActivity(
                PrescriptionDetailsActivity.buildForPrescriptionDetails(
                    context,
                    refillItem.patientNumber,
                    refillItem.rxRecordNumber
                )
            )
        }
    }

    /**
     * Archiving and unarchiving both go through changeArchiveState and differ only in the boolean.
     * The row position is passed along with the item.
     */
    override fun archivePrescription(refillItem: RefillItem, position: Int) {
        viewModel.changeArchiveState(true, refillItem, position)
    }

    override fun unarchivePrescription(refillItem: RefillItem, position: Int) {
        viewModel.changeArchiveState(false, refillItem, position)
    }

    /**
     * Each selection change is forwarded with the item and its new selected value.
     */
    override fun prescriptionSelected(refillItem: RefillItem, selected: Boolean) {
        viewModel.prescriptionSelected(refillItem, selected)
    }
}
