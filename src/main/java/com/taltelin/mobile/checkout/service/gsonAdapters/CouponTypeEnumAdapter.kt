package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CouponType
import java.io.IOException

/**
 * Deserializes json string coupon type response value to [CouponType] enum
 * and serializes [CouponType] enum to corresponding json string value
 */
class CouponTypeEnumAdapter : TypeAdapter<CouponType>() {

    /**
     * Writes the toString text, or JSON null for a null value; fromString must read that text
     * back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CouponType?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CouponType {
        return CouponType.fromString(inReader?.nextString())
    }
}
