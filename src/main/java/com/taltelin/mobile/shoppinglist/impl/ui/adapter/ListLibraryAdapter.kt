/*
 * Shows the shopping-list library in a RecyclerView as three kinds of rows: list cards, a card for
 * creating a list from the cart, and empty spacer rows. The caller passes a whole new list to
 * updateViews, which stores it and redraws every row. getItemViewType turns each row into a
 * numeric type code, and onCreateViewHolder uses that code to inflate the matching layout. The
 * constructor's callbacks are attached to each holder once, when it is created. onBindViewHolder
 * then fills a holder's text and click handlers from the row at its position.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardCreateListFromCartBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardShoppingListBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptySpaceLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.EmptySpaceViewHolder
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class ListLibraryAdapter(
    val createListFromCartAction: () -> Unit,
    val listSettingsAction: (ListLibraryView.List) -> Unit,
    val shopListAction: (ListLibraryView.List) -> Unit,
    val viewListDetailsAction: (ListLibraryView.List) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateViews. ListViewHolder also reads its size to build the card's
     * accessibility text.
     */
    private var listViews: List<ListLibraryView> = listOf()

    /**
     * The codes only need to be distinct and to match between getItemViewType and
     * onCreateViewHolder; the gap before 3 has no effect.
     */
    companion object {
        private const val VIEW_LIST = 0
        private const val VIEW_BUTTON = 1
        private const val VIEW_EMPTY = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_BUTTON -> {
                val itemBinding = CardCreateListFromCartBinding.inflate(layoutInflater, parent, false)
                viewHolder = ButtonViewHolder(itemBinding)
                // The create-from-cart click does not depend on any row, so it is attached once
                // here rather than on each bind.
                viewHolder.setCreateListFromCartAction(createListFromCartAction)
            }
            VIEW_LIST -> {
                val itemBinding = CardShoppingListBinding.inflate(layoutInflater, parent, false)
                viewHolder = ListViewHolder(itemBinding)
                viewHolder.setListActions(listSettingsAction, shopListAction, viewListDetailsAction)
            }
            VIEW_EMPTY -> {
                val itemBinding = EmptySpaceLayoutBinding.inflate(layoutInflater, parent, false)
                viewHolder = EmptySpaceViewHolder(itemBinding)
            }
            else -> {
                // Reached only if a type code is not one of the three from getItemViewType.
                throw IllegalStateException("View Type Not Supported")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull gives null for a position past the end. With the safe casts below, a missing
        // row or a type mismatch skips binding instead of throwing. Empty-space holders match no
        // branch and are never bound.
        val listViewItem = listViews.getOrNull(position)

        when (holder) {
            is ListViewHolder -> {
                val listView = listViewItem as? ListLibraryView.List
                listView?.let {
                    holder.bind(listView)
                    holder.bindAccessibility(listView, position)
                }
            }
            is ButtonViewHolder -> {
                val buttonView = listViewItem as? ListLibraryView.Button
                buttonView?.let {
                    holder.bind(buttonView)
                    holder.bindAccessibility(buttonView)
                }
            }
        }
    }

    override fun getItemCount(): Int = listViews.size

    /**
     * Keeps the given list reference and rebinds every row, because no finer change notification
     * is sent.
     */
    fun updateViews(listViews: List<ListLibraryView>) {
        this.listViews = listViews
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it covers every subtype of ListLibraryView. An
        // out-of-range position throws here, unlike the getOrNull lookup in onBindViewHolder.
        return when (listViews[position]) {
            is ListLibraryView.List -> VIEW_LIST
            is ListLibraryView.Button -> VIEW_BUTTON
            is ListLibraryView.Empty -> VIEW_EMPTY
        }
    }

    inner class ListViewHolder(val binding: CardShoppingListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are no-ops until onCreateViewHolder calls setListActions, so a click before then
         * does nothing.
         */
        private var listSettingsAction: (ListLibraryView.List) -> Unit = {}
        private var shopListAction: (ListLibraryView.List) -> Unit = {}
        private var viewListDetailsAction: (ListLibraryView.List) -> Unit = {}

        fun setListActions(
            listSettingsAction: ((ListLibraryView.List) -> Unit),
            shopListAction: ((ListLibraryView.List) -> Unit),
            viewListDetailsAction: ((ListLibraryView.List) -> Unit)
        ) {
            this.listSettingsAction = listSettingsAction
            this.shopListAction = shopListAction
            this.viewListDetailsAction = viewListDetailsAction
        }

        fun bind(listView: ListLibraryView.List) {
            binding.apply {
                tvListName.text = listView.listName
                // The total and the active tag both follow isActiveList.
                tvEstimatedTotal.visibility = if (listView.isActiveList) View.VISIBLE else View.GONE
                // With no subtotal the text is cleared; visibility still follows
                // isActiveList.
                tvEstimatedTotal.text = listView.estimatedSubTotal?.let {
                    binding.root.resources.getString(
                        R.string.cart_estimated_sub_total_formatted,
                        it.displayPrice
                    )
                }
                // itemCount is converted to a String before it goes into the format arguments; the
                // button holder does the same.
                tvItemCount.text = binding.root.resources.getString(R.string.list_item_count, listView.itemCount.toString())
                activeListTag.visibility = if (listView.isActiveList) View.VISIBLE else View.GONE

                // These listeners are set again on every bind, so a recycled holder passes the row
                // it currently shows and not an earlier one.
                settingsButton.setSafeOnClickListener {
                    listSettingsAction(listView)
                }
                btnShopList.setSafeOnClickListener {
                    shopListAction(listView)
                }
                listCard.setSafeOnClickListener {
                    viewListDetailsAction(listView)
                }
            }
        }

        fun bindAccessibility(listView: ListLibraryView.List, position: Int) {
            binding.apply {
                val activeLabel = binding.root.resources.getString(R.string.label_active_list)
                // The format arguments are a 1-based position, the row count minus one, the name
                // and the item count. For example, position 1 in a three-row list passes 2 and 2.
                // The active label is appended only for the active list, otherwise an empty
                // string.
                listCard.contentDescription =
                    binding.root.resources.getString(
                        R.string.list_library_card_view,
                        (position + 1),
                        (listViews.size - 1),
                        listView.listName,
                        listView.itemCount
                    ) + if (listView.isActiveList) activeLabel else ""
                tvListName.contentDescription = listView.listName
            }
        }
    }

    inner class ButtonViewHolder(val binding: CardCreateListFromCartBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(listView: ListLibraryView.Button) {
            // The same formatted count is used for the visible text and, in bindAccessibility, for
            // contentDescription.
            binding.tvCartCount.text =
                itemView.resources.getString(R.string.list_item_count, listView.itemCount.toString())
        }

        fun bindAccessibility(listView: ListLibraryView.Button) {
            binding.tvCartCount.contentDescription =
                itemView.resources.getString(R.string.list_item_count, listView.itemCount.toString())
        }

        fun setCreateListFromCartAction(clickAction: () -> Unit) {
            // Uses the plain setOnClickListener, unlike the list card's buttons, and is set once
            // per holder at creation.
            binding.createListButton.setOnClickListener {
                clickAction()
            }
        }
    }
}
