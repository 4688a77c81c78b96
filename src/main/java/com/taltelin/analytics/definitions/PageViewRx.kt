/*
 * Holds four optional Long values that kotlinx.serialization can serialize and Android can pass as
 * a Parcelable, with each value null by default.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PageViewRx(

    val pickupReady: Long? = null,
    val pickupInProgress: Long? = null,
    val pickupOnHold: Long? = null,
    val deliveryReady: Long? = null

) : Parcelable, Validatable {

    /**
     * Always returns an empty list, whatever the field values or currentPath are, so an instance
     * never fails validation.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
