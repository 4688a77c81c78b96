/*
 * Opens WeeklyAdCircularsActivity for one fixed in-store store, against a Backend wired into the
 * app with useBackend. It then polls the main looper until asynchronous loads land. One test
 * checks the circular's three items in order, the print-view fragment and the title, then opens
 * the second item's details. Another recreates the activity right after create() and still gets
 * the print view. A third calls the connectivity manager's registered callbacks and watches the
 * view model's network status follow them. The view model is taken from the activity's own store
 * and factory, so the test reads what the screen uses.
 */
package com.taltelin.mobile.circular

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.StoreId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowLooper

/**
 * The weekly ad of a store, opened with the intent that the store details use, through the app
 * component: the store's primary circular is shown in the print view with its items, and an item's
 * details open from it.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdScreenJobTest {
    /**
     * A field initializer, so each test method's new instance starts its own backend; tearDown
     * closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theStoresWeeklyAdOpensWithItsItems() {
        val app = RuntimeEnvironment.getApplication()
        // Must run before the activity is built so its requests go to this backend.
        useBackend(app, backend)
        // The same store arguments in every test, so the asserted items are the circular this
        // backend serves for that store.
        val intent = WeeklyAdCircularsActivity.build(
            app, ModalityType.IN_STORE, StoreId("014", "00943"), "Main Street", "1 Main St"
        )
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, activity.circularsViewModelFactory)[WeeklyAdCircularsViewModel::class.java]

        val fragments = activity.supportFragmentManager
        // Items and fragment arrive at different times, so both are awaited together.
        waitFor { viewModel.currentWeeklyAdItemsWithCountsLiveData.value != null && fragments.findFragmentById(R.id.weekly_ad_container) != null }
        // waitFor does not fail on timeout, so if the items never arrive this !! throws instead.
        val items = viewModel.currentWeeklyAdItemsWithCountsLiveData.value!!.map { it.weeklyAdItem }
        // The order of the list is part of the check, not just its contents.
        assertEquals(listOf("Strawberries, 1 lb", "Ground Beef 80% Lean", "Whole Milk, 1 gal"), items.map { it.title })
        val printView = fragments.findFragmentById(R.id.weekly_ad_container)
        assertTrue(printView is WeeklyAdPrintViewV2Fragment)
        assertEquals("Weekly Ad", activity.supportActionBar!!.title)

        (printView as WeeklyAdPrintViewV2Fragment).showItemDetails(items[1])
        // The details appear asynchronously, so the test waits for the price before checking the
        // title in the same views.
        waitFor { shownTexts(fragments.fragments.mapNotNull { it.view }).contains("\$3.99/lb") }
        assertTrue(shownTexts(fragments.fragments.mapNotNull { it.view }).contains("Ground Beef 80% Lean"))
    }

    @Test
    fun theWeeklyAdStillOpensWhenTheScreenTurnsWhileItLoads() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        val intent = WeeklyAdCircularsActivity.build(
            app, ModalityType.IN_STORE, StoreId("014", "00943"), "Main Street", "1 Main St"
        )
        // Turned before the circulars came back: the first screen's load ends with that screen.
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).create().recreate().get()

        // Only create() ran, so the activity is not resumed; the fragment appears once the load
        // started by the recreated activity completes.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.weekly_ad_container) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.weekly_ad_container) is WeeklyAdPrintViewV2Fragment)
    }

    @Test
    fun theWeeklyAdScreensFollowTheConnectionWhileTheyAreOpen() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        val intent = WeeklyAdCircularsActivity.build(
            app, ModalityType.IN_STORE, StoreId("014", "00943"), "Main Street", "1 Main St"
        )
        val activity = Robolectric.buildActivity(WeeklyAdCircularsActivity::class.java, intent).setup().get()
        val status = ViewModelProvider(activity, activity.circularsViewModelFactory)[WeeklyAdCircularsViewModel::class.java].networkStatusLiveData
        // Observing makes the status live data active; a value read with no observer need not
        // follow the callbacks.
        status.observe(activity) {}

        // What the device tells the app when its network goes and comes back.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The callbacks are copied first so the loop is unaffected if one registers or unregisters
        // while it runs. Every registered callback is told, not only the screen's.
        connectivity.networkCallbacks.toList().forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // Callbacks may post their updates to the main thread, so the test idles before reading
        // the value.
        ShadowLooper.idleMainLooper()
        assertEquals(NetworkStatus.Unavailable, status.value)
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        ShadowLooper.idleMainLooper()
        assertEquals(NetworkStatus.Available, status.value)
    }

    /**
     * Depth-first walk that collects each TextView's text and recurses into ViewGroups; other
     * views add nothing.
     */
    private fun shownTexts(views: List<View>): List<String> = views.flatMap { view ->
        when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> shownTexts((0 until view.childCount).map { view.getChildAt(it) })
            else -> emptyList()
        }
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round. It returns silently on
     * timeout, so the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
