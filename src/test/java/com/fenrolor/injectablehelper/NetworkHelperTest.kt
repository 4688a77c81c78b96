/*
 * Robolectric tests that send real HTTP requests through the shared NetworkHelper to an in-process
 * server on the loopback address. The server's three paths echo a request back as JSON, report a
 * raw body as hex, and return a non-JSON reply. Together they check headers, JSON and byte-array
 * bodies, and how error and unreadable replies become responses.
 */
package com.fenrolor.injectablehelper

import android.net.Uri
import com.fenrolor.injectablehelper.network.NetworkHelper
import com.fenrolor.injectablehelper.network.Request
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {
    /**
     * Port 0 lets the system pick a free port, which uri() reads back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/echo") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // An empty body gets 422 and any body 201, so a test can see that a non-2xx reply
            // still carries its JSON.
            val status = if (body.isEmpty()) 422 else 201
            val reply = JSONObject()
                .put("method", exchange.requestMethod)
                .put("token", exchange.requestHeaders.getFirst("X-Token"))
                .put("body", if (body.isEmpty()) JSONObject.NULL else JSONObject(body))
                .toString().toByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        createContext("/bytes") { exchange ->
            val hex = exchange.requestBody.readBytes().joinToString("") { "%02x".format(it) }
            val reply = JSONObject().put("hex", hex).toString().toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        // A response length of 0 sends the body chunked, with no declared size.
        createContext("/text") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("not json".toByteArray()) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun uri(path: String) = Uri.parse("http://127.0.0.1:${server.address.port}$path")

    @Test
    fun sendPostsTheJsonBodyWithHeadersAndReadsTheJsonReply() {
        val helper = HelperManager.getService(NetworkHelper::class.java)
        // getService hands back the same instance on each call.
        assertSame(helper, HelperManager.getService(NetworkHelper::class.java))

        val request = Request(uri("/echo"), Request.Method.POST)
            .addHeader("X-Token", "abc")
            .addBody(helper.jsonBody(JSONObject().put("qty", 2)))
        val response = helper.send(request)

        assertEquals(201, response.mResponseCode)
        assertEquals("POST", response.mObject.getString("method"))
        assertEquals("abc", response.mObject.getString("token"))
        assertEquals(2, response.mObject.getJSONObject("body").getInt("qty"))
    }

    @Test
    fun errorStatusesKeepTheirBodyAndUnreadableRepliesBecome400() {
        val helper = HelperManager.getService(NetworkHelper::class.java)

        val rejected = helper.send(Request(uri("/echo"), Request.Method.GET))
        assertEquals(422, rejected.mResponseCode)
        // The 422 reply's JSON body is still parsed into mObject.
        assertEquals("GET", rejected.mObject.getString("method"))

        val unreadable = helper.send(Request(uri("/text"), Request.Method.GET))
        // The server answered 200, but a body that is not JSON comes back as code 400 with no
        // object.
        assertEquals(400, unreadable.mResponseCode)
        assertNull(unreadable.mObject)
    }

    @Test
    fun aByteArrayBodyReachesTheServerByteForByte() {
        val helper = HelperManager.getService(NetworkHelper::class.java)
        val image = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 0x00, 0xff.toByte())

        val response = helper.send(
            Request(uri("/bytes"), Request.Method.POST).addBody(helper.byteArrayBody(image, "image/png"))
        )

        // Each byte appears as two hex digits in order, so 00 and ff arriving unchanged shows the
        // body was neither cut short nor re-encoded.
        assertEquals("89504e4700ff", response.mObject.getString("hex"))
    }
}
