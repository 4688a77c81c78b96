/*
 * Shows a pharmacy menu as a RecyclerView list that mixes three row kinds (action buttons, menu
 * entries and footer entries) taken from one list of PharmacyViewMenuItem values. getItemViewType
 * picks a view type from each element's subtype, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder casts the element to that same subtype for binding. Each holder reports
 * clicks only as its adapter position. The adapter turns that position back into a typed item and
 * forwards it to the MenuAction listener. The caller must supply content through setMenuItems;
 * until then the list is empty.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuActionBtnBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuFooterItemBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuItemBinding
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Pharmacy Menu Adapter
 */
internal class NewPharmacyMenuAdapter(
    val listener: MenuAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row. setMenuItems replaces its whole contents, and the click handlers
     * index into it.
     */
    private val pharmacyMenuItems = arrayListOf<PharmacyViewMenuItem>()

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter.
     * notifyDataSetChanged then rebinds every visible row, because no finer change events are
     * sent.
     */
    fun setMenuItems(items: List<PharmacyViewMenuItem>) {
        this.pharmacyMenuItems.clear()
        this.pharmacyMenuItems.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each holder gets a reference to a private click handler that takes the row position.
        // This keeps the holders free of item lookups.
        return when (viewType) {
            ACTION_ITEM_VIEW_TYPE -> {
                val binding: PharmacyMenuActionBtnBinding =
                    PharmacyMenuActionBtnBinding.inflate(layoutInflater, parent, false)
                MenuActionButtonViewHolder(
                    binding,
                    ::actionItemClicked,
                )
            }

            MENU_ITEM_VIEW_TYPE -> {
                val binding = PharmacyMenuItemBinding.inflate(layoutInflater, parent, false)
                PharmacyMenuItemViewHolder(binding, ::menuItemClick)
            }

            FOOTER_ITEM_VIEW_TYPE -> {
                val binding = PharmacyMenuFooterItemBinding.inflate(layoutInflater, parent, false)
                MenuFooterItemViewHolder(binding, ::footerItemClick)
            }

            else -> {
                // Only reached if getItemViewType returns a value other than the three constants.
                throw IllegalStateException("View Type Not Supported")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe casts here rely on getItemViewType and this method reading the same element. For
        // example, a FooterItem at position 2 yields FOOTER_ITEM_VIEW_TYPE, so it goes to a
        // MenuFooterItemViewHolder.
        when (getItemViewType(position)) {
            ACTION_ITEM_VIEW_TYPE -> {
                (holder as MenuActionButtonViewHolder).bind(pharmacyMenuItems[position] as PharmacyViewMenuItem.PharmacyActionMenu)
            }

            MENU_ITEM_VIEW_TYPE -> {
                (holder as PharmacyMenuItemViewHolder).bind(pharmacyMenuItems[position] as PharmacyViewMenuItem.MenuItem)
            }

            FOOTER_ITEM_VIEW_TYPE -> {
                (holder as MenuFooterItemViewHolder).bind(pharmacyMenuItems[position] as PharmacyViewMenuItem.FooterItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return pharmacyMenuItems.size
    }

    /**
     * Derived from the element's hashCode, so two equal items produce the same id. RecyclerView
     * consults this only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return pharmacyMenuItems[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // An exhaustive `when` with no else branch. Adding another subtype stops this from
        // compiling until it gets a view type.
        return when (pharmacyMenuItems[position]) {
            is PharmacyViewMenuItem.MenuItem -> MENU_ITEM_VIEW_TYPE
            is PharmacyViewMenuItem.FooterItem -> FOOTER_ITEM_VIEW_TYPE
            is PharmacyViewMenuItem.PharmacyActionMenu -> ACTION_ITEM_VIEW_TYPE
        }
    }

    /**
     * bindingAdapterPosition can be NO_POSITION (-1) or out of range after a data change.
     * getOrNull and the safe cast turn such clicks into no-ops instead of crashes.
     */
    private fun actionItemClicked(pos: Int) {
        (pharmacyMenuItems.getOrNull(pos) as? PharmacyViewMenuItem.PharmacyActionMenu)?.let { actionItem ->
            listener.actionButtonClicked(actionItem)
        }
    }

    private fun menuItemClick(pos: Int) {
        (pharmacyMenuItems.getOrNull(pos) as? PharmacyViewMenuItem.MenuItem)?.let { item ->
            listener.menuItemClicked(item.item, item.analyticsPosition)
        }
    }

    private fun footerItemClick(pos: Int) {
        (pharmacyMenuItems.getOrNull(pos) as? PharmacyViewMenuItem.FooterItem)?.let { item ->
            listener.footerItemClicked(item.item)
        }
    }

    public companion object {
        /**
         * The three values only need to differ from one another. They are private and used only
         * inside this adapter.
         */
        private const val ACTION_ITEM_VIEW_TYPE = 101
        private const val MENU_ITEM_VIEW_TYPE = 102
        private const val FOOTER_ITEM_VIEW_TYPE = 103
    }

    /**
     * Receives typed clicks from the adapter. Each method is called once per click that maps to a
     * current item of the matching kind.
     */
    interface MenuAction {
        fun actionButtonClicked(action: PharmacyViewMenuItem.PharmacyActionMenu)
        fun menuItemClicked(item: PharmacyMenuItem, position: Int)
        fun footerItemClicked(item: PharmacyFooterItem)
    }
    inner class PharmacyMenuItemViewHolder(
        private val binding: PharmacyMenuItemBinding,
        private val onMenuItemClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val title = binding.menuTitle
        private val subHeader = binding.menuSubHeader
        private val logo = binding.menuLogo
        private val externalLinkLogo = binding.menuExternalLinkLogo

        init {
            binding.root.setSafeOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // follows moves in the list.
                onMenuItemClicked(bindingAdapterPosition)
            }
        }

        fun bind(itemWrapper: PharmacyViewMenuItem.MenuItem) {
            title.text = itemWrapper.item.title.asString(itemView.context)
            // The binding exposes subHeader as nullable. The safe call skips the text when that
            // view is absent.
            subHeader?.text = itemWrapper.item.subHeader.asString(itemView.context)
            logo.setImageResource(itemWrapper.item.logoRes)
            // Visibility is set on every bind because recycled holders keep state from earlier
            // rows.
            externalLinkLogo.visibility = if (itemWrapper.item.showExternalLogo) View.VISIBLE else View.GONE
        }
    }

    inner class MenuFooterItemViewHolder(
        binding: PharmacyMenuFooterItemBinding,
        onFooterItemSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val headerText = binding.headerText
        private val displayText = binding.displayText
        private val externalIcon = binding.externalIcon

        init {
            // The text and the icon both report the same row, so either one triggers the footer
            // action.
            displayText.setSafeOnClickListener {
                onFooterItemSelected(bindingAdapterPosition)
            }

            externalIcon.setSafeOnClickListener {
                onFooterItemSelected(bindingAdapterPosition)
            }
        }

        fun bind(itemWrapper: PharmacyViewMenuItem.FooterItem) {
            headerText.setOrHide(itemWrapper.item.header, itemView.context)
            displayText.text = itemWrapper.item.displayText.asString(itemView.context)
            externalIcon.visibility = if (itemWrapper.item.showExternalIcon) View.VISIBLE else View.GONE
        }
    }

    inner class MenuActionButtonViewHolder(
        binding: PharmacyMenuActionBtnBinding,
        onActionItemSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val primaryActionBtn: Button = binding.menuPrimaryBtn
        private val secondaryActionBtn: Button = binding.menuSecondaryBtn

        init {
            // Both buttons send the same position. Which action results depends only on the item
            // bound to the row, not on which button was tapped.
            primaryActionBtn.setSafeOnClickListener {
                onActionItemSelected(bindingAdapterPosition)
            }
            secondaryActionBtn.setSafeOnClickListener {
                onActionItemSelected(bindingAdapterPosition)
            }
        }

        fun bind(actionItem: PharmacyViewMenuItem.PharmacyActionMenu) {
            // Enroll and SignOut use the primary button, while SignIn uses the secondary one. Each
            // branch sets both buttons' visibility so a reused holder hides the other button. Any
            // other value leaves the text and visibility from the previous bind.
            if (actionItem == PharmacyViewMenuItem.PharmacyActionMenu.Enroll) {
                primaryActionBtn.text =
                    itemView.context.getString(R.string.pharmacy_enroll_home_text)
                secondaryActionBtn.visibility = View.GONE
                primaryActionBtn.visibility = View.VISIBLE
            } else if (actionItem == PharmacyViewMenuItem.PharmacyActionMenu.SignIn) {
                secondaryActionBtn.text =
                    itemView.context.getString(R.string.common_signin_button_text)
                primaryActionBtn.visibility = View.GONE
                secondaryActionBtn.visibility = View.VISIBLE
            } else if (actionItem == PharmacyViewMenuItem.PharmacyActionMenu.SignOut) {
                primaryActionBtn.text =
                    itemView.context.getString(R.string.common_logout)
                secondaryActionBtn.visibility = View.GONE
                primaryActionBtn.visibility = View.VISIBLE
            }
        }
    }
}
