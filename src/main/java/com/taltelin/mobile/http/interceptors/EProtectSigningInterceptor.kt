/*
 * Adds e-protect signing headers to each outgoing OkHttp request: a UTC timestamp, a random nonce,
 * the merchant identifier and a signature. The merchant identifier and shared key come from
 * ConfigurationManager as Base64 text and are decoded lazily once. If either is absent, the
 * request passes through unchanged. intercept sets the timestamp and nonce fields under a lock and
 * sign reads them, so signing must happen inside that same block.
 */
package com.taltelin.mobile.http.interceptors

import android.util.Base64
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.zip
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.eprotect.pub.config.EProtectConfig
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Signs requests so that they work with the e-protect service.
 */
class EProtectSigningInterceptor @Inject constructor(
    private val configurationManager: ConfigurationManager,
) : Interceptor {
    companion object {

        private const val HEADER_TIMESTAMP = "timestamp"
        private const val HEADER_NONCE = "nonce"
        private const val HEADER_API_MERCHANT_IDENTIFIER = "apiMerchantIdentifier"
        private const val HEADER_SIGNATURE = "signature"
    }

    /**
     * These are shared between intercept and sign and are only valid while intercept holds the
     * lock, since another call could overwrite them.
     */
    private lateinit var nonce: String
    private lateinit var timestamp: String

    private val random = SecureRandom()

    /**
     * The lazy delegate caches the Either, so a Left from missing configuration stays for the life
     * of this instance.
     */
    private val merchantId: Either<ConfigError, String> by lazy {
        decodeConfig(
            EProtectConfig.EProtectMerchantID,
            ConfigError.MerchantId,
        )
    }

    private val sharedKey: Either<ConfigError, String> by lazy {
        decodeConfig(
            EProtectConfig.EProtectSharedKey,
            ConfigError.SharedKey,
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = synchronized(this) {
        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply {
                timeZone = SimpleTimeZone(0, "UTC")
            }
            .format(Date())
        // The nonce ranges from 0 to 99999 and is not zero-padded, for example 4821.
        nonce = random.nextInt(100_000).toString()

        val original = chain.request()
        // This is Right with both values only when both are Right; any Left skips signing.
        val headerValues = merchantId.zip(sharedKey)
        when (headerValues) {
            is Either.Right -> {
                val (id, key) = headerValues.value
                val builder =
                    original.newBuilder()
                        .addHeader(HEADER_TIMESTAMP, timestamp)
                        .addHeader(HEADER_NONCE, nonce)
                        .addHeader(HEADER_API_MERCHANT_IDENTIFIER, id)
                        .addHeader(
                            HEADER_SIGNATURE,
                            sign(original, id, key),
                        )
                builder.method(original.method, original.body)
                    .build()
            }
            is Either.Left -> {
                // Missing configuration: the request goes out unsigned.
                original
            }
        }
        }

        return chain.proceed(request)
    }

    /**
     * The plain text joins id, key, timestamp, nonce, path without its leading slash, method and
     * body with pipes, then uppercases it. For example, id M, key K, path /v1/pay, GET and no body
     * give M|K|<timestamp>|<nonce>|V1/PAY|GET| before Base64 encoding and hashing.
     */
    private fun sign(request: Request, id: String, key: String): String =
        StringBuilder()
            .append("$id|$key|")
            .append("$timestamp|")
            .append("$nonce|")
            .append("${request.url.encodedPath.substring(1, request.url.encodedPath.length)}|")
            .append("${request.method}|")
            .append(
                request.body?.let { bodyToString(it) } ?: "",
            )
            .toString()
            .uppercase(Locale.ROOT)
            .toByteArray()
            .let {
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
            .hash()

    /**
     * A body that fails to write contributes an empty string, the same as no body.
     */
    private fun bodyToString(body: RequestBody): String = try {
        Buffer().apply { body.writeTo(this) }.readUtf8()
    } catch (io: IOException) {
        ""
    }

    /**
     * Each byte becomes two lowercase hex digits, giving 64 characters.
     */
    private fun String.hash(): String =
        MessageDigest.getInstance("SHA-256")
            .digest(this.toByteArray())
            .map {
                String.format("%02x", it)
            }
            .joinToString("")

    /**
     * A null configuration value yields the given error as a Left.
     */
    private fun decodeConfig(
        config: BaseConfiguration<String>,
        error: ConfigError,
    ) = configurationManager.getConfiguration(config).value?.let {
        Base64.decode(it, Base64.DEFAULT).decodeToString()
    }?.right() ?: error.left()

    private enum class ConfigError {
        MerchantId, SharedKey
    }
}
