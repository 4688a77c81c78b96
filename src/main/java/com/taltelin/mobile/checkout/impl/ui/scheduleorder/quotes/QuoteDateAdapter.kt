package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotDateViewHolderBinding

/**
 * Class to display the quote dates in a list.
 */
class QuoteDateAdapter(val host: QuoteDateAdapterHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    QuoteDateViewHolder.QuoteDateSelectedListener {

    /**
     * The list of [QuoteDateAdapterWrapper] which contain locationId and dates
     */
    private val quoteList: MutableList<QuoteDateAdapterWrapper> = mutableListOf()

    /**
     * The list of [DateWrapper] which will be displayed
     */
    private val quoteDates: MutableList<DateWrapper> = mutableListOf()

    /**
     * The position of the selected date.
     */
    private var selectedDatePosition = 0

    /**
     * The attached recycler view, used to scroll to the selected date
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Convenience method to set the mapping of [QuoteDateAdapterWrapper]
     */
    fun setQuoteOptionsWindows(quoteList: List<QuoteDateAdapterWrapper>) {
        this.quoteList.clear()
        this.quoteList.addAll(quoteList)

        // Set the quote dates based on the first in the list (which is the default)
        this.quoteDates.clear()
        // first() throws on an empty list, so at least one wrapper must be passed. The first
        // wrapper's dates are shown by default.
        this.quoteDates.addAll(quoteList.first().dates)
        notifyDataSetChanged()
        // This notifies the host with autoSelected set to true.
        selectDefaultDate()
    }

    fun clearQuoteOptions() {
        // quoteList is kept, so selectLocation can still restore dates after this call.
        this.quoteDates.clear()
        notifyDataSetChanged()
    }

    /**
     * Selects the displayed quote dates based on the locationId.
     * If no wrapper matches, the displayed dates stay unchanged.
     */
    fun selectLocation(locationId: String) {
        // A wrapper whose locationId is null never matches the given non-null id.
        val wrapper = quoteList.firstOrNull { it.locationId == locationId }
        wrapper?.also {
            this.quoteDates.clear()
            this.quoteDates.addAll(wrapper.dates)
        }
        // This refreshes and reselects even when no wrapper matched, which leaves the current
        // dates in place.
        notifyDataSetChanged()
        selectDefaultDate()
    }

    /**
     * Selects the default date based on which date is selected,
     * or which ever is first in the list, we do this since the
     * first item always needs to be selected.
     */
    private fun selectDefaultDate() {
        // A date that is already flagged wins. Otherwise the first date is used, and an empty list
        // skips selection so no index is read.
        selectedDatePosition = quoteDates.indexOfFirst { it.selected }
        if (selectedDatePosition == -1) {
            selectedDatePosition = 0
        }
        if (quoteDates.isNotEmpty()) {
            onDateSelected(selectedDatePosition, true)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is held only while attached, so scrolling is skipped after detach.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent width is split evenly using integer division. For example, 1080 px with 7
        // dates gives 154 px per cell, and the 2 px remainder is dropped.
        val cellWidth = parent.measuredWidth / itemCount
        val itemParams = ConstraintLayout.LayoutParams(cellWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.time_slot_date_view_holder -> {
                val binding = TimeSlotDateViewHolderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.time_slot_date_view_holder,
                            parent,
                            false
                        )
                )
                viewHolder = QuoteDateViewHolder(binding, this)
                viewHolder.itemView.layoutParams = itemParams
            }
            else ->
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.time_slot_date_view_holder
    }

    override fun getItemCount(): Int {
        return quoteDates.size
    }

    override fun getItemId(position: Int): Long {
        return quoteDates[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuoteDateViewHolder).bind(quoteDates[position])
    }

    override fun onDateSelected(position: Int, autoSelected: Boolean) {

        // Deselects old selection
        quoteDates[selectedDatePosition].selected = false
        notifyItemChanged(selectedDatePosition)

        // Selects position to true
        quoteDates[position].selected = true
        notifyItemChanged(position)

        // Sets selected date position
        selectedDatePosition = position
        // The list scrolls so the chosen date stays visible.
        recyclerView?.scrollToPosition(position)
        // The host is called only after the flags and position have been updated.
        host.onDateSelected(quoteDates[position], selectedDatePosition, autoSelected)
    }

    /**
     * Interface that needs to be implemented by its host
     */
    interface QuoteDateAdapterHost {

        /**
         * Called passing the position of the date selected passing if it was done based
         * on an automatic selection or user selection.
         */
        fun onDateSelected(date: DateWrapper, selectedPosition: Int, autoSelected: Boolean)
    }
}
