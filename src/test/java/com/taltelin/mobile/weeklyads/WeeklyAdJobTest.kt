package com.taltelin.mobile.weeklyads

import com.mobile.weeklyads.wiring.di.WeeklyAdsModule
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.WeeklyAdEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.network.circulars.repo.WeeklyAdCircularsRepo
import com.taltelin.mobile.network.circulars.repo.WeeklyAdFlyerSharedPreferencesRepository
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** This week's ad for the chosen store: its circulars, primary first, and the sale items of one. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdJobTest {
    private lateinit var backend: Backend
    private lateinit var repo: WeeklyAdCircularsRepo
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val module = WeeklyAdsModule()
        val preferences = SharedPreferencesManager(context)
        val flyerPreferences = WeeklyAdFlyerPreferences(preferences)
        repo = WeeklyAdCircularsRepo(module.provideWeeklyAdsDao(context),
            module.provideWeeklyAdsApi(signedInRetrofit(backend, context, null)),
            WeeklyAdFlyerSharedPreferencesRepository(preferences, flyerPreferences),
            TestTaltelinBannerFactory.createTestTaltelinBanner(), WeeklyAdPreferences(preferences), flyerPreferences)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theStoresCircularsAndTheirItemsAreShownAndCached() = runBlocking {
        val ads = repo.getWeeklyAds("014", "00943")
        assertEquals(listOf("Weekly Ad", "Digital Deals"), ads.map { it.title })
        assertTrue(ads[0].primaryCircular && ads[0].endDate.after(ads[0].startDate))

        val items = repo.getWeeklyAdItems("014", "00943", ads[0].circularId)
        assertEquals(listOf("Strawberries, 1 lb", "Ground Beef 80% Lean", "Whole Milk, 1 gal"), items.map { it.title })
        assertEquals(listOf("0003338320027"), items[0].upcs)
        repo.insertSupervisor.children.forEach { it.join() }

        // Within the hour the ads come from the database, even when the backend no longer has them.
        backend.area(WeeklyAdEndpoints::class.java).circulars.getValue("01400943").clear()
        assertEquals(ads.map { it.id }, repo.getWeeklyAds("014", "00943").map { it.id })
        assertEquals(emptyList<Any>(), repo.getWeeklyAds("014", "00943", force = true))
    }

    @Test
    fun anUnknownCircularHasNoItemsAndAnUnknownStoreNoAds() = runBlocking {
        assertEquals(emptyList<Any>(), repo.getWeeklyAdItems("014", "00943", 42L))
        assertEquals(emptyList<Any>(), repo.getWeeklyAds("999", "99999"))
    }
}
