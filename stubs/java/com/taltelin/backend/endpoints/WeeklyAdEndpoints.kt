// Stand-in for the retail backend's weekly-ad endpoints: the circulars (weekly ads) of each store
// that SessionEndpoints holds, this week's and the digital-only one, and the sale items of each.
// State in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

class WeeklyAdEndpoints : BackendArea {
    /** A sale item of a circular. */
    class Item(val id: Long, val title: String, val categoryId: Long, val categoryName: String, val price: String, val upc: String)

    /** A circular of one store, on sale from [startDate] to [endDate], both whole days. */
    class Circular(
        val circularId: Long,
        val title: String,
        val primary: Boolean,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val items: MutableList<Item> = mutableListOf(),
    )

    /** The circulars of each store, by location id (division + store number); made on first ask. */
    val circulars = ConcurrentHashMap<String, MutableList<Circular>>()

    private val nextId = AtomicLong(1000)
    private lateinit var backend: Backend

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "$PATH/{banner}/{division}/{store}") { request ->
            val p = request.params
            val list = circularsOf(p.getValue("division"), p.getValue("store"))
                ?: return@handle Reply.error(404, "no store ${p["division"]}/${p["store"]}")
            val json = JSONArray()
            list.forEach { json.put(circularJson(it, p.getValue("banner"), p.getValue("division"), p.getValue("store"))) }
            Reply.json(200, JSONObject().put("CircularList", json))
        }
        backend.handle("GET", "$PATH/{banner}/{division}/{store}/circular/{adId}") { request ->
            val p = request.params
            val circular = circularsOf(p.getValue("division"), p.getValue("store"))
                ?.firstOrNull { it.circularId.toString() == p["adId"] }
                ?: return@handle Reply.error(404, "no circular ${p["adId"]}")
            val json = JSONArray()
            circular.items.forEach { json.put(itemJson(it, circular, p.getValue("division"), p.getValue("store"))) }
            Reply.json(200, JSONObject().put("CircularItemList", json))
        }
    }

    /** The store's circulars, or null when the store doesn't exist. */
    fun circularsOf(division: String, store: String): MutableList<Circular>? {
        if (backend.area(SessionEndpoints::class.java).stores[division + store] == null) return null
        return circulars.computeIfAbsent(division + store) { newCirculars() }
    }

    /** This week's ad (Wednesday to Tuesday) with its items, and a digital-deals circular. */
    private fun newCirculars(): MutableList<Circular> {
        val start = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY))
        val weekly = Circular(nextId.incrementAndGet(), "Weekly Ad", true, start, start.plusDays(6))
        weekly.items += item("Strawberries, 1 lb", 1, "Produce", "2 for \$5", "0003338320027")
        weekly.items += item("Ground Beef 80% Lean", 2, "Meat & Seafood", "\$3.99/lb", "0020000000000")
        weekly.items += item("Whole Milk, 1 gal", 3, "Dairy", "\$2.49", "0001111040601")
        val digital = Circular(nextId.incrementAndGet(), "Digital Deals", false, start, start.plusDays(13))
        digital.items += item("Ground Coffee, 12 oz", 4, "Breakfast", "Buy 1 Get 1 Free", "0002550000376")
        return mutableListOf(digital, weekly)
    }

    private fun item(title: String, categoryId: Long, category: String, price: String, upc: String) =
        Item(nextId.incrementAndGet(), title, categoryId, category, price, upc)

    private fun circularJson(c: Circular, banner: String, division: String, store: String) = JSONObject()
        .put("CircularId", c.circularId).put("Title", c.title).put("ThumbnailUrl", "").put("ImageUrl", "")
        .put("FlyerId", c.circularId).put("DivisionNumber", division).put("StoreNumber", store)
        .put("StartDate", start(c.startDate)).put("EndDate", end(c.endDate))
        .put("FlyerBanner", banner).put("FlyerDivision", division).put("PrimaryCircular", c.primary)

    private fun itemJson(i: Item, c: Circular, division: String, store: String) = JSONObject()
        .put("Id", i.id).put("CategoryId", i.categoryId).put("CategoryName", i.categoryName).put("Title", i.title)
        .put("Description", i.title).put("PriceString", i.price).put("Upcs", JSONArray().put(i.upc))
        .put("StartDate", start(c.startDate)).put("EndDate", end(c.endDate)).put("CanBeAddedToList", true)
        .put("DivisionNumber", division).put("StoreNumber", store).put("CircularId", c.circularId)

    private fun start(day: LocalDate) = ISO.format(day.atStartOfDay(ZoneOffset.UTC))
    private fun end(day: LocalDate) = ISO.format(day.plusDays(1).atStartOfDay(ZoneOffset.UTC).minusSeconds(1))

    companion object {
        const val PATH = "mobileweeklyad/circulars"
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }
}
