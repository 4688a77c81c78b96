package com.taltelin.mobile.amp.service

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.Gson
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.amp.api.AmpPreviewApi
import com.taltelin.mobile.http.Call
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches an AMP content document by its slug, published or in preview, as raw JSON. A draft comes
 * from the preview API, which the app gives the Okta-signed client (built on the first draft asked for).
 */
class AmpServiceManager @Inject constructor(
    retrofit: Retrofit,
    private val ampPreviewApi: Lazy<AmpPreviewApi> = Lazy { retrofit.create(AmpPreviewApi::class.java) },
) {

    private val ampSlugApi = retrofit.create(AmpSlugApi::class.java)

    fun getAmpJsonBySlug(slug: String, isPreview: Boolean = false): Flow<AmpSlugResult> = flow {
        // A full-screen link hands on its path ("/weekly-ad"): the slug is what follows the slash.
        val path = slug.removePrefix("/")
        val result = runCatching {
            if (isPreview) {
                val response = ampPreviewApi.get().getAmpResponseBySlug(path, null, null, false).execute()
                if (response.isSuccessful) {
                    AmpSlugResult.Success(Gson().toJsonTree(response.body()).asJsonObject)
                } else {
                    AmpSlugResult.Error(response.code().toString(), response.error()?.errors?.reason)
                }
            } else {
                val response = ampSlugApi.getBySlug(path).execute()
                if (response.isSuccessful) {
                    AmpSlugResult.Success(JsonParser.parseString(response.body().string()).asJsonObject)
                } else {
                    AmpSlugResult.Error(response.code().toString(), response.error()?.errors?.reason)
                }
            }
        }.getOrElse { AmpSlugResult.Error("", it.message) }
        emit(result)
    }

    sealed class AmpSlugResult {
        data class Success(val rawAmpJsonObject: JsonObject) : AmpSlugResult()
        data class Error(val errorCode: String, val errorMessage: String?) : AmpSlugResult()
    }

    internal interface AmpSlugApi {
        @GET("/mobileatlas/v1/amp/{ampSlug}")
        fun getBySlug(@Path("ampSlug", encoded = true) ampSlug: String): Call<ResponseBody, ALayerErrorResponse>
    }
}
