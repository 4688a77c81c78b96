// Stand-in for the retail backend's store search (stores near a place, a ZIP code or a name, with
// filters) and its search filters, and for the pharmacy service's pharmacy locator (the stores with a
// pharmacy department near a place), over the stores that SessionEndpoints holds. State in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

class StoresEndpoints : BackendArea {

    /** A search filter as the app lists it; [type] is departments, storeType or custom. */
    class Filter(val name: String, val value: String, val type: String, val popular: Boolean)

    val filters = mutableListOf(
        Filter("Pharmacy", "09", "departments", true),
        Filter("Pickup", "94", "departments", true),
        Filter("Fuel Center", "fuel", "custom", true),
        Filter("Open 24 Hours", "open24Hours", "custom", false),
    )

    /** The department codes of each store, by location id; a store not named here has none. */
    val departments = ConcurrentHashMap<String, Set<String>>()

    /** The stores that sell fuel, by location id. */
    val fuelCenters: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$STORES_PATH/filters") {
            val list = JSONArray()
            filters.forEach {
                list.put(JSONObject().put("name", it.name).put("value", it.value).put("type", it.type).put("popular", it.popular))
            }
            Reply.json(200, JSONObject().put("data", JSONObject().put("filters", list)))
        }
        backend.handle("GET", "$STORES_PATH/locations") { request -> search(request) }
        backend.handle("GET", "/mobilepharmacy/api/v1/stores") { request -> pharmacies(request) }
    }

    /** The stores with a pharmacy department within the default radius of address ("lat,lng"), nearest first. */
    private fun pharmacies(request: Request): Reply {
        val latLng = request.query["address"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
        if (latLng?.size != 2) return Reply.error(400, "address (lat,lng) is required")
        val stores = backend.area(SessionEndpoints::class.java).stores.values
            .filter { PHARMACY_DEPARTMENT in departments[it.locationId].orEmpty() }
            .map { it to miles(latLng[0], latLng[1], it.latitude, it.longitude) }
            .filter { it.second <= DEFAULT_RADIUS_MILES }
            .sortedBy { it.second }
        return Reply.json(200, JSONArray(stores.map { (store, distance) ->
            JSONObject()
                .put("PharmacyHours", JSONArray())
                .put("StoreBannerName", store.banner)
                .put("PharmacyOpenText", "")
                .put("Address", JSONObject().put("AddressLine1", store.street).put("State", store.state)
                    .put("ZipCode", store.postalCode).put("City", store.city))
                .put("DivisionNumber", store.division)
                .put("Latitude", store.latitude)
                .put("PharmacyOpenStatus", "UNKNOWN")
                .put("Longitude", store.longitude)
                .put("LocalName", store.vanityName)
                .put("StoreType", 1)
                .put("StoreNumber", store.number)
                .put("StoreServices", JSONObject().put("Pharmacy", true))
                .put("Distance", distance)
                .put("VanityName", store.vanityName)
                .put("PharmacyPhoneNumber", "")
        }))
    }

    /**
     * Stores within the radius (50 miles unless given) of filter.latLng, nearest first; or, for
     * filter.query, the stores whose ZIP code, city, state or name matches it, a ZIP code also
     * finding the stores of its area (same first three digits). Then the filters narrow them.
     */
    private fun search(request: Request): Reply {
        val session = backend.area(SessionEndpoints::class.java)
        val query = request.query["filter.query"]?.trim().orEmpty()
        val latLng = request.query["filter.latLng"]?.takeIf { it.isNotBlank() }
        val radius = request.query["filter.radiusInMiles"]?.toDoubleOrNull() ?: DEFAULT_RADIUS_MILES
        if (query.isEmpty() && latLng == null) return Reply.error(400, "filter.query or filter.latLng is required")
        var found: List<Pair<SessionEndpoints.Store, Double?>> = if (latLng != null) {
            val (lat, lng) = latLng.split(',').map { it.trim().toDouble() }
            session.stores.values.map { it to miles(lat, lng, it.latitude, it.longitude) }
                .filter { it.second!! <= radius }
                .sortedBy { it.second }
        } else {
            val zip = query.takeIf { it.length == 5 && it.all(Char::isDigit) }
            session.stores.values.filter { store ->
                if (zip != null) {
                    store.postalCode.take(3) == zip.take(3)
                } else {
                    listOf(store.city, store.state, store.vanityName, store.postalCode).any { it.equals(query, ignoreCase = true) }
                }
            }.sortedBy { if (it.postalCode == zip) 0 else 1 }.map { it to null }
        }
        val wantedDepartments = list(request.query["filter.departments"])
        val wantedCustom = list(request.query["filter.custom"])
        val wantedTypes = list(request.query["filter.storeType"])
        found = found.filter { (store, _) ->
            departments[store.locationId].orEmpty().containsAll(wantedDepartments) &&
                ("fuel" !in wantedCustom || store.locationId in fuelCenters) &&
                ("open24Hours" !in wantedCustom) &&
                (wantedTypes.isEmpty() || STORE_TYPE in wantedTypes)
        }
        val stores = JSONArray()
        found.forEach { (store, distance) ->
            val json = session.storeJson(store)
            distance?.let { json.put("distance", JSONObject().put("original", it).put("pretty", "%.1f mi".format(it))) }
            json.put("departments", departmentsJson(store.locationId))
            stores.put(json)
        }
        return Reply.json(200, JSONObject().put("data", JSONObject().put("stores", stores)))
    }

    /** The departments of a store, each named as the department filter of its code names it. */
    fun departmentsJson(locationId: String) = JSONArray(departments[locationId].orEmpty().map { code ->
        val name = filters.firstOrNull { it.type == "departments" && it.value == code }?.name ?: code
        JSONObject().put("code", code).put("vanityName", name)
    })

    private fun list(value: String?): List<String> = value.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Great-circle distance in miles. */
    private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_MILES * asin(sqrt(a))
    }

    companion object {
        const val STORES_PATH = "/stores/v2"
        /** The type that SessionEndpoints gives every store. */
        const val STORE_TYPE = "PU"
        private const val DEFAULT_RADIUS_MILES = 50.0
        private const val PHARMACY_DEPARTMENT = "09"
        private const val EARTH_RADIUS_MILES = 3958.8
    }
}
