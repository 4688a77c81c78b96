// Stand-in for Google's Directions web service (maps.googleapis.com/maps/api/directions/json), which
// can't be had here: the driving time between two points, estimated from their great-circle
// distance. It answers in the service's JSON form (routes, legs, duration, status).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

class DirectionsEndpoints : BackendArea {

    override fun register(backend: Backend) {
        backend.handle("GET", DIRECTIONS_PATH) { request -> directions(request) }
    }

    private fun directions(request: Request): Reply {
        // Any non-blank key passes here, while Google's service checks the key.
        if (request.query["key"].isNullOrBlank()) {
            return Reply.json(200, JSONObject().put("routes", JSONArray()).put("status", "REQUEST_DENIED")
                .put("error_message", "The request is missing a valid API key."))
        }
        // Unlike Google's service, an address given in place of "lat,lng" gives INVALID_REQUEST.
        val origin = point(request.query["origin"])
        val destination = point(request.query["destination"])
        if (origin == null || destination == null) {
            return Reply.json(200, JSONObject().put("routes", JSONArray()).put("status", "INVALID_REQUEST"))
        }
        // Google's service routes over real roads, but this takes the great-circle miles times
        // ROAD_FACTOR at a flat AVERAGE_MPH: 10 straight miles give 13 road miles, 1560 s and "26
        // mins".
        val roadMiles = miles(origin, destination) * ROAD_FACTOR
        val seconds = (roadMiles / AVERAGE_MPH * 3600).roundToInt()
        val duration = JSONObject().put("text", "${(seconds + 59) / 60} mins").put("value", seconds)
        val leg = JSONObject().put("duration", duration)
            .put("distance", JSONObject().put("text", "%.1f mi".format(roadMiles)).put("value", (roadMiles * 1609.344).roundToInt()))
        return Reply.json(200, JSONObject().put("routes", JSONArray().put(JSONObject().put("legs", JSONArray().put(leg))))
            .put("status", "OK"))
    }

    /** "lat,lng" in degrees, or null when it isn't one. */
    private fun point(text: String?): Pair<Double, Double>? {
        val parts = text?.split(',')?.map { it.trim().toDoubleOrNull() } ?: return null
        val (lat, lng) = parts.takeIf { it.size == 2 }?.filterNotNull()?.takeIf { it.size == 2 } ?: return null
        return if (lat in -90.0..90.0 && lng in -180.0..180.0) lat to lng else null
    }

    private fun miles(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.first - a.first)
        val dLng = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(h))
    }

    companion object {
        const val DIRECTIONS_PATH = "/maps/api/directions/json"
        /** Roads are this much longer than the straight line, on average. */
        const val ROAD_FACTOR = 1.3
        const val AVERAGE_MPH = 30.0
    }
}
