/*
 * Parcelable wrapper around one PaymentMethod, so it can be written to a Parcel.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(val paymentMethod: PaymentMethod) : Parcelable
