/*
 * Informational telemetry event that ModifyStartInteractor.cancelModify records after it leaves
 * modify mode and clears the temporary LAF header.
 */
package com.taltelin.mobile.modifyorder.domain

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Significance

object ModifyOrderLAFClearedEvent : Event {
    override val description: String =
        "PreferenceKeys.PREFERENCE_IS_ORDER_MODIFY_MODE = false, Modify LAF headers cleared"
    override val facets: List<Significance> = listOf(Significance.INFORMATIONAL)
}
