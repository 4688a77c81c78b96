package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.DeliveryType
import java.io.IOException

/**
 * Deserializes json string delivery type response value to [DeliveryType] enum
 * and serializes [DeliveryType] enum to corresponding json string value
 */
class DeliveryTypeEnumAdapter : TypeAdapter<DeliveryType>() {

    /**
     * Writes the toString text, or JSON null for a null value; fromString must read that text
     * back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: DeliveryType?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): DeliveryType {
        return DeliveryType.fromString(inReader?.nextString())
    }
}
