// Stand-in for the retail backend's order-ahead (deli) service: which stores (SessionEndpoints'
// stores) take order-ahead orders, and each shopper's order-ahead orders at a store.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class OrderAheadEndpoints : BackendArea {

    /** An order-ahead order of the user [profileId] at the store [division] + [storeNo]. */
    class Order(
        val profileId: String,
        val division: String,
        val storeNo: String,
        val orderNo: String,
        val pickupDateTime: String,
        val status: Int = 0,
    )

    /** The stores that take order-ahead orders, by location id. */
    val orderAheadStores: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The order-ahead orders, oldest first; tests add them. */
    val orders = CopyOnWriteArrayList<Order>()

    private lateinit var backend: Backend

    init {
        orderAheadStores += "01400943"
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$ORDER_AHEAD/stores/{storeId}") { request ->
            val storeId = request.params.getValue("storeId")
            val store = backend.area(SessionEndpoints::class.java).stores[storeId]
            if (store == null || storeId !in orderAheadStores) {
                Reply.error(404, "store $storeId takes no order-ahead orders")
            } else {
                Reply.json(200, JSONObject().put("store", JSONObject()
                    .put("DivisionCode", store.division).put("StoreNo", store.number).put("VanityName", store.vanityName)))
            }
        }
        backend.handle("GET", "$ORDER_AHEAD/orders") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            val profileId = request.query["profileId"]
            when {
                user == null -> Reply.error(401, "not signed in")
                profileId != user.id -> Reply.error(403, "not this shopper's orders")
                else -> {
                    val page = (request.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                    val found = orders.filter {
                        it.profileId == profileId && it.division == request.query["divisionCode"] && it.storeNo == request.query["storeNumber"]
                    }.reversed().drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                    Reply.json(200, JSONObject().put("data", JSONObject().put("orders", JSONArray(found.map { order ->
                        JSONObject().put("OrderNo", order.orderNo).put("StoreNo", order.storeNo).put("DivisionCode", order.division)
                            .put("PickupDateTime", order.pickupDateTime).put("Status", order.status)
                    }))))
                }
            }
        }
    }

    companion object {
        const val ORDER_AHEAD = "/orderahead/v1"
        const val PAGE_SIZE = 10
    }
}
