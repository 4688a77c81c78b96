/*
 * Checks through Robolectric that the loyalty card widget is driven by the stored customer
 * profile. A profile with a card number is saved to shared preferences through the profile
 * repository. The test then creates a widget through the shadow AppWidgetManager. That widget must
 * show a barcode image, and clicking it must start BannerLoyaltyCardActivity carrying the same
 * number.
 */
package com.taltelin.mobile.loyalty

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetProvider
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The loyalty card widget, injected by the app component: a signed-in shopper's widget shows the
 * card's barcode and opens the card screen with its number.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardWidgetJobTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so AndroidKeyStoreStandIn is installed before
     * SharedPreferencesManager is built in the test body.
     */
    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    @Test
    fun aSignedInShoppersWidgetOpensTheCardsBarcode() {
        // The profile is saved before createWidget, so the widget's first update already finds
        // card number 40000000001, the value checked in the launched intent below.
        DefaultCustomerProfileRepository(SharedPreferencesManager(app))
            .update(CustomerProfileEntity(profileId = "guid-7", loyaltyCardNumber = "40000000001"))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))

        // createWidget instantiates the provider with the given layout, and getViewFor returns the
        // views as the provider's update left them.
        val widget = widgets.getViewFor(widgets.createWidget(LoyaltyCardWidgetProvider::class.java, R.layout.widget_loyalty_card))
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_barcode_view).visibility)
        // A non-null drawable shows an image was actually set, not only that the view was made
        // visible.
        assertNotNull(widget.findViewById<ImageView>(R.id.widget_barcode_view).drawable)
        // The click fires the widget's pending intent, which Robolectric records as a started
        // activity instead of running it.
        widget.findViewById<View>(R.id.widget_root).performClick()

        val started = shadowOf(app as Application).nextStartedActivity
        assertEquals(BannerLoyaltyCardActivity::class.java.name, started.component?.className)
        assertEquals("40000000001", started.getStringExtra(BannerLoyaltyCardActivity.EXTRA_BARCODE_DATA))
    }
}
