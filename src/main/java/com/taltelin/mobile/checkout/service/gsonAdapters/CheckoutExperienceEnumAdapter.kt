package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CheckoutExperience
import java.io.IOException

/**
 * Deserializes json string checkout experience response value to [CheckoutExperience] enum
 * and serializes [CheckoutExperience] enum to corresponding json string value
 */
class CheckoutExperienceEnumAdapter : TypeAdapter<CheckoutExperience>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must accept
     * the same text for a round trip.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CheckoutExperience?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CheckoutExperience {
        return CheckoutExperience.fromString(inReader?.nextString())
    }
}
