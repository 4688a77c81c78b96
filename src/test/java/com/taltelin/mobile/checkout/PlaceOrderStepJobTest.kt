/*
 * Checks that pressing the review step's Place order button moves a ship checkout to the order
 * confirmation. It builds one Checkout already at PLACE_ORDER and hands it, with one CheckoutHost,
 * to both a CheckoutViewModel and a PlaceOrderViewModel. Every step-data emission of the checkout
 * screen is recorded, and the main looper is idled after setup and after the click so queued work
 * lands first. The test then asserts on the last recorded step, the Checkout itself and the sync
 * timer.
 */
package com.taltelin.mobile.checkout

import android.content.Context
import android.os.Looper
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutViewModel
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The review step's Place order button, pressed in the checkout screen, takes the checkout to the
 * order confirmation screen: its title, its button and its progress, with the flow marked active.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderStepJobTest {
    /**
     * Robolectric's application; the recorded texts are resolved against it, so the expected
     * English strings come from its resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun placingTheOrderAtTheReviewStepOpensTheOrderConfirmation() {
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val lafSelectors = LAFSelectors(parser, LAFCommons(parser, preferences))
        // The SHIP type is what the first assertion's "Place Ship order" names, and PLACE_ORDER is
        // the step the button click leaves.
        val checkout = Checkout(lafSelectors, preferences).apply {
            checkoutType = CheckoutType.SHIP
            checkoutStep = CheckoutStep.PLACE_ORDER
        }
        // Dispatchers.Unconfined starts the telemeter's coroutines in the calling thread, so no
        // other dispatcher needs draining.
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        // The same host and checkout instances go to both view models below.
        val host = CheckoutHost()
        val syncTimer = SyncTimerManager()
        val clickListCheckout = ClickListCheckout()
        val checkoutScreen = CheckoutViewModel(
            clickListCheckout, host, lafSelectors, syncTimer, checkout, FlashSaleBasket(), telemeter, preferences,
            ApplicationBuild(context, TestTaltelinBannerFactory.createTestTaltelinBanner()),
            ConfigurationManager(emptySet(), context)
        )
        val steps = mutableListOf<CheckoutViewModel.CheckoutStepData>()
        // observeForever needs no lifecycle owner; each emission is appended, and the assertions
        // read only the latest.
        checkoutScreen.checkoutStepDataLD.observeForever { steps += it }
        checkoutScreen.initViewModel(null, clickListCheckout, checkout.checkout)
        val placeOrder = PlaceOrderViewModel(
            PlaceOrderObjectLiveData(), OrderReviewAnalyticsManager(checkout, telemeter), host, checkout
        )
        placeOrder.initViewModel()
        placeOrder.setupViewConfig()
        // Runs the main-looper work queued by setup, so the step data is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Place Ship order", steps.last().checkoutButtonText!!.asString(context))

        // With waitingTime 0 and the looper idled next, the step change is recorded before the
        // assertions.
        checkoutScreen.checkoutButtonClicked(waitingTime = 0)
        shadowOf(Looper.getMainLooper()).idle()

        val complete = steps.last()
        assertEquals(CheckoutStep.ORDER_COMPLETE, complete.checkoutStep)
        assertEquals(CheckoutStep.ORDER_COMPLETE, checkout.checkoutStep)
        assertEquals("Order confirmation", complete.titleText!!.asString(context))
        assertEquals("Back to home", complete.checkoutButtonText!!.asString(context))
        assertTrue(syncTimer.isCheckoutFlowActive)
    }
}
