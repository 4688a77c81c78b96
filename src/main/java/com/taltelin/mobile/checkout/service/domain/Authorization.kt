/*
 * Parcelable authorization record: id, amount kept as a string, optional encrypted PIN.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Authorization(
    val id: String,
    val amount: String,
    val encryptedPin: String? = null
) : Parcelable
