/*
 * Declares a streaming GET whose full address is passed on each call and which returns the raw
 * response body.
 */
package com.fenrolor.sfml.customFonts.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IFontService {
    @Streaming
    @GET
    fun downloadFileWithDynamicUrlSync(
        @Url fileUrl: String?
    ): Call<ResponseBody>
}
