/*
 * Shows patients as RecyclerView rows, each with a name, a date of birth and an icon marking the
 * selected patient, and passes a tapped row's patient to the callback given at construction.
 * setPatientList replaces the whole list and redraws every row. A view holder reports only the
 * tapped position, and the adapter looks that position up in its list to get the patient. Every
 * row is given a divider by the padded divider decoration.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryPatientItemBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Adapter listing the patients that can be selected
 */
public class AutoRefillPatientSelectorAdapter(
    private val patientSelectedListener: (patient: PatientDataWrapper) -> Unit
) :
    RecyclerView.Adapter<AutoRefillPatientSelectorAdapter.PatientViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * The adapter's own list: setPatientList copies entries into it, so later changes to the
     * caller's list are not seen here.
     */
    private val patientList: MutableList<PatientDataWrapper> = ArrayList()

    init {
        // Stable ids come from getItemId, so RecyclerView can match rows to items by id rather
        // than only by position.
        setHasStableIds(true)
    }

    /**
     * Sets the list of patients to be rendered in the list
     */
    public fun setPatientList(patients: List<PatientDataWrapper>) {
        patientList.clear()
        patientList.addAll(patients)
        // Redraws every row, because there is no diff between the old and the new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder {
        return PatientViewHolder(
            PrescriptionHistoryPatientItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) {
            // Converts the holder's position into a patient before calling the outer listener.
            patientSelected(it)
        }
    }

    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        holder.bind(patientList[position])
    }

    override fun getItemCount(): Int = patientList.size

    override fun getItemId(position: Int): Long {
        // Each id is the patient's hashCode widened to Long, so it depends on how
        // PatientDataWrapper defines hashCode.
        return patientList[position].hashCode().toLong()
    }

    private fun patientSelected(adapterPos: Int) {
        patientSelectedListener(patientList[adapterPos])
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        // A divider is drawn for every row, whatever its view type or position.
        return true
    }

    inner class PatientViewHolder(
        private val binding: PrescriptionHistoryPatientItemBinding,
        listener: (adapterPos: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val name: TextView = binding.patientName
        private val dob: TextView = binding.patientDob
        private val patientSelectedIcon: ImageView = binding.patientSelectedIcon

        init {
            binding.root.setSafeOnClickListener {
                val pos = adapterPosition
                // adapterPosition is NO_POSITION when the holder is unbound or during a pending
                // full refresh, and indexing patientList with it would throw.
                if (pos != RecyclerView.NO_POSITION) listener(pos)
            }
        }

        public fun bind(patient: PatientDataWrapper) {
            // A selected patient's name uses the informativeLessProminent colour, and any other
            // uses textColorPrimary. Both branches set a colour so a recycled view doesn't keep
            // the previous row's colour.
            if (patient.selected) {
                name.setTextColor(
                    binding.root.context.resolveColorAttribute(R.attr.informativeLessProminent)
                )
            } else {
                name.setTextColor(
                    binding.root.context.resolveColorAttribute(R.attr.textColorPrimary)
                )
            }
            name.text = patient.name
            dob.text = binding.root.context.getString(
                R.string.prescription_history_patient_dob, patient.dob
            )
            // GONE rather than INVISIBLE, so an unselected row reserves no space for the icon.
            patientSelectedIcon.visibility = if (patient.selected) View.VISIBLE else View.GONE
        }
    }
}
