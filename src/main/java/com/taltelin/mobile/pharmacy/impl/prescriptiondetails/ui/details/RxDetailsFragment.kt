/*
 * Shows a prescription's fill details in a list. The patient id and record number travel from
 * newInstance through the fragment arguments into RxDetailsViewModel.init. The view model's
 * detailsViewState flow then switches between the progress indicator, the list and an error
 * dialog. A refill-event tap from the adapter goes back to the view model, and its
 * navigateToRefillItem event is handed to the activity-scoped PrescriptionDetailsViewModel to
 * navigate.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsAdapter
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsViewModel.DetailsViewState
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment that displays the fill details of a prescription. Use the [RxDetailsFragment.Companion.newInstance]
 * factory method to create an instance of this fragment.
 */
public class RxDetailsFragment :
	ViewBindingFragment<PrescHistoryFillDetailsBinding>(PrescHistoryFillDetailsBinding::inflate),
	PrescriptionDetailsAdapter.Action {

	public companion object {
		public const val TAG: String = "RXDetailsFragment"
		/**
		 * These keys are private, so only newInstance writes these arguments and only
		 * onViewCreated reads them.
		 */
		private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
		private const val EXTRA_RX_NUMBER = "EXTRA_RX_NUMBER"

		/**
		 * Use this factory method to create a new instance of this fragment using the provided
		 * parameters.
		 *
		 * @return A new instance of fragment RxDetailsFragment.
		 */
		public fun newInstance(patientId: String, rxRecordNumber: String): RxDetailsFragment =
			RxDetailsFragment().apply {
				arguments = Bundle().apply {
					putString(EXTRA_PATIENT_ID, patientId)
					putString(EXTRA_RX_NUMBER, rxRecordNumber)
				}
			}
	}

	/**
	 * This must be injected before either view model is first used, because both delegates read it
	 * in their factoryProducer.
	 */
	@Inject
	public lateinit var viewModelFactory: ViewModelProvider.Factory

	private val viewModel by viewModels<RxDetailsViewModel>(factoryProducer = { viewModelFactory })
	/**
	 * Because it is activity-scoped, this instance is shared with other fragments of the same
	 * activity, which carry out the navigation.
	 */
	private val navigationViewModel by activityViewModels<PrescriptionDetailsViewModel>(factoryProducer = { viewModelFactory })
	private val adapter by lazy { PrescriptionDetailsAdapter(this) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without newInstance the arguments may be absent, and then null values are passed to init
		// unchanged.
		val patientId = arguments?.getString(EXTRA_PATIENT_ID)
		val rxRecordNumber = arguments?.getString(EXTRA_RX_NUMBER)
		binding.phFillDetailsRecycler.adapter = adapter

		// Collection runs in the fragment's lifecycleScope and is suspended whenever the fragment
		// is below the resumed state.
		lifecycleScope.launchWhenResumed {
			viewModel.detailsViewState.collect { handleDetailsViewState(it) }
		}

		viewModel.navigateToRefillItem.observe(viewLifecycleOwner) {
			navigationViewModel.navigateToRefillDetails(it)
		}

		viewModel.init(patientId = patientId, rxRecordNumber = rxRecordNumber)
	}

	/**
	 * Loading is matched by equality and the other states by type. Any other state leaves the
	 * views as they are.
	 */
	internal fun handleDetailsViewState(result: DetailsViewState) {
		if (result == DetailsViewState.Loading) {
			binding.prescriptionDetailsProgress.visibility = View.VISIBLE
			binding.phFillDetailsRecycler.visibility = View.GONE
		} else if (result is DetailsViewState.Failure) {
			binding.prescriptionDetailsProgress.visibility = View.GONE
			binding.phFillDetailsRecycler.visibility = View.GONE
			showGenericErrorDialog(result.genericError)
		} else if (result is DetailsViewState.Success) {
			adapter.setList(result.detailItems)
			binding.prescriptionDetailsProgress.visibility = View.GONE
			binding.phFillDetailsRecycler.visibility = View.VISIBLE
		}
	}

	private fun showGenericErrorDialog(genericError: PharmacyGenericError) {
		// When the fragment has no context, for example once it is detached, no dialog is shown.
		context?.let {
			genericError.show(childFragmentManager, it, activity)
		}
	}

	override fun showFillDetailsFromRefillEvent(item: FillDetailItem.RefillEvent) {
		val screenTitle = getString(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
		// If fillDate is null, the formatted date passed on is null too.
		viewModel.navigateToFillDetailsFromRefillEvent(item, screenTitle, item.fillDate?.asString(requireContext()))
	}
}
