/*
 * Collects a patient phone number, a pharmacy phone number and a list of prescription query items,
 * and passes them to GuestRefillEntryViewModel to validate, add, remove and submit. The view
 * model's viewState LiveData controls what the screen shows, and its validation LiveData turns the
 * add and continue buttons on or off. The pharmacy phone can also be filled in from a pharmacy
 * locator activity that is started for a result. When the view model emits NavigateToSubmit, the
 * activity-scoped navigation view model moves the flow to the submit step.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.components.extensions.textChanges
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyGuestRefillEntryBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillNavigationViewModel
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillNavigationViewModel.Navigation.GuestRefillSubmit
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryViewModel.QueryItemUi
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope

/**
 * The Fragment for the initial request screen of GuestRefill flow.
 */
@ExperimentalCoroutinesApi
@FlowPreview
internal class GuestRefillEntryFragment :
    ViewBindingFragment<PharmacyGuestRefillEntryBinding>(
        PharmacyGuestRefillEntryBinding::inflate
    ) {

    // region dependencies
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    // endregion

    // region values
    private val viewModel: GuestRefillEntryViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so this instance is shared with the host activity and can be told to
     * move to the next step.
     */
    private val navigationViewModel: GuestRefillNavigationViewModel by activityViewModels { viewModelFactory }

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. The field changes only on RESULT_OK with
     * non-null data, so a cancelled locator leaves any typed pharmacy number as it is.
     */
    private val pharmacyLocatorResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (
            result.data != null &&
            result.resultCode == Activity.RESULT_OK
        ) {
            // obtain result of the phr activity
            val locatorResult = PharmacyStoreDetails.readFromIntent(result.data!!)
            // If the intent yields no store details or no phone number, orEmpty clears the field
            // rather than leaving the old number.
            with(binding) {
                // set phoneNumber to text
                pharmacyPhoneEditText.setText(locatorResult?.phoneNumber.orEmpty())
            }
        }
    }

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached when the view
     * is recreated. Rows call back into removeRxHolder and validateEnableBtn.
     */
    private val adapter: GuestRefillEntryAdapter by lazy {
        GuestRefillEntryAdapter(::removeRxHolder, ::validateEnableBtn)
    }
    // endregion

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before viewModel.init() at the end of this method, so states
        // emitted during init reach handleViewState.
        setupObservers()

        binding.apply {
            prescriptionRecyclerView.adapter = adapter

            // Both buttons start disabled until the validation LiveData emits its first pair.
            addRxBtn.setEnabledState(false)
            continueButton.setEnabledState(false)

            // The current phone texts are sent along with the list, so the SetupView state
            // returned afterwards can write the typed numbers back instead of losing them.
            addRxBtn.setOnClickListener {
                viewModel.addQueryItem(
                    adapter.existingList,
                    patientPhoneEditText.text.toString(),
                    pharmacyPhoneEditText.text.toString(),
                )
            }

            searchPharmacy.setOnClickListener {
                // With no context (fragment detached), the click does nothing, including the
                // analytics event.
                context?.let {
                    viewModel.sendPharmacyLocatorNavigationAnalytics(
                        searchPharmacy.text.toString(),
                    )
                    val pharmacyLocatorIntent = PharmacyLocatorActivity.buildForSelection(
                        context = it,
                    )
                    pharmacyLocatorResult.launch(pharmacyLocatorIntent)
                }
            }

            continueButton.setOnClickListener {
                viewModel.submitQuery(
                    patientPhoneEditText.text.toString(),
                    pharmacyPhoneEditText.text.toString(),
                    adapter.existingList
                )
            }

            // distinctUntilChanged drops repeated text, and debounce waits for 200 ms of quiet.
            // Typing ten digits quickly therefore triggers one validate call, not ten. setText in
            // the SetupView handling also emits here. The collection is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            patientPhoneEditText.textChanges()
                .distinctUntilChanged()
                .debounce(MILLISECONDS_200)
                .onEach {
                    viewModel.validate(
                        adapter.existingList,
                        patientPhoneEditText.isValid,
                        pharmacyPhoneEditText.isValid,
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Same pipeline as the patient field, so a change to either phone re-runs validation
            // with both fields' isValid flags.
            pharmacyPhoneEditText.textChanges()
                .distinctUntilChanged()
                .debounce(MILLISECONDS_200)
                .onEach {
                    viewModel.validate(
                        adapter.existingList,
                        patientPhoneEditText.isValid,
                        pharmacyPhoneEditText.isValid,
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Starts the view model only after observers and listeners exist.
        viewModel.init()
    }
    // endregion

    // region observers
    private fun setupObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleViewState(result = it)
        }

        // In the pair, first controls the add-prescription button and second controls the continue
        // button.
        viewModel.validation.observe(viewLifecycleOwner) {
            binding.addRxBtn.setEnabledState(it.first)
            binding.continueButton.setEnabledState(it.second)
        }
    }
    // endregion

    // region state handlers
    // handling different view states.
    private fun handleViewState(result: ViewState) {
        when (result) {
            // Hides content and buttons while loading, so nothing can be clicked mid-request.
            ViewState.Loading -> {
                binding.apply {
                    progressBar.isVisible = true
                    contentContainer.isVisible = false
                    btnContainer.isVisible = false
                }
            }
            is ViewState.SetupView -> {
                binding.apply {
                    // These setText calls feed the debounced text flows above, so validation runs
                    // again about 200 ms later.
                    patientPhoneEditText.setText(result.patientPhoneNumber)
                    pharmacyPhoneEditText.setText(result.pharmacyPhoneNumber)

                    // requestFocus is passed through so the adapter can decide whether to focus a
                    // row after the list is replaced.
                    adapter.setQueryItems(
                        result.queryItemList,
                        result.requestFocus,
                    )
                    contentContainer.isVisible = true
                    btnContainer.isVisible = true
                    progressBar.isVisible = false
                }
            }
            is ViewState.Failure -> {
                // After showing the error, the content is made visible again so the user can
                // correct input and retry.
                showErrorDialog(
                    genericError = result.genericError,
                    responseCode = result.responseCode,
                )
                binding.apply {
                    progressBar.isVisible = false
                    contentContainer.isVisible = true
                    btnContainer.isVisible = true
                }
            }
            // Navigation goes through the shared view model instead of this fragment's manager.
            ViewState.NavigateToSubmit -> navigationViewModel.moveTo(GuestRefillSubmit)
        }
    }
    // endregion

    // region helpers
    private fun showErrorDialog(genericError: PharmacyGenericError, responseCode: Int?) {
        // Without a context, neither the analytics event nor the dialog is produced.
        context?.let {
            val errorMessage = genericError.errorMessage.asString(it)
            viewModel.sendUserConstraintError(
                errorMessage = errorMessage,
                responseCode = responseCode,
            )
            genericError.show(
                fragmentManager = childFragmentManager,
                context = it,
                activity = activity,
            )
        }
    }

    /**
     * Passed to the adapter as a callback, so a row's remove action reaches the view model
     * together with the current phone texts.
     */
    private fun removeRxHolder(
        adapterPosition: Int,
        existingList: List<QueryItemUi>,
    ) {
        viewModel.removeItem(
            adapterPosition,
            existingList,
            binding.patientPhoneEditText.text.toString(),
            binding.pharmacyPhoneEditText.text.toString(),
        )
    }

    /**
     * Passed to the adapter so row edits re-run the same validation as the phone fields.
     */
    private fun validateEnableBtn(
        existingList: List<QueryItemUi>,
    ) {
        viewModel.validate(
            existingList,
            binding.patientPhoneEditText.isValid,
            binding.pharmacyPhoneEditText.isValid,
        )
    }
    // endregion

    companion object {
        internal const val TAG = "GuestRefillEntryFragment"
        /**
         * Debounce window for the phone text flows.
         */
        private const val MILLISECONDS_200 = 200L

        fun newInstance() = GuestRefillEntryFragment()
    }
}
