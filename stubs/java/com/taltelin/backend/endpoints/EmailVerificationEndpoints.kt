// Stand-in for the retail backend's e-mail verification of a signed-in customer: a code of six digits
// "e-mailed" to the address (kept in an outbox, as a mailbox would hold it), at most MAX_SENDS codes
// an address, and the check of the code the customer enters. It joins the backend stand-in's area
// registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class EmailVerificationEndpoints : BackendArea {

    /** The codes e-mailed so far, by address (the last one wins). */
    val outbox = ConcurrentHashMap<String, String>()

    /** The addresses verified, by user id. */
    val verified = ConcurrentHashMap<String, String>()

    private val sends = ConcurrentHashMap<String, Int>()
    private val random = SecureRandom()

    override fun register(backend: Backend) {
        val identity = { request: Request -> backend.area(IdentityEndpoints::class.java).userOf(request) }
        backend.handle("POST", "$PATH/{banner}") { request ->
            val user = identity(request) ?: return@handle error(401, "not signed in")
            val email = request.json().optString("emailAddress")
            if (!email.equals(user.email, ignoreCase = true)) return@handle error(400, "not the account's e-mail address")
            if (sends.merge(email.lowercase(), 1, Int::plus)!! > MAX_SENDS) {
                return@handle error(429, "You have reached the maximum number of codes. Try again later.")
            }
            outbox[email.lowercase()] = (1..6).joinToString("") { random.nextInt(10).toString() }
            Reply(204)
        }
        backend.handle("POST", "$PATH/{banner}/verify") { request ->
            val user = identity(request) ?: return@handle error(401, "not signed in")
            val sent = outbox[user.email.lowercase()] ?: return@handle error(400, "no code was sent")
            if (request.json().optString("code") != sent) return@handle error(400, "wrong code")
            verified[user.id] = user.email
            outbox.remove(user.email.lowercase())
            Reply(204)
        }
    }

    private fun error(status: Int, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("statusCode", status).put("reason", reason)))

    companion object {
        const val PATH = "/mobileprofile/api/v1/email-verification"
        const val MAX_SENDS = 5
    }
}
