/*
 * Adds the pending order widget substitutions entry to Dagger's multibound set of
 * BaseConfiguration values.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetSubstitutionsEntry
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Module providing the pending order widget configurations.
 */
@Module
internal object PendingOrderWidgetConfigurationsModule {
    /**
     * ElementsIntoSet merges each element of the returned set into the shared set, rather than
     * adding the set itself as one element.
     */
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> =
        hashSetOf(PendingOrderWidgetSubstitutionsEntry)
}
