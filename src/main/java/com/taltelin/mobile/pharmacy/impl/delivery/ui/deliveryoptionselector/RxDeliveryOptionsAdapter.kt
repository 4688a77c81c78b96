/*
 * Shows header and option rows in a RecyclerView and tracks one selected option.
 * setDeliveryOptions replaces the backing list. A click on an option row's name view reports that
 * row's adapter position. deliveryOptionSelected then marks only that row selected, notifies the
 * listener and redraws every row. getSelectedDeliveryOptionId reads the chosen id back from the
 * same list.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryOptionViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryOptionsHeaderViewHolderBinding

class RxDeliveryOptionsAdapter(
    val listener: Action
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every method reads this list. Its OptionWrapper items are the same objects passed to
     * setDeliveryOptions, so selecting a row also changes the caller's items.
     */
    private val deliveryOptions = arrayListOf<RxDeliveryOptionViewItem>()

    init {
        // Item ids are taken from the items' hash codes in getItemId
        setHasStableIds(true)
    }

    fun setDeliveryOptions(newOptions: List<RxDeliveryOptionViewItem>) {
        deliveryOptions.clear()
        deliveryOptions.addAll(newOptions)
        notifyDataSetChanged()
    }

    /**
     * Called after every row click, including a repeated click on the row that is already
     * selected.
     */
    interface Action {
        fun enableContinueBtn()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = RxDeliveryOptionsHeaderViewHolderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = RxDeliveryOptionViewHolderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Clicks come back here with the holder's current adapter position, so the
                // selection logic works on the shared list.
                DeliveryOptionHolder(binding) {
                    deliveryOptionSelected(it)
                }
            }
            else -> error("Not Supported View Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = deliveryOptions[position]
        // Header rows are left unbound; only option rows receive their wrapper.
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                (holder as DeliveryOptionHolder).bind(item as RxDeliveryOptionViewItem.OptionWrapper)
            }
        }
    }

    override fun getItemCount() = deliveryOptions.size

    /**
     * OptionWrapper is a data class with selected in its hashCode, so an option's id changes when
     * its selection toggles. Equal items share an id.
     */
    override fun getItemId(position: Int) = deliveryOptions[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // This when covers every kind of the sealed interface, so a new row kind must be added
        // here and in onCreateViewHolder.
        return when (deliveryOptions[position]) {
            RxDeliveryOptionViewItem.Header -> VIEW_TYPE_HEADER
            is RxDeliveryOptionViewItem.OptionWrapper -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Example: with [Header, A, B] and pos 2, A is cleared and B selected, and the header is
     * skipped. NO_POSITION (-1) matches no index, so that case leaves every option unselected.
     */
    private fun deliveryOptionSelected(pos: Int) {
        deliveryOptions.forEachIndexed { index, deliveryOption ->
            if (deliveryOption is RxDeliveryOptionViewItem.OptionWrapper) {
                deliveryOption.selected = index == pos
            }
        }
        listener.enableContinueBtn()
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected option's id. It is null when nothing was clicked or the list is
     * empty.
     */
    fun getSelectedDeliveryOptionId(): Int? {
        return deliveryOptions.find {
            it is RxDeliveryOptionViewItem.OptionWrapper && it.selected
        }?.let {
            (it as RxDeliveryOptionViewItem.OptionWrapper).id
        }
    }

    inner class DeliveryOptionHolder(
        binding: RxDeliveryOptionViewHolderBinding,
        deliveryOptionSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val patientsNames = binding.patientsNames
        private val prescriptionCount = binding.prescriptionCount
        private val address = binding.deliveryAddress

        init {
            // Only the name view takes clicks, so taps elsewhere on the row do not select it.
            binding.patientsNames.setOnClickListener {
                deliveryOptionSelected(bindingAdapterPosition)
            }
        }

        fun bind(
            option: RxDeliveryOptionViewItem.OptionWrapper
        ) {
            // The check state is set from the model on every bind, so a recycled holder keeps no
            // previous row's state.
            patientsNames.isChecked = option.selected
            patientsNames.text = option.patientsName
            prescriptionCount.text = option.prescriptionCount.toString()
            address.text = option.deliveryAddress
        }
    }

    inner class HeaderViewHolder(binding: RxDeliveryOptionsHeaderViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These values only need to differ from each other; onCreateViewHolder throws for any
         * other view type.
         */
        private const val VIEW_TYPE_HEADER = 1001
        private const val VIEW_TYPE_ITEM = 1002
    }
}
