package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemWarnings(

    /**
     * @return Get the list of Items with a  Prop65 Warning
     */
    @Expose
    @SerializedName("prop65")
    val prop65: List<ItemWithWarning>
) : Parcelable
