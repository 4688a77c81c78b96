/*
 * Feedback categories, covering item problems, service, delivery and free-text comments.
 */
package com.taltelin.mobile.tiprate.model

enum class SurveyCategory {
    WRONG_ITEM,
    MISSING_ITEM,
    DAMAGED_ITEM,
    POOR_SERVICE,
    DELIVERY_PROBLEMS,
    OTHER_COMMENTS
}
