package com.taltelin.mobile.checkout.service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout.service.domain.SnapProgram
import java.io.IOException

/**
 * Deserializes json string snap program response value to [SnapProgram] enum
 * and serializes [SnapProgram] enum to corresponding json string value
 */
class SnapProgramEnumAdapter : TypeAdapter<SnapProgram>() {
    /**
     * Writes the toString text, or JSON null for a null value; fromString must read that text
     * back.
     */
    @Throws(IOException::class)
    override fun write(
        out: JsonWriter?,
        value: SnapProgram?
    ) {
        out?.value(value?.toString())
    }

    /**
     * A JSON null token makes nextString throw, and a null reader passes null to fromString.
     */
    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): SnapProgram {
        return SnapProgram.fromString(inReader?.nextString())
    }
}
