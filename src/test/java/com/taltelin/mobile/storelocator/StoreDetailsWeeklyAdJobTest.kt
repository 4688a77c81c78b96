package com.taltelin.mobile.storelocator

import android.app.job.JobScheduler
import android.net.Uri
import androidx.core.app.JobIntentService
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.mobile.storelocator.impl.StoreLocatorViewModelImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store details' click actions as the app component hands them to the store locator: the
 * weekly ad link opens the store's weekly ad and queues the item cache refresh for that store; the
 * fuel points link opens the rewards screen.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsWeeklyAdJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theWeeklyAdLinkOpensTheStoresAdAndQueuesTheItemCacheRefresh() {
        // JobIntentService keeps each service's work enqueuer, made with the JobScheduler of the
        // application it first served, in a static map: an earlier test's application (one whose
        // store change queued an item cache refresh) would get this test's work.
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://storelocator"), maintainBackStack = false)
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[StoreLocatorViewModel::class.java]
        val actions = StoreLocatorViewModelImpl::class.java.getDeclaredField("storeDetailsClickAction")
            .apply { isAccessible = true }.get(viewModel) as StoreDetailsClickAction

        runBlocking { actions.onWeeklyAdClick(StoreId("014", "00943"), "taltelin", "Main Street", "1 Main St") }

        val weeklyAd = shadowOf(app).nextStartedActivity
        assertEquals(WeeklyAdCircularsActivity::class.java.name, weeklyAd.component!!.className)
        assertEquals(StoreId("014", "00943"), weeklyAd.getParcelableExtra<StoreId>("WeeklyAdStoreId"))
        val jobs = app.getSystemService(JobScheduler::class.java).allPendingJobs
        // The job library that the app starts queues its own reschedule service beside it.
        assertTrue(ItemCacheIntentService::class.java.name in jobs.map { it.service.className })

        viewModel.fuelPointsClicked(app)
        assertEquals(LoyaltyRewardsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
