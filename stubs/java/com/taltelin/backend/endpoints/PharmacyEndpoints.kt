// Stand-in for the pharmacy services behind the app's pharmacy track (/mobilepharmacy/...): pharmacy
// accounts in memory, linked to the identity stand-in's shoppers, each with its patients and their
// prescriptions (the menu's status summary counts them by status). Web sign-in with the shopper's
// OAuth token opens a pharmacy session (the `sessionId` header of later calls); a session from a
// device that is not trusted must answer a security question before the patient profiles are given;
// three wrong answers lock the account. Answering with the "private" option trusts the account's
// device, so its next sign-in needs no question. The Rx tracker gives a patient's prescriptions by
// status, for a tracking link (a text message's link) once the patient's date of birth is given, or
// for the signed-in account.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class PharmacyEndpoints : BackendArea {
    class SecurityQuestion(val id: String, val question: String, val groupNumber: Int, val answer: String)

    class Patient(
        val patientNumber: String,
        val firstName: String,
        val lastName: String,
        val relationshipType: String,
        val dob: String,
        var active: Boolean = true,
        val prescriptions: MutableList<Prescription> = mutableListOf(),
        /** The patient's addresses, as the profile gives them (see PharmacyProfileEndpoints, which edits them). */
        val addresses: MutableList<JSONObject> = mutableListOf(),
        /** The contact and notification settings the patient last saved, or null for the account's defaults. */
        var notificationSettings: JSONObject? = null,
        var loyaltyCardNumber: String? = null,
    )

    /**
     * A prescription; [status] is READY_FOR_PICKUP, IN_PROGRESS, DELIVERY or ON_HOLD, [refillable] when a refill may be
     * asked for; one with a [patientPay] may be paid online until it is [paid], and a ready one delivered.
     */
    class Prescription(val rxNumber: String, val drugName: String, var status: String, var refillable: Boolean,
                       val patientPay: Double? = null, var paid: Boolean = false)

    class Account(
        val email: String,
        val questions: List<SecurityQuestion>,
        val patients: MutableList<Patient>,
        var locked: Boolean = false,
        var wrongAnswers: Int = 0,
        var trustedDevice: Boolean = false,
    )

    private class Session(val account: Account, var verified: Boolean)

    /** The patients that each Rx tracker link (as a text message gives it) tracks. */
    val trackingLinks = ConcurrentHashMap<String, Patient>()

    /** Pharmacy accounts by the shopper's e-mail; a shopper with none is not linked. */
    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private lateinit var backend: Backend

    init {
        addAccount(Account(
            IdentityEndpoints.SHOPPER_EMAIL,
            listOf(
                SecurityQuestion("q1", "What was the name of your first pet?", 1, "Biscuit"),
                SecurityQuestion("q2", "In what city were you born?", 2, "Cincinnati"),
                SecurityQuestion("q3", "What is your favorite food?", 3, "Pasta"),
            ),
            mutableListOf(Patient("P1001", "Sam", "Shopper", "SELF", "1985-04-12", prescriptions = mutableListOf(
                Prescription("6012345", "Amoxicillin 500 MG Capsule", "READY_FOR_PICKUP", refillable = false, patientPay = 12.5),
                Prescription("6012346", "Lisinopril 10 MG Tablet", "IN_PROGRESS", refillable = false, patientPay = 4.25),
                Prescription("6012347", "Atorvastatin 20 MG Tablet", "READY_FOR_PICKUP", refillable = true),
            ), addresses = mutableListOf(PharmacyProfileEndpoints.address("A1001", "Home", "12 Elm Street", "Cincinnati", "OH", "45202")))),
        ))
    }

    fun addAccount(account: Account) {
        accounts[account.email.lowercase()] = account
        account.patients.forEach { trackingLinks["rx-${it.patientNumber.lowercase()}"] = it }
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "/mobilepharmacy/security/websignin", ::webSignIn)
        backend.handle("GET", "/mobilepharmacy/security/questions") { request ->
            val session = session(request) ?: return@handle Reply.error(401, "no pharmacy session")
            Reply.json(200, JSONArray(session.account.questions.map {
                JSONObject().put("id", it.id).put("question", it.question).put("groupNumber", it.groupNumber)
            }))
        }
        backend.handle("POST", "/mobilepharmacy/security/validate", ::validate)
        backend.handle("GET", "/mobilepharmacy/patient-profiles") { request ->
            val session = verifiedSession(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, JSONArray(session.account.patients.map { profile(session.account, it) }))
        }
        backend.handle("GET", "/mobilepharmacy/refills/menu") { request ->
            val session = verifiedSession(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, statusSummary(session.account))
        }
        backend.handle("GET", "/mobilepharmacy/patient-profiles/active") { request ->
            val session = verifiedSession(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, JSONObject().put("isActive", session.account.patients.any { it.active }))
        }
        backend.handle("POST", "/mobilepharmacy/rx-tracker/link-status", ::linkStatus)
        backend.handle("GET", "/mobilepharmacy/rx-tracker/status") { request ->
            val session = verifiedSession(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, refillGroups(session.account.patients))
        }
    }

    /** A tracking link's status; its prescriptions only once the patient's date of birth is given right. */
    private fun linkStatus(request: Request): Reply {
        val body = request.json()
        val patient = trackingLinks[body.optString("linkData")]
            ?: return Reply.json(200, JSONObject().put("valid", false).put("patientFirstName", "").put("message", "Unknown link"))
        val reply = JSONObject().put("valid", true).put("patientFirstName", patient.firstName)
        // The tracker's date of birth screen sends the date as typed, MM/dd/yyyy.
        val (year, month, day) = patient.dob.split("-")
        return if (body.optString("dob") != "$month/$day/$year") {
            Reply.json(200, reply.put("dobRequired", true).put("message", "Enter the patient's date of birth"))
        } else {
            Reply.json(200, reply.put("dobRequired", false).put("message", "").put("refillGroups", refillGroups(listOf(patient))))
        }
    }

    /** The patients' prescriptions grouped by status, as the Rx tracker shows them. */
    private fun refillGroups(patients: List<Patient>): JSONArray = JSONArray(
        patients.flatMap { patient -> patient.prescriptions.map { patient to it } }
            .groupBy { (_, prescription) -> prescription.status }
            .map { (status, prescriptions) ->
                JSONObject().put("category", TRACKER_CATEGORIES[status] ?: status).put("prescriptions", JSONArray(
                    prescriptions.map { (patient, prescription) -> refillJson(patient, prescription) }
                ))
            }
    )

    /** A prescription as the refill and Rx tracker services give it. */
    fun refillJson(patient: Patient, prescription: Prescription): JSONObject = JSONObject()
        .put("rxNumber", prescription.rxNumber)
        .put("rxRecordNumber", "R${prescription.rxNumber}")
        .put("rxFillSequence", "1")
        .put("refillStatus", prescription.status)
        .put("drugName", prescription.drugName)
        .put("patientNumber", patient.patientNumber)
        .put("patient", JSONObject().put("personInfo", JSONObject().put("firstName", patient.firstName)
            .put("lastName", patient.lastName).put("fullName", "${patient.firstName} ${patient.lastName}")
            .put("relationship", patient.relationshipType)))
        .put("fillLocation", pharmacyJson())
        .put("facilityId", PHARMACY_FACILITY_ID)
        .put("patientPayNullable", prescription.patientPay ?: JSONObject.NULL)
        .put("allowPayment", prescription.patientPay != null && !prescription.paid)
        .put("allowDelivery", prescription.status == "READY_FOR_PICKUP" && !prescription.paid)
        .put("refillable", prescription.refillable)
        .put("hidden", false)

    /** The one pharmacy that fills every prescription, as the pharmacy services give it. */
    fun pharmacyJson(): JSONObject = JSONObject().put("facilityId", PHARMACY_FACILITY_ID).put("vanityName", "Main Street Pharmacy")
        .put("phoneNumber", JSONObject.NULL).put("address", JSONObject().put("address1", "100 Main Street")
            .put("city", "Cincinnati").put("state", "OH").put("zipCode", "45202"))
        .put("onlineOrderingEnabled", true).put("onlinePaymentsEnabled", true).put("delivery", true).put("pharmacyTimeZone", "America/New_York")

    private fun session(request: Request): Session? =
        request.headers["sessionid"]?.let { sessions[it] }?.takeUnless { it.account.locked }

    private fun verifiedSession(request: Request): Session? = session(request)?.takeIf { it.verified }

    /** The account of the request's pharmacy session once its security question is answered, or null. */
    fun verifiedAccount(request: Request): Account? = verifiedSession(request)?.account

    private fun webSignIn(request: Request): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return Reply.error(401, "not signed in")
        val account = accounts[user.email.lowercase()]
        val reply = JSONObject().put("email", user.email).put("accountTemporarilyUnlocked", false)
        return when {
            account == null -> Reply.json(200, reply.put("isLinked", false).put("accountLocked", false))
            account.locked -> Reply.json(200, reply.put("isLinked", true).put("accountLocked", true).put("locked", true)
                .put("message", "Your pharmacy account is locked. Please call your pharmacy to unlock it."))
            else -> {
                val sessionId = UUID.randomUUID().toString()
                sessions[sessionId] = Session(account, verified = account.trustedDevice)
                Reply.json(200, reply.put("isLinked", true).put("accountLocked", false).put("locked", false)
                    .put("invalid", !account.trustedDevice).put("sessionId", sessionId)
                    .put("loginTime", java.time.Instant.now().toString()))
            }
        }
    }

    private fun validate(request: Request): Reply {
        val session = session(request) ?: return Reply.error(401, "no pharmacy session")
        val body = request.json()
        val answers = body.getJSONObject("answerValidationRequest").getJSONArray("request")
        if (answers.length() == 0) return Reply.error(400, "no answer")
        val given = answers.getJSONObject(0)
        val question = session.account.questions.firstOrNull { it.id == given.optString("id") }
            ?: return Reply.error(400, "unknown question")
        val account = session.account
        val valid = question.answer.equals(given.optString("answer").trim(), ignoreCase = true)
        if (valid) {
            account.wrongAnswers = 0
            session.verified = true
            if (body.optString("securityOption") == "private") account.trustedDevice = true
        } else if (++account.wrongAnswers >= MAX_WRONG_ANSWERS) {
            account.locked = true
        }
        return Reply.json(200, JSONObject().put("isValid", valid).put("accountIsLocked", account.locked))
    }

    /** Per patient, how many of their prescriptions are in each status; refillCount counts the refillable ones. */
    private fun statusSummary(account: Account): JSONObject {
        val summary = account.patients.filter { it.prescriptions.isNotEmpty() }.map { patient ->
            JSONObject().put("category", "${patient.firstName} ${patient.lastName}").put("status", JSONArray(
                patient.prescriptions.groupBy { it.status }.map { (status, prescriptions) ->
                    JSONObject().put("name", status.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
                        .put("count", prescriptions.size).put("status", status)
                }
            ))
        }
        return JSONObject().put("statusSummary", JSONArray(summary))
            .put("refillCount", account.patients.sumOf { patient -> patient.prescriptions.count { it.refillable } })
    }

    fun profile(account: Account, patient: Patient): JSONObject {
        val self = patient.relationshipType == "SELF"
        return JSONObject()
            .put("patientNumber", patient.patientNumber)
            .put("firstName", patient.firstName)
            .put("lastName", patient.lastName)
            .put("gender", "F")
            .put("dob", patient.dob)
            .put("relationshipType", patient.relationshipType)
            .put("email", account.email)
            .put("notificationSettings", patient.notificationSettings ?: JSONObject().put("patientNumber", patient.patientNumber)
                .put("email", account.email).put("notifyByEmail", true).put("phoneNotification", "noPhoneNotifications"))
            .put("addresses", JSONArray(patient.addresses))
            .put("loyaltyCardNumber", patient.loyaltyCardNumber ?: JSONObject.NULL)
            .put("enrolledForAutoRefill", backend.area(PharmacyAutoRefillEndpoints::class.java).enrolled.containsKey(patient.patientNumber))
            .put("notifyByEmail", true)
            .put("notifyByVoice", false)
            .put("notifyByText", false)
            .put("isMailOrder", false)
            .put("isPrimary", self)
            .put("userName", account.email)
            .put("eprnAccountNumber", "EPRN-${patient.patientNumber}")
    }

    companion object {
        const val MAX_WRONG_ANSWERS = 3
        const val PHARMACY_FACILITY_ID = "01400943"

        /** The Rx tracker's category for each prescription status. */
        val TRACKER_CATEGORIES = mapOf(
            "READY_FOR_PICKUP" to "Ready for Pickup",
            "IN_PROGRESS" to "In Progress",
            "DELIVERY" to "Delivery",
            "ON_HOLD" to "On Hold",
        )
    }
}
