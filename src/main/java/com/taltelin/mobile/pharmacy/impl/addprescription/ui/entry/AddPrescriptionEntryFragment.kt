/*
 * Runs the first step of adding a prescription, where the user picks a patient and an order type,
 * then either a pickup pharmacy or shipping details, and creates an order. Clicks and spinner
 * changes call this screen's view model, whose viewState LiveData is rendered by handleViewState,
 * switching between a progress bar, a pharmacy panel and a shipping list. The activity-scoped host
 * view model supplies the chosen patient and receives the created order for navigation. The
 * patientId field, filled from a Success state, is passed to every patient and order call made
 * from this screen.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddRxPharmacyDetailsWrapper
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel.AddPrescriptionNavigation
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryViewModel.ShippingInfo
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist.AddPrescriptionPatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionEntryBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

public class AddPrescriptionEntryFragment :
    ViewBindingFragment<AddPrescriptionEntryBinding>(AddPrescriptionEntryBinding::inflate) {

    /**
     * Stays null until a Success state arrives, so taps before then pass null to the patient
     * selector, the order-type change and order creation.
     */
    private var patientId: String? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddPrescriptionEntryViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so its LiveData and navigation are shared with every fragment in
     * that activity that asks for the same type.
     */
    private val hostViewModel: AddPrescriptionViewModel by activityViewModels { viewModelFactory }

    /**
     * Built lazily so it captures the view model only when attached to the spinner; index is the
     * spinner position and goes, with the current patientId, to orderTypeChanged.
     */
    private val itemSelectedListener by lazy {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, index: Int, position: Long) {
                // Pass the selected order type
                viewModel.orderTypeChanged(patientId, index)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // No-Op
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires. The result is dropped when the activity is cancelled,
     * returns no data, or readFromIntent yields null.
     */
    private val pharmacyLocatorResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            if (intent != null && result.resultCode == Activity.RESULT_OK) {
                val pharmacyStoreDetails: PharmacyStoreDetails = PharmacyStoreDetails.readFromIntent(intent) ?: return@registerForActivityResult
                viewModel.newPharmacySelected(pharmacyStoreDetails)
            }
        }

    private val shippingInfoAdapter by lazy { ShippingInfoAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            patientSelectorContainer.patientSwitch.setSafeOnClickListener {
                // The tag lookup stops repeated taps from stacking a second selector dialog while
                // one is already in the child fragment manager.
                if (childFragmentManager.findFragmentByTag(TAG_PATIENT_SELECTOR_FRAGMENT) == null) {
                    // Analytics receives the button's current visible label, not a fixed
                    // identifier.
                    viewModel.fireStartNavigateAnalytics(patientSelectorContainer.patientSwitch.text.toString())
                    AddPrescriptionPatientSelectorFragment.newInstance(patientId)
                        .show(childFragmentManager, TAG_PATIENT_SELECTOR_FRAGMENT)
                }
            }
            pharmacyContent.btnSelectOrChangeLocation.setSafeOnClickListener {
                viewModel.fireStartNavigateAnalytics(pharmacyContent.btnSelectOrChangeLocation.text.toString())
                pharmacyLocatorResult.launch(
                    PharmacyLocatorActivity.buildForSelection(requireContext())
                )
            }
            // This link is only reachable when the promise time is missing, because
            // showPharmacyDetails shows promiseTimeError only in that case.
            pharmacyContent.promiseTimeError.setOnMessageLinkClickListener {
                viewModel.retryPromiseTime()
            }
            // Any spinner position other than 0 or 1 makes the tap do nothing. A mail order reads
            // the address and card currently selected in the shipping adapter at tap time.
            continueBtn.setSafeOnClickListener {
                // Spinner position 0 is a retail order, 1 is a mail order
                when (orderTypeSpinner.selectedItemPosition) {
                    0 -> {
                        viewModel.createRetailOrder(
                            patientId,
                            isEasyOpenRequested = easyOpenCheckbox.isChecked
                        )
                    }
                    1 -> {
                        viewModel.createMailOrder(
                            patientId,
                            shippingInfoAdapter.getSelectedAddress(),
                            shippingInfoAdapter.getSelectedCard(),
                            isEasyOpenRequested = easyOpenCheckbox.isChecked
                        )
                    }
                }
            }

            orderTypeSpinner.setOnItemSelectedListener(itemSelectedListener)
            shippingInfoRecycler.adapter = shippingInfoAdapter
        }

        // Observers are attached before init is called, and each state init emits is rendered by
        // handleViewState.
        setupObserver()
        viewModel.init()
    }

    private fun setupObserver() {
        // A patient picked elsewhere reloads details as the default patient while keeping the
        // current spinner position, so the chosen order type carries over.
        hostViewModel.patientSelected.observe(viewLifecycleOwner) { id ->
            viewModel.getPatientDetails(id, isDefaultPatient = true, binding.orderTypeSpinner.selectedItemPosition)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            handleViewState(viewState)
        }
    }

    /**
     * Dispatches on the state type. Loading shows only the progress bar, and Unauthorized opens
     * the session-expired dialog. Any state not listed here leaves the views unchanged.
     */
    private fun handleViewState(viewState: ViewState) {
        if (viewState == ViewState.Loading) {
            with(binding) {
                progressBar.visibility = View.VISIBLE
                orderDetailsContainer.visibility = View.GONE
            }
        } else if (viewState is ViewState.ShowPharmacyDetails) {
            showPharmacyDetails(viewState.pharmacyWrapper, viewState.enableNextBtn)
        } else if (viewState is ViewState.ShowShippingDetails) {
            showShippingDetails(viewState.list, viewState.enableContinueBtn)
        } else if (viewState is ViewState.Success) {
            with(binding) {
                // Kept for later calls, which is the only place patientId is assigned.
                patientId = viewState.patientId
                patientSelectorContainer.patientName.text = viewState.patient.name
                patientSelectorContainer.patientDob.text =
                    getString(R.string.prescription_history_patient_dob, viewState.patient.dob)
                patientSelectorContainer.patientGender.text = viewState.patient.gender
                orderTypeSpinner.isVisible = viewState.showSpinner
                // The spinner items are rebuilt on every Success, with each entry resolved to text
                // through the fragment's context.
                orderTypeSpinner.setItemsArray(viewState.orderTypeList.map { it.asString(requireContext()) })
                showPharmacyDetails(viewState.pharmacy, viewState.enableNextBtn)
                buttonContainer.isVisible = true
            }
        } else if (viewState is ViewState.MoveToNextStep) {
            // The created order is handed to the host view model, which moves the flow to the
            // prescription list screen.
            hostViewModel.moveTo(
                AddPrescriptionNavigation.PrescriptionListScreen(viewState.order)
            )
        } else if (viewState == ViewState.Unauthorized) {
            PharmacySessionExpiredDialog.show(childFragmentManager)
        }
    }

    /**
     * A null wrapper means no pharmacy is chosen yet. The detail lines and promise time are
     * hidden, and the button offers selection rather than change.
     */
    private fun showPharmacyDetails(
        pharmacyWrapper: AddRxPharmacyDetailsWrapper?,
        enableNextBtn: Boolean
    ) {
        with(binding) {
            with(pharmacyContent) {
                root.isVisible = true
                if (pharmacyWrapper == null) {
                    pharmacyName.isVisible = false
                    pharmacyAddressLine.isVisible = false
                    pharmacyAddressLine2.isVisible = false
                    pharmacyPhoneNumber.isVisible = false
                    btnSelectOrChangeLocation.text = getString(R.string.auto_refill_select_pharmacy_location)
                    promiseTimeHeader.isVisible = false
                    promiseTimeValue.isVisible = false
                } else {
                    val pharmacy = pharmacyWrapper.pharmacy
                    pharmacyName.isVisible = true
                    pharmacyName.text = pharmacy.name
                    pharmacyAddressLine.isVisible = true
                    pharmacyAddressLine.text = pharmacy.address.address1
                    pharmacyAddressLine2.isVisible = true
                    pharmacyAddressLine2.text = pharmacy.address.cityStateZipCodeFormatted
                    pharmacyPhoneNumber.isVisible = true
                    pharmacyPhoneNumber.text = pharmacy.phoneNumber
                    btnSelectOrChangeLocation.text = getString(R.string.auto_refill_change_pharmacy_location)
                    promiseTimeHeader.isVisible = true
                    promiseTimeValue.isVisible = true
                    // setOrHide hides the value when the promise time or its formatted text is
                    // null, and the error line beside it is then shown.
                    promiseTimeValue.setOrHide(pharmacyWrapper.promiseTime?.formattedPromiseTime)
                    promiseTimeError.isVisible = pharmacyWrapper.promiseTime == null
                }
            }

            // The continue button follows the state's flag. The details container is shown while
            // the shipping recycler and progress bar are hidden, so the pharmacy and shipping
            // panels are never both visible from this path.
            continueBtn.setEnabledState(enableNextBtn)
            orderDetailsContainer.visibility = View.VISIBLE
            shippingInfoRecycler.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * This is the mirror of showPharmacyDetails: it hides the pharmacy panel, shows the recycler,
     * and replaces the adapter's list with the given shipping entries.
     */
    private fun showShippingDetails(
        shippingInfoList: List<ShippingInfo>,
        enableNextBtn: Boolean
    ) {
        with(binding) {
            continueBtn.setEnabledState(enableNextBtn)
            pharmacyContent.root.isVisible = false
            shippingInfoRecycler.visibility = View.VISIBLE
            shippingInfoAdapter.setShippingInfoList(shippingInfoList)
            orderDetailsContainer.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * TAG_PATIENT_SELECTOR_FRAGMENT pairs the findFragmentByTag check with the show call so the
     * duplicate guard works.
     */
    public companion object {
        public const val TAG: String = "AddPrescriptionEntryFragment"
        private const val TAG_PATIENT_SELECTOR_FRAGMENT = "PatientSelectorFragment"

        /**
         * Takes no arguments; the patient and pharmacy come through the view models once the view
         * is created.
         */
        public fun newInstance(): AddPrescriptionEntryFragment {
            return AddPrescriptionEntryFragment()
        }
    }
}
