package com.taltelin.mobile.onboarding.impl

/**
 * A data class that holds a modal's FRA name
 * and its position in a priority queue
 */
data class ModalPriorityItem(
    /**
     * The name of the FRA that represents the modal.
     */
    val fraName: String,

    /**
     * The integer used as the priority in a queue of modals.
     */
    val priority: Int,

    /**
     * Whether or not to show the modal.
     */
    var shouldShow: Boolean,
)
