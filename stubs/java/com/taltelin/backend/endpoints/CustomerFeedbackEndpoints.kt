// Stand-in for the retail backend's customer feedback service (comments sent to customer service,
// kept in memory as received) and for the content service's customer service hours document (AMP,
// by slug), which the app reads to tell whether the support centre is open.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class CustomerFeedbackEndpoints : BackendArea {

    /** The comments received, as sent. */
    val comments = CopyOnWriteArrayList<JSONObject>()

    /** Opening hours per day ("monday" to start and end, HH:mm:ss, New York time) and the closed message. */
    val hours = linkedMapOf<String, Pair<String, String>>().apply {
        listOf("monday", "tuesday", "wednesday", "thursday", "friday").forEach { put(it, "07:00:00" to "23:59:59") }
        listOf("saturday", "sunday").forEach { put(it, "07:00:00" to "21:30:00") }
    }
    var closedMessage = "Customer service is open Mon-Fri 7am to midnight and Sat-Sun 7am to 9:30pm (Eastern)."

    override fun register(backend: Backend) {
        backend.handle("POST", "/mobileatlas/v1/customer-feedback/v1/customer-comments") { request ->
            val body = request.json()
            val missing = listOf("firstName", "lastName", "customerEmailAddress", "comment")
                .filter { body.optString(it).isBlank() } +
                listOfNotNull("selectedReason".takeIf { body.optJSONObject("selectedReason")?.optString("code").isNullOrBlank() })
            when {
                missing.isNotEmpty() -> invalid("Missing ${missing.joinToString()}.")
                "@" !in body.optString("customerEmailAddress") -> invalid("Enter a valid email address.")
                else -> {
                    comments += body
                    Reply(204)
                }
            }
        }
        backend.handle("GET", "/mobileatlas/v1/amp/customerservicehours/1.0.0/customerservicehours") {
            val days = hours.map { (day, time) ->
                JSONObject().put("schema", schema("daily-hours")).put("data",
                    JSONObject().put("dayOfWeek", day).put("startTime", time.first).put("endTime", time.second))
            }
            Reply.json(200, JSONObject().put("schema", schema("customerservicehours"))
                .put("data", JSONObject().put("dailyHours", JSONArray(days)).put("closedMessage", closedMessage)))
        }
    }

    private fun schema(name: String) = JSONObject().put("name", name).put("version", "1.0.0")

    private fun invalid(reason: String) =
        Reply.json(400, JSONObject().put("errors", JSONObject().put("code", "INVALID_REQUEST").put("reason", reason).put("statusCode", 400)))
}
