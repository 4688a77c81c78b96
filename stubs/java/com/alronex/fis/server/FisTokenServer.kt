// Stand-in for the FIS tokenisation server (POST /api/tokens), which can't be had. It runs on
// loopback, checks each request's signature against the merchants it was given, and hands out a
// new random low-value token for every card or PIN, keeping the values it tokenised in memory.
// FisTokeniser does that work; the backend stand-in serves it too, at the app's eProtect URL.
package com.alronex.fis.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FisTokenServer(sharedKeys: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val tokeniser = FisTokeniser(sharedKeys)

    /** Token value to the card number or PIN it stands for. */
    val tokenised: MutableMap<String, String> get() = tokeniser.tokenised

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val port: Int get() = server.address.port

    init {
        server.createContext("/api/tokens") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, json) = tokeniser.answer(exchange.requestMethod, exchange.requestURI.rawPath, body) {
            exchange.requestHeaders.getFirst(it).orEmpty()
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/**
 * The tokenisation itself, wherever it is served (this server, or the backend stand-in's eProtect
 * route): a signed request from a known merchant gets a new token for its card or PIN.
 */
class FisTokeniser(private val sharedKeys: Map<String, String>) {
    private val gson = Gson()

    /** Token value to the card number or PIN it stands for. */
    val tokenised: MutableMap<String, String> = ConcurrentHashMap()

    /** The status and JSON body that answer a request to [path] with [body] and the headers [header] reads. */
    fun answer(method: String, path: String, body: String, header: (String) -> String): Pair<Int, String> {
        if (method != "POST") return 405 to error("405", "Method not allowed")
        val merchant = header("apiMerchantIdentifier")
        val sharedKey = sharedKeys[merchant] ?: return 401 to error("401", "Unknown merchant")
        val expected = sign(listOf(merchant, sharedKey, header("timestamp"), header("nonce"), path.removePrefix("/"), method, body))
        if (expected != header("signature")) return 401 to error("401", "Signature does not match")
        val request = gson.fromJson(body, JsonObject::class.java)
        val secret = request.getAsJsonObject("cardDetails")?.get("cardNumber")?.asString
            ?: request.getAsJsonObject("pinDetails")?.get("pin")?.asString
            ?: return 400 to error("400", "No card or PIN details")
        val value = UUID.randomUUID().toString()
        tokenised[value] = secret
        val token = mapOf(
            "statusCode" to "201",
            "tokenProvider" to "FIS",
            "profileId" to request.getAsJsonArray("outputTokenProviderProfileIds")?.firstOrNull()?.asString.orEmpty(),
            "value" to value,
            "payloadType" to request.getAsJsonObject("token")?.get("payloadType")?.asString.orEmpty(),
            "isNewlyCreated" to true,
        )
        return 200 to response("200", tokens = listOf(token), errors = null)
    }

    private fun error(code: String, message: String) =
        response(code, tokens = null, errors = listOf(mapOf("errorCode" to code, "source" to "FIS", "message" to message)))

    private fun response(status: String, tokens: List<Any>?, errors: List<Any>?) = gson.toJson(
        mapOf("statusCode" to status, "requestId" to UUID.randomUUID().toString(),
            "correlationId" to UUID.randomUUID().toString(), "tokens" to tokens, "errors" to errors)
    )

    private fun sign(parts: List<String>): String {
        val text = parts.joinToString("|").uppercase(Locale.ROOT)
        val encoded = Base64.getEncoder().encodeToString(text.toByteArray())
        return MessageDigest.getInstance("SHA-256").digest(encoded.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
