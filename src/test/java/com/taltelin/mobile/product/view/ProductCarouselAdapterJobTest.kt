/*
 * Fetches two products through EnrichedProductFetcher from a Backend started for the test, wraps
 * them as CartProduct in a ProductCarouselAdapter, adds an espot, and then drives the adapter the
 * way a RecyclerView does: item count, view type, view holder creation, binding and a click. The
 * anonymous listener writes each card click into a list, and the test checks that list at the end.
 * Each test instance starts its own Backend, and tearDown closes it.
 */
package com.taltelin.mobile.product.view

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.taltelin.backend.Backend
import com.taltelin.design.R as DesignR
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A product carousel of the backend stand-in's products: each card shows its product, an espot takes
 * its own position among them, and a tapped card hands its product on to be opened.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCarouselAdapterJobTest {
    /**
     * Robolectric's application context is the one the fetcher, ApplicationBuild and the inflated
     * views all use.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started in a field initializer, so the Backend is up before any test code runs, and each
     * test instance gets its own.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCarouselShowsTheProductsAroundAnEspotAndOpensATappedCard() {
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        // The fetcher reaches the backend through the Retrofit that signedInRetrofit builds, and
        // ApplicationBuild carries the banner.
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(signedInRetrofit(backend, context, null), context), context,
            CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
        )
        // The order of the UPC list sets the product order. The assertions below expect milk
        // before eggs once the espot is inserted.
        val products = fetcher.getProductsForUpcs(banner.bannerKey, listOf(MILK, EGGS)).map { CartProduct(it) }
        // Each click records "upc at position", so one assertion checks both which product was
        // opened and the position it was reported at.
        val opened = mutableListOf<String>()
        val adapter = ProductCarouselAdapter(
            ProductCarouselAdapterModel(products, ModalityType.PICKUP),
            object : ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {
                // Quantity actions are ignored because this test only checks card clicks.
                override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int, modalityType: ModalityType) = Unit
                override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
                    opened += "${product.upc} at $position"
                }
            }
        )
        // The espot map is keyed by position, so the entry at 1 sits between the two products:
        // milk at 0, espot at 1, eggs at 2, which is 3 items in all.
        adapter.setEspotMap(mapOf(1 to Espot("imp-1", ESpotType.CARD, "https://img/1.png", "banner://weeklyad", 1, "e1", "Deals", false, emptyMap(), "slot")))
        // The Theme_Kds wrapper lets views inflated under this parent resolve the design theme's
        // attributes.
        val parent = FrameLayout(ContextThemeWrapper(context, DesignR.style.Theme_Kds))

        // Two products plus one espot give 3.
        assertEquals(3, adapter.itemCount)
        // The view type at position 1 must create an espot holder and not a product card.
        val espot = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        assertTrue(espot is EspotViewHolder)
        // The cast throws ClassCastException if position 2 does not map to a product card, so it
        // is a check in itself.
        val eggs = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)) as ProductCarouselViewHolder
        adapter.onBindViewHolder(eggs, 2)
        assertEquals("Large Eggs", eggs.binding.cardProductTitle.text.toString())

        // The click reaches onProductClick with the adapter position, which counts the espot, so
        // eggs report 2 and not 1.
        eggs.binding.carouselViewContainer.performClick()
        assertEquals(listOf("$EGGS at 2"), opened)
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
