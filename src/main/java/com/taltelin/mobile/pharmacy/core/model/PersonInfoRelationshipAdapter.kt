package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom PersonInfoRelationship adapter for serializing/deserializing to/from a JSON object key.
 */
class PersonInfoRelationshipAdapter {

    @ToJson
    fun toJson(value: PersonInfoRelationship): String = value.type

    /**
     * Null or unrecognized strings become Unknown rather than failing the whole parse.
     */
    @FromJson
    fun fromJson(value: String?): PersonInfoRelationship = PersonInfoRelationship.fromTypeString(value)
}
