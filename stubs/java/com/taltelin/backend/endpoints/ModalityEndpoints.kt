// Stand-in for the retail backend's active modality endpoint (how and where the shopper shops: a store
// of the stand-in's own stores for pickup or in store, a postal code for delivery), state in memory: the
// shopper's modalities, the last one set of each type, answered together with the active one flagged.
// It joins the backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class ModalityEndpoints : BackendArea {

    /** The active modality that was set last, as the backend answered it; null before any. */
    @Volatile
    var activeModality: JSONObject? = null
        private set

    /** The shopper's modalities, the last one set of each type, in the order the types were first set. */
    private val modalities = LinkedHashMap<String, JSONObject>()

    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("PUT", "$MODALITY_PATH/active") { request -> setActive(request) }
    }

    private fun setActive(request: Request): Reply {
        val body = request.json()
        val type = body.optString("modalityType")
        val destination = body.optJSONObject("destination") ?: return Reply.error(400, "no destination")
        val modality = JSONObject().put("modalityType", type).put("destination", destination)
            .put("source", body.opt("source")).put("isActiveModality", true)
        if (type in STORE_BASED) {
            val store = backend.area(SessionEndpoints::class.java).stores[destination.optString("locationId")]
                ?: return Reply.error(400, "no store ${destination.optString("locationId")}")
            modality.put("storeDetails", JSONObject().put("vanityName", store.vanityName)
                .put("address", destination.optJSONObject("address")))
        } else if (destination.optJSONObject("address")?.optString("postalCode").isNullOrBlank()) {
            return Reply.error(400, "no postal code")
        }
        activeModality = modality
        val answer = synchronized(modalities) {
            modalities.values.forEach { it.put("isActiveModality", false) }
            modalities[type] = modality
            modalities.values.map { JSONObject(it.toString()) }
        }
        return Reply.json(200, JSONObject().put("modalities", JSONArray(answer)))
    }

    companion object {
        const val MODALITY_PATH = "/modality/v1"
        private val STORE_BASED = setOf("PICKUP", "IN_STORE")
    }
}
