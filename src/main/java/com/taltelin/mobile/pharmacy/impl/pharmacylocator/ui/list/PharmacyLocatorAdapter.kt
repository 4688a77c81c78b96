package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorItemHolderBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore

/**
 * The adapter uses the RecyclerView to display the list of pharmacy locations.
 */
class PharmacyLocatorAdapter(val listener: Action) :
    RecyclerView.Adapter<PharmacyLocatorItemViewHolder>() {
    private val storesList = mutableListOf<PharmacyStore>()

    /**
     * Stable ids let RecyclerView keep views matched to items across changes. Here each id is the
     * store's hash code, so two stores with equal hash codes share an id.
     */
    init {
        // set the stable id flag to true
        setHasStableIds(true)
    }

    /**
     * Replaces the current store list with the given list and refreshes the view.
     *
     * @param list as List<PharmacyStore>
     */
    fun setStoreList(list: List<PharmacyStore>) {
        // The stores are copied into this adapter's own list, so later changes to the caller's
        // list are not seen until this method is called again.
        storesList.clear()
        storesList.addAll(list)
        // The whole list is replaced, so every item is refreshed rather than computing individual
        // changes.
        notifyDataSetChanged()
    }

    /**
     * This function is responsible for the view based on the model.
     *
     * @param parent as ViewGroup
     * @param viewType as Int
     * @return PharmacyLocatorItemViewHolder object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyLocatorItemViewHolder {
        return PharmacyLocatorItemViewHolder(
            PharmacyLocatorItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ::storeSelected,
            ::phoneNumberClicked
        )
    }

    /**
     * This function helps to update values
     */
    override fun onBindViewHolder(holder: PharmacyLocatorItemViewHolder, position: Int) =
        holder.bind(storesList[position])

    override fun getItemCount(): Int = storesList.size

    /**
     * Uses the hash code of the store at the given position as the item id
     */
    override fun getItemId(position: Int): Long = storesList[position].hashCode().toLong()

    /**
     * When an item of store list is selected, the store and its one-based position are passed to the listener
     */
    internal fun storeSelected(position: Int) {
        // The position can be out of range, for example RecyclerView.NO_POSITION (-1) for an
        // unbound holder. getOrNull then returns null and the click is ignored.
        storesList.getOrNull(position)?.let { pharmacyStore ->
            listener.onStoreSelected(pharmacyStore, position + 1)
        }
    }

    /**
     * When a pharmacy phone number text is tapped within an item
     * the store's pharmacy phone number is passed to the listener
     */
    internal fun phoneNumberClicked(position: Int) {
        // An out-of-range position, including -1, is ignored here, as in storeSelected.
        storesList.getOrNull(position)?.let { pharmacyStore ->
            listener.onPhoneTapped(pharmacyStore.pharmacyPhoneNumber)
        }
    }

    /**
     * This interface helps to select an item of a pharmacy store list, get phone number
     * and position of an item of the pharmacy store list.
     */
    interface Action {
        /**
         * analyticsPosition is one-based: the first row (adapter position 0) is reported as 1.
         */
        fun onStoreSelected(store: PharmacyStore, analyticsPosition: Int)
        fun onPhoneTapped(phoneNumber: String)
    }
}
