package com.taltelin.mobile.network.circulars.repo

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

/**
 * Repository of the weekly ad flyer in the shared preferences with a
 * JsonArray text.
 */
class WeeklyAdFlyerSharedPreferencesRepository @Inject constructor(
        private val preferencesManager: TaltelinPreferencesManager,
        private val weeklyAdFlyerPreferences: WeeklyAdFlyerPreferences) {

    /**
     * Finds the flyer array stored in the preferences.
     * @param flyerId the flyer id.
     * @param accessToken the access token.
     * @return the stored JSONArray, or null if it can't be parsed.
     */
    fun findItemsByFlyerIdAndAccessToken(flyerId: Int, accessToken: String): JSONArray? {
        // The key includes both flyerId and accessToken. For example, flyer 42 with token abc
        // reads WeeklyAdFlyerSharedPreferencesRepository.key.json.42.abc, and the same flyer under
        // another token is a separate entry.
        val jsonArrayText = preferencesManager.getString(String.format("WeeklyAdFlyerSharedPreferencesRepository.key.json.%d.%s", flyerId, accessToken))
        // This starts as null so that a parse failure leaves null as the result.
        var jsonArray: JSONArray? = null
        try {
            // Text that is not a JSON array throws JSONException. That exception is caught below,
            // so callers get null instead of an error.
            jsonArray = JSONArray(jsonArrayText)
        } catch (e: JSONException) {
            // Unparseable data yields null
        }

        return jsonArray
    }

    /**
     * Saves the flyer array.
     * @param flyerId the flyer id.
     * @param accessToken the access token.
     * @param jsonArray the json array to save.
     */
    fun save(flyerId: Int, accessToken: String, jsonArray: JSONArray) = weeklyAdFlyerPreferences.saveFlyer(flyerId, accessToken, jsonArray)

    /**
     * @param flyerId the flyer id.
     * @param accessToken the access token.
     * @return the unix timestamp of when the data was last updated
     *         based on the flyer id and access token.
     */
    fun getLastUpdateTime(flyerId: Int, accessToken: String): Long = weeklyAdFlyerPreferences.getLastUpdateTime(flyerId, accessToken)

}
