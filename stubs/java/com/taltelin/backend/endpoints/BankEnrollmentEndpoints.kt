// Stand-in for the retail backend's bank-account (ACH) enrollment for the Rewards Debit Card. The
// account, routing and Social Security numbers arrive encrypted for the card issuer, whose private
// key no one here holds: the stand-in keeps the sealed parts as they came and never opens them, and
// no bank or card issuer is reached. It checks what it can read (a signed-in shopper, the holder's
// name and birth date, an ID, a mailing address), opens one card per shopper and refuses a second
// enrollment. State is in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class BankEnrollmentEndpoints : BackendArea {
    /** The enrollment requests accepted so far, by the shopper's user id. */
    val enrollments = ConcurrentHashMap<String, JSONObject>()
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", ENROLLMENT_PATH) { request -> enroll(request) }
    }

    private fun enroll(request: Request): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return refuse(401, "NOT-SIGNED-IN", "Sign in to enroll")
        val body = request.json()
        val holder = body.optJSONObject("cardHolder") ?: JSONObject()
        val birthDate = runCatching { LocalDate.parse(body.optString("dob")) }.getOrNull()
        val problem = when {
            body.optString("firstName").isBlank() || body.optString("lastName").isBlank() -> "The card holder's name is required"
            birthDate == null || birthDate.plusYears(18).isAfter(LocalDate.now()) -> "The card holder must be at least 18 years old"
            body.optString("idType").isBlank() || body.optString("idNumber").length < 3 -> "A valid ID is required"
            body.optString("collectorKey").isBlank() || body.optString("sensitiveData").isBlank() -> "The bank account details are missing"
            holder.optString("streetAddress").isBlank() || holder.optString("zipCode").isBlank() -> "A mailing address is required for the card"
            else -> null
        }
        if (problem != null) return refuse(400, "ENROLLMENT-INVALID", problem)
        if (enrollments.putIfAbsent(user.id, body) != null) {
            return refuse(409, "CARD-EXISTS", "This account already has a Rewards Debit Card")
        }
        val message = "Your Rewards Debit Card is on its way to ${holder.optString("streetAddress")}, " +
            "${holder.optString("city")}, ${holder.optString("state")} ${holder.optString("zipCode")}."
        val ach = JSONObject().put("data", JSONObject().put("code", CARD_OPEN).put("message", message))
        return Reply.json(200, JSONObject().put("data", JSONObject().put("ach", ach)))
    }

    private fun refuse(status: Int, code: String, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason)))

    companion object {
        const val ENROLLMENT_PATH = "/payment/v1/ach/enrollment"
        const val CARD_OPEN = "CARD-OPEN-0"
    }
}
