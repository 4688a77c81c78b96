/*
 * Parcelable holder of optional lvt and balance strings, both null by default.
 */
package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SnapData(
    val lvt: String? = null,
    val balance: String? = null,
) : Parcelable
