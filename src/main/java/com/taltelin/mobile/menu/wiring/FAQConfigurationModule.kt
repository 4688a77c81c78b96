package com.taltelin.mobile.menu.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.menu.faq.FAQConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Provides all the feature flags for the FAQ screen
 */
@Module
object FAQConfigurationModule {
    /**
     * ElementsIntoSet merges these flags into the shared configuration set alongside other
     * modules' contributions.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        FAQConfigurations.Covid19FAQ
    )
}
