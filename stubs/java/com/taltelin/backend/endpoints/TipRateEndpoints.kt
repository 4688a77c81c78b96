// Stand-in for the retail backend's post-order tip and rate service: a signed-in customer's order
// (PurchasesEndpoints' orders) as tip and rate shows it, its tip and the shopper's feedback. A
// partner's delivery may be tipped up to the value of its items; the tip adds to the order's total.
// A completed order's feedback (1 to 5 stars) is kept per order number.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class TipRateEndpoints : BackendArea {
    private lateinit var backend: Backend

    class Feedback(val rating: Int, val comments: String, val netPromoterScore: Int?)

    /** The feedback given, by order number. */
    val feedback = mutableMapOf<String, Feedback>()

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$TIP_RATE/orders/{orderNo}") { request ->
            withOrder(request) { order -> Reply.json(200, summarized(order)) }
        }
        backend.handle("PUT", "$TIP_RATE/orders/{orderNo}/gratuity") { request ->
            withOrder(request) { order ->
                val amount = request.json().optDouble("amount", -1.0)
                when {
                    !canTip(order) -> Reply.error(409, "this order can't be tipped")
                    amount < 0 || amount > itemsTotal(order) -> Reply.error(400, "the tip must be between 0 and the order's value")
                    else -> {
                        order.tip = amount
                        Reply.json(200, summarized(order))
                    }
                }
            }
        }
        backend.handle("POST", "$TIP_RATE/orders/{orderNo}/feedback") { request ->
            withOrder(request) { order ->
                val body = request.json()
                val rating = body.optInt("rating", 0)
                when {
                    order.status != PurchasesEndpoints.COMPLETED -> Reply.error(409, "only a completed order can be rated")
                    rating !in 1..5 -> Reply.error(400, "the rating must be 1 to 5 stars")
                    else -> {
                        val score = if (body.isNull("netPromoterScore")) null else body.getInt("netPromoterScore")
                        feedback[order.orderNo] = Feedback(rating, body.optString("comments"), score)
                        Reply.json(200, JSONObject())
                    }
                }
            }
        }
    }

    private fun withOrder(request: Request, handler: (PurchasesEndpoints.Order) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return Reply.error(401, "not signed in")
        val order = backend.area(PurchasesEndpoints::class.java).orders
            .firstOrNull { it.userId == user.id && it.orderNo == request.params["orderNo"] }
        return if (order == null) Reply.error(404, "no such order") else handler(order)
    }

    private fun canTip(order: PurchasesEndpoints.Order) =
        order.purchaseType == "Delivery" && order.status == PurchasesEndpoints.COMPLETED

    private fun itemsTotal(order: PurchasesEndpoints.Order) = order.total - order.tip

    private fun summarized(order: PurchasesEndpoints.Order): JSONObject {
        val total = itemsTotal(order)
        val delivery = order.purchaseType == "Delivery"
        val summarizedOrder = JSONObject()
            .put("id", order.orderNo)
            .put("total", total)
            .put("fulfillmentId", order.orderNo)
            .put("gratuity", JSONObject().put("amount", order.tip).put("maxGratuityAmount", total).put("canUpdate", canTip(order)))
            .put("state", JSONObject().put("tippingRatingExpired", false))
            .put("tipOptions", JSONArray(listOf(10, 15, 20).map {
                JSONObject().put("amount", Math.round(total * it) / 100.0).put("percentage", it).put("isDefault", it == 15)
            }))
            .put("profileId", order.userId)
            .put("items", JSONArray(order.items.mapIndexed { index, item ->
                JSONObject().put("upc", item.upc).put("quantity", item.quantity).put("isSubstitution", false)
                    .put("originalUpc", item.upc).put("lineItem", "${index + 1}")
            }))
            .put("storeInformation", JSONObject().put("divisionId", order.storeId.take(3)).put("storeId", order.storeId.drop(3)))
            .put("partnerId", if (delivery) "Instacart" else "Taltelin")
            .put("surveyVersion", if (delivery) "INSTACART_DELIVERY" else "TALTELIN_PICKUP")
        return JSONObject().put("data", JSONObject().put("post-order", JSONObject().put("summarizedOrder", summarizedOrder)))
    }

    companion object {
        const val TIP_RATE = "/postorder/v1/tip-rate"
    }
}
