// Stand-in for the retail backend's purchase history endpoints: each signed-in customer's online
// orders and store receipts, kept in memory, listed by the order history service and the A-layer
// purchase history search, opened one by one (order details, receipt image) and cancelled. Orders
// come in through placeOrder (a test, or placing an order in the checkout stand-ins, CheckoutsEndpoints
// and CheckoutOrderEndpoints: under its number, with its lines, store, modality, slot, tax, fee, promo
// discount and tip), receipts through addReceipt; a receipt's A-layer details (its lines, totals and
// store) back the e-receipt. An order keeps the wallet card it was paid with (cardId), which the
// payments service lists as the order's payment.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

class PurchasesEndpoints : BackendArea {
    class Item(val upc: String, val description: String, val quantity: Int, val unitPrice: Double)

    /** An online order; [purchaseType] is Pickup, Delivery or Ship, [status] In Progress, Completed or Canceled. */
    class Order(
        val userId: String,
        val orderNo: String,
        val purchaseType: String,
        val storeId: String,
        val storeVanityName: String,
        val created: ZonedDateTime,
        @Volatile var items: List<Item>,
        /** The start of the slot the order is booked for (pickup and delivery; a shipped order has none). */
        val slotStart: ZonedDateTime? = null,
        /** The end of that slot: by default an hour after its start. */
        val slotEnd: ZonedDateTime? = slotStart?.plusHours(1),
    ) {
        @Volatile var status: String = IN_PROGRESS
        /** The quantity refunded of each item (by UPC), which returns add to. */
        val refunded = ConcurrentHashMap<String, Double>()
        /** The tip the customer gave, which adds to the total. */
        @Volatile var tip: Double = 0.0
        /** The wallet card the order was paid with. */
        @Volatile var cardId: String? = null
        /** The tax, the fulfillment fee and the promo codes' discount that the checkout priced. */
        @Volatile var tax: Double = 0.0
        @Volatile var fee: Double = 0.0
        @Volatile var discount: Double = 0.0
        val itemTotal: Double get() = items.sumOf { it.quantity * it.unitPrice }
        val total: Double get() = Math.round((itemTotal - discount + fee + tax + tip) * 100) / 100.0
    }

    /**
     * A receipt rung up at a store's register; [purchaseType] is InStore, Fuel, Pickup, Delivery or Ship.
     * [orderNo] is the online order it closes, if any.
     */
    class Receipt(
        val userId: String,
        val divisionNumber: String,
        val storeNumber: String,
        val terminalNumber: String,
        val transactionId: String,
        val transactionDate: String,
        val purchaseType: String,
        val storeVanityName: String,
        val items: List<Item>,
        val orderNo: String? = null,
    ) {
        val total: Double get() = items.sumOf { it.quantity * it.unitPrice }
        val receiptKey: String get() = listOf(divisionNumber, storeNumber, transactionDate, terminalNumber, transactionId).joinToString("~")
    }

    val orders = CopyOnWriteArrayList<Order>()
    val receipts = CopyOnWriteArrayList<Receipt>()
    private val nextOrderNo = AtomicLong(100_000_001)
    private lateinit var backend: Backend

    /**
     * Records an order the customer placed; it starts in progress, booked (unless shipped) by default for
     * 1 PM the next day, under the next order number unless the checkout gave it one ([orderNo]).
     */
    fun placeOrder(userId: String, purchaseType: String, storeId: String, storeVanityName: String, items: List<Item>,
                   created: ZonedDateTime = ZonedDateTime.now(),
                   slotStart: ZonedDateTime? = if (purchaseType == "Ship") null else created.plusDays(1).truncatedTo(ChronoUnit.DAYS).withHour(13),
                   slotEnd: ZonedDateTime? = slotStart?.plusHours(1),
                   orderNo: String = nextOrderNo.getAndIncrement().toString()): Order =
        Order(userId, orderNo, purchaseType, storeId, storeVanityName, created, items, slotStart, slotEnd)
            .also { orders += it }

    fun addReceipt(receipt: Receipt): Receipt = receipt.also { receipts += it }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$ORDER_HISTORY/v2/orders") { request ->
            signedIn(request) { userId ->
                val statuses = request.query["status"]?.split(",")?.map(::statusName)
                val list = orders.filter { it.userId == userId && (statuses == null || it.status in statuses) }
                Reply.json(200, JSONObject().put("orders", JSONArray(list.map(::orderSummary))))
            }
        }
        backend.handle("GET", "$ORDER_HISTORY/v2/receipts") { request ->
            signedIn(request) { userId ->
                val pageNo = request.query["pageNo"]?.toInt() ?: 1
                val pageSize = request.query["pageSize"]?.toInt() ?: 20
                val mine = receipts.filter { it.userId == userId }.sortedByDescending { it.transactionDate }
                val page = mine.drop((pageNo - 1) * pageSize).take(pageSize)
                Reply.json(200, JSONObject().put("receipts", JSONArray(page.map(::receiptSummary)))
                    .put("pageNo", pageNo).put("pageSize", pageSize)
                    .put("isLastPage", pageNo * pageSize >= mine.size))
            }
        }
        backend.handle("GET", "$ORDER_HISTORY/v3/orders/{orderNo}") { request ->
            signedIn(request) { userId ->
                val order = orders.firstOrNull { it.userId == userId && it.orderNo == request.params["orderNo"] }
                if (order == null) Reply.error(404, "no such order") else Reply.json(200, orderDetails(order))
            }
        }
        // The A-layer details of online orders (asked for by order number) and store receipts (by receipt id).
        backend.handle("POST", "/mobileatlas/v1/purchase-history/details") { request ->
            signedIn(request) { userId ->
                val ids = JSONArray(request.body)
                val found = (0 until ids.length()).mapNotNull { index ->
                    val id = ids.optJSONObject(index)
                    if (id == null) {
                        orders.firstOrNull { it.userId == userId && it.orderNo == ids.optString(index) }?.let(::orderAtlasDetails)
                    } else {
                        receipts.firstOrNull { receipt ->
                            receipt.userId == userId && receipt.divisionNumber == id.optString("divisionNumber") &&
                                receipt.storeNumber == id.optString("storeNumber") && receipt.transactionDate == id.optString("date") &&
                                receipt.terminalNumber == id.optString("terminalNumber") && receipt.transactionId == id.optString("transactionId")
                        }?.let(::receiptDetails)
                    }
                }
                if (found.isEmpty()) Reply.error(404, "no such purchase")
                else Reply.json(200, JSONObject().put("data", JSONObject().put("purchaseHistoryDetails", JSONArray(found))))
            }
        }
        // A store receipt as its register printed it, line by line.
        backend.handle("GET", "$ORDER_HISTORY/v1/receipt-image") { request ->
            signedIn(request) { userId ->
                val query = request.query
                val receipt = receipts.firstOrNull {
                    it.userId == userId && it.divisionNumber == query["divisionNumber"] && it.storeNumber == query["storeNumber"] &&
                        it.terminalNumber == query["terminalNumber"] && it.transactionDate == query["transactionDate"] &&
                        it.transactionId == query["transactionId"]
                }
                if (receipt == null) Reply.error(404, "no such receipt") else Reply.json(200, receiptImage(receipt))
            }
        }
        // The payments service's authorizations of an order: its card, for the order's total.
        backend.handle("GET", "/payment/v1/payments") { request ->
            signedIn(request) { userId ->
                val order = orders.firstOrNull { it.userId == userId && it.orderNo == request.query["filter.crossreferenceid"] }
                val card = backend.area(WalletEndpoints::class.java).walletOf(userId).firstOrNull { it.id == order?.cardId }
                if (order == null || card == null) Reply.error(404, "no payments for this order") else {
                    val total = order.total.toBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
                    val bankCard = JSONObject().put("card", JSONObject().put("bin", "").put("description", card.description).put("brand", card.brand)
                        .put("lastFourPan", card.lastFourPan)).put("amounts", JSONObject().put("authorized", total))
                        .put("transactions", JSONArray().put(JSONObject().put("amount", total).put("id", "auth-" + order.orderNo)))
                    val methods = JSONObject().put("achs", JSONArray()).put("bankCards", JSONArray().put(bankCard))
                        .put("giftCards", JSONArray()).put("ebtCards", JSONArray())
                    Reply.json(200, JSONObject().put("data", JSONObject().put("payment", JSONObject()
                        .put("paymentMethods", methods).put("versionKey", "payments-" + order.orderNo))))
                }
            }
        }
        backend.handle("POST", "/mobilecheckout/api/v1/order/{orderNo}/cancel") { request ->
            signedIn(request) { userId ->
                val order = orders.firstOrNull { it.userId == userId && it.orderNo == request.params["orderNo"] }
                when {
                    order == null -> Reply.error(404, "no such order")
                    order.status != IN_PROGRESS -> Reply.error(409, "the order can no longer be cancelled")
                    else -> {
                        order.status = CANCELED
                        Reply(204)
                    }
                }
            }
        }
    }

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return Reply.error(401, "not signed in")
        return handler(user.id)
    }

    /** The status an order history status key names ("Pending" and "In Progress" are one). */
    private fun statusName(key: String) = when (key) {
        "Pending" -> IN_PROGRESS
        "Complete" -> COMPLETED
        "Cancelled" -> CANCELED
        else -> key
    }

    private fun orderSummary(order: Order) = JSONObject()
        .put("orderNo", order.orderNo)
        .put("status", order.status)
        .put("creationDate", order.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        .put("purchaseType", order.purchaseType)
        .put("grandTotal", order.total)
        .put("storeId", order.storeId)
        .put("isCheckoutV2", true)
        .put("storeFeatures", JSONObject().put("checkInEnabled", order.purchaseType == "Pickup").put("preferredSubsEnabled", true))
        .put("storeVanityName", order.storeVanityName)

    /** An order's details: its day (no time), its order id (orders here are not split), and what of each item may still be returned. */
    private fun orderDetails(order: Order) = orderSummary(order)
        .put("creationDate", order.created.toLocalDate().toString())
        .put("kcpOrderId", order.orderNo)
        .put("itemsCount", order.items.sumOf { it.quantity })
        .put("lineSubTotal", order.itemTotal)
        .put("items", JSONArray(order.items.mapIndexed { index, item ->
            JSONObject().put("id", item.upc).put("lineItemReference", "${index + 1}").put("quantity", item.quantity)
                .put("description", item.description).put("unitPrice", item.unitPrice)
                .put("quantityRefunded", order.refunded[item.upc] ?: 0.0)
                .put("specialInstructions", "").put("substitutionPolicy", "NONE").put("imageLocation", "")
                .put("isRefundable", order.status == COMPLETED)
                .put("quantityRefundable", if (order.status == COMPLETED) item.quantity - (order.refunded[item.upc] ?: 0.0) else 0.0)
        }))
        .put("divisionNumber", order.storeId.take(3))
        .put("storeNumber", order.storeId.drop(3))
        .put("cancelable", order.status == IN_PROGRESS)
        .put("modifiable", order.status == IN_PROGRESS)
        // A ship order, once completed, was delivered in one package holding all its lines.
        .put("shipmentsList", JSONArray(if (order.purchaseType != "Ship" || order.status != COMPLETED) emptyList() else listOf(
            JSONObject().put("status", "DELIVERED").put("contents", JSONArray(order.items.mapIndexed { index, item ->
                JSONObject().put("lineItemReference", "${index + 1}").put("quantity", item.quantity)
            })))))

    private fun receiptSummary(receipt: Receipt) = JSONObject()
        .put("transactionDate", receipt.transactionDate)
        .put("transactionId", receipt.transactionId)
        .put("divisionNumber", receipt.divisionNumber)
        .put("storeNumber", receipt.storeNumber)
        .put("terminalNumber", receipt.terminalNumber)
        .put("purchaseType", receipt.purchaseType)
        .put("total", receipt.total)
        .put("storeVanityName", receipt.storeVanityName)

    /** The receipt's printed lines: the store and the day, a line for each item, and the total. */
    private fun receiptImage(receipt: Receipt): JSONObject {
        fun line(category: String, align: String, text: String, bold: Boolean = false) = JSONObject()
            .put("feeds", 1).put("lineCategory", category).put("align", align)
            .put("textLine", JSONObject().put("text", text).put("bold", bold).put("heightScale", 1.0))
        val lines = JSONArray()
            .put(line("Header", "center", receipt.storeVanityName, bold = true))
            .put(line("Header", "center", "${receipt.transactionDate}  ${receipt.terminalNumber}/${receipt.transactionId}"))
        receipt.items.forEach { lines.put(line("Body", "left", "%-20s %3d @ %.2f %8.2f".format(it.description, it.quantity, it.unitPrice, it.quantity * it.unitPrice))) }
        lines.put(line("Trailer", "right", "TOTAL %.2f".format(receipt.total), bold = true))
        val id = JSONObject().put("divisionNumber", receipt.divisionNumber).put("storeNumber", receipt.storeNumber)
            .put("date", receipt.transactionDate).put("terminalNumber", receipt.terminalNumber).put("transactionId", receipt.transactionId)
        return JSONObject().put("id", id).put("formattedLines", lines)
    }

    private fun orderAtlasDetails(order: Order): JSONObject = JSONObject()
        .put("orderCreateDateTime", order.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        .put("loyaltyCard", backend.area(SessionEndpoints::class.java).loyaltyCardOf(order.userId))
        .put("isModifiable", order.status == IN_PROGRESS)
        .put("isCancelable", order.status == IN_PROGRESS)
        .put("isCheckoutV2", true)
        .put("isPaymentV2", true)
        .put("orderStatus", when (order.status) { COMPLETED -> "COMPLETED"; CANCELED -> "CANCELLED"; else -> "PENDING" })
        .put("purchaseId", JSONObject().put("orderNumber", order.orderNo).put("fulfillmentId", fulfillmentId(order.storeId.take(3), order.storeId.drop(3))))
        .put("reservationDetails", JSONObject().put("reservationStart", order.slotStart?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            .put("reservationEnd", order.slotEnd?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)))
        .put("purchaseType", order.purchaseType.uppercase())
        .put("bannerKey", "taltelin")
        .put("storeFeatures", JSONObject().put("checkInEnabled", order.purchaseType == "Pickup").put("preferredSubsEnabled", true))
        .put("numberOfItems", order.items.sumOf { it.quantity })
        .put("items", JSONArray(order.items.map { atlasItem(it, received = if (order.status == COMPLETED) it.quantity else 0, refunded = order.refunded[it.upc] ?: 0.0) }))
        .put("costSummary", costSummary(order.total, order.itemTotal, order.tax, order.fee, order.discount))
        .put("paymentDetails", JSONArray())
        .put("storeInfo", storeInfo(order.storeVanityName, order.storeId))

    /** The A-layer's store of an order or receipt: its name, division and store, and the store's address where the backend knows the store. */
    private fun storeInfo(vanityName: String, divStore: String): JSONObject = JSONObject().put("vanityName", vanityName).put("divStore", divStore)
        .put("address", backend.area(SessionEndpoints::class.java).stores[divStore]?.let { store ->
            JSONObject().put("addressLines", JSONArray().put(store.street)).put("cityTown", store.city)
                .put("stateProvince", store.state).put("postalCode", store.postalCode)
        })

    private fun receiptDetails(receipt: Receipt): JSONObject = JSONObject()
        .put("terminalNumber", receipt.terminalNumber)
        .put("loyaltyCard", backend.area(SessionEndpoints::class.java).loyaltyCardOf(receipt.userId))
        .put("orderStatus", "COMPLETED")
        .put("numberOfItems", receipt.items.sumOf { it.quantity }.toDouble())
        .put("purchaseType", receipt.purchaseType)
        .put("receiptCreateDateTime", java.time.LocalDate.parse(receipt.transactionDate).atStartOfDay(java.time.ZoneOffset.UTC)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        .put("storeInfo", storeInfo(receipt.storeVanityName, receipt.divisionNumber + receipt.storeNumber))
        .put("purchaseId", JSONObject()
            .put("orderNumber", receipt.orderNo)
            .put("fulfillmentId", fulfillmentId(receipt.divisionNumber, receipt.storeNumber))
            .put("receiptId", JSONObject().put("divisionNumber", receipt.divisionNumber).put("storeNumber", receipt.storeNumber)
                .put("date", receipt.transactionDate).put("terminalNumber", receipt.terminalNumber).put("transactionId", receipt.transactionId)))
        .put("paymentDetails", JSONArray())
        .put("costSummary", costSummary(receipt.total))
        .put("items", JSONArray(receipt.items.map { atlasItem(it, received = it.quantity, refunded = 0.0) }))
        .put("isRefundable", true)
        // An online order's receipt: its banner, a delivery by the partner (who may be tipped, as tip and rate
        // says), and two weeks to rate the order.
        .put("bannerKey", receipt.orderNo?.let { "taltelin" })
        .put("fulfillmentMethod", "INSTACART".takeIf { receipt.orderNo != null && receipt.purchaseType == "Delivery" })
        .put("ratingAndSurvey", receipt.orderNo?.let { orderNo ->
            JSONObject().put("ratingUntilTime", java.time.LocalDate.parse(receipt.transactionDate).plusDays(14)
                .atStartOfDay(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                .put("ratingUrl", "/mypurchases/rate/$orderNo?stars=").put("surveyUrl", "https://www.taltelin.com/mypurchases/survey/$orderNo")
                .put("canTip", receipt.purchaseType == "Delivery")
        })

    private fun fulfillmentId(division: String, store: String) =
        JSONObject().put("divisionNumber", division).put("storeNumber", store).put("locationId", division + store)

    /** The costs of an order or receipt: its [total], of which its items' [subTotal], [tax], [fee] and, taken off, [coupons]. */
    private fun costSummary(total: Double, subTotal: Double = total, tax: Double = 0.0, fee: Double = 0.0, coupons: Double = 0.0) = JSONObject()
        .put("total", total).put("savings", coupons).put("couponTotal", coupons)
        .put("subTotal", subTotal).put("totalTax", tax).put("feeOriginal", fee).put("feeSavings", 0.0).put("feePaid", fee)
        .put("otherFeeTotal", 0.0).put("otherFees", JSONArray()).put("boostSavings", 0.0)
        .put("coupons", JSONArray())

    /** An item line as the A-layer gives it: [received] of its quantity so far, [refunded] of it returned. */
    private fun atlasItem(item: Item, received: Int, refunded: Double) = JSONObject()
        .put("catalogData", JSONObject().put("upc", item.upc))
        .put("purchasedData", JSONObject()
            .put("upc", item.upc).put("itemType", "NORMAL")
            .put("quantityInfo", JSONObject().put("ordered", item.quantity.toDouble()).put("received", received.toDouble())
                .put("notReceived", 0.0).put("substitutes", 0.0).put("refundable", received - refunded).put("refunded", refunded))
            .put("displayInfo", JSONObject().put("description", item.description).put("unitOfMeasure", "EA"))
            // As the order's own details say (substitutionPolicy NONE): no substitute for any item.
            .put("substitutionInfo", JSONObject().put("isAllowed", false).put("substitutionPolicy", "NONE").put("substitutionItems", JSONArray()))
            .put("pricingInfo", JSONObject().put("originalUnitPrice", item.unitPrice).put("unitPricePaid", item.unitPrice)
                .put("totalPricePaid", item.quantity * item.unitPrice).put("hasEstimatedUnitPricePaid", false)
                .put("priceModifiers", JSONArray()).put("totalSavings", 0.0)))

    companion object {
        const val ORDER_HISTORY = "/mobileorderhistory/api"
        const val IN_PROGRESS = "In Progress"
        const val COMPLETED = "Completed"
        const val CANCELED = "Canceled"
    }
}
