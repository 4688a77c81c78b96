/*
 * Tracker steps plus whether to show the subs review link, and its optional time.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model

internal data class TrackerState(
    val steps: List<TrackerStep>,
    val showSubsReviewLink: Boolean,
    val reviewSubsByTime: String?
)
