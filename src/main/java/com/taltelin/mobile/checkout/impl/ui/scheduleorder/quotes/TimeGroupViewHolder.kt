package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TimeSlotTimeHeaderViewHolderBinding

/**
 * View holder pattern for header of TimeGroup
 *
 * @property binding data binding type which gets used to render views.
 * @property listener listener for changes in expansion state
 * @property shouldShowStartingAtPrice if the cheapest cost label should be shown
 */
public class TimeGroupViewHolder(
    val binding: TimeSlotTimeHeaderViewHolderBinding,
    val listener: TimeGroupActionListener,
    private val shouldShowStartingAtPrice: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only sets the starting visibility; every bind call recomputes it below.
     */
    init {
        binding.cheapestCost.isVisible = shouldShowStartingAtPrice
    }

    /**
     * Binds the view holder by setting up the expansion and configuration logic.
     *
     * @param timeGroup reference to the [TimeGroup] that is being represented by this
     */
    public fun bind(timeGroup: TimeGroup) {

        with(binding) {
            timeSlotGroupButton.contentDescription =
                itemView.context.getString(
                    R.string.time_group_collapse_accessibility, timeGroup.type.name
                )
            timeSlotGroupButton.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.kds_icons_chevron_up
                )
            )

            if (timeGroup.expanded) {
                timeSlotGroupButton.contentDescription =
                    itemView.context.getString(
                        R.string.time_group_collapse_accessibility, timeGroup.type.name
                    )
                timeSlotGroupButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.kds_icons_chevron_up
                    )
                )
            } else {
                timeSlotGroupButton.contentDescription =
                    itemView.context.getString(
                        R.string.time_group_expand_accessibility, timeGroup.type.name
                    )
                timeSlotGroupButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.kds_icons_chevron_down
                    )
                )
            }

            timeSlotGroupButton.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects moves since
                // the last bind. RecyclerView reports NO_POSITION (-1) while the item is being
                // removed.
                listener.onExpanded(timeGroup, adapterPosition)
            }

            // An exhaustive when expression, so a new TimeGroupType value will not compile until
            // it gets a label here.
            timeSlotGroup.text = when (timeGroup.type) {
                TimeGroupType.NEXT_AVAILABLE -> {
                    itemView.context.getString(R.string.time_slot_group_next_available)
                }
                TimeGroupType.MORNING -> {
                    itemView.context.getString(R.string.time_slot_group_morning)
                }
                TimeGroupType.AFTERNOON -> {
                    itemView.context.getString(R.string.time_slot_group_afternoon)
                }
                TimeGroupType.EVENING -> {
                    itemView.context.getString(R.string.time_slot_group_evening)
                }
            }

            val freeSlots = timeGroup.timeSlots.filter { it.finalCostValue == 0.0 }
            // True when at least one slot has a nonzero cost. With no slots at all, both sizes are
            // 0, so the free membership label is used.
            val freeMembershipOrFree = freeSlots.size != timeGroup.timeSlots.size
            if (freeMembershipOrFree) {
                // Mixed free and paid slots show the free options label. All paid slots show the
                // cheapest cost. All free slots fall to the else branch.
                val hasFreeOptions =
                    timeGroup.timeSlots.firstOrNull { it.finalCostValue == 0.0 } != null
                if (hasFreeOptions) {
                    cheapestCost.text =
                        itemView.context.getString(
                            R.string.time_slot_free_options
                        )
                } else {
                    cheapestCost.text =
                        itemView.context.getString(
                            R.string.time_slot_cheapest_cost, timeGroup.cheapestCost
                        )
                }
            } else {
                cheapestCost.text =
                    itemView.context.getString(R.string.time_slot_free_membership)
            }
            // Shown only while the group is collapsed, the flag was passed in, and the group asks
            // for a fee. The text above is still set in every case.
            cheapestCost.isVisible = !timeGroup.expanded &&
                shouldShowStartingAtPrice &&
                timeGroup.shouldShowFee
        }
    }

    /**
     * Interfaced intended to notify when [TimeGroup] expanded state changes.
     */
    public interface TimeGroupActionListener {
        /**
         * Triggered when a TimeGroup's child items should be shown.
         *
         * @param timeGroup timeGroup who's expanded state is changing.
         * @param position position inside RecyclerView of item.
         */
        public fun onExpanded(timeGroup: TimeGroup, position: Int)
    }
}
