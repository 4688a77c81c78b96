/*
 * Requests card or PIN tokens from the API. Each request first probes connectivity with a short
 * socket connect and returns a Failure without any HTTP call if that fails. Otherwise it builds a
 * fresh signing interceptor with a new timestamp and nonce, and a fresh Retrofit client for the
 * credentials' base URL. It then converts the response with toResult.
 */
package com.alronex.fis.sdk.api

import android.util.Log

import com.alronex.fis.sdk.BuildConfig
import com.alronex.fis.sdk.api.model.CardLvtRequest
import com.alronex.fis.sdk.api.model.LvtResponse
import com.alronex.fis.sdk.api.model.PinLvtRequest
import com.alronex.fis.sdk.model.FisCredentials
import com.alronex.fis.sdk.util.toResult

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.SimpleTimeZone

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkService {

    private val secureRandom = SecureRandom()

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Only debug builds log full request and response bodies; other builds log nothing.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * The interceptor is created after the online check, so its timestamp reflects the moment the
     * HTTP call is built.
     */
    suspend fun requestCardLvt(request: CardLvtRequest, fisCredentials: FisCredentials): Result<LvtResponse, Error> {
        if (!isOnline()) {
            Log.d("NetworkService", "Device not connected to the internet.")
            return Failure(Error("Device not connected to the internet."))
        }

        return getApiInstance(getSigningInterceptor(fisCredentials), fisCredentials)
            .getCardToken(request)
            .toResult()
    }

    suspend fun requestPinLvt(request: PinLvtRequest, fisCredentials: FisCredentials): Result<LvtResponse, Error> {
        if (!isOnline()) {
            Log.d("NetworkService", "Device not connected to the internet.")
            return Failure(Error("Device not connected to the internet."))
        }

        return getApiInstance(getSigningInterceptor(fisCredentials), fisCredentials)
            .getPinToken(request)
            .toResult()
    }

    /**
     * Any IOException, including a timeout after timeoutMs (1500 ms by default), counts as
     * offline. The socket only tests reachability and is closed at once.
     */
    private fun isOnline(timeoutMs: Int = 1500): Boolean {
        return try {
            // connect to a well-known host (Google DNS) on port 53 (DNS); the settings
            // fis.onlineCheckHost and fis.onlineCheckPort point the check at another machine
            val sock = Socket()
            val socketAddress = InetSocketAddress(
                System.getProperty("fis.onlineCheckHost", "8.8.8.8"),
                Integer.getInteger("fis.onlineCheckPort", 53)
            )
            sock.connect(socketAddress, timeoutMs)
            sock.close()
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Interceptors run in the order they are added. Because signing runs first, the logging
     * interceptor sees the signed headers.
     */
    private fun getApiInstance(signingInterceptor: SigningInterceptor, fisCredentials: FisCredentials): ApiInterface {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(signingInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(fisCredentials.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiInterface::class.java)
    }

    private fun getSigningInterceptor(credentials: FisCredentials): SigningInterceptor {
        // Produces a whole-second time with a literal Z suffix. The same string is sent as a
        // header and included in the signature.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        df.timeZone = SimpleTimeZone(2, "UTC")
        val timeStamp: String = df.format(Date())
        // The nonce is a decimal from 0 to 99999 with no zero padding, so it is one to five digits
        // long.
        val nonce = secureRandom.nextInt(100000).toString()

        return SigningInterceptor(timeStamp, nonce, credentials)
    }
}
