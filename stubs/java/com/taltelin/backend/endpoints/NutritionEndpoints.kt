// Stand-in for the retail backend's OptUp (nutrition insights) service: each product's nutrition
// rating (1 to 100, which the product service sends with each product), and the signed-in
// shopper's scores computed from the orders that the purchase history stand-in holds. An order's
// score is the quantity-weighted mean rating of its rated products, its percents the share of
// those items in each band (maintain 71-100, moderate 41-70, minimize 1-40); a month's score is
// the same over all that month's orders. State is in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

class NutritionEndpoints : BackendArea {
    /** The nutrition rating of each rated product, by UPC. */
    val ratings = ConcurrentHashMap(
        mapOf(
            "0001111041700" to 62, // Whole Milk
            "0001111060933" to 80, // Large Eggs
            "0000000004011" to 100, // Bananas
            "0001111085210" to 5, // Red Wine
            "0001111041600" to 74, // Reduced Fat 2% Milk
            "0001111041800" to 66, // Organic Whole Milk
        )
    )
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "/mobileatlas/v1/optup/v2/optup-score") { request -> scores(request) }
        backend.handle("GET", "/mobileatlas/v1/optup/v2/optup-score/mni-orders") { request -> monthOrders(request) }
    }

    private class Rated(val item: PurchasesEndpoints.Item, val rating: Int)

    private class Breakdown(rated: List<Rated>) {
        val itemCount = rated.sumOf { it.item.quantity }
        val score = if (itemCount == 0) 0 else (rated.sumOf { it.rating * it.item.quantity }.toDouble() / itemCount).roundToInt()
        val maintain = percent(rated) { it >= 71 }
        val moderate = percent(rated) { it in 41..70 }
        val minimize = percent(rated) { it in 1..40 }

        private fun percent(rated: List<Rated>, band: (Int) -> Boolean) =
            if (itemCount == 0) 0 else (rated.filter { band(it.rating) }.sumOf { it.item.quantity } * 100.0 / itemCount).roundToInt()
    }

    private fun rated(order: PurchasesEndpoints.Order) =
        order.items.mapNotNull { item -> ratings[item.upc]?.let { Rated(item, it) } }

    /** The shopper's orders that hold a rated product, by the month they were placed in. */
    private fun ordersByMonth(userId: String) = backend.area(PurchasesEndpoints::class.java).orders
        .filter { it.userId == userId && rated(it).isNotEmpty() }
        .groupBy { YearMonth.from(it.created) }

    private fun orderJson(order: PurchasesEndpoints.Order): JSONObject {
        val rated = rated(order)
        val breakdown = Breakdown(rated)
        return JSONObject()
            .put("score", breakdown.score)
            .put("maintainPercent", breakdown.maintain)
            .put("moderatePercent", breakdown.moderate)
            .put("minimizePercent", breakdown.minimize)
            .put("itemCount", breakdown.itemCount)
            .put("timestamp", order.created.toLocalDate().toString())
            .put("receiptKey", order.orderNo)
            .put("mniProducts", JSONArray(rated.map {
                JSONObject()
                    .put("gtin13", it.item.upc)
                    .put("nutritionalRating", it.rating.toString())
                    .put("description", it.item.description)
                    .put("image", JSONObject().put("sizes", JSONArray().put(JSONObject()
                        .put("descriptor", "medium").put("resourcePath", "/images/${it.item.upc}.png"))))
            }))
    }

    /** One score per month that holds a rated order, newest first, each with that month's orders. */
    private fun scores(request: Request): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return aLayerError(401, "not signed in")
        val months = ordersByMonth(user.id)
        val scores = months.keys.sortedDescending().map { month ->
            val orders = months.getValue(month)
            val breakdown = Breakdown(orders.flatMap { rated(it) })
            JSONObject()
                .put("loyaltyId", user.id)
                .put("overallScore", breakdown.score)
                .put("overallMaintainPercent", breakdown.maintain)
                .put("overallModeratePercent", breakdown.moderate)
                .put("overallMinimizePercent", breakdown.minimize)
                .put("receiptCount", orders.size)
                .put("productCount", breakdown.itemCount)
                .put("history", JSONArray().put(JSONObject()
                    .put("score", breakdown.score)
                    .put("startDate", month.atDay(1).toString())
                    .put("endDate", month.atEndOfMonth().toString())))
                .put("orders", JSONArray(orders.map { orderJson(it) }))
        }
        return Reply.json(200, JSONObject().put("data", JSONObject().put("optupScores", JSONArray(scores))))
    }

    private fun monthOrders(request: Request): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return aLayerError(401, "not signed in")
        val month = YearMonth.of(request.query.getValue("year").toInt(), request.query.getValue("month").toInt())
        val orders = ordersByMonth(user.id)[month].orEmpty().map { orderJson(it) }
        return Reply.json(200, JSONObject().put("data", JSONObject().put("orders", JSONArray(orders))))
    }

    /** A failure in the A-layer services' error body. */
    private fun aLayerError(status: Int, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("statusCode", status).put("reason", reason)))
}
