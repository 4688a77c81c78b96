/*
 * Shows a two-tab toggle between in-store and delivery. Tab position 0 maps to in-store and
 * position 1 to delivery, both when reporting taps to the listener and when bind selects a tab.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerInstoreDeliveryToggleViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions

class RxTrackerInStoreDeliveryTabViewHolder(
    binding: RxtrackerInstoreDeliveryToggleViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {
    private val tabLayout = binding.tabs

    init {
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions other than 0 or 1 do nothing.
                    when (tabLayout.selectedTabPosition) {
                        0 -> listener.inStoreTabSelected()
                        1 -> listener.deliveryTabSelected()
                    }
                }

                // Tapping the already selected tab does not notify the listener.
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            }
        )
    }

    fun bind(toggle: RxTrackerItem.DeliveryToggle) {
        val tabNumber = if (toggle.deliverySelected) 1 else 0
        // If this changes the tab, onTabSelected runs and calls the listener. Binding the tab
        // already selected does not.
        tabLayout.selectTab(tabLayout.getTabAt(tabNumber))
    }
}
