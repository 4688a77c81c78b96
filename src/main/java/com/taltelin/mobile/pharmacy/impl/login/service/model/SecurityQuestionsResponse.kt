/*
 * A security question's id, text and group number; as a Parcelable it can be written to an Android
 * Bundle.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SecurityQuestionsResponse(val id: String, val question: String, val groupNumber: Int) : Parcelable
