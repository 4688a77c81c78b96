/*
 * Shows patients as rows with name, dob and a selected icon, and reports taps to the constructor's
 * lambda. setPatientList copies a new list in and redraws every row. Each view holder sends its
 * adapter position to patientSelected, which looks up the patient in the same list before calling
 * the listener. Row ids come from each wrapper's hashCode, and every row gets a divider.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryPatientItemBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import androidx.recyclerview.widget.RecyclerView

class AddPrescriptionPatientSelectorAdapter(
    private val patientSelectedListener: (PatientDataWrapper) -> Unit
) : RecyclerView.Adapter<AddPrescriptionPatientSelectorAdapter.PatientViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    init {
        // Stable ids mean getItemId must return the same value for the same item across updates.
        setHasStableIds(true)
    }

    private val patientList: MutableList<PatientDataWrapper> = mutableListOf()

    /**
     * Rows are copied into the adapter's own list, so later changes to newList do not show until
     * this is called again. There is no diff, and every row is rebound.
     */
    fun setPatientList(newList: List<PatientDataWrapper>) {
        patientList.clear()
        patientList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder {
        val patientItemBinding = PrescriptionHistoryPatientItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PatientViewHolder(patientItemBinding, ::patientSelected)
    }

    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        holder.bind(patientList[position])
    }

    override fun getItemCount() = patientList.size

    /**
     * The id is the wrapper's hashCode, widened to Long.
     */
    override fun getItemId(position: Int) = patientList[position].hashCode().toLong()

    private fun patientSelected(adapterPosition: Int) {
        // NO_POSITION comes from a row that was removed or is waiting for layout, so the tap is
        // dropped rather than indexing the list with -1.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        patientSelectedListener(patientList[adapterPosition])
    }

    /**
     * Returns true for every type and position, so a divider follows each row.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int) = true

    inner class PatientViewHolder(
        binding: PrescriptionHistoryPatientItemBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val name = binding.patientName
        private val dob = binding.patientDob

        private val patientSelectedIcon = binding.patientSelectedIcon

        init {
            // The position is read when the tap happens, not at bind time, so it still matches
            // after the list is replaced.
            binding.root.setSafeOnClickListener { listener(adapterPosition) }
        }

        fun bind(patient: PatientDataWrapper) {
            val nameColor =
                if (patient.selected) R.attr.informativeLessProminent else R.attr.textColorPrimary
            name.setTextColor(itemView.context.resolveColorAttribute(nameColor))
            name.text = patient.name
            dob.text = itemView.context.getString(R.string.prescription_history_patient_dob, patient.dob)
            patientSelectedIcon.isVisible = patient.selected
        }
    }
}
