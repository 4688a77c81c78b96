/*
 * Shows the fill details of one recent prescription as rows in a RecyclerView. newInstance stores
 * the prescription item in the argument bundle, and onViewCreated reads it back. It then attaches
 * the adapter, watches the view model's list and asks the view model to build the rows; each list
 * the view model publishes is handed to the adapter. The view model is built by the injected
 * factory, so injection has to finish before the view is created.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.PrescHistoryFillDetailsBinding
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsAdapter
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment showing the fill details of a recent prescription.
 * Create it through the [PrescriptionRefillDetailsFragment.newInstance] factory, which passes
 * the required [RecentPrescriptionItem] argument.
 */
internal class PrescriptionRefillDetailsFragment : ViewBindingFragment<PrescHistoryFillDetailsBinding>(
    bindingInflater = PrescHistoryFillDetailsBinding::inflate
), PrescriptionDetailsAdapter.Action {

    /**
     * Must be injected before viewModel is first read in onViewCreated, or the lateinit access
     * throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: PrescriptionRefillDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Built on first use, with this fragment passed in as the adapter's action callback.
     */
    private val adapter by lazy { PrescriptionDetailsAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment created without newInstance has no argument and fails here at view creation.
        val recentPrescriptionItem = arguments?.getParcelable<RecentPrescriptionItem>(EXTRA_RECENT_ITEM)
            ?: throw IllegalStateException("Recent Prescription Item can't be null")

        binding.phFillDetailsRecycler.adapter = adapter

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not duplicated when it is recreated.
        viewModel.fillDetailsList.observe(viewLifecycleOwner) { fillDetailsList ->
            adapter.setList(fillDetailsList)
        }

        // Runs on every view creation, so a recreated view rebuilds the list and fires the
        // analytics event again.
        viewModel.init(recentPrescriptionItem)
    }

    override fun showFillDetailsFromRefillEvent(item: FillDetailItem.RefillEvent) {}

    companion object {
        const val TAG = "PrescriptionRefillDetailsFragment"
        private const val EXTRA_RECENT_ITEM = "EXTRA_RECENT_ITEM"

        /**
         * Only supported way to create the fragment, since onViewCreated requires this argument.
         */
        fun newInstance(item: RecentPrescriptionItem): PrescriptionRefillDetailsFragment {
            val fragment = PrescriptionRefillDetailsFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_RECENT_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
