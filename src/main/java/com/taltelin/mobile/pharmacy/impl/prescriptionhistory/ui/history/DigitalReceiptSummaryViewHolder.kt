/*
 * Binds one digital receipt summary card. The card's child views are looked up once from the
 * generated binding and cached in fields. bind copies a Receipt item's fields into those views.
 * Taps are reported by adapter position through the listener lambda supplied at construction, and
 * the holder never sees the item itself on click. Showing or hiding the payment logo and card
 * number is left to the setImageResourceOrHide and setOrHide extensions.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.DigitalReceiptCardBinding
import com.taltelin.mobile.ui.extensions.setDrawable
import com.taltelin.mobile.ui.extensions.setImageResourceOrHide
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.ui.views.SuperScriptPrice

/**
 * A view holder wrapper for [DigitalReceiptCardBinding]
 *
 */
class DigitalReceiptSummaryViewHolder(
    val binding: DigitalReceiptCardBinding,
    val listener: (adapterPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val pharmacyName: TextView = binding.pharmacyName
    private val receiptDate: TextView = binding.receiptDate
    private val prescriptionsCount: TextView = binding.prescriptionsCount
    private val orderType: TextView = binding.orderType
    private val paymentNumberLogo: ImageView = binding.paymentLogo
    private val paymentCardNumber: TextView = binding.paymentCard
    private val receiptTotal: SuperScriptPrice = binding.receiptTotal

    init {
        // The click handler is set once per holder, not in bind, so a recycled holder does not
        // stack listeners. The position is read at click time, so it matches whatever item is
        // bound then. If the holder is detached, the position can be RecyclerView.NO_POSITION
        // (-1); the adapter's getOrNull lookup turns that into a no-op.
        binding.root.setSafeOnClickListener {
            listener(bindingAdapterPosition)
        }
    }

    fun bind(receipt: PrescriptionHistoryViewModel.HistoryItems.Receipt) {
        pharmacyName.text = receipt.pharmacyName
        receiptDate.text = receipt.receiptDate
        // The count is turned into text with the item view's context at bind time rather than
        // being stored as a ready string.
        prescriptionsCount.text = receipt.count.asString(itemView.context)
        orderType.text = receipt.orderType
        orderType.setDrawable(receipt.orderIcon)
        paymentNumberLogo.setImageResourceOrHide(receipt.paymentCardIcon)
        paymentCardNumber.setOrHide(receipt.paymentCardNumber, itemView.context)
        receiptTotal.setPrice(receipt.total)
    }
}
