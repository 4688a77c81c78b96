/*
 * Adds the OptUp survey toggle to the shared Set<BaseConfiguration<*>> multibinding, where it sits
 * alongside configurations contributed by other modules.
 */
package com.taltelin.mobile.newoptup.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.newoptup.impl.OptUpToggles
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Toggles module
 */
@Module
object OptUpTogglesModule {

    @Provides
    @ElementsIntoSet
    fun provideOptUpSurveyToggle(): Set<BaseConfiguration<*>> {
        // ElementsIntoSet merges every element of this set, so more OptUp toggles can be added to
        // the same call.
        return hashSetOf(OptUpToggles.SurveyToggle)
    }
}
