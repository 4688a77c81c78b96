package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment
import com.taltelin.mobile.extensions.twoDigitDollarFormat

/**
 * View holder for a promo in a recycler view
 */
class LegacyPromoViewHolder(
    view: View,
    listener: PromoRemoveListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder; bind() only updates these views, so a recycled holder keeps
     * whatever visibility its previous promo left.
     */
    private val promoId: TextView = view.findViewById(R.id.promo_promo_id)
    private val description: TextView = view.findViewById(R.id.promo_promo_description)
    private val price: TextView = view.findViewById(R.id.promo_promo_discount)
    private val removeButton: ImageView = view.findViewById(R.id.promo_remove_button)
    private val promoError: KdsMessage = view.findViewById(R.id.promo_error_message)
    private val promoLoadingGroup: View = view.findViewById(R.id.promo_removing_loading_view)
    private val promoIcon: ImageView = view.findViewById(R.id.promo_icon)
    private val callback: PromoRemoveListener = listener

    /**
     * This interface allows the View Holder to communicate with the view model which in turn
     * will network to remove the promo
     */
    interface PromoRemoveListener {
        /**
         * This method is called after the view holder forwards the action of removing a promo
         */
        fun onPromoRemove(orderAdjustment: OrderAdjustment)
    }

    /**
     * The method that will bind the data to the view
     */
    fun bind(promoWrapper: LegacyPromoWrapper) {
        promoId.text = promoWrapper.orderAdjustment.adjustmentName
        description.text = promoWrapper.orderAdjustment.description
        price.text = promoWrapper.orderAdjustment.adjustmentAmount.twoDigitDollarFormat()
        val promoDiscountAdaString = itemView.context.getString(R.string.ada_promo_discount)
        // The spoken label is built from the same two-digit dollar text that the price view shows.
        val priceAdaString = String.format(promoDiscountAdaString, promoWrapper.orderAdjustment.adjustmentAmount.twoDigitDollarFormat())
        price.contentDescription = priceAdaString
        // The listener is set again on every bind, so a tap always acts on the wrapper currently
        // bound. Setting loading and clearing error before the callback means the next bind shows
        // the spinner.
        removeButton.setOnClickListener {
            promoWrapper.loading = true
            promoWrapper.error = false
            callback.onPromoRemove(promoWrapper.orderAdjustment)
        }

        // A null autoApplied counts as removable, so only an explicit true hides the button.
        if (promoWrapper.orderAdjustment.autoApplied != true) {
            removeButton.visibility = View.VISIBLE
        } else {
            removeButton.visibility = View.GONE
        }

        // While loading, the remove button is hidden too, so the same promo cannot be removed
        // twice.
        if (promoWrapper.loading) {
            promoId.visibility = View.GONE
            description.visibility = View.GONE
            price.visibility = View.GONE
            removeButton.visibility = View.GONE
            promoError.visibility = View.GONE
            promoIcon.visibility = View.GONE
            promoLoadingGroup.visibility = View.VISIBLE
        } else {
            promoLoadingGroup.visibility = View.GONE
            promoId.visibility = View.VISIBLE
            description.visibility = View.VISIBLE
            price.visibility = View.VISIBLE
            promoError.visibility = View.VISIBLE
            promoIcon.visibility = View.VISIBLE

        }

        // This check runs last, so it alone decides whether the error message shows, in the
        // loading state as well.
        if (promoWrapper.error) {
            promoError.visibility = View.VISIBLE
        } else {
            promoError.visibility = View.GONE
        }

    }
}
