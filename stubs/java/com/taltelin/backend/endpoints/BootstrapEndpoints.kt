// Stand-in for the retail backend's bootstrap, the settings it hands the app at start-up: the
// features it switches on (each with its value, if any) and whether the app's version is still
// supported. The settings are this area's own, below; a test may change them. It joins the
// backend stand-in's area registry.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import org.json.JSONArray
import org.json.JSONObject

class BootstrapEndpoints : BackendArea {
    /** The features switched on, by the names the app gives them, each with its value or null. */
    val features: MutableMap<String, String?> = linkedMapOf(
        "MEMBERSHIP_METADATA" to null,
        "NATIVE_MEMBERSHIP_ENROLLMENT" to null,
    )

    /** The lowest app version still supported (dotted numbers); an older one is told it is not. */
    var lowestSupportedVersion = "0"

    override fun register(backend: Backend) {
        backend.handle("GET", "/bootstrap/v1/settings") { request -> settings(request) }
    }

    private fun settings(request: Request): Reply {
        val version = request.query["appVersion"] ?: return Reply.error(400, "no app version")
        val features = JSONArray()
        this.features.forEach { (name, value) -> features.put(JSONObject().put("name", name).put("value", value ?: JSONObject.NULL)) }
        return Reply.json(200, JSONObject()
            .put("supportedVersion", compareVersions(version, lowestSupportedVersion) >= 0)
            .put("features", features))
    }

    /** Compares dotted versions number by number; a missing or unreadable part counts as 0. */
    private fun compareVersions(first: String, second: String): Int {
        val a = first.split('.').map { it.toIntOrNull() ?: 0 }
        val b = second.split('.').map { it.toIntOrNull() ?: 0 }
        for (index in 0 until maxOf(a.size, b.size)) {
            val difference = a.getOrElse(index) { 0 } - b.getOrElse(index) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
