package com.taltelin.mobile.checkout.provider.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A placed order: its id and total; [v2] marks one placed through the checkout service rather
 * than the legacy release.
 */
@Parcelize
data class ReleaseOrderResult(
    val subOrderId: String,
    val orderTotal: Double,
    val v2: Boolean = false
) : Parcelable
