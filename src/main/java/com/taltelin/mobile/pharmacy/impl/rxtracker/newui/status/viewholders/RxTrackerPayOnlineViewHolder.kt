/*
 * Shows one of three payment layouts for the pay-online card in a RecyclerView row, based on the
 * kind of PayOnlineState passed to bind. The four click handlers are wired once in the constructor
 * and forward to the shared RxTrackerStatusViewHolderActions listener without any position or
 * state argument. Each branch of bind sets the visibility of all five views, so a recycled row
 * shows only the layout for its new state.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPayOnlineCardViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem.PayOnlineState
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * View Holder for PayOnlineCardView
 */
internal class RxTrackerPayOnlineViewHolder(
    binding: RxtrackerPayOnlineCardViewBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {
    private val addYourLoyaltyText = binding.updatePlusCardInfoText
    private val updateLoyaltyBtn = binding.updatePlusCardBtn
    private val payOnlineBtn = binding.payOnlineBtn
    private val eligibilityMessage = binding.paymentEligibilityWarning
    private val modifyPaymentBtn = binding.modifyPaymentBtn

    /**
     * Handlers are attached here rather than in bind, so rebinding a recycled holder doesn't add
     * more handlers; the eligibility message uses its own link-click hook rather than a plain
     * click listener.
     */
    init {
        updateLoyaltyBtn.setSafeOnClickListener {
            listener.updateLoyaltyCard()
        }
        payOnlineBtn.setSafeOnClickListener {
            listener.payOnlineClicked()
        }
        eligibilityMessage.setOnMessageLinkClickListener {
            listener.showPaymentEligibilityDialog()
        }
        modifyPaymentBtn.setSafeOnClickListener {
            listener.showModifyPaymentDialog()
        }
    }

    fun bind(payOnlineState: PayOnlineState) {
        // If the state is none of the three checked types, bind changes nothing and the row keeps
        // whatever the previous bind showed.
        if (payOnlineState is PayOnlineState.PayOnlineAllowed) {
            updateLoyaltyBtn.visibility = View.GONE
            payOnlineBtn.visibility = View.VISIBLE
            addYourLoyaltyText.visibility = View.GONE
            eligibilityMessage.visibility = if (payOnlineState.showPaymentEligibilityMsg) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The label is set even when the message is hidden, because the all-ineligible branch
            // gives the same view a different label and a recycled row would otherwise keep that
            // text.
            eligibilityMessage.setMessageLabel(R.string.rx_tracker_some_prescriptions_ineligible_for_online_pay)
            modifyPaymentBtn.visibility = if (payOnlineState.showModifyPaymentMsg) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (payOnlineState is PayOnlineState.LoyaltyCardNeeded) {
            // Both the button text and the info text come from the state and are resolved against
            // the row's context with asString.
            updateLoyaltyBtn.text = payOnlineState.btnText.asString(itemView.context)
            updateLoyaltyBtn.visibility = View.VISIBLE
            addYourLoyaltyText.text = payOnlineState.info.asString(itemView.context)
            addYourLoyaltyText.visibility = View.VISIBLE
            payOnlineBtn.visibility = View.GONE
            eligibilityMessage.visibility = View.GONE
            modifyPaymentBtn.visibility = View.GONE
        } else if (payOnlineState is PayOnlineState.AllPrescriptionsIneligibleForOnlinePay) {
            updateLoyaltyBtn.visibility = View.GONE
            payOnlineBtn.visibility = View.GONE
            addYourLoyaltyText.visibility = View.GONE
            eligibilityMessage.setMessageLabel(R.string.rx_tracker_all_prescriptions_ineligible_for_online_pay)
            eligibilityMessage.visibility = View.VISIBLE
            modifyPaymentBtn.visibility = View.VISIBLE
        }
    }
}
