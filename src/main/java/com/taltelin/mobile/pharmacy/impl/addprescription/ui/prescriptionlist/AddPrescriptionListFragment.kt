/*
 * Shows the order's prescriptions and turns the list view model's states into UI. The adapter
 * wraps the view model's own prescriptions list, so adding or removing rows changes that list
 * itself. The order comes from the host view model's last navigation value. Adding a typed
 * prescription or submitting passes a copy of the adapter's items together with that order. States
 * open the add dialog, append a row, show an error or the session dialog, or open the confirmation
 * dialog.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel.AddPrescriptionNavigation
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationDialog
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialog
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionListFragmentBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionNewVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionTransferVhBinding
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * The order's list of prescriptions to add: the shopper adds each through [AddPrescriptionDialog],
 * removes any, and submits the order; the result shows in [AddPrescriptionConfirmationDialog].
 */
class AddPrescriptionListFragment :
    ViewBindingFragment<AddPrescriptionListFragmentBinding>(AddPrescriptionListFragmentBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddPrescriptionListViewModel by viewModels { viewModelFactory }

    private val hostViewModel: AddPrescriptionViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so the view model, which needs the injected factory, is not reached while the fragment
     * is being constructed.
     */
    private val adapter by lazy { PrescriptionListAdapter(viewModel.prescriptions) }

    /**
     * Null when the host's last navigation was not PrescriptionListScreen. Both view model calls
     * receive that null as it is.
     */
    private val order
        get() = (hostViewModel.navigation.value as? AddPrescriptionNavigation.PrescriptionListScreen)?.order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            addPrescriptionBtn.contentDescription = getString(R.string.add_prescription_add_another)
            // Passes the current row count, for example 2 once two prescriptions are listed.
            addPrescriptionBtn.setSafeOnClickListener { viewModel.addNewPrescription(adapter.items.size) }
            continueBtn.text = getString(R.string.add_prescription_submit)
            // toList copies the items, so later changes to the adapter don't alter what was
            // submitted.
            continueBtn.setSafeOnClickListener { viewModel.submitOrder(adapter.items.toList(), order) }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)
        viewModel.init()
    }

    /** Called by [AddPrescriptionDialog] with the prescription the shopper typed. */
    internal fun onPrescriptionAdded(item: AddPrescriptionItem) {
        // The adapter changes only when the view model answers with AddNewPrescriptionToList.
        viewModel.addPrescriptionToList(adapter.items.toList(), item, order)
    }

    private fun handleViewState(state: ViewState) {
        // The progress bar shows only for Loading. Every other state hides it before it is
        // handled.
        binding.progressBar.isVisible = state == ViewState.Loading
        when (state) {
            // The tag check stops a second dialog from opening when the same state is delivered
            // again, for example to a new view's observer.
            ViewState.OpenAddNewPrescription -> if (childFragmentManager.findFragmentByTag(AddPrescriptionDialog.TAG) == null) {
                AddPrescriptionDialog.newInstance().show(childFragmentManager, AddPrescriptionDialog.TAG)
            }
            is ViewState.AddNewPrescriptionToList -> adapter.add(state.item)
            is ViewState.ErrorState -> state.genericError.show(childFragmentManager, requireContext(), activity)
            is ViewState.MoveToNextStep -> AddPrescriptionConfirmationDialog.newInstance(state.successState, state.responseCode)
                .show(childFragmentManager, AddPrescriptionConfirmationDialog.TAG)
            // Shown in place of the list's own handling. This fragment does not sign out here.
            ViewState.Unauthorized -> PharmacySessionExpiredDialog.show(childFragmentManager)
            ViewState.Loading -> Unit
        }
    }

    /** The order's prescriptions as cards, each with its remove button. */
    private class PrescriptionListAdapter(
        val items: MutableList<AddPrescriptionItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun add(item: AddPrescriptionItem) {
            items += item
            // Items are only ever appended at the end, so only the last row is inserted.
            notifyItemInserted(items.size - 1)
        }

        private fun remove(position: Int) {
            // Skips a position of -1 (RecyclerView.NO_POSITION), which bindingAdapterPosition
            // gives for a row being removed. A quick second tap on that row then does nothing.
            if (position in items.indices) {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }

        override fun getItemCount() = items.size

        /**
         * New prescriptions get their own layout, and every other item is laid out as a transfer.
         */
        override fun getItemViewType(position: Int) = if (items[position] is AddPrescriptionItem.NewPrescription) NEW else TRANSFER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == NEW) {
                val binding = AddPrescriptionNewVhBinding.inflate(inflater, parent, false)
                // The binding goes in the row's tag so onBindViewHolder can reach it without a
                // ViewHolder subclass. The delete click reads the holder's position when tapped,
                // not the position it was bound at.
                object : RecyclerView.ViewHolder(binding.root) {}.also { holder ->
                    binding.deleteLogo.setOnClickListener { remove(holder.bindingAdapterPosition) }
                    binding.root.tag = binding
                }
            } else {
                val binding = AddPrescriptionTransferVhBinding.inflate(inflater, parent, false)
                object : RecyclerView.ViewHolder(binding.root) {}.also { holder ->
                    binding.deleteLogo.setOnClickListener { remove(holder.bindingAdapterPosition) }
                    binding.root.tag = binding
                }
            }
        }

        /**
         * The cast to each binding holds because getItemViewType chose the layout from the same
         * item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val context = holder.itemView.context
            when (val item = items[position]) {
                is AddPrescriptionItem.NewPrescription -> with(holder.itemView.tag as AddPrescriptionNewVhBinding) {
                    actionType.text = context.getString(R.string.add_prescription_new)
                    prescriptionName.text = item.prescriptionName
                    prescriberName.text = item.prescriberName
                    prescriberPhone.text = item.prescriberPhoneNumber
                    deleteLogo.contentDescription = context.getString(R.string.add_prescription_delete)
                }
                is AddPrescriptionItem.TransferPrescription -> with(holder.itemView.tag as AddPrescriptionTransferVhBinding) {
                    actionType.text = context.getString(R.string.add_prescription_transfer)
                    prescriptionName.text = item.prescriptionName
                    // The Rx number row is hidden when no prescription number was given.
                    rxNumber.isVisible = item.prescriptionNumber != null
                    rxNumber.text = item.prescriptionNumber?.let { context.getString(R.string.add_prescription_rx_number_value, it) }
                    pharmacyName.text = item.pharmacyName
                    pharmacyPhone.text = item.pharmacyNumber
                    refillStatus.text = context.getString(
                        if (item.refillNow) R.string.add_prescription_fill_now else R.string.add_prescription_fill_later)
                    deleteLogo.contentDescription = context.getString(R.string.add_prescription_delete)
                }
            }
        }

        private companion object {
            /**
             * Only told apart from each other. The values have no meaning beyond that.
             */
            const val NEW = 1
            const val TRANSFER = 2
        }
    }

    companion object {
        const val TAG = "AddPrescriptionListFragment"

        fun newInstance() = AddPrescriptionListFragment()
    }
}
