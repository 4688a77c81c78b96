/*
 * Room access to the deal-to-department mapping table: it can be cleared, filled with REPLACE on
 * key conflict, or observed.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealDepartmentMapper

@Dao
abstract class ShoppableWeeklyAdsDealDepartmentDao {

    @Query("DELETE FROM shoppable_weekly_ad_deal_department_mapper;")
    abstract fun deleteAllDepartments()

    @Insert(onConflict = REPLACE)
    abstract fun insertAllDealDepartmentMaps(maps: List<ShoppableWeeklyAdDealDepartmentMapper>)

    /**
     * The LiveData runs the query again and emits a new list whenever Room sees this table change.
     */
    @Query("SELECT * FROM shoppable_weekly_ad_deal_department_mapper;")
    abstract fun getAllDealDepartmentMaps(): LiveData<List<ShoppableWeeklyAdDealDepartmentMapper>>

}
