package com.taltelin.mobile.onboarding.impl

import java.util.PriorityQueue

/**
 * This class keeps track of the order in which modals are offered to the user.
 */
class ModalPriority private constructor(modals: List<ModalPriorityItem>) {

    /**
     * Tracks whether the Host Activity has executed onCreate. This is used
     * to properly choose the right modal and ensure only one is shown per app launch
     */
    private var hasCompletedOnCreate: Boolean = false

    /**
     * This is the collection of modals that can possibly be shown to the user.
     *
     * Each modal has a priority number and this queue sorts them from lowest priority to highest
     */
    private var modalQueue: PriorityQueue<ModalPriorityItem>? = if (modals.isNotEmpty()) {
        // Lower priority numbers are peeked first. The order holds only while the difference of
        // two priorities fits in an Int.
        PriorityQueue(modals.size, Comparator { a, b -> a.priority - b.priority })
    } else {
        // An empty list leaves the queue null, so getBestModal returns null.
        null
    }

    init {
        modalQueue?.apply {
            for (modal in modals) {
                // shouldShow is read once, here. Changing it later does not add or remove the
                // modal.
                if (modal.shouldShow) {
                    modalQueue?.add(modal)
                }
            }
        }
    }

    /**
     * Get the modal to display. Only the first call returns a modal; later calls,
     * or an empty queue, return null.
     */
    fun getBestModal(): ModalPriorityItem? {
        var modal: ModalPriorityItem? = null
        // The first call uses up the single chance even when the queue is null or empty. peek
        // leaves the modal in the queue.
        if (!hasCompletedOnCreate) {
            hasCompletedOnCreate = true
            modal = modalQueue?.peek()
        }
        return modal
    }

    companion object {
        private var instance: ModalPriority? = null

        /**
         * Lets the next getInstance build from a fresh list with getBestModal re-armed.
         */
        fun setInstanceAsNull() {
            instance = null
        }

        fun getInstance(modals: List<ModalPriorityItem>): ModalPriority {
            // After the first call the modals argument is ignored until setInstanceAsNull.
            if (instance == null) instance = ModalPriority(modals)
            return instance!!
        }
    }
}
