/*
 * Shows a list of patient wrappers as tappable rows. Each row shows the name and date of birth,
 * and the selected patient gets a highlight colour and an icon. A tap passes from the view
 * holder's click listener through patientSelected to the constructor callback, which receives the
 * patient and its row position plus one. The adapter also tells the divider decoration to draw
 * under every row.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryPatientItemBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener

internal class PatientSelectorAdapter(
    private val patientSelectedListener: (PatientDataWrapper, Int) -> Unit,
) : RecyclerView.Adapter<PatientSelectorAdapter.PatientViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * The adapter's own copy, whose indices match adapter positions. Only setPatientList replaces
     * its contents, and it replaces them in full.
     */
    private val patientList = mutableListOf<PatientDataWrapper>()

    init {
        // Stable ids are worked out in getItemId from each wrapper's hashCode.
        setHasStableIds(true)
    }

    fun setPatientList(patients: List<PatientDataWrapper>) {
        patientList.clear()
        patientList.addAll(patients)
        // There is no diffing, so any new list rebinds every visible row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder {
        val binding = PrescriptionHistoryPatientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PatientViewHolder(binding, this::patientSelected)
    }

    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        holder.bind(patientList[position])
    }

    override fun getItemCount(): Int = patientList.size

    override fun getItemId(position: Int): Long = patientList[position].hashCode().toLong()

    // The listener receives a 1-based position
    fun patientSelected(adapterPos: Int) {
        // A holder that is no longer bound to a row reports NO_POSITION, and such taps are
        // dropped.
        if (adapterPos == RecyclerView.NO_POSITION) return
        // For example, tapping the third row (adapterPos 2) calls the listener with position 3.
        patientSelectedListener(patientList[adapterPos], adapterPos + 1)
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    inner class PatientViewHolder(
        private val binding: PrescriptionHistoryPatientItemBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val name = binding.patientName
        private val dob = binding.patientDob
        private val patientSelectedIcon = binding.patientSelectedIcon

        init {
            // The position is read when the click happens, not when the holder is built, so a
            // recycled holder reports the row it currently shows.
            binding.root.setSafeOnClickListener { listener(adapterPosition) }
        }

        fun bind(patient: PatientDataWrapper) {
            // Both branches set the colour and the icon visibility, because recycled holders would
            // otherwise keep the previous patient's styling.
            val nameTextColorId = if (patient.selected) {
                R.attr.informativeLessProminent
            } else {
                R.attr.textColorPrimary
            }

            name.setTextColor(binding.root.context.resolveColorAttribute(nameTextColorId))
            name.text = patient.name
            dob.text = binding.root.context.getString(R.string.prescription_history_patient_dob, patient.dob)
            patientSelectedIcon.visibility = if (patient.selected) View.VISIBLE else View.GONE
        }
    }
}
