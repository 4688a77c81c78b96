/*
 * Renders a section header in the shopping list together with an optional action label. bind
 * chooses the title, the chevron and the action text from the header's completed, unavailable and
 * first flags, and it stores the header model. setListener sends taps on the title to
 * onClickHeader and taps on the action to onClickHeaderAction, passing whichever model was bound
 * most recently.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.ListHeaderBinding
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView

/**
 * Shopping List Header Holder
 */
class ShoppingListHeaderViewHolder(private val binding: ListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Shopping List Header Type
         */
        val VIEW_TYPE_HEADER = R.layout.list_header
    }

    /**
     * HeaderClickListener
     */
    interface HeaderClickListener {

        /**
         *  onClickHeader
         */
        fun onClickHeader()

        /**
         * onClickHeaderAction
         */
        fun onClickHeaderAction(headerView: ShoppingListView.Header)
    }

    /**
     * It is read only from listeners that setListener installs after it is set.
     */
    private lateinit var headerClickListener: HeaderClickListener

    /**
     * header view
     */
    lateinit var headerView: ShoppingListView.Header

    /**
     * bind
     */
    fun bind(
        shoppingListHeaderView: ShoppingListView.Header,
        isCompletedItemShown: Boolean
    ) {
        // The model is kept so the action click can pass the most recently bound header, since a
        // recycled holder receives new headers.
        headerView = shoppingListHeaderView
        with(binding) {
            viewDivider.gone()

            // Inside with(binding), headerView refers to the binding's title view, not the model
            // field. The completed flag is tested before the unavailable flag, so a header with
            // both gets the completed title.
            headerView.text = when {
                shoppingListHeaderView.isCompletedHeader -> {
                    root.context.getString(R.string.completed_items)
                }
                shoppingListHeaderView.isUnavailableHeader -> {
                    root.context.getString(
                        R.string.shopping_list_item_not_available_in_store
                    )
                }
                else -> {
                    shoppingListHeaderView.header
                }
            }
            // The spoken description always uses the raw header string, even when the visible
            // title is replaced.
            this@ShoppingListHeaderViewHolder.itemView.contentDescription =
                this@ShoppingListHeaderViewHolder.itemView.context.
                getString(R.string.category_header_content_description, shoppingListHeaderView.header)

            // Only the completed header is enabled for taps.
            headerView.isEnabled = shoppingListHeaderView.isCompletedHeader
            headerView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (shoppingListHeaderView.isCompletedHeader) {
                    // The chevron points up while completed items are shown and down while they
                    // are hidden.
                    ResourcesCompat.getDrawable(
                        headerView.resources,
                        if (isCompletedItemShown) R.drawable.kds_icons_chevron_up else R.drawable.kds_icons_chevron_down,
                        null
                    )
                } else {
                    null
                },
                null
            )

            completedAction.text = when {
                shoppingListHeaderView.isCompletedHeader -> {
                    root.context.getString(R.string.shopping_list_menu_uncheck_all)
                }
                shoppingListHeaderView.isFirstHeader -> {
                    root.context.getString(R.string.check_all_items)
                }
                else -> {
                    ""
                }
            }
            // The label is visible in the same two cases that receive nonempty text above.
            completedAction.visibility = if (
                shoppingListHeaderView.isCompletedHeader ||
                shoppingListHeaderView.isFirstHeader
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * setListener
     */
    fun setListener(listener: HeaderClickListener) {
        headerClickListener = listener
        with(binding) {
            headerView.setOnClickListener { headerClickListener.onClickHeader() }
            completedAction.setOnClickListener {
                headerClickListener.onClickHeaderAction(
                    this@ShoppingListHeaderViewHolder.headerView
                )
            }
        }
    }
}
