// Stand-in for the pharmacy's refill services (/mobilepharmacy/refills/..., the refill orders and
// shipping methods). It reads and changes PharmacyEndpoints' patients: a patient's prescriptions come
// grouped as ready to refill or not yet refillable; an order summary gives the pharmacy and the pickup
// times of the next days; a retail or mail order of refillable prescriptions puts each in progress
// (no longer refillable), so the hub, the Rx tracker and the history show it; asking for one that is
// not refillable, or with no prescriptions, is refused with 400. Hidden refills are kept per Rx number.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class PharmacyRefillEndpoints : BackendArea {
    /** The refill orders placed, by order id: the Rx numbers each refilled. */
    val orders = ConcurrentHashMap<String, List<String>>()

    /** The Rx numbers whose refills the patient hid. */
    val hidden: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val nextOrder = AtomicInteger(1)
    private lateinit var backend: Backend
    private val pharmacy get() = backend.area(PharmacyEndpoints::class.java)

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "/mobilepharmacy/refills/retail/{patientNumber}", ::refills)
        backend.handle("GET", "/mobilepharmacy/refills/mail-order/{patientNumber}", ::refills)
        backend.handle("POST", "/mobilepharmacy/refills/retail/order-summary") { request ->
            val account = pharmacy.verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val order = request.json()
            if (order.optString("facilityId") != PharmacyEndpoints.PHARMACY_FACILITY_ID) return@handle Reply.error(404, "unknown pharmacy")
            val items = order.optJSONArray("patientRxRecordNumbers") ?: JSONArray()
            val wanted = (0 until items.length()).map { items.getJSONObject(it).optString("rxRecordNumber") }
            if (wanted.isEmpty() || wanted.any { record -> prescriptions(account).none { (_, rx) -> "R${rx.rxNumber}" == record && rx.refillable } }) {
                return@handle Reply.error(400, "not refillable")
            }
            val days = (1L..3L).map { LocalDate.now().plusDays(it) }
            Reply.json(200, JSONObject()
                .put("pharmacy", pharmacy.refillJson(account.patients.first(), prescriptions(account).first().second).getJSONObject("fillLocation"))
                .put("promiseTimeV2", JSONObject().put("minDate", days.first().toString()).put("maxDate", days.last().toString())
                    .put("days", JSONArray(days.map { day -> JSONObject().put("date", day.toString()).put("hours", JSONArray(listOf("10:00", "14:00", "18:00"))) }))))
        }
        backend.handle("POST", "/mobilepharmacy/orders/submit-retail-order", ::submit)
        backend.handle("POST", "/mobilepharmacy/refills/mail-order/orders", ::submit)
        backend.handle("POST", "/mobilepharmacy/refills/visibility-update") { request ->
            pharmacy.verifiedAccount(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val update = request.json()
            if (update.optBoolean("isHidden")) hidden += update.optString("rxNumber") else hidden -= update.optString("rxNumber")
            Reply.json(200, JSONObject().put("success", true))
        }
        backend.handle("GET", "/mobilepharmacy/shipping-methods") {
            Reply.json(200, JSONArray(listOf(
                JSONObject().put("shippingMethodId", "1").put("shippingCharge", "0.00").put("code", "STANDARD")
                    .put("description", "Standard (5-7 business days)").put("defaultShippingMethod", true),
                JSONObject().put("shippingMethodId", "2").put("shippingCharge", "9.99").put("code", "EXPRESS")
                    .put("description", "Express (2 business days)").put("defaultShippingMethod", false),
            )))
        }
    }

    /** The patient's prescriptions: those that may be refilled first, then the others. */
    private fun refills(request: Request): Reply {
        val account = pharmacy.verifiedAccount(request) ?: return Reply.error(401, "no verified pharmacy session")
        val patient = account.patients.firstOrNull { it.patientNumber == request.params["patientNumber"] }
            ?: return Reply.error(404, "no such patient")
        val (ready, notReady) = patient.prescriptions.partition { it.refillable }
        return Reply.json(200, JSONArray(listOf(READY to ready, NOT_READY to notReady).filter { it.second.isNotEmpty() }.map { (name, list) ->
            JSONObject().put("name", name).put("refills", JSONArray(list.map {
                pharmacy.refillJson(patient, it).put("hidden", it.rxNumber in hidden)
            }))
        }))
    }

    /** Places a refill order: each prescription must be the account's and refillable; each goes in progress. */
    private fun submit(request: Request): Reply {
        val account = pharmacy.verifiedAccount(request) ?: return Reply.error(401, "no verified pharmacy session")
        val items = request.json().optJSONArray("orderRefillPrescriptions") ?: JSONArray()
        val refilled = (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            prescriptions(account).firstOrNull { (patient, rx) ->
                patient.patientNumber == item.optString("patientNum") && rx.rxNumber == item.optString("rxNumber") && rx.refillable
            }?.second ?: return Reply.json(400, JSONObject().put("errorMessage", "Rx ${item.optString("rxNumber")} can't be refilled"))
        }
        if (refilled.isEmpty()) return Reply.json(400, JSONObject().put("errorMessage", "no prescriptions to refill"))
        refilled.forEach {
            it.status = "IN_PROGRESS"
            it.refillable = false
        }
        val orderId = "RF-${nextOrder.getAndIncrement()}"
        orders[orderId] = refilled.map { it.rxNumber }
        return Reply.json(200, JSONObject().put("successful", true).put("orderId", orderId))
    }

    private fun prescriptions(account: PharmacyEndpoints.Account) =
        account.patients.flatMap { patient -> patient.prescriptions.map { patient to it } }

    companion object {
        const val READY = "Ready to Refill"
        const val NOT_READY = "Not Yet Refillable"
    }
}
