// Stand-in for the content service's published AMP documents (GET /mobileatlas/v1/amp/{slug}, the slug
// being a path such as nativeembedcontainer/1.0.0/native/homepage-slider): documents are kept in memory
// by slug, as published, and a slug that holds none is answered 404. It starts with the home page's hero
// slider: an embed container holding a hero and a text asset.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class AmpContentEndpoints : BackendArea {

    /** The published documents by slug. */
    val documents = ConcurrentHashMap<String, JSONObject>()

    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        publish(HOME_HERO_SLUG, asset("nativeembedcontainer", JSONObject().put("content", JSONArray()
            .put(asset("nativehero", JSONObject()
                .put("header", JSONObject().put("headerText", "Fresh Picks for Spring").put("headerSize", "L"))
                .put("subText", "Strawberries and asparagus, picked this week")
                .put("altText", "Spring produce")
                .put("cta", JSONObject().put("displayText", "Shop Produce").put("deeplink", "/search?query=produce"))
                .put("analyticsTitle", "spring produce hero")
                .put("fullWidthHeader", true)
                .put("fullWidthSubtext", true)))
            .put(asset("text", JSONObject().put("text", "<p>Prices valid through Sunday.</p>")
                .put("plainText", "Prices valid through Sunday."))))))
    }

    /** Publishes [document] under [slug], replacing what was there. */
    fun publish(slug: String, document: JSONObject) {
        if (documents.put(slug, document) == null) {
            backend.handle("GET", "/mobileatlas/v1/amp/$slug") {
                documents[slug]?.let { Reply.json(200, it) } ?: Reply.error(404, "no document at $slug")
            }
        }
    }

    private fun asset(name: String, data: JSONObject) =
        JSONObject().put("schema", JSONObject().put("name", name).put("version", "1.0.0")).put("data", data)

    companion object {
        const val HOME_HERO_SLUG = "nativeembedcontainer/1.0.0/native/homepage-slider"
    }
}
