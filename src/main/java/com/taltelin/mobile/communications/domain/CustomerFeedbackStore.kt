/*
 * Parcelable store location attached to feedback; every address part may be null.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomerFeedbackStore(
    val addressLine1: String?,
    val city: String?,
    val state: String?
) : Parcelable
