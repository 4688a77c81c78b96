/*
 * Converts ShippingMethodResponse to and from a JSON object with four string fields and one
 * boolean. The init block builds a shared name table and one String and one Boolean adapter.
 * fromJson collects each recognised key into a nullable local, skips unknown keys, and only after
 * the object closes checks that every field arrived. toJson writes all five keys in a fixed order,
 * using the JSON name defaultShippingMethod for isDefaultMethod.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingMethodResponse>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>
    override fun fromJson(reader: JsonReader): ShippingMethodResponse {
        var shippingMethodId: String? = null
        var shippingCharge: String? = null
        var code: String? = null
        var description: String? = null
        var isDefaultMethod: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers are positions in the Options list built in init, so reordering
            // names there without renumbering these branches would fill the wrong fields.
            when (reader.selectName(options)) {
                0 -> {
                    shippingMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingMethodId", "shippingMethodId", reader)
                }
                1 -> {
                    shippingCharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingCharge", "shippingCharge", reader)
                }
                2 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    // Error messages name both the Kotlin property and its differing JSON key,
                    // defaultShippingMethod.
                    isDefaultMethod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultMethod", "defaultShippingMethod", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as a field this model lacks, are consumed whole, name and
                    // value, so parsing continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in declaration order, so the first absent one is the one
        // reported; for example an object lacking code and description fails on code.
        return ShippingMethodResponse(
            shippingMethodId = shippingMethodId ?: throw Util.missingProperty("shippingMethodId",
                "shippingMethodId", reader),
            shippingCharge = shippingCharge ?: throw Util.missingProperty("shippingCharge",
                "shippingCharge", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            isDefaultMethod = isDefaultMethod ?: throw Util.missingProperty("isDefaultMethod",
                "defaultShippingMethod", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingMethodResponse?) {
        // Null values are refused here; callers that may pass null need the nullSafe() wrapper the
        // message mentions.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shippingMethodId")
        stringAdapter.toJson(writer, value_.shippingMethodId)
        writer.name("shippingCharge")
        stringAdapter.toJson(writer, value_.shippingCharge)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("defaultShippingMethod")
        booleanAdapter.toJson(writer, value_.isDefaultMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ShippingMethodResponse" + ")"

    init {
        // Order here fixes the indices 0 to 4 that fromJson switches on.
        val options: JsonReader.Options = JsonReader.Options.of("shippingMethodId",
            "shippingCharge", "code", "description", "defaultShippingMethod")
        this.options = options
        var emptySet = emptySet<Annotation>()
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet, "shippingMethodId")
        this.stringAdapter = stringAdapter
        // Neither adapter uses qualifier annotations, so both lookups pass an empty set.
        emptySet = emptySet<Annotation>()
        val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet, "isDefaultMethod")
        this.booleanAdapter = booleanAdapter
    }
}
