// Stand-in for the retail backend's checkouts service (the v2 checkout of pickup and delivery orders):
// creating a checkout prices the asked line items at the catalog's current prices for the modality (an
// item the catalog doesn't sell that way falls out of the order), with the tax and the totals; a promo
// code (the promo service's codes, CheckoutOrderEndpoints.promoCodes) takes its discount off and a tip is
// added; the total is split to the wallet's default card (or the card the order was placed with); the
// order is placed (activated) with a card of the shopper's wallet, and its items then leave the cart.
// A membership's order (isMembership) holds a plan of the membership stand-in at its price, and placing
// it enrolls the shopper in that plan.
// Nothing is charged. State in memory. It joins the backend stand-in's area registry
// (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class CheckoutsEndpoints : BackendArea {

    /** A line of a checkout: what, how many and at what unit price, with the cart line as it was sent. */
    class Line(val upc: String, val quantity: Int, val price: BigDecimal, val cart: JSONObject)

    /** A checkout of a shopper; ACTIVE once placed with [cardId]. */
    class Checkout(
        val id: String,
        val userId: String,
        val cartId: String?,
        val request: JSONObject,
        val lines: List<Line>,
    ) {
        var status = "DRAFT"
        var versionKey: String = UUID.randomUUID().toString()
        var cardId: String? = null
        val promos = LinkedHashMap<String, BigDecimal>()
        var tip: BigDecimal = BigDecimal("0.00")

        val subtotal: BigDecimal get() = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.price * line.quantity.toBigDecimal() }
        val discount: BigDecimal get() = promos.values.fold(BigDecimal.ZERO, BigDecimal::add).min(subtotal)
        val tax: BigDecimal get() = ((subtotal - discount) * CheckoutOrderEndpoints.TAX_RATE).setScale(2, RoundingMode.HALF_UP)
        val total: BigDecimal get() = subtotal - discount + tax + tip
    }

    /** The checkouts made, by id. */
    val checkouts = ConcurrentHashMap<String, Checkout>()

    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "mobileatlas/v1/checkout/v1/checkouts") { request -> withUser(request) { create(request, it) } }
        backend.handle("PUT", "mobileatlas/v1/checkout/v1/checkouts/{id}") { request -> withUser(request) { update(request, it) } }
        backend.handle("PUT", "payment/v1/checkouts/{id}") { request -> withUser(request) { activate(request, it) } }
    }

    private fun withUser(request: Request, handler: (String) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return error(401, "UNAUTHORIZED", "Sign in to check out.")
        return handler(user.id)
    }

    private fun create(request: Request, userId: String): Reply {
        val body = request.json()
        val modality = body.optString("modalityType")
        val items = body.optJSONArray("lineItems") ?: JSONArray()
        if (items.length() == 0) return error(400, "ALL_ITEMS_EXCLUDED", "Your order holds no items.")
        val products = backend.area(CommerceEndpoints::class.java).products
        // A membership's order holds a plan of the membership service, at its price.
        val plans = if (body.optBoolean("isMembership")) backend.area(MembershipEndpoints::class.java).plans else emptyList()
        val lines = mutableListOf<Line>()
        val fallout = JSONArray()
        for (index in 0 until items.length()) {
            val cart = items.getJSONObject(index).optJSONObject("cart") ?: JSONObject()
            val upc = cart.optString("gtin13")
            val quantity = cart.optInt("quantity")
            val product = products[upc]
            val price = product?.let { it.promoPrices[modality] ?: it.prices[modality] }
                ?: plans.firstOrNull { it.gtin13 == upc }?.renewalPrice?.removePrefix("$")?.toDouble()
            if (price == null) {
                fallout.put(JSONObject().put("gtin13", upc).put("quantity", quantity))
            } else {
                lines += Line(upc, quantity, price.toBigDecimal().setScale(2, RoundingMode.HALF_UP), cart)
            }
        }
        if (fallout.length() > 0) {
            val cause = JSONObject().put("code", "ITEM_FALLOUT").put("title", "Some items are not available")
                .put("reason", "Some items in your cart can't be had for this order.").put("items", fallout)
            return error(400, "ITEM_FALLOUT", "Some items in your cart can't be had for this order.", JSONArray().put(cause))
        }
        val made = Checkout(UUID.randomUUID().toString(), userId, body.optString("cartId").ifBlank { null }, body, lines)
        checkouts[made.id] = made
        return Reply.json(200, response(made))
    }

    /** Applies or removes promo codes, or sets the tip, of a checkout not yet placed. */
    private fun update(request: Request, userId: String): Reply {
        if (request.headers["x-taltelin-checkouts-use-case"] != "UPDATE") {
            return error(400, "UNSUPPORTED_USE_CASE", "Only updating the order is served.")
        }
        val checkout = checkouts[request.params["id"]]?.takeIf { it.userId == userId && it.status == "DRAFT" }
            ?: return error(404, "CHECKOUT_NOT_FOUND", "This order can't be changed any more.")
        val body = request.json()
        val codes = backend.area(CheckoutOrderEndpoints::class.java).promoCodes
        synchronized(checkout) {
            if (body.optString("versionKey") != checkout.versionKey) {
                return error(409, "VERSION_MISMATCH", "This order changed; review it again.")
            }
            val promos = body.optJSONObject("priceAdjustment")?.optJSONArray("promos") ?: JSONArray()
            for (index in 0 until promos.length()) {
                val promo = promos.getJSONObject(index)
                val code = promo.optString("code").trim().uppercase()
                when (promo.optString("action")) {
                    "ADD" -> checkout.promos[code] = codes[code]
                        ?: return error(400, "PROMO_INVALID", "The promo code \"$code\" isn't valid.")
                    "REMOVE" -> checkout.promos.remove(code)
                        ?: return error(400, "PROMO_NOT_APPLIED", "The promo code \"$code\" isn't on this order.")
                    else -> return error(400, "PROMO_INVALID_ACTION", "Unknown promo action")
                }
            }
            body.optJSONObject("paymentDetails")?.optString("gratuityAmount")?.takeIf { it.isNotBlank() }?.let { amount ->
                val tip = amount.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
                    ?: return error(400, "TIP_INVALID", "Enter a tip of zero or more.")
                checkout.tip = tip.setScale(2, RoundingMode.HALF_UP)
            }
            checkout.versionKey = UUID.randomUUID().toString()
            return Reply.json(200, response(checkout))
        }
    }

    private fun activate(request: Request, userId: String): Reply {
        if (request.headers["x-taltelin-checkouts-use-case"] != "ACTIVATE") {
            return error(400, "UNSUPPORTED_USE_CASE", "Only placing the order is served.")
        }
        val checkout = checkouts[request.params["id"]]?.takeIf { it.userId == userId }
            ?: return error(404, "CHECKOUT_NOT_FOUND", "This order couldn't be found.")
        val body = request.json()
        val cardId = body.optJSONObject("paymentDetails")?.optJSONObject("paymentMethods")
            ?.optJSONArray("bankCards")?.optJSONObject(0)?.optJSONObject("card")?.optString("id")
        val card = backend.area(WalletEndpoints::class.java).walletOf(userId).firstOrNull { it.id == cardId }
        synchronized(checkout) {
            if (body.optString("versionKey") != checkout.versionKey) {
                return error(409, "VERSION_MISMATCH", "This order changed; review it again.")
            }
            if (checkout.status != "DRAFT") return error(409, "ALREADY_PLACED", "This order was already placed.")
            if (card == null || card.paymentType != "BANK_CARD") {
                return error(400, "PAYMENT_REQUIRED", "Choose a card from your wallet to pay with.")
            }
            checkout.status = "ACTIVE"
            checkout.cardId = card.id
            checkout.versionKey = UUID.randomUUID().toString()
        }
        // A membership's order, once paid, enrolls the shopper in its plan.
        if (checkout.request.optBoolean("isMembership")) {
            checkout.lines.forEach { backend.area(MembershipEndpoints::class.java).enroll(userId, it.upc) }
        }
        // The placed order's items leave the cart.
        backend.area(CommerceEndpoints::class.java).baskets.values.firstOrNull { it.id == checkout.cartId }?.let { basket ->
            val upcs = checkout.lines.map { it.upc }.toSet()
            synchronized(basket) { basket.lines.keys.removeIf { it.first in upcs } }
        }
        return Reply.json(200, response(checkout))
    }

    private fun response(checkout: Checkout): JSONObject {
        val request = checkout.request
        val lineItems = JSONArray()
        checkout.lines.forEach { line ->
            val amount = line.price * line.quantity.toBigDecimal()
            lineItems.put(
                JSONObject().put("cart", line.cart).put("lockedPrice", false).put("requestedBy", "CUSTOMER")
                    .put("finalPrice", JSONObject().put("amount", amount.toPlainString()).put("subTotal", amount.toPlainString()))
                    .put("validatedPrice", JSONObject().put("regular", line.price.toPlainString()))
            )
        }
        val zero = "0.00"
        val cost = JSONObject()
            .put("itemTotal", checkout.subtotal.toPlainString()).put("taxTotal", checkout.tax.toPlainString())
            .put("total", checkout.total.toPlainString()).put("nonEbtTotal", checkout.total.toPlainString())
            .put("nonEbtItemTotal", checkout.subtotal.toPlainString())
            .put("discountTotal", checkout.discount.toPlainString()).put("gratuityTotal", checkout.tip.toPlainString())
            .put("ebtItemTotal", zero).put("feeTotal", zero)
            .put("ebtTotal", zero).put("yellowTagDiscountTotal", zero).put("surchargeTotal", zero)
        val created = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val checkouts = JSONObject()
            .put("apiVersion", "v1")
            .put("id", checkout.id)
            .put("buyer", request.optJSONObject("buyer") ?: JSONObject())
            .put("created", JSONObject().put("timezone", "UTC").put("value", created))
            .put("fulfillment", fulfillment(request))
            .put("lineItems", lineItems)
            .put("modalityType", request.optString("modalityType"))
            .put("properties", request.optJSONObject("properties") ?: JSONObject())
            .put("priceAdjustment", JSONObject()
                .put("promos", JSONArray(checkout.promos.keys.map { JSONObject().put("code", it).put("couponId", "promo-$it") }))
                .put("coupons", JSONArray(checkout.promos.map { (code, amount) ->
                    JSONObject().put("id", "promo-$code").put("description", "Promo code $code").put("discount", amount.toPlainString())
                        .put("reportCode", 0).put("expiration", JSONObject().put("timezone", "UTC").put("value", created))
                })))
            .put("status", checkout.status)
            .put("summary", JSONObject().put("cost", cost).put("itemCount", checkout.lines.sumOf { it.quantity }))
            .put("taxTransactionId", "tax-" + checkout.id)
            .put("versionKey", checkout.versionKey)
            .put("checksum", checkout.versionKey.hashCode().toString())
        // The total's split over the shopper's payment: the card the order was placed with, else
        // the wallet's default bank card (the card a new order is paid with until another is chosen).
        (checkout.cardId ?: backend.area(WalletEndpoints::class.java).walletOf(checkout.userId)
            .firstOrNull { it.default && it.paymentType == "BANK_CARD" }?.id)?.let { id ->
            checkouts.put("payments", JSONArray().put(JSONObject().put("id", id).put("paymentType", "BANK_CARD")
                .put("amountToAuthorize", checkout.total.toPlainString()).put("displayAmount", "$" + checkout.total.toPlainString())))
        }
        checkout.cardId?.let { id ->
            checkouts.put("paymentDetails", JSONObject().put("ebt", false).put("paymentMethods", JSONObject()
                .put("bankCards", JSONArray().put(JSONObject().put("amount", checkout.total.toPlainString()).put("card", JSONObject().put("id", id))))))
        }
        return JSONObject().put("data", JSONObject().put("checkouts", checkouts))
    }

    /**
     * The order's fulfillment as asked, a pickup order's with the store it is picked up at: the
     * store of the held promise's slot.
     */
    private fun fulfillment(request: JSONObject): JSONObject {
        val fulfillment = JSONObject((request.optJSONObject("fulfillment") ?: JSONObject()).toString())
        if (request.optString("modalityType") != "PICKUP" || fulfillment.has("pickupLocation")) return fulfillment
        val promiseId = fulfillment.optJSONObject("promise")?.optString("id")
        val storeId = promiseId?.let { backend.area(CheckoutEndpoints::class.java).promises[it] }?.firstOrNull()?.storeId
        val store = backend.area(SessionEndpoints::class.java).stores.values
            .firstOrNull { it.locationId == storeId || (storeId == null && request.toString().contains(it.locationId)) }
            ?: return fulfillment
        val address = JSONObject().put("addressLines", JSONArray().put(store.street)).put("cityTown", store.city)
            .put("stateProvince", store.state).put("postalCode", store.postalCode).put("countryCode", "US").put("name", store.vanityName)
        return fulfillment.put("pickupLocation", JSONObject().put("address", address).put("facilityId", store.locationId)
            .put("storeId", store.locationId).put("vanityName", store.vanityName))
    }

    /** An error as the checkouts service gives it: a code, the reason the customer is told, and its causes. */
    private fun error(status: Int, code: String, reason: String, rootCauses: JSONArray? = null) = Reply.json(
        status,
        JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason).put("statusCode", status)
            .apply { rootCauses?.let { put("rootCauses", it) } })
    )
}
