// Stand-in for the retail backend's address validation (the address book checks an address before
// it saves it), state in memory. It joins the backend stand-in's area registry (package
// com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class AccountEndpoints : BackendArea {
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "${StoresEndpoints.STORES_PATH}/address-validation") { request -> validate(request) }
    }

    /**
     * Checks a US address: a street, a city, a two-letter state and a five-digit ZIP code (ZIP+4
     * allowed). A valid one comes back tidied (trimmed, state upper-cased, ZIP cut to five digits),
     * marked corrected when tidying changed it, and placed at a known store of its ZIP code or state.
     * A one-line, free-form address (no city, state or ZIP given: "45202", "Cincinnati, OH",
     * "1 Main St, Cincinnati, OH 45202") is split into its parts and, when a known store has its ZIP,
     * city or state, answered corrected at that store, its missing parts filled from the store's.
     */
    private fun validate(request: Request): Reply {
        val address = request.json().optJSONObject("address") ?: JSONObject()
        val lines = address.optJSONArray("addressLines") ?: JSONArray()
        val street = (0 until lines.length()).map { lines.optString(it).trim() }.filter { it.isNotEmpty() }
        val city = address.optString("cityTown").trim()
        val state = address.optString("stateProvince").trim().uppercase()
        val zip = address.optString("postalCode").trim()
        if (street.size == 1 && city.isEmpty() && state.isEmpty() && zip.isEmpty()) {
            freeForm(street[0])?.let { return it }
        }
        val reason = when {
            street.isEmpty() || city.isEmpty() -> "The street and city are required."
            !STATE.matches(state) -> "Enter a valid state."
            !ZIP.matches(zip) -> "Enter a valid ZIP code."
            else -> null
        }
        if (reason != null) {
            return Reply.json(400, JSONObject().put("errors", JSONObject().put("code", "INVALID_ADDRESS").put("reason", reason).put("statusCode", 400)))
        }
        val tidied = JSONObject(address.toString())
            .put("addressLines", JSONArray(street)).put("cityTown", city).put("stateProvince", state).put("postalCode", zip.take(5))
        val corrected = listOf("addressLines", "cityTown", "stateProvince", "postalCode").any { tidied.opt(it).toString() != address.opt(it).toString() }
        val stores = backend.area(SessionEndpoints::class.java).stores.values
        val store = stores.firstOrNull { it.postalCode == zip.take(5) } ?: stores.firstOrNull { it.state == state }
        val validation = JSONObject()
            .put("address", tidied)
            .put("location", JSONObject().put("lat", store?.latitude ?: 0.0).put("lng", store?.longitude ?: 0.0))
            .put("corrected", corrected)
            .put("validated", true)
        return Reply.json(200, JSONObject().put("data", JSONObject().put("addressValidations", validation)))
    }

    /** Places a one-line address, or null when no known store has its ZIP, city or state. */
    private fun freeForm(line: String): Reply? {
        var rest = line.trim()
        val zip = FREE_ZIP.find(rest)?.also { rest = rest.substring(0, it.range.first) }?.groupValues?.get(1).orEmpty()
        rest = rest.trim().trimEnd(',').trim()
        val state = FREE_STATE.find(rest)?.also { rest = rest.substring(0, it.range.first) }?.groupValues?.get(1)?.uppercase().orEmpty()
        val parts = rest.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val city = parts.lastOrNull().orEmpty()
        val stores = backend.area(SessionEndpoints::class.java).stores.values
        val store = stores.firstOrNull { zip.isNotEmpty() && it.postalCode == zip }
            ?: stores.firstOrNull { city.isNotEmpty() && it.city.equals(city, ignoreCase = true) && (state.isEmpty() || it.state == state) }
            ?: stores.firstOrNull { state.isNotEmpty() && it.state == state }
            ?: return null
        val atStoreCity = store.city.equals(city, ignoreCase = true) || city.isEmpty() && store.postalCode == zip
        val placed = JSONObject()
            .put("addressLines", JSONArray(parts.dropLast(1)))
            .put("cityTown", if (atStoreCity) store.city else city)
            .put("stateProvince", state.ifEmpty { store.state })
            .put("postalCode", zip.ifEmpty { if (atStoreCity) store.postalCode else "" })
        val validation = JSONObject()
            .put("address", placed)
            .put("location", JSONObject().put("lat", store.latitude).put("lng", store.longitude))
            .put("corrected", true)
            .put("validated", true)
        return Reply.json(200, JSONObject().put("data", JSONObject().put("addressValidations", validation)))
    }

    private companion object {
        val FREE_ZIP = Regex("(\\d{5})(-\\d{4})?$")
        val FREE_STATE = Regex("(?:^|[\\s,])([A-Za-z]{2})$")
        val STATE = Regex("[A-Z]{2}")
        val ZIP = Regex("\\d{5}(-\\d{4})?")
    }
}
