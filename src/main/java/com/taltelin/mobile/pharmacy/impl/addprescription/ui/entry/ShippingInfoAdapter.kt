/*
 * Shows a mixed RecyclerView list of header, shipping-address and billing-card rows, and tracks
 * which address and which card the user has picked. setShippingInfoList replaces the backing list.
 * getItemViewType maps each ShippingInfo subtype to a view-type code, which onCreateViewHolder
 * uses to pick a holder and onBindViewHolder uses to cast item and holder together. Address and
 * card holders report taps by adapter position to updateSelectedAddress or updateSelectedCard,
 * which set the selected flags on the list items in place and redraw every row. getSelectedAddress
 * and getSelectedCard read those flags back for the caller.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryViewModel.ShippingInfo
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionAddressVhBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionBillingCardBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionEntryTitleVhBinding
import com.taltelin.mobile.ui.extensions.setOrHide

@StabilityInferred(parameters = 0)
internal class ShippingInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder. The
     * value 0, returned for an out-of-range position, has no case in onCreateViewHolder and makes
     * it throw.
     */
    companion object {
        private const val HEADER = 1
        private const val ADDRESS = 2
        private const val BILLING_CARD = 3
    }

    /**
     * Holds the same item objects passed to setShippingInfoList, so the selection handlers change
     * the selected field on those objects themselves.
     */
    private val shippingInfoList = mutableListOf<ShippingInfo>()

    fun setShippingInfoList(newList: List<ShippingInfo>) {
        shippingInfoList.clear()
        shippingInfoList.addAll(newList)
        // Redraws every row with no diffing, and keeps whatever selected flags the new items
        // already carry.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val handler = when (viewType) {
            HEADER -> {
                val binding = AddPrescriptionEntryTitleVhBinding
                    .inflate(
                            inflater,
                            parent,
                            false
                        )
                HeaderViewHolder(binding)
            }
            ADDRESS -> {
                val binding = AddPrescriptionAddressVhBinding
                    .inflate(
                            inflater,
                            parent,
                            false
                        )
                // The holder gets this adapter's selection handler, so its taps come back here as
                // adapter positions.
                AddressViewHolder(binding, ::updateSelectedAddress)
            }
            BILLING_CARD -> {
                val binding = AddPrescriptionBillingCardBinding
                    .inflate(
                            inflater,
                            parent,
                            false
                        )
                BillingCardViewHolder(binding, ::updateSelectedCard)
            }
            else -> throw IllegalStateException("Unsupported ViewType: $viewType")
        }
        return handler
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        val wrapper = shippingInfoList.getOrNull(position) ?: return
        // The casts depend on getItemViewType and onCreateViewHolder agreeing: each code must
        // create the holder type that matches the item subtype it stands for.
        when (getItemViewType(position)) {
            HEADER -> (holder as HeaderViewHolder).bind(wrapper as ShippingInfo.Header)
            ADDRESS -> (holder as AddressViewHolder).bind(wrapper as ShippingInfo.ShippingAddress)
            BILLING_CARD -> (holder as BillingCardViewHolder).bind(wrapper as ShippingInfo.BillingInfoWrapper)
        }
    }

    override fun getItemCount(): Int = shippingInfoList.size

    override fun getItemViewType(position: Int): Int {
        return when (shippingInfoList.getOrNull(position)) {
            is ShippingInfo.Header -> HEADER
            is ShippingInfo.ShippingAddress -> ADDRESS
            is ShippingInfo.BillingInfoWrapper -> BILLING_CARD
            null -> 0
        }
    }

    fun getSelectedAddress(): ShippingInfo.ShippingAddress? {
        // find returns the first match, so if the list was handed in with several addresses marked
        // selected, the earliest one wins. It returns null when none is selected.
        return shippingInfoList.find {
            it is ShippingInfo.ShippingAddress && it.selected
        } as ShippingInfo.ShippingAddress?
    }

    /**
     * Returns the card of the first selected billing row, or null when no card row is selected.
     */
    fun getSelectedCard(): PharmacyPaymentCard? {
        return (
            shippingInfoList.find {
                it is ShippingInfo.BillingInfoWrapper && it.selected
            } as ShippingInfo.BillingInfoWrapper?
            )?.card
    }

    /**
     * Tapping an index that is not an address, or an address that is not selectable, changes
     * nothing and keeps the earlier pick. A RecyclerView.NO_POSITION of -1 falls out at getOrNull.
     * For example, with the list Header, AddrA, AddrB, Card, a tap at 2 sets AddrA.selected to
     * false and AddrB.selected to true, and leaves Card untouched.
     */
    private fun updateSelectedAddress(adapterPosition: Int) {
        shippingInfoList.getOrNull(adapterPosition)?.let { viewWrapper ->
            if (viewWrapper !is ShippingInfo.ShippingAddress || !viewWrapper.selectable) {
                return
            }
            shippingInfoList.forEachIndexed { index, viewWrapper ->
                if (viewWrapper is ShippingInfo.ShippingAddress) {
                    viewWrapper.selected = index == adapterPosition
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Works like updateSelectedAddress, but the gate is card.isValid instead of a selectable flag.
     * Only billing rows are switched, so the chosen address stays as it is.
     */
    private fun updateSelectedCard(adapterPosition: Int) {
        shippingInfoList.getOrNull(adapterPosition)?.let { viewWrapper ->
            if (viewWrapper !is ShippingInfo.BillingInfoWrapper || !viewWrapper.card.isValid) {
                return
            }
            shippingInfoList.forEachIndexed { index, viewWrapper ->
                if (viewWrapper is ShippingInfo.BillingInfoWrapper) {
                    viewWrapper.selected = index == adapterPosition
                }
            }
            notifyDataSetChanged()
        }
    }

    inner class AddressViewHolder(
        binding: AddPrescriptionAddressVhBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val view: ConstraintLayout
        private val addressLine1: TextView
        private val addressLine2: TextView
        private val cityAndState: TextView
        private val radioBtn: RadioButton
        private val divider: View
        /**
         * The row and its radio button call the same listener. adapterPosition is read at click
         * time, so a recycled holder reports the position it is bound to now.
         */
        init {
            binding.root.setOnClickListener {
                listener.invoke(adapterPosition)
            }
            binding.radioButton.setOnClickListener {
                listener.invoke(adapterPosition)
            }
            view = binding.root
            addressLine1 = binding.address1
            addressLine2 = binding.address2
            cityAndState = binding.cityAndState
            radioBtn = binding.radioButton
            divider = binding.divider
        }
        fun bind(address: ShippingInfo.ShippingAddress) {
            addressLine1.text = address.addressDetails.address1
            addressLine2.setOrHide(address.addressDetails.address2)
            cityAndState.text = itemView.context.getString(
                R.string.city_state_zip_format,
                address.addressDetails.city,
                address.addressDetails.state,
                address.addressDetails.zipCode
            )
            radioBtn.isChecked = address.selected
            // The divider shows only when the item asks for a footer.
            divider.visibility = if (address.showFooter) View.VISIBLE else View.GONE
            radioBtn.setEnabledState(address.selectable)
            // A row that is not selectable is dimmed and its radio disabled. A tap on the row
            // still reaches the listener, where updateSelectedAddress ignores it.
            view.alpha = if (address.selectable) 1f else 0.65f
        }
    }
    inner class BillingCardViewHolder(
        binding: AddPrescriptionBillingCardBinding,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val view: ConstraintLayout
        private val radioBtn: RadioButton
        private val cardLogo: ImageView
        private val cardName: TextView
        private val cardLastDigits: TextView
        private val cardExpiryDate: TextView
        private val dividier: View
        init {
            binding.root.setOnClickListener {
                listener.invoke(adapterPosition)
            }
            binding.radioButton.setOnClickListener {
                listener.invoke(adapterPosition)
            }
            // The shared card layout's edit button is always hidden in this list.
            binding.cardContainer.editPaymentButton.visibility = View.GONE
            view = binding.root
            radioBtn = binding.radioButton
            cardLogo = binding.cardContainer.paymentCardLogo
            cardName = binding.cardContainer.paymentCardName
            cardLastDigits = binding.cardContainer.paymentCardLastFour
            cardExpiryDate = binding.cardContainer.paymentCardExpires
            dividier = binding.divider
        }

        fun bind(cardWrapper: ShippingInfo.BillingInfoWrapper) {
            radioBtn.isChecked = cardWrapper.selected
            cardLogo.setImageResource(cardWrapper.card.iconResource)
            cardName.text = cardWrapper.card.cardName
            cardLastDigits.text = itemView.context.getString(R.string.card_last_four_digits, cardWrapper.card.last4Digits)
            dividier.visibility = if (cardWrapper.showFooter) View.VISIBLE else View.GONE
            // An expired card is dimmed, its radio disabled, and its expiry line turned into
            // red-toned error text. The else branch resets all four, because holders are recycled:
            // a row reused from an expired card would otherwise stay dimmed and disabled.
            if (cardWrapper.card.isExpired) {
                view.alpha = 0.65f
                radioBtn.setEnabledState(false)
                cardExpiryDate.setTextColor(
                    itemView.context.resolveColorAttribute(com.taltelin.mobile.wallet.R.attr.negativeLessProminent)
                )
                cardExpiryDate.text = itemView.context.getString(com.taltelin.mobile.wallet.R.string.expired_error)
            } else {
                view.alpha = 1f
                radioBtn.setEnabledState(true)
                // The text colour is resolved from a theme attribute on each bind, so it follows
                // the current theme.
                cardExpiryDate.setTextColor(
                    itemView.context.resolveColorAttribute(com.taltelin.mobile.wallet.R.attr.textColorPrimary)
                )
                cardExpiryDate.text = itemView.context.getString(
                    R.string.payment_card_expires_string
                    , cardWrapper.card.expirationDate
                )
            }
        }
    }

    /**
     * Holds only a text view and takes no listener, so taps on header rows never reach the
     * selection handlers.
     */
    inner class HeaderViewHolder(binding: AddPrescriptionEntryTitleVhBinding) : RecyclerView.ViewHolder(binding.root) {
        private val headerText: TextView = binding.headerText
        fun bind(headerWrapper: ShippingInfo.Header) {
            // The header text is turned into a string with the row's context at bind time.
            headerText.text = headerWrapper.header.asString(itemView.context)
        }
    }
}
