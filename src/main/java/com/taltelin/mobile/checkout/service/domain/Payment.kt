package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment and the transactions that belong to it.
 */
@Parcelize
data class Payment(val id: String? = null, val transactions: List<Transaction>) :
    Parcelable
