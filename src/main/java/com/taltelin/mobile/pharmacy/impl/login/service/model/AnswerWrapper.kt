/*
 * One answer entry: its answer text, group number and id.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerWrapper(val answer: String, val groupNumber: Int, val id: String)
