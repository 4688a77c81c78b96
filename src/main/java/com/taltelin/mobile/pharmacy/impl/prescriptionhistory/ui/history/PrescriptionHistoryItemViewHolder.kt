/*
 * Binds one prescription card in the history list, with one bind overload for recent prescriptions
 * and one for past ones. Each overload sets a click callback on the root view and passes the
 * wrapper's header and footer corner flags and the radius dimension to setRoundedCorners. It then
 * fills the name, number, price and in-store-or-ship texts. For non-retail items, it also chooses
 * between a track-package link with an external icon when a tracking URL exists, and a call prompt
 * routed to callPPS otherwise. The visibility of each conditional view is set on every path, and
 * all clicks go to the adapter's Action listener.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryItemBinding
import com.taltelin.mobile.ui.extensions.setRoundedCorners
import com.taltelin.mobile.ui.util.setSafeOnClickListener

@StabilityInferred(parameters = 0)
class PrescriptionHistoryItemViewHolder(
    val binding: PrescriptionHistoryItemBinding,
    val listener: PrescriptionHistoryAdapter.Action
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The whole row is the click target for opening an item; the tracking text has its own click
     * handler.
     */
    private val holder = binding.root
    private val cardWrapper = binding.prescriptionHistoryItemCard
    private val viewDivider = binding.itemDivider
    private val presName = binding.prescriptionName
    private val presNumber = binding.prescriptionNumber
    private val presPrice = binding.prescriptionPrice
    private val lastFillDate = binding.lastFillDate
    private val status = binding.orderStatusOrDr
    private val inStore = binding.storeOrShip
    private val trackingExternalLogo = binding.trackingLinkIcon
    private val trackingValue = binding.trackingLink
    /**
     * Read once per holder from resources and reused on every bind.
     */
    private val cornerRadius =
        itemView.context.resources.getDimension(R.dimen.kds_radius_8)

    /**
     * Bind recent prescription history item to UI
     * @param prescriptionWrapper
     */
    fun bind(prescriptionWrapper: PrescriptionHistoryViewModel.HistoryItems.RecentPrescriptionWrapper) {
        holder.setOnClickListener {
            listener.onRecentItemSelected(
                prescriptionWrapper.item,
                prescriptionWrapper.analyticsPosition
            )
        }

        cardWrapper.setRoundedCorners(
            prescriptionWrapper.showHeaderCorner,
            prescriptionWrapper.showFooterCorner,
            cornerRadius
        )
        // The divider shows under every card except one flagged with a footer corner.
        viewDivider.isVisible = !prescriptionWrapper.showFooterCorner

        presName.text = prescriptionWrapper.item.rxName
        presNumber.text = binding.root.context.getString(
            R.string.prescription_history_item_number,
            prescriptionWrapper.item.rxNumber
        )
        presPrice.text = if (prescriptionWrapper.item.patientPay.isNullOrBlank()) {
            binding.root.context.getString(R.string.prescription_history_item_price)
        } else {
            binding.root.context.getString(
                R.string.prescription_history_item_price,
                prescriptionWrapper.item.patientPay
            )
        }
        val shipOrPickup = if (prescriptionWrapper.item.isRetail) {
            R.string.prescription_history_item_instore
        } else {
            R.string.prescription_history_item_ship
        }
        inStore.text = binding.root.context.getString(shipOrPickup)

        status.text = binding.root.context.getString(
            R.string.prescription_history_item_status,
            prescriptionWrapper.item.status
        )
        // Status is forced visible here because the past-item bind on this same class hides it.
        status.isVisible = true

        // The fill-date view shows the ship date for recent items. A blank ship date, or null
        // shippingInfo, hides it: the safe call yields null, and isNullOrBlank is then true.
        if (!prescriptionWrapper.item.shippingInfo?.shipDate.isNullOrBlank()) {
            lastFillDate.text = binding.root.context.getString(
                R.string.prescription_history_item_shipped_date,
                prescriptionWrapper.item.shippingInfo?.shipDate
            )
            lastFillDate.isVisible = true
        } else {
            lastFillDate.isVisible = false
        }

        // Tracking is offered only for non-retail recent items that are not in progress; retail or
        // in-progress items hide both tracking views.
        if (!prescriptionWrapper.item.isRetail && !prescriptionWrapper.item.inProgress) {
            // Without a tracking URL, the link text becomes a call prompt handled by
            // listener.callPPS, and the external-link icon is hidden.
            if (prescriptionWrapper.item.shippingInfo?.trackingUrl.isNullOrBlank()) {
                trackingExternalLogo.isVisible = false
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_call_PPS_text)
                trackingValue.setSafeOnClickListener {
                    listener.callPPS()
                }
            } else {
                trackingExternalLogo.isVisible = true
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_track_package_text)
                trackingValue.setSafeOnClickListener {
                    // The URL is read from the wrapper again when the click happens, not captured
                    // at bind time.
                    listener.openTrackingLink(prescriptionWrapper.item.shippingInfo?.trackingUrl!!)
                }
            }
            trackingValue.isVisible = true
        } else {
            trackingExternalLogo.isVisible = false
            trackingValue.isVisible = false
        }
    }

    /**
     * Bind past prescription item to UI
     * @param prescriptionWrapper
     */
    fun bind(prescriptionWrapper: PrescriptionHistoryViewModel.HistoryItems.PastPrescriptionWrapper) {
        // Past items report selection through onPastItemSelected rather than onRecentItemSelected.
        holder.setOnClickListener {
            listener.onPastItemSelected(prescriptionWrapper.item, prescriptionWrapper.analyticsPosition)
        }

        cardWrapper.setRoundedCorners(
            prescriptionWrapper.showHeaderCorner,
            prescriptionWrapper.showFooterCorner,
            cornerRadius
        )
        viewDivider.isVisible = !prescriptionWrapper.showFooterCorner

        presName.text = prescriptionWrapper.item.rxName
        presNumber.text = binding.root.context.getString(
            R.string.prescription_history_item_number,
            prescriptionWrapper.item.rxNumber
        )
        presPrice.text = if (prescriptionWrapper.item.patientPay.isNullOrBlank()) {
            binding.root.context.getString(R.string.prescription_history_item_price)
        } else {
            binding.root.context.getString(
                R.string.prescription_history_item_price,
                prescriptionWrapper.item.patientPay
            )
        }
        // Past items show their last-filled date instead of a ship date; a null or blank date
        // hides the line.
        if (prescriptionWrapper.item.lastFilledDate.isNullOrBlank()) {
            lastFillDate.isVisible = false
        } else {
            lastFillDate.text = binding.root.context.getString(
                R.string.prescription_history_item_fill_date,
                prescriptionWrapper.item.lastFilledDate
            )
            lastFillDate.isVisible = true
        }

        // Past items never show a status line.
        status.isVisible = false
        val shipOrPickup = if (prescriptionWrapper.item.isRetail) {
            R.string.prescription_history_item_instore
        } else {
            R.string.prescription_history_item_ship
        }
        inStore.text = binding.root.context.getString(shipOrPickup)

        // Unlike recent items, past items have no in-progress check. Every non-retail past item
        // shows either the tracking link or the call prompt, and its URL comes from the item
        // itself rather than from shippingInfo.
        if (prescriptionWrapper.item.isRetail) {
            trackingExternalLogo.isVisible = false
            trackingValue.isVisible = false
        } else {
            if (prescriptionWrapper.item.trackingUrl.isNullOrBlank()) {
                trackingExternalLogo.isVisible = false
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_call_PPS_text)
                trackingValue.setSafeOnClickListener {
                    listener.callPPS()
                }
            } else {
                trackingExternalLogo.isVisible = true
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_track_package_text)
                trackingValue.setSafeOnClickListener {
                    listener.openTrackingLink(prescriptionWrapper.item.trackingUrl)
                }
            }
            trackingValue.isVisible = true
        }
    }
}
