// Stand-in for the content service's in-store map promotions object (each banner's promotions and the
// UPCs of the products they feature). State in memory: the promotions published per banner.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class InStoreMapEndpoints : BackendArea {

    class Promotion(val name: String, val upcs: List<String>)

    /** The published promotions, by banner key. */
    val promotions = ConcurrentHashMap<String, List<Promotion>>()

    override fun register(backend: Backend) {
        backend.handle("GET", "/content/v2/objects/instoremappromos/1.0.0/instoremappromos.json") { request ->
            val banner = request.query["banner"] ?: return@handle Reply.error(400, "banner is required")
            val promos = JSONArray()
            promotions[banner].orEmpty().forEachIndexed { index, promotion ->
                promos.put(JSONObject().put("name", promotion.name).put("upcs", JSONArray(promotion.upcs))
                    .put("billboardImageUrl", "${backend.baseUrl}/content/images/$banner/billboard-$index.png")
                    .put("pinImageUrl", "${backend.baseUrl}/content/images/$banner/pin-$index.png"))
            }
            Reply.json(200, JSONObject().put("promotionData", JSONObject().put("promos", promos)))
        }
    }
}
