// Stand-in for the content service's AMP preview (GET /mobileatlas/v1/amp-preview/{slug}): drafts that
// authors save are kept in memory by slug, apart from the published documents, and shown only to a
// signed-in user (the identity stand-in's access token); an unknown slug is answered 404.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class AmpPreviewEndpoints : BackendArea {

    /** The drafts by slug. */
    val drafts = ConcurrentHashMap<String, JSONObject>()

    override fun register(backend: Backend) {
        backend.handle("GET", "/mobileatlas/v1/amp-preview/{slug}") { request ->
            backend.area(IdentityEndpoints::class.java).userOf(request) ?: return@handle Reply.error(401, "sign in to preview")
            val slug = request.params.getValue("slug")
            drafts[slug]?.let { Reply.json(200, it) } ?: Reply.error(404, "no draft at $slug")
        }
    }
}
