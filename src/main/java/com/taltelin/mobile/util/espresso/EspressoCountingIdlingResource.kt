package com.taltelin.mobile.util.espresso

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * The app's idling resource for Espresso: busy from a started load until its data arrives. A
 * decrement with no load pending is ignored.
 */
object EspressoCountingIdlingResource {
    private val countingIdlingResource = CountingIdlingResource("GLOBAL")

    fun increment() = countingIdlingResource.increment()

    fun decrement() {
        if (!countingIdlingResource.isIdleNow) countingIdlingResource.decrement()
    }
}
