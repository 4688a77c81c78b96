/*
 * Parcelable wrapper whose only field, which may be null, holds checkout metadata.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    val checkouts: MetaCheckouts?
) : Parcelable
