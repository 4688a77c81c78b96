/*
 * Shows delivery date options as checkable rows in a RecyclerView and tracks which one is picked.
 * setDate replaces the list and redraws it. A tap passes the row's adapter position to the private
 * dateSelected, which reports the date string to the constructor callback, rewrites every option's
 * selected flag and redraws. getSelectedDateIndex reads the pick back.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliverDateSelectionViewHolderBinding

class RxDeliveryDateSelectorAdapter(
    val dateSelected: (String) -> Unit
): RecyclerView.Adapter<RxDeliveryDateSelectorAdapter.RxDeliveryDateViewHolder>() {

    private val dates = mutableListOf<RxDeliveryDateSelectorViewModel.DeliveryDateOption>()

    /**
     * Replaces the whole list and redraws every row, because no diff is computed.
     */
    fun setDate(newDates: List<RxDeliveryDateSelectorViewModel.DeliveryDateOption>) {
        dates.clear()
        dates.addAll(newDates)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxDeliveryDateViewHolder {
        val binding = RxDeliverDateSelectionViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RxDeliveryDateViewHolder(
            binding = binding,
            dateSelected = this::dateSelected
        )
    }

    override fun onBindViewHolder(holder: RxDeliveryDateViewHolder, position: Int) {
        // getOrNull skips positions outside the list instead of throwing.
        dates.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = dates.size

    /**
     * Flags are matched by date string, so every duplicate of the tapped date becomes selected. An
     * out-of-range position, such as -1, changes nothing but still redraws.
     */
    private fun dateSelected(position: Int) {
        dates.getOrNull(position)?.let {selectedDate ->
            dateSelected.invoke(selectedDate.date)
            dates.forEach {
                it.selected = it.date == selectedDate.date
            }
        }
        notifyDataSetChanged()
    }

    fun getSelectedDateIndex(): Int {
        // Returns -1 when no option is selected.
        return dates.indexOfFirst { it.selected }
    }

    inner class RxDeliveryDateViewHolder(
        binding: RxDeliverDateSelectionViewHolderBinding,
        dateSelected: (Int) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        private val deliveryDate = binding.deliveryDate

        init {
            deliveryDate.setOnClickListener {
                // The position is read at tap time, not bind time, so it follows later list
                // changes.
                dateSelected(bindingAdapterPosition)
            }
        }

        fun bind(dateWrapper: RxDeliveryDateSelectorViewModel.DeliveryDateOption) {
            deliveryDate.text = dateWrapper.displayDate
            deliveryDate.isChecked = dateWrapper.selected
        }
    }
}
