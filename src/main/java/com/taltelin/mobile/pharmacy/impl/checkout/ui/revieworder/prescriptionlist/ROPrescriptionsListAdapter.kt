/*
 * Shows a review-order list that mixes patient header rows and prescription rows in one
 * RecyclerView. The caller hands over a flat list of ROPrescriptionListWrapper items through
 * setPrescriptionsList. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder and the
 * item to the same pair before binding. Item ids come from each wrapper's hashCode, with stable
 * ids turned on at construction.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.design.util.styles.KdsStylegrid
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist.ROPrescriptionListWrapper.PatientWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist.ROPrescriptionListWrapper.PrescriptionWrapper
import com.taltelin.mobile.pharmacy.impl.databinding.PresSelectionPatientVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.ReviewOrderPrescriptionViewHolderBinding

/**
 * [ROPrescriptionsListAdapter] Scrolling list adapter that defines logic for both
 * [PatientViewHolder], and [PrescriptionViewHolder] views.
 */
class ROPrescriptionsListAdapter :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * These view-type codes are the link between getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so all three must use the same values.
     */
    companion object {
        private const val PATIENT = 1
        private const val PRESCRIPTION = 2
    }

    /**
     * This is the adapter's own copy of the rows. It is refilled only by setPrescriptionsList, so
     * later changes to the caller's list do not reach the adapter.
     */
    private val prescriptionsList = mutableListOf<ROPrescriptionListWrapper>()

    init {
        // With stable ids on, RecyclerView uses getItemId to match rows to views across data
        // changes.
        setHasStableIds(true)
    }

    /**
     * The list is replaced in full rather than diffed, and notifyDataSetChanged rebinds every
     * visible row.
     */
    fun setPrescriptionsList(newList: List<ROPrescriptionListWrapper>) {
        prescriptionsList.clear()
        prescriptionsList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * viewType is whatever getItemViewType returned, so any value other than the two constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PRESCRIPTION -> {
                val prescriptionViewHolderBinding = ReviewOrderPrescriptionViewHolderBinding
                    .inflate(inflater, parent, false)
                PrescriptionViewHolder(prescriptionViewHolderBinding)
            }
            PATIENT -> {
                val patientVhBinding = PresSelectionPatientVhBinding.inflate(inflater, parent, false)
                PatientViewHolder(patientVhBinding)
            }
            else -> throw IllegalStateException("ViewType Not Supported")
        }
    }

    /**
     * The casts hold because the view type is taken from the same item at the same position that
     * decided the holder class in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = prescriptionsList[position]
        when (getItemViewType(position)) {
            PRESCRIPTION -> (holder as PrescriptionViewHolder).bind(item as PrescriptionWrapper)
            PATIENT -> (holder as PatientViewHolder).bind(item as PatientWrapper)
        }
    }

    override fun getItemCount(): Int = prescriptionsList.size

    /**
     * Data classes hash by their fields. An unchanged patient or prescription therefore keeps the
     * same id after the list is set again.
     */
    override fun getItemId(position: Int): Long = prescriptionsList[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // The sealed type makes this when exhaustive with no else. Any new subtype needs a branch
        // here, in onCreateViewHolder and in onBindViewHolder.
        return when (prescriptionsList[position]) {
            is PatientWrapper -> PATIENT
            is PrescriptionWrapper -> PRESCRIPTION
        }
    }

    inner class PrescriptionViewHolder(binding: ReviewOrderPrescriptionViewHolderBinding) :
        ViewHolder(binding.root) {

        private val title = binding.medicineTitle
        private val status = binding.medicineStatus
        private val amountHeader = binding.medicineAmountTitle
        private val amountValue = binding.medicineAmountValue
        private val divider = binding.medicineSeparator
        private val estimatedHeader = binding.medicineEstPickupTitle
        private val estimatedValue = binding.medicineEstPickupValue

        fun bind(prescriptionWrapper: PrescriptionWrapper) {
            val prescription = prescriptionWrapper.prescription
            title.text = prescription.name

            // A ready prescription shows its cost under the cost label. Its pickup date row stays
            // hidden.
            if (prescription.ready) {
                status.setIconSrcDrawable(R.drawable.kds_icons_check_mark)
                status.setTagStyle(KdsStylegrid.POSITIVE_SUBTLE_FILL)
                status.text = itemView.context
                    .getString(R.string.pharmacy_rx_tracker_med_ready_text)

                amountHeader.text = itemView.context
                    .getString(R.string.pharmacy_rx_tracker_med_cost_label)
                amountValue.text = itemView.context.getString(
                    R.string.common_price_display_format, prescription.cost
                )

                // They don't display promise dates on the ready state...
                divider.isVisible = false
                estimatedHeader.isVisible = false
                estimatedValue.isVisible = false
            } else {
                // Only the in-progress state calls setKind, choosing DOMINANT.
                status.setIconSrcDrawable(R.drawable.kds_icons_in_progress)
                status.setKind(KdsStylegrid.Kind.DOMINANT)
                status.setTagStyle(KdsStylegrid.CALLOUT_SUBTLE_FILL)
                status.text = itemView.context
                    .getString(R.string.pharmacy_rx_tracker_med_in_progress_text)

                amountHeader.text = itemView.context
                    .getString(R.string.pharmacy_rx_tracker_med_last_paid_label)
                // A null lastPaid shows the not-available string instead of formatting a missing
                // price.
                amountValue.text = when (prescription.lastPaid) {
                    null -> itemView.context.getString(R.string.pharmacy_rx_tracker_med_last_paid_na)
                    else ->
                        itemView.context.getString(
                            R.string.common_price_display_format, prescription.lastPaid
                        )
                }

                // A null or blank promiseDate hides the label, the value and the divider.
                // Otherwise all three are set visible again, because a recycled holder may still
                // have them hidden from an earlier row.
                if (prescription.promiseDate.isNullOrBlank()) {
                    estimatedHeader.isVisible = false
                    estimatedValue.isVisible = false
                    divider.isVisible = false
                } else {
                    estimatedHeader.text = itemView.context
                        .getString(R.string.pharmacy_rx_tracker_med_estimated_pickup_label)
                    estimatedValue.text = prescription.promiseDate
                    estimatedHeader.isVisible = true
                    estimatedValue.isVisible = true
                    divider.isVisible = true
                }
            }
            // This applies the icon, kind and tag-style changes made in either branch at once.
            status.notifyStylegridChanged()
        }
    }

    inner class PatientViewHolder(binding: PresSelectionPatientVhBinding) :
        ViewHolder(binding.root) {

        private val patientName = binding.patientName
        private val prescriptionCount = binding.prescriptionCount

        fun bind(patientWrapper: PatientWrapper) {
            patientName.text = patientWrapper.patient.fullName
            // The count serves both as the plural selector and as the format argument. For
            // example, 1 picks the singular form and 3 picks the plural form with "3" filled in.
            prescriptionCount.text = itemView.context.resources
                .getQuantityString(
                    R.plurals.prescriptions_count,
                    patientWrapper.prescriptionsCount, patientWrapper.prescriptionsCount
                )
        }
    }
}
