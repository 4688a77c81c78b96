/*
 * Pairs a required maximum tip with optional TipAmountItem suggestions, null when omitted.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GratuitySuggestions(
    val maxTip: String,
    val suggestions: List<TipAmountItem>? = null
): Parcelable
