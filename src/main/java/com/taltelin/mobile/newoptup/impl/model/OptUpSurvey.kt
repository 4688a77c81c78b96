/*
 * Holds a survey's nullable id, title and message as read by kotlinx serialization.
 */
package com.taltelin.mobile.newoptup.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class OptUpSurvey(
    val id: String?,
    val title: String?,
    val message: String?,
) {
    /**
     * Title is not checked, so a null or blank title still passes.
     */
    fun isValidSurvey(): Boolean =
        !id.isNullOrBlank() &&
            !message.isNullOrBlank()
}
