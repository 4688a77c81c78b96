/*
 * Room access for the deal-to-promotion mapper table, plus a read that resolves listed deals to
 * their promotional data rows.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDealPromotionalMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalDataEntity

@Dao
abstract class ShoppableWeeklyAdsPromotionalDao {

    @Insert(onConflict = REPLACE)
    abstract fun insertAllPromotionalData(maps: List<ShoppableWeeklyAdsDealPromotionalMapper>)

    @Query("SELECT * FROM shoppable_weekly_ad_deal_promotional_mapper;")
    abstract fun getAllPromotionalData(): LiveData<List<ShoppableWeeklyAdsDealPromotionalMapper>>

    /**
     * Joins on promotionId. A promotion mapped to several listed deals comes back once per
     * mapping, and deals without a mapper row add nothing.
     */
    @Query("SELECT * FROM shoppable_weekly_ad_deal_promotional_mapper AS mapper INNER JOIN shoppable_weekly_ad_promotional_data AS promos ON mapper.promotionId = promos.promotionId WHERE mapper.dealId in (:dealIds);")
    abstract fun getDealPromotionalData(dealIds: List<String>): List<ShoppableWeeklyAdsPromotionalDataEntity>

    /**
     * Clears only the mapper table; promotional data rows are left in place.
     */
    @Query("DELETE FROM shoppable_weekly_ad_deal_promotional_mapper;")
    abstract fun deleteAllPromotionalData()
}
