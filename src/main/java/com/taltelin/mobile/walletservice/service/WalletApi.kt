/*
 * Declares the two wallet calls that WalletServiceManager makes, both on one customer's wallet
 * path and both returning a Call typed with an Alayer error body.
 */
package com.taltelin.mobile.walletservice.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.walletservice.domain.GetCardsWalletManagementResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * [WalletApi] is a Retrofit2 interface for the customer's wallet through Alayer: its cards, and
 * removing one.
 */
interface WalletApi {
    /**
     * The application id header reuses the constant from CheckBalanceApi, so both wallet calls
     * send the value named there.
     */
    @Headers("X-Taltelin-Application-Id: ${CheckBalanceApi.APP_VALUE_CLICKLIST}")
    @GET("payment/v1/wallets/{customer-guid}")
    fun getWallet(@Path("customer-guid") profileId: String): Call<GetCardsWalletManagementResponse, ALayerErrorResponse>

    @Headers("X-Taltelin-Application-Id: ${CheckBalanceApi.APP_VALUE_CLICKLIST}")
    @DELETE("payment/v1/wallets/{customer-guid}/cards/{card-id}")
    fun deleteCard(
        @Path("customer-guid") profileId: String,
        @Path("card-id") cardId: String
    ): Call<Void, ALayerErrorResponse>
}
