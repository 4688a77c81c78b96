package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A node of the network (store or fulfillment center) that fulfils a promised selection.
 */
@Parcelize
data class PromiseNetwork(
    @Expose val id: String,
    @Expose val type: String? = null
) : Parcelable
