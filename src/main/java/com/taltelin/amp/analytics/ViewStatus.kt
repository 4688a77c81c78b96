package com.taltelin.amp.analytics

/**
 * **ViewStatus** describes whether the
 *   screen view is being viewed or has stopped being viewed
 *
 * @property START content is visible and being viewed
 * @property END content is not visible and is no longer being viewed
 */
enum class ViewStatus {
    /**
     * Adding a constant breaks every exhaustive `when` expression over this enum.
     */
    START,
    END
}
