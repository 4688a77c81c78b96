package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardShoppingListSortBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptySpaceLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.EmptySpaceViewHolder

/**
 * Adapter that feeds the items of sort types.
 *
 * @property sortSelectedAction Action that handles when a user selects a sort option
 *
 * @param sortOptions Shopping list sort options.
 *
 */
class SortAdapter(
    val sortSelectedAction: (sortOption: ShoppingListSort) -> Unit,
    var sortOptions: List<ShoppingListSort> = listOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SORT_VIEW = 0
        const val EMPTY_VIEW = 1
    }

    private var selectedSortOption: ShoppingListSort? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            SORT_VIEW -> {
                holder = SortViewHolder(CardShoppingListSortBinding.inflate(inflater, parent, false))
                holder.itemView.setOnClickListener {
                    // The position is read at click time, not bind time, so rows that moved since
                    // binding still report the right option. getOrNull turns NO_POSITION (-1) or
                    // the footer index into null, and that click is ignored.
                    sortOptions.getOrNull(holder.adapterPosition)?.let { sort -> sortSelectedAction(sort) }
                }
            }
            EMPTY_VIEW -> {
                holder = EmptySpaceViewHolder(EmptySpaceLayoutBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Only SORT_VIEW and EMPTY_VIEW are produced by getItemViewType.
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        // Add 1 to allow space at the bottom of the list to fit into view
        return sortOptions.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortViewHolder) {
            // Only sort rows need binding. getItemViewType keeps their position below
            // sortOptions.size, so the index is in range.
            holder.bind(sortOptions[position], position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The extra slot at index sortOptions.size is the footer. With 3 options, positions 0 to 2
        // are sorts and 3 is empty space. An empty list shows only the footer.
        return if (position == sortOptions.size) EMPTY_VIEW else SORT_VIEW
    }

    /**
     * Set selected sort option
     */
    fun setSelectedSortOption(sortOption: ShoppingListSort) {
        // This does not notify the adapter, so checked states change only when rows are next
        // bound.
        selectedSortOption = sortOption
    }

    inner class SortViewHolder(
        private val binding: CardShoppingListSortBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds sort option
         * @param sortOption The sort option to bind.
         * @param position The position of the element in the list.
         */
        fun bind(sortOption: ShoppingListSort, position: Int) {
            with(binding.sortRadioButton) {
                val description = context.getString(sortOption.descriptionResource)
                text = description
                // The announced position is 1-based and the total excludes the footer. The second
                // of 3 options passes 2 and 3.
                contentDescription = context.getString(
                    R.string.sort_option,
                    position + 1,
                    sortOptions.size,
                    description
                )
                // A null selection leaves every row unchecked. Matching uses ShoppingListSort
                // equality.
                isChecked = sortOption == selectedSortOption
            }
        }
    }
}
