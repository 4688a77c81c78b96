package com.taltelin.mobile.vendorinbox.network

import com.taltelin.mobile.vendorinbox.model.Conversation
import javax.inject.Inject

/** An order's conversations with its marketplace sellers; failures come as the service's exceptions. */
class VendorInboxRepository @Inject constructor(private val api: VendorInboxApi) {
    suspend fun getAllMessages(orderId: String): List<Conversation> = api.getConversations(orderId)

    suspend fun sendMessage(orderId: String, conversationId: String, text: String): Conversation =
        api.sendMessage(orderId, conversationId, mapOf("body" to text))
}
