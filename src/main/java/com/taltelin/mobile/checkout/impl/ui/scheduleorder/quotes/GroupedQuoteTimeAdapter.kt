package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotTimeHeaderViewHolderBinding
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotTimeViewHolderBinding
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.MembershipType
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * Class to display the time groups and times in a list that supports different view holders or
 * viewTypes
 */
class GroupedQuoteTimeAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    QuoteTimeViewHolder.QuoteTimeSelectedListener,
    TimeGroupViewHolder.TimeGroupActionListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * set() must run before rows are created or a time is selected, because modalityType is read
     * when view holders are created and host on every selection.
     */
    private lateinit var host: GroupedQuoteTimeAdapterHost
    private lateinit var modalityType: ModalityType
    private var selectedQuoteOption: EnrichedQuoteOption? = null
    private val formatter = QuoteOptionUIFormatter()

    /**
     * Each header is followed by its slots when expanded. For example, G1 expanded with 3 slots
     * and G2 collapsed gives [G1, s1, s2, s3, G2], so the size is 5.
     */
    private var timeGroups: MutableList<TimeGroup> = mutableListOf()

    var membershipType: MembershipType? = null

    /**
     * List of times and days, which can be placed in a non-grouped or
     * regular list. They are technically the same pointer as the timeGroup
     */
    private val realListOfTimeGroup: MutableList<Any> = mutableListOf()

    // The position of the selected time, or -1 when nothing is selected.
    private var selectedOptionPosition: Int = -1

    fun set(host: GroupedQuoteTimeAdapterHost, modalityType: ModalityType = ModalityType.DELIVERY) {
        this.host = host
        this.modalityType = modalityType
    }

    fun setQuoteDate(date: DateWrapper) {
        timeGroups.clear()
        timeGroups.addAll(formatter.groupQuoteOptions(date))
        notifyDataSetChanged()
        // Rebuilding the flat list recomputes selectedOptionPosition from the slot flagged as
        // selected, and that position is then reselected.
        createRealList()
        if (selectedOptionPosition != -1) {
            onOptionSelected(selectedOptionPosition, true)
        }
    }

    /**
     * This only reselects without creating the regular list & without setting the selected
     * position. That is done by [setQuoteDate].
     */
    fun reselectCurrent() {
        // If the user has never selected, we do not want to change the selected time. The check
        // for timeGroups prevents a selection BEFORE we have any time slots to populate the view.
        if (selectedOptionPosition != -1 && timeGroups.isNotEmpty()) {
            // The host is told again with autoSelected set to true, so analytics are not fired.
            onOptionSelected(selectedOptionPosition, true)
        }
    }

    private fun createRealList() {
        realListOfTimeGroup.clear()
        selectedOptionPosition = -1
        timeGroups.forEach { timeGroup ->
            realListOfTimeGroup.add(timeGroup)
            if (timeGroup.expanded) {
                timeGroup.timeSlots.forEach { timeWindow ->
                    realListOfTimeGroup.add(timeWindow)
                    if (timeWindow.window.selected) {
                        // A slot flagged as selected that is not the stored option gets its flag
                        // cleared. The position then follows the stored option, or becomes -1 when
                        // indexOf cannot find it.
                        if (selectedQuoteOption != timeWindow) {
                            selectedOptionPosition = selectedQuoteOption?.let {
                                realListOfTimeGroup.indexOf(it)
                            } ?: -1
                            timeWindow.window.selected = false
                        } else {
                            selectedOptionPosition = realListOfTimeGroup.indexOf(timeWindow)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            R.id.time_slot_view_container -> {
                val binding = TimeSlotTimeViewHolderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.time_slot_time_view_holder, parent, false)
                )
                viewHolder = QuoteTimeViewHolder(binding, this)
            }
            R.id.time_group_view_container -> {
                val binding = TimeSlotTimeHeaderViewHolderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.time_slot_time_header_view_holder, parent, false)
                )
                viewHolder = TimeGroupViewHolder(
                    binding, this,
                    shouldShowStartingAtPrice = (modalityType == ModalityType.DELIVERY)
                )
            }
            else ->
                throw IllegalArgumentException("Unable to create a view holder for unknown item type")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            R.id.time_group_view_container -> (holder as TimeGroupViewHolder).bind(realListOfTimeGroup[position] as TimeGroup)
            // bind returns whether the slot is selected. Only a selected slot row that binds
            // updates the position.
            R.id.time_slot_view_container -> if ((holder as QuoteTimeViewHolder).bind(
                    realListOfTimeGroup[position] as EnrichedQuoteOption
                )
            ) selectedOptionPosition = position
        }
    }

    override fun getItemCount(): Int {
        return realListOfTimeGroup.size
    }

    override fun getItemId(position: Int): Long {
        return realListOfTimeGroup[position].hashCode().toLong()
    }

    /**
     * The type sequence is rebuilt on each call in the same header-then-slots order as
     * createRealList, so index N matches realListOfTimeGroup[N].
     */
    override fun getItemViewType(position: Int): Int {
        return mutableListOf<Int>().apply {
            timeGroups.forEach { timeGroup ->
                // A time group header row
                this.add(R.id.time_group_view_container)
                if (timeGroup.expanded) {
                    timeGroup.timeSlots.forEach { _ ->
                        this.add(R.id.time_slot_view_container)
                    }
                }
            }
        }[position]
    }

    /**
     * Handles when a time slot is selected by clicking on it.
     * It will deselect its current time slot, select the new time slot
     * and will update the view.
     *
     * @param adapterPosition the position of the time slot selected
     * @param autoSelected whether the selection was made automatically rather than by the user
     */
    override fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean) {
        // Only the first slot flagged as selected is cleared.
        var previousSelection: Any? = realListOfTimeGroup.firstOrNull {
            (it is EnrichedQuoteOption && it.window.selected)
        }
        previousSelection?.also {
            (it as EnrichedQuoteOption).window.selected = false
        }
        // For -1, an out-of-range position or a header row, the old flag is cleared without
        // notifying or calling the host.
        if (adapterPosition != -1 && adapterPosition < realListOfTimeGroup.size) {

            if (realListOfTimeGroup[adapterPosition] is EnrichedQuoteOption) {
                (realListOfTimeGroup[adapterPosition] as EnrichedQuoteOption).let {
                    selectedQuoteOption = it
                    it.window.selected = true
                    notifyDataSetChanged()
                    // fireAnalytics is true only when the user made the selection.
                    host.onTimeSelected(it, !autoSelected)
                }
            }
        }
    }

    override fun onViewItemsClicked(quoteItems: Items, position: Int) = host.onViewItemsClicked(quoteItems, position)

    /**
     * Handles when a time group is expanded by clicking on it.
     * It will expand the time group and add the time slot views
     * to the regular list and update the view
     *
     * @param timeGroup the time group expanded
     */
    override fun onExpanded(timeGroup: TimeGroup, position: Int) {

        realListOfTimeGroup.none { item ->
            item == timeGroup
        }

        // expands the time group
        timeGroup.expanded = !timeGroup.expanded

        // position + 1 is the row directly below the header, where the group's first slot appears.
        host.onTimeGroupExpanded(timeGroup, position + 1)

        // Clears the regular list and creates the list with new times from the timeGroup
        createRealList()
        // Expanding or collapsing changes the item count and the positions after the header, so
        // the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Decorations are shown on every row except expanded time groups, unless the row is a time
     * slot row, which displays the radio buttons that let the user select the time they would
     * like to use.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        val timeGroup: TimeGroup? = realListOfTimeGroup.getOrNull(adapterPos) as? TimeGroup

        // The only rows that hide the decoration are expanded group headers.
        return timeGroup == null || !timeGroup.expanded || viewType == R.id.time_slot_view_container
    }

    interface GroupedQuoteTimeAdapterHost {

        fun onTimeSelected(time: EnrichedQuoteOption, fireAnalytics: Boolean)

        fun onViewItemsClicked(
            quoteItems: Items,
            position: Int
        )

        fun onTimeGroupExpanded(timeGroup: TimeGroup, position: Int)
    }
}
