/*
 * Binds a list of address entities to card view holders in a RecyclerView and forwards card taps
 * to a host. Assigning a new list redraws every row. The selectable flag, fixed at construction,
 * decides whether tapping a whole card reports a selection, and it is also passed along with each
 * menu click.
 */
package com.taltelin.mobile.addressbook.impl.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.addressbook.impl.databinding.AddressBookCardBinding
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Adapter to hold addressBook cards
 */
class AddressBookAdapter(
    val host: AdapterHost,
    private val selectable: Boolean
) : RecyclerView.Adapter<AddressBookCardHolder>() {
    var addresses: List<AddressEntity> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment, even of the same list, rebinds all rows because no diffing is
            // done.
            notifyDataSetChanged()
        }

    init {
        setHasStableIds(true)
    }

    /**
     * The stable id comes from the address id's hash; an address with no id falls back to its
     * position, so an id-less card at index 3 gets id 3.
     */
    override fun getItemId(position: Int) = addresses[position]
        .addressId
        ?.hashCode()
        ?.toLong()
        ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookCardHolder {
        val binding = AddressBookCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressBookCardHolder(binding)
    }

    override fun getItemCount() = addresses.size

    override fun onBindViewHolder(holder: AddressBookCardHolder, position: Int) {
        val address = addresses[position]
        // Only HOME addresses show the mailing indicator; GONE also removes its space and resets a
        // recycled holder that showed it before.
        holder.mailingAddressIndicator.visibility = if (address.resolvedAddressType == Address.Type.HOME) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.bindAddress(address)
        holder.menuOptions.setOnClickListener {
            host.onMenuOptionSelected(it, address, selectable)
        }
        if (selectable) {
            // The position sent to the host is the one captured when this row was bound.
            holder.itemView.setSafeOnClickListener(2000) { host.onAddressSelected(address, position) }
        }
    }

    /**
     * Callbacks for address card interactions
     */
    interface AdapterHost {
        fun onMenuOptionSelected(view: View, address: AddressEntity, selectable: Boolean)
        fun onAddressSelected(address: AddressEntity, position: Int)
    }
}
