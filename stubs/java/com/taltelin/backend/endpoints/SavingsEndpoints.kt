// Stand-in for the retail backend's savings endpoints: the digital coupons a signed-in shopper can
// see and load to (clip) or remove from their card, their cash-back balances and cash-outs, and the
// fuel points a gift card earns and those the shopper earned this month.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.ConnectionDropped
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class SavingsEndpoints : BackendArea {
    /**
     * A coupon offered to every shopper; it can't be loaded after [expirationDate]. A "special_offer"
     * [type] can't be removed from the card; [programs] are the special-savings events (name to
     * display name) it takes part in; [upcs] are the products it is good for; [categories] are the
     * coupon categories it falls in.
     */
    class Offer(
        val id: String,
        val title: String,
        val masterbrandTitle: String,
        val description: String,
        val expirationDate: LocalDate,
        val modalities: List<String> = listOf("PICKUP", "DELIVERY", "IN_STORE"),
        val type: String = "standard",
        val programs: Map<String, String> = emptyMap(),
        val upcs: List<String> = emptyList(),
        val categories: List<String> = emptyList(),
    )

    /** A shopper's cash back: [unrestricted] can go to PayPal or the card, [retailerOnly] only to the card. */
    class CashBack(var unrestricted: Double, var retailerOnly: Double) {
        val total: Double get() = unrestricted + retailerOnly
    }

    /** The offers, by id; tests may add more. */
    val offers = ConcurrentHashMap<String, Offer>()

    /** The ids of the coupons on each shopper's card, by user id. */
    val clipped = ConcurrentHashMap<String, MutableSet<String>>()

    /** Each shopper's cash back, by user id; a new shopper has [startingCashBack]. */
    val cashBack = ConcurrentHashMap<String, CashBack>()
    var startingCashBack = CashBack(12.5, 7.5)

    /** The fuel points each shopper earned this month, by user id. */
    val monthFuelPoints = ConcurrentHashMap<String, Int>()

    /** The most coupons one card holds. */
    var maxClippedCoupons = 150

    /** While set (a test sets it), clip and unclip requests get no answer: their connection is dropped. */
    @Volatile
    var dropClipConnections = false

    private lateinit var backend: Backend

    init {
        val nextMonth = LocalDate.now().plusMonths(1)
        addOffer(Offer("0001", "Save \$1.00 on any cereal", "\$1.00 off", "Any one box of cereal, 10 oz or larger.", nextMonth, categories = listOf("Breakfast")))
        addOffer(Offer("0002", "Save 50¢ on milk", "50¢ off", "One gallon of milk.", nextMonth, listOf("PICKUP", "IN_STORE"), upcs = listOf("0001111041700", "0001111041600"), categories = listOf("Dairy")))
        addOffer(Offer("0003", "Save \$2.00 on coffee", "\$2.00 off", "Any one bag of ground coffee.", nextMonth.plusMonths(1), categories = listOf("Beverages")))
    }

    fun addOffer(offer: Offer) {
        offers[offer.id] = offer
    }

    /**
     * The coupon details of the product [upc], as the catalog sends them: how many offers are good
     * for it, the first of them and all of them; null when none is.
     */
    fun couponDetailsJson(upc: String): JSONObject? {
        val good = offers.values.filter { upc in it.upcs }.sortedBy { it.id }
        val first = good.firstOrNull() ?: return null
        return JSONObject().put("couponsCount", good.size)
            .put("mostRelevantCoupon", couponSummaryJson(first))
            .put("associatedCoupons", JSONArray(good.map(::couponSummaryJson)))
    }

    private fun couponSummaryJson(offer: Offer) = JSONObject().put("id", offer.id).put("shortDescription", offer.title)
        .put("requirementDescription", offer.description)
        .put("expirationDateWithoutTimestamp", offer.expirationDate.toString())
        .put("isSpecialCoupon", offer.type == "special_offer")

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$COUPONS_PATH/coupons") { request ->
            signedIn(request) { userId ->
                val wanted = request.query["filter.taltelinCouponNumber"]
                val coupons = JSONArray()
                offers.values.sortedBy { it.id }.filter { wanted == null || it.id == wanted }
                    .forEach { coupons.put(couponJson(it, userId)) }
                val meta = JSONObject().put("coupons", JSONObject().put("page", JSONObject()).put("filterSummaryByType", filterGroupsJson()))
                Reply.json(200, JSONObject().put("data", JSONObject().put("coupons", coupons)).put("meta", meta))
            }
        }
        backend.handle("POST", "$COUPONS_PATH/clip-unclip") { request ->
            if (dropClipConnections) throw ConnectionDropped()
            signedIn(request) { userId -> clipUnclip(request, userId) }
        }
        backend.handle("GET", "$COUPONS_PATH/cashback-balances") { request ->
            signedIn(request) { userId ->
                Reply.json(200, JSONObject().put("data", JSONObject().put("cashback", JSONObject().put("balances", balancesJson(userId)))))
            }
        }
        backend.handle("POST", "$COUPONS_PATH/cashback-redemptions") { request -> signedIn(request) { userId -> redeem(request, userId) } }
        backend.handle("POST", "mobileatlas/v1/service-hub/v1/gift-card-rewards") { request -> fuelPoints(request) }
        backend.handle("GET", "mobileatlas/v1/loyalty-rewards/v1/program-summaries") { request ->
            signedIn(request) { userId ->
                val fuel = JSONObject().put("categoryDescription", "Fuel").put("startEarnDate", LocalDate.now().withDayOfMonth(1).toString())
                    .put("pointsBalance", monthFuelPoints[userId] ?: 0)
                Reply.json(200, JSONObject().put("data", JSONArray().put(fuel)))
            }
        }
        backend.handle("GET", "mobilecoupons/api/v1/savings/balance") { request ->
            signedIn(request) { userId ->
                val cash = cashBackOf(userId)
                val balance = JSONObject().put("total", money(cash.total)).put("unrestricted", money(cash.unrestricted))
                    .put("retailerOnly", money(cash.retailerOnly)).put("nonRetailerOnly", money(0.0))
                Reply.json(200, JSONObject().put("data", JSONObject().put("balance", balance)))
            }
        }
    }

    private fun clipUnclip(request: Request, userId: String): Reply {
        val body = request.json()
        val offer = offers[body.optString("couponId")] ?: return alayerError(404, "No coupon ${body.optString("couponId")}")
        val card = clipped.getOrPut(userId) { ConcurrentHashMap.newKeySet() }
        when (body.optString("action")) {
            "CLIP" -> when {
                offer.id in card -> return alayerError(422, ALREADY_ADDED)
                offer.expirationDate.isBefore(LocalDate.now()) -> return alayerError(422, "This coupon has expired.")
                card.size >= maxClippedCoupons -> return alayerError(422, MAX_CLIPPED)
                else -> card += offer.id
            }
            "UNCLIP" -> when {
                offer.type == "special_offer" && offer.id in card -> return alayerError(422, "Special offers can't be removed.")
                !card.remove(offer.id) -> return alayerError(422, ALREADY_REMOVED)
            }
            else -> return alayerError(400, "Unknown action ${body.optString("action")}")
        }
        val modified = JSONObject().put("loyaltyCardNumber", userId).put("taltelinCouponNumber", offer.id)
        return Reply.json(200, JSONObject().put("data", JSONObject().put("modifiedCoupons", JSONArray().put(modified))))
    }

    /** Takes the amount from what the account type may receive; the card takes retailer-only cash back first. */
    private fun redeem(request: Request, userId: String): Reply {
        val body = request.json()
        val amount = body.optDouble("amount")
        val cash = cashBackOf(userId)
        synchronized(cash) {
            when (body.optString("accountType")) {
                "PAYPAL" -> {
                    if (body.optString("paypalId").isBlank()) return alayerError(400, "A PayPal account is needed")
                    if (!(amount > 0 && amount <= cash.unrestricted + 1e-9)) return alayerError(422, "Not enough cash back")
                    cash.unrestricted -= amount
                }
                "SHOPPER_CARD" -> {
                    if (!(amount > 0 && amount <= cash.total + 1e-9)) return alayerError(422, "Not enough cash back")
                    val fromRetailerOnly = minOf(amount, cash.retailerOnly)
                    cash.retailerOnly -= fromRetailerOnly
                    cash.unrestricted -= amount - fromRetailerOnly
                }
                else -> return alayerError(400, "Unknown account type ${body.optString("accountType")}")
            }
            val amounts = JSONObject().put("amount", amount).put("balances", balancesJson(userId))
            return Reply.json(200, JSONObject().put("cashback", amounts))
        }
    }

    /**
     * The fuel points that loading [giftCardCents] earns (a point per dollar times the multiplier) on top
     * of the shopper's current points; one fill-up takes up to 1,000 points, 10 cents off a gallon per 100.
     */
    private fun fuelPoints(request: Request): Reply {
        val body = request.json()
        val cents = body.optInt("giftCardCents")
        if (cents <= 0) return alayerError(400, "Enter a gift card amount")
        val total = body.optInt("currentFuelPoints") + cents / 100 * body.optInt("fuelPointMultiplier", 2)
        val firstFillup = minOf(total, MAX_POINTS_PER_FILLUP) / 100 * 100
        val tool = JSONObject().put("totalFuelPoints", total).put("fuelPointsForFirstFillup", firstFillup)
            .put("savingsForFirstFillup", firstFillup / 10).put("remainingFuelPoints", total - firstFillup)
        return Reply.json(200, JSONObject().put("data", JSONObject().put("fuelSavingsGiftCardTool", tool)))
    }

    private fun cashBackOf(userId: String): CashBack =
        cashBack.getOrPut(userId) { CashBack(startingCashBack.unrestricted, startingCashBack.retailerOnly) }

    /** What can go to PayPal, what can go to the card, and the whole. */
    private fun balancesJson(userId: String): JSONObject {
        val cash = cashBackOf(userId)
        return JSONObject().put("paypal", cash.unrestricted).put("shopperCard", cash.total).put("total", cash.total)
    }

    /** The coupon categories that the offers fall in, as the coupon list's filter groups. */
    private fun filterGroupsJson(): JSONObject {
        val options = JSONArray()
        offers.values.flatMap { it.categories }.distinct().sorted()
            .forEach { options.put(JSONObject().put("id", it).put("name", it).put("displayName", it)) }
        return JSONObject().put("totalCount", offers.size)
            .put("categories", JSONObject().put("id", "categories").put("name", "Categories").put("options", options))
    }

    private fun couponJson(offer: Offer, userId: String) = JSONObject()
        .put("id", offer.id)
        .put("expirationDate", "${offer.expirationDate}T23:59:59Z")
        .put("title", offer.title)
        .put("masterbrandTitle", offer.masterbrandTitle)
        .put("description", offer.description)
        .put("addedToCard", clipped[userId]?.contains(offer.id) == true)
        .put("canBeAdded", !offer.expirationDate.isBefore(LocalDate.now()))
        .put("modalities", JSONArray(offer.modalities))
        .put("type", offer.type)
        .put("categories", JSONArray(offer.categories))
        .put("programs", JSONArray(offer.programs.map { (name, displayName) -> JSONObject().put("name", name).put("displayName", displayName) }))

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return alayerError(401, "not signed in")
        return handler(user.id)
    }

    private fun alayerError(status: Int, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("statusCode", status).put("reason", reason)))

    private fun money(amount: Double) = String.format(java.util.Locale.US, "%.2f", amount)

    companion object {
        const val MAX_POINTS_PER_FILLUP = 1000
        const val COUPONS_PATH = "mobileatlas/v1/savings-coupons/v1"
        const val ALREADY_ADDED = "This coupon has already been added to your account."
        const val ALREADY_REMOVED = "Unable to remove coupon. This coupon may have been loaded by your household."
        const val MAX_CLIPPED = "This card already been loaded with maximum number of coupons."
    }
}
