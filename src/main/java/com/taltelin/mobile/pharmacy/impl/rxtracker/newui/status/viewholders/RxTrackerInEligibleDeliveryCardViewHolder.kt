/*
 * Wires the ineligible delivery card's single button to open the delivery eligibility dialog
 * through the shared listener. The handler is set once, at construction. No item data is bound, so
 * the card's content comes only from its layout.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerIneligibleDeliveryCardViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * ViewHolder for RxTrackerIneligibleDeliveryCardView
 */
class RxTrackerInEligibleDeliveryCardViewHolder(
    binding: RxtrackerIneligibleDeliveryCardViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {

    private val eligibilityBtn: Button = binding.rxDeliveryEligibilityBtn

    init {
        eligibilityBtn.setSafeOnClickListener {
            listener.showDeliveryEligibilityDialog()
        }
    }
}
