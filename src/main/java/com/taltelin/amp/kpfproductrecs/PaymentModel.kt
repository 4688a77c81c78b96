/*
 * Holds one product's display and call-to-action strings; every field is nullable and defaults to
 * null.
 */
package com.taltelin.amp.kpfproductrecs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * As a plain class rather than a data class, instances compare equal only by reference.
 */
@Parcelize
class PaymentModel(
        val productCode: String? = null,
        val productName: String? = null,
        val savingsText: String? = null,
        val ctaText: String? = null,
        val ctaUrl: String? = null,
        val image: String? = null,
        val benefitTextOne: String? = null,
        val benefitTextTwo: String? = null

) : Parcelable
