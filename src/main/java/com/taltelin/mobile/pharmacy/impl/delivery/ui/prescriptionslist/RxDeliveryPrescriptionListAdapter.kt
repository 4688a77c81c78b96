/*
 * Shows a RecyclerView list that mixes three kinds of rows: a pharmacy header with a select-all
 * checkbox, patient info, and selectable prescriptions. The rows come from one flat list of
 * RxDeliveryPrescriptionViewItem. getItemViewType maps each item's subtype to a view-type
 * constant, and onCreateViewHolder and onBindViewHolder use that constant to pick the holder and
 * cast the item. Checkbox clicks go from the holders through private adapter methods to the Action
 * listener. The adapter never writes selection back into its list, so a checkmark only changes for
 * good when the caller passes a new list to setItems.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryPharmacyViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryPrescriptionViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPatientInfoViewBinding
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.setPriceOrTBD

internal class RxDeliveryPrescriptionListAdapter(
    val listener: Action
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks receive the checked state that the view shows right after the click.
     */
    interface Action {
        fun selectAllPrescriptions(isSelected: Boolean)
        fun selectPrescription(rxWrapper: RxWrapper, isSelected: Boolean)
    }

    /**
     * The adapter owns this list, and only setItems changes it. Its items can be of all three
     * kinds, in any order.
     */
    private val list: MutableList<RxDeliveryPrescriptionViewItem> = mutableListOf()

    /**
     * Copies newItems into the owned list, so later changes to the caller's list do not appear
     * until setItems is called again. notifyDataSetChanged rebinds every visible row instead of
     * animating the differences, and an empty newItems clears the view.
     */
    fun setItems(newItems: List<RxDeliveryPrescriptionViewItem>) {
        list.also { localList ->
            localList.clear()
            localList.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * viewType always comes from getItemViewType, and any value other than the three constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The method reference lets the holder report only its position and checked state, and
            // the adapter then looks up the matching RxWrapper itself.
            PRESCRIPTION_VIEW_HOLDER -> PrescriptionInfoViewHolder(
                binding = RxDeliveryPrescriptionViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                prescriptionClicked = ::selectPrescription
            )
            PATIENT_VIEW_HOLDER -> PatientInfoViewHolder(
                binding = RxtrackerPatientInfoViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            PHARMACY_VIEW_HOLDER -> PharmacyInfoViewHolder(
                binding = RxDeliveryPharmacyViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                selectAllListener = ::selectAllPrescriptions
            )

            else -> throw IllegalStateException("ViewType not supported")
        }
    }

    /**
     * getOrNull skips binding for an out-of-range position. The casts hold because getItemViewType
     * derives the type from this same item, so holder and item always match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list.getOrNull(position)?.also { item ->
            when (getItemViewType(position)) {
                PRESCRIPTION_VIEW_HOLDER -> (holder as PrescriptionInfoViewHolder).bind(
                    item as RxDeliveryPrescriptionViewItem.PrescriptionWrapper
                )
                PATIENT_VIEW_HOLDER -> (holder as PatientInfoViewHolder).bind(
                    item as RxDeliveryPrescriptionViewItem.PatientInfo
                )
                PHARMACY_VIEW_HOLDER -> (holder as PharmacyInfoViewHolder).bind(
                    item as RxDeliveryPrescriptionViewItem.PharmacyInfo
                )
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Each item subtype maps to one fixed constant. Unlike onBindViewHolder, this indexes the list
     * directly, so an out-of-range position throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is RxDeliveryPrescriptionViewItem.PrescriptionWrapper -> PRESCRIPTION_VIEW_HOLDER
            is RxDeliveryPrescriptionViewItem.PatientInfo -> PATIENT_VIEW_HOLDER
            is RxDeliveryPrescriptionViewItem.PharmacyInfo -> PHARMACY_VIEW_HOLDER
        }
    }

    private fun selectAllPrescriptions(isSelected: Boolean) {
        listener.selectAllPrescriptions(isSelected)
    }

    /**
     * If bindingAdapterPosition is RecyclerView.NO_POSITION (-1), getOrNull returns null and no
     * callback fires. A row at that index that is not a prescription is also dropped by the safe
     * cast.
     */
    private fun selectPrescription(adapterPosition: Int, isSelected: Boolean) {
        (list.getOrNull(adapterPosition) as? RxDeliveryPrescriptionViewItem.PrescriptionWrapper)
            ?.rx?.let { rxWrapper ->
                listener.selectPrescription(rxWrapper, isSelected)
            }
    }

    internal inner class PharmacyInfoViewHolder(
        binding: RxDeliveryPharmacyViewHolderBinding,
        selectAllListener: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val selectAllPrescriptions = binding.selectAllCheckbox
        private val pharmacyNameText = binding.pharmacyName
        private val pharmacyAddress1Text = binding.pharmacyAddress1
        private val pharmacyCity = binding.pharmacyCity

        init {
            // isChecked is read inside the click listener, so it already reflects the toggle the
            // click made.
            selectAllPrescriptions.setOnClickListener {
                selectAllListener(selectAllPrescriptions.isChecked)
            }
        }

        fun bind(pharmacyWrapper: RxDeliveryPrescriptionViewItem.PharmacyInfo) {
            // Setting isChecked in code does not fire the click listener, so binding a row never
            // calls back into Action.
            selectAllPrescriptions.isChecked = pharmacyWrapper.allPrescriptionsSelected
            pharmacyWrapper.pharmacy.also { pharmacy ->
                pharmacyNameText.text = pharmacy.name ?: ""
                pharmacyAddress1Text.text = pharmacy.address.address1
                pharmacyCity.text = pharmacy.address.cityStateZipCodeFormatted
            }
        }
    }

    internal inner class PrescriptionInfoViewHolder(
        binding: RxDeliveryPrescriptionViewHolderBinding,
        prescriptionClicked: (Int, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val prescriptionName = binding.prescriptionName
        private val rxNumberText = binding.rxNumber
        private val cost = binding.rxPrice

        init {
            // prescriptionName serves as a checkable view: its text is the prescription name and
            // its checked state is the selection.
            prescriptionName.setOnClickListener {
                prescriptionClicked(bindingAdapterPosition, prescriptionName.isChecked)
            }
        }

        fun bind(prescriptionWrapper: RxDeliveryPrescriptionViewItem.PrescriptionWrapper) {
            prescriptionName.text = prescriptionWrapper.rx.name
            prescriptionName.isChecked = prescriptionWrapper.selected
            rxNumberText.text = prescriptionWrapper.rx.rxNumber
            cost.setPriceOrTBD(prescriptionWrapper.rx.patientPay)
        }
    }

    internal inner class PatientInfoViewHolder(
        binding: RxtrackerPatientInfoViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val patientNameText = binding.patientName
        private val prescriptionCountText = binding.prescriptionCount

        fun bind(patientInfo: RxDeliveryPrescriptionViewItem.PatientInfo) {
            patientNameText.text = patientInfo.patientName
            prescriptionCountText.text = patientInfo.prescriptionCount.asString(itemView.context)
        }
    }

    companion object {
        /**
         * These values serve only as view types, so they just need to differ from one another
         * within this adapter.
         */
        private const val PRESCRIPTION_VIEW_HOLDER = 1001
        private const val PATIENT_VIEW_HOLDER = 1002
        private const val PHARMACY_VIEW_HOLDER = 1003
    }
}
