// Stand-in for the retail backend's enterprise customer preferences (consents and product and
// dietary preferences, each customer's choices kept per preference with a version key), state in
// memory. It joins the backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class PreferencesEndpoints : BackendArea {

    /** A preference that customers may set: off until they choose. */
    class Preference(val id: String, val name: String, val description: String, val groups: List<String>)

    /** What one customer chose for one preference; the version key changes with each change. */
    private class Choice(val value: Boolean, val versionKey: String, val modified: String)

    /** The preferences on offer, by id; tests may add more. */
    val preferences = ConcurrentHashMap<String, Preference>()

    private val choices = ConcurrentHashMap<Pair<String, String>, Choice>()
    private lateinit var backend: Backend

    init {
        listOf(
            Preference("pref-location", "locationConsent", "Use my location to personalize my experience", listOf(CONSENT)),
            Preference("pref-gluten-free", "glutenFree", "Gluten free", listOf(PRODUCT)),
            Preference("pref-vegan", "vegan", "Vegan", listOf(PRODUCT)),
            Preference("pref-organic", "organic", "Organic", listOf(PRODUCT)),
        ).forEach { preferences[it.id] = it }
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", PATH) { request -> signedIn(request) { userId -> list(request, userId) } }
        backend.handle("POST", PATH) { request -> signedIn(request) { userId -> save(request, userId) } }
        backend.handle("PUT", "$PATH/{preferenceId}") { request -> signedIn(request) { userId -> update(request, userId) } }
    }

    /** The preferences of the asked group (and name, when given), with the customer's choices. */
    private fun list(request: Request, userId: String): Reply {
        val group = request.query["filter.group"]
        val name = request.query["filter.name"]
        val found = preferences.values.sortedBy { it.id }
            .filter { (group == null || group in it.groups) && (name == null || it.name == name) }
        return Reply.json(200, wrap(JSONArray(found.map { json(it, userId) })))
    }

    /** Sets each sent preference to its value, whatever the customer chose before. */
    private fun save(request: Request, userId: String): Reply {
        val sent = request.json().optJSONArray("preferences") ?: JSONArray()
        val ids = (0 until sent.length()).map { sent.getJSONObject(it).optString("id") }
        ids.firstOrNull { !preferences.containsKey(it) }?.let { return error(404, "PREFERENCE_NOT_FOUND", "No preference $it") }
        ids.forEachIndexed { index, id -> choose(userId, id, sent.getJSONObject(index).optBoolean("value")) }
        return Reply.json(200, wrap(JSONArray(ids.map { json(preferences.getValue(it), userId) })))
    }

    /** Changes one preference the customer set before; the sent version key must be the current one. */
    private fun update(request: Request, userId: String): Reply {
        val id = request.params.getValue("preferenceId")
        val preference = preferences[id] ?: return error(404, "PREFERENCE_NOT_FOUND", "No preference $id")
        val body = request.json()
        val current = choices[userId to id]
        if (current == null || current.versionKey != body.optString("versionKey")) {
            return error(409, "VERSION_CONFLICT", "The preference changed since it was read.")
        }
        choose(userId, id, body.optBoolean("value"))
        return Reply.json(200, JSONObject().put("data", JSONObject().put("enterpriseCustomer",
            JSONObject().put("preferences", json(preference, userId)))))
    }

    private fun choose(userId: String, id: String, value: Boolean) {
        choices[userId to id] = Choice(value, UUID.randomUUID().toString(), Instant.now().toString())
    }

    private fun json(preference: Preference, userId: String): JSONObject {
        val choice = choices[userId to preference.id]
        return JSONObject()
            .put("id", preference.id)
            .put("name", preference.name)
            .put("description", preference.description)
            .put("status", "ACTIVE")
            .put("userSet", choice != null)
            .put("value", choice?.value ?: false)
            .put("groups", JSONArray(preference.groups))
            .put("modified", choice?.modified ?: JSONObject.NULL)
            .put("versionKey", choice?.versionKey ?: JSONObject.NULL)
    }

    private fun wrap(preferences: JSONArray) =
        JSONObject().put("data", JSONObject().put("enterpriseCustomer", JSONObject().put("preferences", preferences)))

    private fun error(status: Int, code: String, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason).put("statusCode", status)))

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply =
        backend.area(IdentityEndpoints::class.java).userOf(request)?.let { handler(it.id) } ?: Reply.error(401, "not signed in")

    companion object {
        const val PATH = "/mobileatlas/v1/enterprise-customer/v1/customer-preferences"
        const val CONSENT = "consent"
        const val PRODUCT = "product"
    }
}
