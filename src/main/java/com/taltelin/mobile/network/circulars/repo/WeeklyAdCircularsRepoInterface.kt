/*
 * Declares the suspend contract for a store's weekly ads, their items and their flyer pages, keyed
 * either by banner, division and store strings or by a StoreId.
 */
package com.taltelin.mobile.network.circulars.repo

import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

import org.json.JSONArray

/**
 * Interface that defines the functionality of a weekly ad repository circulars
 */
interface WeeklyAdCircularsRepoInterface {

    /**
     * force defaults to false here and on the overload without banner; the FromNetwork form takes
     * no such flag.
     */
    suspend fun getWeeklyAds(banner: String, divisionNumber: String, storeNumber: String, force: Boolean = false): List<WeeklyAd>

    suspend fun getWeeklyAdsFromNetwork(banner: String, divisionNumber: String, storeNumber: String): List<WeeklyAd>

    /**
     * Every argument except weeklyAdItemId may be null, and the item may come back null.
     */
    suspend fun getWeeklyAdItem(banner: String?, division: String?, store: String?, weeklyAdId: Long?, weeklyAdItemId: Long): WeeklyAdItem?

    suspend fun getWeeklyAdItem(storeId: StoreId, weeklyAdId: Long?, weeklyAdItemId: Long): WeeklyAdItem?

    suspend fun getWeeklyAds(divisionNumber: String, storeNumber: String, force: Boolean = false): List<WeeklyAd>

    /**
     * Flyer pages are returned as a raw JSONArray, or null.
     */
    suspend fun getWeeklyAdFlyer(flyerId: Int, accessToken: String, displayPage: String): JSONArray?

    suspend fun getWeeklyAdItems(banner: String, division: String, store: String, circularId: Long): List<WeeklyAdItem>

    suspend fun getWeeklyAdItems(divisionNumber: String, storeNumber: String, circularId: Long): List<WeeklyAdItem>

    suspend fun getPrimaryWeeklyAd(storeId: StoreId): WeeklyAd?

    suspend fun getWeeklyAdFlyerV2(flyerId: Int, accessToken: String, displayPage: String): JSONArray?
}
