// Stand-in for the pharmacy's auto refill enrollment (/mobilepharmacy/autorefills/info and /enroll)
// over PharmacyEndpoints' patients: a patient of the verified pharmacy session is told whether they
// are enrolled and which pharmacy would fill their refills; enrolling at that pharmacy records them
// (the patient profile then shows them enrolled). State in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class PharmacyAutoRefillEndpoints : BackendArea {
    /** The patients enrolled in auto refill: the pharmacy (facility id) of each, by patient number. */
    val enrolled = ConcurrentHashMap<String, String>()
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "/mobilepharmacy/autorefills/info") { request ->
            withPatient(request) { patientNumber ->
                Reply.json(200, JSONObject().put("patientNumber", patientNumber)
                    .put("isPatientEnrolledForAutoRefill", enrolled.containsKey(patientNumber))
                    .put("autoRefillPharmacy", backend.area(PharmacyEndpoints::class.java).pharmacyJson()))
            }
        }
        backend.handle("POST", "/mobilepharmacy/autorefills/enroll") { request ->
            withPatient(request) { patientNumber ->
                val body = request.json()
                if (body.optString("facilityId") != PharmacyEndpoints.PHARMACY_FACILITY_ID) {
                    return@withPatient Reply.error(404, "unknown pharmacy")
                }
                if (body.optBoolean("enrollForAutoRefill", true)) enrolled[patientNumber] = body.optString("facilityId")
                else enrolled -= patientNumber
                Reply.json(200, JSONObject().put("isSuccessful", true).put("errorMessage", JSONObject.NULL))
            }
        }
    }

    /** Runs [handler] for the request's patient (by its patientNumber) of the verified pharmacy session's account. */
    private fun withPatient(request: Request, handler: (String) -> Reply): Reply {
        val account = backend.area(PharmacyEndpoints::class.java).verifiedAccount(request)
            ?: return Reply.error(401, "no verified pharmacy session")
        val patientNumber = request.json().optString("patientNumber")
        if (account.patients.none { it.patientNumber == patientNumber }) return Reply.error(404, "no such patient")
        return handler(patientNumber)
    }
}
