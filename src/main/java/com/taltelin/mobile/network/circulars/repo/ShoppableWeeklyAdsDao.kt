/*
 * Room data access for shoppable weekly ad circulars, their deals and their events, each kept in
 * its own table. Every insert replaces rows on a key conflict. Reads drop rows whose endDate is
 * not after the given time, and deletes prune by expiry, by circular id or the whole table. The
 * expiry checks are strict on both sides, so a row whose endDate equals the time passed is neither
 * read nor deleted.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity

@Dao
abstract class ShoppableWeeklyAdsDao {

    /**
     * REPLACE deletes an existing row with a clashing key before inserting, so saving a circular
     * again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCirculars(circulars: List<ShoppableWeeklyAdCircular>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeal(deal: ShoppableWeeklyAdDealEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeals(deals: List<ShoppableWeeklyAdDealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvents(events: List<ShoppableWeeklyAdsEventEntity>)

    /**
     * Deletes circulars whose endDate is strictly before epochDate; with endDate 100 and epochDate
     * 100 the row survives.
     */
    @Query("DELETE FROM shoppable_weekly_ad WHERE :epochDate > endDate;")
    abstract fun deleteExpiredAfter(epochDate: Long)

    @Query("DELETE FROM shoppable_weekly_ad_item WHERE :epochDate > endDate;")
    abstract fun deleteExpiredDealsAfter(epochDate: Long)

    @Query("DELETE FROM shoppable_weekly_ad_item WHERE circularId != :circularId;")
    abstract fun deleteNotMatchingDeals(circularId: String)

    @Query("DELETE FROM shoppable_weekly_ad_item;")
    abstract fun deleteAllDeals()

    @Query("DELETE FROM shoppable_weekly_ad_item WHERE circularId = :circularId;")
    abstract fun deleteDealsFor(circularId: String)

    /**
     * Matches the event table's id column, not a circularId column, against the given value.
     */
    @Query("DELETE FROM shoppable_weekly_ad_event WHERE id != :circularId;")
    abstract fun deleteNonMatchingEvents(circularId: String)

    @Query("DELETE FROM shoppable_weekly_ad_event;")
    abstract fun deleteAllEvents()

    @Query("DELETE FROM shoppable_weekly_ad_event WHERE id = :circularId;")
    abstract fun deleteEventsFor(circularId: String)

    /**
     * Only circulars of the given division are touched; those whose circularId is in ids are kept.
     */
    @Query("DELETE FROM shoppable_weekly_ad WHERE divisionNumber = :divisionNumber AND circularId NOT IN (:ids);")
    abstract fun deleteNotMatchingCirculars(divisionNumber: String, ids: List<String>)

    @Query("SELECT * FROM shoppable_weekly_ad WHERE divisionNumber = :divisionNumber AND :currentTime < endDate;")
    abstract fun getCirculars(divisionNumber: String, currentTime: Long): List<ShoppableWeeklyAdCircular>

    @Query("SELECT * FROM shoppable_weekly_ad_item WHERE circularId = :circularId AND :currentTime < endDate;")
    abstract fun getCircularDeals(circularId: String, currentTime: Long): List<ShoppableWeeklyAdDealEntity>

    @Query("DELETE FROM shoppable_weekly_ad")
    abstract fun deleteAllCirculars()

    @Query("SELECT * FROM shoppable_weekly_ad_item WHERE circularId = :circularId AND id = :id AND :currentTime < endDate;")
    abstract fun getCircularDeal(id: String, circularId: String, currentTime: Long): ShoppableWeeklyAdDealEntity

}
