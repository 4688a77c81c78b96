/*
 * Adds the four Toggle objects to Dagger's multibound set of configurations, alongside other
 * modules' contributions.
 */
package com.taltelin.mobile.toggle.di

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.toggle.Toggle
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Registers the [Toggle]s with the configuration manager.
 */
@Module
object ToggleModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        Toggle.ProductRoomMigration,
        Toggle.SegmentedListAndMapToggle,
        Toggle.PharmacyToggle,
        Toggle.AisleLocations
    )
}
