package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom adapter for PaymentCardType. This gets the enum from the raw string value and
 * writes the enum's typeString when serializing.
 */
class PaymentCardTypeAdapter : PharmacyMoshiAdapter<PaymentCardType>() {
    /**
     * UNKNOWN serializes as "UNKNOWN", not as the code that was originally read.
     */
    @ToJson
    override fun toJson(type: PaymentCardType): String = type.typeString

    /**
     * Null or unrecognized input maps to UNKNOWN instead of failing.
     */
    @FromJson
    override fun fromJson(value: String?): PaymentCardType = PaymentCardType.fromTypeString(value)
}
