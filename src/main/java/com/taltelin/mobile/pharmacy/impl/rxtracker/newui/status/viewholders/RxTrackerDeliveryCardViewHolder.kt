/*
 * Wires the delivery card's two buttons to the shared listener once, at construction, so a
 * recycled holder keeps the same handlers. The order button reports its row position; the
 * eligibility button only opens a dialog. No bind method exists, so the card's content comes only
 * from its layout.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryCardViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * View Holder for RxTrackerDeliveryCardView
 */
class RxTrackerDeliveryCardViewHolder(
    binding: RxtrackerDeliveryCardViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {

    private val orderDeliveryBtn: Button = binding.deliveryBtn
    private val deliveryEligibilityBtn: Button = binding.rxDeliveryEligibilityBtn

    init {
        orderDeliveryBtn.setSafeOnClickListener {
            // The position is read at click time rather than at construction, so it stays current
            // after the list shifts.
            listener.orderRxDeliveryClicked(bindingAdapterPosition)
        }
        deliveryEligibilityBtn.setSafeOnClickListener {
            listener.showDeliveryEligibilityDialog()
        }
    }
}
