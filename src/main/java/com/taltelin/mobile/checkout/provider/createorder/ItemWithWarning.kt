package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are declared non-null, but Gson does not enforce that when the JSON omits them.
 */
@Parcelize
data class ItemWithWarning(

    /**
     * @return Get the value of Item UPC
     */
    @Expose
    @SerializedName("upc")
    val upc: String,

    /**
     * @return Get the value of Warning Message
     */
    @Expose
    @SerializedName("warning")
    val warning: String
) : Parcelable
