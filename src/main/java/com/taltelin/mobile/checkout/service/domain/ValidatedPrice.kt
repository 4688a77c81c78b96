/*
 * Parcelable holder of a single required regular price string, never null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidatedPrice(
    val regular: String
) : Parcelable
