/*
 * Converts Address to and from JSON with Moshi, mapping the keys AddressLine1, State, ZipCode and
 * City onto the Kotlin properties. Reading holds each value in a nullable local and builds Address
 * only after the whole object is read, so a missing or null key throws. Writing emits all four
 * keys in fixed order through one shared String adapter.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * selectName returns positions 0 to 3 in this list, so reordering these names changes which
     * property each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AddressLine1", "State", "ZipCode", "City")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressLine")

    override fun toString(): String = "GeneratedJsonAdapter(Address)"
    override fun fromJson(reader: JsonReader): Address = reader.run {
        var addressLine: String? = null
        var state: String? = null
        var zipCode: String? = null
        var city: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> addressLine = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "addressLine", "AddressLine1", this
                )
                1 -> state = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "state", "State", this
                )
                2 -> zipCode = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "zipCode", "ZipCode", this
                )
                3 -> city = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                    "city", "City", this
                )
                -1 -> {
                    // Any unknown key gives -1, and its name and value are skipped, so extra
                    // fields in the JSON are ignored.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A repeated key keeps its last value, and a key never seen throws missingProperty here.
        Address(
            addressLine = addressLine
                ?: throw Util.missingProperty("addressLine", "AddressLine1", this),
            state = state
                ?: throw Util.missingProperty("state", "State", this),
            zipCode = zipCode
                ?: throw Util.missingProperty("zipCode", "ZipCode", this),
            city = city
                ?: throw Util.missingProperty("city", "City", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Null is rejected first, so the value?. calls below always get an Address.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("AddressLine1")
        stringAdapter.toJson(writer, value?.addressLine)
        writer.name("State")
        stringAdapter.toJson(writer, value?.state)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value?.zipCode)
        writer.name("City")
        stringAdapter.toJson(writer, value?.city)
        writer.endObject()
    }
}
