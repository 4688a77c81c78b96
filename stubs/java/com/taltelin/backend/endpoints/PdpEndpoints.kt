// Stand-in for the retail backend's product details recommendations (the product details page's
// carousels): the products that go with a product (complements), and the better-for-you products,
// which are the products like it (the commerce area's similar products) with a better nutrition
// rating (the nutrition area's, which the catalog's products carry), the best first.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class PdpEndpoints : BackendArea {
    /** For a product's UPC, the UPCs of the products bought with it, the most bought first. */
    val complements = ConcurrentHashMap(
        mapOf("0001111041700" to listOf("0001111060933", "0000000004011"))
    )

    override fun register(backend: Backend) {
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/complementary-products") { request ->
            val upc = request.query["filter.gtin13"].orEmpty()
            Reply.json(200, products("complementaryProducts", complements[upc].orEmpty(), "complements"))
        }
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/better-for-you") { request ->
            val upc = request.query["filter.gtin13"].orEmpty()
            // The nutrition ratings that the catalog's products carry (the product page shows them).
            val nutritionScores = backend.area(NutritionEndpoints::class.java).ratings
            val score = nutritionScores[upc] ?: return@handle Reply.json(200, products("betterForYou", emptyList(), ""))
            val better = backend.area(CommerceEndpoints::class.java).similarProducts[upc].orEmpty()
                .filter { (nutritionScores[it] ?: 0) > score }
                .sortedByDescending { nutritionScores.getValue(it) }
            Reply.json(200, products("betterForYou", better, "better-for-you"))
        }
    }

    private fun products(name: String, upcs: List<String>, pznTag: String) = JSONObject().put(
        "data",
        JSONObject().put(name, JSONArray(upcs.map { JSONObject().put("gtin13", it).put("pznTag", pznTag) }))
    )
}
