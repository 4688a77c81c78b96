/*
 * Declares a Retrofit GET for cashback balances with a fixed authorization header, parsing success
 * as CashbackBalanceResponseContract and errors as ALayerErrorResponse, with projections
 * defaulting to compact.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CashbackBalanceApi {

    @GET("/mobileatlas/v1/savings-coupons/v1/cashback-balances")
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun getCashbackBalance(
        @Query("projections") projection: CashbackProjection = CashbackProjection.COMPACT
    ): Call<CashbackBalanceResponseContract, ALayerErrorResponse>
}
