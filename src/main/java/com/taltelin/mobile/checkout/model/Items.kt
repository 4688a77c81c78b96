/*
 * Parcelable split of quote items into included and excluded lists; excluded defaults to null.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Items(
    @Expose var included: List<QuoteItem>,
    @Expose var excluded: List<QuoteItem>? = null
) : Parcelable
