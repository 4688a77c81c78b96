// Stand-in for the polygon service's list of the stores that have indoor map (IMDF) data, over the
// stores that SessionEndpoints holds. State in memory: which stores have a map.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class PolygonEndpoints : BackendArea {

    /** The location ids of the stores whose indoor map has been published, with its version. */
    val indoorMaps = ConcurrentHashMap<String, String>()

    override fun register(backend: Backend) {
        backend.handle("GET", "/polygon/v1/imdf-stores") {
            val stores = backend.area(SessionEndpoints::class.java).stores
            val list = JSONArray()
            indoorMaps.forEach { (locationId, version) ->
                val store = stores[locationId] ?: return@forEach
                list.put(JSONObject().put("banner", store.banner).put("created", "2026-01-01T00:00:00Z")
                    .put("division", store.division).put("env", JSONArray().put("prod"))
                    .put("store", store.number).put("version", version))
            }
            Reply.json(200, list)
        }
    }
}
