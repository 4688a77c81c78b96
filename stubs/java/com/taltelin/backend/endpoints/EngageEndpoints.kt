// Stand-in for the content service's alerts (AMP alerts) and for the ad service of the targeted onsite
// ads (espots), which are not rebuilt: alerts kept in memory per banner, each either an important
// alert of the home screen or the alert of one feature; and the stand-in's own ads, each placed on a
// page (target), with an image per screen density and a link.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class EngageEndpoints : BackendArea {
    class Alert(
        val banner: String,
        val kind: String,
        val text: String,
        val heading: String? = null,
        /** The feature's key, as the app names it; null for an important alert. */
        val feature: String? = null,
        val linkText: String? = null,
        val deepLink: String? = null,
        val webLink: String? = null,
        val dismissible: Boolean = true,
        val showOnce: Boolean = false,
    )

    val alerts = CopyOnWriteArrayList<Alert>()

    class Ad(
        val target: String,
        val assetId: String,
        val name: String,
        val nativeUrl: String = "",
        val url: String = "",
        val position: Int = 1,
        val slotId: Int = 1,
    )

    val ads = CopyOnWriteArrayList<Ad>()

    override fun register(backend: Backend) {
        backend.handle("GET", "/amp/v1/alerts/important") { request ->
            val items = alertsOf(request.query["banner"], feature = false).map { item(it) }
            Reply.json(200, JSONObject().put("alertItems", JSONArray(items)))
        }
        backend.handle("GET", "/amp/v1/alerts/feature") { request ->
            val items = alertsOf(request.query["banner"], feature = true).map { item(it) }
            Reply.json(200, JSONObject().put("schema", schema()).put("data", JSONObject().put("alertItems", JSONArray(items))))
        }
        registerAds(backend)
    }

    private fun registerAds(backend: Backend) {
        backend.handle("GET", "/ads/v1/placements") { request ->
            val target = request.query["target"] ?: return@handle Reply.error(400, "target is required")
            val placements = ads.filter { it.target == target }.mapIndexed { index, ad ->
                JSONObject().put("assetId", ad.assetId).put("id", "placement-${index + 1}")
                    .put("position", ad.position).put("slotId", ad.slotId).put("versionKey", 1)
            }
            Reply.json(200, JSONObject().put("data", JSONObject().put("adPlacements", JSONArray(placements))))
        }
        backend.handle("GET", "/amp/v1/assets/{assetId}") { request ->
            val ad = ads.firstOrNull { it.assetId == request.params["assetId"] }
                ?: return@handle Reply.error(404, "no asset ${request.params["assetId"]}")
            val images = listOf("ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi").flatMap { dpi ->
                listOf("android-$dpi", "android-$dpi-card").map { target ->
                    JSONObject().put("width", 640).put("height", 160).put("name", ad.name).put("target", target)
                        .put("ext", "png").put("url", "/ads/images/${ad.assetId}-$target.png")
                }
            }
            val item = JSONObject().put("altText", ad.name).put("linkTitle", ad.name).put("url", ad.url)
                .put("nativeUrl", ad.nativeUrl).put("imageSet", JSONObject().put("schema", schema("image-set"))
                    .put("data", JSONObject().put("images", JSONArray(images))))
            val amp = JSONObject().put("schema", schema("espot"))
                .put("data", JSONObject().put("isMonetized", true).put("espotItems", JSONArray().put(item)))
            Reply.json(200, JSONObject().put("data", JSONObject().put("amp", amp)))
        }
    }

    private fun alertsOf(banner: String?, feature: Boolean) =
        alerts.filter { it.banner == banner && (it.feature != null) == feature }

    private fun schema(name: String = "alert") = JSONObject().put("name", name).put("version", "1.0.0")

    private fun item(alert: Alert): JSONObject {
        val data = JSONObject().put("kind", alert.kind)
            .put("text", JSONObject().put("data", JSONObject().put("plainText", alert.text).put("text", alert.text)))
            .put("dismissible", alert.dismissible).put("showOnce", alert.showOnce)
        alert.heading?.let { data.put("heading", it) }
        alert.feature?.let { data.put("nativeFeature", it) }
        if (alert.linkText != null) {
            val link = JSONObject().put("children", alert.linkText)
            alert.deepLink?.let { link.put("deepLink", it) }
            alert.webLink?.let { link.put("to", it) }
            data.put("links", JSONArray().put(JSONObject().put("data", link)))
        }
        return JSONObject().put("schema", schema()).put("data", data)
    }
}
