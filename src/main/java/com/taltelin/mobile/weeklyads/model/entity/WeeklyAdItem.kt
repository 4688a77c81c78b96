/*
 * Defines the weekly ad item record, which Gson reads from JSON using the capitalised keys and
 * Room stores as a row in weekly_ad_item, and which can also be passed as a Parcelable. Each row's
 * weeklyAdId must match the id of an existing WeeklyAd row. Deleting that WeeklyAd deletes its
 * items through the cascade, and the index on weeklyAdId serves those lookups. weeklyAdId is not
 * part of the JSON. Instead, the getter builds it from circularId, divisionNumber and storeNumber
 * the first time it is read while unset.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import com.taltelin.mobile.weeklyads.model.util.RoomStringToListOfStringConverter
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * An item in a weekly ad entity
 */
@Entity(
    tableName = "weekly_ad_item",
    indices = [Index(value = ["weeklyAdId"])],
    foreignKeys = [ForeignKey(
        entity = WeeklyAd::class, parentColumns = ["id"], childColumns = ["weeklyAdId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * endDate and startDate are Dates, and upcs is a List<String>, so Room needs these converters to
 * store and read those columns.
 */
@TypeConverters(
    RoomDateConverter::class,
    RoomStringToListOfStringConverter::class
)
/**
 * Parcelize writes only the primary constructor properties, so weeklyAdId is not carried in the
 * parcel. After unparceling, it is rebuilt by its getter.
 */
@Parcelize
data class WeeklyAdItem(
    // the circularItemId is unique
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id")
    val circularItemId: Long?,

    @SerializedName("CategoryId")
    @ColumnInfo(name = "categoryId")
    val categoryId: Long?,

    @SerializedName("CategoryName")
    @ColumnInfo(name = "categoryName")
    val categoryName: String?,

    @SerializedName("Description")
    @ColumnInfo(name = "description")
    val description: String?,

    @SerializedName("EndDate")
    @ColumnInfo(name = "endDate")
    val endDate: Date?,

    @SerializedName("StartDate")
    @ColumnInfo(name = "startDate")
    val startDate: Date?,

    @SerializedName("ImageFile")
    @ColumnInfo(name = "imageFile")
    val imageFile: String?,

    @SerializedName("ThumbnailFile")
    @ColumnInfo(name = "thumbnailFile")
    val thumbnailFile: String?,

    @SerializedName("Title")
    @ColumnInfo(name = "title")
    val title: String?,

    @SerializedName("PriceString")
    @ColumnInfo(name = "priceString")
    val priceString: String?,

    @SerializedName("Upcs")
    @ColumnInfo(name = "upcs")
    val upcs: List<String>,

    @SerializedName("RelevanceScore")
    @ColumnInfo(name = "relevanceScore")
    val relevanceScore: String?,

    @SerializedName("CanBeAddedToList")
    @ColumnInfo(name = "canBeAddedToList")
    val canBeAddedToList: Boolean?,

    @SerializedName("DivisionNumber")
    @ColumnInfo(name = "divisionNumber")
    val divisionNumber: String?,

    @SerializedName("StoreNumber")
    @ColumnInfo(name = "storeNumber")
    val storeNumber: String?,

    @SerializedName("CircularId")
    @ColumnInfo(name = "circularId")
    val circularId: Long?,

    @SerializedName("CustomIdField1")
    @ColumnInfo(name = "customIdField1")
    val customIDField1: String?,

    @SerializedName("CustomIdField2")
    @ColumnInfo(name = "customIdField2")
    val customIDField2: String?,

    @SerializedName("CustomIdField3")
    @ColumnInfo(name = "customIdField3")
    val customIDField3: String?

) : Parcelable {
    /**
     * The id of the weekly ad that has this circular as a circular item
     * i.e. circularId:divisionNumber:storeNumber
     */
    @NonNull
    @ColumnInfo(name = "weeklyAdId")
    @Transient
    var weeklyAdId: String? = null
        get() {
            // A value already set, for example by Room when loading a row, is kept. The key is
            // derived only while the field is still null.
            if (field == null)
                // For example, circularId 42, divisionNumber "014" and storeNumber "00352" give
                // "42:014:00352". A null part appears as the text "null", as in "42:null:00352".
                field = "$circularId:$divisionNumber:$storeNumber"
            return field
        }
}
