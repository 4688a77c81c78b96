/*
 * Fragment that shows the retail refill's pickup pharmacy and lets the shopper choose a time slot.
 * It is driven by the StateFlow of its own view model. When a Success state arrives, its date is
 * passed back to the view model, and later states can replace the spinner's slots or its
 * selection. The fragment keeps the last date and slot list it received for the spinner callback
 * and the continue button. Continuing reports analytics, then asks the activity-scoped refills
 * view model for the next step.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.pharmacy.impl.databinding.RefillPickupPharmacyDetailsBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsViewModel.ViewState
import com.taltelin.mobile.ui.ViewBindingFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The pickup pharmacy of a retail refill order, with the pickup date and time.
 */
class PickupPharmacyDetailsFragment :
    ViewBindingFragment<RefillPickupPharmacyDetailsBinding>(RefillPickupPharmacyDetailsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PickupPharmacyDetailsViewModel by viewModels { viewModelFactory }

    private val navigationViewModel: RefillsViewModel by activityViewModels { viewModelFactory }

    /**
     * The date from the last Success state; it is null until then and is passed to the view model
     * as null.
     */
    private var selectedDate: Calendar? = null

    /**
     * The slots behind the spinner; they also decide whether continue is enabled.
     */
    private var timeSlots: List<String> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timePicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull ignores a position outside the current list; the position is sent
                // along with the slot.
                timeSlots.getOrNull(position)?.let { viewModel.newTimeSlotSelected(selectedDate, it, position) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.continueBtn.setOnClickListener {
            // Uses the item the spinner shows, or an empty string when nothing is selected.
            viewModel.sendAnalyticsForContinueFlow(selectedDate, binding.timePicker.selectedItem?.toString().orEmpty())
            navigationViewModel.moveToNextStep(RefillsViewModel.Navigation.PharmacyDetails)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is STARTED and restarts when it returns, so views are
            // not touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::handleViewState)
            }
        }
        // Starts loading; collection begins once the view reaches STARTED, and the StateFlow hands
        // it the latest state at that point.
        viewModel.init()
    }

    private fun handleViewState(viewState: ViewState) {
        // These flags are set for every state, so the error message shows for the no-slots, error
        // and empty states and hides for all others.
        binding.progressBar.isVisible = viewState == ViewState.Loading
        binding.promiseTimeError.isVisible = viewState is ViewState.NoTimeSlotsAvailable ||
            viewState is ViewState.ErrorState || viewState is ViewState.EmptyState
        when (viewState) {
            is ViewState.Success -> {
                binding.pharmacyName.text = viewState.selectedPharmacy.name
                binding.pharmacyAddressLine.text = viewState.selectedPharmacy.address.toString()
                binding.pharmacyPhoneNumber.text = viewState.selectedPharmacy.phoneNumber
                binding.lunchHourKdsMessage.isVisible = viewState.alertMessage != null
                binding.lunchHourKdsMessage.messageTitle = viewState.alertMessage?.header
                binding.lunchHourKdsMessage.messageLabel = viewState.alertMessage?.body
                selectedDate = viewState.selectedDate
                binding.datePicker.binding.kdsDatePickerEditText.setText(
                    SimpleDateFormat("MM/dd/yyyy", Locale.US).format(viewState.selectedDate.time)
                )
                // Reports the shown date back to the view model on every Success state.
                viewModel.newDateSelected(viewState.selectedDate)
            }
            is ViewState.EmptyState -> binding.pharmacyName.text = viewState.selectedPharmacy.name
            is ViewState.ErrorState -> binding.promiseTimeError.messageLabel = viewState.errorMessage.asString(requireContext())
            is ViewState.UpdateTimeSlots -> {
                timeSlots = viewState.availableTimeSlots
                // A new adapter replaces the whole slot list each time; a null
                // selectedTimePosition leaves the spinner's default choice in place.
                binding.timePicker.adapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, timeSlots)
                viewState.selectedTimePosition?.let { binding.timePicker.setSelection(it) }
            }
            is ViewState.ReselectTimeSlot -> binding.timePicker.setSelection(viewState.selectedPosition)
            is ViewState.NoTimeSlotsAvailable -> timeSlots = emptyList()
            else -> Unit
        }
        // Runs after every state, so continue is enabled only while the last received slot list is
        // non-empty. NoTimeSlotsAvailable therefore disables it, and states that leave timeSlots
        // alone keep the previous setting.
        binding.continueBtn.isEnabled = timeSlots.isNotEmpty()
    }

    companion object {
        fun newInstance() = PickupPharmacyDetailsFragment()
    }
}
