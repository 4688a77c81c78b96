// Stand-in for the retail backend's checkouts service (the v2 checkout of pickup and delivery orders):
// creating a checkout prices the asked line items at the catalog's current prices for the modality (an
// item the catalog doesn't sell that way falls out of the order), with the tax and the totals; a promo
// code (the promo service's codes, CheckoutOrderEndpoints.promoCodes) takes its discount off and a tip is
// added; the total is split over the payments the shopper chose (the wallet's default card until then):
// a SNAP card pays the SNAP-eligible items (as much as asked), a gift card up to its balance, the wallet
// card the rest. A draft says in its properties that it takes promo codes (promoCodeEligibility).
// A draft delivered by the delivery partner (its promise's vendor, CheckoutEndpoints.PARTNER) offers
// tips of 10, 15 and 20 percent of its items and takes one of its own up to the value of its items
// (amounts as plain numbers or the app's "USD 1.00" form); the tip stays on the placed order.
// The order is placed (activated) while its slot is still ahead, with a card of the shopper's wallet, its gift cards
// (their balances go down) and its SNAP card (the PIN sent as an eProtect token must be the card's), and
// its items then leave the cart. The placed order becomes the shopper's order in progress in purchase
// history (PurchasesEndpoints' orders), under the checkout's id as its number: its lines, the store and
// slot of its promise, its modality, tax, promo discount, tip and the wallet card that paid it.
// A modification (use case MODIFY) of an order still in progress (PurchasesEndpoints' orders) is
// priced at the order's modality under the order's number; submitting it puts its lines on the order.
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

    /** A payment that the shopper chose for an order: a wallet card, a gift card, or a SNAP card with the amount asked. */
    class Payment(val id: String, val type: String, val amount: BigDecimal? = null)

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
        /** The payments chosen (null: the wallet's default card) and, once placed, what each paid. */
        var payments: List<Payment>? = null
        var paid: List<Pair<Payment, BigDecimal>> = emptyList()
        /** The placed order that a modification (use case MODIFY) changes. */
        var order: PurchasesEndpoints.Order? = null

        val subtotal: BigDecimal get() = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.price * line.quantity.toBigDecimal() }
        val discount: BigDecimal get() = promos.values.fold(BigDecimal.ZERO, BigDecimal::add).min(subtotal)
        val tax: BigDecimal get() = ((subtotal - discount) * CheckoutOrderEndpoints.TAX_RATE).setScale(2, RoundingMode.HALF_UP)
        val total: BigDecimal get() = subtotal - discount + tax + tip
        val ebtItemTotal: BigDecimal get() = lines.filter { it.cart.optJSONObject("product")?.optString("snapEligible") == FOOD_STAMP_ELIGIBLE }
            .fold(BigDecimal.ZERO) { sum, line -> sum + line.price * line.quantity.toBigDecimal() }.min(total)
    }

    /** The checkouts made, by id. */
    val checkouts = ConcurrentHashMap<String, Checkout>()

    /** The gift cards that the processor knows: number to balance. */
    val giftCards = ConcurrentHashMap<String, BigDecimal>()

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
        // A modification (use case MODIFY) prices the new lines of an order still in progress, at the order's modality.
        val modified = if (request.headers["x-taltelin-checkouts-use-case"] != "MODIFY") null else {
            backend.area(PurchasesEndpoints::class.java).orders
                .firstOrNull { it.orderNo == body.optString("id") && it.userId == userId && it.status == PurchasesEndpoints.IN_PROGRESS }
                ?.also { order ->
                    // The order keeps its modality, its slot and the shopper's contact, and may be changed until its slot begins.
                    val user = backend.area(IdentityEndpoints::class.java).users.values.first { it.id == userId }
                    val scheduling = backend.area(CheckoutEndpoints::class.java)
                    val slot = order.slotStart ?: order.created.plusDays(1)
                    val selection = JSONObject().put("id", "slot-" + order.orderNo).put("network", JSONArray())
                        .put("vendor", scheduling.vendor(order.storeId, order.purchaseType.uppercase())).put("window", scheduling.window(slot, order.slotEnd ?: slot.plusHours(1)))
                    body.put("modalityType", order.purchaseType.uppercase()).put("buyer", JSONObject().put("email", user.email)).put("fulfillment", JSONObject()
                        .put("contact", JSONObject().put("firstName", user.firstName).put("lastName", user.lastName))
                        .put("promise", JSONObject().put("id", "order-" + order.orderNo).put("selections", JSONArray().put(selection)))
                        .put("modifiableUntil", scheduling.window(slot, null)))
                }
                ?: return error(409, "ORDER_NOT_MODIFIABLE", "This order can't be changed any more.")
        }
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
        val made = Checkout(modified?.orderNo ?: UUID.randomUUID().toString(), userId, body.optString("cartId").ifBlank { null }, body, lines)
        made.order = modified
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
                val tip = amount.removePrefix("USD").trim().toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
                    ?: return error(400, "TIP_INVALID", "Enter a tip of zero or more.")
                if (partnerDelivers(checkout) && tip > checkout.subtotal) {
                    return error(400, "TIP_INVALID", "A tip can be at most the value of the items.")
                }
                checkout.tip = tip.setScale(2, RoundingMode.HALF_UP)
            }
            body.optJSONArray("payments")?.let { asked ->
                val payments = (0 until asked.length()).map { asked.getJSONObject(it) }.map {
                    Payment(it.optString("id"), it.optString("paymentType"), it.optString("amount").toBigDecimalOrNull())
                }
                payments.firstOrNull { it.type == "GIFT_CARD" && !giftCards.containsKey(it.id) }?.let {
                    return error(400, "GIFT_CARD_INVALID", "This gift card can't be used.")
                }
                checkout.payments = payments
            }
            checkout.versionKey = UUID.randomUUID().toString()
            return Reply.json(200, response(checkout))
        }
    }

    /** Submits a modification: the order (still in progress) holds the modification's lines from now on. */
    private fun submitModify(request: Request, userId: String): Reply {
        val checkout = checkouts[request.params["id"]]?.takeIf { it.userId == userId && it.status == "DRAFT" }
            ?: return error(404, "CHECKOUT_NOT_FOUND", "This order can't be changed any more.")
        val order = checkout.order?.takeIf { it.status == PurchasesEndpoints.IN_PROGRESS }
            ?: return error(409, "ORDER_NOT_MODIFIABLE", "This order can't be changed any more.")
        val products = backend.area(CommerceEndpoints::class.java).products
        synchronized(checkout) {
            if (request.json().optString("versionKey") != checkout.versionKey) {
                return error(409, "VERSION_MISMATCH", "This order changed; review it again.")
            }
            order.items = checkout.lines.map { line ->
                val description = order.items.firstOrNull { it.upc == line.upc }?.description ?: products[line.upc]?.title ?: line.upc
                PurchasesEndpoints.Item(line.upc, description, line.quantity, line.price.toDouble())
            }
            order.tax = checkout.tax.toDouble()
            checkout.status = "ACTIVE"
            checkout.versionKey = UUID.randomUUID().toString()
        }
        return Reply.json(200, response(checkout))
    }

    /**
     * What each chosen payment pays of the checkout's total: the SNAP card the SNAP-eligible items
     * (no more than asked), the gift cards up to their balances, the wallet card the rest.
     */
    private fun split(checkout: Checkout): List<Pair<Payment, BigDecimal>> {
        val payments = checkout.payments ?: backend.area(WalletEndpoints::class.java).walletOf(checkout.userId)
            .filter { it.default && it.paymentType == "BANK_CARD" }.map { Payment(it.id, it.paymentType) }
        var left = checkout.total
        val snap = payments.filter { it.type == "EBT_CARD" }.map { it to (it.amount ?: left).min(checkout.ebtItemTotal).min(left) }
        left -= snap.fold(BigDecimal.ZERO) { sum, (_, amount) -> sum + amount }
        val gifts = payments.filter { it.type == "GIFT_CARD" }.map { gift ->
            (gift to (giftCards[gift.id] ?: BigDecimal.ZERO).min(left)).also { left -= it.second }
        }
        return snap + gifts + payments.filter { it.type == "BANK_CARD" || it.type == "ACH_CARD" }.take(1).map { it to left }
    }

    private fun activate(request: Request, userId: String): Reply {
        if (request.headers["x-taltelin-checkouts-use-case"] == "MODIFY") return submitModify(request, userId)
        if (request.headers["x-taltelin-checkouts-use-case"] != "ACTIVATE") {
            return error(400, "UNSUPPORTED_USE_CASE", "Only placing the order is served.")
        }
        val checkout = checkouts[request.params["id"]]?.takeIf { it.userId == userId }
            ?: return error(404, "CHECKOUT_NOT_FOUND", "This order couldn't be found.")
        val body = request.json()
        val cardId = body.optJSONObject("paymentDetails")?.optJSONObject("paymentMethods")
            ?.optJSONArray("bankCards")?.optJSONObject(0)?.optJSONObject("card")?.optString("id")
        val wallet = backend.area(WalletEndpoints::class.java)
        val card = wallet.walletOf(userId).firstOrNull { it.id == cardId }
        val methods = body.optJSONObject("paymentDetails")?.optJSONObject("paymentMethods") ?: JSONObject()
        synchronized(checkout) {
            if (body.optString("versionKey") != checkout.versionKey) {
                return error(409, "VERSION_MISMATCH", "This order changed; review it again.")
            }
            if (checkout.status != "DRAFT") return error(409, "ALREADY_PLACED", "This order was already placed.")
            // The promise's slot must still be ahead: one whose time has come is no longer kept.
            val scheduling = backend.area(CheckoutEndpoints::class.java)
            val promiseId = checkout.request.optJSONObject("fulfillment")?.optJSONObject("promise")?.optString("id")
            if (promiseId?.let { scheduling.promises[it] }.orEmpty().any { it.start?.toInstant()?.isAfter(scheduling.clock.instant()) == false }) {
                val cause = JSONObject().put("code", "EXPIRED_PROMISE").put("title", "Your time slot has expired")
                    .put("reason", "Choose another time to finish checking out.")
                return error(409, "EXPIRED_PROMISE", "The order's time slot has passed.", JSONArray().put(cause))
            }
            if (card == null || card.paymentType != "BANK_CARD") {
                return error(400, "PAYMENT_REQUIRED", "Choose a card from your wallet to pay with.")
            }
            // The gift cards and the SNAP card pay what the split gives them; a SNAP card's PIN is checked.
            val split = split(checkout)
            for ((payment, amount) in split.filter { it.first.type != "BANK_CARD" }) {
                val kind = if (payment.type == "GIFT_CARD") "giftCards" else "ebtCards"
                val sent = methods.optJSONArray(kind)?.let { sent -> (0 until sent.length()).map { sent.getJSONObject(it) } }.orEmpty()
                    .firstOrNull { (it.optJSONObject("card")?.optString(if (kind == "giftCards") "number" else "id")) == payment.id }
                    ?: return error(400, "PAYMENT_REQUIRED", "Pay the order with the payments on it.")
                if (payment.type == "EBT_CARD") {
                    val snapCard = wallet.walletOf(userId).firstOrNull { it.id == payment.id }
                    if (snapCard == null || wallet.tokenVault(sent.optString("encryptedPin")) != snapCard.pin) {
                        return error(400, "INVALID_PIN", "The SNAP card's PIN is not right.")
                    }
                    if (snapCard.snapBalance.toBigDecimal() < amount) return error(400, "INSUFFICIENT_SNAP_BALANCE", "The SNAP balance is too low.")
                    snapCard.snapBalance = (snapCard.snapBalance.toBigDecimal() - amount).toPlainString()
                } else {
                    giftCards.computeIfPresent(payment.id) { _, balance -> balance - amount }
                }
            }
            checkout.paid = split.map { if (it.first.type == "BANK_CARD") Payment(card.id, card.paymentType) to it.second else it }
            checkout.status = "ACTIVE"
            checkout.cardId = card.id
            checkout.versionKey = UUID.randomUUID().toString()
        }
        // A membership's order, once paid, enrolls the shopper in its plan, and its card pays for the membership;
        // any other order is the shopper's order in progress.
        if (checkout.request.optBoolean("isMembership")) {
            checkout.lines.forEach { backend.area(MembershipEndpoints::class.java).enroll(userId, it.upc) }
            wallet.walletOf(userId).forEach { it.membershipDefault = it.id == checkout.cardId }
        } else {
            recordOrder(checkout)
        }
        // The placed order's items leave the cart.
        backend.area(CommerceEndpoints::class.java).baskets.values.firstOrNull { it.id == checkout.cartId }?.let { basket ->
            val upcs = checkout.lines.map { it.upc }.toSet()
            synchronized(basket) { basket.lines.keys.removeIf { it.first in upcs } }
        }
        return Reply.json(200, response(checkout))
    }

    /**
     * Records the placed [checkout] in PurchasesEndpoints' orders, numbered by its id: at the store and
     * in the slot of its promise (a pickup order without one at the store its request names), placed now
     * by the scheduling clock, with its lines, tax, promo discount, tip and card.
     */
    private fun recordOrder(checkout: Checkout) {
        val scheduling = backend.area(CheckoutEndpoints::class.java)
        val promiseId = checkout.request.optJSONObject("fulfillment")?.optJSONObject("promise")?.optString("id")
        val slot = promiseId?.let { scheduling.promises[it] }?.firstOrNull()
        val storeId = slot?.storeId ?: fulfillment(checkout.request).optJSONObject("pickupLocation")?.optString("storeId").orEmpty()
        val products = backend.area(CommerceEndpoints::class.java).products
        val items = checkout.lines.map { PurchasesEndpoints.Item(it.upc, products[it.upc]?.title ?: it.upc, it.quantity, it.price.toDouble()) }
        backend.area(PurchasesEndpoints::class.java).placeOrder(checkout.userId,
            checkout.request.optString("modalityType").lowercase().replaceFirstChar { it.uppercase() }, storeId,
            backend.area(SessionEndpoints::class.java).stores[storeId]?.vanityName ?: storeId, items,
            created = ZonedDateTime.now(scheduling.clock), slotStart = slot?.start,
            slotEnd = slot?.start?.plusHours(CheckoutEndpoints.SLOT_HOURS), orderNo = checkout.id).apply {
            tax = checkout.tax.toDouble()
            discount = checkout.discount.toDouble()
            tip = checkout.tip.toDouble()
            cardId = checkout.cardId
        }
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
            .put("total", checkout.total.toPlainString()).put("nonEbtTotal", (checkout.total - checkout.ebtItemTotal).toPlainString())
            .put("nonEbtItemTotal", (checkout.subtotal - checkout.ebtItemTotal).toPlainString())
            .put("discountTotal", checkout.discount.toPlainString()).put("gratuityTotal", checkout.tip.toPlainString())
            .put("ebtItemTotal", checkout.ebtItemTotal.toPlainString()).put("feeTotal", zero)
            .put("ebtTotal", checkout.ebtItemTotal.toPlainString()).put("yellowTagDiscountTotal", zero).put("surchargeTotal", zero)
        val created = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val summary = JSONObject().put("cost", cost).put("itemCount", checkout.lines.sumOf { it.quantity })
            // The tax is worked out with each change, so the summary's costs are fresh.
            .put("status", "FRESH")
        if (checkout.status == "DRAFT" && partnerDelivers(checkout)) {
            summary.put("gratuitySuggestions", JSONObject().put("maxTip", checkout.subtotal.toPlainString())
                .put("suggestions", JSONArray(listOf(10, 15, 20).map { percent ->
                    val amount = (checkout.subtotal * percent.toBigDecimal()).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                    JSONObject().put("amount", amount.toPlainString()).put("percentage", percent)
                })))
        }
        val checkouts = JSONObject()
            .put("apiVersion", "v1")
            .put("id", checkout.id)
            .put("buyer", request.optJSONObject("buyer") ?: JSONObject())
            .put("created", JSONObject().put("timezone", "UTC").put("value", created))
            .put("fulfillment", fulfillment(request, checkout.order?.storeId))
            .put("lineItems", lineItems)
            .put("modalityType", request.optString("modalityType"))
            .put("properties", properties(checkout))
            .put("priceAdjustment", JSONObject()
                .put("promos", JSONArray(checkout.promos.keys.map { JSONObject().put("code", it).put("couponId", "promo-$it") }))
                .put("coupons", JSONArray(checkout.promos.map { (code, amount) ->
                    JSONObject().put("id", "promo-$code").put("description", "Promo code $code").put("discount", amount.toPlainString())
                        .put("reportCode", 0).put("expiration", JSONObject().put("timezone", "UTC").put("value", created))
                })))
            .put("status", checkout.status)
            .put("summary", summary)
            .put("taxTransactionId", "tax-" + checkout.id)
            .put("versionKey", checkout.versionKey)
            .put("checksum", checkout.versionKey.hashCode().toString())
        // The total's split over the shopper's payments: as placed, else as chosen (until then the
        // wallet's default bank card).
        val split = if (checkout.status == "ACTIVE") checkout.paid else split(checkout)
        if (split.isNotEmpty()) {
            checkouts.put("payments", JSONArray(split.map { (payment, amount) ->
                JSONObject().put("id", payment.id).put("paymentType", payment.type)
                    .put("amountToAuthorize", amount.toPlainString()).put("displayAmount", "$" + amount.toPlainString())
            }))
        }
        if (checkout.status == "ACTIVE") {
            val paid = { type: String, key: String -> JSONArray(split.filter { it.first.type == type }.map { (payment, amount) ->
                JSONObject().put("amount", amount.toPlainString()).put("card", JSONObject().put(key, payment.id)) }) }
            checkouts.put("paymentDetails", JSONObject().put("ebt", split.any { it.first.type == "EBT_CARD" }).put("paymentMethods", JSONObject()
                .put("bankCards", paid("BANK_CARD", "id")).apply {
                    if (split.any { it.first.type == "GIFT_CARD" }) put("giftCards", paid("GIFT_CARD", "number"))
                    if (split.any { it.first.type == "EBT_CARD" }) put("ebtCards", paid("EBT_CARD", "id"))
                }))
        }
        return JSONObject().put("data", JSONObject().put("checkouts", checkouts))
    }

    /** Whether the delivery partner delivers [checkout]: the vendor of its promise's slot. */
    private fun partnerDelivers(checkout: Checkout): Boolean {
        val promising = backend.area(CheckoutEndpoints::class.java)
        val promiseId = checkout.request.optJSONObject("fulfillment")?.optJSONObject("promise")?.optString("id")
        val slot = promiseId?.let { promising.promises[it] }?.firstOrNull()
        return checkout.request.optString("modalityType") == CheckoutEndpoints.DELIVERY &&
            slot != null && promising.vendorId(slot) == CheckoutEndpoints.PARTNER
    }

    /**
     * The properties the app sent, with the promo code eligibility: a draft takes promo codes (the
     * update applies them), a placed order no longer does.
     */
    private fun properties(checkout: Checkout): JSONObject {
        val properties = JSONObject((checkout.request.optJSONObject("properties") ?: JSONObject()).toString())
        return if (checkout.status == "DRAFT") properties.put(PROMO_CODE_ELIGIBILITY, "ELIGIBLE") else properties
    }

    /**
     * The order's fulfillment as asked, a pickup order's with the store it is picked up at: the
     * store of the held promise's slot, or of the placed order a modification changes ([orderStoreId]).
     */
    private fun fulfillment(request: JSONObject, orderStoreId: String? = null): JSONObject {
        val fulfillment = JSONObject((request.optJSONObject("fulfillment") ?: JSONObject()).toString())
        if (request.optString("modalityType") != "PICKUP" || fulfillment.has("pickupLocation")) return fulfillment
        val promiseId = fulfillment.optJSONObject("promise")?.optString("id")
        val storeId = orderStoreId ?: promiseId?.let { backend.area(CheckoutEndpoints::class.java).promises[it] }?.firstOrNull()?.storeId
        val store = backend.area(SessionEndpoints::class.java).stores.values
            .firstOrNull { it.locationId == storeId || (storeId == null && request.toString().contains(it.locationId)) }
            ?: return fulfillment
        val address = JSONObject().put("addressLines", JSONArray().put(store.street)).put("cityTown", store.city)
            .put("stateProvince", store.state).put("postalCode", store.postalCode).put("countryCode", "US").put("name", store.vanityName)
        return fulfillment.put("pickupLocation", JSONObject().put("address", address).put("facilityId", store.locationId)
            .put("storeId", store.locationId).put("vanityName", store.vanityName))
    }

    private companion object {
        /** How the app marks a SNAP-eligible item of the order (its product's snapEligible). */
        const val FOOD_STAMP_ELIGIBLE = "FoodStampEligible"

        /** The checkout property that says whether the order takes promo codes. */
        const val PROMO_CODE_ELIGIBILITY = "promoCodeEligibility"
    }

    /** An error as the checkouts service gives it: a code, the reason the customer is told, and its causes. */
    private fun error(status: Int, code: String, reason: String, rootCauses: JSONArray? = null) = Reply.json(
        status,
        JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason).put("statusCode", status)
            .apply { rootCauses?.let { put("rootCauses", it) } })
    )
}
