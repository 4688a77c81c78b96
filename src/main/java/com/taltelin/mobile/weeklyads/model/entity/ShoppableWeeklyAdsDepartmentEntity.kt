/*
 * Stores one department row per department code, tied to a deal row through a cascading foreign
 * key so deleting the deal removes it; Parcelable lets it travel between Android components.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "shoppable_weeklyads_department",
    foreignKeys = [
        ForeignKey(
            entity = ShoppableWeeklyAdDealEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("dealId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ShoppableWeeklyAdsDepartmentEntity(
    var department: String?,
    @PrimaryKey
    var departmentCode: Int?,
    var dealId: Int? = -1
    ) : Parcelable {
    // Lazily built from department and code on first read, then cached.
    @Transient
    @NonNull
    @ColumnInfo(name = "shoppableWeeklyAdDepartmentId")
    @IgnoredOnParcel
    var shoppableWeeklyAdDepartmentId: String? = null
        get() {
            if (field == null) {
                // A null part becomes the text null, so department null with code 5 yields null:5;
                // a later change to department does not refresh the cached key.
                field = department + ":" + departmentCode
            }
            return field
        }
}
