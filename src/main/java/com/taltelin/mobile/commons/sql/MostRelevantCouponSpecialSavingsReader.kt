package com.taltelin.mobile.commons.sql

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.commons.domains.MostRelevantCouponSpecialSavings

/**
 * Reads MostRelevantCouponSpecialSavings data stored as json in the DB.
 */
class MostRelevantCouponSpecialSavingsReader {
    /**
     * Converts a json string saved in the DB into a MostRelevantCouponSpecialSavings List model
     */
    fun convertJsonToList(savingsJsonString: String): List<MostRelevantCouponSpecialSavings>? {
        // The TypeToken keeps the element type, so Gson builds MostRelevantCouponSpecialSavings
        // objects. Malformed JSON throws JsonSyntaxException.
        val listOfData = object : TypeToken<List<MostRelevantCouponSpecialSavings>>() {}.type
        return Gson().fromJson(savingsJsonString, listOfData)
    }
}
