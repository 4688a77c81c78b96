package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CheckoutPaymentType
import java.io.IOException

/**
 * Deserializes json string checkout payment type response value to [CheckoutPaymentType] enum
 * and serializes [CheckoutPaymentType] enum to corresponding json string value
 */
class CheckoutPaymentTypeEnumAdapter : TypeAdapter<CheckoutPaymentType>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must accept
     * the same text for a round trip.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CheckoutPaymentType?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CheckoutPaymentType {
        return CheckoutPaymentType.fromString(inReader?.nextString())
    }
}
