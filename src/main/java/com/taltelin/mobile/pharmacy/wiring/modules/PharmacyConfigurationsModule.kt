/*
 * Contributes the pharmacy feature's configuration objects to a Dagger multibound Set of
 * BaseConfiguration, which other modules may also add to.
 */
package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.pharmacy.impl.PharmacyAutoRefillWarning
import com.taltelin.mobile.pharmacy.impl.PharmacyDelivery
import com.taltelin.mobile.pharmacy.impl.PharmacyDigitalReceiptDetailsPrintPreviewTab
import com.taltelin.mobile.pharmacy.impl.PharmacyDigitalReceipts
import com.taltelin.mobile.pharmacy.impl.PharmacyGuestPayment
import com.taltelin.mobile.pharmacy.impl.PharmacyLunchHourAlertMessage
import com.taltelin.mobile.pharmacy.impl.PharmacyNewMenu
import com.taltelin.mobile.pharmacy.impl.PharmacyNewRefill
import com.taltelin.mobile.pharmacy.impl.PharmacyPayOnline
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object PharmacyConfigurationsModule {

    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> {
        // A hash set keeps no order, so consumers must not rely on the listed order, and an entry
        // listed twice would appear only once.
        return hashSetOf(
            PharmacyGuestPayment,
            PharmacyNewRefill,
            PharmacyLunchHourAlertMessage,
            PharmacyDigitalReceipts,
            PharmacyDigitalReceiptDetailsPrintPreviewTab,
            PharmacyPayOnline,
            PharmacyDelivery,
            PharmacyAutoRefillWarning,
            PharmacyNewMenu
        )
    }
}
