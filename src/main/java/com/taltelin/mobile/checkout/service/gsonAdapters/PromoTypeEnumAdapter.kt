package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.PromoType
import java.io.IOException

/**
 * Deserializes json string promo type response value to [PromoType] enum
 * and serializes [PromoType] enum to corresponding json string value
 */
class PromoTypeEnumAdapter : TypeAdapter<PromoType>() {

    /**
     * Writes the toString text, or JSON null for a null value; fromString must read it back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: PromoType?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw; a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): PromoType {
        return PromoType.fromString(inReader?.nextString())
    }
}
