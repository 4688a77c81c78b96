package com.taltelin.mobile.modality.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Reads and writes the stored location and fulfillment (LAF) selection: the modalities the
 * shopper can use, which one is active, and the markets the services put the shopper in.
 */
class ModalityPrefsParser @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * The stored modalities; empty when none is stored or the stored text doesn't parse.
     */
    fun getModalities(): List<Modality> =
        preferencesManager.getString(KEY_MODALITIES).takeIf { it.isNotEmpty() }?.let {
            runCatching { gson.fromJson<List<Modality>>(it, modalityListType) }.getOrNull()
        } ?: emptyList()

    fun getActiveModality(): Modality? = getModalities().firstOrNull { it.isActiveModality }

    /**
     * The geo market header value; empty when none is stored.
     */
    fun getGeoLocationV1(): String = preferencesManager.getString(KEY_GEO_LOCATION_V1)

    fun getContentMarketName(): String? = preferencesManager.getString(KEY_CONTENT_MARKET_NAME).ifEmpty { null }

    fun toJson(modality: Modality): String = gson.toJson(modality)

    internal fun save(modalities: List<Modality>, contentMarketName: String?, geoLocationV1: String?) {
        preferencesManager.setString(KEY_MODALITIES, gson.toJson(modalities))
        preferencesManager.setString(KEY_CONTENT_MARKET_NAME, contentMarketName.orEmpty())
        preferencesManager.setString(KEY_GEO_LOCATION_V1, geoLocationV1.orEmpty())
    }

    private companion object {
        const val KEY_MODALITIES = "laf_modalities"
        const val KEY_CONTENT_MARKET_NAME = "laf_content_market_name"
        const val KEY_GEO_LOCATION_V1 = "laf_geo_location_v1"
        val gson = Gson()
        val modalityListType = object : TypeToken<List<Modality>>() {}.type
    }
}
