package com.taltelin.mobile.pharmacy.impl.menu.ui

import com.taltelin.mobile.pharmacy.core.model.Status

/**
 * Display model for Rxs view.
 */
data class RxMenuStatusDisplay(
    val count: Int,
    val displayText: String,
    val statusType: RxMenuStatus,
) {
    companion object {
        /**
         * Maps [Status] to the [RxMenuStatusDisplay].
         *
         * @param statusType [Status]
         * @return [RxMenuStatusDisplay] display object.
         */
        fun build(statusType: Status): RxMenuStatusDisplay {
            // The label comes from the status name and the icon from the status code. An
            // unrecognized code still keeps its count and name.
            return statusType.let {
                RxMenuStatusDisplay(
                    count = it.count,
                    displayText = it.name,
                    statusType = RxMenuStatus.getRxMenuStatus(it.status)
                )
            }
        }
    }
}
