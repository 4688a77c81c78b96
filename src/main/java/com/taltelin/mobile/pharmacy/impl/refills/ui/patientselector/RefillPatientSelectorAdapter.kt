package com.taltelin.mobile.pharmacy.impl.refills.ui.patientselector

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryPatientItemBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Adapter used for the patient selector bottom sheet.
 *
 * @param patientSelectedListener the listener used when the patient is selected. Provides the clicked patient.
 */
class RefillPatientSelectorAdapter(private val patientSelectedListener: (PatientDataWrapper) -> Unit) :
    RecyclerView.Adapter<RefillPatientSelectorAdapter.PatientViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    init {
        setHasStableIds(true)
    }

    private val patientList: ArrayList<PatientDataWrapper> = arrayListOf()

    fun setPatientList(newList: List<PatientDataWrapper>) {
        // The caller's list is copied in, so later changes to it do not show until this is called
        // again.
        patientList.clear()
        patientList.addAll(newList)
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder {
        return PatientViewHolder(
            PrescriptionHistoryPatientItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            // Clicks pass back only a position, so the patient is looked up from the adapter's
            // current list.
            patientSelected(it)
        }
    }

    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        holder.bind(
            patientList[position]
        )
    }

    override fun getItemCount(): Int = patientList.size

    /**
     * Ids come from each item's hashCode, so items with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return patientList[position].hashCode().toLong()
    }

    internal fun patientSelected(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        patientSelectedListener.invoke(patientList[position])
    }

    /**
     * ViewHolder for each of the patient items in the list.
     *
     * @param binding the generated binding class for the layout
     * @param listener the listener used when the patient item is clicked
     */
    inner class PatientViewHolder(
        binding: PrescriptionHistoryPatientItemBinding,
        listener: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val name = binding.patientName
        private val dob = binding.patientDob
        private val patientSelectedIcon = binding.patientSelectedIcon

        init {
            binding.root.setSafeOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later moves.
                listener.invoke(adapterPosition)
            }
        }

        /**
         * Binds data to component.
         *
         * @param patient item object containing data to be mapped to the view
         */
        fun bind(patient: PatientDataWrapper) {
            // Both branches set the color because holders are reused, and a color from an earlier
            // patient would otherwise stay.
            if (patient.selected) {
                name.setTextColor(itemView.context.resolveColorAttribute(R.attr.informativeLessProminent))
            } else {
                name.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            }
            name.text = patient.name
            dob.text = itemView.context.getString(R.string.prescription_history_patient_dob, patient.dob)

            // Set on every bind for the same reason, so a reused row never keeps another patient's
            // check icon.
            patientSelectedIcon.isVisible =
                patient.selected
        }
    }

    /**
     * Every row gets a divider, whatever its type or position.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }
}
