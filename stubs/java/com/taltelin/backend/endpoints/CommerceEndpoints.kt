// Stand-in for the retail backend's commerce endpoints: the financial-services recommendations that
// the product-recommendations API reads, ranked from the offers held in memory; "did you forget" (the
// products of the signed-in shopper's orders, newest order first, that the cart lacks); the product catalog
// (enriched products by UPC), the products like a product, the products recommended for a search
// term (the seasonal items) and the shopper's usual products (start my cart); and the shopper's carts
// (one basket of each type, its lines set, changed and removed
// through the carts service).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class CommerceEndpoints : BackendArea {
    /** A financial service the store can recommend; a lower [rank] comes first. */
    class FinancialService(
        val service: String,
        val resourceType: String,
        val pznTag: String,
        val rank: Int,
    )

    val financialServices = CopyOnWriteArrayList(
        listOf(
            FinancialService("GIFT_CARDS", "PRODUCT", "pzn-gift-cards", 1),
            FinancialService("FUEL_REWARDS", "PRODUCT", "pzn-fuel-rewards", 2),
            FinancialService("MONEY_SERVICES", "SERVICE", "pzn-money-services", 3),
        )
    )

    /** A product of the catalog, with its price in each modality it can be had in. */
    class Product(
        val upc: String,
        val title: String,
        val displaySize: String,
        val prices: Map<String, Double>,
        val promoPrices: Map<String, Double> = emptyMap(),
        val alcohol: Boolean = false,
        /** How much of it the store holds: "HIGH", "LOW" or "OUT". */
        val inventoryLevel: String = "HIGH",
        /** Whether SNAP (EBT) pays for it. */
        val ebt: Boolean = false,
    ) {
        /** The product as the catalog sends it, in the app's EnrichedProduct fields. */
        fun toJson(): JSONObject {
            val details = JSONArray()
            prices.forEach { (modality, price) ->
                details.put(
                    JSONObject().put("type", modality).put("regularPrice", price).put("inventoryLevel", inventoryLevel)
                        .apply { promoPrices[modality]?.let { put("promo", it) } }
                )
            }
            return JSONObject()
                .put("upc", upc)
                .put("title", title)
                .put("displaySize", displaySize)
                .put("primaryThumbnailUrl", "/images/$upc.png")
                .put("fulfillmentOptions", JSONArray(prices.keys.map { FULFILLMENT_TYPES.getValue(it) }))
                .put("fulfillmentDetails", details)
                .put("alcohol", alcohol)
                .put("ebtItem", ebt)
                .put("aisleAndCategory", AISLES[upc].orEmpty())
        }
    }

    /** The catalog, by UPC. */
    val products = ConcurrentHashMap(
        listOf(
            Product("0001111041700", "Whole Milk", "1 gal", mapOf("PICKUP" to 3.99, "DELIVERY" to 4.29), mapOf("PICKUP" to 3.49)),
            Product("0001111060933", "Large Eggs", "12 ct", mapOf("PICKUP" to 2.79, "DELIVERY" to 2.99)),
            Product("0000000004011", "Bananas", "1 lb", mapOf("PICKUP" to 0.59, "DELIVERY" to 0.59)),
            Product("0001111085210", "Red Wine", "750 ml", mapOf("PICKUP" to 11.99), alcohol = true),
            Product("0001111041600", "Reduced Fat 2% Milk", "1 gal", mapOf("PICKUP" to 3.79, "DELIVERY" to 3.99)),
            Product("0001111041800", "Organic Whole Milk", "1/2 gal", mapOf("DELIVERY" to 5.49)),
        ).associateBy { it.upc }
    )

    /** For a product's UPC, the UPCs of the products like it, the closest first. */
    val similarProducts = ConcurrentHashMap(
        mapOf("0001111041700" to listOf("0001111041600", "0001111041800", "0001111041700"))
    )

    /** The UPCs of the products the shopper buys again and again, the most bought first. */
    val usualProducts = CopyOnWriteArrayList(listOf("0001111060933", "0000000004011", "0001111041700"))

    /** A basket of the carts service; [lines] are keyed by UPC and fulfillment type. */
    class Basket(val id: String, val type: String) {
        val lines = LinkedHashMap<Pair<String, String>, JSONObject>()

        fun toJson(): JSONObject = JSONObject().put(
            "data",
            JSONObject().put("id", id).put("basketType", type).put("lineItems", JSONArray(lines.values.toList()))
        )
    }

    /** The shopper's baskets, by basket type. */
    val baskets = ConcurrentHashMap<String, Basket>()

    private fun basket(type: String) = baskets.getOrPut(type) { Basket(UUID.randomUUID().toString(), type) }

    override fun register(backend: Backend) {
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/similar-products") { request ->
            val size = request.query["page.size"]?.toIntOrNull() ?: Int.MAX_VALUE
            val similar = similarProducts[request.query["filter.gtin13"]].orEmpty().take(size)
            val recommended = JSONArray(similar.map { JSONObject().put("gtin13", it).put("pznTag", "similar") })
            Reply.json(200, JSONObject().put("data", JSONObject().put("similarProducts", recommended)))
        }
        // The products recommended for a search term (the seasonal items): the catalog's products whose
        // title holds the term, had in the asked modality, less the excluded UPCs, by title.
        backend.handle("GET", "mobileatlas/v1/product-recommendations/search") { request ->
            val term = request.query["term"].orEmpty()
            val excluded = request.queryValues["excludedUpcs"].orEmpty().flatMap { it.split(',') }
            val picked = products.values.filter {
                term.isNotBlank() && it.title.contains(term, ignoreCase = true) && request.query["modality"] in it.prices && it.upc !in excluded
            }.sortedBy { it.title }
            val recommendations = JSONArray(picked.mapIndexed { index, it -> JSONObject().put("upc", it.upc).put("position", index + 1) })
            Reply.json(200, JSONObject().put("data", JSONObject().put("recommendations", recommendations)))
        }
        backend.handle("GET", "mobileatlas/v1/start-my-cart/v1/products") { request ->
            val size = request.query["page.size"]?.toIntOrNull() ?: Int.MAX_VALUE
            val usual = JSONArray(usualProducts.take(size).map { JSONObject().put("gtin13", it).put("pznTag", "usual") })
            Reply.json(200, JSONObject().put("data", JSONObject().put("products", usual)))
        }
        backend.handle("GET", "mobileproduct/api/v3/products") { request ->
            val found = request.query["filter.gtin13s"].orEmpty().split(',').mapNotNull { products[it] }
            val withCoupons = request.queryValues["inclusions"].orEmpty().any { it.contains("coupons") }
            val savings = backend.area(SavingsEndpoints::class.java)
            val ratings = backend.area(NutritionEndpoints::class.java).ratings
            Reply.json(200, JSONObject().put("products", JSONArray(found.map { product ->
                product.toJson().apply {
                    if (withCoupons) savings.couponDetailsJson(product.upc)?.let { put("couponDetails", it) }
                    // A rated product carries its nutrition rating, as the nutrition service rates it.
                    ratings[product.upc]?.let { put("nutritionalRating", it.toString()) }
                }
            })))
        }
        backend.handle("GET", "atlas/v1/carts/{basketType}") { request ->
            val basket = basket(request.params.getValue("basketType"))
            synchronized(basket) { Reply.json(200, basket.toJson()) }
        }
        backend.handle("PUT", "atlas/v1/carts/{basketId}/items") { request ->
            val basket = baskets.values.firstOrNull { it.id == request.params["basketId"] }
            val items = request.json().optJSONArray("items") ?: JSONArray()
            val unknown = (0 until items.length()).map { items.getJSONObject(it).optString("upc") }
                .filter { !products.containsKey(it) }
            when {
                basket == null -> Reply.json(404, alayerError(404, "no basket ${request.params["basketId"]}"))
                unknown.isNotEmpty() -> Reply.json(400, alayerError(400, "unknown products $unknown"))
                else -> synchronized(basket) {
                    for (index in 0 until items.length()) {
                        val item = items.getJSONObject(index)
                        val key = item.getString("upc") to item.getString("fulfillmentType")
                        if (item.optInt("quantity") <= 0) basket.lines.remove(key) else basket.lines[key] = item
                    }
                    Reply.json(200, basket.toJson())
                }
            }
        }
        backend.handle("DELETE", "atlas/v1/carts/{basketId}") { request ->
            val basket = baskets.values.firstOrNull { it.id == request.params["basketId"] }
            if (basket == null) {
                Reply.json(404, alayerError(404, "no basket ${request.params["basketId"]}"))
            } else {
                baskets.remove(basket.type)
                Reply(204)
            }
        }
        backend.handle("POST", "mobileatlas/v1/product-recommendations/did-you-forget") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request)
                ?: return@handle Reply.json(401, alayerError(401, "not signed in"))
            val bought = backend.area(PurchasesEndpoints::class.java).orders.filter { it.userId == user.id }
                .sortedByDescending { it.created }.flatMap { order -> order.items.map { it.upc } }.distinct()
            val carts = request.json().optJSONArray("carts") ?: JSONArray()
            val answer = JSONArray((0 until carts.length()).map { index ->
                val items = carts.getJSONObject(index).optJSONArray("items") ?: JSONArray()
                val inCart = (0 until items.length()).map(items::getString)
                val forgotten = bought.filter { it !in inCart && products.containsKey(it) }
                JSONObject().put("recommendations", JSONArray(forgotten.mapIndexed { position, upc ->
                    JSONObject().put("upc", upc).put("position", position + 1)
                }))
            })
            Reply.json(200, JSONObject().put("data", JSONObject().put("didYouForget", JSONObject().put("carts", answer))))
        }
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/financial-services") { request ->
            if (request.headers["x-applicationauthorizationtoken"] != APPLICATION_TOKEN) {
                Reply.json(401, alayerError(401, "unknown application"))
            } else {
                val ranked = financialServices.sortedBy { it.rank }
                val services = JSONArray()
                ranked.forEachIndexed { index, it ->
                    services.put(
                        JSONObject()
                            .put("service", it.service)
                            .put("position", index + 1)
                            .put("resourceType", it.resourceType)
                            .put("pznTag", it.pznTag)
                            .put("rank", it.rank)
                    )
                }
                Reply.json(200, JSONObject().put("data", JSONObject().put("financialServices", services)))
            }
        }
    }

    private fun alayerError(status: Int, message: String) =
        JSONObject().put("errors", JSONObject().put("statusCode", status).put("reason", message))

    companion object {
        const val APPLICATION_TOKEN = "mobileatlas"

        /** The fulfillment option that a product lists for each modality. */
        val FULFILLMENT_TYPES = mapOf("PICKUP" to "CURBSIDE", "DELIVERY" to "HOME_DELIVERY", "SHIP" to "SHIP_TO_HOME")

        /** Where each catalog product stands in the store: its aisle and category. */
        val AISLES = mapOf(
            "0001111041700" to "Aisle 12 - Dairy", "0001111060933" to "Aisle 12 - Dairy",
            "0000000004011" to "Aisle 1 - Produce", "0001111085210" to "Aisle 20 - Wine",
            "0001111041600" to "Aisle 12 - Dairy", "0001111041800" to "Aisle 12 - Dairy",
        )
    }
}
