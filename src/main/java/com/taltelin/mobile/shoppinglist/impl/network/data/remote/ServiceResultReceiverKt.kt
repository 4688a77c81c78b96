/*
 * Registers and unregisters a BroadcastReceiver with the app-local LocalBroadcastManager for the
 * sync-complete action. Both helpers quietly do nothing if context or receiver is null. Each
 * register call should later be matched by an unregister call with the same receiver.
 */
@file:JvmName("ServiceResultReceiverKt")

package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Register the result receiver with local broadcast manager.
 */
fun registerServiceResultReceiver(context: Context?, receiver: BroadcastReceiver?) {
    if (context != null && receiver != null) {
        // Only local broadcasts with exactly this action string reach the receiver.
        val filter = IntentFilter("com.taltelin.mobile.shoppinglist.SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, filter)
    }
}

/**
 * Unregister the result receiver with local broadcast manager.
 */
fun unregisterServiceResultReceiver(context: Context?, receiver: BroadcastReceiver?) {
    if (context != null && receiver != null) {
        // Unregistering removes the receiver from every filter it was registered with.
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(receiver)
    }
}
