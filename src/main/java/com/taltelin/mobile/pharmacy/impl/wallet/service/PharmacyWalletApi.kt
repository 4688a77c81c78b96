/*
 * Declares the Retrofit endpoints for listing and deleting pharmacy wallet cards. Each method
 * returns a Call typed with its body model and ErrorResponse, and the caller executes it. The path
 * constants also serve as the url that failure results report.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.wallet.model.CardsResponse
import com.taltelin.mobile.pharmacy.impl.wallet.model.DeleteCardResponse
import com.taltelin.mobile.util.app.ErrorResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PharmacyWalletApi {
    companion object {
        const val GET_CARDS_PATH = "/mobilepharmacy/orders/cards/{cardId}"

        /**
         * Deletion is sent as a POST to this path, with cardId filling the placeholder.
         */
        const val DELETE_CARD_PATH = "/mobilepharmacy/orders/card/delete/{cardId}"
    }

    /**
     * GET call for fetching pharmacy specific card list
     */
    @GET(GET_CARDS_PATH)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun getPaymentCards(@Path("cardId") cardId: String = ""): Call<CardsResponse, ErrorResponse>

    /**
     * POST call for deleting a pharmacy specific card
     */
    @POST(DELETE_CARD_PATH)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun deletePaymentCard(@Path("cardId") cardId: String): Call<DeleteCardResponse, ErrorResponse>
}
