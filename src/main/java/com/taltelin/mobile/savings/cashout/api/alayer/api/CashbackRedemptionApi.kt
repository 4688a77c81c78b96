package com.taltelin.mobile.savings.cashout.api.alayer.api

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackRedeemptionContract
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackRedemptionRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Declaration for the Cashback redemption endpoint.
 */
interface CashbackRedemptionApi {

    /**
     * Endpoint to redeem the current cashback balance of the user for:
     *
     * PAYPAL or SHOPPER CARD
     */
    @Headers(
        "X-ApplicationAuthorizationToken: mobileatlas"
    )
    /**
     * Unlike the balance endpoint, only the application token header is sent here.
     */
    @POST("/mobileatlas/v1/savings-coupons/v1/cashback-redemptions")
    fun redeemCashback(
        @Body body: CashbackRedemptionRequest
    ): Call<CashbackRedeemptionContract, ALayerErrorResponse>

    /**
     * Allowed accountType values for CashbackRedemptionRequest, matching the PAYPAL and SHOPPER
     * CARD targets above.
     */
    companion object {
        const val ACCOUNT_TYPE_SHOPPER_CARD = "SHOPPER_CARD"
        const val ACCOUNT_TYPE_PAYPAL = "PAYPAL"
    }
}
