/*
 * Supplies a ConfigurationResolver that reads the raw string as Base64, turns the bytes into a
 * String and parses that as JSON with the implementer's serializer. The inputType and
 * decodingFlags are defaults that an implementer can override.
 */
package com.taltelin.base64_configuration_resolver

import android.text.InputType
import android.util.Base64
import com.taltelin.configuration.resolver.ConfigurationResolver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

interface Base64Resolver<T> : ConfigurationResolver<T> {
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT
    val decodingFlags: Int get() = Base64.NO_WRAP
    val serializer: KSerializer<T>

    // Decodes the Base64 value as UTF-8 JSON; any failure yields null
    override fun getValue(rawValue: String?): T? = try {
        // A null rawValue stops the chain at the first step, so the result is null and nothing is
        // decoded.
        rawValue
            ?.let { Base64.decode(it, decodingFlags) }
            ?.let { String(it) }
            ?.let { Json.decodeFromString(serializer, it) }
    } catch (e: Exception) {
        // Bad Base64 from Base64.decode and malformed or mismatched JSON from Json both end here.
        null
    }
}
