/*
 * Outcomes a location consent activity hands back: three fixed objects for success, denial and
 * cancellation, and an Error carrying the endpoint path, message and code, all Parcelable through
 * @Parcelize.
 */
package com.taltelin.mobile.locationconsent.pub.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LocationConsentActivityResult : Parcelable {
    @Parcelize
    object Success : LocationConsentActivityResult()

    @Parcelize
    object ConsentDenied : LocationConsentActivityResult()

    @Parcelize
    object Cancelled : LocationConsentActivityResult()

    @Parcelize
    data class Error(
        val endpointPath: String,
        val errorMessage: String,
        val errorCode: String,
    ) : LocationConsentActivityResult()
}
