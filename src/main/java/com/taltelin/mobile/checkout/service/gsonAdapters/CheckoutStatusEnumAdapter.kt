package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.CheckoutStatus
import java.io.IOException

/**
 * Deserializes json string checkout status type response value to [CheckoutStatus] enum
 * and serializes [CheckoutStatus] enum to corresponding json string value
 */
class CheckoutStatusEnumAdapter : TypeAdapter<CheckoutStatus>() {

    /**
     * Writes whatever toString returns, and a null value becomes JSON null; fromString must read
     * that text back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: CheckoutStatus?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): CheckoutStatus {
        return CheckoutStatus.fromString(inReader?.nextString())
    }
}
