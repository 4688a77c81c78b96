/*
 * Declares the Retrofit call that fetches the savings balance, sending type as the filter.type
 * query parameter and reading the body as SavingsBalanceResponseContract.
 */
package com.taltelin.mobile.savings.balance.api.model.msl

import com.taltelin.mobile.http.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Endpoint definitions for the savings balance service.
 */
interface SavingsBalanceApi {
    @Headers(

        value = [
            "Authorization: No-Authorization",
            "X-ApplicationAuthorizationToken: MobileCoupons"
        ])

    @GET("/mobilecoupons/api/v1/savings/balance")
    fun getSavingsBalance(@Query("filter.type") type: String):
            Call<SavingsBalanceResponseContract, SavingsBalanceResponseContract>

    companion object {
        // Passing this as type sends filter.type=cash_back.
        const val BALANCE_TYPE_CASH_BACK = "cash_back"
    }
}
