/*
 * Checks OptUpManager's month flow against the database and the backend, built as the app's
 * modules build them. Two orders are placed, one in October and one in November 2026. The newest
 * month is fetched first, and that fetch fills the Room database. The backend is then closed, and
 * October is read by id, so it can only come from the cached data. That order of calls is what the
 * test relies on.
 */
package com.taltelin.mobile.newoptup

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.newoptup.impl.database.OptUpDatabaseManager
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager
import com.taltelin.mobile.newoptup.impl.util.OptUpManager
import com.taltelin.mobile.newoptup.impl.util.OptUpManager.MonthResult.Month
import com.taltelin.mobile.newoptup.wiring.OptUpApiModule
import com.taltelin.mobile.newoptup.wiring.OptUpDBModule
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nutrition score month by month: the newest month opens first, the others come from the device's cache. */
@RunWith(RobolectricTestRunner::class)
class OptUpMonthsJobTest {
    /**
     * lateinit because setUp creates a new backend before each test.
     */
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theNewestMonthOpensFirstAndTheOlderMonthIsReadFromTheCache() = runBlocking {
        // The token is passed to signedInRetrofit, so OptUp requests are made as the signed-in
        // shopper.
        val token = signIn(backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val purchases = backend.area(PurchasesEndpoints::class.java)
        // October holds only the wine. November holds milk and bananas.
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main St",
            listOf(PurchasesEndpoints.Item("0001111085210", "Red Wine", 1, 11.99)), ZonedDateTime.parse("2026-10-03T10:00:00Z"))
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main St", listOf(
            PurchasesEndpoints.Item("0001111041700", "Whole Milk", 2, 3.99),
            PurchasesEndpoints.Item("0000000004011", "Bananas", 1, 0.59),
        ), ZonedDateTime.parse("2026-11-20T10:00:00Z"))

        // Builds the DAOs through OptUpDBModule's providers, the same path the app's wiring uses.
        val database = OptUpDBModule().run {
            val db = provideOptUpDb(context)
            OptUpDatabaseManager(provideOptUpMonthlyScoreDao(db), provideOptUpOrderDetailsDao(db),
                provideOrdersWithProductsDao(db), provideOptUpProductsDao(db))
        }
        val service = OptUpServiceManager(OptUpApiModule().provideOptUpApi(
            NetworkModule().provideMoshiRetrofit(signedInRetrofit(backend, context, token), NetworkModule().provideMoshi())))
        val manager = OptUpManager(database, service, Dispatchers.IO)

        // A null id asks for the newest month. first() takes the first emission, and the cast
        // fails for any other MonthResult.
        val november = manager.fetchOptUpScores(null).first() as Month
        assertEquals("November 2026", november.monthlyScore.monthlyDisplayText)
        // Milk (62) twice and bananas (100) once.
        assertEquals(75, november.monthlyScore.scores.overallScore)
        assertEquals(mapOf("0001111041700" to 62, "0000000004011" to 100),
            november.monthlyScore.orders.single().products.associate { it.upc to it.nutritionalRating })
        // The id of the month before, written as year then month. The newest month has no next id.
        assertEquals("202610", november.previousMonthId)
        assertNull(november.nextMonthId)

        // With the backend closed, any network request fails. October still loads with no
        // failures.
        backend.close()
        val october = manager.getOptUpScore(november.previousMonthId!!).first() as Month
        assertEquals(5, october.monthlyScore.scores.overallScore)
        assertEquals("Red Wine", october.monthlyScore.orders.single().products.single().description)
        // October links forward to November.
        assertEquals("202611", october.nextMonthId)
        assertEquals(emptyList<Any>(), october.failures)
    }
}
