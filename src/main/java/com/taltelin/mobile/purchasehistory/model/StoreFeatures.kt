package com.taltelin.mobile.purchasehistory.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the order's store offers for it. */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreFeatures(
    val checkInEnabled: Boolean,
    val preferredSubsEnabled: Boolean?,
) : Parcelable
