/*
 * Adds the checkout feature's configuration objects to a Dagger multibound set of
 * BaseConfiguration, so anything that injects that set sees these entries alongside those from
 * other modules. The module is a Kotlin object with one provider method, so Dagger calls it
 * without creating a module instance.
 */
package com.taltelin.mobile.checkout.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.checkout.CheckoutClipCouponsForOrder
import com.taltelin.mobile.checkout.CheckoutDisableEstimatedSubtotal
import com.taltelin.mobile.checkout.CheckoutFlashSale
import com.taltelin.mobile.checkout.CheckoutItemFalloutAlertMessage
import com.taltelin.mobile.checkout.CheckoutOrderCompleteWarning
import com.taltelin.mobile.checkout.CheckoutPaymentDeclineSetup
import com.taltelin.mobile.checkout.CheckoutProp65States
import com.taltelin.mobile.checkout.CheckoutSNAPEnabledStates
import com.taltelin.mobile.checkout.CheckoutSNAPOnlineDeliveryProviders
import com.taltelin.mobile.checkout.CheckoutSamplerIoLink
import com.taltelin.mobile.checkout.CheckoutSurveyLink
import com.taltelin.mobile.checkout.CheckoutTimeSlotMessage
import com.taltelin.mobile.checkout.CheckoutUnsupportedEBTStoreTypes
import com.taltelin.mobile.checkout.CheckoutUpdatePaymentsOnOrderCreate
import com.taltelin.mobile.checkout.CheckoutV2Instacart
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Module to provide config objects
 *
 */
@Module
object CheckoutConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<@JvmSuppressWildcards BaseConfiguration<*>> {
        // hashSetOf drops entries that are equal and does not keep the listed order, so consumers
        // must not rely on order. A configuration left out here is not registered by this module.
        return hashSetOf(
            CheckoutClipCouponsForOrder,
            CheckoutFlashSale,
            CheckoutV2Instacart,
            CheckoutSamplerIoLink,
            CheckoutSurveyLink,
            CheckoutOrderCompleteWarning,
            CheckoutTimeSlotMessage,
            CheckoutProp65States,
            CheckoutItemFalloutAlertMessage,
            CheckoutUnsupportedEBTStoreTypes,
            CheckoutDisableEstimatedSubtotal,
            CheckoutPaymentDeclineSetup,
            CheckoutSNAPOnlineDeliveryProviders,
            CheckoutSNAPEnabledStates,
            CheckoutUpdatePaymentsOnOrderCreate
        )
    }
}
