// Stand-in for the pharmacy's guest refill service (/mobilepharmacy/guest-refill): without a pharmacy
// session, the last four digits of the patient's phone number and the pharmacy's phone number find the
// asked-for prescriptions of PharmacyEndpoints' patients. A query tells, per Rx number, whether it may
// be refilled (an unknown number, one whose phone numbers don't match, or one not refillable gets an
// error message) and gives the pickup times; a submit of refillable ones puts each in progress (no
// longer refillable), and one with none left to refill is refused.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.json.JSONArray
import org.json.JSONObject

class PharmacyGuestRefillEndpoints : BackendArea {
    private lateinit var backend: Backend
    private val pharmacy get() = backend.area(PharmacyEndpoints::class.java)

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "/mobilepharmacy/guest-refill", ::guestRefill)
    }

    private fun guestRefill(request: Request): Reply {
        val body = request.json()
        val items = body.optJSONArray("rxNumbers") ?: JSONArray()
        val asked = (0 until items.length()).map { items.getJSONObject(it).optString("rxNumber") }
        val found = asked.map { rxNumber -> rxNumber to find(rxNumber, body.optString("patientPhoneNumber"), body.optString("pharmacyPhoneNumber")) }
        if (!body.optBoolean("query", false)) {
            val refillable = found.mapNotNull { it.second?.takeIf { rx -> rx.refillable } }
            if (refillable.isEmpty() || refillable.size != found.size) {
                return Reply.json(200, JSONObject().put("successful", false).put("errorCode", "INVALID_RX")
                    .put("errorMessage", "No prescription to refill").put("details", details(found)))
            }
            refillable.forEach {
                it.status = "IN_PROGRESS"
                it.refillable = false
            }
            return Reply.json(200, JSONObject().put("successful", true).put("details", details(found)))
        }
        return Reply.json(200, JSONObject().put("successful", true).put("details", details(found)))
    }

    /** The prescription [rxNumber] of the patient whose phone ends in [patientPhone], at the pharmacy [pharmacyPhone]. */
    private fun find(rxNumber: String, patientPhone: String, pharmacyPhone: String): PharmacyEndpoints.Prescription? {
        if (pharmacyPhone != PHARMACY_PHONE || patientPhone.length != 4) return null
        return pharmacy.accounts.values.flatMap { it.patients }
            .filter { PATIENT_PHONES[it.patientNumber]?.endsWith(patientPhone) == true }
            .flatMap { it.prescriptions }.firstOrNull { it.rxNumber == rxNumber }
    }

    private fun details(found: List<Pair<String, PharmacyEndpoints.Prescription?>>): JSONObject {
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
        return JSONObject()
            .put("pharmacy", JSONObject().put("facilityId", PharmacyEndpoints.PHARMACY_FACILITY_ID).put("vanityName", "Main Street Pharmacy")
                .put("phoneNumber", JSONObject().put("areaCode", PHARMACY_PHONE.take(3)).put("phoneNumber", PHARMACY_PHONE.drop(3)))
                .put("address", JSONObject().put("address1", "100 Main Street").put("city", "Cincinnati").put("state", "OH").put("zipCode", "45202"))
                .put("onlineOrderingEnabled", true).put("onlinePaymentsEnabled", true).put("pharmacyTimeZone", "America/New_York"))
            .put("storePromiseTimes", JSONObject()
                .put("soonestTime", display(now.plusHours(2))).put("soonestTimeUTC", utc(now.plusHours(2)))
                .put("defaultTime", display(now.plusHours(4))).put("defaultTimeUTC", utc(now.plusHours(4)))
                .put("soonestTimeWithDoctorCall", display(now.plusDays(1))).put("soonestTimeWithDoctorCallUTC", utc(now.plusDays(1)))
                .put("defaultTimeWithDoctorCall", display(now.plusDays(2))).put("defaultTimeWithDoctorCallUTC", utc(now.plusDays(2))))
            .put("prescriptions", JSONArray(found.map { (rxNumber, rx) ->
                JSONObject().put("rxNumber", rxNumber).put("facilityNum", PharmacyEndpoints.PHARMACY_FACILITY_ID)
                    .put("eligibleForRefill", rx?.refillable == true).put("refillable", rx?.refillable == true)
                    .put("refillStatus", rx?.status ?: "").put("humanReadableMessages", JSONArray(
                        if (rx?.refillable == true) emptyList()
                        else listOf(JSONObject().put("messageType", "error").put("message",
                            if (rx == null) "We couldn't find this prescription." else "This prescription can't be refilled yet."))
                    ))
            }))
            .put("successful", true)
    }

    private fun display(time: LocalDateTime) = time.format(DateTimeFormatter.ofPattern("EEE, MMM d 'at' h:mm a"))

    private fun utc(time: LocalDateTime) = time.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    companion object {
        const val PHARMACY_PHONE = "5135550100"

        /** The patients' phone numbers, by patient number. */
        val PATIENT_PHONES = mapOf("P1001" to "5135550123")
    }
}
