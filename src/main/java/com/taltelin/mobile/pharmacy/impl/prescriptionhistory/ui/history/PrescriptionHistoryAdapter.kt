/*
 * Shows a flat list of HistoryItems: a header, an empty-state message, recent and past
 * prescriptions, and digital receipts. getItemViewType maps each item subtype to a view-type
 * constant. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder and the item back to the pair that constant stands for. Recent and past prescriptions
 * share one layout and holder, and that holder receives the Action directly. Receipt cards report
 * only a position, which the adapter resolves to a Receipt before calling showReceiptDetails.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.DigitalReceiptCardBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryEmptyStateBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryHeaderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryItemBinding
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryItems

/**
 * Adapter for the prescription history list: header, empty state, prescriptions and
 * digital receipts.
 *
 * @property listener -> Notified when user has selected a prescription or receipt along
 * with the index of the item that the user selected.
 *
 */
class PrescriptionHistoryAdapter(val listener: Action):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Implemented by the host screen. Prescription holders are handed this object directly, while
     * receipt taps reach showReceiptDetails only through showDigitalReceipt.
     */
    interface Action {
        fun onRecentItemSelected(item: RecentPrescriptionItem, realPosition: Int)

        fun onPastItemSelected(item: PastPrescriptionItem, realPosition: Int)
        fun callPPS()
        fun openTrackingLink(link: String)
        fun showReceiptDetails(patientId: String, orderId: String, realPosition: Int)
    }

    /**
     * The values must stay distinct. A view type missing from onCreateViewHolder's when reaches
     * error and throws.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_EMPTY = 2
        private const val TYPE_RECENT_PRESCRIPTION = 3
        private const val TYPE_PAST_PRESCRIPTION = 4
        private const val TYPE_RECEIPT_SUMMARY = 5
    }

    /**
     * The adapter owns this list. setHistoryItems copies the elements in, so the caller's list
     * object is not kept.
     */
    private val historyItemList = mutableListOf<HistoryItems>()

    init {
        // Stable ids make RecyclerView match rows by getItemId, so ids must stay the same for the
        // same item across setHistoryItems calls.
        setHasStableIds(true)
    }

    /**
     * Replaces all contents and rebinds every row. An empty list shows nothing at all, not even an
     * empty message; the caller has to include an Empty item for the message to appear.
     */
    fun setHistoryItems(list: List<HistoryItems>) {
        this.historyItemList.clear()
        this.historyItemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = PrescriptionHistoryHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                PrescriptionHistoryHeaderViewHolder(binding)
            }
            TYPE_EMPTY -> {
                val binding = PrescriptionHistoryEmptyStateBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                PrescriptionHistoryEmptyViewHolder(binding)
            }
            // Both prescription types use one holder; onBindViewHolder calls the bind overload
            // that matches the wrapper type.
            TYPE_RECENT_PRESCRIPTION,
            TYPE_PAST_PRESCRIPTION -> {
                val binding = PrescriptionHistoryItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                PrescriptionHistoryItemViewHolder(binding, listener)
            }
            TYPE_RECEIPT_SUMMARY -> {
                val binding = DigitalReceiptCardBinding.inflate(layoutInflater, parent, false)

                // The lambda routes the tapped position back here, so the receipt holder needs no
                // access to the list or the Action.
                DigitalReceiptSummaryViewHolder(binding) {
                    showDigitalReceipt(it)
                }
            }
            else -> error("ViewType: $viewType Not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item and the view type both come from the same list entry, so the casts below agree
        // with the holder created for that type.
        val item = historyItemList[position]
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as PrescriptionHistoryHeaderViewHolder)
                    .bindHeader(item as HistoryItems.Header)
            }
            TYPE_RECENT_PRESCRIPTION -> {
                (holder as PrescriptionHistoryItemViewHolder)
                    .bind(item as HistoryItems.RecentPrescriptionWrapper)
            }
            TYPE_PAST_PRESCRIPTION -> {
                (holder as PrescriptionHistoryItemViewHolder)
                    .bind(item as HistoryItems.PastPrescriptionWrapper)
            }
            TYPE_EMPTY -> {
                (holder as PrescriptionHistoryEmptyViewHolder)
                    .bind(item as HistoryItems.Empty)
            }
            TYPE_RECEIPT_SUMMARY -> {
                (holder as DigitalReceiptSummaryViewHolder)
                    .bind(item as HistoryItems.Receipt)
            }
        }
    }

    override fun getItemCount(): Int = historyItemList.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else and is used as an expression, so a new HistoryItems subtype will
        // not compile until it is mapped here.
        return when (historyItemList[position]) {
            is HistoryItems.Header -> TYPE_HEADER
            is HistoryItems.Empty -> TYPE_EMPTY
            is HistoryItems.RecentPrescriptionWrapper -> TYPE_RECENT_PRESCRIPTION
            is HistoryItems.PastPrescriptionWrapper -> TYPE_PAST_PRESCRIPTION
            is HistoryItems.Receipt -> TYPE_RECEIPT_SUMMARY
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so items with equal hash codes get the
        // same id.
        return historyItemList[position].hashCode().toLong()
    }

    private fun showDigitalReceipt(adapterPosition: Int) {
        // getOrNull turns -1 or a stale index into null, and the safe cast rejects non-receipt
        // items; both cases return without notifying the listener.
        val item = historyItemList.getOrNull(adapterPosition) as? HistoryItems.Receipt ?: return
        listener.showReceiptDetails(item.patientId, item.orderId, adapterPosition)
    }
}
