/*
 * Room access for regular weekly ads and their items. Reads filter by store and division, and also
 * by banner for ads, and they hide rows whose endDate is not after the given time. The deletes
 * prune by expiry, by circular, or by a list of circular ids to keep.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

@Dao
abstract class WeeklyAdsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWeeklyAds(weeklyAds: List<WeeklyAd>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWeeklyAdItems(weeklyAds: List<WeeklyAdItem>)

    @Query("SELECT * FROM weekly_ad WHERE storeNumber = :storeNumber AND divisionNumber = :divisionNumber AND flyerBanner = :banner AND :currentTime < endDate;")
    abstract fun getWeeklyAds(banner: String, divisionNumber: String, storeNumber: String, currentTime: Long): List<WeeklyAd>

    @Query("SELECT * FROM weekly_ad WHERE storeNumber = :storeNumber AND divisionNumber = :divisionNumber " +
            "AND primaryCircular = :primaryCircular;")
    /**
     * No endDate filter applies here, so an expired ad can be returned; if several rows match,
     * only the first is returned.
     */
    abstract fun getPrimaryWeeklyAd(storeNumber:String, divisionNumber:String, primaryCircular: Boolean): WeeklyAd?

    @Query("SELECT * FROM weekly_ad_item WHERE storeNumber = :storeNumber AND divisionNumber = :divisionNumber AND :currentTime < endDate AND circularId = :circularId;")
    abstract fun getWeeklyAdItems(divisionNumber: String, storeNumber: String, currentTime: Long, circularId: Long): List<WeeklyAdItem>

    /**
     * Looks up by circularItemId alone, ignoring store, division and expiry.
     */
    @Query("SELECT * FROM weekly_ad_item WHERE circularItemId = :itemId LIMIT 1;")
    abstract fun getWeeklyAdItem(itemId: Long): WeeklyAdItem?

    @Query("DELETE FROM weekly_ad WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber AND circularId NOT IN (:ids);")
    abstract fun deleteNotMatching(divisionNumber: String, storeNumber: String, ids: List<Long>)

    /**
     * Removes the items of one circular across every store and division.
     */
    @Query("DELETE FROM weekly_ad_item WHERE circularId = :weeklyAdId")
    abstract fun deleteWeeklyAdItemsFor(weeklyAdId: Long)

    @Query("DELETE FROM weekly_ad WHERE :epochDay > endDate;")
    abstract fun deleteExpiredAfter(epochDay: Long)

    /**
     * Returns the number of item rows deleted; as in deleteExpiredAfter, an item whose endDate
     * equals epochDay is kept.
     */
    @Query("DELETE FROM weekly_ad_item WHERE :epochDay > endDate;")
    abstract fun deleteWeeklyAdItemsExpiredAfter(epochDay: Long): Int
}
