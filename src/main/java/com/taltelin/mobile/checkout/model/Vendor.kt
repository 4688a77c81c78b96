/*
 * Parcelable, Gson-exposed vendor record whose id is fixed while name, reservationId and
 * timeSlotId can be reassigned after construction.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Only id and name are required; both reservation and time slot IDs default to null.
 */
@Parcelize
data class Vendor(
    /**
     * vendor ID
     */
    @Expose
    val id: String,
    /**
     * vendor name
     */
    @Expose
    var name: String,
    /**
     * reservation ID
     */
    @Expose
    var reservationId: String? = null,
    /**
     * time slot ID
     */
    @Expose
    var timeSlotId: String? = null
) : Parcelable
