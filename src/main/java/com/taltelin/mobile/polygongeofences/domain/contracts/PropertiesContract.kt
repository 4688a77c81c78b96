package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The PropertiesContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class PropertiesContract(
    val category: String?,
    val altName: LocalizedNameContract?,
    val levelId: String?,
    val restriction: String?,
    val accessibility: Any?,
    val addressId: String?,
    val aisle: String?,
    val buildingIds: List<String>?,
    val accessControl: Any?,
    val address: String?,
    val anchorId: Any?,
    val bay: String?,
    val correlationId: Any?,
    val country: String?,
    val displayPoint: DisplayPointContract?,
    val door: Any?,
    val hours: Any?,
    val locality: String?,
    val name: LocalizedNameContract?,
    val ordinal: Int?,
    val outdoor: Boolean?,
    val parents: Any?,
    val phone: Any?,
    val postalCodeExt: String?,
    val postalCodeVanity: String?,
    val postalCode: String?,
    val province: String?,
    val shortName: LocalizedNameContract?,
    val side: String?,
    val unit: Any?,
    val website: String?,
)
