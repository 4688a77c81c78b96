/*
 * Starts the vendor inbox screen under Robolectric with a conversation in its intent and gets its
 * view model from the activity's factory. It then follows the view model's Telemeter, by
 * reflection, to the recorder inside its BehavioralAnalyticsRelay. The page view may arrive after
 * setup returns, so the test polls the recorder before checking the single record. The metadata
 * checks expect the taltelin banner, a signed-out shopper, in-store mode off, and Android as the
 * platform.
 */
package com.taltelin.mobile.analytics.app

import androidx.lifecycle.ViewModelProvider
import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsRelay
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import com.taltelin.mobile.vendorinbox.viewmodel.VendorInboxViewModel
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A screen's view model comes from the app component's view model factory, and the page view it
 * records reaches the behavioral analytics relay with the app's state as its metadata.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenAnalyticsJobTest {

    @Test
    fun aScreensPageViewReachesTheRelaysWithTheAppsState() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val conversation = Conversation("c-1", Seller("Fresh Goods"), emptyList())
        val activity = Robolectric.buildActivity(
            VendorInboxActivity::class.java,
            VendorInboxActivity.buildIntent(app, conversation, "order-1")
        ).setup().get()

        // The conversation passed in the intent must reach this view model; assertSame checks it
        // by identity, not equality.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[VendorInboxViewModel::class.java]
        assertSame(conversation, viewModel.conversation.value)
        // The same factory must also build an unrelated view model, EProtectViewModel.
        assertNotNull(activity.viewModelFactory.create(EProtectViewModel::class.java))

        // The private telemeter and relays fields are read by name, so renaming either one breaks
        // the test at run time, not at compile time.
        val relays: Set<Relay> = viewModel.field<Telemeter>("telemeter").field("relays")
        val recorder = relays.filterIsInstance<BehavioralAnalyticsRelay>().single()
            .field<BehavioralAnalytics.Recorder>("behavioralAnalytics")
        // Polls every 20 ms until a record shows up or ten seconds pass. On timeout, single()
        // below fails on the empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (recorder.records.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // single() also fails if the screen recorded more than one page view.
        val record = recorder.records.single()
        assertEquals(AppPageName.RefundSellerMessaging, (record.data as PageView).pageName)
        assertEquals("taltelin", record.metaData["bannerName"])
        assertEquals(false, record.metaData["loginState"])
        assertEquals(false, record.metaData["inStoreMode"])
        assertEquals("Android", record.metaData["devicePlatform"])
    }

    /**
     * getDeclaredField finds only fields declared on the receiver's own class, not inherited ones.
     * The cast to T is unchecked, so a wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
}
