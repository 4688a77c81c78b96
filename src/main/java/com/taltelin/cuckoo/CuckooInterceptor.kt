package com.taltelin.cuckoo

import android.content.Context
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Answers a request from the first enabled mock that matches it, with the mock's response code and
 * the text of its response file, read through [readResponseFile]; other requests go on to the
 * network. A mock whose file cannot be read is reported and the request goes on as well.
 */
class CuckooInterceptor(
    val cuckoo: Cuckoo,
    private val readResponseFile: (path: String) -> String,
) : Interceptor {

    /** Mocks configured in the app's assets, answered from response files in the assets too. */
    @Inject
    constructor(context: Context, dataSource: DataSource, telemeter: Telemeter) : this(
        Cuckoo(AssetConfigurationLoader(context.assets), dataSource, telemeter),
        { path -> context.assets.open(path).bufferedReader().use { it.readText() } },
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val method = HttpMethod.values().find { it.name == request.method }
        val mock = cuckoo.findMock(url, method, bodyOf(request.body)) ?: return chain.proceed(request)
        val body = runCatching { readResponseFile(mock.responseFilePath) }
            .onFailure { cuckoo.reportError("Cuckoo could not read ${mock.responseFilePath} for $url", it) }
            .getOrNull() ?: return chain.proceed(request)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(mock.responseCode)
            .message("Cuckoo mock ${mock.id}")
            .body(body.toResponseBody(JSON))
            .build()
    }

    private fun bodyOf(body: okhttp3.RequestBody?): JsonElement? {
        body ?: return null
        val text = Buffer().also { body.writeTo(it) }.readUtf8()
        return runCatching { Json.parseToJsonElement(text) }.getOrNull()
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
