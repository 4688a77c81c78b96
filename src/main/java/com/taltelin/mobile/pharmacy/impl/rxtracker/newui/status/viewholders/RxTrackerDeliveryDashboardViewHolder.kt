/*
 * Shows the delivery dashboard row. Click handlers for the container and the feedback card are set
 * once in init. Each time the adapter reuses the holder, bind fills the count, the title and the
 * feedback card's visibility from a DeliveryPrescriptionDashBoard. Neither click passes a position
 * or item, so the listener gets no row context from here.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerDeliveryDashboardViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class RxTrackerDeliveryDashboardViewHolder(
    binding: RxtrackerDeliveryDashboardViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {

    private val deliveryContainer: LinearLayout = binding.deliveryDashboardContainer
    private val prescriptionCount: TextView = binding.deliveryCount
    private val title: TextView = binding.deliveryTitle
    private val feedbackCard: CardView = binding.deliveryFeedbackCard

    init {
        feedbackCard.setSafeOnClickListener {
            listener.openDeliveryFeedback()
        }
        deliveryContainer.setSafeOnClickListener {
            listener.deliveryDashboardClicked()
        }
    }

    /**
     * Every view is set on each call, including hiding the feedback card, because a recycled
     * holder keeps whatever the previous item left.
     */
    fun bind(deliveryDashboard: RxTrackerItem.DeliveryPrescriptionDashBoard) {
        prescriptionCount.text = deliveryDashboard.count.toString()
        this.title.text = deliveryDashboard.title.asString(itemView.context)
        feedbackCard.isVisible = deliveryDashboard.showFeedbackCard
    }
}
