package com.taltelin.mobile.krogerabacus

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object AbacusTogglesModule {
    /**
     * Provides a set of [AbacusConfiguration] items for Feature flagging.
     * Add new Abacus toggle configurations here.
     **/
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        BetterForYouCarousel,
        ABCTestVisualNavFilters,
        SubstitutionsReviewEntryWidget,
        PVGOnProductCard
    )
}
