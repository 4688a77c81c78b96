/*
 * Shows a mixed RecyclerView list of patient headers and prescription rows, using its own copy of
 * the items. getItemViewType maps each item's class to PATIENT or PRESCRIPTION, and
 * onCreateViewHolder and onBindViewHolder branch on that value. A delete click on a row reports
 * its adapter position to deleteIconClicker. That method removes the item locally, notifies the
 * removal, and then hands the RefillItem to the deleteRefill callback.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillCartItemViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillCartPatientViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RefillCartViewList.PatientHolder
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RefillCartViewList.PrescriptionHolder
import com.taltelin.mobile.pharmacy.impl.toStringOrTbd
import com.taltelin.mobile.ui.views.SuperScriptPrice

/**
 * Adapter for patient and prescription list view
 */
public class RxCartAdapter(
    public val deleteRefill: (RefillItem) -> Unit,
    private val showDeleteIcon: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and setRefillCartItems copies the given elements into it.
     * Deletions change only this copy; the outside owner learns of them through deleteRefill.
     */
    private val refillCartItemList: MutableList<RefillCartViewList> = mutableListOf()

    init {
        // Item ids come from getItemId, which derives them from each item's hashCode.
        setHasStableIds(true)
    }

    /**
     * Replaces the shown refill cart items with the given list
     */
    public fun setRefillCartItems(newList: List<RefillCartViewList>) {
        refillCartItemList.clear()
        refillCartItemList.addAll(newList)
        // The whole list is replaced, so a full refresh is signalled instead of item-level
        // changes.
        notifyDataSetChanged()
    }

    @Suppress("CheckResult")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PATIENT -> PatientViewHolder(
                RefillCartPatientViewHolderBinding.inflate(inflater, parent, false)
            )
            // Each row is given deleteIconClicker, which receives the row's position rather than
            // the item.
            PRESCRIPTION -> RefillCartItemViewHolder(
                binding = RefillCartItemViewHolderBinding.inflate(inflater, parent, false),
                showDeleteIcon = showDeleteIcon,
                deleteRefill = ::deleteIconClicker
            )
            else -> throw IllegalStateException("View Type Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = refillCartItemList[position]
        @Suppress("SwitchIntDef")
        when (getItemViewType(position)) {
            // These casts hold only while getItemViewType keeps matching each item's class to its
            // view type.
            PATIENT -> (holder as PatientViewHolder).bind(item as PatientHolder)
            PRESCRIPTION -> (holder as RefillCartItemViewHolder).bind(item as PrescriptionHolder)
        }
    }

    override fun getItemCount(): Int {
        return refillCartItemList.size
    }

    override fun getItemId(position: Int): Long {
        // Data-class hashCode depends on field values, so two equal items, such as two headers
        // with the same name and count, get the same id.
        return refillCartItemList[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed interface, so no else branch is needed.
        return when (refillCartItemList[position]) {
            is PrescriptionHolder -> PRESCRIPTION
            is PatientHolder -> PATIENT
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun deleteIconClicker(adapterPosition: Int) {
        // getOrNull yields null for an out-of-range position such as RecyclerView.NO_POSITION
        // (-1), so that click is ignored. Patient headers are ignored too.
        val item = refillCartItemList.getOrNull(adapterPosition)
        if (item is PrescriptionHolder) {
            // The item is removed and the removal notified before the callback runs, so the list
            // is already updated when deleteRefill is called.
            refillCartItemList.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
            deleteRefill.invoke(item.refillItem)
        }
    }

    /**
     * Refill Cart Item View Holder, for each refill of the patient in the list
     */
    public inner class RefillCartItemViewHolder(
        binding: RefillCartItemViewHolderBinding,
        showDeleteIcon: Boolean,
        deleteRefill: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val rxName: TextView = binding.rxName
        private val rxNumber: TextView = binding.rxNumber
        private val lastFilled: TextView = binding.lastFillDate
        private val cost: SuperScriptPrice = binding.costValue
        private val costLabel: TextView = binding.costLabel
        private val deleteLogo: ImageView = binding.deleteLogo
        private val quantityValue: TextView = binding.quantityValue

        init {
            // Visibility is fixed when the holder is created and is not changed on rebind.
            deleteLogo.isVisible = showDeleteIcon
            // adapterPosition is read at click time, not at bind time, so the position stays
            // current after earlier rows have been removed.
            deleteLogo.setOnClickListener { deleteRefill(adapterPosition) }
        }

        /**
         * This method binds the specific RefillItem values to the views of the ViewHolder.
         */
        public fun bind(item: PrescriptionHolder) {
            rxNumber.text = itemView.context.getString(
                R.string.pharmacy_refills_from_list_rx_number,
                item.refillItem.rxNumber
            )
            rxName.text = item.refillItem.rxName
            cost.setPrice(item.refillItem.cost)
            // A null cost hides both the price and its label, even though setPrice was still
            // called with the null.
            cost.isVisible = item.refillItem.cost != null
            costLabel.isVisible = item.refillItem.cost != null
            lastFilled.text = itemView.context.getString(
                R.string.auto_refill_prescription_last_filled,
                item.refillItem.lastFilled
            )
            quantityValue.text =
                item.refillItem.quantity.toStringOrTbd(itemView.context)
        }
    }

    /**
     * Patient View Holder for each patient in the list
     */
    public inner class PatientViewHolder(
        binding: RefillCartPatientViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val patientName: TextView = binding.patientName
        private val prescriptionCount: TextView = binding.prescriptionCount

        /**
         * This method binds the specific Patient values to the views of the ViewHolder.
         */
        public fun bind(item: PatientHolder) {
            patientName.text = item.patientName
            // The count selects the plural form (1 gives the singular, 3 the plural) and is also
            // passed as the format argument.
            prescriptionCount.text = itemView.context.resources.getQuantityString(
                R.plurals.prescriptions_count,
                item.prescriptionCount,
                item.prescriptionCount
            )
        }
    }

    public companion object {
        /**
         * Any view type other than these two makes onCreateViewHolder throw IllegalStateException.
         */
        private const val PATIENT: Int = 1
        private const val PRESCRIPTION: Int = 2
    }
}
