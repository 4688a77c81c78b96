/*
 * Maps PharmacyOpenStatus to and from its API string for Moshi. Writing emits the status text.
 * Reading matches without regard to case, so "open" gives Open, while null or unknown text such as
 * "BUSY" gives Unknown.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi type adapter for the json serialization of the [PharmacyOpenStatus]
 * To/FromJson classes.
 */
public class PharmacyOpenStatusTypeAdapter : PharmacyMoshiAdapter<PharmacyOpenStatus>() {

    @ToJson
    public override fun toJson(enum: PharmacyOpenStatus): String {
        return enum.status
    }

    @FromJson
    public override fun fromJson(value: String?): PharmacyOpenStatus {
        return PharmacyOpenStatus.getStatusAsString(value)
    }
}
