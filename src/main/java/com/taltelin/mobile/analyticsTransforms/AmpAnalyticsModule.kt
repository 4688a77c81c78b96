/*
 * Registers one AmpAnalyticsResolver type as the FacetResolver for four AMP facet classes. Each
 * provider contributes a (facet class, resolver) pair into a multibound set, so the set's consumer
 * can choose a resolver by the concrete facet class. Adding a facet type means adding a provider
 * here and a matching branch in AmpAnalyticsResolver.resolve, or resolve will throw for it.
 */
package com.taltelin.mobile.analyticsTransforms

import com.taltelin.amp.analytics.AmpCallFacet
import com.taltelin.amp.analytics.AmpImpressionFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AmpToggleFacet
import com.taltelin.telemetry.facet.FacetResolver
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Module containing NAMP related Analytics
 */
@Module
class AmpAnalyticsModule {
    /**
     * Expose [AmpAnalyticsResolver] as resolver for [AmpNavigationFacet]
     */
    @Provides
    @IntoSet
    fun provideNavResolver(
        resolver: AmpAnalyticsResolver
    ): Pair<Class<*>, FacetResolver> {
        // The key is the concrete facet class, not the AmpFacet base class that the resolver's
        // getType reports.
        return Pair(AmpNavigationFacet::class.java, resolver)
    }

    /**
     * Expose [AmpAnalyticsResolver] as resolver for [AmpCallFacet]
     */
    @Provides
    @IntoSet
    fun provideCallResolver(
        resolver: AmpAnalyticsResolver
    ): Pair<Class<*>, FacetResolver> {
        return Pair(AmpCallFacet::class.java, resolver)
    }

    /**
     * Expose [AmpAnalyticsResolver] as resolver for [AmpImpressionFacet]
     */
    @Provides
    @IntoSet
    fun provideImpressionResolver(
        resolver: AmpAnalyticsResolver
    ): Pair<Class<*>, FacetResolver> {
        return Pair(AmpImpressionFacet::class.java, resolver)
    }

    /**
     * Expose [AmpAnalyticsResolver] as resolver for [AmpToggleFacet]
     */
    @Provides
    @IntoSet
    fun provideToggleResolver(
        resolver: AmpAnalyticsResolver
    ): Pair<Class<*>, FacetResolver> {
        return Pair(AmpToggleFacet::class.java, resolver)
    }
}
