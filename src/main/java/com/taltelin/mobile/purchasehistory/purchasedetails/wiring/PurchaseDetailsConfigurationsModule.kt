/*
 * Feeds six configuration values into Dagger's shared Set<BaseConfiguration<*>> multibinding,
 * which other modules can also add to.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.purchasehistory.purchasedetails.EcommPromoWidget
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayer
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerDeliveryPending
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerPickupDeliveryCancelled
import com.taltelin.mobile.purchasehistory.purchasedetails.OrderDetailsALayerPickupPending
import com.taltelin.mobile.purchasehistory.purchasedetails.PickupDeliveryRefunds
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Dagger module to provide configuration objects
 */
@dagger.Module
internal object PurchaseDetailsConfigurationsModule {
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> =
        hashSetOf(
            PickupDeliveryRefunds,
            EcommPromoWidget,
            OrderDetailsALayer,
            OrderDetailsALayerPickupDeliveryCancelled,
            OrderDetailsALayerDeliveryPending,
            OrderDetailsALayerPickupPending,
        )
}
