// Stand-in for the retail backend's marketplace messaging service: the conversations a signed-in
// customer has with the marketplace sellers of an order (PurchasesEndpoints' orders), kept in memory.
// A seller's side comes in through openConversation and sellerWrites (a test, as the seller's tools
// would); the customer writes through the app.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

class VendorInboxEndpoints : BackendArea {
    class Message(val date: ZonedDateTime, val body: String, val fromName: String, val fromType: String)

    class Conversation(val id: String, val order: PurchasesEndpoints.Order, val sellerName: String) {
        val messages = CopyOnWriteArrayList<Message>()
    }

    val conversations = CopyOnWriteArrayList<Conversation>()
    private val nextId = AtomicLong(1)

    fun openConversation(order: PurchasesEndpoints.Order, sellerName: String): Conversation =
        Conversation(nextId.getAndIncrement().toString(), order, sellerName).also { conversations += it }

    fun sellerWrites(conversation: Conversation, body: String) {
        conversation.messages += Message(ZonedDateTime.now(), body, conversation.sellerName, "SHOP_USER")
    }

    override fun register(backend: Backend) {
        backend.handle("GET", "$MARKETPLACE/orders/{orderNo}/conversations") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return@handle Reply.error(401, "not signed in")
            val mine = conversations.filter { it.order.userId == user.id && it.order.orderNo == request.params["orderNo"] }
            Reply.json(200, JSONArray(mine.map(::toJson)))
        }
        backend.handle("POST", "$MARKETPLACE/orders/{orderNo}/conversations/{id}/messages") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request) ?: return@handle Reply.error(401, "not signed in")
            val conversation = conversations.firstOrNull {
                it.order.userId == user.id && it.order.orderNo == request.params["orderNo"] && it.id == request.params["id"]
            }
            val body = request.json().optString("body")
            when {
                conversation == null -> Reply.error(404, "no such conversation")
                body.isBlank() -> Reply.error(400, "the message is empty")
                else -> {
                    conversation.messages += Message(ZonedDateTime.now(), body, user.firstName, "CUSTOMER")
                    Reply.json(200, toJson(conversation))
                }
            }
        }
    }

    private fun toJson(conversation: Conversation) = JSONObject()
        .put("id", conversation.id)
        .put("seller", JSONObject().put("name", conversation.sellerName))
        .put("messages", JSONArray(conversation.messages.map {
            JSONObject().put("date", it.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)).put("body", it.body)
                .put("from", JSONObject().put("name", it.fromName).put("type", it.fromType))
        }))

    companion object {
        const val MARKETPLACE = "/marketplace/v1"
    }
}
