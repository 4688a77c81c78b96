package com.taltelin.mobile.vendorinbox.network

import com.taltelin.mobile.vendorinbox.model.Conversation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The marketplace messaging service: an order's conversations with its sellers. */
interface VendorInboxApi {
    @GET("/marketplace/v1/orders/{orderId}/conversations")
    suspend fun getConversations(@Path("orderId") orderId: String): List<Conversation>

    /** Sends the body's "body" text to the seller; answers with the conversation as it now stands. */
    @POST("/marketplace/v1/orders/{orderId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Path("orderId") orderId: String,
        @Path("conversationId") conversationId: String,
        @Body message: Map<String, String>,
    ): Conversation
}
