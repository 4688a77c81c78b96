/*
 * Parcelable record whose amount, id and name are required strings, while description may be null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Waiver(
    val amount: String,
    val description: String?,
    val id: String,
    val name: String
) : Parcelable
