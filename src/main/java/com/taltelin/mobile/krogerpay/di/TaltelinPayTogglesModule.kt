/*
 * Contributes TaltelinPayLoginScreenToggle, via @ElementsIntoSet, to the multibound configuration
 * set that ALayerGetPaymentsTogglesModule also feeds.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object TaltelinPayTogglesModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        TaltelinPayLoginScreenToggle
    )
}
