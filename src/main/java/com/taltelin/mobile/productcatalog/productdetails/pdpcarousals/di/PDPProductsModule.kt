/*
 * Dagger module that builds the web service adapter behind the product-detail carousels. The
 * banner, the products API and the enriched product fetcher all come from the graph. Including the
 * configuration module means any component that installs this module also receives the feature's
 * toggles.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ALayerPDPProductsApi
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductsCarouselWebServiceAdapter
import dagger.Module
import dagger.Provides

@Module(includes = [EnrichedProductCatalogConfigurationModule::class])
interface PDPProductsModule {
    /**
     * Dagger needs provider methods in an interface module to be static, and the companion object
     * supplies them.
     */
    companion object {
        /**
         * There is no scope annotation, so Dagger builds a new adapter for each injection.
         */
        @Provides
        fun providesProductsCarouselWebServiceAdapter(
            taltelinBanner: TaltelinBanner,
            aLayerPDPProductsApi: ALayerPDPProductsApi,
            enrichedProductFetcher: EnrichedProductFetcher,
        ): ProductsCarouselWebServiceAdapter =
            ProductsCarouselWebServiceAdapter(
                taltelinBanner = taltelinBanner,
                aLayerPDPProductsApi = aLayerPDPProductsApi,
                enrichedProductFetcher = enrichedProductFetcher,
            )
    }
}
