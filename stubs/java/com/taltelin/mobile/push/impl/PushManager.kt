// Stand-in for the app's controller of the push-notification vendor's SDK, which no registry
// serves and which needs the vendor's service: registering a shopper for push keeps their push id
// and e-mail as the registration, and sends nothing.
package com.taltelin.mobile.push.impl

import android.app.Application

class PushManager private constructor() {
    /** The push id and e-mail the shopper was last registered with; null until registered. */
    var registration: Pair<String?, String?>? = null
        private set

    /** Registers the shopper of [guid] and [email] for push notifications. */
    fun register(application: Application, guid: String?, email: String?) {
        registration = guid to email
    }

    companion object {
        private val controller = PushManager()

        @JvmStatic
        fun getControllerInstance(): PushManager = controller
    }
}
