/*
 * Shows a list of pharmacy menu items in a RecyclerView and reports taps back to the caller.
 * setMenuItems replaces the backing list and redraws every row. Each created view holder gets
 * onMenuItem as its tap callback and passes back its adapter position. onMenuItem then looks up
 * the item and hands it to onMenuItemSelected along with a one-based position.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuItemBinding

@StabilityInferred(parameters = 0)
class PharmacyMenuAdapter(
    private val onMenuItemSelected: (
        menuItem: PharmacyMenuItem,
        ordinal: Int,
    ) -> Unit
) : RecyclerView.Adapter<PharmacyMenuItemViewHolder>() {
    /**
     * This list is owned by the adapter and changed only through setMenuItems, so callers' lists
     * are never mutated.
     */
    private val menuItemList: MutableList<PharmacyMenuItem> = mutableListOf()

    init {
        setHasStableIds(false)
    }

    /**
     * Clears the list before adding, so repeated calls replace the contents rather than append to
     * them; an empty list empties the menu.
     */
    fun setMenuItems(
        items: List<PharmacyMenuItem>
    ) {
        menuItemList.run {
            clear()
            addAll(items)
        }
        // A full refresh is used because no diff is computed between the old and new items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PharmacyMenuItemViewHolder =
        PharmacyMenuItemViewHolder(
            binding = PharmacyMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onMenuItem = ::onMenuItem
        )

    override fun onBindViewHolder(holder: PharmacyMenuItemViewHolder, position: Int) {
        // getOrNull leaves the holder untouched if the position is out of range instead of
        // throwing.
        getItemByPosition(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = menuItemList.size

    override fun getItemId(position: Int): Long = menuItemList[position].ordinal.toLong()

    // The listener receives a one-based position.
    fun onMenuItem(position: Int) {
        // For example, position 0 reports 1; a position of -1 (RecyclerView.NO_POSITION) finds no
        // item, so no callback fires.
        getItemByPosition(position)?.let { onMenuItemSelected(it, position + 1) }
    }

    private fun getItemByPosition(position: Int): PharmacyMenuItem? =
        menuItemList.getOrNull(position)
}
