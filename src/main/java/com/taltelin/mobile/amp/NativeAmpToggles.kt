/*
 * Contributes the five native AMP toggles to a Dagger multibound set, where @ElementsIntoSet
 * merges them with sets from other modules.
 */
package com.taltelin.mobile.amp

import com.taltelin.configuration.BaseConfiguration

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * A Dagger module that provides the native amp feature toggles
 */
@Module
object NativeAmpToggles {

    /**
     * Returns a hash set, so the listed order is not kept.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        return hashSetOf(
            NativeAmpDebugMode,
            NativeAmpDeeplinkEnabled,
            NativeAmpPreviewDeeplinkEnabled,
            NativeAmpHomeHeroAndroid,
            NativeAmpHomeBottomProductCarouselAndroid
        )
    }
}
