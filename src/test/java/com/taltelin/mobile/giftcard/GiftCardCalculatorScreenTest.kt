/*
 * Opens GiftCardCalculatorActivity under Robolectric and idles the main looper. It then checks
 * that the fragment tagged GiftCardOptionsFragment is of that type, is resumed, and shows the
 * options screen's header text.
 */
package com.taltelin.mobile.giftcard

import android.os.Looper
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorActivity
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOptionsFragment
import android.widget.TextView
import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's component injects the gift card calculator, which opens on its options screen. */
@RunWith(RobolectricTestRunner::class)
class GiftCardCalculatorScreenTest {

    @Test
    fun theCalculatorOpensOnItsOptionsScreen() {
        val activity = Robolectric.buildActivity(GiftCardCalculatorActivity::class.java).setup().get()
        // Idling runs the work the activity posted during setup, so the fragment can reach the
        // resumed state before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val options = activity.supportFragmentManager.findFragmentByTag("GiftCardOptionsFragment")
        assertTrue(options is GiftCardOptionsFragment && options.isResumed)
        // The is-check inside assertTrue does not smart-cast options afterward, hence the !! on
        // the nullable lookup.
        assertEquals("Gift Cards & Fuel Savings", options!!.requireView().findViewById<TextView>(R.id.header).text.toString())
    }
}
