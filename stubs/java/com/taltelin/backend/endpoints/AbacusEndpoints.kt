// Stand-in for the experiment service (A/B tests) behind the app's experiment client: experiments in
// memory, each with an id, a checksum that changes when the experiment is redefined, a status and
// the variants a client may be assigned; it lists the experiments of the banner that asks.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class AbacusEndpoints : BackendArea {
    class Experiment(
        val id: String,
        val banner: String,
        var status: String,
        var variants: List<String>,
        var checksum: String = java.util.UUID.randomUUID().toString(),
    )

    val experiments = CopyOnWriteArrayList<Experiment>()

    override fun register(backend: Backend) {
        backend.handle("GET", "/abacus/v1/experiments") { request ->
            val banner = request.query["banner"] ?: return@handle Reply.error(400, "banner is required")
            Reply.json(200, JSONObject().put("experiments", JSONArray(
                experiments.filter { it.banner == banner }.map {
                    JSONObject().put("id", it.id).put("checksum", it.checksum).put("status", it.status)
                        .put("variants", JSONArray(it.variants))
                }
            )))
        }
    }
}
