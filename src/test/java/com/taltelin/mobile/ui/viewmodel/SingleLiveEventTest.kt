/*
 * Checks that a SingleLiveEvent delivers a value to its observer once and does not replay it to an
 * observer attached later. call() still notifies the new observer, with a null value.
 */
package com.taltelin.mobile.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * The registry is set to RESUMED at construction, so an observer added with this owner is
         * active at once.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eventIsDeliveredOnceAndNotReplayedToANewObserver() {
        val event = SingleLiveEvent<String?>()
        val seen = mutableListOf<String?>()
        val first = Owner()
        event.observe(first) { seen += it }

        event.value = "open"
        // A configuration change: the old screen goes away and the new one observes again.
        first.lifecycle.currentState = Lifecycle.State.DESTROYED
        event.observe(Owner()) { seen += "again $it" }
        event.call()

        // The new observer sees nothing of the earlier "open" when it attaches; it only sees the
        // null sent by call().
        assertEquals(listOf("open", "again null"), seen)
    }
}
