// Stand-in for the retail backend's customer profile (with its addresses and phone verification texts,
// kept in an outbox), preferred store and store details endpoints, state in memory. It joins the
// backend stand-in's area registry (package com.taltelin.backend.endpoints).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class SessionEndpoints : BackendArea {

    /** A store that shoppers can choose, by division and store number. */
    class Store(
        val division: String,
        val number: String,
        val vanityName: String,
        val banner: String,
        val street: String,
        val city: String,
        val state: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        /** Ten digits; none when empty. */
        val phone: String = "",
    ) {
        val locationId: String get() = division + number
    }

    /** What the backend knows of a signed-in customer beyond their sign-in. */
    private class Profile(val loyaltyCardNumber: String) {
        var firstName: String? = null
        var lastName: String? = null
        var homePhone: String? = null
        var mobilePhone: String? = null
        var homeAddress: JSONObject? = null
        val addresses = mutableListOf<JSONObject>()
    }

    /** The stores, by location id; tests may add more. */
    val stores = ConcurrentHashMap<String, Store>()

    /** Each customer's preferred store location id, by user id and banner. */
    val preferredStores = ConcurrentHashMap<Pair<String, String>, String>()

    /** The verification codes texted so far, by mobile number (the last one wins). */
    val smsOutbox = ConcurrentHashMap<String, String>()

    private val profiles = ConcurrentHashMap<String, Profile>()
    private lateinit var backend: Backend

    init {
        addStore(Store("014", "00943", "Main Street", "taltelin", "1 Main St", "Cincinnati", "OH", "45202", 39.1031, -84.5120, "5135550100"))
        addStore(Store("704", "00068", "Market Square", "taltelin", "20 Market Sq", "Indianapolis", "IN", "46204", 39.7684, -86.1581, "3175550168"))
    }

    fun addStore(store: Store) {
        stores[store.locationId] = store
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$PROFILE_PATH/{banner}") { request -> signedIn(request) { userId -> Reply.json(200, profileJson(request, userId)) } }
        backend.handle("PUT", "$PROFILE_PATH/{banner}/personal-information") { request ->
            signedIn(request) { userId -> updatePersonalInformation(request, userId) }
        }
        backend.handle("POST", "$PREFERRED_STORE_PATH/{banner}") { request ->
            signedIn(request) { userId -> setPreferredStore(request, userId) }
        }
        backend.handle("POST", "$ADDRESSES_PATH/{banner}") { request -> signedIn(request) { userId -> changeAddress(request, userId) } }
        backend.handle("PUT", "$ADDRESSES_PATH/{banner}") { request -> signedIn(request) { userId -> changeAddress(request, userId) } }
        backend.handle("DELETE", "$ADDRESSES_PATH/{banner}") { request -> signedIn(request) { userId -> changeAddress(request, userId) } }
        backend.handle("POST", "$PHONE_VERIFICATION_PATH/{banner}") { request ->
            signedIn(request) {
                val phone = request.json().optString("mobilePhoneNumber").filter { it.isDigit() }
                if (phone.length != 10) return@signedIn Reply.error(400, "Enter a 10-digit mobile number")
                smsOutbox[phone] = (1..6).joinToString("") { random.nextInt(10).toString() }
                Reply(204)
            }
        }
        backend.handle("GET", "$STORES_PATH/{locationId}") { request ->
            val store = stores[request.params.getValue("locationId")]
                ?: return@handle Reply.error(404, "no store ${request.params["locationId"]}")
            val json = storeJson(store).put("departments", backend.area(StoresEndpoints::class.java).departmentsJson(store.locationId))
            Reply.json(200, JSONObject().put("data", JSONObject().put("stores", JSONArray().put(json))))
        }
    }

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return Reply.error(401, "not signed in")
        return handler(user.id)
    }

    private fun profileOf(userId: String): Profile = profiles.getOrPut(userId) { Profile(newCardNumber()) }

    /** The customer's loyalty card number (the profile's, issued with it). */
    fun loyaltyCardOf(userId: String): String = profileOf(userId).loyaltyCardNumber

    private fun profileJson(request: Request, userId: String): JSONObject {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)!!
        val profile = profileOf(userId)
        val customer = JSONObject()
            .put("profileId", userId)
            .put("firstName", profile.firstName ?: user.firstName)
            .put("lastName", profile.lastName ?: user.lastName)
            .put("emailAddress", user.email)
            .put("loyaltyCardNumber", profile.loyaltyCardNumber)
            .put("authenticatedWithShopperCard", profile.loyaltyCardNumber.isNotEmpty())
            .put("mobilePhoneNumber", profile.mobilePhone ?: JSONObject.NULL)
            .put("homePhoneNumber", profile.homePhone ?: JSONObject.NULL)
        val addresses = JSONArray()
        profile.homeAddress?.let { address ->
            addresses.put(
                JSONObject()
                    .put("addressId", "home")
                    .put("street1", address.optString("street1"))
                    .put("street2", address.optString("street2"))
                    .put("city", address.optString("city"))
                    .put("state", address.optString("state"))
                    .put("postalCode", address.optString("postalCode"))
                    .put("countryCode", address.optString("countryCode"))
                    .put("addressType", "HOME")
            )
        }
        profile.addresses.forEach { addresses.put(it) }
        return JSONObject().put("customerProfile", customer).put("addresses", addresses).put("alternateIds", JSONArray())
    }

    private fun updatePersonalInformation(request: Request, userId: String): Reply {
        val body = request.json()
        val profile = profileOf(userId)
        if (body.optString("firstName").isBlank() || body.optString("lastName").isBlank()) {
            return Reply.error(400, "first and last name are required")
        }
        profile.firstName = body.getString("firstName")
        profile.lastName = body.getString("lastName")
        profile.homePhone = body.optString("homePhone").ifBlank { null }
        profile.mobilePhone = body.optString("mobilePhone").ifBlank { null }
        profile.homeAddress = body.optJSONObject("homeAddress")
        return Reply(204)
    }

    /**
     * Adds (POST), replaces (PUT) or removes (DELETE) one of the customer's addresses; a new one gets
     * an id.
     */
    private fun changeAddress(request: Request, userId: String): Reply {
        val profile = profileOf(userId)
        val sent = request.json().optJSONObject("address")
        val addressId = request.json().optString("addressId").ifBlank { null }
        synchronized(profile.addresses) {
            val index = profile.addresses.indexOfFirst { it.optString("addressId") == addressId }
            if (request.method != "POST" && index < 0) return Reply.error(404, "no address $addressId")
            if (request.method == "DELETE") {
                profile.addresses.removeAt(index)
                return Reply(204)
            }
            if (sent == null || sent.optString("addressLine1").isBlank()) return Reply.error(400, "INVALID_ADDRESS")
            val address = JSONObject()
                .put("addressId", addressId ?: "address-${random.nextInt(Int.MAX_VALUE)}")
                .put("street1", sent.optString("addressLine1"))
                .put("street2", sent.optString("addressLine2"))
                .put("city", sent.optString("city"))
                .put("state", sent.optString("stateCode"))
                .put("postalCode", sent.optString("zip"))
                .put("countryCode", sent.optString("countryCode"))
                .put("addressType", sent.optString("addressType"))
            if (index < 0) profile.addresses += address else profile.addresses[index] = address
        }
        return Reply(204)
    }

    private fun setPreferredStore(request: Request, userId: String): Reply {
        val body = request.json()
        val locationId = body.optString("preferredStoreDivisionNumber") + body.optString("preferredStoreNumber")
        val store = stores[locationId] ?: return Reply.error(400, "no store $locationId")
        preferredStores[userId to request.params.getValue("banner")] = store.locationId
        return Reply(200)
    }

    fun storeJson(store: Store): JSONObject = JSONObject()
        .put("banner", store.banner)
        .put("locationId", store.locationId)
        .put("vanityName", store.vanityName)
        .put("storeType", "PU")
        .put("locale", JSONObject()
            .put("address", JSONObject()
                .put("addressLines", JSONArray().put(store.street))
                .put("cityTown", store.city)
                .put("stateProvince", store.state)
                .put("postalCode", store.postalCode)
                .put("countryCode", "US"))
            .put("location", JSONObject().put("lat", store.latitude).put("lng", store.longitude)))
        .put("phoneNumber", store.phone.takeIf { it.isNotEmpty() }?.let {
            JSONObject().put("raw", it).put("original", it)
                .put("pretty", "(${it.take(3)}) ${it.substring(3, 6)}-${it.substring(6)}")
        })
        .put("prettyHours", JSONArray())
        .put("open24Hours", false)
        .put("allowedModalities", JSONArray().put("PICKUP").put("IN_STORE"))

    private fun newCardNumber(): String = (1..12).joinToString("") { random.nextInt(10).toString() }

    companion object {
        const val PROFILE_PATH = "/mobileprofile/api/v1/customer-profile"
        const val PREFERRED_STORE_PATH = "/mobileprofile/api/v1/preferred-store"
        const val STORES_PATH = "/stores/v2/locations"
        const val ADDRESSES_PATH = "/mobileprofile/api/v1/addresses"
        const val PHONE_VERIFICATION_PATH = "/mobileprofile/api/v1/phone-verification"
        private val random = SecureRandom()
    }
}
