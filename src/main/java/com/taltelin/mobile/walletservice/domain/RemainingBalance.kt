/*
 * Parcelable pair of snap and afdc balance values, kept as strings.
 */
package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemainingBalance(
    val snap: String,
    val afdc: String,
) : Parcelable
