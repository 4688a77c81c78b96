/*
 * Adds two carousel configuration objects to a multibound Set<BaseConfiguration<*>>, so whatever
 * injects that set sees these toggles next to those contributed by other modules.
 */
package com.taltelin.mobile.pdp.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.pdp.impl.CarouselVariantAttributes
import com.taltelin.mobile.pdp.impl.PDPCarouselsShutoff
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Configurations for PDP - Carousel toggles
 */
@Module
object PDPCarouselConfigurationModule {
    /**
     * ElementsIntoSet merges each element of the returned set into the aggregate set, rather than
     * adding the set itself as one element.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        CarouselVariantAttributes,
        PDPCarouselsShutoff
    )
}
