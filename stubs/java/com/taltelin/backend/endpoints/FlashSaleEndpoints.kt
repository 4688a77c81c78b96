// Stand-in for the retail backend's flash sale offers: discounted add-ons on catalog products of
// CommerceEndpoints, offered for a cart that holds something; a product already in the cart is not
// offered. State in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class FlashSaleEndpoints : BackendArea {
    /** A flash sale offer: [percentOff] (a fraction: 0.25 is 25% off) the product's price, at most [maxQuantity] per order. */
    class Offer(val gtin13: String, val couponId: String, val percentOff: Double, val maxQuantity: Int)

    val offers = CopyOnWriteArrayList(
        listOf(
            Offer("0001111060933", "FS-EGGS", 0.25, 2),
            Offer("0000000004011", "FS-BANANAS", 0.5, 3),
        )
    )

    override fun register(backend: Backend) {
        backend.handle("POST", "mobileatlas/v1/offers/v1/flashSales") { request ->
            val cart = request.json().optJSONArray("gtin13s") ?: JSONArray()
            val inCart = (0 until cart.length()).map { cart.getString(it) }.toSet()
            val catalog = backend.area(CommerceEndpoints::class.java).products
            val offered = if (inCart.isEmpty()) emptyList() else offers.filter { it.gtin13 !in inCart && catalog.containsKey(it.gtin13) }
            val flashSales = JSONArray(offered.map {
                JSONObject().put("gtin13", it.gtin13).put("couponId", it.couponId)
                    .put("percentOff", it.percentOff).put("maxQuantity", it.maxQuantity)
            })
            Reply.json(200, JSONObject().put("data", JSONObject().put("offers", JSONObject().put("flashSales", flashSales))))
        }
    }
}
