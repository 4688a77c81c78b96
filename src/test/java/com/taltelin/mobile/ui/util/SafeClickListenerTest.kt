/*
 * Checks that setSafeOnClickListener drops taps that come sooner than the interval after the last
 * accepted tap. Robolectric's system clock is advanced by hand to test the boundary.
 */
package com.taltelin.mobile.ui.util

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafeClickListenerTest {

    @Test
    fun secondTapWithinTheIntervalIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setSafeOnClickListener(500) { clicks++ }

        view.performClick()
        // An immediate second tap is dropped.
        view.performClick()
        // At 499 ms after the accepted tap the interval has not passed, so this tap is dropped
        // too.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, clicks)

        // Now 500 ms have passed in all, so a tap exactly at the interval is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
