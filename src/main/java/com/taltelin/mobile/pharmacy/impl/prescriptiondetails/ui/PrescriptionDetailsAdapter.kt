/*
 * Holds a list of FillDetailItem that is always replaced whole and maps it onto two layouts.
 * Headers get the header binding. Every other kind shares one item binding whose bind method
 * switches on the item kind. Refill rows are the only clickable ones, and they call back through
 * Action.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PresHistoryDetailsHeaderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.PresHistoryDetailsItemBinding
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Shows the rows of the prescription details and refill details screens: headers, labelled values,
 * and the prescription's refills, which open their fill details through [action].
 */
class PrescriptionDetailsAdapter(private val action: Action) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the hosting screen, which receives the tapped refill row.
     */
    interface Action {
        fun showFillDetailsFromRefillEvent(item: FillDetailItem.RefillEvent)
    }

    private var items: List<FillDetailItem> = emptyList()

    /**
     * The whole list is swapped and every row redrawn; no diffing is done.
     */
    fun setList(list: List<FillDetailItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every item that is not a Header, including NoRefillEvent and RefillEvent, gets the ITEM
     * layout.
     */
    override fun getItemViewType(position: Int) = if (items[position] is FillDetailItem.Header) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(PresHistoryDetailsHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(PresHistoryDetailsItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts rely on getItemViewType sending Header to HeaderViewHolder and everything else to
     * ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FillDetailItem.Header -> (holder as HeaderViewHolder).binding.phDetailsHeader.text =
                item.title.asString(holder.itemView.context)
            else -> (holder as ItemViewHolder).bind(item)
        }
    }

    private class HeaderViewHolder(val binding: PresHistoryDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * inner so that the click handler can reach action.
     */
    private inner class ItemViewHolder(val binding: PresHistoryDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FillDetailItem) = with(binding) {
            val context = root.context
            // Holders are reused, so the phone, value and click state left by an earlier row are
            // reset before each bind.
            phDetailsPhone.isVisible = false
            phDetailsValue.isVisible = true
            root.setOnClickListener(null)
            root.isClickable = false
            when (item) {
                is FillDetailItem.DetailsItemWrapper -> {
                    phDetailsLabel.text = item.key.asString(context)
                    phDetailsValue.text = item.value.asString(context)
                    // The phone line is shown only when a number is given.
                    item.phoneNumber?.let {
                        phDetailsPhone.text = it.asString(context)
                        phDetailsPhone.isVisible = true
                    }
                }
                is FillDetailItem.NoRefillEvent -> {
                    phDetailsLabel.text = item.message.asString(context)
                    // The message sits in the label and the value is hidden.
                    phDetailsValue.isVisible = false
                }
                is FillDetailItem.RefillEvent -> {
                    phDetailsLabel.text = item.fillDate.asString(context)
                    phDetailsValue.text = item.genericCompoundName
                    // The only branch that makes the row clickable; the reset above clears it
                    // again when the holder is reused.
                    root.setSafeOnClickListener { action.showFillDetailsFromRefillEvent(item) }
                }
                is FillDetailItem.Header -> Unit
            }
        }
    }

    private companion object {
        /**
         * Only HEADER is tested; any other view type inflates the item layout.
         */
        const val HEADER = 0
        const val ITEM = 1
    }
}
