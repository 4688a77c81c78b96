package com.taltelin.mobile.commons.domains

import android.os.Parcel
import android.os.Parcelable

/**
 * One size of a variant image: its descriptor ("small", "medium", "large") and where it is.
 */
data class ImageSize(
    var descriptor: String?,
    var resourcePath: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageSize> {

        override fun createFromParcel(parcel: Parcel) = ImageSize(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ImageSize?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptor)
        parcel.writeString(resourcePath)
    }

    override fun describeContents() = 0
}
