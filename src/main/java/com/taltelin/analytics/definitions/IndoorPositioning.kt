package com.taltelin.analytics.definitions

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Where in the store the user is, when indoor positioning knows.
 */
@Parcelize
@Serializable
class IndoorPositioning : Parcelable
