package com.taltelin.mobile.weeklyads.model.util

import androidx.room.TypeConverter
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsPromotionalUpcDataEntity

/**
 * This class is used to tell room how to handle [ShoppableWeeklyAdsPromotionalUpcDataEntity]
 * data.
 */
class RoomUpcDataConverter {
    /**
     * Takes a list and returns a string representing the same information.
     *
     * @param list list to convert
     *
     * @return String representation of the list
     */
    @TypeConverter
    fun convertFromList(list: List<ShoppableWeeklyAdsPromotionalUpcDataEntity>): String {
        // Each entry becomes "upc,priority" and entries are joined by ";", e.g. UPC 123 with
        // priority 2 and UPC 456 with priority 1 give "123,2;456,1". UPCs must not contain "," or
        // ";" or they will not read back intact.
        return list.joinToString(";"){
            "${it.upc},${it.illustrationPriority}"
        }
    }

    /**
     * Takes a stringified list and returns a list of
     * [ShoppableWeeklyAdsPromotionalUpcDataEntity] objects.
     *
     * @param data the string to be converted into [ShoppableWeeklyAdsPromotionalUpcDataEntity] objects
     *
     * @return List of [ShoppableWeeklyAdsPromotionalUpcDataEntity] objects.
     */
    @TypeConverter
    fun convertToList(data: String): List<ShoppableWeeklyAdsPromotionalUpcDataEntity> {
        // An empty list is stored as an empty string
        if (data.isEmpty()) return emptyList()
        // Reverses convertFromList; a segment without a comma, or with a non-numeric priority,
        // throws.
        return data.split(";").map {
            val values = it.split(",")
            ShoppableWeeklyAdsPromotionalUpcDataEntity(
                upc = values[0],
                illustrationPriority = values[1].toInt(),
            )
        }
    }
}
