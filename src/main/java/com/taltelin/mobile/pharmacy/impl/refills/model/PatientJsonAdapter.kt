/*
 * Converts a Patient to and from a JSON object whose only recognised key is "personInfo", passing
 * that value to a Moshi adapter for PersonInfo. fromJson scans the object's keys, skips any
 * unknown ones with their values, and builds the Patient only after endObject, while toJson writes
 * that one key back.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Patient>() {
    /**
     * selectName returns the index of the matched name here, so "personInfo" is branch 0 in
     * fromJson, and reordering names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personInfo")

    private val personInfoAdapter: JsonAdapter<PersonInfo> =
        moshi.adapter<PersonInfo>(
            PersonInfo::class.java,
            emptySet(),
            "info",
        )

    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(").append("Patient").append(')') }

    override fun fromJson(reader: JsonReader): Patient {
        // Stays null until the key is read, so an absent key is caught after the loop rather than
        // inside it.
        var info: PersonInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for personInfo throws at once, naming both the property "info" and
                // the JSON key.
                0 ->
                    info =
                        personInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("info", "personInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here, while a repeated key is not rejected: the
        // later value overwrites the earlier one.
        return Patient(
            info = info ?: throw Util.missingProperty("info", "personInfo", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Patient?,
    ) {
        // Null is refused rather than written as JSON null; wrapping this adapter with nullSafe()
        // handles a nullable Patient.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personInfo")
        personInfoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
