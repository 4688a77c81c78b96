// Stand-in for the retail backend's quotes and promising endpoints (checkout scheduling): quotes are
// made from the cart items in the request and the stores near the asked location or postal code, for
// the asked modality; a promise holds the chosen options, taking a place of each slot's capacity.
// The stand-in's choice of who delivers: the banner's own vans (vendor OWN_DELIVERY, "OC001") in the
// divisions of OWN_DELIVERY_DIVISIONS, a delivery partner (vendor PARTNER, "IC001", the id the app
// gives its partner's own steps and tipping) elsewhere, from the nearest store; delivery quotes and
// their promises name that vendor. Pickup names the store, shipping the fulfillment center.
// State in memory. It joins the backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

class CheckoutEndpoints : BackendArea {

    /** An option that a quote offered: a slot of a store for pickup or delivery, or a ship method. */
    class Option(
        val id: String,
        val modality: String,
        val storeId: String,
        val code: String,
        val name: String,
        val cost: String,
        val start: ZonedDateTime?,
        val description: String = name,
    )

    /** The clock that decides which slots are still ahead; tests may set it. */
    var clock: Clock = Clock.systemUTC()

    /** How many orders each pickup or delivery slot takes. */
    var slotCapacity = 2

    /** The promises made, by id: the options each holds. */
    val promises = ConcurrentHashMap<String, List<Option>>()

    private val options = ConcurrentHashMap<String, Option>()
    private val held = ConcurrentHashMap<String, Int>()
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("POST", "mobileatlas/v1/promising/v2/quotes") { request ->
            authorized(request) ?: quotes(request)
        }
        backend.handle("POST", "mobileatlas/v1/promising/v2/promises") { request ->
            authorized(request) ?: promise(request)
        }
    }

    private fun authorized(request: Request): Reply? =
        if (request.headers["x-applicationauthorizationtoken"] != APPLICATION_TOKEN) {
            error(401, "UNAUTHORIZED", "unknown application")
        } else {
            null
        }

    private fun quotes(request: Request): Reply {
        val modality = request.query["filter.shoppingModality"] ?: return error(400, "INVALID_REQUEST", "no modality")
        val body = request.json()
        val inCart = body.optJSONArray("productsInCart") ?: JSONArray()
        val products = body.optJSONArray("products") ?: JSONArray()
        if (inCart.length() == 0) {
            return error(400, NO_ITEMS_AVAILABLE, "The cart holds no items to quote")
        }
        val alcohol = (0 until products.length()).map { products.getJSONObject(it) }
            .filter { it.optJSONObject("product")?.optBoolean("isAlcohol") == true }
            .map { it.optString("upc") }
            .toSet()
        val included = JSONArray()
        val excluded = JSONArray()
        for (index in 0 until inCart.length()) {
            val line = inCart.getJSONObject(index)
            val upc = line.getString("upc")
            // Alcohol is not shipped.
            if (modality == SHIP && upc in alcohol) {
                excluded.put(JSONObject().put("gtin13", upc).put("quantity", line.getInt("quantity"))
                    .put("code", JSONArray().put("ALCOHOL_NOT_SHIPPABLE")))
            } else {
                included.put(JSONObject().put("gtin13", upc).put("quantity", line.getInt("quantity")))
            }
        }
        if (included.length() == 0) {
            return error(400, NO_ITEMS_AVAILABLE, "No item of the cart can be had this way")
        }
        val locale = body.optJSONObject("locale") ?: JSONObject()
        val stores = storesFor(locale)
        if (modality != SHIP && stores.isEmpty()) {
            return error(400, INVALID_ADDRESS, "No store serves this address")
        }
        val quotes = JSONArray()
        val result = JSONObject().put("quotes", quotes).put("excludedItems", excluded)
        when (modality) {
            SHIP -> quotes.put(quote(modality, SHIP_CENTER, included, shipOptions()))
            PICKUP -> {
                val daysByStore = JSONObject()
                stores.forEach { store ->
                    val slots = slots(modality, store.locationId)
                    quotes.put(quote(modality, store.locationId, included, slots))
                    daysByStore.put(store.locationId, days(slots))
                }
                result.put("daysByStoreId", daysByStore)
            }
            else -> {
                // The nearest store delivers.
                val store = stores.first()
                val slots = slots(modality, store.locationId)
                quotes.put(quote(modality, store.locationId, included, slots))
                result.put("days", days(slots))
            }
        }
        return Reply.json(200, JSONObject().put("data", JSONObject().put("quotes", result)))
    }

    private fun promise(request: Request): Reply {
        val ids = request.json().optJSONArray("quoteOptionIds") ?: JSONArray()
        val chosen = (0 until ids.length()).map { ids.getString(it) }
        if (chosen.isEmpty()) return error(400, "INVALID_REQUEST", "No quote option chosen")
        val selections = JSONArray()
        val holding = mutableListOf<Option>()
        synchronized(held) {
            for (id in chosen) {
                val option = options[id] ?: return error(404, "QUOTE_OPTION_NOT_FOUND", "Unknown quote option $id")
                if (option.start != null) {
                    if (!option.start.toInstant().isAfter(clock.instant())) {
                        return error(409, "EXPIRED_QUOTE", "The time slot has passed")
                    }
                    if ((held[id] ?: 0) >= slotCapacity) {
                        return error(409, "NO_CAPACITY", "The time slot is full")
                    }
                }
                holding += option
            }
            holding.filter { it.start != null }.forEach { held.merge(it.id, 1, Int::plus) }
        }
        val promiseId = UUID.randomUUID().toString()
        promises[promiseId] = holding
        holding.forEach { option ->
            val selection = JSONObject()
                .put("id", option.id)
                .put("vendor", vendor(option.storeId, option.modality))
                .put("code", option.code)
                .put("cost", option.cost)
                .put("costId", option.code)
                .put("network", JSONArray().put(JSONObject().put("id", option.storeId)
                    .put("type", if (option.storeId == SHIP_CENTER) "FULFILLMENT_CENTER" else "STORE")))
            option.start?.let { selection.put("window", window(it, it.plusHours(SLOT_HOURS))) }
            selections.put(selection)
        }
        val promise = JSONObject().put("id", promiseId).put("selections", selections)
        return Reply.json(201, JSONObject().put("data", JSONObject().put("promises", promise)))
    }

    /** How many places of the slot [optionId] the promises hold. */
    fun heldPlaces(optionId: String): Int = held[optionId] ?: 0

    private fun quote(modality: String, storeId: String, included: JSONArray, offered: List<Option>): JSONObject {
        val list = JSONArray()
        offered.forEach { option ->
            options[option.id] = option
            val json = JSONObject()
                .put("id", option.id)
                .put("capacity", slotCapacity - (held[option.id] ?: 0))
                .put("cost", option.cost)
                .put("code", option.code)
                .put("name", option.name)
                .put("description", option.description)
            option.start?.let { json.put("window", window(it, it.plusHours(SLOT_HOURS))) }
            if (modality == SHIP) json.put("shippingMethod", option.code).put("serviceCode", option.code)
            list.put(json)
        }
        return JSONObject()
            .put("id", "$modality-$storeId")
            .put("storeId", storeId)
            .put("vendor", vendor(storeId, modality))
            .put("options", list)
            .put("items", JSONObject().put("included", included).put("excluded", JSONArray()))
            .put("isOrderInstructionsEligible", modality != SHIP)
    }

    /** The slots of the next [DAYS] days that are still ahead and not full. */
    private fun slots(modality: String, storeId: String): List<Option> {
        val now = clock.instant()
        val cost = if (modality == PICKUP) "0.00" else "9.95"
        return dates().flatMap { date ->
            SLOT_STARTS.map { hour ->
                val start = date.atTime(hour, 0).atZone(ZONE)
                Option("$storeId-$modality-$date-$hour", modality, storeId, "${modality}_SLOT",
                    "$hour:00 - ${hour + SLOT_HOURS}:00", cost, start)
            }
        }.filter { it.start!!.toInstant().isAfter(now) && (held[it.id] ?: 0) < slotCapacity }
    }

    private fun shipOptions() = listOf(
        // Ship methods go by number: the legacy order takes the code as one.
        // The app shows a method's name as "<name> shipping".
        Option("SHIP-STANDARD", SHIP, SHIP_CENTER, "1", "Standard", "5.99", null, "Arrives in 5-7 business days"),
        Option("SHIP-EXPRESS", SHIP, SHIP_CENTER, "2", "Express", "12.99", null, "Arrives in 2 business days"),
    )

    private fun dates(): List<LocalDate> {
        val today = clock.instant().atZone(ZONE).toLocalDate()
        return (0 until DAYS).map { today.plusDays(it.toLong()) }
    }

    /** The days of the calendar; a day whose slots have all passed or filled has no times. */
    private fun days(slots: List<Option>) = JSONArray().apply {
        dates().forEach { date ->
            put(JSONObject().put("date", window(date.atStartOfDay(ZONE), null))
                .put("hasTimes", slots.any { it.start?.toLocalDate() == date }))
        }
    }

    internal fun window(start: ZonedDateTime, end: ZonedDateTime?): JSONObject {
        val value = utc(start) + (end?.let { "/" + utc(it) } ?: "")
        return JSONObject().put("timezone", ZONE.id).put("value", value)
    }

    private fun utc(time: ZonedDateTime) =
        time.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "Z"

    /** The id of the vendor that fulfils [option]. */
    fun vendorId(option: Option): String = vendor(option.storeId, option.modality).getString("id")

    internal fun vendor(storeId: String, modality: String) = if (modality == DELIVERY) {
        if (storeId.take(3) in OWN_DELIVERY_DIVISIONS) {
            JSONObject().put("id", OWN_DELIVERY).put("name", "Taltelin")
        } else {
            JSONObject().put("id", PARTNER).put("name", "Delivery Partner")
        }
    } else {
        JSONObject()
            .put("id", if (storeId == SHIP_CENTER) "KR001" else storeId)
            .put("name", if (storeId == SHIP_CENTER) "Taltelin" else session().stores[storeId]?.vanityName ?: storeId)
    }

    /** The stores within reach of the location, nearest first, or those of the address's postal code. */
    fun storesFor(locale: JSONObject): List<SessionEndpoints.Store> {
        val stores = session().stores.values
        val location = locale.optJSONObject("location")
        if (location != null) {
            val lat = location.getDouble("lat")
            val lng = location.getDouble("lng")
            return stores.map { it to distanceKm(lat, lng, it.latitude, it.longitude) }
                .filter { it.second <= REACH_KM }
                .sortedBy { it.second }
                .map { it.first }
        }
        val postalCode = locale.optJSONObject("address")?.optString("postalCode")
        return stores.filter { it.postalCode == postalCode }.sortedBy { it.locationId }
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val x = Math.toRadians(lng2 - lng1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6371.0
    }

    private fun session() = backend.area(SessionEndpoints::class.java)

    private fun error(status: Int, code: String, reason: String) = Reply.json(status,
        JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason).put("statusCode", status)))

    companion object {
        const val APPLICATION_TOKEN = "mobileatlas"
        const val PICKUP = "PICKUP"
        const val SHIP = "SHIP"
        const val DELIVERY = "DELIVERY"

        /** The delivery partner's vendor id. */
        const val PARTNER = "IC001"

        /** The vendor id of the banner's own delivery. */
        const val OWN_DELIVERY = "OC001"

        /** The divisions whose stores deliver with the banner's own vans (the Indianapolis market's). */
        val OWN_DELIVERY_DIVISIONS = setOf("704")
        const val SHIP_CENTER = "SHIP-CENTER"
        const val NO_ITEMS_AVAILABLE = "NO_ITEMS_AVAILABLE"
        const val INVALID_ADDRESS = "INVALID_ADDRESS"
        const val DAYS = 3
        const val SLOT_HOURS = 2L
        const val REACH_KM = 40.0
        val SLOT_STARTS = listOf(9, 11, 13, 15, 17)
        val ZONE: ZoneId = ZoneId.of("America/New_York")
    }
}
