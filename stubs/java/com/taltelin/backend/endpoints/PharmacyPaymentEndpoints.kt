// Stand-in for the pharmacy order services behind the app's pharmacy track (/mobilepharmacy/orders/...):
// each pharmacy account's payment cards in memory (listed, deleted), paying prescriptions online with a
// card, and having ready prescriptions delivered (the options for the patients' address, then the order).
// The account is the one of the request's verified pharmacy session (PharmacyEndpoints). An expired card
// is declined; a paid prescription is no longer due, and a delivered one leaves the pharmacy.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class PharmacyPaymentEndpoints : BackendArea {
    /** A card in a pharmacy wallet; [type] is the wallet's type code (VS, MC, AX, DS...). */
    class Card(
        val cardId: String,
        val type: String,
        val name: String,
        val lastFour: String,
        val month: Int,
        val year: Int,
        val isDefault: Boolean = false,
    ) {
        val expired: Boolean get() = LocalDate.of(year, month, 1).plusMonths(1) <= LocalDate.now()
    }

    /** Cards by pharmacy account e-mail. */
    val wallets = ConcurrentHashMap<String, MutableList<Card>>()
    private lateinit var backend: Backend

    init {
        wallets[IdentityEndpoints.SHOPPER_EMAIL.lowercase()] = mutableListOf(
            Card("card-visa", "VS", "Visa", "1111", 12, 2030, isDefault = true),
            Card("card-mc", "MC", "Mastercard", "4444", 1, 2020),
        )
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "/mobilepharmacy/orders/cards", ::cards)
        backend.handle("GET", "/mobilepharmacy/orders/cards/{cardId}", ::cards)
        backend.handle("POST", "/mobilepharmacy/orders/card/delete/{cardId}") { request ->
            val account = account(request) ?: return@handle Reply.error(401, "no verified pharmacy session")
            val cardId = request.params.getValue("cardId")
            if (wallet(account).removeIf { it.cardId == cardId }) {
                Reply.json(200, JSONObject().put("status", "SUCCESS").put("statusCode", 200)
                    .put("data", JSONObject().put("deleteCard", cardId)))
            } else {
                Reply.error(404, "no card $cardId")
            }
        }
        backend.handle("POST", "/mobilepharmacy/orders/updatepayment", ::pay)
        backend.handle("POST", "/mobilepharmacy/orders/deliveryoptions", ::deliveryOptions)
        backend.handle("POST", "/mobilepharmacy/orders/deliverysubmit", ::submitDelivery)
    }

    private fun account(request: Request) = backend.area(PharmacyEndpoints::class.java).verifiedAccount(request)

    private fun wallet(account: PharmacyEndpoints.Account) = wallets.getOrPut(account.email.lowercase()) { mutableListOf() }

    private fun cards(request: Request): Reply {
        val account = account(request) ?: return Reply.error(401, "no verified pharmacy session")
        return Reply.json(200, JSONObject()
            .put("addUrl", "${backend.baseUrl}/mobilepharmacy/wallet/add")
            .put("editUrl", "${backend.baseUrl}/mobilepharmacy/wallet/edit")
            .put("authAmount", 1.0)
            .put("cards", JSONArray(wallet(account).map { card ->
                JSONObject().put("cardId", card.cardId).put("maskedCardNumber", card.lastFour)
                    .put("cardExpirationMonth", card.month).put("cardExpirationYear", card.year)
                    .put("status", if (card.expired) "EXPIRED" else "ACTIVE").put("default", card.isDefault)
                    .put("billingZipCode", "45202").put("isExpired", card.expired)
                    .put("extendedDetails", JSONObject().put("type", card.type).put("name", card.name)
                        .put("brand", card.name).put("description", card.name).put("issuer", card.name))
                    .put("billingAddress", JSONObject().put("addressLine1", "100 Main Street").put("city", "Cincinnati")
                        .put("state", "OH").put("zipCode", "45202").put("zip", "45202").put("countryCode", "US"))
            })))
    }

    /** The account's prescriptions that the request names (by record number or rx number), or null if one is not theirs. */
    private fun prescriptions(account: PharmacyEndpoints.Account, items: JSONArray, key: String): List<PharmacyEndpoints.Prescription>? {
        val all = account.patients.flatMap { it.prescriptions }
        return (0 until items.length()).map { i ->
            val id = items.getJSONObject(i).optString(key).removePrefix("R")
            all.firstOrNull { it.rxNumber == id } ?: return null
        }
    }

    /** The card must be the account's and not expired; paid prescriptions are no longer due. */
    private fun pay(request: Request): Reply {
        val account = account(request) ?: return Reply.error(401, "no verified pharmacy session")
        val body = request.json()
        val card = wallet(account).firstOrNull { it.cardId == body.optString("cardId") }
        val prescriptions = prescriptions(account, body.getJSONArray("rxRecordDetails"), "rxRecordNum")
        val payable = card != null && !card.expired && !prescriptions.isNullOrEmpty() &&
            prescriptions.all { it.patientPay != null && !it.paid }
        if (payable) prescriptions!!.forEach { it.paid = true }
        return Reply.json(200, JSONObject().put("success", payable))
    }

    /** Delivery to the self patient's address, on the next three days, for ready prescriptions only. */
    private fun deliveryOptions(request: Request): Reply {
        val account = account(request) ?: return Reply.error(401, "no verified pharmacy session")
        val items = request.json().getJSONArray("deliveryOptionRequest")
        val prescriptions = prescriptions(account, items, "rxNumber") ?: return Reply.error(400, "unknown prescription")
        if (prescriptions.any { it.status != "READY_FOR_PICKUP" }) {
            return Reply.json(200, JSONObject().put("deliveryOptions", JSONArray()))
        }
        val patients = (0 until items.length()).map { items.getJSONObject(it).optString("patientNumber") }.distinct()
        // The self patient's first address on the profile; without one there is nowhere to deliver.
        val home = account.patients.firstOrNull { it.relationshipType == "SELF" }?.addresses?.firstOrNull()
            ?: return Reply.json(200, JSONObject().put("deliveryOptions", JSONArray()))
        val address = home.getJSONObject("addressDetails")
        val today = LocalDate.now()
        return Reply.json(200, JSONObject().put("deliveryOptions", JSONArray().put(JSONObject()
            .put("deliveryAddress", JSONObject().put("addressId", home.getString("addressId")).put("address1", address.getString("addressLine1"))
                .put("address2", address.opt("addressLine2")).put("city", address.getString("city")).put("state", address.getString("state"))
                .put("zip", address.getString("zipCode")))
            .put("deliveryFee", 4.99)
            .put("deliveryDates", JSONArray((1L..3L).map { today.plusDays(it).toString() }))
            .put("deliveryWindow", "9am - 5pm")
            .put("patients", JSONArray(patients)))))
    }

    /** Places the order with a card that is not expired: the prescriptions go out for delivery, paid. */
    private fun submitDelivery(request: Request): Reply {
        val account = account(request) ?: return Reply.error(401, "no verified pharmacy session")
        val body = request.json()
        val card = wallet(account).firstOrNull { it.cardId == body.optString("cardId") }
        val prescriptions = prescriptions(account, body.getJSONArray("prescriptions"), "rxNumber")
        val ok = card != null && !card.expired && !prescriptions.isNullOrEmpty() &&
            prescriptions.all { it.status == "READY_FOR_PICKUP" }
        if (ok) prescriptions!!.forEach { it.status = "DELIVERY"; it.paid = true }
        return Reply.json(200, JSONObject().put("isSuccessful", ok))
    }
}
