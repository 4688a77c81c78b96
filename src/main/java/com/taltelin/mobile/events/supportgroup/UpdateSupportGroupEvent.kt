package com.taltelin.mobile.events.supportgroup

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.firebase.CrashlyticsKey

/**
 * The team that supports the part of the app the user is in.
 */
enum class InfraSupportGroup(val value: String) {
    None("none"),
    Core("core"),
    Checkout("checkout"),
    PostOrder("post order")
}

/**
 * Marks crash reports from here on with [supportGroup].
 */
data class UpdateSupportGroupEvent(val supportGroup: InfraSupportGroup) : Event {
    override val description: String = "support group: ${supportGroup.value}"

    override val facets: List<Facet>
        get() = listOf(CrashlyticsKey.build(SUPPORT_GROUP_KEY, supportGroup.value))

    companion object {
        const val SUPPORT_GROUP_KEY = "supportGroup"
    }
}
