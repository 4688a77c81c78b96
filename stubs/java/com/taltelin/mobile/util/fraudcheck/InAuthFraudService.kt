// Stand-in for the app's wrapper of the InAuth device fraud-check SDK, which no registry serves.
// The SDK collects device signals and sends them with an order id to the fraud service; a device
// SDK is not rebuilt here, so sending the logs for an order does nothing.
package com.taltelin.mobile.util.fraudcheck

import javax.inject.Inject

class InAuthFraudService @Inject constructor() {

    /** Sends the device's fraud-check logs for [orderId]; the stand-in sends nothing. */
    fun sendLogs(orderId: String) = Unit

    /** Starts the SDK's device checks once the shopper agrees to the disclosure; the stand-in starts none. */
    fun initialize() = Unit
}
