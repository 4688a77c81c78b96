package com.taltelin.mobile.util.syncmanager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows whether the shopper is in checkout, when the background syncs that would change the cart
 * or the lists under the shopper wait.
 */
@Singleton
class SyncTimerManager @Inject constructor() {

    @Volatile
    var isCheckoutFlowActive: Boolean = false
        private set

    fun startCheckoutFlow() {
        isCheckoutFlowActive = true
    }

    fun stopCheckoutFlow() {
        isCheckoutFlowActive = false
    }
}
