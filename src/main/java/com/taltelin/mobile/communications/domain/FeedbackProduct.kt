/*
 * Carries a product name, UPC and code date as strings, parcelable for passing between Android
 * components.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class FeedbackProduct(
    internal val productCodeDate: String,
    internal val productName: String,
    internal val productUpc: String,
) : Parcelable
