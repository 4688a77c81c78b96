/*
 * Fills one prescription card in the RxTracker status list from an RxTrackerItem.Prescription,
 * covering the Rx number, name, status pill, promise or detail text, quantity, price and payment
 * card. Click handling is wired once in init, based on fromLink. Every later bind call rewrites
 * each text and sets the visibility of each optional view, so a recycled holder does not keep the
 * previous item's visibility.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPrescriptionInfoViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil
import com.taltelin.mobile.pharmacy.impl.setPriceOrTBD
import com.taltelin.mobile.pharmacy.impl.toStringOrTbd
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener

@StabilityInferred(parameters = 0)
class RxTrackerPrescriptionViewHolder(
    binding: RxtrackerPrescriptionInfoViewBinding,
    listener: RxTrackerStatusViewHolderActions,
    fromLink: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    private val rxNumberText = binding.rxNumber
    private val rxStatusText = binding.rxStatus
    private val rxNameText = binding.prescriptionName
    private val rxPriceText = binding.rxPrice
    private val promiseTimeText = binding.promiseTime
    private val paymentCardLogo: ImageView = binding.ccLogo
    private val paymentCardNumber = binding.ccNumber
    private val quantityValue = binding.quantityValue

    init {
        // When fromLink is true, no click listener is attached. Otherwise a click reports
        // bindingAdapterPosition, which is read at click time, so it follows the holder's current
        // position rather than the one it had when created.
        if (fromLink) {
            binding.root.isClickable = false
        } else {
            binding.root.isClickable = true
            binding.root.setSafeOnClickListener {
                listener.prescriptionCardClicked(bindingAdapterPosition)
            }
        }
    }

    fun bind(prescriptionWrapper: RxTrackerItem.Prescription) {
        rxNumberText.text = itemView.context.getString(
            R.string.pharmacy_refills_from_list_rx_number,
            prescriptionWrapper.prescription.rxNumber
        )
        rxNameText.text = prescriptionWrapper.prescription.name

        // A non-blank status detail message takes precedence over the promise time. For example, a
        // blank message with a promise time shows the promise time, while a null message and a
        // null promise time pass null to setOrHide.
        promiseTimeText.setOrHide(
            if (prescriptionWrapper.prescription.statusDetailMessage.isNullOrBlank()) {
                prescriptionWrapper.promiseTime?.asString(itemView.context)
            } else {
                prescriptionWrapper.prescription.statusDetailMessage
            }
        )
        val icon: Int
        // An OnHold prescription with a details type shows its own detail text and icon. Every
        // other case shows the generic text and icon for the status.
        if (prescriptionWrapper.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.OnHold &&
            prescriptionWrapper.prescription.statusDetailsType != null
        ) {
            rxStatusText.text = prescriptionWrapper.prescription.statusDetails
            // The null check in the condition guarantees that statusDetailsType is set on this
            // branch.
            icon = prescriptionWrapper.prescription.statusDetailsType!!.getIcon()
        } else {
            rxStatusText.text = prescriptionWrapper.status.getStatusText().asString(itemView.context)
            icon = prescriptionWrapper.status.getIcon()
        }
        // The background always comes from the status, even when the text and icon come from the
        // detail type.
        rxStatusText.setBackgroundResource(prescriptionWrapper.status.getStatusBackground())
        // The icon is placed in the start slot at its intrinsic size, and the other three slots
        // are cleared.
        rxStatusText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(itemView.context, icon),
            null,
            null,
            null
        )

        quantityValue.text = prescriptionWrapper.prescription
            .pillCount
            .toStringOrTbd(itemView.context)

        rxPriceText.setPriceOrTBD(prescriptionWrapper.prescription.patientPay)
        // Visibility depends only on the card type being present. The image is replaced only when
        // that type resolves to an icon resource.
        paymentCardLogo.visibility = if (prescriptionWrapper.prescription.paymentCardType == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        prescriptionWrapper.prescription.paymentCardType?.getIconResource()?.let { iconResource ->
            paymentCardLogo.setImageResource(iconResource)
        }

        // The last four digits are shown only when they are non-null and non-blank, and they are
        // formatted through the string resource. Otherwise the view is hidden so a recycled card
        // shows no earlier number.
        if (prescriptionWrapper.prescription.paymentCardLastFour != null &&
            !prescriptionWrapper.prescription.paymentCardLastFour!!.isBlank()
        ) {
            paymentCardNumber.visibility = View.VISIBLE
            paymentCardNumber.text = itemView.context.getString(
                R.string.credit_card_last_four_digits,
                prescriptionWrapper.prescription.paymentCardLastFour
            )
        } else {
            paymentCardNumber.visibility = View.GONE
        }
    }
}
