/*
 * Holds one store department's display data as an Android Parcelable, so it can be passed between
 * components.
 */
package com.taltelin.mobile.store.model.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; isOpen, offSite and popular default to false when the
 * caller omits them.
 */
@Parcelize
data class Department(
    var code: String,
    val vanityName: String,
    val locale: StoreLocaleContract?,
    val phoneNumber: PhoneNumberContract?,
    val prettyHours: List<PrettyHours>?,
    val breakHours: List<PrettyHours>?,
    val openText: String?,
    val isOpen: Boolean = false,
    val offSite: Boolean = false,
    val popular: Boolean = false
) : Parcelable
