/*
 * Shows promo and savings items as simple rows, each with a description and an amount.
 * setPromosList swaps the backing list and rebinds every row. Stable IDs built from each item's
 * description and amount let RecyclerView match rows across these refreshes.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewViewModel.PromosSavingItem

/**
 * Adapter for populating promo and saving items list.
 */
internal class PromosSavingAdapter : RecyclerView.Adapter<PromosSavingAdapter.PromoSavingItemViewHolder>() {

    /**
     * The list passed in is stored as the same reference, not copied, so the caller's later edits
     * to it change what positions resolve to.
     */
    private var promosList : ArrayList<PromosSavingItem> = arrayListOf()

    init {
        // RecyclerView only allows stable IDs to be turned on before any observer is registered,
        // and setting it in init meets that rule.
        setHasStableIds(true)
    }

    fun setPromosList(list: ArrayList<PromosSavingItem>) {
        promosList = list
        // Replaces the whole list and rebinds every row, with no per-item change events.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoSavingItemViewHolder =
        PromoSavingItemViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.promo_single_line, parent, false))

    override fun onBindViewHolder(holder: PromoSavingItemViewHolder, position: Int) {
        holder.bind(promosList[position])
    }

    override fun getItemCount(): Int = promosList.size

    /**
     * The ID is the hash of the description and amount joined together. For example, description
     * "A" with a null amount hashes "Anull". Items with the same description and amount get the
     * same ID.
     */
    override fun getItemId(position: Int): Long {
        val promoSavingItem = promosList[position]
        return "${promoSavingItem.description}${promoSavingItem.amount}".hashCode().toLong()
    }


    internal class PromoSavingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val desc: TextView = itemView.findViewById(R.id.promo_item_desc)
        private val amount: TextView = itemView.findViewById(R.id.promo_item_price)

        fun bind(promosSavingItem: PromosSavingItem) {
            desc.text = promosSavingItem.description
            // A null amount is shown as empty text, so a recycled row never keeps an earlier
            // item's amount.
            amount.text = promosSavingItem.amount ?: ""
        }
    }
}
