/*
 * Draws one PromoWrapper into a promo_row view. The wrapper's loading flag chooses between the
 * promo details and the loading view. Tapping remove sets loading, clears error, and then notifies
 * the listener. The adapter's redraw after that call is what makes the loading view appear. The
 * wrapper's flags are the only state the holder shares with the adapter.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.PromoRowBinding
import com.taltelin.mobile.checkout.impl.domain.PromoCode
import com.taltelin.mobile.extensions.twoDigitDollarFormat

internal class PromoViewHolder(
    val binding: PromoRowBinding,
    private val callback: PromoRemoveListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(promoWrapper: PromoWrapper) {
        binding.promoPromoId.text = promoWrapper.promo.name
        binding.promoPromoDescription.text = promoWrapper.promo.description
        binding.promoPromoDiscount.text = promoWrapper.promo.amount.twoDigitDollarFormat()
        // Gives accessibility services a spoken form of the discount by inserting the formatted
        // amount into the ada_promo_discount string.
        binding.promoPromoDiscount.contentDescription = String.format(
            itemView.context.getString(R.string.ada_promo_discount),
            promoWrapper.promo.amount.twoDigitDollarFormat()
        )
        // The listener is set again on every bind so it captures this wrapper. A recycled holder
        // therefore removes the promo it shows now.
        binding.promoRemoveButton.setOnClickListener {
            promoWrapper.loading = true
            promoWrapper.error = false
            callback.onPromoRemove(promoWrapper.promo)
        }
        binding.promoRemoveButton.visible()
        if (promoWrapper.loading) {
            binding.promoPromoId.gone()
            binding.promoPromoDescription.gone()
            binding.promoPromoDiscount.gone()
            binding.promoRemoveButton.gone()
            binding.promoErrorMessage.gone()
            binding.promoIcon.gone()
            binding.promoRemovingLoadingView.visible()
        } else {
            binding.promoPromoId.visible()
            binding.promoPromoDescription.visible()
            binding.promoPromoDiscount.visible()
            binding.promoRemoveButton.visible()
            binding.promoErrorMessage.visible()
            binding.promoIcon.visible()
            binding.promoRemovingLoadingView.gone()
        }

        // This runs after both branches, so the error flag alone decides whether the message
        // shows, even while loading.
        binding.promoErrorMessage.visibility = if (promoWrapper.error) View.VISIBLE else View.GONE
    }

    interface PromoRemoveListener {
        fun onPromoRemove(promo: PromoCode)
    }
}
