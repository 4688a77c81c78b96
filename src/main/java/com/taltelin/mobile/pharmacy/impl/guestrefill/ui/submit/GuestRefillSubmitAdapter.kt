/*
 * Shows each query item result as a row with a disabled input holding its rx number, validation
 * messages and an error background. setQueryItems replaces the whole list and redraws every row. A
 * click on a row's action icon sends the holder's position back to the adapter, which looks up
 * that item and passes it to removeRx.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsGenericMultiValidationInput
import com.taltelin.mobile.pharmacy.impl.databinding.GfSubmitItemViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.MessageType
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult

/**
 * Adapter for displaying [QueryItemResult]s with validation indicators.
 */
class GuestRefillSubmitAdapter(
    val removeRx: (QueryItemResult) -> Unit,
) : RecyclerView.Adapter<GuestRefillSubmitAdapter.SubmitQueryItemViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private val queryItemList = mutableListOf<QueryItemResult>()

    fun setQueryItems(newQueryItems: List<QueryItemResult>) {
        queryItemList.clear()
        queryItemList.addAll(newQueryItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmitQueryItemViewHolder {
        val binding = GfSubmitItemViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubmitQueryItemViewHolder(binding, ::removePrescription)
    }

    override fun onBindViewHolder(holder: SubmitQueryItemViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound.
        queryItemList.getOrNull(position)?.let { item -> holder.bind(item) }
    }

    override fun getItemCount(): Int = queryItemList.size

    /**
     * Ids come from each item's hashCode, so equal items get the same id.
     */
    override fun getItemId(position: Int): Long = queryItemList[position].hashCode().toLong()

    private fun removePrescription(adapterPosition: Int) {
        // A stale or -1 position matches no item, so removeRx is not called.
        queryItemList.getOrNull(adapterPosition)?.let(removeRx)
    }

    inner class SubmitQueryItemViewHolder(
        binding: GfSubmitItemViewHolderBinding,
        removeRx: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val editText: KdsGenericMultiValidationInput = binding.rxInput

        init {
            editText.setOnActionIconClickedListener {
                // The position is read at click time, so it follows the row after any list change.
                removeRx(adapterPosition)
            }
            editText.isEnabled = false
        }

        fun bind(queryItem: QueryItemResult) {
            editText.text = queryItem.rxNumber
            // Recycled holders still carry the previous item's messages, so these are cleared
            // before the new ones are added.
            editText.clearValidationMessages()
            queryItem.messages.forEach { message ->
                editText.addValidationMessage(
                    message = message.message,
                    type = getValidationType(message.messageType),
                    bulletPoint = false,
                )
            }
            editText.showValidationMessage(queryItem.messages.isNotEmpty())
            // The background turns to the error state only when the item is not eligible for
            // refill, whatever its messages say.
            editText.setBackgroundStateToError(!queryItem.eligibleForRefill)
        }

        /**
         * Each MessageType maps to the matching ValidationMessageState.
         */
        private fun getValidationType(messageType: MessageType) = when (messageType) {
            MessageType.Success -> ValidationMessageState.SUCCESS
            MessageType.Alert -> ValidationMessageState.ALERT
            MessageType.Error -> ValidationMessageState.ERROR
        }
    }
}
