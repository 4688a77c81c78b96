/*
 * Builds ModifyStartInteractor on a signed-in retrofit against a local backend, with a cart
 * helper, a checkout service, preferences and a LAF setter. It places a two-item pickup order and
 * converts it into a ModifiableOrder. The test checks that starting a modification fills the
 * backend's MODIFIABLE basket with the order's items and that cancelling removes that basket. It
 * also checks that cancelling fails and leaves the basket in place once the order is marked
 * completed. The basket is read straight from the backend's map each time.
 */
package com.taltelin.mobile.modifyorder

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modifyorder.network.ModifyStartInteractor
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Modifying a placed order (the modify screen from an order's details: PurchaseDetailsActionsJobTest):
 * the order's items go to the stand-in's modifiable basket; leaving checkout without submitting
 * cancels the modification, which the service allows while the order is in progress.
 */
@RunWith(RobolectricTestRunner::class)
class ModifyOrderJobTest {
    /**
     * Properties initialize in declaration order, and token, shopper and baskets below all read
     * this backend, so it must be declared first.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    private val app = RuntimeEnvironment.getApplication()
    private val token = signIn(backend)
    /**
     * single() assumes the backend holds exactly one user, the one just signed in.
     */
    private val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
    private val baskets = backend.area(CommerceEndpoints::class.java).baskets

    /** A pickup order the shopper placed, as the order details screen hands it to the modify entry point. */
    private fun placeOrder(): ModifiableOrder {
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item(MILK, "Milk", 2, 3.49), PurchasesEndpoints.Item(BANANAS, "Bananas", 3, 0.59)))
        // Line numbers are the 1-based item index as strings, so milk is "1" and bananas "2";
        // integer quantities become doubles.
        val items = placed.items.mapIndexed { index, it ->
            OrderItem(it.upc, "${index + 1}", it.quantity.toDouble(), it.description, it.unitPrice, "", SubstitutionPolicy.SHOPPER_CHOICE,
                null, null, "", true, false, 0.0, 0.0)
        }
        return ModifiableOrder(placed.orderNo, "00943", PurchaseType.Pickup, "014", "taltelin", items, shopper.id,
            StoreFeatures(true, true), false, 0.0, null, null, "", 0, null, true)
    }

    /**
     * Maps each line's UPC to its quantity; it is null when no MODIFIABLE basket exists, which is
     * how a dropped basket shows.
     */
    private fun modifiableBasket() = baskets["MODIFIABLE"]?.lines?.values?.associate { it.getString("upc") to it.getInt("quantity") }

    @Test
    fun cancellingAModificationDropsTheModifiableBasketOnlyWhileTheOrderIsInProgress() = runBlocking {
        // The cart helper, the product fetcher and the checkout service all share this one
        // signed-in retrofit.
        val retrofit = signedInRetrofit(backend, app, token)
        val preferences = SharedPreferencesManager(app)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val fetcher = EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, app), app, CrashlyticsLoggerDelegate(),
            ApplicationBuild(app, banner))
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        // The LAF setter has no change actions and the Telemeter has no sinks, so no changes are
        // announced and no events are recorded.
        val interactor = ModifyStartInteractor(
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO),
            retrofit.create(CheckoutService::class.java), preferences, LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()),
            Telemeter(emptySet(), emptySet()),
        )
        val order = placeOrder()
        // Starting copies the order's lines into the modifiable basket: 2 milk and 3 bananas.
        assertTrue(interactor.startModify(order))
        assertTrue(interactor.isModifying())
        assertEquals(mapOf(MILK to 2, BANANAS to 3), modifiableBasket())

        // The cancel succeeds while the order is still in progress, and the basket is gone
        // afterwards.
        assertTrue(interactor.cancelModify(order.orderNo))
        assertFalse(interactor.isModifying())
        assertNull(modifiableBasket())

        // A filled order can no longer be changed: the service refuses to cancel its modification.
        interactor.startModify(order)
        // The backend's only order is now marked completed after the modification was started
        // again.
        backend.area(PurchasesEndpoints::class.java).orders.single().status = PurchasesEndpoints.COMPLETED
        // The refused cancel returns false and leaves the basket with the same two lines.
        assertFalse(interactor.cancelModify(order.orderNo))
        assertEquals(mapOf(MILK to 2, BANANAS to 3), modifiableBasket())
    }

    /**
     * UPCs used both to place the order and to check the basket's lines.
     */
    private companion object {
        const val MILK = "0001111041700"
        const val BANANAS = "0000000004011"
    }
}
