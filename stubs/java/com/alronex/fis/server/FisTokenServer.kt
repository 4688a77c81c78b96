// Stand-in for the FIS tokenisation server (POST /api/tokens), which can't be had. It runs on
// loopback, checks each request's signature against the merchants it was given, and hands out a
// new random low-value token for every card or PIN, keeping the values it tokenised in memory.
package com.alronex.fis.server

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FisTokenServer(private val sharedKeys: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()

    /** Token value to the card number or PIN it stands for. */
    val tokenised: MutableMap<String, String> = ConcurrentHashMap()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val port: Int get() = server.address.port

    init {
        server.createContext("/api/tokens") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (exchange.requestMethod != "POST") return reply(exchange, 405, error("405", "Method not allowed"))
        val merchant = exchange.requestHeaders.getFirst("apiMerchantIdentifier").orEmpty()
        val sharedKey = sharedKeys[merchant] ?: return reply(exchange, 401, error("401", "Unknown merchant"))
        val expected = sign(
            listOf(merchant, sharedKey, header(exchange, "timestamp"), header(exchange, "nonce"),
                exchange.requestURI.rawPath.removePrefix("/"), exchange.requestMethod, body)
        )
        if (expected != header(exchange, "signature")) {
            return reply(exchange, 401, error("401", "Signature does not match"))
        }
        val request = gson.fromJson(body, JsonObject::class.java)
        val secret = request.getAsJsonObject("cardDetails")?.get("cardNumber")?.asString
            ?: request.getAsJsonObject("pinDetails")?.get("pin")?.asString
            ?: return reply(exchange, 400, error("400", "No card or PIN details"))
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
        reply(exchange, 200, response("200", tokens = listOf(token), errors = null))
    }

    private fun header(exchange: HttpExchange, name: String) = exchange.requestHeaders.getFirst(name).orEmpty()

    private fun error(code: String, message: String) =
        response(code, tokens = null, errors = listOf(mapOf("errorCode" to code, "source" to "FIS", "message" to message)))

    private fun response(status: String, tokens: List<Any>?, errors: List<Any>?) = gson.toJson(
        mapOf("statusCode" to status, "requestId" to UUID.randomUUID().toString(),
            "correlationId" to UUID.randomUUID().toString(), "tokens" to tokens, "errors" to errors)
    )

    private fun reply(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sign(parts: List<String>): String {
        val text = parts.joinToString("|").uppercase(Locale.ROOT)
        val encoded = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
        return MessageDigest.getInstance("SHA-256").digest(encoded.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
