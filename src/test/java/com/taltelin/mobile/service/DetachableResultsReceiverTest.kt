/*
 * Checks that DetachableResultsReceiver passes each sent result to the receiver set on it, through
 * a main-looper handler, only while a receiver is attached: a result sent after clearReceiver is
 * dropped.
 */
package com.taltelin.mobile.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetachableResultsReceiverTest {

    @Test
    fun resultsReachOnlyTheAttachedReceiver() {
        val received = mutableListOf<Int>()
        val resultsReceiver = DetachableResultsReceiver(Handler(Looper.getMainLooper()))
        resultsReceiver.setReceiver { resultCode, _ -> received += resultCode }

        // Idling after each send delivers whatever was posted to the handler before the receiver
        // changes.
        resultsReceiver.send(1, Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        resultsReceiver.clearReceiver()
        resultsReceiver.send(2, Bundle())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), received)
    }
}
