package com.taltelin.mobile.home.common.view

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Keeps whether the shopper is due a prompt to review the app: an order has just been placed.
 */
class ReviewManager @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {
    fun setShowReviewPrompt() = preferencesManager.setBoolean(KEY_SHOW_REVIEW_PROMPT, true)

    private companion object {
        const val KEY_SHOW_REVIEW_PROMPT = "SHOW_REVIEW_PROMPT"
    }
}
