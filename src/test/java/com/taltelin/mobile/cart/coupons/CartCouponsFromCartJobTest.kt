package com.taltelin.mobile.cart.coupons

import android.view.View
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 74 in the running app (its own component, signed in on its own page, at the backend stand-in):
 * the cart's price summary shows the coupons of its items for its modality, and its coupons card
 * opens the cart's coupons screen on the cart's items.
 */
@RunWith(RobolectricTestRunner::class)
class CartCouponsFromCartJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartsCouponsCardOpensTheCouponsOfItsItems() {
        val app = RuntimeEnvironment.getApplication()
        val token = signInTheApp(app, backend)
        val retrofit = signedInRetrofit(backend, app, token)
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val adapter = EnrichedProductWebServiceAdapter(retrofit, app)
        runBlocking {
            // The shopper picks up at the nearest store; milk (which has a pickup coupon) and eggs are in the cart.
            val modalities = LAFServiceManager(
                retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()), Dispatchers.IO
            )
            val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
                as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
            modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)
            val cart = CartHelper(
                AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
                EnrichedProductFetcher(adapter, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)),
                banner, preferences, Dispatchers.IO
            )
            for (upc in listOf(MILK, EGGS)) {
                cart.addOrUpdateProductToCart(
                    CartProduct(adapter.getEnrichedProduct(banner.bannerKey, upc, emptyList())!!).apply { setCartQuantity(1, ModalityType.PICKUP) },
                    ModalityType.PICKUP
                )
            }
        }

        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val link = cart.findViewById<TextView>(R.id.appliedCoupons)
        awaitMain { link.text.toString() == "View 1 coupons" }
        assertEquals("Don't miss out on savings", cart.findViewById<TextView>(R.id.couponsHeader).text.toString())

        cart.findViewById<View>(R.id.coupons_card).performClick()
        val opened = shadowOf(cart).nextStartedActivityForResult.intent
        assertEquals(CartCouponsActivity::class.java.name, opened.component?.className)
        assertEquals(ModalityType.PICKUP.name, opened.getStringExtra(CartCouponsActivity.MODALITY_TYPE_KEY))
        assertEquals(listOf(MILK, EGGS), opened.getStringArrayListExtra(CartCouponsActivity.UPCS_KEY))
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
