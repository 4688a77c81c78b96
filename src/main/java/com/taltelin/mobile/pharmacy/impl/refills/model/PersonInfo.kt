/*
 * Holds three required name strings and an optional relationship, whose property relationshipType
 * maps to the JSON key "relationship".
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonInfo(
    val firstName: String,
    val lastName: String,
    val fullName: String,
    @Json(name = "relationship")
    val relationshipType: PersonInfoRelationship?,
)
