package com.taltelin.mobile.tiprate.model

/**
 * Data model representing feedback items for tip rating.
 *
 * @property items List of individual feedback items.
 * @property damagedItems List of damaged items.
 * @property missingItems List of missing items.
 * @property wrongItems List of wrong items.
 * @property otherComments Additional textual comments.
 */
data class FeedbackItems(
    val items: List<TipRateInflatedItem>,
    val damagedItems: List<TipRateInflatedItem>,
    val missingItems: List<TipRateInflatedItem>,
    val wrongItems: List<TipRateInflatedItem>,
    val otherComments: String
)
