/*
 * Parcelable tax entry in which every field, amounts and rate included, is a nullable string, so
 * any arithmetic needs parsing and null handling first.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxDetail(
    val description: String?,
    val jurisName: String?,
    val jurisType: String?,
    val nonTaxableAmount: String?,
    val taxAmount: String?,
    val taxRate: String?,
    val taxableAmount: String?
) : Parcelable
