/*
 * Dagger module that wires the flash sale feature. It builds FlashSaleApi from the injected
 * Retrofit and passes that API, together with the banner, into FlashSaleServiceManagerImpl. It
 * also builds an EnrichedProductFetcher from injected dependencies plus two fixed arguments. The
 * FlashSaleBasket is singleton-scoped, so every injection shares one stateful basket.
 */
package com.taltelin.mobile.flashsales.dagger

import android.content.Context
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.service.FlashSaleApi
import com.taltelin.mobile.flashsales.service.FlashSaleServiceManager
import com.taltelin.mobile.flashsales.service.FlashSaleServiceManagerImpl
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class FlashSaleModule {
    /**
     * This method is unscoped, so Dagger calls retrofit.create again for each dependent it builds.
     */
    @Provides
    fun provideFlashSaleApi(
        retrofit: Retrofit
    ): FlashSaleApi = retrofit.create(FlashSaleApi::class.java)

    @Provides
    fun provideFlashSaleServiceManager(
        flashSaleApi: FlashSaleApi,
        banner: TaltelinBanner
    ): FlashSaleServiceManager = FlashSaleServiceManagerImpl(flashSaleApi, banner)

    @Provides
    fun providerEnrichedProductFetcher(
        productRetriever: EnrichedProductWebServiceAdapter,
        context: Context,
        crashlyticsLogger: CrashlyticsLoggerDelegate,
        build: Build
    ): EnrichedProductFetcher {
        // The label "FlashSale" and the false flag are fixed here. They go into the constructor in
        // the same positions as the other arguments.
        return EnrichedProductFetcher(
            productRetriever,
            context,
            "FlashSale",
            false,
            crashlyticsLogger,
            build
        )
    }

    /**
     * The basket holds order items and LiveData. A single instance lets every screen observe and
     * change the same contents.
     */
    @Provides
    @Singleton
    fun provideFlashSaleBasket() = FlashSaleBasket()
}
