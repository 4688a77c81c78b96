// Stand-in for the retail backend's mobile checkout service (legacy v6 orders): a draft order is made
// from the signed-in shopper's basket lines at the catalog's current prices (a changed price is
// reported, an item the catalog can't ship falls out), with the chosen shipping fee and the tax; a promo
// code takes its discount off the draft; releasing the order with a card of the shopper's wallet places
// it and takes its lines out of the basket. The placed order becomes the shopper's ship order in progress
// in purchase history (PurchasesEndpoints' orders), under its id as its number: its lines, its
// fulfillment center, tax, shipping fee, promo discount and card. Nothing is charged. State in memory.
// It joins the backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

class CheckoutOrderEndpoints : BackendArea {

    /** An order line: what, how many and at what unit price. */
    class Line(val upc: String, val title: String, val quantity: Int, val price: BigDecimal)

    /** An order of a shopper; [placed] once it is released with [cardId]. */
    class Order(
        val id: String,
        val userId: String,
        val basketId: String,
        val lines: List<Line>,
        val fee: BigDecimal,
        val shipping: JSONObject?,
        /** Where the order ships from: the fulfillment center the request names. */
        val fulfillment: String = CheckoutEndpoints.SHIP_CENTER,
    ) {
        val promos = LinkedHashMap<String, BigDecimal>()
        var placed = false
        var cardId: String? = null

        val subtotal: BigDecimal get() = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.price * line.quantity.toBigDecimal() }
        val discount: BigDecimal get() = promos.values.fold(BigDecimal.ZERO, BigDecimal::add).min(subtotal)
        val tax: BigDecimal get() = ((subtotal - discount) * TAX_RATE).setScale(2, RoundingMode.HALF_UP)
        val total: BigDecimal get() = subtotal - discount + fee + tax
    }

    /** The promo codes the service knows: code to the amount it takes off. */
    val promoCodes = ConcurrentHashMap(mapOf("SAVE5" to BigDecimal("5.00"), "WELCOME10" to BigDecimal("10.00")))

    /** The orders made, by id. */
    val orders = ConcurrentHashMap<String, Order>()

    private val nextId = AtomicLong(100000000000000000L)
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "mobilecheckout/api/v6/order/create") { request -> withUser(request) { create(request, it) } }
        backend.handle("PUT", "mobilecheckout/api/v1/order/apply/promocode") { request -> withUser(request) { promo(request, it) } }
        backend.handle("POST", "mobilecheckout/api/v6/order/release") { request -> withUser(request) { release(request, it) } }
    }

    private fun withUser(request: Request, handler: (String) -> Reply): Reply {
        if (request.headers["x-applicationauthorizationtoken"] != APPLICATION_TOKEN) {
            return userError(401, "auth", "auth.unknown-application", "Unknown application")
        }
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return userError(401, "auth", "auth.signed-out", "Sign in to check out.")
        return handler(user.id)
    }

    private fun create(request: Request, userId: String): Reply {
        val order = request.json().optJSONObject("order") ?: return userError(400, "order", "order.invalid", "No order")
        val basketId = order.optString("basketId")
        val commerce = backend.area(CommerceEndpoints::class.java)
        val basket = commerce.baskets.values.firstOrNull { it.id == basketId }
            ?: return userError(400, "order", "order.basket-not-found", "Your cart couldn't be found.")
        val inBasket = synchronized(basket) { basket.lines.keys.map { it.first }.toSet() }
        val items = order.optJSONArray("items") ?: JSONArray()
        if (items.length() == 0) return userError(400, "order", "order.no-items", "Your order holds no items.")
        val modality = order.optString("fulfillmentType", "SHIP")
        val lines = mutableListOf<Line>()
        val unavailable = mutableListOf<String>()
        val priceChanges = JSONArray()
        for (index in 0 until items.length()) {
            val item = items.getJSONObject(index)
            val upc = item.optString("upc")
            val product = commerce.products[upc]
            val price = product?.let { it.promoPrices[modality] ?: it.prices[modality] }
            if (product == null || price == null || upc !in inBasket) {
                unavailable += upc
                continue
            }
            val current = price.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            val priceInfo = item.optJSONObject("priceInfo") ?: JSONObject()
            val asked = (priceInfo.opt("promoPrice").takeIf { it is Number } ?: priceInfo.opt("regularPrice")) as? Number
            if (asked != null && asked.toDouble().toBigDecimal().setScale(2, RoundingMode.HALF_UP) != current) {
                val delta = current - asked.toDouble().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                priceChanges.put(JSONObject().put("upc", upc).put("priceDelta", delta.toPlainString()))
            }
            lines += Line(upc, product.title, item.optInt("quantity"), current)
        }
        if (unavailable.isNotEmpty()) {
            val code = if (unavailable.size == 1) "item.not-available.single" else "item.not-available.multiple"
            val message = if (unavailable.size == 1) "An item in your cart can't be shipped." else "Some items in your cart can't be shipped."
            return userError(400, "item", code, message, JSONArray(unavailable.map { JSONObject().put("upc", it) }))
        }
        val shipping = order.optJSONObject("shippingOption")
        val fee = shipping?.optDouble("costValue", 0.0)?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal("0.00")
        val center = order.optJSONObject("modality")?.optString("fallbackFulfillment").orEmpty().ifBlank { CheckoutEndpoints.SHIP_CENTER }
        val made = Order(nextId.incrementAndGet().toString() + "03", userId, basketId, lines, fee, shipping, center)
        orders[made.id] = made
        return Reply.json(200, orderJson(made).put("priceChanges", priceChanges))
    }

    private fun promo(request: Request, userId: String): Reply {
        val body = request.json()
        val order = orders[body.optString("orderId")]?.takeIf { it.userId == userId && !it.placed }
            ?: return userError(404, "order", "order.not-found", "This order can't be changed any more.")
        val promo = body.optJSONObject("promoCode") ?: JSONObject()
        val code = promo.optString("code").trim().uppercase()
        synchronized(order) {
            when (promo.optString("action")) {
                "ADD" -> {
                    val amount = promoCodes[code]
                        ?: return userError(400, "promo", "promo.invalid", "The promo code \"$code\" isn't valid.")
                    if (code in order.promos) {
                        return userError(400, "promo", "promo.already-applied", "The promo code \"$code\" is already applied.")
                    }
                    order.promos[code] = amount
                }
                "REMOVE" -> order.promos.remove(code)
                    ?: return userError(400, "promo", "promo.not-applied", "The promo code \"$code\" isn't on this order.")
                else -> return userError(400, "promo", "promo.invalid-action", "Unknown promo action")
            }
            return Reply.json(200, orderJson(order))
        }
    }

    private fun release(request: Request, userId: String): Reply {
        val body = request.json()
        val order = orders[body.optString("orderId")]?.takeIf { it.userId == userId }
            ?: return detailError(404, "store", "This order couldn't be found.")
        val cardId = body.optJSONObject("paymentMethod")?.optString("id")
        val card = backend.area(WalletEndpoints::class.java).walletOf(userId).firstOrNull { it.id == cardId }
        synchronized(order) {
            if (order.placed) return detailError(409, "retry", "This order was already placed.")
            if (card == null || card.paymentType != "BANK_CARD") {
                return detailError(409, "payment", "Choose a card from your wallet to pay with.")
            }
            order.placed = true
            order.cardId = card.id
        }
        // The placed order's items leave the cart.
        backend.area(CommerceEndpoints::class.java).baskets.values.firstOrNull { it.id == order.basketId }?.let { basket ->
            val upcs = order.lines.map { it.upc }.toSet()
            synchronized(basket) { basket.lines.keys.removeIf { it.first in upcs } }
        }
        // The placed order is the shopper's ship order in progress, placed now by the scheduling clock.
        val scheduling = backend.area(CheckoutEndpoints::class.java)
        backend.area(PurchasesEndpoints::class.java).placeOrder(userId, "Ship", order.fulfillment,
            scheduling.vendor(order.fulfillment, CheckoutEndpoints.SHIP).optString("name"),
            order.lines.map { PurchasesEndpoints.Item(it.upc, it.title, it.quantity, it.price.toDouble()) },
            created = ZonedDateTime.now(scheduling.clock), orderNo = order.id).apply {
            tax = order.tax.toDouble()
            fee = order.fee.toDouble()
            discount = order.discount.toDouble()
            this.cardId = order.cardId
        }
        return Reply.json(200, JSONObject().put("orderId", order.id).put("orderAmount", order.total.toDouble()))
    }

    private fun orderJson(order: Order): JSONObject {
        val adjustments = JSONArray()
        order.promos.forEach { (code, amount) ->
            adjustments.put(adjustment("PROMO", code, amount.negate()).put("description", "Promo code $code"))
        }
        if (order.fee.signum() > 0) adjustments.put(adjustment("FEE", "Shipping", order.fee))
        adjustments.put(adjustment("TAX", "Sales tax", order.tax))
        return JSONObject()
            .put("orderId", order.id)
            .put("adjustments", adjustments)
            .put("alreadyAuthorized", false)
            .put("orderSubTotal", order.subtotal.toDouble())
            .put("orderTotal", order.total.toDouble())
            .put("itemWarnings", JSONObject().put("prop65", JSONArray()))
            .put("sellerShipping", JSONArray().apply {
                // The shipping the order's own store sends, by the method chosen.
                order.shipping?.let {
                    put(JSONObject().put("vendorId", SHIP_VENDOR).put("vendorName", "Taltelin").put("shippingCost", order.fee.toDouble())
                        .put("shippingMethod", JSONObject().put("code", it.opt("code")?.toString()).put("description", it.optString("name"))))
                }
            })
    }

    private fun adjustment(type: String, name: String, amount: BigDecimal) = JSONObject()
        .put("orderAdjustmentType", type).put("adjustmentName", name).put("adjustmentAmount", amount.toDouble())

    /** An error as the create-order and promo calls give it: what the customer is told, and about what. */
    private fun userError(status: Int, area: String, code: String, message: String, entities: JSONArray? = null) =
        Reply.json(status, JSONObject().put("userInfo", JSONObject().put("problemArea", area).put("code", code)
            .put("title", "We couldn't update your order").put("message", message)
            .apply { entities?.let { put("relevantEntities", it) } }))

    /** An error as the release call gives it: one detail with the problem area. */
    private fun detailError(status: Int, area: String, message: String) = Reply.json(status, JSONObject()
        .put("detail", JSONObject().put("problemArea", area).put("errorMessage", message).put("userFacingMessage", message))
        .put("httpStatus", status))

    companion object {
        const val APPLICATION_TOKEN = "MobileCheckout"
        const val SHIP_VENDOR = "KR001"
        val TAX_RATE = BigDecimal("0.06")
    }
}
