/*
 * Persists weekly ad flyer data as key-value entries through the injected preferences manager.
 * Each flyer is identified by its id plus an access token, and both values go into every per-flyer
 * key. saveFlyer writes three things: an entry in a shared set of flyer keys, the item JSON as a
 * string, and a save timestamp. deleteFlyer and getLastUpdateTime rebuild the same formatted keys,
 * so they only find data saved with the same id and token.
 */
package com.taltelin.mobile.weeklyads.model.preferences

import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.util.log.Log

import java.util.LinkedHashSet

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public class WeeklyAdFlyerPreferences @Inject constructor(private val preferencesManager: TaltelinPreferencesManager) {

    private val LOG_TAG: String = WeeklyAdFlyerPreferences::class.java.simpleName

    /**
     * A null array returns before anything is written, so calling with only an id and token stores
     * nothing.
     */
    public fun saveFlyer(flyerId: Int, accessToken: String, jsonArray: JSONArray? = null) {
        if (jsonArray == null) {
            return
        }

        // Falls back to an empty ordered set when nothing is stored yet.
        val flyerIdsSet = preferencesManager.getStringSet(
            ALL_FLYER_IDS_KEY,
            LinkedHashSet<String>()
        ) ?: LinkedHashSet<String>()
        val key = createFlyerIdsKey(flyerId, accessToken)
        // Writes the set back only when the key is new, and skips it if the JSON key could not be
        // built.
        if (key != null && !flyerIdsSet.contains(key)) {
            flyerIdsSet.add(key)
            preferencesManager.setStringSet(ALL_FLYER_IDS_KEY, flyerIdsSet)
        }

        // With id 12 and token abc this gives
        // WeeklyAdFlyerSharedPreferencesRepository.key.json.12.abc.
        val storeJSONKey = String.format(JSON_ITEMS_KEY, flyerId, accessToken)
        preferencesManager.setString(storeJSONKey, jsonArray.toString())
        val updateKey = String.format(LAST_UPDATED_KEY, flyerId, accessToken)

        // The timestamp is written after the items, so it records when this save ran.
        preferencesManager.setLong(updateKey, DateTimeUtil.getCurrentTimeInMillis())
    }

    /**
     * Removes only the item JSON and the timestamp. The entry that saveFlyer added to the set
     * under ALL_FLYER_IDS_KEY stays in place.
     */
    public fun deleteFlyer(flyerId: Int, accessToken: String) {
        val storeJSONKey = String.format(JSON_ITEMS_KEY, flyerId, accessToken)
        preferencesManager.remove(storeJSONKey)
        val updateKey = String.format(LAST_UPDATED_KEY, flyerId, accessToken)
        preferencesManager.remove(updateKey)
    }

    public fun getLastUpdateTime(flyerId: Int, accessToken: String): Long {
        val updateKey = String.format(LAST_UPDATED_KEY, flyerId, accessToken)
        return preferencesManager.getLong(updateKey)
    }

    /**
     * Builds a JSON object holding flyerId and accessToken and returns its string form. If
     * JSONObject.put throws, it logs a warning and returns null.
     */
    private fun createFlyerIdsKey(flyerId: Int, accessToken: String): String? {
        return try {
            val flyerIdJson = JSONObject()
            flyerIdJson.put(FLYER_ID, flyerId)
            flyerIdJson.put(ACCESS_TOKEN, accessToken)
            flyerIdJson.toString()
        } catch (exception: JSONException) {
            Log.w(
                LOG_TAG,
                "Could not add items to json object to create new key for saving flyer ids",
                exception
            )
            null
        }
    }

    public companion object {
        public const val ALL_FLYER_IDS_KEY: String =
            "WeeklyAdFlyerSharedPreferencesRepository.ALL_FLYER_IDS_KEY"
        /**
         * The %d and %s placeholders take the flyer id and the access token, in that order.
         */
        public const val LAST_UPDATED_KEY: String =
            "WeeklyAdFlyerSharedPreferencesRepository.key.lastupdated.%d.%s"
        public const val JSON_ITEMS_KEY: String =
            "WeeklyAdFlyerSharedPreferencesRepository.key.json.%d.%s"

        public const val FLYER_ID: String = "flyerId"
        public const val ACCESS_TOKEN: String = "accessToken"
    }
}
