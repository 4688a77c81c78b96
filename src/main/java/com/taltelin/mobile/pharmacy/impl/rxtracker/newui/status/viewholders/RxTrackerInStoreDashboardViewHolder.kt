/*
 * Binds an in-store prescription dashboard item into up to three tappable panels: ready for
 * pickup, in progress and on hold. Click handlers are attached once in the constructor and forward
 * to the shared listener. bind only fills in counts and costs and toggles visibility, so a
 * recycled holder keeps the same handlers.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPrescriptionStatusViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class RxTrackerInStoreDashboardViewHolder(
    binding: RxtrackerPrescriptionStatusViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {

    private val readyContainer = binding.readyForPickupContainer
    private val inProgressContainer = binding.inProgressContainer

    private val readyCountText = binding.readyCount
    private val inProgressCountText = binding.inProgressCount

    private val readyCostText = binding.readyCost
    private val inProgressCostText = binding.inProgressCost

    private val onHoldContainer = binding.onHoldContainer
    private val onHoldCount = binding.onHoldCount
    private val onHoldMsgBody = binding.onHoldMsgBody

    init {
        readyContainer.setSafeOnClickListener {
            listener.readyDashboardClicked()
        }

        inProgressContainer.setSafeOnClickListener {
            listener.inProgressDashboardClicked()
        }

        onHoldContainer.setSafeOnClickListener {
            listener.onHoldDashboardClicked()
        }
    }

    fun bind(dashboard: RxTrackerItem.InStorePrescriptionDashboard) {
        // When a section is null its texts are not cleared and keep values from an earlier bind,
        // so hiding the container is what keeps stale numbers off screen.
        dashboard.readyForPickupDashboard?.let {
            readyCountText.text = it.count.toString()
            // A null cost sets the text to null, which a TextView shows as empty, while the count
            // still shows.
            readyCostText.text = it.cost?.asString(itemView.context)
        }
        readyContainer.isVisible = dashboard.readyForPickupDashboard != null

        dashboard.inProgressDashBoard?.let {
            inProgressCountText.text = it.count.toString()
            inProgressCostText.text = it.cost?.asString(itemView.context)
        }
        inProgressContainer.isVisible = dashboard.inProgressDashBoard != null

        // The on-hold section has no cost, only a count.
        dashboard.onHoldDashBoard?.let {
            onHoldCount.text = it.count.toString()
        }
        onHoldContainer.isVisible = dashboard.onHoldDashBoard != null
        // The message body sits outside the on-hold container and needs its own toggle, tied to
        // the same null check.
        onHoldMsgBody.isVisible = dashboard.onHoldDashBoard != null
    }
}
