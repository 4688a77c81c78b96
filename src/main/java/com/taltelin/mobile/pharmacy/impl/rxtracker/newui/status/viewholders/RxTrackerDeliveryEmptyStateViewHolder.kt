/*
 * Wires the empty-state view's eligibility control to open the delivery eligibility dialog through
 * the shared listener. The handler is set once at construction, and no per-item data is bound.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryEmptyStateViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * View Holder for RxTrackerDeliveryEmptyStateView
 */
class RxTrackerDeliveryEmptyStateViewHolder(
    binding: RxtrackerDeliveryEmptyStateViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Typed as TextView, so the layout view with this id must be a TextView or a subclass such as
     * Button.
     */
    private val deliveryEligibility: TextView = binding.rxDeliveryEligibilityBtn

    init {
        deliveryEligibility.setSafeOnClickListener {
            listener.showDeliveryEligibilityDialog()
        }
    }
}
