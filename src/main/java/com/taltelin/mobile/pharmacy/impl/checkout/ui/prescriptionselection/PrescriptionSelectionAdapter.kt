/*
 * Shows a checkout screen as one mixed list of step headers, pharmacy cards with a select-all
 * checkbox, patient rows and prescription cards. The caller hands over the whole list through
 * setPrescriptionList. getItemViewType maps each PrescriptionListWrapper subtype to an int id,
 * onCreateViewHolder builds the matching holder for that id, and onBindViewHolder casts both
 * holder and item back to fill the views. Taps on pharmacy and prescription rows go through
 * adapter functions that look up the current item by position and pass its domain object to the
 * Action listener. The adapter never changes selection itself, so checked states shown come from
 * the data on the next bind.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.taltelin.design.util.styles.KdsStylegrid
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import com.taltelin.mobile.pharmacy.impl.databinding.PhCheckoutStepsVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PresSelectionPatientVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PresSelectionPharmacyVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PresSelectionPrescriptionVhBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

/**
 * The listener receives every select-all and prescription tap; what the tap means is left entirely
 * to it.
 */
class PrescriptionSelectionAdapter(
    val listener: Action
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list for all rows, in display order; only setPrescriptionList replaces its
     * contents.
     */
    private val prescriptionsList = mutableListOf<PrescriptionListWrapper>()

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list object
     * don't affect what is shown until this is called again; notifyDataSetChanged rebinds every
     * row with no diffing, which is why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPrescriptionList(
        newList: List<PrescriptionListWrapper>
    ) {
        prescriptionsList.clear()
        prescriptionsList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * viewType is always a value from getItemViewType; the pharmacy and prescription holders get
     * method references so their clicks are resolved against the adapter's current list, not the
     * item they were last bound to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            STEPS -> {
                val binding = PhCheckoutStepsVhBinding
                    .inflate(layoutInflater, parent, false)
                StepsViewHolder(binding)
            }
            PHARMACY -> {
                val binding = PresSelectionPharmacyVhBinding
                    .inflate(layoutInflater, parent, false)
                PharmacyViewHolder(binding, ::selectAllClicked)
            }
            PATIENT -> {
                val binding = PresSelectionPatientVhBinding
                    .inflate(layoutInflater, parent, false)
                PatientViewHolder(binding)
            }
            PRESCRIPTION -> {
                val binding = PresSelectionPrescriptionVhBinding
                    .inflate(layoutInflater, parent, false)
                PrescriptionViewHolder(binding, ::prescriptionClicked)
            }
            else -> {
                // Only reachable if an id outside the four constants arrives, since
                // getItemViewType returns nothing else.
                throw IllegalStateException("View Type Not Supported")
            }
        }
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder using the same id for the same
     * subtype; a mismatch would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = prescriptionsList[position]

        when (getItemViewType(position)) {
            PRESCRIPTION -> {
                (holder as PrescriptionViewHolder).bind(item as PrescriptionListWrapper.Prescription)
            }
            PATIENT -> {
                (holder as PatientViewHolder).bind(item as PrescriptionListWrapper.Patient)
            }
            PHARMACY -> {
                (holder as PharmacyViewHolder).bind(item as PrescriptionListWrapper.PharmacyWrapper)
            }
            STEPS -> {
                (holder as StepsViewHolder).bind(item as PrescriptionListWrapper.StepsHeader)
            }
        }
    }

    override fun getItemCount(): Int {
        return prescriptionsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it compiles only because these four checks cover every subtype
        // of PrescriptionListWrapper; adding a subtype forces an update here.
        return when (prescriptionsList[position]) {
            is PrescriptionListWrapper.Prescription -> PRESCRIPTION
            is PrescriptionListWrapper.Patient -> PATIENT
            is PrescriptionListWrapper.PharmacyWrapper -> PHARMACY
            is PrescriptionListWrapper.StepsHeader -> STEPS
        }
    }

    /**
     * adapterPosition can be -1 while the list is being refreshed; getOrNull(-1) returns null, so
     * that click is dropped, and the type check drops a position that now holds a different kind
     * of row.
     */
    private fun selectAllClicked(adapterPosition: Int, isCheckedState: Boolean) {
        val item = prescriptionsList.getOrNull(adapterPosition)

        if (item != null && item is PrescriptionListWrapper.PharmacyWrapper) {
            listener.onSelectAllClick(item.pharmacy, isCheckedState)
        }
    }

    /**
     * Passes the CheckoutPrescription as it is; toggling and refreshing the list are up to the
     * listener.
     */
    private fun prescriptionClicked(adapterPosition: Int) {
        val item = prescriptionsList.getOrNull(adapterPosition)

        if (item != null && item is PrescriptionListWrapper.Prescription) {
            listener.onPrescriptionSelected(item.prescription)
        }
    }

    /**
     * Both texts are turned into strings with the row's context at bind time.
     */
    inner class StepsViewHolder(binding: PhCheckoutStepsVhBinding) : RecyclerView.ViewHolder(binding.root) {
        private val stepsCount = binding.stepCountText
        private val stepTitle = binding.stepTitleText

        fun bind(stepsWrapper: PrescriptionListWrapper.StepsHeader) {
            stepsCount.text = stepsWrapper.stepCount.asString(itemView.context)
            stepTitle.text = stepsWrapper.stepTitle.asString(itemView.context)
        }
    }

    /**
     * Click handling is set once in init, not in bind, because holders are reused across rows; the
     * position is read when the tap happens.
     */
    inner class PharmacyViewHolder(
        binding: PresSelectionPharmacyVhBinding,
        selectAllListener: (Int, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val pharmacyLocationCount = binding.pharmacyLocationCount
        private val logo = binding.logo
        private val storeName = binding.storeName
        private val storeAddressLine1 = binding.storeAddressLine
        private val storeAddressLine2 = binding.storeAddressLine2
        private val selectAllCheckbox = binding.selectAllCheckbox

        init {
            selectAllCheckbox.setOnClickListener {
                // The checkbox's current isChecked value is passed on as is; the adapter doesn't
                // store it anywhere.
                selectAllListener.invoke(adapterPosition, selectAllCheckbox.isChecked)
            }
        }

        fun bind(pharmacyWrapper: PrescriptionListWrapper.PharmacyWrapper) {
            pharmacyLocationCount.text = pharmacyWrapper.pharmacyTitle.asString(itemView.context)

            val pharmacy = pharmacyWrapper.pharmacy
            logo.setImageResource(pharmacy.pharmacyBanner.logoResourceId)
            storeName.text = pharmacy.name
            storeAddressLine1.text = pharmacy.address.address1
            storeAddressLine2.text = pharmacy.address.cityStateZipCodeFormatted

            // Rebinding resets the checkbox from data, overriding whatever it showed after an
            // earlier tap.
            selectAllCheckbox.isChecked = pharmacyWrapper.selectAll
        }
    }

    /**
     * Shows the patient's full name and a count text resolved with the row's context.
     */
    inner class PatientViewHolder(binding: PresSelectionPatientVhBinding) : RecyclerView.ViewHolder(binding.root) {
        private val patientName = binding.patientName
        private val prescriptionCount = binding.prescriptionCount

        fun bind(patientWrapper: PrescriptionListWrapper.Patient) {
            patientName.text = patientWrapper.patient.fullName
            prescriptionCount.text = patientWrapper.prescriptionCount.asString(itemView.context)
        }
    }

    /**
     * The checkbox and the whole card call the same callback, so a tap anywhere on the card is one
     * selection event.
     */
    inner class PrescriptionViewHolder(
        binding: PresSelectionPrescriptionVhBinding,
        prescriptionSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val cardWrapper = binding.cardWrapper
        private val container = binding.container
        private val checkBox = binding.prescCheckBox
        private val title = binding.medicineTitle
        private val status = binding.medicineStatus
        private val amountHeader = binding.medicineAmountTitle
        private val amountValue = binding.medicineAmountValue
        private val divider = binding.medicineSeparator
        private val estimatedHeader = binding.medicineEstPickupTitle
        private val estimatedValue = binding.medicineEstPickupValue
        /**
         * Read once per holder; getDimension returns the radius in pixels as a float.
         */
        private val cornerRadius = itemView.context.resources.getDimension(R.dimen.kds_radius_8)

        init {
            checkBox.setOnClickListener {
                prescriptionSelected.invoke(adapterPosition)
            }

            binding.root.setOnClickListener {
                prescriptionSelected.invoke(adapterPosition)
            }
        }

        /**
         * Every view property touched here is set in every branch, because a recycled holder would
         * otherwise keep the background, corners, texts or visibility of the row it showed before.
         */
        fun bind(prescriptionWrapper: PrescriptionListWrapper.Prescription) {
            if (prescriptionWrapper.prescription.selected) {
                container.background = ContextCompat.getDrawable(itemView.context, R.drawable.blue_rectangle_selector)
            } else {
                container.background = ContextCompat.getDrawable(itemView.context, R.drawable.rounded_light_grey_border_background)
            }

            // Only the last card of a group (with footer) gets rounded bottom corners
            val shapeAppearanceModelBuilder = cardWrapper.shapeAppearanceModel.toBuilder()
            // Both branches set all four corners explicitly; top corners are 0 in either case, and
            // only the bottom ones differ.
            if (prescriptionWrapper.showFooter) {
                shapeAppearanceModelBuilder
                    .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                    .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
            } else {
                shapeAppearanceModelBuilder
                    .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                    .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                    .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
            }
            // The shape model is rebuilt and reassigned each bind; editing the builder alone
            // changes nothing on the card.
            cardWrapper.shapeAppearanceModel = shapeAppearanceModelBuilder.build()

            val prescription = prescriptionWrapper.prescription
            checkBox.isChecked = prescription.selected
            title.text = prescription.name

            // A ready prescription shows its cost and hides the whole estimated-pickup block,
            // divider included.
            if (prescription.ready) {
                status.setIconSrcDrawable(R.drawable.kds_icons_check_mark)
                status.setTagStyle(KdsStylegrid.POSITIVE_SUBTLE_FILL)
                status.text = itemView.context.getString(R.string.pharmacy_rx_tracker_med_ready_text)

                amountHeader.text = itemView.context.getString(R.string.pharmacy_rx_tracker_med_cost_label)
                // prescription.cost is passed as the format argument of the shared price string.
                amountValue.text = itemView.context.getString(R.string.common_price_display_format, prescription.cost)

                divider.visibility = View.GONE
                estimatedHeader.visibility = View.GONE
                estimatedValue.visibility = View.GONE
            } else {
                status.setIconSrcDrawable(R.drawable.kds_icons_in_progress)
                status.setTagStyle(KdsStylegrid.CALLOUT_SUBTLE_FILL)
                status.text = itemView.context.getString(R.string.pharmacy_rx_tracker_med_in_progress_text)

                amountHeader.text = itemView.context.getString(R.string.pharmacy_rx_tracker_med_last_paid_label)
                // A null lastPaid shows the not-available string instead of a formatted price.
                amountValue.text = if (prescription.lastPaid == null) {
                    itemView.context.getString(R.string.pharmacy_rx_tracker_med_last_paid_na)
                } else {
                    itemView.context.getString(R.string.common_price_display_format, prescription.lastPaid)
                }

                // For example, a promiseDate of null, "" or "  " hides the divider and both
                // estimated views, while a non-blank value shows all three with the date text as
                // is.
                if (prescription.promiseDate.isNullOrBlank()) {
                    estimatedHeader.visibility = View.GONE
                    estimatedValue.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    estimatedHeader.text = itemView.context.getString(R.string.pharmacy_rx_tracker_med_estimated_pickup_label)
                    estimatedValue.text = prescription.promiseDate
                    estimatedHeader.visibility = View.VISIBLE
                    estimatedValue.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
            }
            // Runs after either branch, once the tag's icon, style and text have all been set.
            status.notifyStylegridChanged()
        }
    }

    /**
     * Callbacks receive domain objects rather than list positions, so the listener needn't know
     * the row layout.
     */
    interface Action {
        fun onSelectAllClick(pharmacy: PharmacyStoreDetails, isCheckedState: Boolean)
        fun onPrescriptionSelected(prescription: CheckoutPrescription)
    }

    /**
     * These ids only need to be distinct from one another; getItemViewType and onCreateViewHolder
     * must use the same ones.
     */
    companion object {
        private const val STEPS = 2
        private const val PHARMACY = 3
        private const val PATIENT = 4
        private const val PRESCRIPTION = 5
    }
}
