package com.taltelin.mobile.pharmacy.impl.menu.ui

import com.taltelin.mobile.pharmacy.core.model.StatusSummary

/**
 * Maps the Rx status summary API status response with the UI.
 */
data class RxMenuStatusSummaryDisplay(
    val category: String,
    val statusList: List<RxMenuStatusDisplay>
) {
    companion object {
        /**
         * Constructs list of [RxMenuStatusSummaryDisplay] from the given [StatusSummary] list.
         */
        fun build(statusSummary: List<StatusSummary>): List<RxMenuStatusSummaryDisplay> {
            // Order is kept for summaries and for statuses within each. An empty input gives an
            // empty list, and a summary without statuses gives an empty statusList.
            return statusSummary.map {
                RxMenuStatusSummaryDisplay(
                    category = it.category,
                    statusList = it.statuses.map { status ->
                        RxMenuStatusDisplay.build(status)
                    }
                )
            }
        }
    }
}
