/*
 * Contributes this feature's toggles to Dagger's multibound set of BaseConfiguration objects.
 */
package com.taltelin.mobile.modifyorder.pub

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object ModifyConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): MutableSet<BaseConfiguration<*>> {
        // With ElementsIntoSet, each element of this set joins the combined set individually.
        return hashSetOf(
            ModifyConfigurations.Hide8451Feeds
        )
    }
}
