package com.taltelin.mobile.http

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventUtils
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Converter

/** An answer of a [Call]: the body when it succeeded, else the error body parsed as [E]. */
class Response<T, E>(
    private val response: retrofit2.Response<T>,
    private val errorConverter: Converter<ResponseBody, E>,
) {
    private val error: E? by lazy {
        if (response.isSuccessful) null
        else response.errorBody()?.use { body -> runCatching { errorConverter.convert(body) }.getOrNull() }
    }

    val isSuccessful: Boolean get() = response.isSuccessful

    /** The parsed body; null only for an empty body, such as a `Void` one. */
    @Suppress("UNCHECKED_CAST")
    fun body(): T = response.body() as T

    /** The parsed error body of a failed answer; null when it succeeded or the body can't be read as [E]. */
    fun error(): E? = error

    fun code(): Int = response.code()

    fun message(): String = response.message()

    fun headers(): Headers = response.headers()

    fun requestUrl(): HttpUrl = response.raw().request.url
}

/** The path of the request that gave this answer, fit for analytics (see [ErrorEventUtils.stripUrl]). */
fun Response<*, *>.getSanitizedResponsePath(banner: TaltelinBanner): String =
    ErrorEventUtils.stripUrl(banner, requestUrl())
