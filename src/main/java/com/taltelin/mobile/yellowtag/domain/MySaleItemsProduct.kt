/*
 * Parcelable sale item from the response, where only gtin13 is guaranteed non-null and serves as
 * the matching key.
 */
package com.taltelin.mobile.yellowtag.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class MySaleItemsProduct(
    @Expose
    val gtin13: String,
    @Expose
    val pznTag: String?,
    @Expose
    val brand: String?,
    @Expose
    val impressionId: String?,
    @Expose
    val featured: Boolean?
) : Parcelable
