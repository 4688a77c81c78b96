/*
 * Links a deal to a department in a table of its own, so one deal can have several department
 * rows.
 */
package com.taltelin.mobile.weeklyads.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the parent deal removes its department rows through the cascade.
 */
@Entity(
    tableName = "shoppable_weekly_ad_deal_department_mapper",
    foreignKeys = [
        ForeignKey(
            entity = ShoppableWeeklyAdDealEntity::class,
            parentColumns = ["id"],
            childColumns = ["dealId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ShoppableWeeklyAdDealDepartmentMapper(
    val dealId: String,
    val departmentId: String,
    var department: String?,
    var departmentCode: Int?
) {
    /**
     * Left at 0 so Room assigns the key on insert, and it is left out of equals because it sits
     * outside the constructor.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
