// Stand-in for the A-layer purchase history search: a page of the signed-in customer's online
// orders (those PurchasesEndpoints holds), newest first, each with the UPCs of its lines.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject

class PurchaseHistorySearchEndpoints : BackendArea {
    override fun register(backend: Backend) {
        backend.handle("GET", "post-order/v1/purchase-history-search") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request)
                ?: return@handle Reply.error(401, "not signed in")
            val pageNo = request.query["pageNo"]?.toInt() ?: 1
            val pageSize = request.query["pageSize"]?.toInt() ?: 20
            val mine = backend.area(PurchasesEndpoints::class.java).orders.filter { it.userId == user.id }.sortedByDescending { it.created }
            val page = mine.drop((pageNo - 1) * pageSize).take(pageSize).map { order ->
                JSONObject()
                    .put("createdDateTime", order.created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    .put("handoffStoreId", order.storeId)
                    .put("total", "USD ${order.total}")
                    .put("purchaseType", order.purchaseType.uppercase())
                    .put("orderNumber", order.orderNo)
                    .put("lineItems", JSONArray(order.items.map { JSONObject().put("upc", it.upc) }))
                    .put("status", order.status)
            }
            val pageTotal = maxOf(1, (mine.size + pageSize - 1) / pageSize)
            Reply.json(200, JSONObject().put("pageNo", pageNo).put("pageSize", pageSize).put("pageTotal", pageTotal)
                .put("data", JSONArray(page)))
        }
    }
}
