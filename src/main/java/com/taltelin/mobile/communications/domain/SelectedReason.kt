/*
 * Holds a reason code with its display text as a parcelable data class with value equality.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SelectedReason(
    internal val code: String,
    internal val display: String,
) : Parcelable
