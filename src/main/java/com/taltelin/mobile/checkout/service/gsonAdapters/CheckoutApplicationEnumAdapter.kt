package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CheckoutApplication
import java.io.IOException

/**
 * Deserializes json string checkout application response value to [CheckoutApplication] enum
 * and serializes [CheckoutApplication] enum to corresponding json string value
 */
class CheckoutApplicationEnumAdapter : TypeAdapter<CheckoutApplication>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must accept
     * the same text for a round trip.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CheckoutApplication?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CheckoutApplication {
        return CheckoutApplication.fromString(inReader?.nextString())
    }
}
