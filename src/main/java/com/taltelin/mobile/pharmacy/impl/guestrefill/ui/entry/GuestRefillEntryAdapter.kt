/*
 * Backs a list of editable prescription-number rows, each an input whose action icon removes it.
 * The adapter owns one list of QueryItemUi objects, and setQueryItems replaces its contents.
 * Typing writes the new text into the item at the row's position and passes the whole list to
 * validate. Tapping the icon passes the position and the same list to removeRxFromList. Both
 * callbacks receive this live list, so items changed by typing are the same objects the caller
 * sees.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addSpaces
import com.taltelin.mobile.pharmacy.impl.databinding.GfQueryItemViewHolderBinding

class GuestRefillEntryAdapter(
    val removeRxFromList: (Int, List<GuestRefillEntryViewModel.QueryItemUi>) -> Unit,
    val validate: (List<GuestRefillEntryViewModel.QueryItemUi>) -> Unit
) : RecyclerView.Adapter<GuestRefillEntryAdapter.RxNumberViewHolder>() {

    /**
     * Returns the backing ArrayList itself, typed as read-only, so callers see later edits.
     */
    val existingList: List<GuestRefillEntryViewModel.QueryItemUi> get() { return queryItems }
    private val queryItems = ArrayList<GuestRefillEntryViewModel.QueryItemUi>()
    private var requestFocus: Boolean = false

    fun setQueryItems(newQueryItemsList: List<GuestRefillEntryViewModel.QueryItemUi>, requestFocus: Boolean) {
        queryItems.clear()
        queryItems.addAll(newQueryItemsList)
        notifyDataSetChanged()
        // Set after notifyDataSetChanged, which only schedules rebinding, so the binds that follow
        // still see the new flag; it stays set for any later bind of the last row until the next
        // call.
        this.requestFocus = requestFocus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxNumberViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = GfQueryItemViewHolderBinding.inflate(layoutInflater, parent, false)
        return RxNumberViewHolder(binding, ::updateText, ::removeRx)
    }

    override fun onBindViewHolder(holder: RxNumberViewHolder, position: Int) {
        // Only the last row gets focus: with three items, position 2 receives true and positions 0
        // and 1 receive false.
        val requestFocus = requestFocus && position == queryItems.lastIndex
        holder.bind(queryItems[position], requestFocus)
    }

    override fun getItemCount() = queryItems.size

    /**
     * Mutates the item in place, then validates the full list so every row is judged together.
     */
    private fun updateText(text: String, position: Int) {
        queryItems[position].text = text
        validate(existingList)
    }

    private fun removeRx(adapterPosition: Int) {
        removeRxFromList(adapterPosition, existingList)
    }

    inner class RxNumberViewHolder(
        binding: GfQueryItemViewHolderBinding,
        updateText: (String, Int) -> Unit,
        removeRx: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        val editText: KdsGenericInput = binding.rxInput

        private val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateText(s?.toString() ?: "", adapterPosition)

                // Adds a space between each character for accessibility
                // so that it can be spoken out character by character to a11y users
                editText.contentDescription = s?.toString()?.addSpaces()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        /**
         * Listeners are attached once per holder rather than in bind, so recycled holders do not
         * stack watchers, and they read adapterPosition when the event fires, so they follow
         * whatever row the holder currently shows.
         */
        init {
            editText.addTextChangedListener(textWatcher)
            editText.setOnActionIconClickedListener { removeRx(adapterPosition) }
        }

        fun bind(queryItem: GuestRefillEntryViewModel.QueryItemUi, requestFocus: Boolean) {
            editText.setShouldShowActionIcon(queryItem.showRemoveIcon)
            editText.setText(queryItem.text)
            // The delete icon's label includes the spaced-out text, so screen readers name which
            // number is being removed.
            val actionIconCD =
                itemView.context.getString(
                    R.string.delete_btn_accessibility,
                    queryItem.text.addSpaces()
                )
            editText.setActionIconContentDescription(actionIconCD)
            editText.isEnabled = queryItem.enabled
            if (requestFocus) editText.requestFocus()
        }
    }
}
