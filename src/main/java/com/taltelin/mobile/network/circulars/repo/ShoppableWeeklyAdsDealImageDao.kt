/*
 * Room access that links deals to images through a mapper table joined to the image table.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealImageMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsImageEntity

@Dao
abstract class ShoppableWeeklyAdsDealImageDao {

    @Query("SELECT * FROM shoppable_weekly_ad_deal_image_mapper;")
    abstract fun getAllDealImages(): LiveData<List<ShoppableWeeklyAdDealImageMapper>>

    /**
     * A mapper row joins only to an image with the same name and url. One row comes back per
     * matching mapper row, so an image shared by two listed deals appears twice.
     */
    @Query("SELECT * FROM shoppable_weekly_ad_deal_image_mapper AS mapper INNER JOIN shoppable_weekly_ad_image AS images ON mapper.name = images.name AND mapper.url = images.url WHERE mapper.dealId in (:dealIds);")
    abstract fun getAllDealImages(dealIds: List<String>): List<ShoppableWeeklyAdsImageEntity>

    /**
     * Clears only the mapper table; image entity rows stay.
     */
    @Query("DELETE FROM shoppable_weekly_ad_deal_image_mapper;")
    abstract fun deleteAllImages()

    @Insert(onConflict = REPLACE)
    abstract fun insertAllImages(maps: List<ShoppableWeeklyAdDealImageMapper>)

    @Insert(onConflict = REPLACE)
    abstract fun insertAllImageEntities(maps: List<ShoppableWeeklyAdsImageEntity>)
}
