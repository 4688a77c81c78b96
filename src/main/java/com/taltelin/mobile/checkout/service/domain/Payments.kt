package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
*
* @param toBeChargedPayments List of payment objects that are to be charged
*/
@Parcelize
data class Payments (
    val toBeChargedPayments: List<ToBeChargedPayment>
) : Parcelable
