/*
 * Room access for the deal-event mapper table, with reads of its raw rows and of the event rows
 * those rows point to.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventMapper

@Dao
abstract class ShoppableWeeklyAdsEventDao {

    @Insert(onConflict = REPLACE)
    abstract fun insertAllEventData(maps: List<ShoppableWeeklyAdsEventMapper>)

    @Query("DELETE FROM shoppable_weekly_ad_deal_event_mapper;")
    abstract fun deleteAllEventData()

    @Query("SELECT * FROM shoppable_weekly_ad_deal_event_mapper;")
    abstract fun getAllEventData(): List<ShoppableWeeklyAdsEventMapper>

    /**
     * Both circularId and eventId must match; an empty list means no mapper row has that pair.
     */
    @Query("SELECT * FROM shoppable_weekly_ad_deal_event_mapper WHERE circularId = :circularId and eventId = :eventId;")
    abstract fun getEventData(circularId: String, eventId: String): List<ShoppableWeeklyAdsEventMapper>

    /**
     * Each mapper row whose eventId equals an event's id yields that event, so an event linked by
     * several mapper rows of the circular is returned once per link.
     */
    @Query("SELECT * FROM shoppable_weekly_ad_deal_event_mapper AS mapper INNER JOIN shoppable_weekly_ad_event AS events ON mapper.eventId = events.id WHERE circularId = :circularId;")
    abstract fun getEventDataForCircular(circularId: String): List<ShoppableWeeklyAdsEventEntity>

}
