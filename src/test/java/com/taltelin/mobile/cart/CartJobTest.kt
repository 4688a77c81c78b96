package com.taltelin.mobile.cart

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding to the cart and viewing it: the cart helper keeps the backend stand-in's basket. */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {
    private lateinit var backend: Backend
    private lateinit var cartHelper: CartHelper
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(),
            ApplicationBuild(context, banner)
        )
        cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    private fun product(upc: String) = CartProduct(
        EnrichedProductWebServiceAdapter(signedInRetrofit(backend, context, null), context)
            .getEnrichedProduct(banner.bannerKey, upc, emptyList())!!
    )

    @Test
    fun addedProductsMakeTheCartAndItsTotal() = runBlocking {
        val milk = product(MILK).apply { setCartQuantity(1, ModalityType.PICKUP) }
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)
        cartHelper.addOrUpdateProductToCart(product(EGGS).apply { setCartQuantity(3, ModalityType.PICKUP) }, ModalityType.PICKUP)
        cartHelper.addOrUpdateProductToCart(product(EGGS).apply { setCartQuantity(1, ModalityType.DELIVERY) }, ModalityType.DELIVERY)
        milk.setCartQuantity(2, ModalityType.PICKUP)
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)

        val pickup = cartHelper.getCartItemList(ModalityType.PICKUP)
        assertEquals(listOf("Whole Milk" to 2, "Large Eggs" to 3), pickup.map { it.title to it.cartQuantity })
        // Milk at its pickup promotion, eggs at their regular price.
        assertEquals(BigDecimal("15.35"), cartHelper.getCartTotals(ModalityType.PICKUP).setScale(2, java.math.RoundingMode.HALF_UP))
        assertEquals(6, cartHelper.getCartCount(null))
        assertEquals(cartHelper.getBasketId(), backend.area(CommerceEndpoints::class.java).baskets.getValue("FULFILLABLE").id)
        assertFalse(cartHelper.hasAlcoholItems(ModalityType.PICKUP))

        val eggs = pickup.single { it.upc == EGGS }.apply { substitutionPolicy = SubstitutionPolicy.CUSTOMER_CHOICE }
        cartHelper.newUpdateCartItem(eggs)
        cartHelper.removeProductFromCart(milk, ModalityType.PICKUP)

        val after = cartHelper.getCartItemList(ModalityType.PICKUP).single()
        assertEquals(EGGS, after.upc)
        assertEquals(SubstitutionPolicy.CUSTOMER_CHOICE, after.substitutionPolicy)
        assertTrue(cartHelper.getCartItemByUpcWithoutDataSynchronous(MILK, ModalityType.PICKUP) == null)
        assertEquals(1, cartHelper.getCartCount(ModalityType.DELIVERY))
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
