/*
 * Checks the fuel points a gift card earns through FuelRewardsHelper over
 * FuelRewardsServiceManager, built fresh on an unsigned Retrofit before each test. A zero amount
 * comes back as an Invalid error with code "400". The first calculator's view model turns a dollar
 * amount into points after its wait. The second calculator reports this month's points, which the
 * test sets for the backend's only user. The two view-model tests poll LiveData while advancing
 * the main looper, because results are posted there.
 */
package com.taltelin.mobile.giftcard

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorViewModel
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper
import com.taltelin.mobile.giftcard.fuelrewards.dagger.FuelRewardsModule
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelPointsResult
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsServiceManager
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsGiftCardTool
import com.taltelin.mobile.giftcard.model.GiftCardCalculatorV2ViewModel
import com.taltelin.mobile.giftcardservice.manager.ErrorKind
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        // Every test, both view models included, goes through this helper and so through the same
        // unsigned API.
        helper = FuelRewardsHelper(FuelRewardsServiceManager(api))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aRefusedAmountIsAnInvalidRequest() = runBlocking {
        // A zero-cent amount is refused with HTTP 400, which the helper reports as
        // ErrorKind.Invalid carrying the status as text.
        assertEquals(FuelPointsResult.Error(ErrorKind.Invalid, "400"), helper.getFuelPoints(FuelRewardsRequest(giftCardCents = 0)))
    }

    @Test
    fun theCalculatorShowsThePointsOfTheDollarsEntered() {
        val viewModel = GiftCardCalculatorViewModel(GiftCardAnalyticsWrapper(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)), helper)

        viewModel.getFuelPoints(250)
        // The calculator waits half a second for the shopper to stop sliding before it asks.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.fuelPointsLiveData.value == null && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 100 ms per pass, so the half-second wait runs out
            // after about five passes rather than in real time; the 20-second bound stops a result
            // that never comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // $250 is sent as 25,000 cents and earns 500 points.
        assertEquals(FuelSavingsGiftCardTool(500, 500, 50, 0), viewModel.fuelPointsLiveData.value!!.fuelSavingsGiftCardTool)
    }

    @Test
    fun theSecondCalculatorShowsTheFuelPointsEarnedThisMonth() {
        // single() fails unless the backend holds exactly one user; that user's id keys the 350
        // points the calculator should report.
        val userId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        backend.area(SavingsEndpoints::class.java).monthFuelPoints[userId] = 350
        val viewModel = GiftCardCalculatorV2ViewModel(
            helper,
            ConfigurationManager(emptySet(), context),
            object : TaltelinUserManagerComponent {
                override fun isAuthenticated() = true
                override fun getUser(): TaltelinUser? = null
            },
            LoyaltyRewardsServiceManager(signedInRetrofit(backend, context, signIn(backend))),
            TestTaltelinBannerFactory.createTestTaltelinBanner(),
            GiftCardAnalyticsWrapper(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined))
        )

        viewModel.loadRewardsSummaries()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.monthFuelPoints.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The expected pair takes its month from viewModel.getMonth(), so the assertion does not
        // depend on the test's own clock.
        assertEquals(viewModel.getMonth() to 350, viewModel.monthFuelPoints.value)
    }
}
