// Stand-in for the pharmacy services behind adding or transferring a prescription, a prescription's
// details, the prescription history and the FSA/HSA digital receipts (/mobilepharmacy/...). It keeps
// each patient's fills in memory: every prescription of PharmacyEndpoints' patients starts with a
// recent fill (none yet while it is in progress) and one from some weeks ago, which was paid online
// and has a digital receipt. An added prescription (a new one or a transfer) joins the patient's
// prescriptions in progress, so it shows in the history, the hub and the Rx tracker; a guest's order
// is kept for the pharmacy to call back. A required field left empty is refused with 400.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class PharmacyPrescriptionEndpoints : BackendArea {
    /** One fill of a prescription; [filledOn] is null while it is in progress; [receiptId] once paid online. */
    class Fill(
        val prescription: PharmacyEndpoints.Prescription,
        val prescriber: String,
        val filledOn: LocalDate?,
        val patientPay: Double,
        val channel: String,
        val receiptId: String? = null,
    )

    /** Fills by patient number, the newest first; a patient's are made on first use. */
    val fills = ConcurrentHashMap<String, MutableList<Fill>>()

    /** The orders that guests sent (the request bodies). */
    val guestOrders = CopyOnWriteArrayList<JSONObject>()
    private val nextRxNumber = AtomicInteger(6100000)
    private lateinit var backend: Backend
    private val pharmacy get() = backend.area(PharmacyEndpoints::class.java)

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "/mobilepharmacy/add-prescription", ::addPrescription)
        backend.handle("GET", "/mobilepharmacy/add-prescription/promise-times/{facilityId}") { request ->
            if (request.params["facilityId"] != PharmacyEndpoints.PHARMACY_FACILITY_ID) return@handle Reply.error(404, "unknown pharmacy")
            val now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
            Reply.json(200, JSONObject().put("soonestTime", time(now.plusHours(2))).put("defaultTime", time(now.plusHours(4)))
                .put("soonestTimeWithDoctorCall", time(now.plusDays(1))).put("defaultTimeWithDoctorCall", time(now.plusDays(2))))
        }
        backend.handle("GET", "/mobilepharmacy/add-prescription/recent-pharmacies/{patientNumber}") { request ->
            val fills = patientFills(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, JSONObject().put("items", JSONArray(if (fills.isEmpty()) emptyList() else listOf(pharmacyJson()))))
        }
        backend.handle("GET", "/mobilepharmacy/transaction-history/{patientNumber}") { request ->
            val fills = patientFills(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val (recent, past) = fills.partition { it.filledOn == null || it.filledOn.isAfter(LocalDate.now().minusDays(RECENT_DAYS)) }
            Reply.json(200, JSONObject().put("recentOrders", JSONArray(recent.map(::historyJson)))
                .put("pastOrders", JSONArray(past.map(::historyJson))))
        }
        backend.handle("GET", "/mobilepharmacy/prescription-details/{patientNumber}/{rxRecordNumber}") { request ->
            val fills = patientFills(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val events = fills.filter { "R${it.prescription.rxNumber}" == request.params["rxRecordNumber"] }
            if (events.isEmpty()) return@handle Reply.error(404, "no such prescription")
            Reply.json(200, detailsJson(patient(request)!!, events))
        }
        backend.handle("GET", "/mobilepharmacy/transaction-history/receipts/{patientNumber}") { request ->
            val fills = patientFills(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            Reply.json(200, JSONObject().put("digitalReceipts", JSONArray(
                fills.filter { it.receiptId != null }.groupBy { it.receiptId!! }.map { (id, paid) -> receiptJson(id, paid) }
            )))
        }
        backend.handle("GET", "/mobilepharmacy/transaction-history/receipt/{patientNumber}/{orderId}") { request ->
            val fills = patientFills(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val paid = fills.filter { it.receiptId == request.params["orderId"] }
            if (paid.isEmpty()) return@handle Reply.error(404, "no such receipt")
            Reply.json(200, receiptJson(paid.first().receiptId!!, paid).put("tax", 0.0).put("feesTotal", 0.0)
                .put("fees", JSONArray()).put("pharmacy", pharmacyJson())
                .put("prescriptions", JSONArray(paid.map { JSONObject().put("description", it.prescription.drugName)
                    .put("subDescription", "Rx ${it.prescription.rxNumber}").put("amount", it.patientPay) })))
        }
    }

    /** Adds the order's prescriptions to the signed-in patient, or keeps a guest's order. */
    private fun addPrescription(request: Request): Reply {
        val order = request.json()
        val prescriptions = order.optJSONArray("prescriptions") ?: JSONArray()
        val missing = (0 until prescriptions.length()).map(prescriptions::getJSONObject).flatMap { item ->
            listOf("medName", "contactName", "contactPhone").filter { item.optString(it).isBlank() }
        } + listOf("facilityId").filter { order.optString("type") == "RETAIL" && order.optString(it).isBlank() }
        if (prescriptions.length() == 0 || missing.isNotEmpty()) {
            return Reply.error(400, "required: ${missing.ifEmpty { listOf("prescriptions") }.joinToString()}")
        }
        val reply = JSONObject().put("type", order.optString("type")).put("facilityId", order.optString("facilityId"))
        if (order.has("patient")) {
            guestOrders += order
            return Reply.json(200, reply)
        }
        val fills = patientFills(request, order.optString("patientNumber")) ?: return Reply.error(401, "no verified pharmacy session")
        val patient = patient(request, order.optString("patientNumber"))!!
        (0 until prescriptions.length()).map(prescriptions::getJSONObject).forEach { item ->
            val prescription = PharmacyEndpoints.Prescription(nextRxNumber.getAndIncrement().toString(), item.getString("medName"),
                "IN_PROGRESS", refillable = false)
            patient.prescriptions += prescription
            fills.add(0, Fill(prescription, item.getString("contactName"), null, 0.0, "Mobile"))
        }
        return Reply.json(200, reply)
    }

    private fun patient(request: Request, number: String? = request.params["patientNumber"]): PharmacyEndpoints.Patient? =
        pharmacy.verifiedAccount(request)?.patients?.firstOrNull { it.patientNumber == number }

    /** The fills of the request's patient, when the pharmacy session's account holds that patient. */
    private fun patientFills(request: Request, number: String? = request.params["patientNumber"]): MutableList<Fill>? {
        val patient = patient(request, number) ?: return null
        return fills.getOrPut(patient.patientNumber) {
            val today = LocalDate.now()
            CopyOnWriteArrayList(patient.prescriptions.map {
                Fill(it, "Dr. Morgan Lee", today.minusDays(5).takeUnless { _ -> it.status == "IN_PROGRESS" }, 10.0, "Pickup")
            } + patient.prescriptions.map {
                Fill(it, "Dr. Morgan Lee", today.minusDays(60), 12.5, "Pickup", receiptId = "PAY-${patient.patientNumber}-1")
            })
        }
    }

    private fun historyJson(fill: Fill) = JSONObject()
        .put("rxNumber", fill.prescription.rxNumber)
        .put("rxRecordNum", "R${fill.prescription.rxNumber}")
        .put("dispensedProduct", JSONObject().put("drugName", fill.prescription.drugName))
        .put("fillStatus", if (fill.filledOn == null) fill.prescription.status else "SOLD")
        .put("humanReadableFillStatus", if (fill.filledOn == null) "In Progress" else "Picked Up")
        .put("patientPay", fill.patientPay)
        .put("formattedPatientPay", "$%.2f".format(fill.patientPay))
        .put("totalBilledAmt", fill.patientPay * 4)
        .put("lastFilledDateAsDate", fill.filledOn?.format(DATE) ?: JSONObject.NULL)
        .put("lastFilledDate", fill.filledOn?.let { JSONArray(listOf(it.year, it.monthValue, it.dayOfMonth)) } ?: JSONObject.NULL)
        .put("fillDispenseQuantity", "30")
        .put("prescriberDetails", JSONObject().put("fullName", fill.prescriber))
        .put("lastFillDaysSupply", "30")
        .put("sourceOfFill", fill.channel)
        .put("insurers", JSONArray(listOf(JSONObject().put("name", INSURER))))
        .put("facilityID", PharmacyEndpoints.PHARMACY_FACILITY_ID)
        .put("isRecent", fill.filledOn == null || fill.filledOn.isAfter(LocalDate.now().minusDays(RECENT_DAYS)))
        .put("isRetail", true)
        .put("shippingInfo", JSONObject())

    private fun detailsJson(patient: PharmacyEndpoints.Patient, events: List<Fill>) = JSONObject()
        .put("patientName", "${patient.firstName} ${patient.lastName}")
        .put("prescriber", JSONObject().put("fullName", events.first().prescriber))
        .put("drugName", events.first().prescription.drugName)
        .put("rxNumber", events.first().prescription.rxNumber)
        .put("drugDirections", "Take as directed")
        .put("prescribedDate", events.last().filledOn?.minusDays(1)?.format(DATE) ?: JSONObject.NULL)
        .put("expirationDate", events.last().filledOn?.plusYears(1)?.format(DATE) ?: JSONObject.NULL)
        .put("refillsRemainingCount", if (events.first().prescription.refillable) 3 else 0)
        .put("nextRefillDueDate", events.first().filledOn?.plusDays(30)?.format(DATE) ?: JSONObject.NULL)
        .put("fillLocation", pharmacyJson())
        .put("refillEvents", JSONArray(events.filter { it.filledOn != null }.map {
            JSONObject().put("formattedFillDate", it.filledOn!!.format(DATE)).put("amountPaidByPatient", "%.2f".format(it.patientPay))
                .put("productName", it.prescription.drugName).put("quantity", "30").put("daysOfSupply", "30")
                .put("fillChannel", it.channel).put("insuranceNameList", JSONArray(listOf(INSURER)))
        }))
        .put("isRetail", true)
        .put("success", true)

    private fun receiptJson(orderId: String, paid: List<Fill>) = JSONObject()
        .put("orderId", orderId)
        .put("receiptDate", paid.first().filledOn!!.atTime(10, 30).atZone(ZoneId.of("America/New_York")).format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
        .put("orderType", "PICKUP")
        .put("prescriptionsCount", paid.size)
        .put("total", paid.sumOf { it.patientPay })
        .put("pharmacyName", PHARMACY_NAME)
        .put("paymentCardType", "VISA")
        .put("paymentCardNumber", "1111")

    private fun pharmacyJson() = JSONObject().put("facilityId", PharmacyEndpoints.PHARMACY_FACILITY_ID).put("vanityName", PHARMACY_NAME)
        .put("phoneNumber", JSONObject.NULL).put("address", JSONObject().put("address1", "100 Main Street")
            .put("city", "Cincinnati").put("state", "OH").put("zipCode", "45202"))
        .put("onlineOrderingEnabled", true).put("onlinePaymentsEnabled", true).put("pharmacyTimeZone", "America/New_York")

    private fun time(time: LocalDateTime) = time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    companion object {
        const val RECENT_DAYS = 30L
        const val PHARMACY_NAME = "Main Street Pharmacy"
        const val INSURER = "Acme Health"
        private val DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }
}
