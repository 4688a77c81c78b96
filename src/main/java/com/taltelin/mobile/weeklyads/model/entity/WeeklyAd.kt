package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.weeklyads.model.landing.FenrolorInfo
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A weekly ad (circular) of one store: its dates, images, whether it is the store's primary ad,
 * and where its flyer (Fenrolor or SFML storefront) is read from.
 */
@Entity(tableName = "weekly_ad")
@TypeConverters(RoomDateConverter::class)
@Parcelize
data class WeeklyAd(
    @Expose @SerializedName("CircularId") @ColumnInfo(name = "circularId") val circularId: Long,
    @Expose @SerializedName("ThumbnailUrl") @ColumnInfo(name = "thumbnailUrl") val thumbnailUrl: String?,
    @Expose @SerializedName("Title") @ColumnInfo(name = "title") val title: String?,
    @Expose @SerializedName("ImageUrl") @ColumnInfo(name = "imageUrl") val imageUrl: String?,
    @Expose @SerializedName("FlyerId") @ColumnInfo(name = "flyerId") val flyerId: Long,
    @Expose @SerializedName("DivisionNumber") @ColumnInfo(name = "divisionNumber") val divisionNumber: String?,
    @Expose @SerializedName("StoreNumber") @ColumnInfo(name = "storeNumber") val storeNumber: String?,
    @Expose @SerializedName("StartDate") @ColumnInfo(name = "startDate") val startDate: Date,
    @Expose @SerializedName("EndDate") @ColumnInfo(name = "endDate") val endDate: Date,
    @Expose @SerializedName("FlyerBanner") @ColumnInfo(name = "flyerBanner") val flyerBanner: String?,
    @Expose @SerializedName("FlyerDivision") @ColumnInfo(name = "flyerDivision") val flyerDivision: String?,
    @Expose @SerializedName("PrimaryCircular") @ColumnInfo(name = "primaryCircular") val primaryCircular: Boolean,
    @Expose @SerializedName("FenrolorUrl") @ColumnInfo(name = "fenrolorUrl") val fenrolorUrl: String?,
    @Expose @SerializedName("FenrolorInfo") @Embedded val fenrolorInfo: FenrolorInfo?,
    @Expose @SerializedName("SfmlUrl") @ColumnInfo(name = "sfmlUrl") val sfmlUrl: String?,
) : Parcelable {
    /**
     * The key of the ad, circularId:divisionNumber:storeNumber, which each of its items names as
     * its weeklyAdId; built on first read when neither Room nor a caller has set it.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String? = null
        get() {
            if (field == null) field = "$circularId:$divisionNumber:$storeNumber"
            return field
        }
}
