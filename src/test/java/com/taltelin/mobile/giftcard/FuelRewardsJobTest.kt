package com.taltelin.mobile.giftcard

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.mobile.giftcard.fuelrewards.dagger.FuelRewardsModule
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelPointsResult
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsServiceManager
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsGiftCardTool
import com.taltelin.mobile.giftcardservice.manager.ErrorKind
import com.taltelin.mobile.http.signedInRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fuel points a gift card earns, as the gift-card calculator asks for them. */
@RunWith(RobolectricTestRunner::class)
class FuelRewardsJobTest {
    private lateinit var backend: Backend
    private lateinit var helper: FuelRewardsHelper
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val api = FuelRewardsModule().provideFuelRewardsApi(signedInRetrofit(backend, context, null))
        helper = FuelRewardsHelper(FuelRewardsServiceManager(api))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aGiftCardEarnsPointsForTheFirstFillUp() = runBlocking {
        val result = helper.getFuelPoints(FuelRewardsRequest(giftCardCents = 25_000, currentFuelPoints = 700))

        assertEquals(FuelSavingsGiftCardTool(1200, 1000, 100, 200), (result as FuelPointsResult.Success).rewards.fuelSavingsGiftCardTool)
        assertEquals(FuelPointsResult.Error(ErrorKind.Invalid, "400"), helper.getFuelPoints(FuelRewardsRequest(giftCardCents = 0)))
    }
}
