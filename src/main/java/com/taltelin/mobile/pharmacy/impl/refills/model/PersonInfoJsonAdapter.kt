/*
 * Maps PersonInfo to and from a JSON object with keys firstName, lastName, fullName and
 * relationship. fromJson reads the keys in any order, matches each against the options table to
 * pick a branch, keeps values in nullable locals and skips unknown keys. After endObject it
 * demands the three names and builds the object. toJson writes all four keys in a fixed order. Two
 * adapters are looked up once at construction: a string adapter shared by the three names and a
 * nullable one for PersonInfoRelationship.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonInfo>() {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson, and the JSON name "relationship" at
     * index 3 fills relationshipType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "fullName",
            "relationship",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "firstName",
        )

    private val nullablePersonInfoRelationshipAdapter:
        JsonAdapter<PersonInfoRelationship?> =
        moshi.adapter<PersonInfoRelationship?>(
            PersonInfoRelationship::class.java,
            emptySet(),
            "relationshipType",
        )

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("PersonInfo").append(')') }

    override fun fromJson(reader: JsonReader): PersonInfo {
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        // Unlike the names, this local may still be null at the end, so a missing relationship key
        // leaves it null with no error.
        var relationshipType: PersonInfoRelationship? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 ->
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 ->
                    fullName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fullName", "fullName", reader)
                // A JSON null is accepted here, and a later repeated key overwrites an earlier
                // one.
                3 -> relationshipType = nullablePersonInfoRelationshipAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonInfo(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
            relationshipType = relationshipType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PersonInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        // The key written is "relationship", matching the read side rather than the property name.
        writer.name("relationship")
        nullablePersonInfoRelationshipAdapter.toJson(writer, value_.relationshipType)
        writer.endObject()
    }
}
