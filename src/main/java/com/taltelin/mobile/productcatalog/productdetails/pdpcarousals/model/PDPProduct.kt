/*
 * Product reference returned by the carousel endpoints: a GTIN-13 plus an optional tag and
 * impression ID.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in bundles and intents.
 */
@Parcelize
data class PDPProduct(
    @Expose
    val gtin13: String,
    @Expose
    val pznTag: String?,
    @Expose
    val impressionId: String?
): Parcelable
