package com.taltelin.mobile.alayer.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An online service that a store offers, by name and the link that opens it.
 */
@Parcelize
data class OnlineServicesContract(
    val name: String?,
    val url: String?
) : Parcelable
