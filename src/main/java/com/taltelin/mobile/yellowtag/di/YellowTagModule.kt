/*
 * Dagger module for the yellow tag services. Both Retrofit interfaces are created from the shared
 * Retrofit instance. A qualified EnrichedProductFetcher is built around
 * YellowTagItemsWebServiceAdapter, using the YELLOW_TAG inclusion key with impression-view
 * tracking turned on.
 */
package com.taltelin.mobile.yellowtag.di

import android.content.Context
import com.taltelin.mobile.Build
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.yellowtag.service.ALayerYellowTagApi
import com.taltelin.mobile.yellowtag.service.YellowTagApi
import com.taltelin.mobile.yellowtag.service.YellowTagItemsWebServiceAdapter
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class YellowTagModule {

    @Provides
    fun providesYellowTagApi(retrofit: Retrofit): YellowTagApi = retrofit.create(YellowTagApi::class.java)

    @Provides
    fun providesALayerYellowTagApi(retrofit: Retrofit): ALayerYellowTagApi =
        retrofit.create(ALayerYellowTagApi::class.java)

    /**
     * An injection point receives this fetcher only if it carries YellowTagQualifier, which keeps
     * it apart from any unqualified EnrichedProductFetcher binding.
     */
    @YellowTagQualifier
    @Provides
    fun providerEnrichedProductFetcher(
        productRetriever: YellowTagItemsWebServiceAdapter,
        context: Context,
        crashlyticsLogger: CrashlyticsLoggerDelegate,
        build: Build
    ): EnrichedProductFetcher = EnrichedProductFetcher(
        productRetriever = productRetriever,
        appContext = context,
        inclusionKey = "YELLOW_TAG",
        trackProductImpressionView = true,
        crashlyticsLogger = crashlyticsLogger,
        build = build
    )
}
