package com.taltelin.mobile.store.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Latitude and longitude of an address, as the account services take them (as text).
 */
@Parcelize
data class GpsCoordinates(
    @Expose val latitude: String?,
    @Expose val longitude: String?
) : Parcelable
