package com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.toStringOrTbd
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillPrescriptionStatus
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillPrescriptionWrapper
import com.taltelin.mobile.pharmacy.impl.databinding.AutoRefillPrescriptionViewHolderBinding
import com.taltelin.stringresult.Resource

/**
 * Adapter for auto refill prescriptions.
 *
 * @property validate lambda invoked with the current list whenever a toggle changes.
 */
public class AutoRefillsListAdapter(
    val validate: (List<AutoRefillPrescriptionWrapper>) -> Unit,
) : RecyclerView.Adapter<AutoRefillsListAdapter.AutoRefillPrescriptionViewHolder>() {

    /**
     * Cached list of prescriptions. Update this with
     * setPrescriptionList to replace all prescription data.
     */
    private val prescriptionList: MutableList<AutoRefillPrescriptionWrapper> = mutableListOf()

    /** Allows for the list of RecyclerView items to be set. */
    public fun setPrescriptionList(newList: List<AutoRefillPrescriptionWrapper>) {
        // Copies into the adapter's own list, so later changes to newList do not reach it.
        this.prescriptionList.clear()
        this.prescriptionList.addAll(newList)
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoRefillPrescriptionViewHolder {
        val itemBinding = AutoRefillPrescriptionViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AutoRefillPrescriptionViewHolder(
            binding = itemBinding,
            toggleUpdate = ::toggleUpdate
        )
    }

    override fun onBindViewHolder(holder: AutoRefillPrescriptionViewHolder, position: Int) {
        val prescriptionWrapper = prescriptionList.getOrNull(position)
        prescriptionWrapper?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return prescriptionList.size
    }

    /**
     * Lambda to pass into view holder, handles all checks for updating an item.
     *
     * Updates the [AutoRefillPrescriptionWrapper] toggle state and error message,
     * notifies the adapter about the change, and kicks off [validate]
     * with the current list.
     */
    private fun toggleUpdate(adapterPosition: Int, isChecked: Boolean) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is detached.
        // getOrNull then yields null and the item is left unchanged.
        val prescriptionWrapper = prescriptionList.getOrNull(adapterPosition)
        prescriptionWrapper?.apply {
            /**
             * Only in-progress prescriptions get an error message, shown when
             * an enabled auto refill is switched off.
             */
            if (prescription.status == AutoRefillPrescriptionStatus.InProgress) {
                // Compares against prescription.autoRefillToggle, not toggleOn. Switching an
                // originally enabled item off shows the message, and switching it back on clears
                // it.
                errorMessage = if (prescription.autoRefillToggle && !isChecked) {
                    Resource(R.string.auto_refill_in_progress)
                } else {
                    null
                }
            }

            toggleOn = isChecked
        }
        // Rebinding the row is what makes the new error message and switch state appear.
        notifyItemChanged(adapterPosition)
        // Runs after every click with the whole list, even when no item was updated.
        validate(getPrescriptionsList())
    }

    /** Public accessor to return the current list. */
    public fun getPrescriptionsList(): List<AutoRefillPrescriptionWrapper> = prescriptionList

    /**
     * RV viewHolder
     *
     * @param binding view binding for the item.
     * @param toggleUpdate lambda invoked with the adapter position and the new toggle state.
     */
    public inner class AutoRefillPrescriptionViewHolder(
        val binding: AutoRefillPrescriptionViewHolderBinding,
        toggleUpdate: (Int, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val rxName: TextView = binding.prescriptionName
        private val rxNumber: TextView = binding.rxNumber
        private val lastFilled: TextView = binding.lastFilled
        private val errorMessage: KdsMessage = binding.errorMessage
        private val toggle: SwitchCompat = binding.toggle
        private val quantityText: TextView = binding.quantity

        /** Bind our prescription info to the view. */
        public fun bind(prescriptionWrapper: AutoRefillPrescriptionWrapper) {
            rxName.text = prescriptionWrapper.prescription.prescriptionName
            rxNumber.text = itemView.context.getString(
                R.string.auto_refill_prescription_rx,
                prescriptionWrapper.prescription.rxNumber
            )

            quantityText.text = itemView.context.getString(
                R.string.auto_refill_quantity,
                prescriptionWrapper.prescription.pillQuantity.toStringOrTbd(itemView.context),
            )

            lastFilled.text = itemView.context.getString(
                R.string.auto_refill_prescription_last_filled,
                prescriptionWrapper.prescription.lastFillDate.orElse("--")
            )

            // Holders are recycled, so visibility is reset on every bind. A stale label from
            // another item stays hidden when this item has no error.
            errorMessage.isVisible = prescriptionWrapper.errorMessage != null
            prescriptionWrapper.errorMessage?.let {
                errorMessage.messageLabel = it.asString(itemView.context)
            }

            // Restores the stored state on recycled views. This does not trigger the click
            // listener.
            toggle.isChecked = prescriptionWrapper.toggleOn
            toggle.setEnabledState(isEnabled = prescriptionWrapper.allowToggleChange)
        }

        init {
            // A click listener rather than a checked-change listener, so setting isChecked in bind
            // never calls toggleUpdate. By the time the click is handled, toggle.isChecked already
            // holds the new state.
            toggle.setOnClickListener {
                toggleUpdate(
                    adapterPosition,
                    toggle.isChecked
                )
            }
        }
    }
}
