/*
 * Retrofit interface that POSTs a PIN token request to /api/tokens and returns the raw response,
 * leaving status handling to callers.
 */
package com.taltelin.mobile.eprotect.impl

import com.alronex.fis.sdk.api.model.LvtResponse
import com.alronex.fis.sdk.api.model.PinLvtRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface EProtectApi {
    @POST("/api/tokens")
    public suspend fun getPinToken(
        @Body pinLvtRequest: PinLvtRequest
    ): Response<LvtResponse>
}
