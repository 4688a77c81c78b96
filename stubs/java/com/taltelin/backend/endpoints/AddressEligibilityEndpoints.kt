// Stand-in for the retail backend's address eligibility endpoint (can this address be served this way?):
// the address is checked and tidied (street line, city, two-letter state, five-digit ZIP), placed at the
// stand-in's stores of its ZIP area, and is eligible to ship when it can be placed, for delivery or pickup
// when a store is within reach. It joins the backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class AddressEligibilityEndpoints : BackendArea {

    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "${ModalityEndpoints.MODALITY_PATH}/eligibility") { request -> eligibility(request) }
    }

    private fun eligibility(request: Request): Reply {
        val body = request.json()
        val modality = body.optString("modalityType")
        val sent = body.optJSONObject("address")?.optJSONObject("address") ?: return Reply.error(400, "no address")
        val lines = sent.optJSONArray("addressLines") ?: JSONArray()
        val tidyLines = (0 until lines.length()).map { lines.getString(it).trim() }.filter { it.isNotEmpty() }
        val city = sent.optString("cityTown").trim()
        val state = sent.optString("stateProvince").trim().uppercase()
        val postalCode = sent.optString("postalCode").trim().take(5)
        if (tidyLines.isEmpty() || city.isEmpty() || !state.matches(STATE) || !postalCode.matches(ZIP)) {
            return Reply.error(400, "INVALID_ADDRESS")
        }
        val address = JSONObject(sent.toString()).put("addressLines", JSONArray(tidyLines))
            .put("cityTown", city).put("stateProvince", state).put("postalCode", postalCode)
        val corrected = address.toString() != sent.toString()
        // The address is placed at the middle of the stores that share its ZIP area.
        val area = backend.area(SessionEndpoints::class.java).stores.values.filter { it.postalCode.take(3) == postalCode.take(3) }
        val location = if (area.isEmpty()) null else
            JSONObject().put("lat", area.map { it.latitude }.average()).put("lng", area.map { it.longitude }.average())
        val eligible = when {
            location == null -> false
            modality == CheckoutEndpoints.SHIP -> true
            else -> backend.area(CheckoutEndpoints::class.java)
                .storesFor(JSONObject().put("location", location)).isNotEmpty()
        }
        val result = JSONObject()
            .put("address", JSONObject().put("address", address).put("location", location ?: JSONObject.NULL))
            .put("corrected", corrected)
            .put("validated", location != null)
            .put("isEligible", eligible)
            .put("modalityType", modality)
        return Reply.json(200, JSONObject().put("data", JSONObject().put("addressValidForModality", result)))
    }

    private companion object {
        val STATE = Regex("[A-Z]{2}")
        val ZIP = Regex("[0-9]{5}")
    }
}
