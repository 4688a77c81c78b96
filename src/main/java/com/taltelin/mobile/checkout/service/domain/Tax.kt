package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tax of a line, one [TaxDetail] for each jurisdiction that taxes it.
 */
@Parcelize
data class Tax(
    val taxDetails: List<TaxDetail>? = null
) : Parcelable
