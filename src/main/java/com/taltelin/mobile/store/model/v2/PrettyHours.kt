/*
 * Pairs a display label with hours text and flags today's entry; Department uses it for both
 * regular and break hours.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrettyHours(
    var displayName: String,
    val displayHours: String,
    val isToday: Boolean
) : Parcelable
