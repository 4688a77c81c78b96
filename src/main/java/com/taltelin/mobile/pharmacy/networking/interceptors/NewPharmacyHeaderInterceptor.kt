/*
 * Rewrites every pharmacy request before it is sent. The value a service places in the
 * Authorization header acts as a marker. buildAuthorizationHeader turns that marker into a
 * PharmacyAuthorizationSetup: a session id, an OAuth bearer token, or removal of the header.
 * intercept applies the setup and replaces the marker with the real credential. It then appends a
 * user agent, the content type, a fresh correlation id and the banner key. If a session id was
 * required but none is available, the network is skipped and a locally built 401 is returned.
 */
package com.taltelin.mobile.pharmacy.networking.interceptors

import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor.PharmacyAuthorizationSetup.AddOAuthToken
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor.PharmacyAuthorizationSetup.AddSessionId
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor.PharmacyAuthorizationSetup.RemoveAuthorizationHeader
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor used to add the Http headers required by pharmacy track
 */
class NewPharmacyHeaderInterceptor @Inject constructor(
    private val build: Build,
    private val taltelinBanner: TaltelinBanner,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val oAuthServiceManager: OAuthServiceManager,
    private val pharmacyUtil: PharmacyUtil
) : Interceptor {

    companion object {
        const val REQUEST_HEADER_USER_AGENT = "User-Agent"
        const val REQUEST_HEADER_RX_SESSION_TOKEN = "sessionId"
        const val REQUEST_HEADER_CORRELATION_ID = "x-correlation-id"

        /**
         * The user agent is the prefix, the build version and the ending joined. For example,
         * version 5.1 gives prefix + "5.1/Android".
         */
        private const val USER_AGENT_PREFIX = "krogerco/"
        private const val USER_AGENT_ENDING = "/Android"

        const val ALLOW_EMPTY_SESSION = "allowEmptySession"
        const val ALLOW_EMPTY_SESSION_HEADER = "Authorization: $ALLOW_EMPTY_SESSION"
        const val USE_OAUTH_TOKEN = "USE_OAUTH_TOKEN"
    }

    /**
     * Inject headers as required in the network interceptor layer
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Extract the authorization header, since need to figure out how to configure Retrofit service
        val authorizationSetup = buildAuthorizationHeader(
            originalRequest.header("Authorization")
        )

        // Each branch assigns this once. Only AddSessionId can leave it false, which happens when
        // the request carried no Authorization header at all.
        val allowEmptySessionToken: Boolean
        // A null setup means the Authorization value was not a known marker. That falls to else,
        // and the header is sent unchanged.
        when (authorizationSetup) {
            is AddOAuthToken -> {
                allowEmptySessionToken = true
                // The marker value is removed so it never reaches the server. With a null token,
                // the request goes out with no Authorization header and is still not blocked.
                requestBuilder.removeHeader("Authorization")
                authorizationSetup.accessToken?.also { accessToken ->
                    requestBuilder.addHeader(
                        "Authorization",
                        "Bearer $accessToken"
                    )
                }
            }
            is AddSessionId -> {
                // A missing header gives false and allowEmptySession gives true. Only in the false
                // case does a blank session id turn into the local 401 below.
                allowEmptySessionToken = authorizationSetup.allowEmptySessionId
                requestBuilder.removeHeader("Authorization")
                // A null or blank session id adds no sessionId header, which the check after the
                // common headers then catches.
                if (!authorizationSetup.sessionId.isNullOrBlank()) {
                    requestBuilder.addHeader(
                        REQUEST_HEADER_RX_SESSION_TOKEN,
                        authorizationSetup.sessionId
                    )
                }
            }
            RemoveAuthorizationHeader -> {
                allowEmptySessionToken = true
                requestBuilder.removeHeader("Authorization")
            }
            else -> allowEmptySessionToken = true
        }

        // addHeader appends rather than replaces, so a header the caller already set, such as
        // Content-Type, is sent twice with both values.
        for ((key, value) in buildCommonHeaders()) {
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()

        // The check reads the built request, so it sees the final sessionId header after every
        // rewrite.
        if (!allowEmptySessionToken && request.headers[REQUEST_HEADER_RX_SESSION_TOKEN].isNullOrBlank()) {
            // If session token is blank and it is not allowed
            return buildFake401Response(chain.request())
        }

        // Normal path: the rewritten request continues down the chain.
        return chain.proceed(request)
    }

    /**
     * Builds authorization header for pharmacy track
     */
    @SuppressWarnings("ReturnCount")
    private fun buildAuthorizationHeader(
        headerAuthorizationValue: String?
    ): PharmacyAuthorizationSetup? {
        // Example: a request with no Authorization header yields AddSessionId(current token,
        // false). A header of allowEmptySession yields the same with true.
        return when (headerAuthorizationValue) {
            null,
            ALLOW_EMPTY_SESSION -> AddSessionId(
                pharmacyUtil.getSessionToken(),
                allowEmptySessionId = headerAuthorizationValue == ALLOW_EMPTY_SESSION
            )
            USE_OAUTH_TOKEN -> {
                // The && short-circuits, so token validation and refresh run only for
                // authenticated users. An unauthenticated user gets AddOAuthToken(null).
                val tokenGood = taltelinUserManagerComponent.isAuthenticated &&
                        isTokenGood()
                val user = taltelinUserManagerComponent.user
                val accessToken = user?.credentials?.accessToken

                when {
                    // The access token is read after isTokenGood() runs, so a token refreshed by
                    // that call is used for this request. Short-circuiting means validation
                    // runs only for authenticated users.
                    tokenGood &&
                    !accessToken.isNullOrBlank() -> AddOAuthToken(accessToken)
                    else -> AddOAuthToken(null)
                }
            }
            "No-Authorization" -> RemoveAuthorizationHeader
            else -> null
        }
    }

    /**
     * Build common headers for pharmacy track
     */
    private fun buildCommonHeaders(): Map<String, String> {
        val clientHeaders = mutableMapOf<String, String>()

        // The version comes from the build at each request, so the header always matches the
        // running app.
        clientHeaders[REQUEST_HEADER_USER_AGENT] = USER_AGENT_PREFIX + build.versionNumber() + USER_AGENT_ENDING
        clientHeaders["Content-Type"] = "application/json"

        // A new random UUID is made on each intercept call, so every request that passes through
        // gets its own correlation id.
        val correlationId = UUID.randomUUID().toString()
        clientHeaders[REQUEST_HEADER_CORRELATION_ID] = correlationId

        clientHeaders["TaltelinCo-ApplicableBanner"] = taltelinBanner.bannerKey

        // A read-only copy is returned, so callers iterate a fixed set of four headers.
        return clientHeaders.toMap()
    }

    private fun isTokenGood(): Boolean {
        return try {
            // Any exception from validation or refresh becomes false. The request then goes out
            // without a bearer token instead of failing with that exception.
            oAuthServiceManager.validateOrRefreshTokens(true)
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Builds a local 401 response without calling the network
     */
    private fun buildFake401Response(request: Request): Response = Response.Builder()
        .code(401)
        .protocol(Protocol.HTTP_1_1)
        .message("401 Unauthorized")
        .body(
            "{\"httpStatus\": 401}".toResponseBody(
                "application/json".toMediaTypeOrNull()
            )
        )
        .request(request)
        .build()

    /**
     * Sealed class representing setup for pharmacy authorization headers
     */
    sealed class PharmacyAuthorizationSetup {

        /**
         * Represents removal of authorization header
         */
        object RemoveAuthorizationHeader: PharmacyAuthorizationSetup()

        /**
         * Represents adding OAuth token to the headers
         */
        data class AddOAuthToken(val accessToken: String?): PharmacyAuthorizationSetup()

        /**
         * Represents adding session ID to the headers
         */
        data class AddSessionId(val sessionId: String?, val allowEmptySessionId: Boolean) : PharmacyAuthorizationSetup()
    }
}
