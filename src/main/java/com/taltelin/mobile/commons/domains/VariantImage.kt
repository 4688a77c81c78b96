/*
 * Image record with approval, background, orientation and type metadata plus a list of sized
 * renditions. It implements Parcelable by hand: the CREATOR companion calls the Parcel
 * constructor, which must read fields in the same order writeToParcel writes them.
 * getVariantImageUri picks a rendition path by size descriptor.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an image with different sizes and types
 */
data class VariantImage(
    var approvalStatusCode: String?,
    var approvalStatusName: String?,
    var backgroundCode: String?,
    var backgroundName: String?,
    var impIdentifier: String?,
    var mainImage: Boolean?,
    var orientationCode: String?,
    var orientationName: String?,
    var sizes: List<ImageSize>?,
    var type: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VariantImage> {

        override fun createFromParcel(parcel: Parcel) = VariantImage(parcel)

        override fun newArray(size: Int): Array<VariantImage?> = arrayOfNulls(size)

        /**
         * Descriptor values meant for getVariantImageUri.
         */
        const val SIZE_SMALL = "small"

        const val SIZE_MEDIUM = "medium"

        const val SIZE_LARGE = "large"
    }

    /**
     * A null mainImage was written as 0, so it reads back as false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ImageSize.CREATOR),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(approvalStatusCode)
        parcel.writeString(approvalStatusName)
        parcel.writeString(backgroundCode)
        parcel.writeString(backgroundName)
        parcel.writeString(impIdentifier)
        parcel.writeByte(if (mainImage == true) 1 else 0)
        parcel.writeString(orientationCode)
        parcel.writeString(orientationName)
        // Written with writeTypedList and read with createTypedArrayList, so each entry is handled
        // through ImageSize's own parcel methods.
        parcel.writeTypedList(sizes)
        parcel.writeString(type)
    }

    override fun describeContents() = 0

    /**
     * Returns the variant image URI for an image size descriptor
     *
     * @param descriptor the image size descriptor
     * @return the image URI if found
     */
    fun getVariantImageUri(descriptor: String): String? {
        // Takes the first match only; with descriptor "medium" and no such size, the result is
        // null.
        val size = sizes?.firstOrNull { it.descriptor == descriptor }
        return size?.resourcePath
    }
}
