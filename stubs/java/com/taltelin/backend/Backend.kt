// Stand-in for the app's retail backend (which can't be had here): a small HTTPS server on loopback,
// built on the JDK's com.sun.net.httpserver, state in memory. Its certificate is made with the JDK's
// keytool on first start, and this machine is set to trust it, as a test device trusts an installed CA. Each area adds its endpoints in its own
// file in package com.taltelin.backend.endpoints: a class implementing BackendArea with a no-argument
// constructor (each start gets fresh state), which start() finds on the class path; nothing lists them.
package com.taltelin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.JarURLConnection
import java.net.URLDecoder
import org.json.JSONObject

/** One area's endpoints and state; [register] adds its routes when the backend starts. */
interface BackendArea {
    fun register(backend: Backend)
}

/**
 * A request as a handler sees it: [path] params from `{name}` segments, [query] (the last value of
 * a repeated name), [queryValues] (every value of each name, as a list parameter repeats it) and form fields.
 */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val queryValues: Map<String, List<String>> = emptyMap(),
) {
    val form: Map<String, String> by lazy { decodeForm(body) }
    fun json(): JSONObject = if (body.isBlank()) JSONObject() else JSONObject(body)
    /** The token of an `Authorization: Bearer` header, or null. */
    val bearer: String? get() = headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.substring(7)
}

class Reply(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(status: Int, json: Any) = Reply(status, json.toString())
        fun error(status: Int, message: String) = json(status, JSONObject().put("error", message).put("message", message))
        fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))
    }
}

/** Thrown by a handler to close the connection unanswered, as a lost network does (the client gets an IOException). */
class ConnectionDropped : RuntimeException()

class Backend private constructor(private val server: HttpServer) : AutoCloseable {
    private class Route(val method: String, val segments: List<String>, val handler: (Request) -> Reply)

    private val routes = mutableListOf<Route>()
    private val areas = mutableListOf<BackendArea>()

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    /** Adds a route; a path segment `{name}` matches any one segment and lands in [Request.params]. */
    fun handle(method: String, path: String, handler: (Request) -> Reply) {
        synchronized(routes) { routes += Route(method, path.trim('/').split('/'), handler) }
    }

    /** The started area of the given type, for its state (tests read an outbox, set a clock...). */
    fun <T : BackendArea> area(type: Class<T>): T = areas.filterIsInstance(type).first()

    private fun dispatch(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/')
            val route = synchronized(routes) {
                routes.firstOrNull { it.method == exchange.requestMethod && matches(it.segments, segments) }
            }
            if (route == null) {
                Reply.error(404, "no route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
            } else {
                val params = route.segments.zip(segments)
                    .filter { it.first.startsWith("{") }
                    .associate { it.first.trim('{', '}') to URLDecoder.decode(it.second, "UTF-8") }
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                route.handler(
                    Request(exchange.requestMethod, exchange.requestURI.rawPath, params,
                        decodeForm(exchange.requestURI.rawQuery ?: ""), headers, body,
                        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.groupBy(
                            { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
                            { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }))
                )
            }
        } catch (e: ConnectionDropped) {
            throw e
        } catch (e: Exception) {
            Reply.error(400, e.message ?: e.toString())
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "${reply.contentType}; charset=utf-8")
        exchange.responseHeaders.add("X-Correlation-Id",
            exchange.requestHeaders.getFirst("X-Correlation-Id") ?: java.util.UUID.randomUUID().toString())
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun matches(pattern: List<String>, segments: List<String>) =
        pattern.size == segments.size && pattern.zip(segments).all { (p, s) -> p.startsWith("{") || p == s }

    override fun close() = server.stop(0)

    companion object {
        const val AREAS_PACKAGE = "com.taltelin.backend.endpoints"

        /** Starts on 127.0.0.1 ([port] 0 picks a free one) with every area found in [AREAS_PACKAGE]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): Backend {
            val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.httpsConfigurator = HttpsConfigurator(sslContext)
            val backend = Backend(server)
            server.createContext("/") { backend.dispatch(it) }
            server.executor = java.util.concurrent.Executors.newCachedThreadPool { r ->
                Thread(r, "backend").apply { isDaemon = true }
            }
            findAreas().forEach { area ->
                backend.areas += area
                area.register(backend)
            }
            server.start()
            return backend
        }

        private const val PASSWORD = "backend-stand-in"

        /** A key pair for 127.0.0.1 and localhost, and a trust store holding its certificate. */
        private val sslContext: SSLContext by lazy {
            val dir = File(System.getProperty("java.io.tmpdir"), "backend-stand-in-${ProcessHandle.current().pid()}")
            dir.mkdirs()
            // One key pair a process: each Robolectric sandbox loads this class anew, and the trust store that the
            // first one set stays the machine's.
            val keys = File(dir, "backend.p12")
            if (!keys.isFile) {
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keys.path, "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start()
                val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
                check(process.waitFor() == 0) { "keytool failed: $output" }
            }
            val keyStore = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val trust = File(dir, "trust.p12")
            // The machine's usual authorities stay trusted beside the stand-in.
            val authorities = File(System.getProperty("java.home"), "lib/security/cacerts")
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                if (authorities.isFile) {
                    val usual = KeyStore.getInstance(KeyStore.getDefaultType()).apply { authorities.inputStream().use { load(it, null) } }
                    usual.aliases().toList().forEach { alias -> usual.getCertificate(alias)?.let { setCertificateEntry(alias, it) } }
                }
                setCertificateEntry("backend", keyStore.getCertificate("backend"))
                trust.outputStream().use { store(it, PASSWORD.toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", trust.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
            SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        }

        private fun findAreas(): List<BackendArea> {
            val loader = Backend::class.java.classLoader
            val dir = AREAS_PACKAGE.replace('.', '/')
            val names = loader.getResources(dir).toList().flatMap { url ->
                when (url.protocol) {
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                        .map { it.name }.filter { it.startsWith("$dir/") && it.count { c -> c == '/' } == dir.count { c -> c == '/' } + 1 }
                        .map { it.substringAfterLast('/') }
                    else -> File(url.toURI()).list()?.toList().orEmpty()
                }
            }
            return names.filter { it.endsWith(".class") && '$' !in it }.distinct().sorted().mapNotNull { name ->
                val type = Class.forName("$AREAS_PACKAGE.${name.removeSuffix(".class")}", true, loader)
                if (!BackendArea::class.java.isAssignableFrom(type) || type.isInterface) return@mapNotNull null
                type.getDeclaredConstructor().newInstance() as BackendArea
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in at ${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

internal fun decodeForm(text: String): Map<String, String> =
    text.split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
