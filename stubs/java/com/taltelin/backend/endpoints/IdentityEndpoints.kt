// Stand-in for the identity server behind sign-in (Okta's OpenID Connect authorization server): users
// in memory, a sign-in page at the authorize endpoint that accepts the password the user holds and
// refuses any other, PKCE code exchange, refresh, revoke and logout, and RS256 id tokens. It also
// guards the backend's account endpoints: other areas call userOf(request) to find the signed-in user.
package com.taltelin.backend.endpoints

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class IdentityEndpoints : BackendArea {
    class User(
        val email: String,
        var password: String,
        var firstName: String,
        var lastName: String,
        val id: String = randomToken(),
    )

    private class Grant(val user: User, val clientId: String, val redirectUri: String, val challenge: String?,
                        val nonce: String?, val scope: String)

    private class Session(val user: User, val clientId: String, val scope: String, var expiresAt: Long)

    val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val key: RSAKey = RSAKeyGenerator(2048).keyID(randomToken()).generate()
    private lateinit var backend: Backend

    /** Seconds an access token lives. */
    var accessTokenLifetime = 3600L

    val issuer: String get() = backend.baseUrl + ISSUER_PATH

    init {
        addUser(User(SHOPPER_EMAIL, SHOPPER_PASSWORD, "Sam", "Shopper"))
    }

    fun addUser(user: User): User {
        check(users.putIfAbsent(user.email.lowercase(), user) == null) { "account exists" }
        return user
    }

    /** The user whose access token the request bears, or null when it has none, or a stale one. */
    fun userOf(request: Request): User? =
        request.bearer?.let { accessTokens[it] }?.takeIf { it.expiresAt > System.currentTimeMillis() }?.user

    /** Lets every access token given so far lapse, as time would. */
    fun expireAccessTokens() = accessTokens.values.forEach { it.expiresAt = 0 }

    override fun register(backend: Backend) {
        this.backend = backend
        val base = ISSUER_PATH
        backend.handle("GET", "$base/.well-known/openid-configuration") { discovery() }
        backend.handle("GET", "$base/.well-known/oauth-authorization-server") { discovery() }
        backend.handle("GET", "$base/v1/keys") {
            Reply.json(200, JSONObject().put("keys", JSONArray().put(JSONObject(key.toPublicJWK().toJSONObject()))))
        }
        // Any query gets the sign-in page here, and client_id, response_type and redirect_uri go
        // unchecked, unlike Okta, which refuses a redirect URI not registered for the client.
        backend.handle("GET", "$base/v1/authorize") { signInPage(it.query, null) }
        backend.handle("POST", "$base/v1/authorize", ::authorize)
        backend.handle("POST", "$base/v1/token", ::token)
        backend.handle("GET", "$base/v1/userinfo") { request ->
            userOf(request)?.let { Reply.json(200, profile(it)) } ?: Reply.error(401, "invalid_token")
        }
        backend.handle("POST", "$base/v1/revoke") { request ->
            request.form["token"]?.let { accessTokens.remove(it); refreshTokens.remove(it) }
            Reply(200)
        }
        backend.handle("POST", "$base/v1/introspect") { request ->
            val session = request.form["token"]?.let { accessTokens[it] ?: refreshTokens[it] }
            // Only the active flag is answered, unlike Okta, which also returns the token's claims
            // for an active token.
            Reply.json(200, JSONObject().put("active", session != null && session.expiresAt > System.currentTimeMillis()))
        }
        backend.handle("GET", "$base/v1/logout") { request ->
            val subject = request.query["id_token_hint"]?.let { runCatching { SignedJWT.parse(it).jwtClaimsSet.subject }.getOrNull() }
            if (subject != null) {
                accessTokens.values.removeIf { it.user.id == subject }
                refreshTokens.values.removeIf { it.user.id == subject }
            }
            // Any post_logout_redirect_uri is followed, unlike Okta, which accepts only one
            // registered for the client.
            val target = request.query["post_logout_redirect_uri"] ?: return@handle Reply(200, "Signed out", "text/plain")
            Reply.redirect(withQuery(target, "state" to request.query["state"]))
        }
        backend.handle("GET", "/accounts/me") { request ->
            userOf(request)?.let { Reply.json(200, profile(it)) } ?: Reply.error(401, "sign in first")
        }
    }

    private fun discovery(): Reply {
        val url = backend.baseUrl + ISSUER_PATH
        return Reply.json(200, JSONObject()
            .put("issuer", issuer)
            .put("authorization_endpoint", "$url/v1/authorize")
            .put("token_endpoint", "$url/v1/token")
            .put("userinfo_endpoint", "$url/v1/userinfo")
            .put("registration_endpoint", "$url/v1/clients")
            .put("jwks_uri", "$url/v1/keys")
            .put("revocation_endpoint", "$url/v1/revoke")
            .put("introspection_endpoint", "$url/v1/introspect")
            .put("end_session_endpoint", "$url/v1/logout")
            .put("response_types_supported", JSONArray().put("code"))
            .put("subject_types_supported", JSONArray().put("public"))
            .put("id_token_signing_alg_values_supported", JSONArray().put("RS256"))
            .put("scopes_supported", JSONArray(listOf("openid", "profile", "email", "offline_access")))
            .put("code_challenge_methods_supported", JSONArray().put("S256")))
    }

    /** The sign-in page; its form posts back the authorize parameters with the user's e-mail and password. */
    private fun signInPage(parameters: Map<String, String>, error: String?): Reply {
        val hidden = parameters.filterKeys { it != "username" && it != "password" }.entries.joinToString("") { (name, value) ->
            "<input type=\"hidden\" name=\"${html(name)}\" value=\"${html(value)}\">"
        }
        val message = error?.let { "<p role=\"alert\">${html(it)}</p>" } ?: ""
        return Reply(if (error == null) 200 else 401,
            "<html><body><form method=\"post\">$message$hidden" +
                "<input name=\"username\" type=\"email\"><input name=\"password\" type=\"password\">" +
                "<button type=\"submit\">Sign in</button></form></body></html>",
            "text/html")
    }

    private fun authorize(request: Request): Reply {
        val form = request.form
        val redirectUri = form["redirect_uri"] ?: return Reply.error(400, "redirect_uri is missing")
        val user = users[form["username"].orEmpty().trim().lowercase()]
        if (form["username"].isNullOrBlank() || form["password"].isNullOrEmpty()) {
            return signInPage(form, "Enter your e-mail and password.")
        }
        if (user == null || user.password != form["password"]) {
            return signInPage(form, "The e-mail or password is not right.")
        }
        val code = randomToken()
        codes[code] = Grant(user, form["client_id"].orEmpty(), redirectUri, form["code_challenge"], form["nonce"],
            form["scope"] ?: "openid")
        return Reply.redirect(withQuery(redirectUri, "code" to code, "state" to form["state"]))
    }

    private fun token(request: Request): Reply {
        val form = request.form
        val session = when (form["grant_type"]) {
            "authorization_code" -> {
                val grant = form["code"]?.let { codes.remove(it) } ?: return Reply.error(400, "invalid_grant")
                val verifier = form["code_verifier"].orEmpty()
                // The code is matched only to its redirect_uri and PKCE challenge. The client_id
                // sent is not compared with the one the code was issued to, and no client
                // authentication is asked, unlike Okta.
                if (grant.redirectUri != form["redirect_uri"] ||
                    (grant.challenge != null && grant.challenge != sha256(verifier))) {
                    return Reply.error(400, "invalid_grant")
                }
                Session(grant.user, grant.clientId, grant.scope, 0) to grant.nonce
            }
            "refresh_token" -> {
                val old = form["refresh_token"]?.let { refreshTokens.remove(it) } ?: return Reply.error(400, "invalid_grant")
                old to null
            }
            else -> return Reply.error(400, "unsupported_grant_type")
        }
        val (granted, nonce) = session
        val fresh = Session(granted.user, granted.clientId, granted.scope,
            System.currentTimeMillis() + accessTokenLifetime * 1000)
        val accessToken = randomToken()
        // A refresh token and an id token are issued whatever the scope, unlike Okta, which gives
        // a refresh token only for offline_access and an id token only for openid.
        val refreshToken = randomToken()
        accessTokens[accessToken] = fresh
        refreshTokens[refreshToken] = fresh
        return Reply.json(200, JSONObject()
            .put("token_type", "Bearer")
            .put("expires_in", accessTokenLifetime)
            .put("scope", fresh.scope)
            .put("access_token", accessToken)
            .put("refresh_token", refreshToken)
            .put("id_token", idToken(fresh, nonce)))
    }

    private fun idToken(session: Session, nonce: String?): String {
        val now = System.currentTimeMillis()
        val claims = JWTClaimsSet.Builder()
            .issuer(issuer)
            .subject(session.user.id)
            .audience(session.clientId)
            .issueTime(Date(now))
            .expirationTime(Date(now + 3_600_000))
            .claim("email", session.user.email)
            .claim("name", "${session.user.firstName} ${session.user.lastName}")
            .apply { if (nonce != null) claim("nonce", nonce) }
            .build()
        val jwt = SignedJWT(JWSHeader.Builder(JWSAlgorithm.RS256).keyID(key.keyID).build(), claims)
        jwt.sign(RSASSASigner(key))
        return jwt.serialize()
    }

    private fun profile(user: User) = JSONObject()
        .put("sub", user.id)
        .put("email", user.email)
        .put("given_name", user.firstName)
        .put("family_name", user.lastName)

    companion object {
        const val ISSUER_PATH = "/oauth2/default"
        /** The account the stand-in holds from the start. */
        const val SHOPPER_EMAIL = "sam.shopper@example.com"
        const val SHOPPER_PASSWORD = "Groceries-2024"

        private val random = SecureRandom()

        fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }.let {
            Base64.getUrlEncoder().withoutPadding().encodeToString(it)
        }

        private fun sha256(text: String): String = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

        private fun html(text: String) = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")

        private fun withQuery(uri: String, vararg pairs: Pair<String, String?>): String =
            uri + (if ('?' in uri) "&" else "?") + pairs.filter { it.second != null }
                .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
    }
}
