// Stand-in for the retail backend's "my sale items" (yellow tag) recommendations: the catalog
// products of CommerceEndpoints that are on sale (a promo price in some modality), for a signed-in
// shopper. State in memory (the catalog's).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import org.json.JSONArray
import org.json.JSONObject

class YellowTagEndpoints : BackendArea {
    override fun register(backend: Backend) {
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/my-sale-items") { request ->
            backend.area(IdentityEndpoints::class.java).userOf(request)
                ?: return@handle Reply.json(401, JSONObject().put("errors", JSONObject().put("statusCode", 401).put("reason", "not signed in")))
            val onSale = backend.area(CommerceEndpoints::class.java).products.values
                .filter { it.promoPrices.isNotEmpty() }.sortedBy { it.upc }
            val items = JSONArray(onSale.map { JSONObject().put("gtin13", it.upc).put("pznTag", "sale").put("featured", false) })
            Reply.json(200, JSONObject().put("data", JSONObject().put("mySaleItems", items)))
        }
    }
}
