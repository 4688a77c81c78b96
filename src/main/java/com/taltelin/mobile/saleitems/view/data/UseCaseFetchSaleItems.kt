/*
 * Fetches the banner's sale items on the injected I/O dispatcher and turns them into cart products
 * with the product converter. An ApplicationException from the fetcher gives an empty list; other
 * exceptions reach the caller.
 */
package com.taltelin.mobile.saleitems.view.data

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.yellowtag.di.YellowTagQualifier
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The shopper's sale items as cart products, fetched off the caller's thread; sale items that
 * can't be had give none.
 */
class UseCaseFetchSaleItems @Inject constructor(
    @YellowTagQualifier private val saleItemsFetcher: EnrichedProductFetcher,
    private val taltelinBanner: TaltelinBanner,
    private val productConverter: ProductConverterCoInteractor,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend fun getSaleItems(): List<CartProduct> {
        val products = withContext(dispatcher) {
            try {
                // The sale items are looked up by banner key, with an empty second argument.
                saleItemsFetcher.getProducts(taltelinBanner.bannerKey, emptyList())
            } catch (e: ApplicationException) {
                emptyList()
            }
        }
        // Conversion runs after withContext returns, so it starts on the caller's dispatcher
        // rather than the I/O one.
        return productConverter.run(products)
    }
}
