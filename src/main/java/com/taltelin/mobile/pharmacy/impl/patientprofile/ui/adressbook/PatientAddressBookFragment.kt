package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.PatientAddressBookFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel.Navigation
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookViewModel.AddressBookViewState
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The Fragment which is responsible for displaying and managing the list of patient's addresses (address book)
 */
class PatientAddressBookFragment : ViewBindingFragment<PatientAddressBookFragmentBinding>(
    PatientAddressBookFragmentBinding::inflate
) {

    companion object {
        const val TAG = "PatientAddressBookFragment"
        private const val PATIENT_PROFILE_ID = "PATIENT_PROFILE_ID"

        /**
         * Creates a new instance of [PatientAddressBookFragment]
         *
         * @param profileId A unique identifier for the patient whose address book we're displaying.
         */
        fun newInstance(profileId: String): PatientAddressBookFragment {
            val fragment = PatientAddressBookFragment()
            // The id is kept in arguments so it survives when the system recreates the fragment.
            fragment.arguments = Bundle().apply {
                putString(PATIENT_PROFILE_ID, profileId)
            }
            return fragment
        }
    }

    /**
     * Must be injected before onViewCreated, where the lazy viewModels delegates are first read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PatientAddressBookViewModel by viewModels { viewModelFactory }
    private val mainViewModel: PatientProfileMainViewModel by activityViewModels { viewModelFactory }

    /**
     * Null if arguments or the key are missing. Null is passed to viewModel.init and also blocks
     * edit navigation.
     */
    private val patientId: String? by lazy {
        arguments?.getString(PATIENT_PROFILE_ID)
    }

    /**
     * Created once per fragment instance, so a recreated view gets the same adapter.
     */
    private val adapter: PatientAddressBookAdapter by lazy {
        PatientAddressBookAdapter(::editAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addressBookRecyclerView.adapter = adapter

        // Tied to viewLifecycleOwner so no updates arrive after the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, this::handleViewState)
        viewModel.init(patientId)
    }

    private fun handleViewState(result: AddressBookViewState) {
        when (result) {
            is AddressBookViewState.Success -> adapter.setData(result.addressList)
            is AddressBookViewState.Failure -> showErrorAlertDialog(result.pharmacyGenericError)
        }
    }

    private fun showErrorAlertDialog(pharmacyGenericError: PharmacyGenericError) {
        // A detached fragment has no context, and then the error is not shown.
        context?.let {
            pharmacyGenericError.show(childFragmentManager, it, activity)
        }
    }

    /**
     * Fires Edit Address Analytics and asks the main view model to navigate the user to the
     * Edit Address screen.
     *
     * @param addressId The unique identifier for the patient's address
     * @param analyticsPosition The one-based position to be reported to Analytics
     */
    private fun editAddress(addressId: String, analyticsPosition: Int) {
        // Without a patient id, neither analytics nor navigation runs, so the click is ignored.
        patientId?.let {
            viewModel.fireEditAddressAnalytics(analyticsPosition)
            mainViewModel.navigateTo(
                Navigation.EditAddress(it, addressId)
            )
        }
    }
}
