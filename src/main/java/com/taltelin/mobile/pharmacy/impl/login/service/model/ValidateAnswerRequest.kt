/*
 * Models the request body for checking a security-question answer. build wraps one answer, its
 * question id and its group number in a single-item list, and turns the remember-me flag into the
 * securityOption string.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAnswerRequest(
    val answerValidationRequest: AnswerValidationRequest,
    @Json(name = "securityOption") val option: String
) {
    companion object {
        private const val PUBLIC = "public"
        private const val PRIVATE = "private"

        /**
         * Only rememberMe picks the option: true sends "private" and false sends "public". The
         * answer list always holds exactly one entry.
         */
        fun build(
            answer: String,
            questionId: String,
            groupNumber: Int,
            rememberMe: Boolean
        ): ValidateAnswerRequest {
            return ValidateAnswerRequest(
                answerValidationRequest = AnswerValidationRequest(
                    answer = listOf(
                        AnswerWrapper(
                            answer = answer,
                            groupNumber = groupNumber,
                            id = questionId,
                        )
                    )
                ),
                option = if (rememberMe) PRIVATE else PUBLIC,
            )
        }
    }
}
