/*
 * Request body that carries a list of answers under the JSON key "request".
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerValidationRequest(
    @Json(name = "request")
    val answer: List<AnswerWrapper>
)
