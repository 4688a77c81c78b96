/*
 * Pairs a name with a value string; @Parcelize generates its Parcelable implementation.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class IncidentTime(
    internal val name: String,
    internal val value: String,
) : Parcelable
