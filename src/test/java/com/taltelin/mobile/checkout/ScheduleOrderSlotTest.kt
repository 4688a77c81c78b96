package com.taltelin.mobile.checkout

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutEndpoints
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.checkout.model.LocaleWrapper
import com.taltelin.mobile.checkout.model.PromiseRequest
import com.taltelin.mobile.checkout.model.QuoteProductInCart
import com.taltelin.mobile.checkout.model.QuoteProductWrapper
import com.taltelin.mobile.checkout.model.QuoteRequest
import com.taltelin.mobile.checkout.model.QuoteRequestItem
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.modality.ModalityType
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** Scheduling an order: quotes for the cart at the nearby store, then a promise that holds a slot. */
@RunWith(RobolectricTestRunner::class)
class ScheduleOrderSlotTest {
    private lateinit var backend: Backend
    private lateinit var api: QuotesAndPromisingApi

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.area(CheckoutEndpoints::class.java).clock =
            Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
        val network = NetworkModule()
        api = Retrofit.Builder()
            .baseUrl(backend.baseUrl.toHttpUrl())
            .addConverterFactory(network.provideConverterFactory(network.provideGson()))
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .build()
            .create(QuotesAndPromisingApi::class.java)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPickupSlotOfTheCartsQuoteIsHeldByAPromise() {
        val request = QuoteRequest(
            locale = LocaleWrapper(address = null, location = Location(39.10, -84.51)),
            products = listOf(QuoteRequestItem("0001111041700", "1", QuoteProductWrapper(isAlcohol = false))),
            productsInCart = listOf(QuoteProductInCart("0001111041700", null, 3))
        )

        val quotes = api.getQuotes(request, ModalityType.PICKUP).execute().body().data!!.quotes
        val quote = quotes.quotes.single()
        assertEquals("01400943", quote.storeId)
        assertEquals(3, quote.items.included.single().quantity)
        // At 9:30 local time the 9:00 slot has passed, so the first one offered starts at 11:00.
        val slot = quote.options.first()
        assertEquals("2026-12-14T16:00:00Z/2026-12-14T18:00:00Z", slot.window!!.value)
        assertEquals(3, quotes.daysByStoreId!!.getValue("01400943").size)

        val promise = api.createPromise(PromiseRequest(listOf(slot.id)), ModalityType.PICKUP)
            .execute().body().data!!.promises!!
        assertEquals(slot.window, promise.selections.single().window)
        assertEquals(1, backend.area(CheckoutEndpoints::class.java).heldPlaces(slot.id))

        // A second order takes the slot's last place; a third finds it full.
        api.createPromise(PromiseRequest(listOf(slot.id)), ModalityType.PICKUP).execute()
        val full = api.createPromise(PromiseRequest(listOf(slot.id)), ModalityType.PICKUP).execute()
        assertFalse(full.isSuccessful)
        assertEquals("NO_CAPACITY", full.error()!!.errors!!.code)
    }
}
