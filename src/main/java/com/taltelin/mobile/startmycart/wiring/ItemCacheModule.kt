/*
 * Supplies the Dagger bindings that the ItemCacheIntentService subcomponent uses to fetch
 * recommended products. A RecommendedProductWebServiceAdapter is built from the banner, the
 * start-my-cart API, a fetcher and a context, and a named EnrichedProductFetcher then wraps that
 * adapter.
 */
package com.taltelin.mobile.startmycart.wiring

import android.content.Context

import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.ALayerStartMyCartApi
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * The module which initializes items required for the [ItemCacheIntentService]
 */
@Module
interface ItemCacheModule {
    companion object {
        /**
         * Provides the recommended item web service adapter.
         */
        @Provides
        fun providesRecommendedItemsWebServiceAdapter(
            taltelinBanner: TaltelinBanner,
            aLayerStartMyCartApi: ALayerStartMyCartApi,
            enrichedProductFetcher: EnrichedProductFetcher,
            context: Context
        ): RecommendedProductWebServiceAdapter {
            // The enrichedProductFetcher parameter has no qualifier, so it resolves to an
            // unqualified binding, not the named fetcher below, which itself wraps this adapter.
            return RecommendedProductWebServiceAdapter(
                taltelinBanner,
                aLayerStartMyCartApi,
                enrichedProductFetcher,
                context
            )
        }

        @Provides
        @Named("RecommendedProductsFetcher")
        fun providerEnrichedProductFetcher(
            productRetriever: RecommendedProductWebServiceAdapter,
            context: Context,
            crashlyticsLogger: CrashlyticsLoggerDelegate,
            build: Build
        ): EnrichedProductFetcher =
            EnrichedProductFetcher(
                productRetriever,
                context,
                "START_MY_CART",
                true,
                crashlyticsLogger,
                build
            )
    }
}
