/*
 * Parcelable Gson model of a promise: an identifier and its list of selections.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promise(
    @Expose val id: String,
    @Expose val selections: List<Selection>
) : Parcelable
