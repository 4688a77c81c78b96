/*
 * Signs each outgoing request. It joins the merchant ID, shared key, timestamp, nonce, path
 * without its leading slash, method and body with pipes. It uppercases that string, Base64-encodes
 * it and hashes the result with SHA-256 into lowercase hex. The request then proceeds with
 * timestamp, nonce, merchant ID and signature headers; the shared key goes into the hash but into
 * no header.
 */
package com.alronex.fis.sdk.api

import android.util.Base64

import com.alronex.fis.sdk.model.FisCredentials

import java.io.IOException
import java.security.MessageDigest
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

internal class SigningInterceptor(
    private val timestamp: String,
    private val nonce: String,
    private val credentials: FisCredentials
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val signature = sign(originalRequest)

        val request: Request = originalRequest.newBuilder()
            .addHeader(HEADER_TIMESTAMP, timestamp)
            .addHeader(HEADER_NONCE, nonce)
            .addHeader(HEADER_API_MERCHANT_IDENTIFIER, credentials.merchantId)
            .addHeader(HEADER_SIGNATURE, signature)
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(request)
    }

    private fun sign(originalRequest: Request): String {
        var signatureValue: String
        // For /api/tokens this gives api/tokens. The encoded path is used, so escaped characters
        // stay escaped in the signed string.
        val relPath = originalRequest.url.encodedPath.substring(1, originalRequest.url.encodedPath.length)
        signatureValue = (credentials.merchantId + "|"
                + credentials.sharedKey + "|"
                + timestamp + "|" + nonce + "|"
                + relPath + "|"
                + originalRequest.method + "|"
                + (if (originalRequest.body != null) bodyToString(originalRequest.body!!) else ""))

        signatureValue = signatureValue.uppercase(Locale.ROOT)
        signatureValue = Base64.encodeToString(signatureValue.toByteArray(), Base64.NO_WRAP)
        signatureValue = hash(signatureValue)

        return signatureValue
    }

    /**
     * The body is copied into a buffer to sign it, while the original body is still passed on. A
     * write failure signs the body as an empty string.
     */
    private fun bodyToString(request: RequestBody): String {
        return try {
            val bodyToString = Buffer()
            request.writeTo(bodyToString)
            bodyToString.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Each of the 32 digest bytes becomes two hex digits, giving 64 characters.
     */
    private fun hash(message: String) = MessageDigest.getInstance("SHA-256")
        .digest(message.toByteArray()).fold("", { str, it -> str + "%02x".format(it) })
}
