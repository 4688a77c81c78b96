/*
 * Shows a read-only list of pharmacy payment cards in a RecyclerView, with one inflated
 * billing-info row per card. setCards replaces the whole backing list and refreshes every row.
 * onBindViewHolder then passes each card to its holder, which fills in the logo, name, last four
 * digits and an expiry line. Each holder hides its row's edit button when it is created. Item ids
 * come from each card's hashCode, and stable ids are turned on at construction.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientProfileBillingInfoBinding

internal class BillingInformationAdapter : RecyclerView.Adapter<BillingInformationAdapter.BillingViewHolder>() {

    /**
     * Callers' cards are copied in by setCards, so later changes to the caller's list do not show
     * here until setCards runs again.
     */
    private val cardList = mutableListOf<PharmacyPaymentCard>()

    init {
        // With stable ids, RecyclerView can match rows across notifyDataSetChanged by getItemId
        // instead of by position.
        setHasStableIds(true)
    }

    fun setCards(cards: List<PharmacyPaymentCard>) {
        cardList.clear()
        cardList.addAll(cards)
        // No diff is computed, so every visible row rebinds after each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingViewHolder {
        val binding = PatientProfileBillingInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BillingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BillingViewHolder, position: Int) {
        holder.bind(cardList[position])
    }

    override fun getItemCount(): Int = cardList.size

    /**
     * A card keeps the same id across setCards calls only while its hashCode stays the same.
     */
    override fun getItemId(position: Int) = cardList[position].hashCode().toLong()

    internal inner class BillingViewHolder(
        val binding: PatientProfileBillingInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val cardLogo = binding.cardContainer.paymentCardLogo
        private val cardName = binding.cardContainer.paymentCardName
        private val cardLastDigits = binding.cardContainer.paymentCardLastFour
        private val expiryDate = binding.cardContainer.paymentCardExpires

        init {
            // bind never makes the button visible again, so it stays hidden when a holder is
            // reused for another card.
            binding.cardContainer.editPaymentButton.visibility = View.GONE
        }

        fun bind(card: PharmacyPaymentCard) {
            cardLogo.setImageResource(card.iconResource)
            cardName.text = card.cardName
            cardLastDigits.text = itemView.context.getString(com.taltelin.mobile.pharmacy.impl.R.string.card_last_four_digits, card.last4Digits)

            // Both branches set the colour and the text, so a reused row that last showed an
            // expired card does not keep the negative colour.
            if (card.isExpired) {
                expiryDate.setTextColor(itemView.context.resolveColorAttribute(com.taltelin.mobile.wallet.R.attr.negativeLessProminent))
                expiryDate.text = itemView.context.getString(com.taltelin.mobile.wallet.R.string.expired_error)
            } else {
                expiryDate.setTextColor(itemView.context.resolveColorAttribute(com.taltelin.mobile.wallet.R.attr.textColorPrimary))
                expiryDate.text = itemView.context.getString(R.string.payment_card_expires_string, card.expirationDate)
            }
        }
    }
}
