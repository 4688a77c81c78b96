/*
 * Shows a list of StringResult texts in a RecyclerView, one row per item, and tells
 * PaddedDividerItemDecoration to draw a divider under every row. setAllergies replaces the whole
 * backing list and redraws it, and each view holder sets its row's text from one item.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.databinding.PatientProfileAllergyViewHolderBinding
import com.taltelin.stringresult.StringResult
import com.taltelin.stringresult.setText

class AllergiesAdapter(
) : RecyclerView.Adapter<AllergiesAdapter.AllergiesViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * The adapter owns this list and fills it only through setAllergies, which copies the caller's
     * items in rather than keeping the caller's list.
     */
    private val allergies: MutableList<StringResult> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    /**
     * Clearing and refilling before notifying means every position later read by onBindViewHolder
     * and getItemId falls within the new list.
     */
    fun setAllergies(allergiesList: List<StringResult>) {
        allergies.clear()
        allergies.addAll(allergiesList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergiesViewHolder {
        val binding = PatientProfileAllergyViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AllergiesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllergiesViewHolder, position: Int) {
        holder.bind(allergies[position])
    }

    override fun getItemCount(): Int = allergies.size

    /**
     * Because init calls setHasStableIds(true), an id must be supplied here, and it is taken from
     * the item's hashCode.
     */
    override fun getItemId(position: Int): Long {
        return allergies[position].hashCode().toLong()
    }

    /**
     * Returning true for every view type and position puts a divider under each row.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    inner class AllergiesViewHolder(
        binding: PatientProfileAllergyViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val allergyText = binding.allergyText

        fun bind(allergy: StringResult) {
            allergyText.setText(allergy)
        }
    }
}
