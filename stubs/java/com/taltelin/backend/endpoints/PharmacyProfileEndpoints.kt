// Stand-in for the pharmacy's patient profile and notification services (/mobilepharmacy/...): a
// verified pharmacy session (see PharmacyEndpoints) edits its patients' addresses (an address needs
// a street, a city, a US state code and a 5-digit ZIP code), their contact and notification settings
// and their loyalty card number (12 digits, or the update is refused as a conflict); the patient
// profiles then give what was saved. The notifications list, per patient, the prescriptions ready
// for pickup and those shipped.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class PharmacyProfileEndpoints : BackendArea {
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "/mobilepharmacy/patient-profiles/{patientNumber}/address") { request ->
            val account = pharmacy().verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val patient = account.patients.firstOrNull { it.patientNumber == request.params["patientNumber"] }
                ?: return@handle Reply.error(404, "unknown patient")
            val address = request.json()
            val index = patient.addresses.indexOfFirst { it.getString("addressId") == address.optString("addressId") }
            if (index < 0) return@handle Reply.error(404, "unknown address")
            val details = address.getJSONObject("addressDetails")
            if (!isValid(details)) return@handle Reply.error(400, "invalid address")
            patient.addresses[index] = address
            Reply.json(200, JSONObject().put("success", true))
        }
        backend.handle("POST", "/mobilepharmacy/patient-profiles/notifications") { request ->
            val account = pharmacy().verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val settings = request.json()
            val patient = account.patients.firstOrNull { it.patientNumber == settings.optString("patientNumber") }
                ?: return@handle Reply.error(404, "unknown patient")
            patient.notificationSettings = settings
            Reply.json(200, JSONObject().put("success", true))
        }
        backend.handle("POST", "/mobilepharmacy/patient-profiles/loyalty") { request ->
            val account = pharmacy().verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val body = request.json()
            val patient = account.patients.firstOrNull { it.patientNumber == body.optString("patientNumber") }
                ?: return@handle Reply.error(404, "unknown patient")
            val loyaltyId = body.optString("loyaltyID")
            if (!LOYALTY_ID.matches(loyaltyId)) return@handle Reply.error(409, "invalid loyalty card number")
            patient.loyaltyCardNumber = loyaltyId
            Reply.json(200, JSONArray(account.patients.map { pharmacy().profile(account, it) }))
        }
        backend.handle("GET", "/mobilepharmacy/notifications") { request ->
            val account = pharmacy().verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, JSONObject().put("userNotifications", JSONArray(account.patients.map { patient ->
                JSONObject().put("userId", account.email).put("patientNumber", patient.patientNumber)
                    .put("patientName", "${patient.firstName} ${patient.lastName}")
                    .put("relationshipType", patient.relationshipType)
                    .put("notifications", JSONArray(patient.prescriptions.mapNotNull { notification(it) }))
            })))
        }
    }

    private fun pharmacy() = backend.area(PharmacyEndpoints::class.java)

    private fun isValid(details: JSONObject) =
        details.optString("addressLine1").isNotBlank() && details.optString("city").isNotBlank() &&
            details.optString("state") in US_STATES && ZIP_CODE.matches(details.optString("zipCode"))

    private fun notification(prescription: PharmacyEndpoints.Prescription): JSONObject? = when (prescription.status) {
        "READY_FOR_PICKUP" -> JSONObject().put("type", "READY_FOR_PICKUP").put("message", "${prescription.drugName} is ready for pickup")
        "DELIVERY" -> JSONObject().put("type", "SHIPMENT").put("message", "${prescription.drugName} has shipped")
            .put("url", "https://tracking.example/rx/${prescription.rxNumber}")
        else -> null
    }

    companion object {
        private val ZIP_CODE = Regex("\\d{5}")
        private val LOYALTY_ID = Regex("\\d{12}")
        private val US_STATES = ("AL AK AZ AR CA CO CT DE DC FL GA HI ID IL IN IA KS KY LA ME MD MA MI MN MS MO MT NE NV NH " +
            "NJ NM NY NC ND OH OK OR PA RI SC SD TN TX UT VT VA WA WV WI WY").split(' ').toSet()

        /** An address as the patient profile gives it. */
        fun address(id: String, label: String, line1: String, city: String, state: String, zipCode: String): JSONObject =
            JSONObject().put("addressId", id).put("label", label).put("readOnly", false).put("sharedAddress", false)
                .put("shippingAddressId", "S$id").put("addressDetails", JSONObject().put("addressLine1", line1)
                    .put("addressLine2", JSONObject.NULL).put("city", city).put("state", state).put("zipCode", zipCode)
                    .put("country", "US"))
    }
}
