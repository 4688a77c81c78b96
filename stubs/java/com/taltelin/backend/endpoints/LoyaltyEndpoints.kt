// Stand-in for the retail backend's loyalty service: which shopper holds which alternate ids and
// loyalty card, state in memory. It joins the backend stand-in's area registry (package
// com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class LoyaltyEndpoints : BackendArea {
    private lateinit var backend: Backend

    /** Alternate id → the user who holds it. */
    val alternateIds: MutableMap<String, String> = ConcurrentHashMap()

    /** Loyalty card number → the user who holds it. */
    val cards: MutableMap<String, String> = ConcurrentHashMap()

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("PUT", "$PATH/alternate-ids") { request -> signedIn(request) { user -> updateAlternateIds(request, user) } }
        backend.handle("POST", "$PATH/{kind}/availability") { request ->
            signedIn(request) { user ->
                val number = request.json().optString("cardNumber")
                val (valid, holders) = when (request.params["kind"]) {
                    "alternate-id" -> ALT_ID.matches(number) to alternateIds
                    "card" -> CARD.matches(number) to cards
                    else -> return@signedIn Reply.error(404, "no such kind")
                }
                val reason = when {
                    !valid -> "That number isn't valid."
                    holders[number].let { it != null && it != user } -> "That number is already in use."
                    else -> null
                }
                Reply.json(200, JSONObject().put("available", reason == null).put("reason", reason ?: JSONObject.NULL))
            }
        }
        backend.handle("PUT", "$PATH/card") { request -> signedIn(request) { user -> linkCard(request, user) } }
        backend.handle("PUT", "$PATH/virtual-card") { request -> signedIn(request) { user -> linkCard(request, user) } }
    }

    /** Each change takes the new id for the user (and frees the old one) unless it is invalid or another user's. */
    private fun updateAlternateIds(request: Request, user: String): Reply {
        val updates = request.json().optJSONArray("updates") ?: JSONArray()
        val statuses = JSONArray()
        for (i in 0 until updates.length()) {
            val update = updates.getJSONObject(i)
            val newId = update.optString("newAlternateId")
            val taken = synchronized(alternateIds) {
                if (!ALT_ID.matches(newId) || alternateIds.putIfAbsent(newId, user).let { it != null && it != user }) {
                    true
                } else {
                    update.optString("oldAlternateId").takeIf { it.isNotEmpty() && it != newId && alternateIds[it] == user }
                        ?.let { alternateIds.remove(it) }
                    false
                }
            }
            statuses.put(JSONObject().put("newAlternateId", newId).put("status", if (taken) "FAILED" else "SUCCESS"))
        }
        return Reply.json(200, JSONObject().put("status", "COMPLETED").put("updates", statuses))
    }

    private fun linkCard(request: Request, user: String): Reply {
        val body = request.json()
        val number = body.optString("cardNumber")
        if (!CARD.matches(number) && !ALT_ID.matches(number) || body.optString("lastName").isBlank()) {
            return Reply.error(400, "INVALID_CARD")
        }
        val holder = cards.putIfAbsent(number, user)
        return if (holder == null || holder == user) Reply(204) else Reply.error(409, "CARD_IN_USE")
    }

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply =
        backend.area(IdentityEndpoints::class.java).userOf(request)?.let { handler(it.id) } ?: Reply.error(401, "not signed in")

    companion object {
        const val PATH = "/mobileprofile/api/v1/loyalty"
        val ALT_ID = Regex("[1-9]\\d{9}")
        val CARD = Regex("\\d{11,13}")
    }
}
