/*
 * Adds two purchase-history configuration entries to the shared Set of BaseConfiguration
 * multibinding.
 */
package com.taltelin.mobile.purchasehistory.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.purchasehistory.configuration.PastOrdersALayer
import com.taltelin.mobile.purchasehistory.configuration.PurchaseHistorySubstitutionsEntry
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object PurchaseHistoryConfigurationsModule {

    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<@JvmSuppressWildcards BaseConfiguration<*>> = hashSetOf(
        PurchaseHistorySubstitutionsEntry,
        PastOrdersALayer,
    )
}
