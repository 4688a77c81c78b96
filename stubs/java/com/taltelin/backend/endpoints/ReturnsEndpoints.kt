// Stand-in for the retail backend's returns service: a signed-in customer asks for a refund of some
// items of one of their completed orders (PurchasesEndpoints' orders). Each item is refunded when the
// order holds it and still has that much of it left unrefunded; the order keeps what was refunded.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import org.json.JSONArray
import org.json.JSONObject

class ReturnsEndpoints : BackendArea {
    override fun register(backend: Backend) {
        backend.handle("POST", "${PurchasesEndpoints.ORDER_HISTORY}/v1/orders/{orderNo}/returns") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request)
                ?: return@handle Reply.error(401, "not signed in")
            val order = backend.area(PurchasesEndpoints::class.java).orders
                .firstOrNull { it.userId == user.id && it.orderNo == request.params["orderNo"] }
            val items = request.json().optJSONArray("items") ?: JSONArray()
            when {
                order == null -> Reply.error(404, "no such order")
                order.status != PurchasesEndpoints.COMPLETED -> Reply.error(409, "only a completed order can be refunded")
                items.length() == 0 -> Reply.error(400, "no items to return")
                else -> {
                    val results = (0 until items.length()).map { refund(order, items.getJSONObject(it)) }
                    val returns = JSONObject().put("items", JSONArray(results)).put("errors", JSONArray())
                    Reply.json(200, JSONObject().put("data", JSONObject().put("returns", returns)))
                }
            }
        }
    }

    /** Refunds one requested item of [order] if it may be, and tells whether it was. */
    private fun refund(order: PurchasesEndpoints.Order, requested: JSONObject): JSONObject {
        val gtin = requested.getString("gtin")
        val quantity = requested.getDouble("quantity")
        val bought = order.items.filter { it.upc == gtin }.sumOf { it.quantity }.toDouble()
        val eligible = synchronized(order) {
            val left = bought - (order.refunded[gtin] ?: 0.0)
            (quantity > 0 && quantity <= left && requested.optString("reasonCode").isNotBlank()).also {
                if (it) order.refunded[gtin] = (order.refunded[gtin] ?: 0.0) + quantity
            }
        }
        return JSONObject().put("eligibility", eligible).put("gtin", gtin).put("sellerId", "0")
    }
}
