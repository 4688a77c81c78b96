/*
 * Both token requests POST to the same path and differ only in their body type. Responses stay
 * wrapped in Response so toResult can inspect them.
 */
package com.alronex.fis.sdk.api

import com.alronex.fis.sdk.api.model.CardLvtRequest
import com.alronex.fis.sdk.api.model.LvtResponse
import com.alronex.fis.sdk.api.model.PinLvtRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    @POST("/api/tokens")
    suspend fun getCardToken(@Body cardLvtRequest: CardLvtRequest): Response<LvtResponse>

    @POST("/api/tokens")
    suspend fun getPinToken(@Body pinLvtRequest: PinLvtRequest): Response<LvtResponse>
}
