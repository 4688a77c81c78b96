package com.taltelin.mobile.amp.service

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches an AMP content document by its slug, published or in preview, as raw JSON.
 */
class AmpServiceManager @Inject constructor(retrofit: Retrofit) {

    private val ampSlugApi = retrofit.create(AmpSlugApi::class.java)

    fun getAmpJsonBySlug(slug: String, isPreview: Boolean = false): Flow<AmpSlugResult> = flow {
        // A full-screen link hands on its path ("/weekly-ad"): the slug is what follows the slash.
        val path = slug.removePrefix("/")
        val call = if (isPreview) ampSlugApi.getPreviewBySlug(path) else ampSlugApi.getBySlug(path)
        val result = runCatching { call.execute() }.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    AmpSlugResult.Success(JsonParser.parseString(response.body().string()).asJsonObject)
                } else {
                    AmpSlugResult.Error(response.code().toString(), response.error()?.errors?.reason)
                }
            },
            onFailure = { AmpSlugResult.Error("", it.message) }
        )
        emit(result)
    }

    sealed class AmpSlugResult {
        data class Success(val rawAmpJsonObject: JsonObject) : AmpSlugResult()
        data class Error(val errorCode: String, val errorMessage: String?) : AmpSlugResult()
    }

    internal interface AmpSlugApi {
        @GET("/mobileatlas/v1/amp/{ampSlug}")
        fun getBySlug(@Path("ampSlug", encoded = true) ampSlug: String): Call<ResponseBody, ALayerErrorResponse>

        @GET("/mobileatlas/v1/amp-preview/{ampSlug}")
        fun getPreviewBySlug(@Path("ampSlug", encoded = true) ampSlug: String): Call<ResponseBody, ALayerErrorResponse>
    }
}
