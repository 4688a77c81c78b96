/*
 * Parcelable wrapper holding one cardId string for a set-default request.
 */
package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SetDefaultCardRequest(
    val cardId: String,
) : Parcelable
