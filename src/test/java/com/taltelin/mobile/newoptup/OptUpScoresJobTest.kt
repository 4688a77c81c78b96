/*
 * Calls OptUpServiceManager directly over a Moshi Retrofit built as the app's modules build it.
 * Each result is either Success, holding the parsed response, or Failure, holding the HTTP status
 * and message. The first test places one November order of four lines and checks the score, the
 * band shares, the month's history and each product's rating. The second test builds the manager
 * with a null token and checks the failure.
 */
package com.taltelin.mobile.newoptup

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager.OptUpOrdersDetailsResponseResult
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager.OptUpScoreResponseResult
import com.taltelin.mobile.newoptup.wiring.OptUpApiModule
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nutrition score of the shopper's orders, and each product's nutrition rating in a month's orders. */
@RunWith(RobolectricTestRunner::class)
class OptUpScoresJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The token goes to signedInRetrofit. The failure test passes null here.
     */
    private fun serviceManager(token: String?) = OptUpServiceManager(
        OptUpApiModule().provideOptUpApi(
            NetworkModule().provideMoshiRetrofit(signedInRetrofit(backend, context, token), NetworkModule().provideMoshi())
        )
    )

    @Test
    fun theScoreAndRatingsComeFromTheShoppersOrders() {
        val manager = serviceManager(signIn(backend))
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val placed = ZonedDateTime.parse("2026-11-20T10:00:00Z")
        // Milk is rated 62, bananas 100 and wine 5; the note card is not rated and does not count.
        backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main St", listOf(
            PurchasesEndpoints.Item("0001111041700", "Whole Milk", 2, 3.99),
            PurchasesEndpoints.Item("0000000004011", "Bananas", 1, 0.59),
            PurchasesEndpoints.Item("0001111085210", "Red Wine", 1, 11.99),
            PurchasesEndpoints.Item("0000000000999", "Note Card", 1, 1.00),
        ), placed)

        // Exactly one score entry is expected. The cast fails on a Failure result.
        val score = (manager.fetchOptUpScores() as OptUpScoreResponseResult.Success).response.optUpScores.single()
        // This matches the quantity-weighted mean of the rated units: (2 × 62 + 100 + 5) / 4 =
        // 57.25, asserted as 57.
        assertEquals(57, score.overallScore)
        // The rated units are 1 banana, 2 milk and 1 wine out of 4. Their shares match 25, 50 and
        // 25 in the order maintain, moderate, minimize.
        assertEquals(listOf(25, 50, 25), listOf(score.overallMaintainPercent, score.overallModeratePercent, score.overallMinimizePercent))
        assertEquals(listOf(57), score.history.map { it.score })
        assertEquals(11, score.history.single().startDate.monthValue)

        // The arguments are month first, then year. Ratings come back as strings here, while
        // OptUpManager's Month holds them as ints.
        val order = (manager.fetchOptUpOrdersDetails(11, 2026) as OptUpOrdersDetailsResponseResult.Success).response.orders.single()
        // The unrated note card has no entry in the ratings map.
        assertEquals(mapOf("0001111041700" to "62", "0000000004011" to "100", "0001111085210" to "5"),
            order.products.associate { it.upc to it.nutritionalRating })
        assertEquals(4, order.itemCount)
        // A month without orders is still a Success, with an empty order list.
        assertEquals(0, (manager.fetchOptUpOrdersDetails(10, 2026) as OptUpOrdersDetailsResponseResult.Success).response.orders.size)
    }

    @Test
    fun withoutSignInTheScoreFailsWithTheServicesStatus() {
        val failure = serviceManager(null).fetchOptUpScores() as OptUpScoreResponseResult.Failure
        // The service's status and message are passed through unchanged.
        assertEquals(401, failure.responseCode)
        assertEquals("not signed in", failure.errorMessage)
    }
}
