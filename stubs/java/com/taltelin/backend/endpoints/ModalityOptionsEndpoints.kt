// Stand-in for the retail backend's modality options endpoint: the stores of the stand-in's own stores
// that offer pickup or in-store shopping near a location or at a postal code (the same reach as the
// quotes of CheckoutEndpoints), nearest first; for an address sent, delivery to it where a store
// reaches it and shipping to it anywhere. It joins the backend stand-in's area registry.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class ModalityOptionsEndpoints : BackendArea {
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "/modality/v1/options") { request -> options(request) }
    }

    private fun options(request: Request): Reply {
        val body = request.json()
        val postalCode = body.optString("postalCode").ifBlank { body.optJSONObject("address")?.optString("postalCode") }
        val locale = JSONObject()
        when {
            body.has("location") -> locale.put("location", body.getJSONObject("location"))
            !postalCode.isNullOrBlank() -> locale.put("address", JSONObject().put("postalCode", postalCode))
            else -> return Reply.error(400, "no location or postal code")
        }
        val types = body.optJSONArray("modalityTypes") ?: JSONArray()
        val stores = backend.area(CheckoutEndpoints::class.java).storesFor(locale)
        val contract = JSONObject()
        for (index in 0 until types.length()) {
            val type = types.getString(index)
            val sent = body.optJSONObject("address")
            if ((type == "DELIVERY" && stores.isNotEmpty() || type == "SHIP") && sent != null) {
                // The address as sent: a unit line comes first in its lines, the street line last.
                val lines = sent.optJSONArray("addressLines") ?: JSONArray()
                val address = JSONObject().put("firstAddressLine", lines.optString(lines.length() - 1))
                    .put("secondAddressLine", if (lines.length() > 1) lines.optString(0) else JSONObject.NULL)
                    .put("cityTown", sent.opt("cityTown")).put("stateProvince", sent.opt("stateProvince"))
                    .put("postalCode", postalCode).put("countryCode", sent.opt("countryCode"))
                contract.put(if (type == "DELIVERY") "deliveryModality" else "shipModality",
                    JSONObject().put("modalityType", type).put("destination", JSONObject().put("address", address)))
            }
            if (type != "PICKUP" && type != "IN_STORE") continue
            val modalities = JSONArray()
            stores.forEach { store ->
                val address = JSONObject().put("firstAddressLine", store.street).put("cityTown", store.city)
                    .put("stateProvince", store.state).put("postalCode", store.postalCode)
                modalities.put(JSONObject()
                    .put("modalityType", type)
                    .put("destination", JSONObject().put("locationId", store.locationId).put("address", address)
                        .put("location", JSONObject().put("lat", store.latitude).put("lng", store.longitude)))
                    .put("storeDetails", JSONObject().put("vanityName", store.vanityName).put("address", address)))
            }
            contract.put(if (type == "PICKUP") "pickupModalities" else "inStoreModalities", modalities)
        }
        return Reply.json(200, contract)
    }
}
