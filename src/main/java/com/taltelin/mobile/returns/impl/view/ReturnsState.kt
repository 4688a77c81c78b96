/*
 * Models the refund flow's states as a sealed class of six singleton objects and derives each
 * state's top-bar data: title, route, cancel-text visibility, and back icon with its content
 * description. Every when except showCancelText lists all six objects with no else branch, so a
 * new subclass must be added to each of them.
 */
package com.taltelin.mobile.returns.impl.view

import com.taltelin.mobile.returns.impl.R

internal sealed class ReturnsState {
    object Select : ReturnsState()
    object Review : ReturnsState()
    object Result : ReturnsState()
    object PurchaseDetails : ReturnsState()
    object CustomerSupport : ReturnsState()
    object Survey : ReturnsState()

    val pageTitleRes: Int
        get() = when (this) {
            Select -> R.string.selection_title
            Review -> R.string.review_page_title
            Result, PurchaseDetails, CustomerSupport, Survey -> R.string.result_screen_title
        }

    /**
     * Only three distinct routes exist; the last four states all share "Result".
     */
    val pageRoute: String
        get() = when (this) {
            Select -> "Select"
            Review -> "Review"
            Result, PurchaseDetails, CustomerSupport, Survey -> "Result"
        }

    /**
     * Because of the else branch, any state other than Select or Review, including one added
     * later, hides the cancel text.
     */
    val showCancelText: Boolean
        get() = when (this) {
            Select, Review -> true
            else -> false
        }

    /**
     * Only Result gets the close icon; every other state shows a back arrow.
     */
    val backButtonIconRes: Int
        get() = when (this) {
            Select, Review, PurchaseDetails, CustomerSupport, Survey -> R.drawable.nav_bar_back_icon
            Result -> R.drawable.nav_bar_close_icon
        }

    /**
     * Keep these branches in step with backButtonIconRes, so the description always matches the
     * icon shown.
     */
    val backButtonContentDescriptionRes: Int
        get() = when (this) {
            Select, Review, PurchaseDetails, CustomerSupport, Survey -> R.string.back_content_description
            Result -> R.string.close_content_description
        }
}
