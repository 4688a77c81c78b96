// Stand-in for the retail backend's post-order substitutions service: for a signed-in customer's order
// (PurchasesEndpoints' orders) the store offers a substitute for an item it can't fill ([offer], the
// store's side); the customer accepts or refuses each offer while the order is in progress, once, and
// the choices are kept. State in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class SubstitutionsEndpoints : BackendArea {

    /** A substitute offered for [quantity] of [upc]; [accepted] once the customer chose. */
    class Offer(val upc: String, val quantity: Int, val substituteUpc: String) {
        @Volatile var accepted: Boolean? = null
    }

    /** The offers of each order, by order number. */
    val offers = ConcurrentHashMap<String, MutableList<Offer>>()
    private lateinit var backend: Backend

    /** The store offers [substituteUpc] for the ordered [upc] of order [orderNo]. */
    fun offer(orderNo: String, upc: String, substituteUpc: String): Offer {
        val order = backend.area(PurchasesEndpoints::class.java).orders.first { it.orderNo == orderNo }
        val item = order.items.first { it.upc == upc }
        return Offer(upc, item.quantity, substituteUpc).also { offers.getOrPut(orderNo) { CopyOnWriteArrayList() } += it }
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$SUBSTITUTIONS/orders/{orderNo}") { request ->
            withOrder(request) { order -> Reply.json(200, data(substitution(order))) }
        }
        backend.handle("PUT", "$SUBSTITUTIONS/orders/{orderNo}") { request ->
            withOrder(request) { order -> submit(order, request.json()) }
        }
    }

    private fun withOrder(request: Request, handler: (PurchasesEndpoints.Order) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return Reply.error(401, "not signed in")
        val order = backend.area(PurchasesEndpoints::class.java).orders
            .firstOrNull { it.userId == user.id && it.orderNo == request.params["orderNo"] }
        return if (order == null) Reply.error(404, "no such order") else handler(order)
    }

    private fun submit(order: PurchasesEndpoints.Order, choices: JSONObject): Reply {
        val orderOffers = offers[order.orderNo].orEmpty()
        val unknown = choices.keySet().filter { upc -> orderOffers.none { it.upc == upc } }
        return when {
            order.status != PurchasesEndpoints.IN_PROGRESS -> submission(409, "The time to choose substitutions has passed.")
            orderOffers.any { it.accepted != null } -> submission(409, "Your substitution choices were already sent.")
            unknown.isNotEmpty() -> submission(400, "No substitute is offered for $unknown.")
            else -> {
                orderOffers.forEach { it.accepted = choices.optBoolean(it.upc, true) }
                submission(200, "Your substitution choices are saved.")
            }
        }
    }

    private fun submission(status: Int, message: String) =
        Reply.json(status, data(JSONObject().put("httpStatus", status).put("message", message)))

    private fun data(service: JSONObject) = JSONObject().put("data", JSONObject().put("substitutionsService", service))

    private fun substitution(order: PurchasesEndpoints.Order): JSONObject {
        val orderOffers = offers[order.orderNo].orEmpty()
        val submitted = orderOffers.any { it.accepted != null }
        fun item(offer: Offer) = JSONObject().put("upc", offer.upc).put("quantity", offer.quantity).put("substituteUpc", offer.substituteUpc)
        return JSONObject()
            .put("orderId", order.orderNo)
            .put("isSubstitutionWindowExpired", order.status != PurchasesEndpoints.IN_PROGRESS)
            .put("isPickupWindowExpired", false)
            .put("vanityName", order.storeVanityName)
            .put("facilityName", order.storeVanityName)
            .put("isSubmitted", submitted)
            .put("reservationInfo", JSONObject().put("window", order.created.toLocalDate().toString()))
            .put("actionableItems", JSONArray(if (submitted) emptyList() else orderOffers.map(::item)))
            .put("nonActionableItems", JSONArray(if (submitted) orderOffers.map { item(it).put("accepted", it.accepted) } else emptyList()))
            .put("allUpcsFromOrder", JSONArray(order.items.map { it.upc } + orderOffers.map { it.substituteUpc }))
    }

    companion object {
        const val SUBSTITUTIONS = "/postorder/v1/substitutions"
    }
}
