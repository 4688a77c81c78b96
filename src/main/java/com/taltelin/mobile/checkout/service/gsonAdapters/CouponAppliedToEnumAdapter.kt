package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CouponAppliedTo
import java.io.IOException

/**
 * Deserializes json string coupon applied to response value to [CouponAppliedTo] enum
 * and serializes [CouponAppliedTo] enum to corresponding json string value
 */
class CouponAppliedToEnumAdapter : TypeAdapter<CouponAppliedTo>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must read
     * that text back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CouponAppliedTo?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CouponAppliedTo {
        return CouponAppliedTo.fromString(inReader?.nextString())
    }
}
