// Stand-in for the retail backend's text-message (SMS) opt-in service: which mobile numbers get
// which texts, state in memory. It joins the backend stand-in's area registry (package
// com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class CommunicationsEndpoints : BackendArea {

    /** The opted-in (mobile number, trigger) pairs. */
    val optIns: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    override fun register(backend: Backend) {
        backend.handle("POST", "$PATH/opt-in") { request ->
            val body = request.json()
            val number = body.optString("mbn").filter { it.isDigit() }
            val trigger = body.optString("trigger")
            when {
                number.length != 10 -> invalid("Enter a 10-digit mobile number.")
                trigger.isBlank() -> invalid("The trigger is required.")
                else -> {
                    if (body.optBoolean("termsAndConditions")) optIns += number to trigger else optIns -= number to trigger
                    Reply(204)
                }
            }
        }
        backend.handle("POST", "$PATH/opt-in-status") { request ->
            val body = request.json()
            val key = body.optString("phoneNumber").filter { it.isDigit() } to body.optString("triggerType")
            Reply.json(200, JSONObject().put("customerOptedIn", key in optIns))
        }
    }

    private fun invalid(reason: String) =
        Reply.json(400, JSONObject().put("errors", JSONObject().put("code", "INVALID_REQUEST").put("reason", reason).put("statusCode", 400)))

    companion object {
        const val PATH = "/mobileatlas/v1/communications/v1/sms"
    }
}
