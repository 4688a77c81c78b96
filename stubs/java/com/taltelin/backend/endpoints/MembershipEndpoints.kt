// Stand-in for the retail backend's membership service: the paid membership plans (Boost, monthly
// or annual) with the signed-in shopper's enrollments in them, and turning an enrollment's
// auto-renewal off. No payment is taken here: an enrollment is made only by enroll(), which the
// order that pays for a plan (or a test) calls. State is in memory, one list of enrollments per
// account.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class MembershipEndpoints : BackendArea {
    class Plan(val gtin13: String, val months: Int, val renewalPrice: String)

    class Enrollment(
        val id: String,
        val gtin13: String,
        val method: String,
        var status: String = "ACTIVE",
        var autoRenewal: Boolean = true,
        var versionKey: String = UUID.randomUUID().toString(),
        var cancelationDate: JSONObject? = null,
        val renewalDueDate: ZonedDateTime,
    )

    val plans = listOf(Plan(MONTHLY_GTIN, 1, "$7.99"), Plan(ANNUAL_GTIN, 12, "$59.00"))

    /** Account id to its enrollments in the membership. */
    val enrollments = ConcurrentHashMap<String, CopyOnWriteArrayList<Enrollment>>()
    private lateinit var backend: Backend

    /** Enrolls the account in the plan [gtin13], as a paid order for it (or a trial) does. */
    fun enroll(userId: String, gtin13: String, method: String = "PURCHASE"): Enrollment {
        val plan = plans.first { it.gtin13 == gtin13 }
        return Enrollment(UUID.randomUUID().toString(), gtin13, method,
            renewalDueDate = ZonedDateTime.now(ZoneOffset.UTC).plusMonths(plan.months.toLong()))
            .also { enrollments.getOrPut(userId) { CopyOnWriteArrayList() } += it }
    }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", "/membership/v1/memberships") { request -> memberships(request) }
        backend.handle("PUT", "/membership/v1/memberships/{membershipId}/enrollments/{enrollmentId}") { request ->
            updateEnrollment(request)
        }
    }

    private fun userId(request: Request): String? = backend.area(IdentityEndpoints::class.java).userOf(request)?.id

    private fun memberships(request: Request): Reply {
        val userId = userId(request) ?: return Reply.error(401, "not signed in")
        val mine = enrollments[userId].orEmpty()
        val membership = JSONObject()
            .put("id", MEMBERSHIP_ID)
            .put("type", MEMBERSHIP_TYPE)
            .put("name", "Boost")
            .put("termsAndConditionsUrl", "/membership/terms")
            .put("eligibleForFreeTrial", mine.isEmpty())
            .put("items", JSONArray(plans.map { item(it) }))
        if (request.query["filter.includeEnrollments"] == "true") {
            // A canceled enrollment stays until the end of the term that was paid for.
            membership.put("enrollments", JSONArray(mine.filter { it.renewalDueDate.isAfter(ZonedDateTime.now(ZoneOffset.UTC)) }
                .map { enrollment(it) }))
        }
        return Reply.json(200, JSONObject().put("data", JSONObject().put("membership", JSONArray().put(membership))))
    }

    private fun item(plan: Plan) = JSONObject()
        .put("gtin13", plan.gtin13)
        .put("originalPrice", JSONObject().put("regularPrice", JSONObject().put("price", plan.renewalPrice.removePrefix("$").toDouble())))
        .put("product", JSONObject()
            .put("id", plan.gtin13)
            .put("subscriptionItemFlag", true)
            .put("subscriptionDurationQuantity", plan.months)
            .put("subscriptionDurationUomName", "Month")
            .put("computedMembershipItemData", JSONObject()
                .put("renewalPrice", plan.renewalPrice)
                .put("renewalDurationQuantity", plan.months)
                .put("renewalDurationUomCode", "MON")))

    private fun enrollment(enrollment: Enrollment) = JSONObject()
        .put("id", enrollment.id)
        .put("versionKey", enrollment.versionKey)
        .put("gtin13", enrollment.gtin13)
        .put("status", enrollment.status)
        .put("method", enrollment.method)
        .put("autoRenewal", enrollment.autoRenewal)
        .put("renewalDueDate", enrollment.renewalDueDate.withNano(0).toInstant().toString())
        .put("cancelationDate", enrollment.cancelationDate ?: JSONObject.NULL)

    /** Sets an enrollment's renewal: the request must carry the enrollment's current version key. */
    private fun updateEnrollment(request: Request): Reply {
        val userId = userId(request) ?: return Reply.error(401, "not signed in")
        if (request.params["membershipId"] != MEMBERSHIP_ID) return Reply.error(404, "no such membership")
        val enrollment = enrollments[userId].orEmpty().firstOrNull { it.id == request.params["enrollmentId"] }
            ?: return Reply.error(404, "no such enrollment")
        val body = request.json()
        if (body.optString("versionKey") != enrollment.versionKey) return Reply.error(409, "enrollment changed")
        enrollment.autoRenewal = body.optBoolean("autoRenewal", enrollment.autoRenewal)
        if (!enrollment.autoRenewal) {
            enrollment.status = "CANCELED"
            enrollment.cancelationDate = body.optJSONObject("cancellationDate")
                ?: return Reply.error(400, "cancellationDate is required")
        }
        enrollment.versionKey = UUID.randomUUID().toString()
        return Reply.json(200, JSONObject().put("data", JSONObject().put("membership", enrollment(enrollment))))
    }

    companion object {
        const val MEMBERSHIP_ID = "boost"
        const val MEMBERSHIP_TYPE = "BOOST"
        const val MONTHLY_GTIN = "0000000000101"
        const val ANNUAL_GTIN = "0000000000112"
    }
}
