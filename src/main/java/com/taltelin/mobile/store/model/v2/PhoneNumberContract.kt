/*
 * Carries a phone number in three string forms, made Parcelable by Parcelize.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumberContract(
    var raw: String,
    val original: String,
    val pretty: String
) : Parcelable
