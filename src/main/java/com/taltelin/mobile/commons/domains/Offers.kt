/*
 * Holds one offer's display template, code, description, modality list, start and end strings and
 * active flag, parcelled through Parcelize and marked for Gson with Expose. fromJson and
 * toJsonObject convert to and from org.json objects using the same key constants, so toJsonObject
 * output can be read back by fromJson. isMustBuy classifies the offer from its display template
 * alone.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class Offers(

    /**
     * Display template of the offer
     */
    @Expose
    val displayTemplate: String,

    /**
     * Offers code
     */
    @Expose
    val offerCode: String,

    /**
     * Default description of the offer
     */
    @Expose
    val defaultDescription: String,

    /**
     * Modalities of the offer
     */
    @Expose
    val modalities: List<String>?,

    /**
     * Start date of the offer
     */
    @Expose
    val start: String?,

    /**
     * End date of the offer
     */
    @Expose
    val end: String?,

    /**
     * Whether the offer is active
     */
    @Expose
    val active: Boolean,
) : Parcelable {

    /**
     * Key names shared by fromJson and toJsonObject; changing one changes both the read and the
     * written format.
     */
    companion object {
        private const val OFFER_DISPLAY_TEMPLATE = "displayTemplate"
        private const val OFFER_OFFERS_CODE = "offerCode"
        private const val OFFER_DEFAULT_DESCRIPTION = "defaultDescription"
        private const val OFFER_MODALITIES = "modalities"
        private const val OFFER_START_DATE = "start"
        private const val OFFER_END_DATE = "end"
        private const val OFFER_IS_ACTIVE = "active"

        /**
         * Returns a [Offers] by extracting the values
         * from the JSON object.
         */
        fun fromJson(jsonObject: JSONObject?): Offers? {
            // A null object yields a null offer rather than an offer with empty fields.
            if (jsonObject == null) return null

            // optString returns an empty string for a missing key, so start and end come back as
            // "" rather than null. The active flag is true only for the text "true" in any letter
            // case, and a JSON boolean true also reads as "true".
            return Offers(
                displayTemplate = jsonObject.optString(OFFER_DISPLAY_TEMPLATE)
                    .toString(),
                offerCode = jsonObject.optString(OFFER_OFFERS_CODE)
                    .toString(),
                defaultDescription = jsonObject.optString(
                    OFFER_DEFAULT_DESCRIPTION
                ).toString(),
                start = jsonObject.optString(OFFER_START_DATE)
                    .toString(),
                end = jsonObject.optString(OFFER_END_DATE)
                    .toString(),
                active = jsonObject.optString(OFFER_IS_ACTIVE)
                    .toBoolean(),
                modalities = jsonObject.run {
                    // getJSONArray throws a JSONException when the key is missing or is not an
                    // array, so modalities is required input.
                    val modalities = getJSONArray(OFFER_MODALITIES)
                    val list = ArrayList<String>()
                    val len = modalities.length()
                    for (i in 0 until len) {
                        // optString gives "" for an entry it cannot read, so every index adds one
                        // string and the list length equals the array length.
                        val string = modalities.optString(i)
                        string?.let {
                            list.add(it)
                        }
                    }
                    list
                }
            )
        }
    }

    /**
     * A null modalities list is written as an empty array. Null start or end is not stored,
     * because put with a null value removes the key; fromJson then reads it back as "".
     */
    fun toJsonObject(): JSONObject {

        return JSONObject().apply {
            put(OFFER_DISPLAY_TEMPLATE, displayTemplate)
            put(OFFER_OFFERS_CODE, offerCode)
            put(OFFER_DEFAULT_DESCRIPTION, defaultDescription)
            put(OFFER_MODALITIES, JSONArray().apply {
                this@Offers.modalities?.forEach {
                    put(it)
                }
            })
            put(OFFER_START_DATE, start)
            put(OFFER_END_DATE, end)
            put(OFFER_IS_ACTIVE, active)
        }
    }

    /**
     * Exact, case-sensitive match, so "must_buy" returns false.
     */
    fun isMustBuy(): Boolean {
        return displayTemplate == "MUST_BUY"
    }
}
