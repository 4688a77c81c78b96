/*
 * Wraps the generated binding's static inflate call as a three-argument function value, so
 * anything expecting an (inflater, container, attach) factory can take this one shared object.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingDeliveryQuotesDateTimeBinding

/**
 * Inflates the [DeliveryQuotesFragment]'s [FragmentSchedulingDeliveryQuotesDateTimeBinding] class.
 */
internal object DeliveryQuotesBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSchedulingDeliveryQuotesDateTimeBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSchedulingDeliveryQuotesDateTimeBinding {
        // The arguments pass through unchanged, and attachToParent decides whether the inflated
        // root is added to container.
        return FragmentSchedulingDeliveryQuotesDateTimeBinding.inflate(inflater, container, attachToParent)
    }
}
