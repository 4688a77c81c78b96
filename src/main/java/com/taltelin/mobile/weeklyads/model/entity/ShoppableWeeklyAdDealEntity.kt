/*
 * Defines one deal of a shoppable weekly ad, used as a Room row in shoppable_weekly_ad_item, as a
 * Gson model and as a Parcelable. Dates are stored in startDate and endDate columns through the
 * class-level type converters, and JSON "quantity" maps to dealQuantity. Departments, images and
 * promotional data are marked @Ignore, so they are not part of the stored row and must be attached
 * separately. The shoppableWeeklyAdId key, indexed for lookups, is derived on first read from
 * circularId and rank unless it was set first.
 */
package com.taltelin.mobile.weeklyads.model.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.weeklyads.model.util.RoomDateConverter
import com.taltelin.mobile.weeklyads.model.util.RoomStringToListOfStringConverter
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

/**
 * Parcelize writes only primary-constructor properties, so shoppableWeeklyAdId is not carried in
 * the parcel and is rebuilt from circularId and rank after unparceling.
 */
@Parcelize
@Entity(
    tableName = "shoppable_weekly_ad_item",
    indices = [
        Index(
            value = ["shoppableWeeklyAdId"]
        )]
)
/**
 * Converters declared here apply to every field of this entity, including the nullable validFrom
 * and validTill dates.
 */
@TypeConverters(RoomDateConverter::class, RoomStringToListOfStringConverter::class)
data class ShoppableWeeklyAdDealEntity(
    @ColumnInfo(index = true)
    val circularId: String,
    @PrimaryKey
    val id: String,
    val adId: String?,
    val pageNumber: String?,
    val mainlineCopy: String?,
    val underlineCopy: String?,
    val description: String?,
    @ColumnInfo(name = "startDate") val validFrom: Date?,
    @ColumnInfo(name = "endDate") val validTill: Date?,
    val salePrice: Double?,
    val retailPrice: Double?,
    val saveAmount: Double?,
    @SerializedName("quantity") val dealQuantity: Int?,
    val buyQuantity: Int?,
    val getQuantity: Int?,
    val pricingTemplate: String?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val uom: String?,
    val percentOff: Int?,
    val limit: Int?,
    val spendAmount: Double?,
    val percentAmount: Int?,
    val offStd: Double?,
    val saveStd: Double?,
    val savePercent: Int?,
    val postPriceText: String?,
    val prePriceText: String?,
    val priceText: String?,
    val loyaltyIndicator: String?,
    val disclaimer: String?,
    val banner: String?,
    val type: String?,
    val event: String?,
    val rank: Int,
    val shoppable: Boolean?,
    @Ignore val departments: List<ShoppableWeeklyAdsDepartmentEntity>?,
    @Ignore var images: List<ShoppableWeeklyAdsImageEntity>?,
    @Ignore var promotionalData: List<ShoppableWeeklyAdsPromotionalDataEntity>?
) : Parcelable {

    // Lazily derived from the circular id and rank when not set explicitly.
    @Transient
    @NonNull
    @ColumnInfo(name = "shoppableWeeklyAdId")
    var shoppableWeeklyAdId: String? = null
        get() {
            // Derivation happens only while the field is null; a value set earlier, for example by
            // Room or a caller, is kept even if it no longer matches circularId and rank.
            if (field == null) {
                // Example: circularId "C12" with rank 3 yields "C12:3"; rank is a non-null Int, so
                // the suffix is always a number.
                field = "$circularId:$rank"
            }
            // After the first read the result is non-null, and assigning null makes the next read
            // derive the key again.
            return field
        }

    // Null id becomes an empty string, departments and images become empty lists, and
    // promotionalData stays null, so callers using this constructor must still handle null
    // promotionalData.
    constructor(
        circularId: String,
        id: String?,
        adId: String?,
        pageNumber: String?,
        mainlineCopy: String?,
        underlineCopy: String?,
        description: String?,
        validFrom: Date?,
        validTill: Date?,
        salePrice: Double?,
        retailPrice: Double?,
        saveAmount: Double?,
        dealQuantity: Int?,
        buyQuantity: Int?,
        getQuantity: Int?,
        pricingTemplate: String?,
        minPrice: Double?,
        maxPrice: Double?,
        uom: String?,
        percentOff: Int?,
        limit: Int?,
        spendAmount: Double?,
        percentAmount: Int?,
        offStd: Double?,
        saveStd: Double?,
        savePercent: Int?,
        postPriceText: String?,
        prePriceText: String?,
        priceText: String?,
        loyaltyIndicator: String?,
        disclaimer: String?,
        banner: String?,
        type: String?,
        event: String?,
        rank: Int,
        shoppable: Boolean?
    ) : this(
        circularId,
        id ?: "",
        adId,
        pageNumber,
        mainlineCopy,
        underlineCopy,
        description,
        validFrom,
        validTill,
        salePrice,
        retailPrice,
        saveAmount,
        dealQuantity,
        buyQuantity,
        getQuantity,
        pricingTemplate,
        minPrice,
        maxPrice,
        uom,
        percentOff,
        limit,
        spendAmount,
        percentAmount,
        offStd,
        saveStd,
        savePercent,
        postPriceText,
        prePriceText,
        priceText,
        loyaltyIndicator,
        disclaimer,
        banner,
        type,
        event,
        rank,
        shoppable,
        listOf(),
        listOf(),
        null
    )
}
