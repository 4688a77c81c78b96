// Stand-in for the retail backend's shopping list service: each signed-in customer's lists and
// their items, in memory. Creating is idempotent per X-Idempotency-Key; a rename must name the list's
// current versionKey and gives it a new one (a sync of items keeps it: the app never reads it back from one).
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class ShoppingListEndpoints : BackendArea {
    class Item(
        val id: String,
        var name: String,
        var upc: String?,
        var type: String,
        var quantity: Int,
        var checked: Boolean,
        var comments: String,
        var categoryId: String,
        var weeklyAdInfo: JSONObject?,
    )

    class ShoppingList(
        val id: String,
        var name: String,
        var activeList: Boolean,
        var defaultList: Boolean,
        var versionKey: String = UUID.randomUUID().toString(),
        val created: String = Instant.now().toString(),
        var modified: String = created,
        val items: MutableList<Item> = mutableListOf(),
    )

    /** Each customer's lists, by user id. */
    val lists = ConcurrentHashMap<String, MutableList<ShoppingList>>()
    private val createdByKey = ConcurrentHashMap<String, ShoppingList>()
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", PATH) { request ->
            signedIn(request) { userId ->
                val all = listsOf(userId).sortedBy { it.name }
                val data = JSONObject().put("shoppingLists", JSONArray(all.map { it.toJson() }))
                val page = JSONObject().put("offset", "0").put("size", all.size).put("hasMore", false)
                Reply.json(200, JSONObject().put("data", data).put("meta", JSONObject().put("shoppingLists", JSONObject().put("page", page))))
            }
        }
        backend.handle("POST", PATH) { request -> signedIn(request) { userId -> create(request, userId) } }
        backend.handle("PUT", "$PATH/{listId}") { request -> signedIn(request) { userId -> change(request, userId) } }
        backend.handle("DELETE", "$PATH/{listId}") { request ->
            signedIn(request) { userId ->
                val list = find(userId, request.params.getValue("listId")) ?: return@signedIn notFound()
                synchronized(this) {
                    listsOf(userId).remove(list)
                    if (list.activeList) listsOf(userId).minByOrNull { it.name }?.activeList = true
                }
                Reply(204)
            }
        }
    }

    private fun create(request: Request, userId: String): Reply {
        val key = request.headers["x-idempotency-key"] ?: return error(400, "MISSING_IDEMPOTENCY_KEY", "An idempotency key is required")
        createdByKey[key]?.let { return Reply.json(201, listReply(it)) }
        val body = request.json()
        val name = body.optString("name").trim()
        if (name.isEmpty()) return error(400, "INVALID_NAME", "Please enter a list name.")
        val list = synchronized(this) {
            val mine = listsOf(userId)
            if (mine.any { it.name.equals(name, ignoreCase = true) }) return error(409, "DUPLICATE_NAME", "You already have a list named $name.")
            val active = body.optBoolean("activeList") || mine.isEmpty()
            if (active) mine.forEach { it.activeList = false }
            ShoppingList(UUID.randomUUID().toString(), name, active, mine.isEmpty()).also { mine += it }
        }
        createdByKey[key] = list
        return Reply.json(201, listReply(list))
    }

    /** A rename (name and versionKey) or a sync of changed items (items; quantity 0 removes one). */
    private fun change(request: Request, userId: String): Reply {
        val list = find(userId, request.params.getValue("listId")) ?: return notFound()
        val body = request.json()
        synchronized(this) {
            val items = body.optJSONArray("items")
            if (items == null) {
                if (body.optString("versionKey") != list.versionKey) {
                    return error(409, "VERSION_CONFLICT", "This list was changed elsewhere. Refresh and try again.")
                }
                val name = body.optString("name").trim()
                if (name.isEmpty()) return error(400, "INVALID_NAME", "Please enter a list name.")
                list.name = name
                list.versionKey = UUID.randomUUID().toString()
            } else {
                for (index in 0 until items.length()) applyItem(list, items.getJSONObject(index))
            }
            list.modified = Instant.now().toString()
        }
        return Reply.json(200, listReply(list))
    }

    private fun applyItem(list: ShoppingList, json: JSONObject) {
        val id = json.optString("id").takeIf { it.isNotEmpty() && it != "null" }
        val existing = id?.let { itemId -> list.items.firstOrNull { it.id == itemId } }
        val quantity = json.optInt("quantity", 1)
        when {
            existing != null && quantity <= 0 -> list.items.remove(existing)
            existing != null -> existing.apply {
                this.quantity = quantity
                checked = json.optBoolean("checked")
                comments = json.optString("comments")
            }
            quantity > 0 -> list.items += Item(
                UUID.randomUUID().toString(),
                json.optString("name"),
                json.optString("upc").takeIf { it.isNotEmpty() && it != "null" },
                json.optString("type", "UPC"),
                quantity,
                json.optBoolean("checked"),
                json.optString("comments"),
                json.optString("categoryId", "0"),
                json.optJSONObject("weeklyAdInfo"),
            )
        }
    }

    private fun listsOf(userId: String) = lists.getOrPut(userId) { mutableListOf() }

    private fun find(userId: String, listId: String) = listsOf(userId).firstOrNull { it.id == listId }

    private fun listReply(list: ShoppingList) = JSONObject().put("data", JSONObject().put("shoppingLists", list.toJson()))

    private fun ShoppingList.toJson() = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("activeList", activeList)
        .put("defaultList", defaultList)
        .put("itemCount", items.size)
        .put("versionKey", versionKey)
        .put("bannerName", "taltelin")
        .put("modifiedBy", "MOBILE")
        .put("created", JSONObject().put("value", created).put("timezone", "UTC"))
        .put("modified", JSONObject().put("value", modified).put("timezone", "UTC"))
        .put("items", JSONArray(items.map { item ->
            JSONObject()
                .put("id", item.id)
                .put("name", item.name)
                .put("upc", item.upc ?: JSONObject.NULL)
                .put("type", item.type)
                .put("quantity", item.quantity)
                .put("checked", item.checked)
                .put("comments", item.comments)
                .put("categoryId", item.categoryId)
                .put("source", "MOBILE")
                .put("weeklyAdInfo", item.weeklyAdInfo ?: JSONObject.NULL)
        }))

    private fun signedIn(request: Request, handler: (String) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return error(401, "UNAUTHORIZED", "Please sign in to see your lists.")
        return handler(user.id)
    }

    private fun notFound() = error(404, "LIST_NOT_FOUND", "This list no longer exists.")

    private fun error(status: Int, code: String, reason: String) = Reply.json(
        status,
        JSONObject().put(
            "errors",
            JSONObject().put("code", code).put("reason", reason).put("statusCode", status)
                .put("datetime", JSONObject().put("value", Instant.now().toString()).put("timezone", "UTC"))
        )
    )

    companion object {
        const val PATH = "mobileatlas/v1/shopping-list/v1/shopping-lists"
    }
}
