package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.CardShoppingListSelectionBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

/**
 * Shopping list selection adapter
 *
 * Function: Select shopping list
 *
 * @constructor Create empty Shopping list selection adapter
 */
class ShoppingListSelectionAdapter : RecyclerView.Adapter<ShoppingListSelectionAdapter.ListSelectionViewHolder>() {
    /**
     * Each list is paired with a Boolean. Updates always reset the Boolean to false.
     */
    private var shoppingListPairs: List<Pair<ShoppingList, Boolean>> = emptyList()

    /**
     * Update shopping list
     *
     * Function: Show shopping lists
     *
     * @param lists
     */
    fun updateShoppingList(lists: List<ShoppingList>) {
        // Every update replaces all pairs, so flags set for earlier lists are discarded.
        shoppingListPairs =
            lists.map {
                Pair(
                    it,
                    false
                )
            }
        // The whole data set is refreshed because the list is replaced rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * On create view holder
     *
     * Function: Create ListSelectionViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListSelectionViewHolder =
        ListSelectionViewHolder(
            CardShoppingListSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * On bind view holder
     *
     * Function: Binds shopping list according to position
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(
        holder: ListSelectionViewHolder,
        position: Int
    ) {
        // A position outside the current pairs binds nothing, and the holder keeps whatever it
        // showed before.
        shoppingListPairs.getOrNull(position)?.let {
            holder.bind(it.first)
        }
    }

    /**
     * Get item count
     *
     * Functions: Grabs item count
     *
     * @return
     */
    override fun getItemCount(): Int = shoppingListPairs.size

    /**
     * List selection view holder
     *
     * Functions: Select shopping lists
     *
     * @property binding
     * @constructor Create List selection view holder
     */
    inner class ListSelectionViewHolder(private val binding: CardShoppingListSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind
         *
         * Function: Binds shopping lists to view holder
         *
         * @param list
         */
        fun bind(list: ShoppingList) {
            binding.apply {
                // The name is set on every bind, so a recycled row never shows a previous list's
                // name.
                cbListName.text = list.name

                // Both branches set visibility, so a recycled row never keeps a stale tag. GONE
                // also removes the tag's space for inactive lists.
                activeListTag.visibility = if (list.activeList) View.VISIBLE else View.GONE
            }
        }
    }
}
