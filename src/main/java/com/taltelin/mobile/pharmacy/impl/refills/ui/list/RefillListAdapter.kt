/*
 * Shows a mixed list of plain headers, select-prescription headers and refill rows in a
 * RecyclerView. setRefills replaces the adapter's own list and redraws everything. getItemViewType
 * maps each variant to a view type id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts both holder and item by that same id. Refill rows report checkbox and
 * menu actions to the adapter by position; the adapter looks up the item there and passes its
 * prescription to the outer listener. The selection flag is written onto the list item itself, so
 * a rebound row shows the same checkbox state until the next setRefills.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.list

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillItemViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillListHeaderViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RefillListSelectPrescriptionHeaderVhBinding
import com.taltelin.mobile.pharmacy.impl.toStringOrTbd

/**
 * Implements RefillItemViewHolderActions itself so that row holders only report adapter positions.
 * Only this class turns a position into a prescription before calling listener.
 */
@StabilityInferred(parameters = 0)
class RefillListAdapter(
    val listener: RefillItemAdapterActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefillItemViewHolderActions {

    companion object {
        /**
         * View type ids. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on
         * them, because any id that onCreateViewHolder does not handle throws there.
         */
        private const val HEADER_VIEW_HOLDER_ID = 1
        private const val REFILL_ITEM_VIEW_HOLDER_ID = 2
        private const val SELECT_PRESCRIPTION_HEADER_VIEW_HOLDER_ID = 169

        /**
         * Menu item ids, used both when bind adds the popup entries and when a click is matched,
         * so the two places cannot drift apart.
         */
        private const val DETAILS_MENU_ITEM_ID = 143
        private const val ARCHIVE_MENU_ITEM_ID = 156
        private const val UNARCHVE_MENU_ITEM_ID = 175
    }

    /**
     * The adapter owns this list, but its elements are the caller's objects, so a selected flag
     * set in prescriptionSelected is visible on the caller's items too.
     */
    private val refillList: MutableList<RefillItemViewList> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    /**
     * Clears the list and then copies the new items in, so later changes to newList do not reach
     * the adapter. Because ids are identity based, a new object for the same prescription gets a
     * new id and is treated as a new item.
     */
    fun setRefills(newList: List<RefillItemViewList>) {
        refillList.clear()
        refillList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_VIEW_HOLDER_ID -> {
                val binding = RefillListHeaderViewHolderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            REFILL_ITEM_VIEW_HOLDER_ID -> {
                val binding = RefillItemViewHolderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                RefillItemViewHolder(binding, this)
            }
            SELECT_PRESCRIPTION_HEADER_VIEW_HOLDER_ID -> {
                val binding = RefillListSelectPrescriptionHeaderVhBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                SelectPrescriptionHeaderViewHolder(binding)
            }
            else -> throw IllegalStateException("ViewType Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A stale position past the end returns without binding, and the holder keeps whatever it
        // showed before.
        val itemToBind = refillList.getOrNull(position) ?: return

        // These casts rely on getItemViewType having produced the holder for this position. If the
        // two mappings disagree, a ClassCastException is thrown here.
        when (getItemViewType(position)) {
            HEADER_VIEW_HOLDER_ID -> (holder as HeaderViewHolder)
                .bind(itemToBind as RefillItemViewList.HeaderHolder)
            REFILL_ITEM_VIEW_HOLDER_ID -> (holder as RefillItemViewHolder)
                .bind(itemToBind as RefillItemViewList.RefillItemHolder)
            SELECT_PRESCRIPTION_HEADER_VIEW_HOLDER_ID -> (holder as SelectPrescriptionHeaderViewHolder)
                .bind(itemToBind as RefillItemViewList.SelectPrescriptionHeader)
        }
    }

    override fun getItemCount() = refillList.size

    override fun getItemId(position: Int): Long {
        // The id is the item's identity hash, so equal items keep separate ids and mutating an
        // item does not change its id. Stable ids are only switched on in init.
        return System.identityHashCode(refillList[position]).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a new RefillItemViewList variant stops this from
        // compiling until it gets a view type.
        return when (refillList[position]) {
            is RefillItemViewList.HeaderHolder -> HEADER_VIEW_HOLDER_ID
            is RefillItemViewList.RefillItemHolder -> REFILL_ITEM_VIEW_HOLDER_ID
            is RefillItemViewList.SelectPrescriptionHeader -> SELECT_PRESCRIPTION_HEADER_VIEW_HOLDER_ID
        }
    }

    /**
     * Each action method drops positions that do not hold a refill row. For example, a detached
     * holder reports -1 (RecyclerView.NO_POSITION), getOrNull(-1) returns null, and nothing
     * reaches the listener. A header position is dropped by the type check.
     */
    override fun showDetails(adapterPosition: Int) {
        val refillItemView = refillList.getOrNull(adapterPosition)
        if (refillItemView is RefillItemViewList.RefillItemHolder) {
            listener.showDetails(
                refillItem = refillItemView.prescription,
                position = adapterPosition
            )
        }
    }

    override fun archivePrescription(adapterPosition: Int) {
        val refillItemView = refillList.getOrNull(adapterPosition)
        if (refillItemView is RefillItemViewList.RefillItemHolder) {
            listener.archivePrescription(
                refillItem = refillItemView.prescription,
                position = adapterPosition
            )
        }
    }

    override fun unarchivePrescription(adapterPosition: Int) {
        val refillItemView = refillList.getOrNull(adapterPosition)
        if (refillItemView is RefillItemViewList.RefillItemHolder) {
            listener.unarchivePrescription(
                refillItem = refillItemView.prescription,
                position = adapterPosition
            )
        }
    }

    override fun prescriptionSelected(selected: Boolean, adapterPosition: Int) {
        val refillItemView = refillList.getOrNull(adapterPosition)
        if (refillItemView is RefillItemViewList.RefillItemHolder) {
            (refillList[adapterPosition] as RefillItemViewList.RefillItemHolder).selected = selected
            listener.prescriptionSelected(refillItemView.prescription, selected)
        }
    }

    /**
     * Holders are inner classes, so each one keeps a reference to the adapter and can use its menu
     * id constants.
     */
    inner class HeaderViewHolder(
        binding: RefillListHeaderViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val headerText = binding.headerText
        fun bind(headerHolder: RefillItemViewList.HeaderHolder) {
            headerText.text = headerHolder.header
        }
    }

    inner class SelectPrescriptionHeaderViewHolder(
        binding: RefillListSelectPrescriptionHeaderVhBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val headerText = binding.headerText
        fun bind(headerHolder: RefillItemViewList.SelectPrescriptionHeader) {
            // The header text is resolved with the row's own context when the row is bound.
            headerText.text = headerHolder.header.asString(itemView.context)
        }
    }

    /**
     * View holder for a single refill item that reports user actions back to its owner.
     *
     * @param binding The binding backing the view.
     * @param listener The listener to communicate back to.
     */
    inner class RefillItemViewHolder(
        binding: RefillItemViewHolderBinding,
        listener: RefillItemViewHolderActions
    ) : RecyclerView.ViewHolder(binding.root) {
        private val rxNumber = binding.rxNumber
        private val rxName = binding.rxName
        private val cost = binding.costValue
        private val costLabel = binding.costLabel
        private val lastFilled = binding.lastFillDate
        private val checkBox = binding.rxCheckbox
        private val options: ImageView = binding.moreMenu
        private val quantityValue = binding.quantityValue

        @SuppressWarnings("UnsafeCallOnNullableType")
        private val popupMenu: PopupMenu = PopupMenu(itemView.context, options).apply {
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    // adapterPosition is read when the item is clicked, not when the row is bound,
                    // so a row that has moved since binding reports its current position.
                    UNARCHVE_MENU_ITEM_ID -> listener.unarchivePrescription(adapterPosition)
                    ARCHIVE_MENU_ITEM_ID -> listener.archivePrescription(adapterPosition)
                    DETAILS_MENU_ITEM_ID -> listener.showDetails(adapterPosition)
                    else -> return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }
        }

        init {
            // The click listener runs after the checkbox has toggled, so isChecked is already the
            // new state.
            checkBox.setOnClickListener {
                listener.prescriptionSelected(
                    checkBox.isChecked,
                    adapterPosition
                )
            }

            options.setOnClickListener {
                popupMenu.show()
            }
        }

        fun bind(prescriptionHolder: RefillItemViewList.RefillItemHolder) {
            // Clearing first keeps entries from piling up across rebinds. A hidden prescription
            // ends up with Details at order 1 and Unarchive at order 2; a visible one gets Archive
            // at order 2 instead.
            popupMenu.menu.clear()
            popupMenu.menu.add(
                1,
                DETAILS_MENU_ITEM_ID,
                1,
                "Details"
            )
            if (prescriptionHolder.prescription.hidden) {
                popupMenu.menu.add(
                    1,
                    UNARCHVE_MENU_ITEM_ID,
                    2,
                    "Unarchive"
                )
            } else {
                popupMenu.menu.add(
                    1,
                    ARCHIVE_MENU_ITEM_ID,
                    2,
                    "Archive"
                )
            }

            rxNumber.text = itemView.context.getString(
                R.string.pharmacy_refills_from_list_rx_number,
                prescriptionHolder.prescription.rxNumber
            )
            rxName.text = prescriptionHolder.prescription.rxName
            cost.setPrice(prescriptionHolder.prescription.cost)
            // The cost value and its label are shown or hidden together, keyed on the cost being
            // non-null. setPrice is still called when the cost is null.
            cost.isVisible = prescriptionHolder.prescription.cost != null
            costLabel.isVisible = prescriptionHolder.prescription.cost != null

            lastFilled.text = itemView.context.getString(
                R.string.auto_refill_prescription_last_filled,
                prescriptionHolder.prescription.lastFilled
            )
            checkBox.isChecked = prescriptionHolder.selected
            // The checked state is restored even when allowRefill is false. In that case the
            // checkbox is hidden, so the user cannot change the selection from this row.
            checkBox.isVisible = prescriptionHolder.prescription.allowRefill
            quantityValue.text = prescriptionHolder.prescription.quantity.toStringOrTbd(
                itemView.context
            )
        }
    }
}
