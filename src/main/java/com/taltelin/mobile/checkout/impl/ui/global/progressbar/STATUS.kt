package com.taltelin.mobile.checkout.impl.ui.global.progressbar

/**
 * Where a progress bar step stands: still ahead, the current one, or done.
 */
enum class STATUS {
    FUTURE,
    IN_PROGRESS,
    COMPLETED
}
