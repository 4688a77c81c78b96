package com.taltelin.mobile.returns.impl.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The returns service: starts a return (a refund) of some items of an order. */
interface ReturnsApi {
    @POST("/mobileorderhistory/api/v1/orders/{orderId}/returns")
    fun submitReturn(@Path("orderId") orderId: String, @Body body: StartReturnDto.RequestBody): Call<StartReturnDto.ResponseBody>
}
